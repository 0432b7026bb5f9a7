/*
 * Declares the callbacks a comment screen receives: request and praise results, new, hot and reply
 * lists, praise and input clicks, and reply requests. It holds no state and fixes no call order.
 */
package com.belvenix.comment.callback;

import android.view.View;

import com.belvenix.comment.Content.CommentContent;

import java.util.List;

public interface CommentCallback {
    void requestCommentCallback(int i, int i2, String str);

    void responseNewCommentListCallback(List<CommentContent.CommentsBean> list);

    void responseHotCommentListCallback(List<CommentContent.CommentsBean> list);

    void responseReplyListCallback(int i, List<CommentContent.ReplaysBean> list, String str);

    void onPraiseClick(View view, CommentContent.CommentsBean commentsBean);

    void doPraiseCallback(int i, int i2, String str);

    void requestReplayCallback(CommentContent.ReplaysBean replaysBean,String uid);

    void onInputClick(View view, CommentContent.ReplaysBean replaysBean);
}
