/*
 * Builds each text view that the banner's view switcher rotates through: a single-line, grey,
 * always-marquee text view created on the host activity.
 */
package com.belvenix.myfragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewSwitcher;

import com.belvenix.mywidgets.AlwaysMarqueeTextView;

class MarqueeViewFactory implements ViewSwitcher.ViewFactory {
    final BannerFragment bannerFragment;

    MarqueeViewFactory(BannerFragment fragment) {
        this.bannerFragment = fragment;
    }

    @Override
    public View makeView() {
        AlwaysMarqueeTextView textView = new AlwaysMarqueeTextView(this.bannerFragment.hostActivity);
        textView.setTextSize(2, 13f);
        textView.setTextColor(Color.parseColor("#817F82"));
        // Single-line mode together with marquee ellipsizing makes long text scroll in place
        // instead of wrapping.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setGravity(16);
        return ((View)textView);
    }
}
