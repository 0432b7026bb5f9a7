/*
 * Shows one picture full screen and closes when the picture is tapped. The intent's "type" extra
 * picks how the "pic" extra is loaded. For "shop", it is handed to ImageLoaders.display2. For
 * "ugc", it is decoded into a bitmap bounded by the screen size, and the activity keeps that
 * bitmap so onDestroy can recycle it. Any other type, or none, leaves the view with no image and
 * no listener.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ImageLoaders;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 商店详情图片查看页面
 */
@NBSInstrumented
public class ShopDetailPicActivity extends Activity implements
        View.OnClickListener {

    ImageView imageView;// 图片view
    String type;// 图片类型，"shop" 或 "ugc"
    int screenWidth;// 屏幕宽度
    int screenHeight;// 屏幕高度

    /**
     * Set only on the "ugc" path; it stays null for "shop", so onDestroy skips the recycle there.
     */
    Bitmap bitmap = null;

    public void initView() {
        imageView = (ImageView) findViewById(R.id.imageViewShow);
        type = getIntent().getStringExtra("type");
        // The literal goes first so a missing extra (null) fails both tests instead of throwing.
        if ("shop".equals(type)) {
            ImageLoaders.display2(getIntent().getStringExtra("pic"), imageView);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
        } else if ("ugc".equals(type)) {
            DisplayMetrics dMetrics = new DisplayMetrics();// 获取屏幕的宽高
            getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
            screenWidth = dMetrics.widthPixels;
            screenHeight = dMetrics.heightPixels;
            // The screen pixels are read first because they are the bounds passed here; a
            // 1080x1920 screen, for example, passes 1080 and 1920.
            bitmap = ToastUtil.decodeScaled(
                    getIntent().getStringExtra("pic"), screenWidth,
                    screenHeight, false);
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.imageViewShow:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail_pic);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycle frees the pixel memory at once; nulling afterwards keeps the same object from
        // being recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        ToastUtil.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }
}
