/*
 * Finishes a spin of the prize wheel. When the rotation animation ends, it clears the rotating
 * flag and stops the spin effect. It then shows the prize popup for the landing angle, or, if the
 * user is not logged in, shows a toast and sends them to LoginActivity.
 */
package com.belvenix.shakeshake;

import com.belvenix.user.activity.LoginActivity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.belvenix.mywidgets.PrizePopup;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;

class NativeWheelAnimationListener implements Animation.AnimationListener{

	final NativeWheelActivity activity;
	
	NativeWheelAnimationListener(NativeWheelActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.isRotating=false;
		activity.spinEffect.stop();
		if(UserPrefs.getLoginState(activity)>0)
		{
			// 转完计算角度
			String title = activity.compareAngle(activity.rotateAngle%360);
			PrizePopup prizePopup = new PrizePopup(activity,false,title);
			// The popup is centred on the view with id main, with no offset.
			prizePopup.showAtLocation(
					(View) activity.findViewById(R.id.main),
					Gravity.CENTER, 0, 0);
		}else{
			ToastUtil.showToast(activity, "请先登录才能参与大转盘！");
			Intent intent = new Intent(activity,LoginActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}
	}

}
