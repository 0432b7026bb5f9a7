/*
 * Lists group search results in a ListView through the inner GroupResultAdapter, which reads the
 * activity's results list for its count and rows. onCreate builds the views first, then
 * loadTestData fills results with 20 identical sample entries and notifies the adapter. The left
 * title button closes the screen with a slide-out animation.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.GroupItemResponse;
import com.belvenix.theme.AppConfig;

import java.util.ArrayList;

public class GroupSearchResult extends Activity implements OnClickListener {
    private TextView titleView;
    private Button leftButton;
    private ListView listView;
    private GroupResultAdapter resultAdapter;

    private ArrayList<GroupItemResponse> results = new ArrayList<GroupItemResponse>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_search_result);
        initViews();
        // Must follow initViews, because loadTestData calls notifyDataSetChanged on resultAdapter,
        // which initViews creates.
        loadTestData();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.textviewtitle);
        titleView.setText(R.string.microbar_search_title);
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        leftButton = (Button) findViewById(R.id.buttonleft);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_microbar_search);
        resultAdapter = new GroupResultAdapter(results);
        listView.setAdapter(resultAdapter);
    }

    public class GroupResultAdapter extends BaseAdapter {

        private ArrayList<GroupItemResponse> items;

        private GroupResultAdapter(final ArrayList<GroupItemResponse> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            // Count, items and rows all come from the outer results list, so changes to it appear
            // after notifyDataSetChanged.
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Inflates and looks up child views only for a new row; recycled rows reuse the
            // ViewHolder kept in their tag.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(GroupSearchResult.this).inflate(R.layout.group_list_item, null);
                vh.picView = (ImageView) convertView.findViewById(R.id.iv_pic);
                vh.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                vh.addressView = (TextView) convertView.findViewById(R.id.tv_address);
                vh.introView = (TextView) convertView.findViewById(R.id.tv_introduct);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            GroupItemResponse responseItem = results.get(position);
            // imgUrl is passed to setImageResource, so it holds a drawable resource id, not a URL.
            vh.picView.setImageResource(responseItem.imgUrl);
            vh.titleView.setText(responseItem.title);
            vh.addressView.setText(responseItem.address);
            vh.introView.setText(responseItem.introduction);
            return convertView;
        }

        public class ViewHolder {
            public ImageView picView;
            public TextView titleView;
            public TextView addressView;
            public TextView introView;
        }
    }

    private void loadTestData() {
        // Adds 20 copies of the same sample entry.
        for (int i = 0; i < 20; i++) {
            GroupItemResponse response = new GroupItemResponse();
            response.imgUrl = R.drawable.loading_thumb;
            response.title = "疯狂派对交友聚会群";
            response.address = "深圳中心村 0.46km";
            response.introduction = "本群是深圳福田交友聚会群，群里不定期组织活动。。。";
            results.add(response);
        }
        resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.buttonleft:
            finish();
            // Called after finish so the closing screen slides out with these animations.
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            break;
        }
    }
}
