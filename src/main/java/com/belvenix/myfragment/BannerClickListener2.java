/*
 * Opens the banner entry that was tapped. A "link" entry opens an in-app web page with a slide
 * animation, a "video" entry goes to the video player helper, and any other type does nothing. The
 * view id must equal the entry's index in the fragment's banner array.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class BannerClickListener2 implements View.OnClickListener {
    final BannerFragment bannerFragment;

    BannerClickListener2(BannerFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // While banner data is absent or empty nothing is opened, but the trace exit call still
        // runs so enter and exit stay paired.
        if(this.bannerFragment.bannerData != null && this.bannerFragment.bannerData.lunbo != null && this.bannerFragment.bannerData.lunbo
                .length > 0) {
            // The view id is the index of the banner entry.
            int index = view.getId();
            // linkType must not be null because equals is called on it; a view id outside the
            // array throws.
            String linkType = this.bannerFragment.bannerData.lunbo[index].linktype;
            if(linkType.equals("link")) {
                Intent intent = new Intent(this.bannerFragment.hostActivity, WebViewActivity.class);
                intent.putExtra("url", this.bannerFragment.getLinkUrl(index));
                this.bannerFragment.startActivity(intent);
                // Called after startActivity, so the transition applies to the activity just
                // launched.
                this.bannerFragment.hostActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
            }
            else if(linkType.equals("video")) {
                ToastUtil.playVideo(this.bannerFragment.hostActivity, this.bannerFragment.bannerData.lunbo[index].link_content);
            }
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
