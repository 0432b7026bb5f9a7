// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the marker a CommonNavigator draws under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, whose bounds give the indicator its positions. */
    void onPositionDataProvide(List<View> titleViews);
}
