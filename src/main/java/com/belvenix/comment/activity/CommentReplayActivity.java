/*
 * Shows one comment with its replies on a swipe-back screen, and lets the user praise it, page
 * through the replies and post new ones. onCreate fills the header from the CommentsBean that
 * actionStart put in the intent. It then wires the scroll and praise listeners and asks
 * CommentManager for the first reply page, passing this activity as the CommentCallback. The
 * callback methods either store the returned count and list and rebuild the reply rows through
 * ReplayAdapter, or refresh the praise count and button. Reply input goes through
 * ReplayAdapter.inputComment, and requestReplayCallback requests the first page again so the list
 * is reloaded.
 */
package com.belvenix.comment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvenix.comment.Content.CommentContent;
import com.belvenix.comment.adapter.CustomTagHandler;
import com.belvenix.comment.adapter.ReplayAdapter;
import com.belvenix.comment.callback.CommentCallback;
import com.belvenix.comment.view.RefreshLoadScrollView;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.ImageLoadUtil2;
import com.belvenix.util.IntentLauncher;
import com.liuguangqiang.framework.a.i;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class CommentReplayActivity extends SwipeBackActivity implements CustomTagHandler.OnCommentClickListener, CommentCallback {


    /**
     * Extra key under which actionStart stores the parcelable comment that onCreate reads back
     * with getParcelableExtra.
     */
    public static final String INTENT_KEY_COMMENT = "intent_key_comment";
    public static final String INTENT_KEY_PRAISE = "intent_key_praise";
    /**
     * commentCallback and commentContext both hold this activity once onCreate sets them, so the
     * anonymous listeners can pass it to CommentManager without qualifying this.
     */
    private CommentCallback commentCallback;
    private Context commentContext;
    private TextView mTopTitle;
    private Button buttonleft;
    private CommentContent.CommentsBean mComment;
    private TextView tvPraiseCount;
    private ImageButton btnPraise;
    private LinearLayout mCommentListLayout;
    private RefreshLoadScrollView commentScrollView;
    /**
     * Reply count from the latest reply-list response; updateView passes it as both count
     * arguments to parseCommentList.
     */
    private int replayCount = 0;
    private List<CommentContent.ReplaysBean> commentReplysList;
    private View headerView = null;
    private View footerView = null;

    /**
     * Does nothing for a null activity. CLEAR_TOP with SINGLE_TOP brings back an existing instance
     * in the task, finishing anything above it, instead of stacking a second copy.
     * overridePendingTransition(0, 0) drops the open animation.
     */
    public static void actionStart(Activity activity, CommentContent.CommentsBean comment) {
        if (activity != null) {
            Intent intent = new Intent(activity, CommentReplayActivity.class);
            intent.putExtra(INTENT_KEY_COMMENT, comment);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * A ret of 1 disables the praise button so the comment cannot be praised again from here; any
     * other value leaves it enabled. The count passed in replaces the shown text rather than being
     * added to it.
     */
    @Override
    public void doPraiseCallback(int ret, int currentCount, String msg) {
        i.a(commentContext, msg);
        tvPraiseCount.setText(currentCount + "");
        btnPraise.setEnabled(ret != 1);
    }

    @Override
    public void requestCommentCallback(int currentCount, int maxShowCount, String tipMsg) {
        i.a(commentContext, tipMsg);
    }

    /**
     * Replies to the main comment itself: the new ReplaysBean is built from the cached login info
     * and mComment, and a null anchor is passed because no reply row was tapped.
     */
    public void InputCommentOnclick(View v) {
        CommentContent.ReplaysBean replay = new CommentContent.ReplaysBean(CommentManager.getInstance().getCacheLoginInfo(commentContext), mComment);
        inputComment(null, commentScrollView, replay);
    }

    /**
     * Opens the input UI through ReplayAdapter. On commit the listener runs the default handling
     * via super first, then sends the reply with this activity as the callback.
     */
    public void inputComment(View replyAnchor, ScrollView scrollView, CommentContent.ReplaysBean replay) {
        ReplayAdapter.inputComment(CommentReplayActivity.this, scrollView, replyAnchor, replay, new ReplayAdapter.InputCommentListener() {
            @Override
            public void onCommitComment(CommentContent.ReplaysBean replay, String content) {
                super.onCommitComment(replay, content);
                CommentManager.getInstance().requestReplay(commentContext, replay, commentCallback);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_replay_activity);
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        commentCallback = this;
        commentContext = this;
        mTopTitle = (TextView) findViewById(R.id.textviewtitle);
        buttonleft = (Button) findViewById(R.id.buttonleft);
        buttonleft.setVisibility(View.VISIBLE);
        buttonleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mTopTitle.setText(R.string.title_replay_list);
        headerView = findViewById(R.id.headerView);
        footerView = findViewById(R.id.footerView);
        // mComment must be set before anything below runs, since the header fields and every
        // listener read it, all requests using mComment.commentId.
        mComment = getIntent().getParcelableExtra(INTENT_KEY_COMMENT);
        mCommentListLayout = (LinearLayout) findViewById(R.id.comment_list_layout);
        commentScrollView = (RefreshLoadScrollView) findViewById(R.id.replay_scrollview);
        // Reaching the bottom requests the next reply page, and reaching the top reloads the first
        // page; both pass this activity as the callback.
        commentScrollView.setPullScrollViewChangedListener(headerView, footerView, new RefreshLoadScrollView.PullScrollViewChangedListener() {
            @Override
            public void onScrolledToBottom() {
                CommentManager.getInstance().requestNextReplyList(commentContext, mComment.commentId, commentCallback);
            }

            @Override
            public void onScrolledToTop() {
                CommentManager.getInstance().requestFirstReplyList(commentContext, mComment.commentId, commentCallback);
            }
        });
        // The layout's own input button is hidden, so on this screen a reply starts from
        // InputCommentOnclick or from a tap on a tag_replay_c span via onReplay_C.
        findViewById(R.id.btn_input_comment).setVisibility(View.GONE);
        ImageView mAuthorIcon = (ImageView) findViewById(R.id.author_icon);
        ImageLoadUtil2.loadImage(this, mComment.avatar, mAuthorIcon);
        TextView mName = (TextView) findViewById(R.id.name);
        mName.setText(mComment.nickName);
        TextView mDevice = (TextView) findViewById(R.id.device);
        mDevice.setText(mComment.devices);
        TextView mTime = (TextView) findViewById(R.id.time);
        mTime.setText(mComment.addTime);
        tvPraiseCount = (TextView) findViewById(R.id.praiseCount);
        tvPraiseCount.setText(mComment.praiseCount + "");

        TextView mContent = (TextView) findViewById(R.id.content);
        mContent.setText(mComment.content);
        btnPraise = (ImageButton) findViewById(R.id.praise);
        // Enabled unless praiseInfo exists with flag "1": a null praiseInfo or a flag of "0"
        // leaves it enabled, while "1" disables it.
        btnPraise.setEnabled(mComment.praiseInfo == null || !"1".equals(mComment.praiseInfo.flag));
        btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Praise is sent only when the user type is at least AppConfig.praiseLevel. Below
                // that, type 1 opens login and any other type opens number binding.
                if (UserManager.getInstance().getUserType() >= AppConfig.praiseLevel) {
                    CommentManager.getInstance().doPraise(commentContext, mComment.commentId, commentCallback);
                } else {
                    if (UserManager.getInstance().getUserType() == 1)
                        IntentLauncher.startLoginActivity(commentContext);
                    else
                        IntentLauncher.startBindNumActivity(commentContext);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Initial load; passes this directly, which is the same object as commentCallback.
        CommentManager.getInstance().requestFirstReplyList(commentContext, mComment.commentId, this);
    }

    /**
     * Rebuilds the reply rows in mCommentListLayout from the stored list. A fresh CustomTagHandler
     * with this as the listener routes span taps to the onReplay_* methods below.
     */
    public void updateView() {
        ReplayAdapter.parseCommentList(this, replayCount, replayCount, mComment, commentReplysList,
                mCommentListLayout, findViewById(R.id.btn_input_comment), new CustomTagHandler(this, this));
    }

    @Override
    public void onReplay_A(View view, CommentContent.ReplaysBean replay) {
    }

    @Override
    public void onReplay_B(View view, CommentContent.ReplaysBean replay) {
    }

    /**
     * Of the click callbacks, only this one acts on this screen: it starts a reply aimed at the
     * tapped replay, anchored at the tapped view. The others are left empty.
     */
    @Override
    public void onReplay_C(View view, CommentContent.ReplaysBean replay) {
        CommentContent.ReplaysBean replayBean = new CommentContent.ReplaysBean(CommentManager.getInstance().getCacheLoginInfo(commentContext), replay);
        inputComment(view, commentScrollView, replayBean);
    }

    @Override
    public void onReplay_M(View view, CommentContent.CommentsBean comment) {
    }

    @Override
    public void onInputClick(View view, CommentContent.ReplaysBean replay) {
    }

    @Override
    public void onPraiseClick(View view, CommentContent.CommentsBean comment) {
    }

    /**
     * Once a reply result comes back, the first page is requested again so the list can include
     * it.
     */
    @Override
    public void requestReplayCallback(CommentContent.ReplaysBean replyInfo, String msg) {
        i.a(commentContext, msg);
        CommentManager.getInstance().requestFirstReplyList(commentContext, mComment.commentId, commentCallback);
    }

    /**
     * Removes the scroll view's page header and footer views, then replaces the count and list as
     * a whole rather than appending, and redraws.
     */
    @Override
    public void responseReplyListCallback(int currenCount, List<CommentContent.ReplaysBean> replyList, String msg) {
        commentScrollView.removePageHeaderView();
        commentScrollView.removePageFooterView();
        replayCount = currenCount;
        commentReplysList = replyList;
        i.a(commentContext, msg);
        updateView();
    }

    @Override
    public void responseHotCommentListCallback(List<CommentContent.CommentsBean> commentList) {

    }

    @Override
    public void responseNewCommentListCallback(List<CommentContent.CommentsBean> commentList) {

    }
}
