/*
 * Runs a marker around the edge of a 3x3 grid. Each press of the start button moves selectImage
 * one cell at a time around the eight outer cells and stops it after a random number of steps.
 * initAnim builds the eight one-cell moves in clockwise order and onClick starts the first. The
 * shared animationListener then starts the next move from onAnimationEnd until animIndex reaches
 * targetCount. The running flag keeps a second press from starting another chain while one is
 * moving.
 */
package com.belvenix.shakeshake;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class SudokuActivity extends SwipeBackActivity implements View.OnClickListener {
	Button buttonLeft;
	TextView titleView;
	Button buttonStart;
	ImageView selectImage;
	ImageView sudokuImage;
	/**
	 * Running count of moves played; when a run ends it is reduced modulo 8, so the next run
	 * starts where the marker stopped.
	 */
	int animIndex = 0;
	/**
	 * The value animIndex must reach to end a run, drawn anew as 20 to 69 on each start.
	 */
	int targetCount;
	/**
	 * Milliseconds per one-cell move.
	 */
	int animDuration = 30;
	List<TranslateAnimation> animations; // 动画列表
	boolean running; //动画正在运行的标志

	/**
	 * 初始化 动画序列
	 */
	public void initAnim() {
		// Distances are RELATIVE_TO_SELF, so 1.0 is one width or height of selectImage and each
		// grid cell is its own size. The four passes make the four sides: i=0 is the top row, x 0
		// to 1 to 2; i=1 is the right column at x=2, y 0 to 1 to 2; i=2 is the bottom row at y=2,
		// x 2 to 1 to 0; i=3 is the left column at x=0, y 2 to 1 to 0. Together they make eight
		// moves, in list order 0 to 7.
		animations = new ArrayList<TranslateAnimation>(); 
		TranslateAnimation anim1 = null;
		TranslateAnimation anim2 = null;
		for (int i = 0; i < 4; i++) {
			if (i % 4 == 0) {
				anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);

				anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						1.0f, Animation.RELATIVE_TO_SELF, 2.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
			} else if (i % 4 == 1) {
				anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						2.0f, Animation.RELATIVE_TO_SELF, 2.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 1.0f);
				anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						2.0f, Animation.RELATIVE_TO_SELF, 2.0f,
						Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 2.0f);
			} else if (i % 4 == 2) {
				anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						2.0f, Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 2.0f,
						Animation.RELATIVE_TO_SELF, 2.0f);
				anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 2.0f,
						Animation.RELATIVE_TO_SELF, 2.0f);
			} else if (i % 4 == 3) {
				anim1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 2.0f,
						Animation.RELATIVE_TO_SELF, 1.0f);

				anim2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
						0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
			}
			anim1.setDuration(animDuration);
			anim2.setDuration(animDuration);
			// Fill-after holds the view at the end offset, so the next move starts where this one
			// stopped instead of jumping back to the origin.
			anim1.setFillAfter(true);
			anim2.setFillAfter(true);
			anim1.setAnimationListener(animationListener);
			anim2.setAnimationListener(animationListener);
			animations.add(anim1);
			animations.add(anim2);
		}
	}
	
	public void initView(){
		findViewById(R.id.title)
		.setBackgroundColor(Color.parseColor(AppConfig.themeColor));

		//返回按钮
		buttonLeft = (Button) this.findViewById(R.id.buttonleft);
		buttonLeft.setVisibility(View.VISIBLE);
		buttonLeft.setOnClickListener(this);

		//标题
		titleView = (TextView) this.findViewById(R.id.textviewtitle);
		titleView.setText(R.string.title_activity_sudoku);
		
		//开始按钮
		buttonStart = (Button) this.findViewById(R.id.buttonStart);
		buttonStart.setOnClickListener(this);
		
		selectImage = (ImageView) this.findViewById(R.id.imageViewSelect);
		sudokuImage = (ImageView) this.findViewById(R.id.imageViewSudoku);
		running = false;
		initAnim();
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.buttonleft:
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			break;
		case R.id.buttonStart:
			if(running)
				break;
			running = true;
			selectImage.setVisibility(View.VISIBLE);
			// If nextInt gives 1, targetCount is 21; starting from animIndex 0, moves 0 through 20
			// play, which is 21 steps.
			targetCount = new Random().nextInt(50) + 20;
			selectImage.startAnimation(animations.get(animIndex % 8));
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sudoku);
		initView();
	}


	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsUtil.pauseAnalytics(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsUtil.resumeAnalytics(this);
	}

	Animation.AnimationListener animationListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

			// A run that starts at 0 with targetCount 21 ends with animIndex 21, which is stored
			// as 21 % 8 = 5. Move 5 leaves the bottom-middle cell, where move 4 left the marker.
			// The next run counts on from 5, so it plays targetCount - 5 steps.
			animIndex++;
			if (animIndex < targetCount) {
				selectImage.startAnimation(animations.get(animIndex % 8));
			} else {
				running = false;
				animIndex = animIndex % 8;
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ToastUtil.release();
	}
}
