package com.belvenix.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 创建时依次调用 initview()（设置布局、查找视图）、initdata()、initlistener()
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        initdata();
        initlistener();
    }

    public abstract void initview();

    public abstract void initdata();

    public abstract void initlistener();
}
