/*
 * Shows a popup bar of scrolling icon-and-text items on top of BasePopup. The constructor inflates
 * the layout and loads the rack animation. setItems inflates one TextView per item and stores a
 * weak reference to it in the item. Clicks map a view back to its index by scanning items.
 * measureAndPlace puts the bar above or below the anchor, and show resets the scroll and plays the
 * animation.
 */
package com.belvenix.quickaction;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 弹框菜单
 * 
 */
public class QuickActionBar extends BasePopup {

	private ViewGroup itemsContainer;
	private RelativeLayout rack;
	private HorizontalScrollView scrollView;
	private List<QuickActionItem> items;
	private Animation animation;

	public QuickActionBar(Context context) {
		super(context);

		animation = AnimationUtils.loadAnimation(context, R.anim.gd_rack);
		animation.setInterpolator(new Interpolator() {

			@Override
			public float getInterpolation(float input) {
				// Overshoots before settling. At t=0 the value is 1.2 - 1.21 = -0.01, it peaks at
				// 1.2 near t=0.71, and at t=1 it is 1.2 - 0.2025 = 0.9975.
				input = 1.55f * input - 1.1f;
				return 1.2f - input * input;
			}
		});

		setContentView(R.layout.gd_quick_action_bar);

		View contentView = getContentView();
		rack = (RelativeLayout) contentView.findViewById(R.id.gdi_rack);
		itemsContainer = (ViewGroup) contentView.findViewById(R.id.gdi_quick_action_items);
		scrollView = (HorizontalScrollView) contentView.findViewById(R.id.gdi_scroll);
	}

	@Override
	protected void clearItems() {
		// Removing the views as well keeps the container in step with the item list that setItems
		// rebuilds.
		super.clearItems();
		itemsContainer.removeAllViews();
	}

	@Override
	protected void measureAndPlace(Rect anchorRect, View anchor) {
		android.view.ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		anchor.setLayoutParams(params);
		anchor.measure(View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.EXACTLY), ViewGroup.LayoutParams.WRAP_CONTENT);

		int height = anchor.getMeasuredHeight();
		int deltaY = getOffsetY();

		boolean isAtTop = true;
		// 上方空间大于下方空间时显示在上方
		if (anchorRect.top > getScreenHeight() - anchorRect.bottom) {
			isAtTop = true;
		} else {
			isAtTop = false;
		}

		// For a 1920 px screen with anchor top 1200 and bottom 1300, the space above (1200)
		// exceeds the space below (620), so with height 300 and offset 10 yPos = 1200 - 300 + 10 =
		// 910. Below the anchor it would be 1300 - 10.
		int yPos = isAtTop ? anchorRect.top - height + deltaY : anchorRect.bottom - deltaY;
        setPosition(yPos, isAtTop);
	}

	@Override
	public void show(View anchor) {
		super.show(anchor);
		// 重置滚动位置
		scrollView.scrollTo(0, 0);
		rack.startAnimation(animation);
	}

	@Override
	protected void setItems(List<QuickActionItem> list) {
		this.items = list;

		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (QuickActionItem item : list) {
			TextView tv = (TextView) inflater.inflate(R.layout.gd_quick_action_bar_item, itemsContainer, false);
			tv.setText(item.title);
			tv.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
			tv.setOnClickListener(itemClickListener);
			itemsContainer.addView(tv);
			// Held weakly so the item does not keep its view alive; the click listener matches
			// views by identity through this reference.
			item.anchorView = new WeakReference<View>(tv);
		}
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The enter and exit trace calls bracket the whole handler, so any return added in
			// between must still reach onClickEventExit.
			NBSEventTraceEngine.onClickEventEnter(v, this);
			OnItemClickListener listener = getOnItemClickListener();
			if (listener != null) {
				int index = 0;
				// A view whose reference was cleared yields null and never matches, so that click
				// reports no index.
				for (int size = items.size(); index < size; index++) {
					if (v == items.get(index).anchorView.get()) {
						listener.onItemClick(QuickActionBar.this, index);
						break;
					}
				}
			}
			// Dismissal does not depend on a listener being set or on an item being matched.
			if (isDismissOnClick()) {
				dismiss();
			}
			NBSEventTraceEngine.onClickEventExit();
		}
	};
	
}
