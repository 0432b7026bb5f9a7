/*
 * Binds NewsMainFragment's views and click handlers through ButterKnife's ViewBinder: bind finds
 * each view by id, casts it into a target field and wires four click handlers to target methods;
 * unbind clears the fields again.
 */
package com.belvenix.myfragment.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvenix.shakeshake.R;

public class NewsMainFragment$$ViewBinder<T extends com.belvenix.myfragment.news.NewsMainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is missing from source, naming the field or method from
   * its description string, and castView throws when the view's class does not fit the field.
   * Views are bound in this order, so a missing id stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magic_indicator'");
    target.magic_indicator = finder.castView(view, R.id.magic_indicator, "field 'magic_indicator'");
    view = finder.findRequiredView(source, R.id.viewpager_news, "field 'viewpager_news'");
    target.viewpager_news = finder.castView(view, R.id.viewpager_news, "field 'viewpager_news'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'layout_empty'");
    target.layout_empty = finder.castView(view, R.id.layout_empty, "field 'layout_empty'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.textviewtitle, "field 'textViewtitle'");
    target.textViewtitle = finder.castView(view, R.id.textviewtitle, "field 'textViewtitle'");
    view = finder.findRequiredView(source, R.id.imageRight, "field 'imageRight' and method 'onClickToSearch'");
    target.imageRight = finder.castView(view, R.id.imageRight, "field 'imageRight'");
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one is
    // handled, so a quick double tap runs onClickToSearch once; the two handlers below behave the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickToSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_leftredio, "field 'ivRedio' and method 'onClickToRedio'");
    target.ivRedio = finder.castView(view, R.id.iv_leftredio, "field 'ivRedio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickToRedio();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_lefttv, "field 'ivTv' and method 'onClickToTv'");
    target.ivTv = finder.castView(view, R.id.iv_lefttv, "field 'ivTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickToTv();
      }
    });
    view = finder.findRequiredView(source, R.id.imageSearch, "field 'imageSearch'");
    target.imageSearch = finder.castView(view, R.id.imageSearch, "field 'imageSearch'");
    view = finder.findRequiredView(source, R.id.title, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.title, "field 'relativeLayout'");
    // iv_more is looked up only to attach setChannel; it has no target field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'setChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setChannel();
      }
    });
  }

  /**
   * Fields are nulled so the fragment keeps no view references after unbind; the click listeners
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.magic_indicator = null;
    target.viewpager_news = null;
    target.layout_empty = null;
    target.tv_empty = null;
    target.pbLoading = null;
    target.textViewtitle = null;
    target.imageRight = null;
    target.ivRedio = null;
    target.ivTv = null;
    target.imageSearch = null;
    target.relativeLayout = null;
  }
}
