package com.belvenix.report.ui.component.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.belvenix.report.ui.component.wheelview.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical wheel: shows visibleItems rows of its adapter around the current item; dragging moves the
 * current item by whole rows, a tap on a row picks it.
 */
public class WheelView extends LinearLayout {
	private WheelViewAdapter viewAdapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private boolean isCyclic = false;
	private float lastY;
	private boolean scrolling;
	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private final List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		invalidateWheel(true);
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidateWheel(false);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		invalidateWheel(false);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidateWheel(false);
		}
	}

	/** Rebuilds the rows from the adapter. */
	public void invalidateWheel(boolean clearCaches) {
		removeAllViews();
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		for (int i = currentItem - visibleItems / 2; i <= currentItem + visibleItems / 2; i++) {
			int index = isCyclic && count > 0 ? ((i % count) + count) % count : i;
			View row = index >= 0 && index < count ? viewAdapter.getItem(index, null, this) : null;
			if (row == null && viewAdapter != null) {
				row = viewAdapter.getEmptyItem(null, this);
			}
			if (row != null) {
				final int clicked = index;
				row.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (clicked >= 0 && clicked < viewAdapter.getItemsCount()) {
							for (OnWheelClickedListener listener : clickingListeners) {
								listener.onItemClicked(WheelView.this, clicked);
							}
							scroll(clicked - currentItem);
						}
					}
				});
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}
	}

	/** Moves the current item by the given number of rows, as a finished scroll. */
	public void scroll(int items) {
		notifyScrollingStarted();
		setCurrentItem(currentItem + items);
		notifyScrollingFinished();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
		}
		return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > rowHeight() / 2f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				int rows = (int) ((lastY - event.getY()) / rowHeight());
				if (rows != 0) {
					if (!scrolling) {
						scrolling = true;
						notifyScrollingStarted();
					}
					lastY -= rows * rowHeight();
					setCurrentItem(currentItem + rows);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (scrolling) {
					scrolling = false;
					notifyScrollingFinished();
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	private int rowHeight() {
		return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight() : 40;
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	protected void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}
}
