/*
 * Searches news by keyword. When the keyboard's search action is pressed with non-blank text, the
 * trimmed text is passed to a SearchNewsListFragment, which is swapped into the fragment container
 * with a slide animation. The title bar's left button closes the screen.
 */
package com.belvenix.shakeshake;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.myfragment.news.SearchNewsListFragment;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 搜索新闻
 * @Description:搜索
 */
@NBSInstrumented
public class SearchNewsActivity extends SwipeBackActivity implements View.OnClickListener{

	
	private String keyword;
	private EditText searchInput;

	/**
	 * @function  初始化view控件
	 */
	protected void initViews() {
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		findViewById(R.id.buttonleft).setOnClickListener(this);
		searchInput=(EditText) findViewById(R.id.et_search);
		searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					
					// Keeps the soft keyboard visible while the search field has focus.
					getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
		
		searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is handled. Returning false lets the default editor
				// handling run as well.
				if(actionId==EditorInfo.IME_ACTION_SEARCH){
					// Text that is empty or only spaces is not searched and shows a toast instead.
					if(v.getText().toString().trim().length()>0){
						keyword=v.getText().toString().trim();
						//隐藏键盘
						getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
						SearchNewsListFragment snfrag=SearchNewsListFragment.newInstance(keyword, "");
						// Each search replaces the previous results fragment rather than stacking
						// a new one.
						replaceFragment(snfrag);
					}else{
						ToastUtil.showToast(SearchNewsActivity.this,"");
					}
						
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.buttonleft:
			finish();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();
	}
	
	public void replaceFragment(Fragment fragment){
		// setCustomAnimations must come before replace so that the animations apply to it. The
		// transaction is not added to the back stack.
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out)
	    		.replace(R.id.fragment_container, fragment).commit();
	}

}
