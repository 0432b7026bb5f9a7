package com.belvenix.vr;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.VRArrayResponse;
import com.belvenix.response.VideoBean;
import com.belvenix.shakeshake.R;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Paged list of VR videos; pull to refresh, load the next page at the bottom, tap to play. */
public class VRListActivity extends Activity {
    static final String VR_LIST_URL = "http://vod.tv-portal.example/api/vr/getVideoList?pageSize=10&pageNum=";
    List<VideoBean> videoList = new ArrayList<VideoBean>();
    String videoUrl;
    boolean isLoading;
    VRArrayResponse videoResponse;
    int currentPage = 1;
    ListView listView;
    View footerView;
    SwipeRefreshLayout refreshLayout;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_list);
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.vr_title);
        findViewById(R.id.buttonleft).setOnClickListener(v -> finish());
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        listView = (ListView) findViewById(R.id.video_list);
        footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, listView, false);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ListScrollListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        isLoading = true;
        new LoadVideosTask().execute();
    }

    class LoadVideosTask extends AsyncTask<Object, Integer, VRArrayResponse> {
        @Override
        protected VRArrayResponse doInBackground(Object... params) {
            return (VRArrayResponse) HttpApi.parseJson(HttpApi.httpGet(VR_LIST_URL + currentPage), VRArrayResponse.class);
        }

        @Override
        protected void onPostExecute(VRArrayResponse response) {
            isLoading = false;
            refreshLayout.setRefreshing(false);
            listView.removeFooterView(footerView);
            if (response == null || response.video == null) {
                ToastUtil.showToast(VRListActivity.this, R.string.video_load_failed);
                return;
            }
            videoResponse = response;
            if (currentPage == 1) {
                videoList.clear();
                adapter.clear();
            }
            videoList.addAll(Arrays.asList(response.video));
            for (VideoBean video : response.video) {
                adapter.add(video.title);
            }
        }
    }
}
