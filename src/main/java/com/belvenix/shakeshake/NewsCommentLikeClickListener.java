/*
 * Handles a tap on a comment's like control. It reloads stored likes from the activity's zanDb and
 * refuses a comment already liked. Otherwise it marks the row liked, bumps its count locally,
 * starts LikeCommentTask with the comment id and redraws the adapter. Rows come from two activity
 * lists: header comments first, then ordinary comments.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;

import com.belvenix.response.CommentInfo;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NewsCommentLikeClickListener implements View.OnClickListener {

    final NewsCommentListActivity.CommentAdapter adapter;
    final CommentInfo info;
    final int position;

    NewsCommentLikeClickListener(NewsCommentListActivity.CommentAdapter adapter, CommentInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The list is re-read on every click, so the duplicate check sees the stored state rather
        // than a list held from earlier.
        adapter.activity.zanList = adapter.activity.zanDb.queryZanInfo();
        for (int i = 0; i < adapter.activity.zanList.size(); i++) {
            if (adapter.activity.zanList.get(i).id.equals(info.id)) {
                ToastUtil.showToast(adapter.activity.context, "已赞过");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        }
        // position counts header comments first; with 3 header comments, position 5 maps to
        // commentList index 2.
        if(position < adapter.activity.headerCommentList.size())
            adapter.activity.headerCommentList.get(position).isZan = true;
        else
            adapter.activity.commentList.get(position - adapter.activity.headerCommentList.size()).isZan = true;
        if(position < adapter.activity.headerCommentList.size())
            adapter.activity.headerCommentList.get(position).good++;
        else
            adapter.activity.commentList.get(position - adapter.activity.headerCommentList.size()).good++;
        // The row is marked and its count raised before the request is sent, so the new count
        // shows at once.
        NewsCommentListActivity.LikeCommentTask likeTask = adapter.activity.new LikeCommentTask();
        String[] params2 = {info.id};
        if (!(likeTask instanceof AsyncTask))
            likeTask.execute(params2);
        else
            NBSAsyncTaskInstrumentation.execute(likeTask,params2);
        adapter.notifyDataSetChanged();
        NBSEventTraceEngine.onClickEventExit();
    }
}
