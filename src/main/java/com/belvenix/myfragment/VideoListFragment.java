package com.belvenix.myfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvenix.response.LiveResponse;
import com.belvenix.util.HttpApi;

import java.util.ArrayList;

/** The live videos; each opens the live video with its comments. */
public class VideoListFragment extends Fragment {
    static final String LIVE_LIST_URL = "http://live.tv-portal.example:8080/api/getlivelist.php?v=2";
    Context context;
    ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        context = getActivity();
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new VideoItemClickListener(this));
        new LoadTask().execute();
        return listView;
    }

    class LoadTask extends AsyncTask<Object, Integer, LiveResponse> {
        @Override
        protected LiveResponse doInBackground(Object... params) {
            return (LiveResponse) HttpApi.parseJson(HttpApi.httpGet(LIVE_LIST_URL), LiveResponse.class);
        }

        @Override
        protected void onPostExecute(LiveResponse response) {
            if (response == null || response.data == null || response.data.zhibo == null) {
                return;
            }
            for (LiveResponse.DataBean.ZhiboBean video : response.data.zhibo) {
                if (!"radio".equals(video.type)) {
                    adapter.add(video.title);
                }
            }
        }
    }
}
