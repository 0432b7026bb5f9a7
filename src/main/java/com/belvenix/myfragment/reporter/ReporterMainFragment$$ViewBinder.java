/*
 * ButterKnife binder for ReporterMainFragment. bind finds four required views in source, casts
 * each one and stores it in the target's matching field. It also routes clicks on the report
 * button to target.OnClick. unbind sets those four fields back to null.
 */
package com.belvenix.myfragment.reporter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvenix.shakeshake.R;
import com.belvenix.view.NoScrollerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ReporterMainFragment$$ViewBinder<T extends com.belvenix.myfragment.reporter.ReporterMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.report_magic_indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.castView(view, R.id.report_magic_indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.report_svp, "field 'mSvp'");
    target.mSvp = finder.castView(view, R.id.report_svp, "field 'mSvp'");
    view = finder.findRequiredView(source, R.id.rl_reporttop, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.rl_reporttop, "field 'relativeLayout'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'OnClick'");
    target.tvReport = finder.castView(view, R.id.tv_report, "field 'tvReport'");
    // Debouncing drops rapid repeat clicks, so OnClick does not launch the report screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the view.
    target.mMagicIndicator = null;
    target.mSvp = null;
    target.relativeLayout = null;
    target.tvReport = null;
  }
}
