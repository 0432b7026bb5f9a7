/*
 * Searches coupon types on CouponTypeListActivity when the IME search action fires or an Enter key
 * arrives at the search field. The keyword is trimmed and written into the activity's keyword
 * field, which the SearchTask works from. If the keyword is non-empty, the keyboard is hidden and
 * SearchTask starts. If it is empty, a toast appears and the search bar plays the shake animation.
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

class CouponTypeSearchListener implements TextView.OnEditorActionListener {

    final CouponTypeListActivity activity;

    CouponTypeSearchListener(CouponTypeListActivity a) {
        activity = a;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The flag stays false for other editor actions, so those are left to the framework.
        boolean bla = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            // Trimming turns an all-space entry into the empty string, which is then rejected
            // below.
            activity.keyword = activity.searchEditText.getText().toString().trim();
            if (!"".equals(activity.keyword) && activity.keyword != null) {
                // The keyboard is hidden from the currently focused view's window before the
                // search begins.
                activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                CouponTypeListActivity.SearchTask task = activity.new SearchTask();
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
            // The method returns true whether the search ran or was rejected, so the key press is
            // consumed either way.
            bla = true;
        }

        return bla;
    }
}
