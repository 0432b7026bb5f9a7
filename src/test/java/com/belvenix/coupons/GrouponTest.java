package com.belvenix.coupons;

import static com.belvenix.coupons.CouponsTest.await;
import static com.belvenix.coupons.CouponsTest.confirm;
import static com.belvenix.coupons.CouponsTest.list;
import static com.belvenix.coupons.CouponsTest.login;
import static com.belvenix.coupons.CouponsTest.open;
import static com.belvenix.coupons.CouponsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvenix.AppTestRunner;
import com.belvenix.shakeshake.GrouponActivity;
import com.belvenix.shakeshake.GrouponBuyActivity;
import com.belvenix.shakeshake.GrouponDetailActivity;
import com.belvenix.shakeshake.GrouponMyActivity;
import com.belvenix.response.GrouponDetailSpecData;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.YeePayWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import stubserver.CouponApi;
import stubserver.ShakeApi;
import stubserver.State;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class GrouponTest {
    static String label(View row) {
        return ((TextView) row.findViewById(R.id.btn_common)).getText().toString();
    }

    @Test
    public void ordersTwoFindsTheOrderUnpaidAndCancelsIt() throws Exception {
        State.Account a = login(1000);
        GrouponActivity groupons = Robolectric.buildActivity(GrouponActivity.class, new Intent().putExtra("type", 2)).setup().get();
        await(() -> list(groupons).getAdapter().getCount() == 2);
        shadowOf(list(groupons)).performItemClick(0);

        GrouponDetailActivity detail = open(groupons, GrouponDetailActivity.class);
        await(() -> text(detail, R.id.tv_name).equals("双人火锅套餐") && text(detail, R.id.tv_countdown).startsWith("剩余"));
        RadioGroup specs = detail.findViewById(R.id.rg_spec);
        specs.check(specs.getChildAt(1).getId());
        assertTrue(text(detail, R.id.tv_content).startsWith("团购价：￥119"));
        detail.findViewById(R.id.bt).performClick();

        GrouponBuyActivity buy = open(detail, GrouponBuyActivity.class);
        ((EditText) buy.findViewById(R.id.et_amount)).setText("2");
        assertEquals("合计：￥238.00", text(buy, R.id.tv_sum));
        await(() -> buy.findViewById(R.id.et_credits).isEnabled());
        ((EditText) buy.findViewById(R.id.et_credits)).setText("300");
        assertEquals("合计：￥235.00", text(buy, R.id.tv_sum));
        buy.findViewById(R.id.bt).performClick();
        confirm();
        await(buy::isFinishing);
        Intent pay = shadowOf(buy).getNextStartedActivity();
        assertEquals(YeePayWebViewActivity.class.getName(), pay.getComponent().getClassName());
        String payment = pay.getStringExtra("payment_url");
        assertEquals(700, (int) ShakeApi.points.get(a.uid));

        groupons.findViewById(R.id.buttonright).performClick();
        GrouponMyActivity mine = open(groupons, GrouponMyActivity.class);
        await(() -> list(mine).getAdapter().getCount() == 1);
        View row = list(mine).getAdapter().getView(0, null, list(mine));
        assertEquals("待付款", label(row));
        row.findViewById(R.id.bt).performClick();
        assertEquals(payment, shadowOf(mine).getNextStartedActivity().getStringExtra("payment_url"));
        row.findViewById(R.id.btn_common).performClick();
        confirm();
        await(() -> "已取消".equals(label(list(mine).getAdapter().getView(0, null, list(mine)))));
        assertEquals(1000, (int) ShakeApi.points.get(a.uid));
    }

    @Test
    public void amountAndCreditsAreCappedAndOnlyThePaymentServiceMarksPaid() throws Exception {
        State.Account a = login(100);
        GrouponDetailSpecData spec = new GrouponDetailSpecData();
        spec.spec_id = "121";
        spec.group_price = "30";
        spec.stock = "100";
        GrouponBuyActivity buy = Robolectric.buildActivity(GrouponBuyActivity.class, new Intent().putExtra("groupid", "12")
                .putExtra("spec", spec).putExtra("limit", 5L).putExtra("credits", "200")).setup().get();
        ((EditText) buy.findViewById(R.id.et_amount)).setText("9");
        await(() -> buy.findViewById(R.id.et_credits).isEnabled());
        ((EditText) buy.findViewById(R.id.et_credits)).setText("150");
        assertEquals("100", text(buy, R.id.et_credits));
        assertEquals("合计：￥149.00", text(buy, R.id.tv_sum));
        buy.findViewById(R.id.bt).performClick();
        confirm();
        await(buy::isFinishing);
        String orderNo = ((java.util.Map<?, ?>) State.list("grouponOrders").get(State.list("grouponOrders").size() - 1)).get("order_no").toString();
        CouponApi.setPaid(orderNo);
        GrouponMyActivity mine = Robolectric.buildActivity(GrouponMyActivity.class).setup().get();
        await(() -> list(mine).getAdapter().getCount() == 1);
        View row = list(mine).getAdapter().getView(0, null, list(mine));
        assertEquals("已付款", label(row));
        assertEquals(View.GONE, row.findViewById(R.id.bt).getVisibility());
        assertEquals(0, (int) ShakeApi.points.get(a.uid));
    }
}
