/*
 * Builds a grid of radio buttons, three per table row, for a list of name-and-id objects and
 * tracks the chosen one, allowing at most one selection. fillLayout must run first: it creates the
 * buttons, tags each with its list index and attaches both listeners. The checked-change listener
 * unchecks the other buttons and records the choice. The click listener uses the isSwitching and
 * firstClicked flags to tell a repeat click on the chosen button from a fresh pick. setSelected
 * and clearCheck drive the same state from code.
 */
package com.belvenix.report.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.belvenix.report.models.BaseObject;
import com.belvenix.report.utils.DensityUtil;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class FillTagLayout<T extends BaseObject> {
    /**
     * Buttons are kept in item order, so index i matches objs index i and the button's tag.
     */
    private List<RadioButton> buttons;
    private int width = 0;
    private int margin = 0;
    private int verticalMargin = 0;
    private int height = 0;

    private T selected;
    private List<T> objs;
    
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            RadioButton rb = (RadioButton) v;
            // Only a click on a button that was already chosen reaches here: isSwitching is false
            // because no other button was unchecked, and firstClicked is false because an earlier
            // click or setSelected chose it. Example: click A and firstClicked becomes false;
            // click A again, and A is unchecked and the selection cleared.
            if (rb.isChecked() && !isSwitching && !firstClicked) { //cancel selection
                rb.setChecked(false);
                firstClicked = true;
                selected = null;
            } else {
                firstClicked = false;
            }
            // Reset so the next click starts without a stale switch flag.
            isSwitching = false;
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    //Make sure only can select one item, but can cancel it by clicking again
    private boolean isSwitching = false;
    /**
     * True while no button is kept chosen, so the first click on a button selects it instead of
     * clearing it.
     */
    private boolean firstClicked = true;
    
    private CompoundButton.OnCheckedChangeListener areaCheckedChangeListener = new CompoundButton.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                boolean isChecked) {
            // Unchecking each other button fires this listener with false, which sets isSwitching
            // so the click event that follows keeps the new choice.
            if (isChecked) {
                for (RadioButton temp : buttons) {
                    
                    if ((Integer)temp.getTag() != (Integer)buttonView.getTag()) {
                        temp.setChecked(false);
                    } else {
                        selectedIndex = (Integer)temp.getTag();
                        selected = objs.get(selectedIndex);
                        RadioButton currentRB = buttons.get(selectedIndex);
                    }
                }
            } else {
                isSwitching = true;
            }
        }
    };
    /**
     * Index of the last chosen button, -1 before any choice; a click that clears the selection
     * does not reset it.
     */
    private int selectedIndex = -1;

    public FillTagLayout() {
        
    }

    public void clearCheck() {
        selected = null;
        if (selectedIndex >= 0) {
            buttons.get(selectedIndex).setChecked(false);
        }
    }

    public void fillLayout(List<T> items, TableLayout tl, View view) {
        if (items != null) {
            TableRow trow = new TableRow(view.getContext());
            tl.addView(trow);
            this.objs = items;
            width = DensityUtil.dip2px(view.getContext(), 80);
            margin = DensityUtil.dip2px(view.getContext(), 10);
            verticalMargin = DensityUtil.dip2px(view.getContext(), 5);
            height = DensityUtil.dip2px(view.getContext(), 50);

            buttons = new ArrayList<RadioButton>();
            for (int i = 0; i < items.size(); i++) {
                // Starts a new row every third item; for example, 7 items give rows of 3, 3 and 1.
                if (i > 0 && i%3 == 0) {
                    trow = new TableRow(view.getContext());
                    tl.addView(trow);
                }
                BaseObject area_obj = items.get(i);
                RadioButton rb = (RadioButton) View.inflate(view.getContext(),
                        R.layout.rpt_radiobutton_tag, null);
                rb.setText(area_obj.getName());
                rb.setWidth(width);
                TableLayout.LayoutParams params = new TableLayout.LayoutParams();
                params.width = width;
                params.height = height;
                params.bottomMargin = margin;
                params.leftMargin = margin;
                if (i < 3) {
                    params.topMargin = 0;
                } else {
                    params.topMargin = margin;
                }
                params.rightMargin = margin;

                TableRow.LayoutParams rbParams = new TableRow.LayoutParams();
                rbParams.width = width;
                rbParams.bottomMargin = verticalMargin;
                rbParams.leftMargin = margin;
                rbParams.topMargin = verticalMargin;
                rbParams.rightMargin = margin;
                trow.addView(rb, rbParams);
                rb.setOnCheckedChangeListener(areaCheckedChangeListener);
                rb.setOnClickListener(onClickListener);
                // The checked-change listener uses this index tag to look up objs and buttons.
                rb.setTag(i);
                buttons.add(rb);
            }
        }
    }

    public T getSelected() {
        return selected;
    }

    public void setSelected(T selected) {
        this.selected = selected;
        if (selected != null) {
            // Matches by id, ignoring case, and checks only the first match; with no match the
            // object is stored but no button is checked. Needs fillLayout to have run.
            for (int i = 0; i < objs.size(); i++) {
                if (objs.get(i).getId().equalsIgnoreCase(selected.getId())) {
                    buttons.get(i).setChecked(true);
                    selectedIndex = i;
                    firstClicked = false;
                    break;
                }
            }
        } else {
            clearCheck();
        }
        
    }

    public void setSelectedIndex(int selectedIndex) {
        buttons.get(selectedIndex).setChecked(true);
    }
    
}
