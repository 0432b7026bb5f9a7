/*
 * Wraps the shared header bar inside a given root view. It looks up the return button, the image
 * and text titles, the user icon and the right-hand text once at construction, and exposes them
 * for showing, hiding or further wiring. The return button finishes the hosting activity.
 */
package com.belvenix.report.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class HeaderHelper {
    private View root;
    private Button btnReturn;
    private ImageView ivTitle;
    private TextView tvTitle;
    private ImageView ibUser;
    private TextView tvRight;
    
    public HeaderHelper(View root) {
        this.root = root;
        // Views are looked up here, so the root must already contain the header layout.
        init();
    }

    private void init() {
        // With a null root every view field stays null, so the getters return null and the hide
        // and show methods throw NullPointerException.
        if (root != null) {
            btnReturn = (Button) root.findViewById(R.id.rpt_btn_return);
            ivTitle = (ImageView) root.findViewById(R.id.rpt_iv_title);
            tvTitle = (TextView) root.findViewById(R.id.rpt_tv_title);
            ibUser = (ImageView)root.findViewById(R.id.rpt_ib_user);
            tvRight = (TextView) root.findViewById(R.id.rpt_tv_right);
             
            btnReturn.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    ((Activity) root.getContext()).finish();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    public ImageView getIbUser() {
        return ibUser;
    }

    public ImageView getIvTitle() {
        return ivTitle;
    }
    
    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void hideImageTitle() {
        ivTitle.setVisibility(View.GONE);
    }

    public void hideReturn() {
        btnReturn.setVisibility(View.GONE);
    }

    public void hideTextTitle() {
        tvTitle.setVisibility(View.GONE);
    }

    public void hideUser() {
    	ibUser.setVisibility(View.GONE);
    }

    public void setTextTitle(String text) {
        tvTitle.setText(text);
        tvTitle.setVisibility(View.VISIBLE);
    }
    
    public void showRight(){
    	tvRight.setVisibility(View.VISIBLE);
    }
}
