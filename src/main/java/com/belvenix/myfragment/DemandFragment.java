package com.belvenix.myfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvenix.player.VideoPlayerLauncher;
import com.belvenix.response.LiveResponse;
import com.belvenix.response.MoreLiveResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.util.HttpApi;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** TV and radio channels; a tapped channel's play address is asked for, then it plays. */
public class DemandFragment extends Fragment {
    static final String CHANNEL_URL = "http://live.tv-portal.example:8080/api/getlivelist.php?v=2";
    String[] radioChannelIds = new String[0], radioNames = new String[0], radioImages = new String[0];
    String[] tvChannelIds = new String[0], tvNames = new String[0], tvImages = new String[0];
    LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getActivity());
        container = new LinearLayout(getActivity());
        container.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(container);
        new ChannelLoadTask().execute();
        return scroll;
    }

    String getPlayUrl(String channelId) {
        return "http://shake-api.example/plugin.php?id=cutv_shake:api_get_live_url&tid=" + channelId;
    }

    private void addChannel(int id, String name, View.OnClickListener listener) {
        TextView channel = new TextView(getActivity());
        channel.setId(id);
        channel.setText(name);
        channel.setPadding(24, 16, 0, 16);
        channel.setOnClickListener(listener);
        container.addView(channel);
    }

    class ChannelLoadTask extends AsyncTask<Object, Integer, LiveResponse> {
        @Override
        protected LiveResponse doInBackground(Object... params) {
            return (LiveResponse) HttpApi.parseJson(HttpApi.httpGet(CHANNEL_URL), LiveResponse.class);
        }

        @Override
        protected void onPostExecute(LiveResponse response) {
            if (getActivity() == null || response == null || response.data == null || response.data.zhibo == null) {
                return;
            }
            List<LiveResponse.DataBean.ZhiboBean> tv = new ArrayList<>(), radio = new ArrayList<>();
            for (LiveResponse.DataBean.ZhiboBean channel : response.data.zhibo) {
                ("radio".equals(channel.type) ? radio : tv).add(channel);
            }
            tvChannelIds = new String[tv.size()];
            tvNames = new String[tv.size()];
            tvImages = new String[tv.size()];
            for (int i = 0; i < tv.size(); i++) {
                tvChannelIds[i] = tv.get(i).tid;
                tvNames[i] = tv.get(i).title;
                tvImages[i] = tv.get(i).thumburl;
                addChannel(i, tvNames[i], new DemandTvClickListener(DemandFragment.this));
            }
            radioChannelIds = new String[radio.size()];
            radioNames = new String[radio.size()];
            radioImages = new String[radio.size()];
            for (int i = 0; i < radio.size(); i++) {
                radioChannelIds[i] = radio.get(i).tid;
                radioNames[i] = radio.get(i).title;
                radioImages[i] = radio.get(i).thumburl;
                addChannel(i, radioNames[i], new DemandRadioClickListener(DemandFragment.this));
            }
        }
    }

    /** Params: the address to ask for the play address, the name, "TV" or "RADIO", the image. */
    class DemandLoadTask extends AsyncTask<Object, Integer, MoreLiveResponse> {
        String name;
        String kind;

        @Override
        protected MoreLiveResponse doInBackground(Object... params) {
            name = (String) params[1];
            kind = (String) params[2];
            return (MoreLiveResponse) HttpApi.parseJson(HttpApi.httpGet((String) params[0]), MoreLiveResponse.class);
        }

        @Override
        protected void onPostExecute(MoreLiveResponse response) {
            if (getActivity() == null) {
                return;
            }
            if (response == null || !"ok".equals(response.status) || response.data == null || response.data.length == 0) {
                ToastUtil.showToast(getActivity(), R.string.video_load_failed);
                return;
            }
            ArrayList<String> urls = new ArrayList<String>();
            urls.add(response.data[0].url);
            if ("RADIO".equals(kind)) {
                IntentLauncher.playAudioActivity(getActivity(), name, name, urls, false);
            } else {
                VideoPlayerLauncher.launch(getActivity(), 1, null, null, name, urls);
            }
        }
    }
}
