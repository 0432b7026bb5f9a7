/*
 * Handles the search action from the add-friends search box. When the keyboard's search action or
 * an Enter key arrives, it trims the typed text into the activity's searchKeyword and, if that
 * text is non-empty, starts a new search task. Otherwise it shows a prompt toast and plays a shake
 * animation on the search bar. Either way it returns true so the editor treats the event as
 * consumed, and other events return false.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class AddFriendsSearchListener implements TextView.OnEditorActionListener {
    final AddFriends addFriends;

    AddFriendsSearchListener(AddFriends addFriends) {
        this.addFriends = addFriends;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 = IME_ACTION_SEARCH, 66 = KEYCODE_ENTER
        if (actionId == 3 || (event != null && event.getKeyCode() == 66)) {
            // The keyword is stored on the activity rather than passed as a task parameter, so the
            // search task has to read it from there; input made only of spaces trims to empty and
            // takes the error branch.
            addFriends.searchKeyword = addFriends.searchEditText.getText().toString().trim();
            if (!"".equals(addFriends.searchKeyword) && addFriends.searchKeyword != null) {
                // A fresh task is built for each search because an AsyncTask instance can be
                // executed only once.
                AddFriends.AddFriendsSearchTask task = addFriends.new AddFriendsSearchTask();
                Object[] params = new Object[0];
                if (!(task instanceof AsyncTask)) {
                    task.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                }
            } else {
                ToastUtil.showToast(addFriends, R.string.enterusernamemobil);
                Animation shake = AnimationUtils.loadAnimation(addFriends, R.anim.shake);
                addFriends.searchBar.startAnimation(shake);
            }
            return true;
        }
        return false;
    }
}
