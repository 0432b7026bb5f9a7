/*
 * A profile screen whose dynamic area opens UserSpaceActivity2; the activity is its own click
 * listener and dispatches on the clicked view's id.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class MicroBarPersonalDataActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout dynamicLayout;

	private void initViews(){
		
		dynamicLayout = (LinearLayout) findViewById(R.id.ll_dynamic);
		dynamicLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		
		// 跳转到个人动态
		case R.id.ll_dynamic:
			// The target screen is started without extras.
			Intent intent = new Intent(
					MicroBarPersonalDataActivity.this, UserSpaceActivity2.class);
			startActivity(intent);
			break;

		default:
			break;
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mb_personaldata);

		initViews();

	}
}
