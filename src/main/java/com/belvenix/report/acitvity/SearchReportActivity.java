/*
 * Search screen for reports. The user types a keyword and presses the keyboard's search action,
 * and the results appear in a SearchReportListFragment placed in the fragment container. Each new
 * search replaces the previous result fragment with a slide animation instead of stacking it.
 */
package com.belvenix.report.acitvity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvenix.myfragment.reporter.SearchReportListFragment;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class SearchReportActivity extends SwipeBackActivity implements View.OnClickListener{
	
	private EditText et_search;
	private String mKeyword;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_search);
		initView();
	}
	
	protected void initView() {
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		findViewById(R.id.buttonleft).setOnClickListener(this);
		et_search = (EditText) findViewById(R.id.et_search);
		// Keeps the soft keyboard visible while the field has focus.
		et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView view, int action, KeyEvent keyevent) {
				if(action == EditorInfo.IME_ACTION_SEARCH){
					// The text is trimmed first. Blank or all-space input shows a toast and loads
					// no fragment.
					if(view.getText().toString().trim().length() > 0){
						mKeyword = view.getText().toString().trim();
						// Hides the keyboard before the results appear.
						getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
						//进入搜索结果界面
						SearchReportListFragment fragment = SearchReportListFragment.newInstance(mKeyword);
						replaceFragment(fragment);
						
					}else{
						ToastUtil.showToast(SearchReportActivity.this, "请输入查找内容~");
					}
				}
				// Returning false leaves the action unconsumed, so the default editor handling
				// still runs.
				return false;
			}
		});
	}
	
	public void replaceFragment(Fragment fragment) {
		// The transaction is not added to the back stack, so Back leaves the activity instead of
		// returning to an earlier result.
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out)
				.replace(R.id.fragment_container, fragment).commit();
	}
	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Only the title's left button is registered with this listener, and a tap on it closes
		// the screen.
		switch(view.getId()){
			case R.id.buttonleft:
				finish();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
