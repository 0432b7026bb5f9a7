/*
 * Shared holder for comment state and the network calls behind the comment screens. Each request
 * first rebuilds the current-user info from AppPrefs and UserManager, sends it through
 * ApiRequests, and on return code "0000" updates the shared lists or AppConfig values and reports
 * through the given CommentCallback. Paging uses counters that the First methods reset to 1 and
 * the Next methods increment. A page 1 result replaces the cached list, and later pages append to
 * it. Other return codes pass returnDesc to i.a, and null responses are either logged or dropped.
 */
package com.belvenix.comment.activity;

import android.content.Context;
import android.os.Build;

import com.belvenix.api.ApiRequests;
import com.belvenix.comment.Content.AddReplayRespone;
import com.belvenix.comment.Content.CommentContent;
import com.belvenix.comment.Content.CommentPraiseRespone;
import com.belvenix.comment.Content.NewsDetialCommentResponse;
import com.belvenix.comment.callback.CommentCallback;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.entity.LoginStatusResponse;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.LogUtil;
import com.liuguangqiang.framework.a.i;

import java.util.ArrayList;
import java.util.List;

public class CommentManager {

    /**
     * Number of hot comments asked for in each hot-list request.
     */
    public final static int requestHotSize = 5;

    public final static int maxReplayShow = 3;

    private static CommentManager instance = null;
    /**
     * Captured once when the singleton is created. phoneModel joins the manufacturer and model
     * with a space and is sent as the device field.
     */
    private String carrier = Build.MANUFACTURER; // 制造厂商
    private String phoneModel = carrier + " " + Build.MODEL;
    /**
     * Set to 0 and never changed in this class, and sent as the site id with reply-list requests.
     */
    private int siteId = 0;

    /**
     * Replies asked for per comment in both the new-list and hot-list requests.
     */
    private static final int requestReplaySize = 3;

    /**
     * The page counters live on the singleton, so every screen shares them, and a Next call from
     * one screen advances the page for all of them.
     */
    public int replayPageSize = 20;
    public int replayListPage = 1;
    public int commentListPage = 1;

    /**
     * Created empty in the constructor and never replaced, so every callback receives the same
     * list objects.
     */
    private List<CommentContent.CommentsBean> newCommentList, hotCommentList;

    private List<CommentContent.ReplaysBean> commentReplayList;

    /**
     * Overwritten by each getCacheLoginInfo call. The request methods read it right after making
     * that call.
     */
    private CommentContent.UserBean loginUserInfo; //当前请求所需的用户信息

    public CommentManager() {
        if (newCommentList == null) {
            newCommentList = new ArrayList<>();
        }
        if (hotCommentList == null) {
            hotCommentList = new ArrayList<>();
        }
        if (commentReplayList == null) {
            commentReplayList = new ArrayList<>();
        }
    }

    /**
     * Lazily creates the shared instance on the first call and returns it afterwards.
     */
    public static CommentManager getInstance() {
        if (instance == null) {
            instance = new CommentManager();
        }
        return instance;
    }

    /**
     * Builds a fresh UserBean on each call and also stores it in loginUserInfo. location is always
     * an empty string.
     */
    public CommentContent.UserBean getCacheLoginInfo(Context context) {
        loginUserInfo = new CommentContent.UserBean();
        loginUserInfo.avatar = AppPrefs.getUserHead(context);
        loginUserInfo.nickName = UserManager.getInstance().getInterfaceUserName();
        loginUserInfo.uId = UserManager.getInstance().getInterfaceUid();
        loginUserInfo.devices = phoneModel;
        loginUserInfo.location = "";
        return loginUserInfo;
    }

    /**
     * Posts a top-level comment with the cached user fields. On success, a nonzero commentCount
     * updates AppConfig.commentCount, page one of the new list is requested again, and then the
     * callback receives the new comment id and the description.
     */
    public void requestComment(final Context context, final int relId, final String postCommentValue,
                               final CommentCallback callback) {
        getCacheLoginInfo(context);

        ApiRequests.addComment(context, loginUserInfo.avatar, postCommentValue, loginUserInfo.devices,
                0, loginUserInfo.location, loginUserInfo.nickName, relId, 1,
                loginUserInfo.uId,
                new JsonCallback<NewsDetialCommentResponse>() {
                    /**
                     * @param result 提交评论
                     */
                    @Override
                    protected void onSuccess(boolean isMock, NewsDetialCommentResponse result, int
                            httpCode,
                                             String msg, String errorCode, Object extObject) {

                        // returnDesc must also be present, because it is shown on failure and
                        // passed to the callback on success.
                        if (result != null && result.returnCode != null && result.returnDesc != null) {
                            if (result.returnCode.equals("0000")) {
                                if (result.returnData != null) {
                                    // A count of 0 leaves the previous AppConfig value in place.
                                    // Example: a commentCount of 12 is stored as the string "12".
                                    if(result.returnData.commentCount != 0) {
                                        AppConfig.commentCount = result.returnData.commentCount + "";
                                    }
                                    // This only starts the list reload. Its result arrives later
                                    // through responseNewCommentListCallback, usually after
                                    // requestCommentCallback has run.
                                    requestFirstNewCommentList(context, relId, callback);
                                    //评论成功，通知
                                    callback.requestCommentCallback(relId, result.returnData.commentId,
                                            result.returnDesc);
                                }
                            } else {
                                i.a(context, result.returnDesc);
                            }
                        } else {
                            LogUtil.logError(LogUtil.getCallerInfo(), LogUtil.getCallerMethodName()
                                    + "result===null");
                        }
                    }
                });
    }

    /**
     * Sends the reply using the author, target and text fields of the bean itself, and only the
     * uid comes from the freshly cached user. On success the server's reply id is written back
     * into the same bean before it goes to the callback.
     */
    public void requestReplay(final Context context, CommentContent.ReplaysBean replaysBean,
                              final CommentCallback callback) {
        getCacheLoginInfo(context);

        ApiRequests.addReply(context, replaysBean.avatar , replaysBean.beReplyAvatar,
                replaysBean.beReplyNickName , replaysBean.beReplyUid ,
                replaysBean.commentId ,
                replaysBean.content , replaysBean.devices,  replaysBean.location, replaysBean.nickName,
                loginUserInfo.uId,
                new JsonCallback<AddReplayRespone>() {

                    @Override
                    protected void onSuccess(boolean isMock, AddReplayRespone result, int httpCode,
                                             String msg, String errorCode, Object extObject) {

                        // Unlike requestComment, this does not require returnDesc, so the callback
                        // may receive a null message.
                        if (result != null && result.returnCode != null) {
                            if (result.returnCode.equals("0000")) {
                                if (result.returnData != null) {
                                    replaysBean.replayId = result.returnData.replyId;

                                    callback.requestReplayCallback(replaysBean, result.returnDesc);
                                }
                            } else {
                                i.a(context, result.returnDesc);
                            }
                        } else {
                            LogUtil.logError(LogUtil.getCallerInfo(), LogUtil.getCallerMethodName()
                                    + "result===null");
                        }
                    }
                });
    }

    /**
     * Resets to page 1, so the result replaces the cached list instead of being appended.
     */
    public void requestFirstNewCommentList(final Context context, final int relId,
                                           final CommentCallback callback) {
        commentListPage = 1;
        requestNewCommentList(context, relId, callback);
    }

    /**
     * The counter advances before the request is sent and stays advanced whatever the response is.
     */
    public void requestNextNewCommentList(final Context context, final int relId,
                                          final CommentCallback callback) {
        commentListPage++;
        requestNewCommentList(context, relId, callback);
    }

    /**
     * 最新评论, 分页
     */
    private void requestNewCommentList(final Context context, final int relId,
                                       final CommentCallback callback) {
        getCacheLoginInfo(context);

        // Sends the current page, the item id and the replies per comment, then a constant 1 and
        // the user id.
        ApiRequests.getCommentList(context, commentListPage, relId, requestReplaySize, 1,
                loginUserInfo.uId,
                new JsonCallback<CommentContent.NewCommentResponse>() {
                    @Override
                    protected void onSuccess(boolean isMock, CommentContent.NewCommentResponse result, int httpCode,
                                             String msg, String errorCode, Object extObject) {
                        // If any of these four fields is missing, the response is dropped without
                        // a callback.
                        if (result != null && result.returnData != null && result.returnCode != null
                                && result.returnDesc != null) {
                            // A missing or empty comments list also produces no callback, so the
                            // screen keeps its current list.
                            if (result.returnData.comments == null || result.returnData.comments
                                    .size() < 1) {
                            } else if (result.returnCode.equals("0000")) {
                                // total is a String. A value other than "0" is copied into
                                // AppConfig.commentCount.
                                if(!result.returnData.total.equals("0")) {
                                    AppConfig.commentCount = result.returnData.total;
                                }
                                // Page 1 clears the list first, so a refresh replaces it and later
                                // pages append. Example: if pages 1 and 2 each return 10 comments,
                                // the list holds 20, and a later refresh that returns 10 leaves
                                // 10.
                                if (commentListPage == 1) {
                                    newCommentList.clear();
                                }
                                newCommentList.addAll(result.returnData.comments);
                                // Passes the manager's own list, which is the same instance on
                                // every call.
                                callback.responseNewCommentListCallback(newCommentList);
                            }
                        }
                    }
                });
    }

    /**
     * Uses the same paging scheme as the new-comment list but with replayListPage and its own
     * cached list.
     */
    public void requestFirstReplyList(final Context context, final int relId,
                                      final CommentCallback callback) {
        replayListPage = 1;
        requestReplyList(context, relId, callback);
    }

    public void requestNextReplyList(final Context context, final int relId,
                                     final CommentCallback callback) {
        replayListPage++;
        requestReplyList(context, relId, callback);
    }

    /**
     * 回复列表, 分页
     */
    private void requestReplyList(final Context context, final int relId,
                                  final CommentCallback callback) {
        getCacheLoginInfo(context);

        // Sends the id, user id, page, siteId and replayPageSize, which is 20 unless a caller
        // changes the public field.
        ApiRequests.getCommentReplyList(context, relId, loginUserInfo.uId, replayListPage, siteId,
                replayPageSize,
                new JsonCallback<CommentContent.CommentReplayResponse>() {
                    @Override
                    protected void onSuccess(boolean isMock, CommentContent.CommentReplayResponse result, int httpCode,
                                             String msg, String errorCode, Object extObject) {
                        // A missing or empty replys list drops the response before the return code
                        // is checked, so no message is shown for it.
                        if (result != null && result.returnData != null && result.returnCode != null
                                && result.returnData.replys != null
                                && result.returnData.replys.size() >= 1) {
                            if (result.returnCode.equals("0000")) {
                                if (replayListPage == 1) {
                                    commentReplayList.clear();
                                }
                                commentReplayList.addAll(result.returnData.replys);

                                // total comes from the response, not from the size of the
                                // accumulated list.
                                callback.responseReplyListCallback(result.returnData.total,
                                        commentReplayList, result.returnDesc);
                            } else {
                                i.a(context, result.returnDesc);
                            }
                        }
                    }
                });
    }

    /**
     * This list is not paged. Each success replaces the whole hot list with the comments returned
     * for a request of requestHotSize.
     */
    public void requestHotCommentList(final Context context, int relId,
                                      final CommentCallback callback) {
        getCacheLoginInfo(context);

        ApiRequests.getHotCommentList(context, relId, requestHotSize, requestReplaySize, 1,
                loginUserInfo.uId,
                new JsonCallback<CommentContent.HotCommentResponse>() {
                    @Override
                    protected void onSuccess(boolean isMock, CommentContent.HotCommentResponse result, int httpCode,
                                             String msg, String errorCode, Object extObject) {
                        if (result != null && result.returnData != null && result.returnCode != null
                                && result.returnDesc != null) {
                            if (result.returnData.comments == null || result.returnData.comments
                                    .size() < 1) {
                            } else if (result.returnCode.equals("0000")) {
                                // Cleared before adding, so repeated refreshes do not pile up
                                // duplicate entries.
                                hotCommentList.clear();
                                hotCommentList.addAll(result.returnData.comments);

                                callback.responseHotCommentListCallback(hotCommentList);
                            }
                        }
                    }
                });
    }

    /**
     * 赞
     */
    public void doPraise(Context context, int commentId, final CommentCallback callback) {
        // Sends the comment id, the cached avatar and nickname, a constant 3 and the uid. On
        // success the response's flag and total go to the callback as mode and total.
        getCacheLoginInfo(context);
        // Final copy so the anonymous callback can use the context.
        final Context mcontext = context;
        ApiRequests.doPraise(context, commentId, loginUserInfo.avatar,
                loginUserInfo.nickName, 3
                , loginUserInfo.uId, new JsonCallback<CommentPraiseRespone>() {
                    @Override
                    protected void onSuccess(boolean isMock, CommentPraiseRespone result, int httpCode,
                                             String msg, String errorCode, Object extObject) {
                        // A "0000" response without returnData produces neither a callback nor a
                        // message.
                        if (result != null && result.returnCode != null) {
                            if (result.returnCode.equals("0000")) {
                                if (result.returnData != null) {
                                    callback.doPraiseCallback(result.returnData.flag,
                                            result.returnData.total, result.returnDesc);
                                }

                            } else {
                                i.a(mcontext, result.returnDesc);
                            }
                        }
                    }
                });
    }

    /**
     * Thresholds change only on "0000" with info present, otherwise the previous AppConfig values
     * stay. In CommentMainActivity, commentLevel gates commenting and replying, and praiseLevel gates
     * praise.
     */
    public void getLoginStatus(Context context) {
        ApiRequests.getAppConfig(context, new JsonCallback<LoginStatusResponse>() {
            @Override
            protected void onSuccess(boolean isMock, LoginStatusResponse result, int httpCode,
                                     String msg, String errorCode, Object extObject) {
                // All three settings change together or not at all. pageSizeDefault comes from the
                // traderecord field of the same info object.
                if (result != null && result.returnCode != null
                        && result.returnCode.equals("0000")
                        && result.returnData != null && result.returnData.info != null) {
                    AppConfig.commentLevel = result.returnData.info.comment;
                    AppConfig.pageSizeDefault = result.returnData.info.traderecord;
                    AppConfig.praiseLevel = result.returnData.info.praise;
                }
            }
        });
    }
}
