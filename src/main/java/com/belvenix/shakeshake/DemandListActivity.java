package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.DemandListData;
import com.belvenix.response.DemandListResponse;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The videos of one on-demand program ("tid"), a page at a time; a video plays with the ones after it. */
public class DemandListActivity extends Activity {
    static final String LIST_URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_demand_list";
    List<DemandListData> videos = new ArrayList<DemandListData>();
    String categoryId;
    String categoryName;
    boolean isLoading;
    int page = 1;
    DemandListResponse listData;
    ListView listView;
    View footerView;
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        categoryName = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("tid");
        ((TextView) findViewById(R.id.textviewtitle)).setText(categoryName);
        findViewById(R.id.buttonleft).setOnClickListener(v -> finish());
        listView = (ListView) findViewById(R.id.video_list);
        TextView footer = new TextView(this);
        footer.setText(R.string.video_loading_more);
        footerView = footer;
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DemandListItemClickListener(this));
        listView.setOnScrollListener(new DemandListScrollListener(this));
        isLoading = true;
        new LoadMoreTask().execute();
    }

    class LoadMoreTask extends AsyncTask<Object, Integer, DemandListResponse> {
        @Override
        protected DemandListResponse doInBackground(Object... params) {
            return (DemandListResponse) HttpApi.parseJson(HttpApi.httpGet(LIST_URL + "&tid=" + categoryId + "&page=" + page),
                    DemandListResponse.class);
        }

        @Override
        protected void onPostExecute(DemandListResponse response) {
            isLoading = false;
            listView.removeFooterView(footerView);
            if (response == null || !"ok".equals(response.status)) {
                ToastUtil.showToast(DemandListActivity.this, R.string.video_load_failed);
                return;
            }
            listData = response;
            if (response.data != null) {
                videos.addAll(Arrays.asList(response.data));
                for (DemandListData video : response.data) {
                    adapter.add(video.subject);
                }
            }
        }
    }
}
