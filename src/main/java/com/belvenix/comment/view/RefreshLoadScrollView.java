/*
 * A ScrollView that shows a header view and fires onScrolledToTop when an overscroll is clamped at
 * the top, and does the same with a footer and onScrolledToBottom at the bottom. A callback fires
 * only while its view is hidden, so callers re-arm it with removePageHeaderView or
 * removePageFooterView. setPullScrollViewChangedListener must be called before either view is
 * used.
 */
package com.belvenix.comment.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class RefreshLoadScrollView extends ScrollView {

    public interface PullScrollViewChangedListener {
        void onScrolledToTop();  //滚动到了顶部

        void onScrolledToBottom();  //滚动到了底部
    }

    private PullScrollViewChangedListener scrollChangedListener;
    private View headerView;
    private View footerView; //顶部和底部显示的View
    /**
     * Starts true, but nothing fires until the first overscroll updates the flags.
     */
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    public RefreshLoadScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RefreshLoadScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RefreshLoadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLoadScrollView(Context context) {
        super(context);
    }


    private void notifyScrollChangedListeners(){
        if(scrollChangedListener!=null){
            // The top takes priority and at most one edge is handled per event; with no listener
            // set, nothing happens.
            if(isScrolledToTop){
                addPageHeaderView();
            }else if(isScrolledToBottom){
                addPageFooterView();
            }
        }
    }

    public void addPageFooterView() {
        // Fires only on the change from hidden to visible, so repeated overscroll at the bottom
        // calls onScrolledToBottom once.
        if(footerView!=null&&footerView.getVisibility() != View.VISIBLE){
            footerView.setVisibility(View.VISIBLE);
            scrollChangedListener.onScrolledToBottom();
        }
    }

    public void addPageHeaderView() {
        if(headerView!=null&&headerView.getVisibility() != View.VISIBLE){
            headerView.setVisibility(View.VISIBLE);
            scrollChangedListener.onScrolledToTop();
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // clampedY is true when the scroll hit a bound: scrollY 0 with clampedY means the top, and
        // a non-zero scrollY with clampedY means the bottom.
        if(scrollY == 0){
            isScrolledToTop = clampedY;
            isScrolledToBottom = false;
        }else{
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
        }
        notifyScrollChangedListeners();
    }

    public void removePageFooterView() {
        if(footerView!=null&&footerView.getVisibility() == View.VISIBLE){
            footerView.setVisibility(View.GONE);
        }
    }

    public void removePageHeaderView() {
        if(headerView!=null&&headerView.getVisibility() == View.VISIBLE){
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Both views must be non-null because they are hidden at once; a null listener turns off the
     * edge handling in notifyScrollChangedListeners.
     */
    public void setPullScrollViewChangedListener(View headerView,View footerView,PullScrollViewChangedListener listener) {
        this.headerView=headerView;
        this.footerView=footerView;
        this.scrollChangedListener=listener;
        this.headerView.setVisibility(View.GONE);
        this.footerView.setVisibility(View.GONE);
    }
}
