/*
 * Shows the hot and newest comment lists for one related item, whose id arrives as an intent
 * extra, and sends comment, reply and praise actions to the CommentManager singleton. onCreate
 * starts both list requests, and the CommentCallback methods on this activity receive the results.
 * The first result for each list builds its list view and adapter, and later results only notify
 * that adapter. Commit and praise actions compare the user type with the AppConfig thresholds and
 * open the login or number-binding screens when it falls short. After a successful reply or
 * praise, both lists are requested again from page one.
 */
package com.belvenix.comment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvenix.comment.Content.CommentContent;
import com.belvenix.comment.Content.CommentContent.CommentsBean;
import com.belvenix.comment.Content.CommentContent.ReplaysBean;
import com.belvenix.comment.adapter.CommentAdapter;
import com.belvenix.comment.adapter.CustomTagHandler;
import com.belvenix.comment.adapter.ReplayAdapter;
import com.belvenix.comment.callback.CommentCallback;
import com.belvenix.comment.view.RefreshLoadScrollView;
import com.belvenix.comment.view.ScrollListView;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.IntentLauncher;
import com.liuguangqiang.framework.a.i;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 评论、留言页面
 * */
public class CommentMainActivity extends SwipeBackActivity implements
        CustomTagHandler.OnCommentClickListener, CommentCallback {

    /**
     * Intent extra key for the int id of the item whose comments are shown. onCreate reads it with
     * a default of 0.
     */
    public static final String INTENT_KEY_RELAID = "intent_key_relaid";
    private ScrollListView hotCommentListView, newCommentListView;
    /**
     * Reassigned on each list callback. CommentManager passes its own list object every time, so
     * later callbacks hand over the same instance that was given when the adapter was created.
     */
    private List<CommentContent.CommentsBean> hotCommentList,
            newCommentsList;
    /**
     * Null until the first list result arrives. The list callbacks use that null to choose between
     * building the view and notifying the adapter.
     */
    private CommentAdapter hotCommentAdapter, newCommentAdapter;

    private int relaId;
    /**
     * Both point at this activity so the anonymous listeners can pass it to CommentManager.
     */
    private CommentCallback commentCallback;
    private Context commentContext;

    /**
     * Pull indicator views handed to the scroll view, and removed again when a new-list result
     * arrives.
     */
    private View headerView = null, footerView = null;

    private RefreshLoadScrollView commentScrollView;

    private TextView mTopTitle; //A、标题bar
    private Button buttonleft; //A、返回按钮

    /**
     * Starts the screen for the given id. CLEAR_TOP together with SINGLE_TOP reuses an instance
     * already in the task and clears the activities above it, and the zero transition turns off
     * the animation. A null activity does nothing.
     */
    public static void actionStart(Activity context, int relId) {
        if (context != null) {
            Intent i = new Intent(context, CommentMainActivity.class);
            i.putExtra(INTENT_KEY_RELAID, relId);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
            context.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_main_activity);
        commentCallback = this;
        commentContext = this;
        //A、主题颜色
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));

        //A、标题栏
        mTopTitle = (TextView) findViewById(R.id.textviewtitle);
        buttonleft = (Button) findViewById(R.id.buttonleft);
        buttonleft.setVisibility(View.VISIBLE);
        buttonleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopTitle.setText(R.string.title_comment_list);

        // A missing extra gives 0, which is then sent as the item id with every request.
        relaId = getIntent().getIntExtra(INTENT_KEY_RELAID, 0);

        headerView = findViewById(R.id.headerView);
        footerView = findViewById(R.id.footerView);

        // The list views are not built here. initHotView and initCommentView run from the first
        // callbacks, so the two requests below only start network calls, and their responses may
        // arrive in either order.
        commentScrollView = (RefreshLoadScrollView) findViewById(R.id.comment_scrollview);

        //评论列表
        CommentManager.getInstance().requestFirstNewCommentList(this, relaId, this);
        //热门列表
        CommentManager.getInstance().requestHotCommentList(this, relaId, this);
    }

    /**
     * Opens input for a new top-level comment. The null reply bean makes the commit path post a
     * comment rather than a reply.
     */
    public void InputCommentOnclick(View v) {
        inputComment(null, commentScrollView, null);
    }

    /**
     * Runs from the first hot-list callback because it needs hotCommentList to be set already. It
     * builds the adapter and wires item taps to reply input.
     */
    public void initHotView() {
        hotCommentListView = (ScrollListView) findViewById(R.id.hot_comment_list);
        hotCommentAdapter = new CommentAdapter(this, this, hotCommentList, this,
                new CustomTagHandler(CommentMainActivity.this, this), true);
        hotCommentListView.setAdapter(hotCommentAdapter);
        hotCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are shifted down by one before indexing, and position 0 or a null or
                // empty list returns without opening input. Example: tapping position 3 replies to
                // hotCommentList.get(2).
                if (hotCommentList == null || hotCommentList.size() == 0
                        || position - 1 < 0 || hotCommentList.size() < (position - 1)) {
                    return;
                }
                //hotCommentList
                ReplaysBean reply = new ReplaysBean(
                        CommentManager.getInstance().getCacheLoginInfo(commentContext),
                        hotCommentList.get(position - 1));

                // The reply bean pairs the cached current-user info with the tapped comment.
                inputComment(view, commentScrollView, reply);
            }
        });
    }

    /**
     * Runs on the first new-list callback and also attaches the pull listener, so refresh and
     * paging only work once a first page has arrived.
     */
    public void initCommentView() {
        newCommentListView = (ScrollListView) findViewById(R.id.new_comment_list);
        newCommentAdapter = new CommentAdapter(this, this, newCommentsList, this,
                new CustomTagHandler(CommentMainActivity.this, this), false);
        newCommentListView.setAdapter(newCommentAdapter);
        newCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same guard and one-position shift as the hot list. Example: position 1 maps to
                // newCommentsList.get(0).
                if (newCommentsList == null || newCommentsList.size() == 0
                        || position - 1 < 0 || newCommentsList.size() < (position - 1)) {
                    return;
                }
                //newCommentsList
                ReplaysBean reply = new ReplaysBean(
                        CommentManager.getInstance().getCacheLoginInfo(commentContext),
                        newCommentsList.get(position - 1));
                inputComment(view, commentScrollView, reply);
            }
        });
        // Pulling at the top reloads page one of the new comments and the hot list. Pulling at the
        // bottom asks for the next page, which CommentManager appends to the same list.
        commentScrollView.setPullScrollViewChangedListener(headerView, footerView,
                new RefreshLoadScrollView.PullScrollViewChangedListener() {
                    @Override
                    public void onScrolledToTop() {
                        CommentManager.getInstance().requestFirstNewCommentList(
                                commentContext, relaId, commentCallback);
                        CommentManager.getInstance().requestHotCommentList(commentContext,
                                relaId, commentCallback);
                    }

                    @Override
                    public void onScrolledToBottom() {
                        CommentManager.getInstance().requestNextNewCommentList(
                                commentContext, relaId,
                                commentCallback);
                    }
                });
    }

    /**
     * On commit, the user type picks the path. A type at or above AppConfig.commentLevel posts. Type 1
     * opens login only when it is below commentLevel. Any other lower type opens number binding.
     */
    public void inputComment(View parent, ScrollView parentScrollView,
                              final ReplaysBean replaysBean) {
        // ReplayAdapter shows the input and calls onCommitComment with the bean, which is null for
        // a top-level comment, and the typed text. For a reply only the bean is forwarded, and
        // requestReplay reads the text from its content field. Example: with commentLevel 2, type
        // 3 posts, type 1 opens login and type 0 opens number binding.
        ReplayAdapter.inputComment(this, parentScrollView,
                parent, replaysBean, new ReplayAdapter.InputCommentListener() {
                    @Override
                    public void onCommitComment(ReplaysBean mReplayInfo, String replayContent) {
                        super.onCommitComment(mReplayInfo, replayContent);
                        //A、登录
                        if (UserManager.getInstance().getUserType() >= AppConfig.commentLevel) {
                            if (mReplayInfo == null) {
                                CommentManager.getInstance().requestComment(
                                        commentContext, relaId, replayContent, commentCallback);
                            } else {
                                CommentManager.getInstance().requestReplay(
                                        commentContext, mReplayInfo, commentCallback);
                            }
                        }
                        //B、绑定
                        else if (UserManager.getInstance().getUserType() == 1) {
                            IntentLauncher.startLoginActivity(commentContext);
                        }
                        //C、新用户
                        else {
                            IntentLauncher.startBindNumActivity(commentContext);
                        }
                    }
                });
    }

    /**
     * Taps that carry no reply bean are ignored, so this path never opens a top-level comment
     * input.
     */
    @Override
    public void onInputClick(View view, ReplaysBean replaysBean) {
        if (replaysBean != null) {
            inputComment(view, commentScrollView, replaysBean);
        }
    }

    /**
     * Uses the same three-way split as commenting but checks praiseLevel. commentsBean is read
     * without a null check, so it must be present.
     */
    @Override
    public void onPraiseClick(View view, CommentContent.CommentsBean commentsBean) {
        //A、登录
        if (UserManager.getInstance().getUserType() >= AppConfig.praiseLevel) {
            CommentManager.getInstance().doPraise(commentContext, commentsBean.commentId, commentCallback);
        }
        //B、绑定
        else if (UserManager.getInstance().getUserType() == 1) {
            IntentLauncher.startLoginActivity(commentContext);
        }
        //C、新用户
        else {
            IntentLauncher.startBindNumActivity(commentContext);
        }
    }

    @Override
    public void onReplay_A(View view, ReplaysBean replaysBean) {
        i.a(getApplicationContext(), replaysBean.nickName);
    }

    @Override
    public void onReplay_B(View view, ReplaysBean replaysBean) {
        i.a(getApplicationContext(), replaysBean.beReplyNickName);
    }

    /**
     * Builds a new reply bean from the current user and the tapped reply, then opens input for it.
     */
    @Override
    public void onReplay_C(View view, ReplaysBean replaysBean) {
        ReplaysBean replysBean = new ReplaysBean(
                CommentManager.getInstance().getCacheLoginInfo(commentContext), replaysBean);
        inputComment(view, commentScrollView, replysBean);
    }

    @Override
    public void onReplay_M(View view, CommentsBean commentsBean) {
        // Opens the full reply thread for this comment on a separate screen.
        CommentReplayActivity.actionStart(this, commentsBean);
    }

    /**
     * 回调
     */
    @Override
    public void responseHotCommentListCallback(
            List<CommentContent.CommentsBean> hotCommentList) {
        // The first call builds the hot view, and later calls only refresh the existing adapter.
        this.hotCommentList = hotCommentList;
        if (hotCommentAdapter == null) {
            initHotView();
        } else {
            hotCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseNewCommentListCallback(
            List<CommentContent.CommentsBean> newCommentsList) {
        // Both pull indicators are removed on every new-list result, which ends either a refresh
        // or a page load.
        commentScrollView.removePageFooterView();
        commentScrollView.removePageHeaderView();

        this.newCommentsList = newCommentsList;
        if (newCommentAdapter == null) {
            initCommentView();
        } else {
            newCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reply lists are not shown on this screen. Only the message is passed to i.a.
     */
    @Override
    public void responseReplyListCallback(int total,
                                          List<ReplaysBean> replaysBeanList, String msg) {
        i.a(commentContext, msg);
    }

    /**
     * CommentManager.requestComment starts the new-list reload itself before calling this, so only
     * the message is handled here.
     */
    @Override
    public void requestCommentCallback(int relaId, int commentId, String message) {
        i.a(commentContext, message);
    }

    @Override
    public void requestReplayCallback(ReplaysBean replaysBean, String msg) {
        // Reloading from page one replaces any later pages already loaded, because the page
        // counter resets.
        i.a(commentContext, msg);
        //刷新评论列表
        CommentManager.getInstance().requestFirstNewCommentList(this, relaId, this);
        //刷新热门列表
        CommentManager.getInstance().requestHotCommentList(this, relaId, this);
    }

    /**
     * The lists are reloaded from page one instead of the praised item being updated in place.
     */
    @Override
    public void doPraiseCallback(int mode, int total, String msg) {
        i.a(commentContext, msg);

        //刷新评论列表
        CommentManager.getInstance().requestFirstNewCommentList(this, relaId, this);
        //刷新热门列表
        CommentManager.getInstance().requestHotCommentList(this, relaId, this);

    }
}
