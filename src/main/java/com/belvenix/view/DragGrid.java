/*
 * A four-column GridView whose items can be reordered by long-pressing one and dragging it. A
 * press seen in onInterceptTouchEvent installs a long-click listener. The long click snapshots the
 * item into a bitmap, floats that bitmap in a WindowManager overlay and hides the original. As the
 * finger moves, onTouchEvent moves the overlay, and animateItems slides the cells between the old
 * and new slot; when the animation on the target cell ends, the adapter swaps the two positions.
 * The grid assumes its adapter is a DragGridAdapter, and items whose isDefault is 1 neither start
 * a drag nor accept a drop.
 */
package com.belvenix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.shakeshake.R;
import com.liuguangqiang.framework.a.b_2;
import com.liuguangqiang.framework.a.i;

/**
 * Grid whose items can be reordered by dragging
 *
 */
public class DragGrid extends GridView {
	/**
	 * Position of the item being dragged; set on long click and moved to targetPosition after each
	 * completed swap.
	 */
	public int dragPosition;
	public int downX;
	public int downY;

	/**
	 * Used for row arithmetic; the wrap checks in animateItems use a literal 4, so both must match
	 * the layout.
	 */
	private int numColumns = 4;

	public int startX;
	public int startY;
	private boolean animating = false;

	private int tempPosition;
	/**
	 * Slot the dragged item occupies in the adapter after the last completed exchange; exchange()
	 * swaps from here.
	 */
	private int lastPosition;
	/**
	 * Cell the finger last moved onto; the next exchange moves the dragged item here.
	 */
	private int targetPosition;

	/**
	 * The floating copy is drawn 1.2 times the size of the item bitmap.
	 */
	private double scaleFactor = 1.2;
	private View dragView = null;
	private ViewGroup dragItem = null;

	private WindowManager windowManager = null;
	private WindowManager.LayoutParams dragLayoutParams = null;

	/**
	 * Distance from the press point to the item's top-left corner. It is subtracted when placing
	 * the overlay, so the item stays under the finger where it was grabbed.
	 */
	private int touchOffsetX;
	private int touchOffsetY;

	/**
	 * Gap between cells, added to one item's size when computing shift distances; initView
	 * replaces shiftX with the result of b_2.a.
	 */
	private int shiftX = 15;
	private int shiftY = 15;

	private Vibrator vibrator;

	private OnEditModeListener editModeListener;

	/**
	 * The toString() of the animation on the target cell; only that animation's end triggers the
	 * swap.
	 */
	private String pendingAnimationTag;
	private int itemHeight;
	private int itemWidth;
	int offsetX;
	int offsetY;
	private int itemCount;
	/**
	 * rowCount is itemCount divided by numColumns, rounded up.
	 */
	private int rowCount;
	private int remainder;

	public DragGrid(Context context) {
		super(context);
		initView(context);
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DragGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			dragView = null;
		}
	}

	/**
	 * Moves the overlay to the raw screen position minus the grab offset, and dims it to 60%
	 * opacity.
	 */
	private void updateDragView(int x, int y, int rX, int rY) {
		if (dragView != null) {
			dragLayoutParams.alpha = 0.6f;
			dragLayoutParams.x = rX - touchOffsetX;
			dragLayoutParams.y = rY - touchOffsetY;
			windowManager.updateViewLayout(dragView, dragLayoutParams);
		}
	}

	/**
	 * Hides the adapter's drop item without calling notifyDataSetChanged, unlike enterEditMode.
	 */
	private void exitEditMode() {
		DragGridAdapter adapter = (DragGridAdapter) getAdapter();
		adapter.setShowDropItem(false);
	}

	/**
	 * Records the cell under the release point, then shows the drop item and refreshes the grid.
	 */
	private void enterEditMode(int x, int y) {
		targetPosition = pointToPosition(x, y);
		DragGridAdapter adapter = (DragGridAdapter) getAdapter();
		adapter.setShowDropItem(true);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Offsets are fractions of the view's own size, so x = 1.1 moves the view 1.1 widths.
	 * fillAfter keeps the view at its end position once the 300 ms run finishes.
	 */
	public Animation createTranslateAnimation(float x, float y){
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, x, TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, y);
		//设置为true是动画保持动画后的状态
		animation.setFillAfter(true);
		animation.setDuration(300);
		return animation;
	}

	public void animateItems(int x, int y) {
		 int dposition = pointToPosition(x, y);
		 Log.e("", "------------------dposition=" + dposition);
		// animate items if we need to move items

		if (dposition!=AdapterView.INVALID_POSITION && dposition!=dragPosition && ((DragGridAdapter) getAdapter())
				.getDropItem(dposition).isDefault != 1) {
				targetPosition = (int)dposition;

			// Resyncs dragPosition with the adapter slot recorded by the last exchange.
			if (dragPosition != lastPosition) {
				dragPosition = lastPosition;
			}

			int count;
			int offset;
			if ((dragPosition!=lastPosition) && (dragPosition==targetPosition)) {
				offset = 0;
			}
			// otherwise, calculate which way and how many cells to shift
			else {
				offset = targetPosition - dragPosition;
			}


			if (offset!=0) {
				// offset cells backwards if negative, forwards if positive
				count = Math.abs(offset);

				// Hides the cell at dragPosition, since the overlay now shows its content.
				if (dposition != dragPosition) {
					ViewGroup dragView = (ViewGroup) getChildAt(dragPosition);
					dragView.setVisibility(INVISIBLE);
				}
				else {

					return;
				}

				// One cell step as a fraction of the item size, counting the cell plus the gap:
				// shiftX 15 with itemWidth 150 gives 1.1.
				float x_vlaue = ((float) shiftX / itemWidth) + 1;
				float y_vlaue = ((float) shiftY / itemHeight) + 1;
				Log.d("x_vlaue", "x_vlaue = " + x_vlaue);
				for(int i=0; i<count; i++) {
					// shift of this item, relative to its own size
					float startX = 0;
					float startY = 0;
					
					// Forward drag from 1 to 5: cells 2 and 3 move one step left; 4 (first column,
					// 4%4==0) moves three steps right and one row up into slot 3; 5 moves one step
					// left into slot 4.
					if(offset>0) {
						tempPosition = dragPosition + i + 1;
						// still in the same row?
						if (dragPosition/numColumns == tempPosition/numColumns) {
							startX = -x_vlaue;
							startY = 0;
						}
						// or previous row?
						else if (tempPosition%4 == 0) {
							startX = 3 * x_vlaue;
							startY = -y_vlaue;
						}
						else {
							startX = -x_vlaue;
							startY = 0;
						}
					}else {
						// Backward drag: cells move one step right, and a cell in the last column
						// ((t+1)%4==0) wraps down to the first column of the next row.
						tempPosition = dragPosition - i - 1;
						// still in the same row?
						if (dragPosition/numColumns == tempPosition/numColumns) {
							startX = x_vlaue;
							startY = 0;
						}
						// or next row?
						else if ((tempPosition+1)%4 == 0) {
							startX = - 3 * x_vlaue;
							startY = y_vlaue;
						}
						else {
							startX = x_vlaue;
							startY = 0;
						}
					}

					ViewGroup view = (ViewGroup) getChildAt(tempPosition);

					Animation an = createTranslateAnimation(startX, startY);
					view.startAnimation(an);
					// Only the target cell's animation is tagged; all shifts share the 300 ms
					// duration.
					if(tempPosition==targetPosition){
						pendingAnimationTag = an.toString();
					}

					an.setAnimationListener(new Animation.AnimationListener(){
						@Override
						public void onAnimationStart(Animation animation) {
							animating = true;
						}
						@Override
						public void onAnimationEnd(Animation animation) {
							if(animation.toString().equalsIgnoreCase(pendingAnimationTag)) {
								((DragGridAdapter) getAdapter()).exchange(
										lastPosition,targetPosition);
								lastPosition = targetPosition;
								dragPosition = targetPosition;
								animating = false;
							}
						}
						@Override
						public void onAnimationRepeat(Animation animation) {}
					});
				}
			}
		}
	}

	public void initView(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		shiftX = b_2.a(context, shiftX);
	}

	///////////////////// touch methods ///////////////////////

	public interface OnEditModeListener{
		void onEditModeStart();
	}

	/**
	 * Removes any earlier overlay first, so only one floating image exists.
	 */
	public void startDrag(Bitmap dragBitmap, int x, int y) {
		// clean previous dragView (if any)
		removeDragView();

		// define layout params
		dragLayoutParams = new WindowManager.LayoutParams();
		dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		dragLayoutParams.x = x - touchOffsetX;
		dragLayoutParams.y = y - touchOffsetY;

		// A 100x80 bitmap gives a 120x96 overlay.
		dragLayoutParams.width = (int)(scaleFactor * dragBitmap.getWidth());
		dragLayoutParams.height = (int)(scaleFactor * dragBitmap.getHeight());

		// Not focusable and not touchable, so touch events keep reaching the grid underneath the
		// overlay.
		dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		dragLayoutParams.format = PixelFormat.TRANSLUCENT;
		dragLayoutParams.windowAnimations = 0;

		// create image for dragged item
		ImageView iv = new ImageView(getContext());
		iv.setImageBitmap(dragBitmap);

		windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(iv, dragLayoutParams);
		dragView = iv;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int)ev.getX();
			downY = (int)ev.getY();
			startX = (int)ev.getX();
			startY = (int)ev.getY();
			setOnItemClickListener(ev);  //设置长按的操作
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Set a really large number for height
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Drag handling runs only while an overlay exists and a drag position is set.
		if (dragView != null && dragPosition!=AdapterView.INVALID_POSITION) {
			super.onTouchEvent(ev);
			int action = ev.getAction();
			int x = (int)ev.getX();
			int y = (int)ev.getY();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = (int)ev.getX();
				startX = (int)ev.getX();
				downY = (int)ev.getY();
				startY = (int)ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				updateDragView(x, y, (int)ev.getRawX(), (int)ev.getRawY());
				// Skips new shifts while a set of animations is still running, so positions are
				// not recomputed midway.
				if (!animating)
					animateItems(x, y);
				int position = pointToPosition(x, y);
				break;
			case MotionEvent.ACTION_UP:
				// In edit mode, releasing removes the overlay and makes the release cell the
				// target.
				if(((DragGridAdapter)getAdapter()).isEditMode()) {
					removeDragView();
					enterEditMode(x, y);
					requestDisallowInterceptTouchEvent(false);
				}else{
					i.a(getContext(), "点击");
					requestDisallowInterceptTouchEvent(true);
				}
				break;
			default:
				break;
			}

		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Despite its name, this installs a long-click listener.
	 */
	public void setOnItemClickListener(final MotionEvent ev) {
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				int x = (int)ev.getX();
				int y = (int)ev.getY();
				lastPosition = position;
				dragPosition = position;
				// Default items cannot be dragged; returning false leaves the long press
				// unconsumed.
				if (((DragGridAdapter) getAdapter()).getDragItem(position).isDefault == 1) {
					return false;
				}
				if(editModeListener!=null){
					editModeListener.onEditModeStart();
				}
				((DragGridAdapter) getAdapter()).setEditMode(true);
				// get dragged view
				ViewGroup item = (ViewGroup) getChildAt(dragPosition
						- getFirstVisiblePosition());
				TextView text = (TextView)item.findViewById(R.id.tv);
				text.setSelected(true);
				text.setEnabled(false);
				itemHeight = item.getHeight();
				itemWidth = item.getWidth();
				itemCount = getCount();
				int lines = itemCount / numColumns;
				remainder = itemCount % numColumns;
				rowCount = remainder!=0 ? lines+1 : lines;

				if (dragPosition != AdapterView.INVALID_POSITION) {
					// calculate offset - how far touch was from the left
					// of dragged item
					touchOffsetX = startX - item.getLeft();
					touchOffsetY = startY - item.getTop();
					offsetX = (int) (ev.getRawX() - x);
					offsetY = (int) (ev.getRawY() - y);

					dragItem = item;

					// Clearing the cache first makes the snapshot reflect the current look,
					// including the selected, disabled text.
					item.destroyDrawingCache();
					item.setDrawingCacheEnabled(true);

					// dragged item is translated into bitmap
					Bitmap dragBitmap = Bitmap
							.createBitmap(item.getDrawingCache());
					vibrator.vibrate(50);
					// invoke method to create drag view
					startDrag(dragBitmap, (int)ev.getRawX(), (int)ev.getRawY());

					// hide dragged item
					exitEditMode();
					item.setVisibility(INVISIBLE);
					animating = false;
					// Keeps the parent from intercepting the gestures that follow during the drag.
					requestDisallowInterceptTouchEvent(true);

					return true;
				}else{
					return false;
				}
			}
		});
	}

	public void setOnEditModeListener(OnEditModeListener editModeListener) {
		this.editModeListener = editModeListener;
	}
}
