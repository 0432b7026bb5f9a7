package com.belvenix.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.belvenix.myfragment.media.MediaFragment;
import com.belvenix.myfragment.news.NewsMainFragment;
import com.belvenix.myfragment.reporter.ReporterMainFragment;

/**
 * 主页选项卡：新闻、视听、报料，顺序与 R.array.main_menu_titles 相同。
 */
public class MainPagerAdapter extends android.support.v4.app.v {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new NewsMainFragment();
            case 1:
                return new MediaFragment();
            default:
                return new ReporterMainFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
