package com.belvenix.shakeshake;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/** On-demand channels: a placeholder list of five channels that all play the same stream. */
public class DemandActivity extends Activity {
    List<Channel> channelList;
    Channel currentChannel;
    ChannelAdapter channelAdapter;
    ListView channelListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.video_more_demand);
        findViewById(R.id.buttonleft).setOnClickListener(v -> finish());
        channelListView = (ListView) findViewById(R.id.video_list);
        new LoadDataTask().start();
    }

    class Channel {
        String name;
    }

    class LoadDataTask {
        final DemandActivity activity = DemandActivity.this;
        ProgressDialog progressDialog;

        void start() {
            progressDialog = ProgressDialog.show(activity, null, getString(R.string.video_loading_more));
            new Handler().postDelayed(new DemandDataLoadRunnable(this), 500);
        }

        void init() {
            channelListView.setOnItemClickListener(new DemandItemClickListener(activity));
        }
    }

    class ChannelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return channelList.size();
        }

        @Override
        public Object getItem(int position) {
            return channelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView
                    : (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            view.setText(channelList.get(position).name);
            return view;
        }
    }
}
