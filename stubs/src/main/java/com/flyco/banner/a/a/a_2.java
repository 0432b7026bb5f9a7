// Stand-in for a FlycoBanner page transformer (obfuscated com.flyco.banner.a.a.a_2): pages fade and shrink a little as they slide out.
package com.flyco.banner.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class a_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        page.setAlpha(1f - distance * 0.5f);
        page.setScaleX(1f - distance * 0.15f);
        page.setScaleY(1f - distance * 0.15f);
    }
}
