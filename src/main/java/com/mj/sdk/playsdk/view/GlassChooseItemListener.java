/*
 * Item click listener for the glasses picker. It makes the tapped entry the only selected one,
 * applies its key as the glasses mode and saves its display name through GlassesManager, then
 * refreshes the adapter so the list shows the new choice.
 */
package com.mj.sdk.playsdk.view;

import android.view.View;
import android.widget.AdapterView;

import com.jalvarix.sdk.device.GlassesManager;
import com.jalvarix.sdk.glasses.GlassesItem;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GlassChooseItemListener implements AdapterView.OnItemClickListener {
  final GlassChooseView glassChooseView;

   GlassChooseItemListener(GlassChooseView view) {
    glassChooseView = view;
  }

  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
    NBSEventTraceEngine.onItemClickEnter(arg1, position, this);
    // A null or empty list ignores the click entirely.
    if (glassChooseView.glasses != null && glassChooseView.glasses.size() > 0) {

      // Every entry is cleared first, so at most one entry is selected after the click.
      for (int i = 0; i < glassChooseView.glasses.size(); i++) {
        GlassesItem glassesItem =
            glassChooseView.glasses.get(i);
        if (glassesItem.isSelected()) {
          glassesItem.setSelected(false);
        }
      }

      // position must index the same list the adapter shows, or get() throws.
      GlassesItem selectedItem = glassChooseView.glasses.get(position);
      selectedItem.setSelected(true);
      String glassesKey = selectedItem.getGlassesKey();
      GlassesManager.getInstance(glassChooseView.context).setGlassesMode(glassesKey);
      GlassesManager.getInstance(glassChooseView.context).putPref(
          "GLASSES_NAME", selectedItem.getDisplayName());

      // The adapter's selection is refreshed after the flags change, and only then is the redraw
      // requested.
      glassChooseView.adapter.refreshSelection();
      glassChooseView.adapter.notifyDataSetChanged();
    }
    NBSEventTraceEngine.onItemClickExit();
  }
}
