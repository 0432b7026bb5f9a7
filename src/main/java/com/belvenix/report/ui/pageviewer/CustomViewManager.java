/*
 * Builds a tab strip tied to a pager. The constructor inflates the custom_tab_view layout, looks
 * up its tab row and ViewPager, then fills the row with one TabHeader per tag. Only the first
 * header starts out highlighted. Moving the highlight when the pager changes page is left to
 * callers, who reach the row and the pager through the getters.
 */
package com.belvenix.report.ui.pageviewer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belvenix.shakeshake.R;

public class CustomViewManager {
  private Context context;
  private LinearLayout llCustomTabView;
  private LinearLayout llTab;
  private ViewPager viewPager;
  private String[] tags;

  public CustomViewManager(Context context, String[] tags) {
    this.context = context;
    this.tags = tags;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    llCustomTabView = (LinearLayout) layoutInflater.inflate(
        R.layout.custom_tab_view, null);
     llTab = (LinearLayout) llCustomTabView.findViewById(R.id.llTab);
    viewPager = (ViewPager) llCustomTabView.findViewById(R.id.pager);
    createCustomView();
  }

  private void  createCustomView(){
     for (int i = 0; i <tags.length ; i++) {
       TabHeader tabHeader = new TabHeader(context);
       tabHeader.setText(tags[i], i);
        if(i==0){
          tabHeader.setSelected();
        }
       // Zero width plus weight 1 splits the row evenly, so three tags each get a third of its
       // width.
       LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(0,
               LinearLayout.LayoutParams.FILL_PARENT);
       layoutParams.weight=1.0f;
       this.llTab.addView(tabHeader, layoutParams);
     }
  }

  public LinearLayout getCustomTabView() {
    return llCustomTabView;
  }

  public LinearLayout getTabView(){
    return llTab;
  }

  public ViewPager getViewPager() {
    return viewPager;
  }
}
