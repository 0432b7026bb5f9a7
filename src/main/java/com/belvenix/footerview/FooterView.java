/*
 * Footer view for lists with four display states: loading, finished, hidden and network failure.
 * setStatus shows or hides a progress bar, a message line and a retry button for each state. The
 * view starts in the loading state as soon as its layout is inflated. Taps on the retry button go
 * to the listener given to setOnClickListener, which also becomes the footer's own click listener.
 */
package com.belvenix.footerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FooterView extends LinearLayout {

    /** 当前状态 ：隐藏 */
    public static final int STATUS_HIDDEN = 0;

    /** 当前状态 ：加载更多 */
    public static final int STATUS_INFLATING = 1;

    /** 当前状态 ：加载更多完成 */
    public static final int STATUS_INFLATING_FINISH = 2;

    /** 当前状态 ： 网络请求失败 */
    public static final int STATUS_FAIL = 3;

    /** 上下文 */
    private Context context;

    /** 加载动画 */
    private ProgressBar progressBar;

    /** 显示的消息 */
    private TextView messageView;

    /**
     * Visible only in STATUS_FAIL; its clicks go to clickListener when one is set and otherwise do
     * nothing.
     */
    private Button retryButton;

    /** 当前状态 */
    private int status;

    /** 当前状态点击事件 */
    private OnClickListener clickListener;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_list_no_connect, this, true);
        progressBar = (ProgressBar) this.findViewById(R.id.footer_loading);
        messageView = (TextView) this.findViewById(R.id.footview_text);
        retryButton = (Button) this.findViewById(R.id.footview_button);
        retryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        this.setStatus(STATUS_INFLATING);
    }

    /**
     * 取得当前状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 设置当前状态点击事件
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Because the listener is also registered on the footer itself, a tap anywhere on the
        // footer reaches it, as does a tap on the retry button.
        super.setOnClickListener(clickListener);
    }

    /**
     * 设置当前状态
     */
    public void setStatus(int status) {
        // The status is stored even for values outside 0 to 3, which leave the views unchanged.
        this.status = status;
        switch (status) {
            case STATUS_HIDDEN:
                // Only the footer itself is hidden; its children keep whatever visibility the
                // previous state gave them.
                setVisibility(View.GONE);
                break;

            case STATUS_INFLATING:
                progressBar.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText("\u59dd\uff45\u6e6a\u9354\u72ba\u6d47...");
                setVisibility(View.VISIBLE);
                break;
            case STATUS_INFLATING_FINISH:
                // Finished keeps the footer visible but hides all three children, leaving an empty
                // footer in place.
                progressBar.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                messageView.setText("\u59dd\uff45\u6e6a\u9354\u72ba\u6d47...");
                setVisibility(View.VISIBLE);
                break;
            case STATUS_FAIL:
                progressBar.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText("\u7f03\u6220\u7cb6\u6769\u70b4\u5e34\u93c8\u5910\u68f6\u68f0\ufffd...");
                setVisibility(View.VISIBLE);
                break;
        }
    }

}
