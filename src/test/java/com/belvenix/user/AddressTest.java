package com.belvenix.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.R;
import com.belvenix.user.activity.UserAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import stubserver.State;

@RunWith(AppTestRunner.class)
public class AddressTest extends Accounts {
    @Test
    public void addressIsAddedThenEdited() throws Exception {
        State.Account u = loggedIn();
        UserAddressActivity book = start(UserAddressActivity.class, null);
        type(book, R.id.et_consignee, "王小明");
        type(book, R.id.editTextPhone, u.mobile);
        type(book, R.id.et_street, "深南大道1号");
        book.findViewById(R.id.tv_area).performClick();
        Intent picker = shadowOf(book).getNextStartedActivity();
        shadowOf(book).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("address", "广东省深圳市福田区").putExtra("pid", 1).putExtra("cid", 2));
        book.findViewById(R.id.buttonright).performClick();
        ListView list = book.findViewById(R.id.lv_address);
        waitUntil(() -> list.getCount() == 1);

        shadowOf(list).performItemClick(0);
        type(book, R.id.et_street, "深南大道2号");
        book.findViewById(R.id.buttonright).performClick();
        waitUntil(() -> String.valueOf(list.getItemAtPosition(0)).endsWith("深南大道2号"));
        Map<String, Object> saved = State.list("addresses").get(State.list("addresses").size() - 1);
        assertEquals(u.uid, saved.get("uid"));
        assertEquals("广东省深圳市福田区", saved.get("zone"));
    }
}
