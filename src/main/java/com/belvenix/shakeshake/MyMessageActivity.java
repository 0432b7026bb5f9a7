package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 消息中心：系统消息、好友消息
 */
public class MyMessageActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText("消息中心");
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		ListView listView = (ListView) findViewById(R.id.shop_list);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				new String[] { "系统消息", "好友消息" }));
		listView.setOnItemClickListener(new MessageTypeClickListener(this));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
