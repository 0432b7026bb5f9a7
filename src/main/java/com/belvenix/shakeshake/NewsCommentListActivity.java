package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvenix.response.CommentInfo;
import com.belvenix.response.NewCommentResponse;
import com.belvenix.response.NewPraiseResponse;
import com.belvenix.response.Zaninfo;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.ZanDatabaseHelper;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Comments of one article (extra "aid"): the hot comments first, then the newest, page by page.
 */
public class NewsCommentListActivity extends Activity {

    static final String API = "http://shake-api.example/plugin.php?id=";

    ZanDatabaseHelper zanDb;
    List<Zaninfo> zanList = new ArrayList<Zaninfo>();
    List<CommentInfo> headerCommentList = new ArrayList<CommentInfo>();
    List<CommentInfo> commentList = new ArrayList<CommentInfo>();
    Context context;
    boolean isRefreshing, isLoadingMore;
    int currentPage = 1;
    NewCommentResponse commentResponse;
    ListView listView;
    View footerView;
    String aid;
    CommentAdapter adapter;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_comment_list);
        context = this;
        aid = getIntent().getStringExtra("aid");
        zanDb = new ZanDatabaseHelper(this);
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.title_comment_list);
        findViewById(R.id.buttonleft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        footerView = new ProgressBar(this);
        listView = (ListView) findViewById(R.id.new_comment_list);
        adapter = new CommentAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new NewsCommentListScrollListener(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        NewsCommentListRefreshListener refreshListener = new NewsCommentListRefreshListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        isRefreshing = true;
        new NewsCommentListRefreshRunnable(refreshListener).run();
    }

    String fetch(String action) throws Exception {
        InputStream in = new URL(API + action).openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    NewCommentResponse loadComments(String action) {
        try {
            return new Gson().fromJson(fetch(action + "&aid=" + URLEncoder.encode(aid, "UTF-8")), NewCommentResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    void addComments(List<CommentInfo> list, NewCommentResponse response) {
        if (response != null && response.data != null) {
            zanList = zanDb.queryZanInfo();
            for (CommentInfo info : response.data) {
                for (Zaninfo zan : zanList) {
                    if (zan.id.equals(info.id)) {
                        info.isZan = true;
                    }
                }
            }
            list.addAll(Arrays.asList(response.data));
        }
        adapter.notifyDataSetChanged();
    }

    class RefreshCommentsTask extends AsyncTask<Void, Void, NewCommentResponse> {
        @Override
        protected NewCommentResponse doInBackground(Void... params) {
            return loadComments("cutv_comment:hot");
        }

        @Override
        protected void onPostExecute(NewCommentResponse result) {
            addComments(headerCommentList, result);
        }
    }

    class LoadMoreCommentsTask extends AsyncTask<Void, Void, NewCommentResponse> {
        @Override
        protected NewCommentResponse doInBackground(Void... params) {
            return loadComments("cutv_comment:list&page=" + currentPage);
        }

        @Override
        protected void onPostExecute(NewCommentResponse result) {
            if (result != null) {
                commentResponse = result;
            }
            addComments(commentList, result);
            listView.removeFooterView(footerView);
            isLoadingMore = false;
            isRefreshing = false;
            refreshLayout.setRefreshing(false);
        }
    }

    class LikeCommentTask extends AsyncTask<String, Void, NewPraiseResponse> {
        String id;

        @Override
        protected NewPraiseResponse doInBackground(String... params) {
            id = params[0];
            try {
                return new Gson().fromJson(fetch("cutv_comment:zan&commentid=" + id + "&uid=" + AppPrefs.getUid(context)),
                        NewPraiseResponse.class);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(NewPraiseResponse result) {
            if (result != null && "ok".equals(result.status)) {
                ContentValues values = new ContentValues();
                values.put("aid", aid);
                values.put("id", id);
                zanDb.insertZanInfo(values);
            }
            if (result != null) {
                ToastUtil.showToast(context, result.msg);
            }
        }
    }

    class CommentAdapter extends BaseAdapter {
        final NewsCommentListActivity activity;

        CommentAdapter(NewsCommentListActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return headerCommentList.size() + commentList.size();
        }

        @Override
        public CommentInfo getItem(int position) {
            return position < headerCommentList.size() ? headerCommentList.get(position)
                    : commentList.get(position - headerCommentList.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : View.inflate(activity, R.layout.comment_item_moment, null);
            CommentInfo info = getItem(position);
            ((TextView) view.findViewById(R.id.name)).setText(info.username);
            ((TextView) view.findViewById(R.id.time)).setText(info.time);
            ((TextView) view.findViewById(R.id.content)).setText(info.msg);
            ((TextView) view.findViewById(R.id.praiseCount)).setText(String.valueOf(info.good));
            View like = view.findViewById(R.id.praise);
            like.setEnabled(!info.isZan);
            like.setOnClickListener(new NewsCommentLikeClickListener(this, info, position));
            return view;
        }
    }
}
