/*
 * Lets the user narrow a report search by a keyword and one tag from each of four tag tables, then
 * hands the chosen filters back to the caller. onCreate reads any earlier ReportQuery from the
 * "query" extra. initView then builds the tag tables from the cached base data and wires the
 * buttons, and fillView restores the earlier key and selections into them. Sending from the
 * keyboard or tapping the search icon runs finishSearch, which rebuilds the query from the widgets
 * and returns it as the activity result.
 */
package com.belvenix.report.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.report.cache.BaseDataCache;
import com.belvenix.report.models.Area;
import com.belvenix.report.models.Category;
import com.belvenix.report.models.ContentType;
import com.belvenix.report.models.EventType;
import com.belvenix.report.models.query.ReportQuery;
import com.belvenix.report.utils.StringUtils;
import com.belvenix.report.utils.UIUtility;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SearchActivity extends Activity {
	private View rootView;
	private HeaderHelper headerHelper;

	private TableLayout tlArea, tlCategory, tlEventType, tlContentType;
	private FillTagLayout<Area> ftlArea;
	private FillTagLayout<Category> ftlCategory;
	private FillTagLayout<EventType> ftlEventType;
	private FillTagLayout<ContentType> ftlContentType;
	private ImageView ivSearch;
	private TextView tvCancel;
	private EditText etKey;

	/**
	 * Holds the query passed in at start and is replaced by a fresh one in fillQuery; it is null
	 * when the launching intent carried no "query" extra.
	 */
	private ReportQuery reportQuery;

	/**
	 * Builds a new ReportQuery rather than updating the incoming one, so any field not set here
	 * keeps the ReportQuery default. Each id and name falls back to an empty string when its table
	 * has no selection; for example, with no area picked, both the area id and the area name
	 * become "".
	 */
	private void fillQuery() {
		reportQuery = new ReportQuery();
		reportQuery.setKey(etKey.getText().toString());
		reportQuery.setAreaId(ftlArea.getSelected() != null ? ftlArea
				.getSelected().getId() : "");
		reportQuery.setAreaName(ftlArea.getSelected() != null ? ftlArea
				.getSelected().getName() : "");
		reportQuery.setCategoryId(ftlCategory.getSelected() != null ? ftlCategory
				.getSelected().getId() : "");
		reportQuery.setCategoryName(ftlCategory.getSelected() != null ? ftlCategory
				.getSelected().getName() : "");
		reportQuery
				.setEventTypeId(ftlEventType.getSelected() != null ? ftlEventType
						.getSelected().getId() : "");
		reportQuery
				.setEventTypeName(ftlEventType.getSelected() != null ? ftlEventType
						.getSelected().getName() : "");
		reportQuery
				.setContentTypeid(ftlContentType.getSelected() != null ? ftlContentType
						.getSelected().getId() : "");
		reportQuery
				.setContentTypeName(ftlContentType.getSelected() != null ? ftlContentType
						.getSelected().getName() : "");
	}

	/**
	 * Restores the widgets from reportQuery and needs initView to have run first, since it writes
	 * into etKey and the four tag layouts. Only ids are restored: each selection is passed as a
	 * model built from the id alone, and an empty id leaves that table as initView set it.
	 */
	private void fillView() {
		if (reportQuery == null) {
			return;
		}
		etKey.setText(reportQuery.getKey());
		if (!StringUtils.isEmpty(reportQuery.getAreaId())) {
			ftlArea.setSelected(new Area(reportQuery.getAreaId()));
		}
		if (!StringUtils.isEmpty(reportQuery.getCategoryId())) {
			ftlCategory.setSelected(new Category(reportQuery.getCategoryId()));
		}
		if (!StringUtils.isEmpty(reportQuery.getEventTypeId())) {
			ftlEventType.setSelected(new EventType(reportQuery.getEventTypeId()));
		}
		if (!StringUtils.isEmpty(reportQuery.getContentTypeid())) {
			ftlContentType.setSelected(new ContentType(reportQuery.getContentTypeid()));
		}
	}
	/**
	 * Shared by the keyboard send action and the search icon; the result goes back with RESULT_OK
	 * under the same "query" key that onCreate reads.
	 */
	void finishSearch() {
		fillQuery();
		Intent intent = new Intent();
		intent.putExtra("query", reportQuery);
		setResult(RESULT_OK, intent);
		finish();
	}
	private void initView() {
		tlArea = (TableLayout) rootView.findViewById(R.id.rpt_tl_area);
		tlCategory = (TableLayout) rootView
				.findViewById(R.id.rpt_tl_category);
		tlContentType = (TableLayout) rootView
				.findViewById(R.id.rpt_tl_content_type);
		tlEventType = (TableLayout) rootView
				.findViewById(R.id.rpt_tl_event_type);

		ftlArea = new FillTagLayout<Area>();
		// Each tag table is filled from the matching BaseDataCache list, so the options shown are
		// whatever that cache holds when the screen opens.
		ftlArea.fillLayout(BaseDataCache.getAreas(), tlArea, rootView);

		ftlCategory = new FillTagLayout<Category>();
		ftlCategory.fillLayout(BaseDataCache.getCategories(), tlCategory,
				rootView);

		ftlEventType = new FillTagLayout<EventType>();
		ftlEventType.fillLayout(BaseDataCache.getEventTypes(), tlEventType,
				rootView);

		ftlContentType = new FillTagLayout<ContentType>();
		ftlContentType.fillLayout(BaseDataCache.getContentTypes(),
				tlContentType, rootView);

		RelativeLayout rlHeader = (RelativeLayout) findViewById(R.id.rpt_rl_container);
		headerHelper = new HeaderHelper(rlHeader);
		headerHelper.hideTextTitle();
		headerHelper.hideUser();
		// Color.parseColor throws IllegalArgumentException if AppConfig.themeColor is not a color
		// string it can parse, which would abort onCreate.
		rlHeader.setBackgroundColor(Color
				.parseColor(AppConfig.themeColor));

		ivSearch = (ImageView) findViewById(R.id.rpt_iv_search);
		tvCancel = (TextView) findViewById(R.id.rpt_tv_cancel);
		etKey = (EditText) findViewById(R.id.rpt_search_key);
		etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the send action finishes the search; returning false leaves the event
				// unconsumed, so the normal editor handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEND) {  
		            
		        	finishSearch();
		        }  
		        return false;  
		    }  
		   
		});

		ivSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The tracing calls bracket the click, so the work between enter and exit is
				// recorded as one click event.
				NBSEventTraceEngine.onClickEventEnter(v, this);
				finishSearch();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				// Finishes without calling setResult, so the caller receives no query and the
				// default cancelled result.
				finish();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		UIUtility.hideView(this, R.id.rpt_ll_ispublic);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.rpt_activity_search_report);
		rootView = (LinearLayout) findViewById(R.id.rpt_ll_root);

		// getSerializableExtra returns null when no "query" extra was passed; fillView then
		// returns early and the widgets stay as initView set them.
		reportQuery = (ReportQuery) getIntent().getSerializableExtra("query");

		// initView must run before fillView, which writes into the views that initView looks up.
		initView();
		fillView();

	}

}
