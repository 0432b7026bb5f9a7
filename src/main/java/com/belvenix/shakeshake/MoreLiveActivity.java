package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.player.VideoPlayerLauncher;
import com.belvenix.response.LiveResponse;
import com.belvenix.response.MoreLiveResponse;
import com.belvenix.util.HttpApi;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Live TV and radio channels; a channel's play address is asked for when it is tapped. */
public class MoreLiveActivity extends Activity {
    static final String LIVE_LIST_URL = "http://live.tv-portal.example:8080/api/getlivelist.php?v=2";
    String[] tvSources = new String[0], tvTitles = new String[0], tvExtras = new String[0];
    String[] radioSources = new String[0], radioTitles = new String[0], radioExtras = new String[0];
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_channels);
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.video_more_live);
        findViewById(R.id.buttonleft).setOnClickListener(v -> finish());
        container = (LinearLayout) findViewById(R.id.video_container);
        new LoadChannelsTask().execute();
    }

    String getLiveURL(String source) {
        return "http://shake-api.example/plugin.php?id=cutv_shake:api_get_live_url&tid=" + source;
    }

    void showChannels() {
        container.removeAllViews();
        addHeader(R.string.video_live_tv);
        for (int i = 0; i < tvTitles.length; i++) {
            addChannel(i, tvTitles[i]).setOnClickListener(new LiveTvClickListener(this));
        }
        addHeader(R.string.video_live_radio);
        for (int i = 0; i < radioTitles.length; i++) {
            addChannel(i, radioTitles[i]).setOnClickListener(new LiveRadioClickListener(this));
        }
        addChannel(-1, getString(R.string.video_live_web)).setOnClickListener(new WebLinkClickListener(this));
        addChannel(-1, getString(R.string.vr_title)).setOnClickListener(new VrEntryClickListener(this));
    }

    private void addHeader(int text) {
        TextView header = new TextView(this);
        header.setText(text);
        header.setTextSize(18);
        header.setPadding(0, 24, 0, 8);
        container.addView(header);
    }

    private TextView addChannel(int id, String title) {
        TextView channel = new TextView(this);
        channel.setId(id);
        channel.setText(title);
        channel.setPadding(24, 12, 0, 12);
        container.addView(channel);
        return channel;
    }

    class LoadChannelsTask extends AsyncTask<Object, Integer, LiveResponse> {
        @Override
        protected LiveResponse doInBackground(Object... params) {
            return (LiveResponse) HttpApi.parseJson(HttpApi.httpGet(LIVE_LIST_URL), LiveResponse.class);
        }

        @Override
        protected void onPostExecute(LiveResponse response) {
            if (response == null || response.data == null || response.data.zhibo == null) {
                ToastUtil.showToast(MoreLiveActivity.this, R.string.video_load_failed);
                return;
            }
            List<LiveResponse.DataBean.ZhiboBean> tv = new ArrayList<>(), radio = new ArrayList<>();
            for (LiveResponse.DataBean.ZhiboBean channel : response.data.zhibo) {
                ("radio".equals(channel.type) ? radio : tv).add(channel);
            }
            tvSources = new String[tv.size()];
            tvTitles = new String[tv.size()];
            tvExtras = new String[tv.size()];
            for (int i = 0; i < tv.size(); i++) {
                tvSources[i] = tv.get(i).tid;
                tvTitles[i] = tv.get(i).title;
                tvExtras[i] = tv.get(i).thumburl;
            }
            radioSources = new String[radio.size()];
            radioTitles = new String[radio.size()];
            radioExtras = new String[radio.size()];
            for (int i = 0; i < radio.size(); i++) {
                radioSources[i] = radio.get(i).tid;
                radioTitles[i] = radio.get(i).title;
                radioExtras[i] = radio.get(i).thumburl;
            }
            showChannels();
        }
    }

    /** Params: the address to ask for the play address, the title, "TV" or "RADIO", the image. */
    class LiveUrlLoadTask extends AsyncTask<Object, Integer, MoreLiveResponse> {
        String title;
        String kind;

        @Override
        protected MoreLiveResponse doInBackground(Object... params) {
            title = (String) params[1];
            kind = (String) params[2];
            return (MoreLiveResponse) HttpApi.parseJson(HttpApi.httpGet((String) params[0]), MoreLiveResponse.class);
        }

        @Override
        protected void onPostExecute(MoreLiveResponse response) {
            if (response == null || !"ok".equals(response.status) || response.data == null || response.data.length == 0) {
                ToastUtil.showToast(MoreLiveActivity.this, R.string.video_load_failed);
                return;
            }
            ArrayList<String> urls = new ArrayList<String>();
            urls.add(response.data[0].url);
            if ("RADIO".equals(kind)) {
                IntentLauncher.playAudioActivity(MoreLiveActivity.this, title, title, urls, false);
            } else {
                VideoPlayerLauncher.launch(MoreLiveActivity.this, 1, null, null, title, urls);
            }
        }
    }
}
