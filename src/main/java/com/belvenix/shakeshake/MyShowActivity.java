package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.response.MyShowsData;
import com.belvenix.response.MyShowsResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我秀：秀场版块列表，点击进入版块的秀
 */
public class MyShowActivity extends Activity implements View.OnClickListener {
	List<MyShowsData> forumList = new ArrayList<MyShowsData>();
	LinearLayout forumLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.show_title);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		forumLayout = (LinearLayout) findViewById(R.id.gridview);
		new LoadForumTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class LoadForumTask extends AsyncTask<Object, Object, MyShowsResponse> {
		@Override
		protected MyShowsResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_show_forums", ShakePlugin.userQuery(MyShowActivity.this), MyShowsResponse.class);
		}

		@Override
		protected void onPostExecute(MyShowsResponse result) {
			if (result == null || result.data == null) {
				ToastUtil.show(MyShowActivity.this, R.string.no_network);
				return;
			}
			ShowItemClickListener listener = new ShowItemClickListener(MyShowActivity.this);
			for (MyShowsData forum : result.data) {
				TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_service, forumLayout, false);
				item.setTag("0#" + forumList.size());
				item.setText(forum.name + "  " + getString(R.string.show_today, forum.todayposts));
				item.setOnClickListener(listener);
				forumList.add(forum);
				forumLayout.addView(item);
			}
		}
	}
}
