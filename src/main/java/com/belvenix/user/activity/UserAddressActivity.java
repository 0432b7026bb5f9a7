package com.belvenix.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.AddressData;
import com.belvenix.response.AddressResponse;
import com.belvenix.shakeshake.AddressActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.callback.UserCallback;
import com.belvenix.util.AppPrefs;
import com.liuguangqiang.framework.a.h;
import com.liuguangqiang.framework.a.i;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 收货地址：列表、新增、修改（点选）、删除（长按）
 */
public class UserAddressActivity extends SwipeBackActivity implements View.OnClickListener {
    private static final int REQUEST_AREA = 1;

    private ListView lv_address;
    private EditText et_consignee, et_phone, et_street, et_postcode;
    private TextView tv_area;
    private ArrayAdapter<String> adapter;
    private final List<AddressData> addressList = new ArrayList<AddressData>();
    private String uid;
    private String mid;
    private int pid, cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address);
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.title_user_address);
        Button buttonleft = (Button) findViewById(R.id.buttonleft);
        buttonleft.setVisibility(View.VISIBLE);
        buttonleft.setOnClickListener(this);
        Button buttonright = (Button) findViewById(R.id.buttonright);
        buttonright.setVisibility(View.VISIBLE);
        buttonright.setText(R.string.address_save);
        buttonright.setOnClickListener(this);

        et_consignee = (EditText) findViewById(R.id.et_consignee);
        et_phone = (EditText) findViewById(R.id.editTextPhone);
        et_street = (EditText) findViewById(R.id.et_street);
        et_postcode = (EditText) findViewById(R.id.et_postcode);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_area.setOnClickListener(this);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_address = (ListView) findViewById(R.id.lv_address);
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressData data = addressList.get(position);
                mid = data.mid;
                pid = data.pid;
                cid = data.cid;
                et_consignee.setText(data.name);
                et_phone.setText(data.phone);
                tv_area.setText(data.zone);
                et_street.setText(data.street);
                et_postcode.setText(data.postcode);
            }
        });
        lv_address.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                UserManager.getInstance().delAddress(UserAddressActivity.this, uid,
                        addressList.remove(position).mid, timeStr());
                adapter.remove(adapter.getItem(position));
                return true;
            }
        });

        uid = "" + AppPrefs.getCutvUid(this);
        UserManager.getInstance().register(userCallback);
        UserManager.getInstance().getAddress(uid, timeStr());
    }

    private static String timeStr() {
        return "" + System.currentTimeMillis();
    }

    private UserCallback userCallback = new UserCallback() {
        @Override
        public void getUserAddress(AddressResponse response) {
            addressList.clear();
            adapter.clear();
            if (response.data != null) {
                for (AddressData data : response.data) {
                    addressList.add(data);
                    adapter.add(data.name + " " + data.phone + "\n" + data.zone + data.street);
                }
            }
        }

        @Override
        public void addAddressStatus(String status) {
            mid = null;
            et_consignee.setText("");
            et_phone.setText("");
            tv_area.setText("");
            et_street.setText("");
            et_postcode.setText("");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonleft:
                finish();
                break;
            case R.id.tv_area:
                startActivityForResult(new Intent(this, AddressActivity.class), REQUEST_AREA);
                break;
            case R.id.buttonright:
                String name = et_consignee.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String zone = tv_area.getText().toString();
                String street = et_street.getText().toString().trim();
                if (h.a(name) || h.a(zone) || h.a(street)) {
                    i.a(this, R.string.address_incomplete);
                    return;
                }
                if (!h.b(phone)) {
                    i.a(this, R.string.error_invalid_phone);
                    return;
                }
                UserManager.getInstance().addAddress(this, uid, mid, zone, street, name, phone,
                        et_postcode.getText().toString().trim(), pid, cid, timeStr());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AREA && resultCode == RESULT_OK && data != null) {
            tv_area.setText(data.getStringExtra("address"));
            pid = data.getIntExtra("pid", 0);
            cid = data.getIntExtra("cid", 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().unregister(userCallback);
    }
}
