/*
 * Full-screen dialog that lets the user move news channels between two grids: a draggable grid of
 * selected channels and a grid of the other channels. Channels come from the response held
 * statically by NewsMainFragment. They are sorted by index and split by their default and required
 * flags. A tap moves a channel across with a 300 ms snapshot animation drawn on an overlay in the
 * window's decor view, and the animating flag blocks further taps until it ends. On every
 * dismissal the new order is written into each channel's index, the whole response is serialised
 * to JSON, and a ChannelListEvent is posted; tapping a selected channel outside edit mode also
 * posts a ChannelIdEvent.
 */
package com.belvenix.channel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.event.ChannelIdEvent;
import com.belvenix.event.ChannelListEvent;
import com.belvenix.myfragment.news.NewsMainFragment;
import com.belvenix.response.TvTitleData;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.LogUtil;
import com.belvenix.view.DragGrid;
import com.belvenix.view.DragGridAdapter;
import com.belvenix.view.OtherChannelAdapter;
import com.belvenix.view.OtherGridView;
import com.google.gson.Gson;
import com.liuguangqiang.framework.a.d;
import com.liuguangqiang.framework.a.f;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多频道
 * 
 */
@NBSInstrumented
public class ChannelDialog extends Dialog implements DialogInterface.OnDismissListener,
		View.OnClickListener, AdapterView.OnItemClickListener {
	private DragGrid userGridView;
	private OtherGridView otherGridView;
	/**
	 * editButton is visible only while the user grid is in edit mode and acts as the done control;
	 * collapseButton is visible otherwise.
	 */
	private TextView editButton, collapseButton;
	/**
	 * Sorted list from the shared response; it holds the same channel objects as the two lists
	 * below, so indexes renumbered through those lists are saved with it.
	 */
	List<TvTitleData> allChannels;
	/**
	 * Same object as NewsMainFragment.titleResponse, so saveChannels changes that shared
	 * response's returnData.
	 */
	TvTitleResponse response;
	DragGridAdapter userAdapter;
	OtherChannelAdapter otherAdapter;
	List<TvTitleData> otherChannelList = new ArrayList<TvTitleData>();
	List<TvTitleData> userChannelList = new ArrayList<TvTitleData>();
	/**
	 * True from the start of a move until its animation ends or its fallback runs; onItemClick
	 * ignores taps while it is set.
	 */
	boolean animating = false;
    Context context;
	
	public static String TAG="ChannelActivity";

	public ChannelDialog(Context context) {
		this(context, R.style.Dialog_Fullscreen);

	}

	public ChannelDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.activity_channel);
		getWindow().setWindowAnimations(R.style.MyDialogStyle);
		this.context = context;
		// Views must be bound before setupGrids, which attaches adapters to them and loads the
		// channels.
		bindViews();
		setupGrids();
	}

	// 把视图加入容器并放到指定的窗口坐标处
    private View placeViewAt(ViewGroup viewGroup, View paramView,
                             int[] paramArrayOfInt) {
      int i = paramArrayOfInt[0];
      int j = paramArrayOfInt[1];
      viewGroup.addView(paramView);

      // The container is a LinearLayout filling the decor view (see createOverlay), so margins
      // equal to window coordinates put the view at that point; -2 is WRAP_CONTENT.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);  
      
      params.leftMargin = i;
      params.topMargin = j;
      paramView.setLayoutParams(params);
      return paramView;
    }
	 
	/**
	 * Renders the view into a standalone ImageView: the old cache is destroyed so the capture is
	 * current, and the bitmap is copied so the image outlives the cache once it is disabled.
	 */
	private ImageView snapshotView(View view) {
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap localBitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView localImageView = new ImageView(getContext());
		localImageView.setImageBitmap(localBitmap);
		return localImageView;

	}
	
	/**
	 * Receives the JSON built by saveChannels and passes it to f.a with two fixed string keys.
	 */
	public static void  saveCategoryCache(Context paramContext, String paramString)
	  {
	    f.a(paramContext, "com.belvenix.shakeshake.PRE_Jane.Roe", 
	      "cache_news_category_john.doe", paramString);
	  }

	/**
	 * 此视图的移动动画
	 * 
	 * @param view
	 * @param startLocation
	 * @param endLocation
	 * @param moveChannal
	 * @param clickGridView
	 */
	private void animateMove(View view, int[] startLocation, int[] endLocation,
			final TvTitleData moveChannal, final GridView clickGridView) {
		// The copy is placed at its own window location, while the translation runs between the
		// two window points measured by the caller.
		final int[] startLocatio = new int[2];
		view.getLocationInWindow(startLocatio);
		final ViewGroup panel = this.createOverlay();
		final View view1 = placeViewAt(panel, view, startLocatio);
		TranslateAnimation localTranslateAnimation = new TranslateAnimation(
				startLocation[0], endLocation[0], startLocation[1],
				endLocation[1]);
		localTranslateAnimation.setDuration(300L);
		 AnimationSet set = new AnimationSet(true);  
		 // The copy is not held at the end point, and onAnimationEnd removes it together with the
		 // overlay.
		 set.setFillAfter(false);
		 set.addAnimation(localTranslateAnimation);
		view1.startAnimation(set);
		set.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				animating = true;

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				panel.removeView(view1);
				((ViewGroup) getWindow().getDecorView()).removeView(panel);
				// Only now is the channel removed from its source adapter and the target's new
				// last cell revealed, so the real item appears where the snapshot lands; a
				// DragGrid source means a move from selected to other.
				if (clickGridView instanceof DragGrid) {                   //频道返回更多
					otherAdapter.setLastItemVisible(true);
					otherAdapter.notifyDataSetChanged();
					userAdapter.remove();
				} else {                                                  //更多到频道
					userAdapter.setLastItemVisible(true);
					userAdapter.notifyDataSetChanged();
					otherAdapter.remove();
				}
				animating = false;
			}
		});
	}

	// 初始化频道列表
	private void setupGrids() {
		// Both adapters must exist before loadChannels, which fills the lists and notifies them.
		this.userAdapter = new DragGridAdapter(getContext(), userChannelList);
		this.userGridView.setAdapter(userAdapter);
		this.otherAdapter = new OtherChannelAdapter(getContext(),
				otherChannelList);
		this.otherGridView.setAdapter(otherAdapter);
		this.otherGridView.setOnItemClickListener(this); // 添加点击事件
		this.userGridView.setOnItemClickListener(this);
		// DragGrid reports the start of edit mode; the collapse control is swapped for the done
		// control here, and onClick swaps them back.
		this.userGridView.setOnEditModeListener(new DragGrid.OnEditModeListener() {
			@Override
			public void onEditModeStart() {
				editButton.setVisibility(View.VISIBLE);
				collapseButton.setVisibility(View.GONE);
			}
		});
		loadChannels();
		setOnDismissListener(this);
	}

	// 绑定视图
	private void bindViews() {
		this.userGridView = (DragGrid) findViewById(R.id.userGridView);
		this.otherGridView = (OtherGridView) findViewById(R.id.otherGridView);
		this.editButton = (TextView) findViewById(R.id.tv_btn_edit);
		this.collapseButton = (TextView) findViewById(R.id.iv_collapse);
		this.editButton.setOnClickListener(this);
		this.collapseButton.setOnClickListener(this);
	}

	private ViewGroup createOverlay() {
		ViewGroup localViewGroup = (ViewGroup) getWindow().getDecorView();
		LinearLayout localLinearLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		localLinearLayout.setLayoutParams(localObject);
		localViewGroup.addView(localLinearLayout);
		return localLinearLayout;
	}

	/**
	 * Renumbers indexes so selected channels come first: with 3 selected and 2 others, the
	 * selected get 0, 1, 2 and the others 3, 4. allChannels is not reordered itself, but because
	 * it holds the same objects the saved indexes carry the order, and the sort in loadChannels
	 * restores it on the next load.
	 */
	private void saveChannelOrder() {
		int i = 0;
		for (TvTitleData channel : userChannelList) {
			channel.index = i++;
		}
		for (TvTitleData channel : otherChannelList) {
			channel.index = i++;
		}
		saveChannels(this.getContext(), allChannels);
		// Subscribers receive the live userChannelList itself.
		EventBus.getDefault().post(new ChannelListEvent(userChannelList));
	}

	/**
	 * 加载频道
	 * 
	 */
	public void loadChannels() {
		// Expects NewsMainFragment to have loaded titleResponse already; a null returnData only
		// leaves both grids empty.
		response = NewsMainFragment.titleResponse;
		allChannels = response.returnData;
		if (allChannels == null) {
			d.a("========ChannelDialog list null:");
			return;
		}
		// Ascending by index, e.g. indexes 3, 0, 1 become 0, 1, 3.
		Collections.sort(allChannels, new Comparator<TvTitleData>() {
			@Override
			public int compare(TvTitleData lhs, TvTitleData rhs) {
				return lhs.index - rhs.index;
			}
		});
		d.a("========ChannelDialog list size:" + allChannels.size());
		// A channel flagged default or required starts in the selected grid and every other
		// channel goes to the other grid. The lists are only appended to, so a second call would
		// duplicate entries.
		for (TvTitleData channel : allChannels) {
			 if (channel.isDefault == 1 || channel.isRequired == 1)
				userChannelList.add(channel);
			else
				otherChannelList.add(channel);
		}
		d.a("========ChannelDialog  otherChannelList size:" + otherChannelList.size());
    	d.a("========ChannelDialog userChannelList size:" + userChannelList.size());
		userAdapter.notifyDataSetChanged();
		otherAdapter.notifyDataSetChanged();
	}

	/**
	 * 保存本地数据
	 * 
	 */
	public void  saveChannels(Context paramContext, List<TvTitleData> paramList)
	  {
		// Replaces the shared response's list and serialises the whole response, not just the
		// list, so the JSON has the same shape as the loaded response.
		response.returnData = paramList;
		Gson gson = new Gson();
		String json = NBSGsonInstrumentation.toJson(gson, response);
		d.a("========json:"+json);
		this.saveCategoryCache(paramContext, json);
	  }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super dismisses the dialog; the click then leaves edit mode and resets the buttons.
		editButton.performClick();
	}

	@Override
	public void onClick(View view) {
	    NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		// The edit button acts as done: it leaves edit mode, swaps the buttons back, then closes
		// the dialog.
		case R.id.tv_btn_edit:
			userAdapter.setEditMode(false);
			view.setVisibility(View.GONE);
			collapseButton.setVisibility(View.VISIBLE);
			dismiss();
			break;
		default:
			dismiss();
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Log.e("john.doe","--------------==========onDismiss");
		// The order is saved on every dismissal, whichever path closed the dialog; the click that
		// follows resets edit mode and the buttons.
		saveChannelOrder();
		editButton.performClick();
	}

	/**
	 * 频道点击：非编辑状态切换到该频道，编辑状态下移动频道
	 * 
	 * @param parent
	 *            点击的频道列表
	 * @param view
	 *            视图
	 * @param position
	 *            下标索引位置
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	    NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Taps during a move are dropped; the flag clears when the animation ends or the fallback
		// runs.
		if (animating) {
		    NBSEventTraceEngine.onItemClickExit();
		    return;
		}
		switch (parent.getId()) {
		case R.id.userGridView:
			final TvTitleData channel = ((DragGridAdapter) parent.getAdapter()).getChannel(position);  //点击频道上面

			// 如果没出现删除按钮   
			if (!this.userAdapter.isEditMode()) {
			    new Handler().postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        saveChannelOrder();
                        LogUtil.logError(LogUtil.getCallerFileName(), "==========onitemclick ChannelDialog channelid==" +
                        		"index="+channel.index +",id="+ channel.id+",name="+channel.name);
                        EventBus.getDefault().post(new ChannelIdEvent(channel.id));
                        ChannelDialog.this.dismiss();
                    }
                }, 300);
		        NBSEventTraceEngine.onItemClickExit();
				return;
			}

			//频道到更多    移动动画
			if (channel.isDefault != 1) {
				ImageView localImageView = this.snapshotView(view);

				if (localImageView != null) {
					TextView localTextView = (TextView) view
							.findViewById(R.id.tv);
					int[] location = new int[2];
					localTextView.getLocationInWindow(location);
					// The channel is added to the other grid at once with its last cell hidden, so
					// the snapshot can fly to that cell before it is revealed.
					this.otherAdapter.setLastItemVisible(false);
					this.otherAdapter.addItem(channel);
					animating = true;
					final ImageView dragImage = localImageView;
					final TvTitleData channel1 = channel;
					final int position1 = position;
					final int[] location1 = location;
					// The 50 ms delay lets the other grid lay out the new cell before its window
					// position is read.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							try {
								// The target is the other grid's last visible child; removal from
								// the user grid is only marked here and carried out in
								// onAnimationEnd.
								int last = otherGridView
										.getLastVisiblePosition();
								View lastView = otherGridView
										.getChildAt(last);
								int[] endLocation = new int[2];
								lastView.getLocationInWindow(endLocation);
								animateMove(dragImage, location1, endLocation,
										channel1, userGridView);
								userAdapter.setRemovePosition(position1);
							} catch (Exception localException) {
								userAdapter.setRemovePosition(position1);
								userAdapter.remove();
								otherAdapter.setLastItemVisible(true);
								otherAdapter.notifyDataSetChanged();
								animating = false;
							}
						}
					}, 50L);
				}
			}
			break;

		// Taps in the other grid always move the channel up to the selected grid, in or out of
		// edit mode, mirroring the branch above.
		case R.id.otherGridView:                  //更多到频道
			final ImageView dragImage = snapshotView(view);
			if (dragImage != null) {
				TextView localTextView = (TextView) view.findViewById(R.id.tv);
				final int[] location = new int[2];
				localTextView.getLocationInWindow(location);
				final TvTitleData channel1 = ((OtherChannelAdapter) parent
						.getAdapter()).getChannel(position);
				this.userAdapter.setLastItemVisible(false);
				this.userAdapter.addItem(channel1);
				animating = true;
				final int[] location1 = location;
				final int position1 = position;
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						try {
							int last = userGridView
									.getLastVisiblePosition();
							View lastView = userGridView.getChildAt(last);
							int[] endLocation = new int[2];
							lastView.getLocationInWindow(endLocation);
							animateMove(dragImage, location1, endLocation,
									channel1, otherGridView);
							otherAdapter.setRemovePosition(position1);
						} catch (Exception localException) {
							otherAdapter.setRemovePosition(position1);
							otherAdapter.remove();
							userAdapter.setLastItemVisible(true);
							userAdapter.notifyDataSetChanged();
							animating = false;
						}
					}
				}, 50L);
			}
			break;
		}
		NBSEventTraceEngine.onItemClickExit();
	}

}
