/*
 * A LinearLayout that inflates layout_header_title into itself and shows its title in
 * tv_header_title, set through one overload taking a string resource id and one taking a literal
 * string.
 */
package com.belvenix.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.shakeshake.R;

public class HeaderTitle extends LinearLayout {
    private TextView titleView;

    public HeaderTitle(Context context) {
        super(context);
        initView(context);
    }



    public HeaderTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * attachToRoot true adds the inflated views as children of this layout; both setTitle
     * overloads rely on titleView being found here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_header_title, this, true);
        titleView = (TextView) findViewById(R.id.tv_header_title);
    }

    public void setTitle(@NonNull int resId) {
        titleView.setText(resId);
    }

    public void setTitle(@NonNull String title){
        titleView.setText(title);
    }

}
