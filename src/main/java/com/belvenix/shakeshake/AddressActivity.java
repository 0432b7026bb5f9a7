package com.belvenix.shakeshake;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 省市区三级地址选择
 */
public class AddressActivity extends SwipeBackActivity implements View.OnClickListener {

    int selectStep;
    int selectLevel;
    int provinceIndex;
    int cityIndex;

    Animation firstStepAnimation, secondStepAnimation, showAnimation;
    View overlayView, secondaryView, addressLayout;
    ListView addressListView;
    TextView provinceTextView, cityTextView, addressTextView;
    AddressAdapter addressAdapter;

    String[] firstStepList, secondStepList;
    String[] provinces, cities, districts;
    int[] cityArrayIds;
    int[][] districtArrayIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.title_address_picker);
        findViewById(R.id.buttonleft).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonleft).setOnClickListener(this);

        provinces = getResources().getStringArray(R.array.address_provinces);
        cityArrayIds = arrayIds(R.array.address_city_arrays);
        TypedArray districtArrays = getResources().obtainTypedArray(R.array.address_district_arrays);
        districtArrayIds = new int[districtArrays.length()][];
        for (int i = 0; i < districtArrayIds.length; i++) {
            districtArrayIds[i] = arrayIds(districtArrays.getResourceId(i, 0));
        }
        districtArrays.recycle();

        overlayView = findViewById(R.id.v_overlay);
        secondaryView = findViewById(R.id.ll_secondary);
        addressLayout = findViewById(R.id.ll_address_result);
        addressListView = (ListView) findViewById(R.id.lv_address);
        provinceTextView = (TextView) findViewById(R.id.tv_province);
        cityTextView = (TextView) findViewById(R.id.tv_city);
        addressTextView = (TextView) findViewById(R.id.tv_address);
        provinceTextView.setOnClickListener(this);
        cityTextView.setOnClickListener(this);
        TextView buttonright = (TextView) findViewById(R.id.buttonright);
        buttonright.setVisibility(View.VISIBLE);
        buttonright.setText(R.string.address_save);
        buttonright.setOnClickListener(this);

        firstStepAnimation = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        secondStepAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        AddressAnimationListener animationListener = new AddressAnimationListener(this);
        firstStepAnimation.setAnimationListener(animationListener);
        secondStepAnimation.setAnimationListener(animationListener);

        firstStepList = provinces;
        addressAdapter = new AddressAdapter(firstStepList);
        addressListView.setAdapter(addressAdapter);
        addressListView.setOnItemClickListener(new AddressPickerItemClickListener(this));
    }

    private int[] arrayIds(int arrayId) {
        TypedArray array = getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    /** 回到某一级重新选择 */
    private void reselect(int step, Animation animation) {
        selectStep = step;
        selectLevel = step;
        addressLayout.setVisibility(View.GONE);
        addressListView.setVisibility(View.VISIBLE);
        overlayView.setVisibility(View.VISIBLE);
        secondaryView.setVisibility(View.VISIBLE);
        overlayView.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonleft:
                finish();
                break;
            case R.id.tv_province:
                provinceTextView.setVisibility(View.GONE);
                cityTextView.setVisibility(View.GONE);
                reselect(0, firstStepAnimation);
                break;
            case R.id.tv_city:
                cityTextView.setVisibility(View.GONE);
                secondStepList = cities;
                reselect(1, secondStepAnimation);
                break;
            case R.id.buttonright:
                if (addressLayout.getVisibility() == View.VISIBLE) {
                    Intent data = new Intent();
                    data.putExtra("address", addressTextView.getText().toString());
                    data.putExtra("pid", provinceIndex + 1);
                    data.putExtra("cid", cityIndex + 1);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    class AddressAdapter extends ArrayAdapter<String> {
        AddressAdapter(String[] items) {
            super(AddressActivity.this, android.R.layout.simple_list_item_1, items);
        }
    }
}
