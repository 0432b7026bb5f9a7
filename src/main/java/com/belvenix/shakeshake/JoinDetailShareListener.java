/*
 * Callback for a Tencent share started from JoinDetailActivity that shows a toast for cancel,
 * error and success.
 */
package com.belvenix.shakeshake;

import android.util.Log;

import com.belvenix.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class JoinDetailShareListener implements IUiListener {
    final JoinDetailActivity activity;

    JoinDetailShareListener(JoinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ToastUtil.show(activity, "分享取消！");
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.show(activity, "分享错误！");
        // Only the error path also logs, under the JoinDetailActivity tag, the b field of the
        // UiError.
        Log.e("JoinDetailActivity", "onError: " + uiError.b);
    }

    @Override
    public void onComplete(Object response) {
        ToastUtil.show(activity, "分享成功！");
    }
}
