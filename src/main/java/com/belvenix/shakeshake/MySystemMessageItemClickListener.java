/*
 * Opens a tapped system message according to its content_type. Plain text does nothing, an
 * external link goes to the browser through ACTION_VIEW, and an in-app link loads in
 * WebViewActivity. Every exit path closes the event-trace bracket opened on entry.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MySystemMessageItemClickListener implements AdapterView.OnItemClickListener{

	final MySystemMessageActivity activity;
	
	MySystemMessageItemClickListener(MySystemMessageActivity activity)
	{
		this.activity = activity;
	}
	
	//点击消息时
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// The text case returns early, so it closes the trace itself. A type matching none of the
		// three strings falls through to the exit below and does nothing.
		if("txt".equals(activity.messageList.get(position).content_type))	{//以文本形式展现消息
			NBSEventTraceEngine.onItemClickExit();
			return;
		}else if("http_link".equals(activity.messageList.get(position).content_type)) {//以外部网页形式展现消息
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(activity.messageList.get(position).from_link));
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}else if("native_link".equals(activity.messageList.get(position).content_type)) {//以程序内部网页形式展现消息
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("title", "系统消息");
			intent.putExtra("url", activity.messageList.get(position).from_link);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		}
		NBSEventTraceEngine.onItemClickExit();
	}

}
