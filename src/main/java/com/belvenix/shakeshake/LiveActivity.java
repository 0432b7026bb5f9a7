package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** Live list: a placeholder whose first row opens the live stream. */
public class LiveActivity extends Activity {
    ListView liveListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.video_more_live);
        findViewById(R.id.buttonleft).setOnClickListener(v -> finish());
        liveListView = (ListView) findViewById(R.id.video_list);
        liveListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                new String[] {getString(R.string.video_live_tv)}));
        liveListView.setOnItemClickListener(new LiveItemClickListener(this));
        LiveDialogHolder holder = new LiveDialogHolder();
        holder.dialog = ProgressDialog.show(this, null, getString(R.string.video_loading_more));
        new Handler().postDelayed(new LiveDismissRunnable(holder), 500);
    }

    class LiveDialogHolder {
        Dialog dialog;
        final Activity activity = LiveActivity.this;
    }
}
