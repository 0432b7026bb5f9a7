/*
 * Binds MediaFragment's four view fields by id through ButterKnife's Finder and routes clicks on
 * imageRight to the fragment's onClick. unbind sets those same four fields to null.
 */
package com.belvenix.myfragment.media;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvenix.shakeshake.R;

public class MediaFragment$$ViewBinder<T extends MediaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView checks the view's type.
    view = finder.findRequiredView(source, R.id.media_magic_indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.media_magic_indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.media_svp, "field 'mSvp'");
    target.mSvp = finder.castView(view, R.id.media_svp, "field 'mSvp'");
    // This description names both the field and the click method, since the same view carries both
    // bindings.
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight' and method 'onClick'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mediatop, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_mediatop, "field 'relativeLayout'");
  }

  /**
   * Clears each field set in bind, so the fragment keeps no references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMagicIndicator = null;
    target.mSvp = null;
    target.imageRight = null;
    target.relativeLayout = null;
  }
}
