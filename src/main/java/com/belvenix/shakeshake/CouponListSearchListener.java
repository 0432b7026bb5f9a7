/*
 * Runs a coupon search on CouponListActivity_V1 when the keyboard's search action or an Enter key
 * reaches the search field. The trimmed text is stored in the activity's keyword field first, and
 * the search task works from that shared field. A non-empty keyword hides the keyboard and starts
 * SearchTask. An empty one shows a toast and shakes the search bar.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class CouponListSearchListener implements TextView.OnEditorActionListener {

    final CouponListActivity_V1 activity;

    CouponListSearchListener(CouponListActivity_V1 a) {
        activity = a;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The flag stays false for any other editor action, which leaves that action to the
        // framework.
        boolean bla = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            // Because the text is trimmed, input made only of spaces counts as empty.
            activity.keyword = activity.searchEditText.getText().toString().trim();
            if (!"".equals(activity.keyword) && activity.keyword != null) {
                // The soft keyboard is hidden from the focused view's window before the search
                // task starts.
                activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                CouponListActivity_V1.SearchTask task = activity.new SearchTask();
                Object[] params = new Object[0];
                if (!(task instanceof AsyncTask)) {
                    task.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                }
            } else {
                // 搜索内容不能为空
                ToastUtil.showToast(activity, R.string.entersearchcontent);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                activity.searchBar.startAnimation(animation);
            }
            // The result is true in both branches, so the event is consumed whether or not a
            // search ran.
            bla = true;
        }

        return bla;
    }
}
