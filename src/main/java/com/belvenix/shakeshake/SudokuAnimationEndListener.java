/*
 * Chains animations on the target view. Each time one ends, the next from a cycle of eight starts,
 * until frameCount steps have run.
 */
package com.belvenix.shakeshake;

import android.view.animation.Animation;

class SudokuAnimationEndListener implements Animation.AnimationListener {
	
	final SudokuActivity activity;
	
	SudokuAnimationEndListener(SudokuActivity sudokuactivity) {
		activity = sudokuactivity;
	}

	public void onAnimationEnd(Animation animation) {
		activity.frameIndex++;
		// Chain the next animation until frameCount steps have run
		if (activity.frameIndex < activity.frameCount) {
			// The animations list needs at least eight entries, because the index wraps with % 8.
			activity.targetView.startAnimation(activity.animations
					.get(activity.frameIndex % 8));
			return;
		} else {
			activity.running = false;
			// At the end, running is cleared and the index keeps only its place in the cycle. For
			// example, after 19 steps it becomes 3.
			activity.frameIndex = activity.frameIndex % 8;
			return;
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
