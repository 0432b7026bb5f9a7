/*
 * A single tab cell: a RelativeLayout holding one centered, black, 18sp label on the unselected
 * background, plus the tab's position. setSelected and setUnSelected swap the background and the
 * text colour together, so callers turn one header off and another on.
 */
package com.belvenix.report.ui.pageviewer;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.shakeshake.R;

public class TabHeader extends RelativeLayout {
  private TextView headerTextView;
  private Integer index;
  public TabHeader(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    headerTextView=new TextView(getContext());
    headerTextView.setTextColor(Color.BLACK);
    headerTextView.setTextSize(18);
    LayoutParams layoutParams =new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    this.setBackgroundResource(R.drawable.bg_view_pager_scroll_unselect);
    this.addView(headerTextView, layoutParams);
  }

  public Integer getIndex() {
    return index;
  }

  public void setIndex(Integer index) {
    this.index = index;
  }

  /**
   * The theme colour string goes through Color.parseColor, which throws IllegalArgumentException
   * if AppConfig.themeColor is not a valid colour string.
   */
  public void setSelected() {
    this.setBackgroundResource(R.drawable.bg_view_pager_scroll_selected);
    this.headerTextView.setTextColor(Color.parseColor(AppConfig.themeColor));
  }

  /**
   * Also records the position, so getIndex returns the index given with the last text.
   */
  public void setText(String text, int index) {
    this.headerTextView.setText(text);
    this.index = index;
  }

  public void setUnSelected() {
    this.setBackgroundResource(R.drawable.bg_view_pager_scroll_unselect);
    this.headerTextView.setTextColor(Color.BLACK);
  }
}
