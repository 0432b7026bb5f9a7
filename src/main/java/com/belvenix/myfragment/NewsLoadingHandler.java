/*
 * Same message codes and actions as the Ugc handler, applied to a NewsFragment's list. 74565
 * toasts that there is no network, and 291 and 4660 end the refresh. 4660 also adds the footer and
 * restricts pulling to the top. 1193046 toasts msg.obj.
 */
package com.belvenix.myfragment;

import android.os.Handler;
import android.os.Message;

import com.belvenix.shakeshake.R;
import com.belvenix.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewsLoadingHandler extends Handler {

    final NewsFragment owner;

    NewsLoadingHandler(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 74565:
                ToastUtil.showToast(owner.context, R.string.no_network);
                owner.pullList.onRefreshComplete();
                break;
            case 291:
                owner.pullList.onRefreshComplete();
                break;
            case 4660:
                owner.pullList.onRefreshComplete();
                // Switching to PULL_FROM_START turns off pull-up loading once the page count is
                // reached.
                owner.listView.addFooterView(owner.footerView, null, false);
                owner.pullList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                break;
            case 1193046:
                ToastUtil.showToast(owner.context, String.valueOf(msg.obj));
                break;
        }
    }
}
