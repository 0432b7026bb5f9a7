/*
 * Turns each app action into one HTTP request: it picks a fixed endpoint, builds the parameters
 * and hands both to HttpHelper together with the caller's typed callback. Parameters reach the
 * server in one of three shapes: appended to the URL by a RequestUrls helper, collected into a
 * form map, or encoded by RequestUrls and wrapped as the single q field by buildQuery. Content and
 * comment calls read the current interface token from the UserManager singleton when they run,
 * while most auth calls take ids and tokens as arguments. Every method is static and void, passes
 * the context's string form and a CacheMode along, and returns results only through its callback.
 */
package com.belvenix.api;

import android.content.Context;

import com.belvenix.comment.Content.AddReplayRespone;
import com.belvenix.comment.Content.CommentContent;
import com.belvenix.comment.Content.CommentPraiseRespone;
import com.belvenix.comment.Content.NewsDetialCommentResponse;
import com.belvenix.http.HttpHelper;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.http.callback.ResponseCallback;
import com.belvenix.report.entity.ReportBean;
import com.belvenix.report.entity.ReportCommonResponse;
import com.belvenix.report.entity.ReportDetialResponse;
import com.belvenix.report.entity.ReportListResponse;
import com.belvenix.report.entity.UpdateVideoResponse;
import com.belvenix.response.AddressResponse;
import com.belvenix.response.DeleteAddressResponse;
import com.belvenix.response.LiveResponse;
import com.belvenix.response.SaveAddressResponse;
import com.belvenix.response.SignResponse;
import com.belvenix.response.TvTitleResponse;
import com.belvenix.response.UserInfoResponse;
import com.belvenix.response.base.BaseMsgRespone;
import com.belvenix.response.entity.AttentionResponse;
import com.belvenix.response.entity.FeedBackBean;
import com.belvenix.response.entity.FeedBackRespone;
import com.belvenix.response.entity.FollowsResponse;
import com.belvenix.response.entity.ImageListBean;
import com.belvenix.response.entity.LoginStatusResponse;
import com.belvenix.response.entity.NewsDataResponse;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.user.entity.RefreshTokenResponse;
import com.belvenix.user.entity.RegisterDeviceResponse;
import com.belvenix.user.entity.UploadAvatarResponse;
import com.belvenix.user.entity.UserInfoRespone_new;
import com.belvenix.user.entity.UserInfoRespone_old;
import com.belvenix.user.entity.UserLoginRespone;
import com.belvenix.user.entity.UserMsgRespone;
import com.belvenix.util.RequestUrls;
import com.google.gson.Gson;
import com.http.request.cache.CacheMode;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static request methods. Each call builds its own parameter map, so no
 * mutable state is shared between requests here.
 */
@NBSInstrumented
public class ApiRequests {

    // Wraps an encoded parameter string as the single "q" form field.
    public static Map<String, String> buildQuery(String param) {
        // A new map is made on every call, so requests never share a parameter map. For input
        // "abc" the result holds exactly one entry, q=abc.
        Map<String, String> query = new HashMap<String, String>();
        query.put("q", param);
        return query;
    }

    /**
     * Credentials, app id, secret and sign all travel in the query string built by
     * changePasswordParams. This post overload takes no form map. The sign is used as given;
     * nothing here computes or checks it.
     */
    public static void changePassword(Context context, String uid, String oldpwd, String newpwd,
                                      String appId, String appSecret, String sign,
                                      JsonCallback<UserMsgRespone> callback) {
        HttpHelper.post(
                "https://auth.media-platform.example:8800/SOAM/oauth/user/changepassword?" + RequestUrls.changePasswordParams(uid, oldpwd, newpwd, appId, appSecret, sign),
                context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Posts to the same URL as saveAddress and deleteAddress, so the three differ only in the q
     * payload that RequestUrls encodes. This is the only one of the three sent with
     * FIRST_CACHE_THEN_REQUEST rather than NO_CACHE.
     */
    public static void getAddress(Context context, String uid, String key,
                                  JsonCallback<AddressResponse> callback) {
        HttpHelper.post("http://shake.tv-portal.example/plugin.php?id=cutv_shake:api_auction_mail_addr",
                buildQuery(RequestUrls.getParams(uid, key)),
                context.toString(), CacheMode.FIRST_CACHE_THEN_REQUEST, callback);
    }

    /**
     * The id is a String sent through idParams with no user token, unlike getRevelationDetail,
     * which takes an int through numericIdParams.
     */
    public static void getArticleDetail(Context context, String id,
                                        JsonCallback<ImageListBean> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/article/getArticleDetail?" + RequestUrls.idParams(id), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Pages by a top value rather than a page number, in contrast to getHotCommentList. The
     * interface token is read at call time, so the request carries whatever token UserManager
     * holds at that moment.
     */
    public static void getCommentList(Context context, int tentantId, int catalogId,
                                      int top, int pagesize, String from,
                                      JsonCallback<CommentContent.NewCommentResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/comment/list?" + RequestUrls.replayListParams(tentantId, catalogId,
                top, pagesize, from, UserManager.getInstance().getInterfaceToken()),
                context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * The replies are keyed by a String commentId and a typeId, which commentListParams combines
     * with the current interface token.
     */
    public static void getCommentReplyList(Context context, int tentantId, String commentId,
                                           int top, int pagesize, int typeId,
                                           JsonCallback<CommentContent.CommentReplayResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/comment/replyList?" + RequestUrls.commentListParams(
                tentantId, commentId, top, pagesize, typeId,UserManager.getInstance().getInterfaceToken()),
                context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Pages by pageNo where getCommentList uses top. The from argument and the token are passed
     * through to hotCommentParams unchanged.
     */
    public static void getHotCommentList(Context context, int tentantId, int catalogId,
                                         int pageNo, int pagesize, String from,
                                         JsonCallback<CommentContent.HotCommentResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/comment/listHot?" + RequestUrls.hotCommentParams(
                tentantId, catalogId, pageNo, pagesize, from, UserManager.getInstance().getInterfaceToken()),
                context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Uses the same endpoint as getArticleListByCatalog, but it sends catalog and paging values
     * through bannerParams and asks for FIRST_CACHE_THEN_REQUEST.
     */
    public static void getArticleList(Context context, int catalogId, int pageNo, int pageSize,
                                      JsonCallback<NewsDataResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/article/getArticleList?" + RequestUrls.bannerParams(catalogId, pageNo, pageSize),
                context.toString(), CacheMode.FIRST_CACHE_THEN_REQUEST, callback);
    }

    /**
     * Takes nothing but the callback, because the whole URL, query included, is a constant.
     */
    public static void getLiveList(Context context, JsonCallback<LiveResponse> callback) {
        HttpHelper.get("http://live.tv-portal.example:8080/api/getlivelist.php?v=2", context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Hits the getArticleList endpoint with tenant and keyword from searchParams instead of
     * catalog paging, and always uses NO_CACHE.
     */
    public static void getArticleListByCatalog(Context context, int tenantId, String keyword,
                                               JsonCallback<NewsDataResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/article/getArticleList?" + RequestUrls.searchParams(tenantId, keyword), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * The tenant id is a String here, whereas most other calls take it as an int. The catalog list
     * is requested with FIRST_CACHE_THEN_REQUEST.
     */
    public static void getTitleList(Context context, String tenantId,
                                    JsonCallback<TvTitleResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/catalog/getCatalogList?" + RequestUrls.categoryParams(tenantId), context.toString(),
                CacheMode.FIRST_CACHE_THEN_REQUEST, callback);
    }

    /**
     * Sends only what baseParams supplies. The config reply is parsed into LoginStatusResponse, so
     * that type must match the config JSON.
     */
    public static void getAppConfig(Context context, JsonCallback<LoginStatusResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/appConfig/getConfig?" + RequestUrls.baseParams(), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Passes both a String typeId and an int type, plus an explicit userId alongside the current
     * interface token. This is a GET even though it records an action.
     */
    public static void doPraise(Context context, int tenantId, String id, String typeId,
                                int type, String userId,
                                JsonCallback<CommentPraiseRespone> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/praise/doPraise?" + RequestUrls.relaUserParams(
                tenantId, id, typeId, type, userId, UserManager.getInstance().getInterfaceToken()),
                context.toString(), CacheMode.NO_CACHE, callback);

    }

    /**
     * All nine trade fields, including the double amount, are formatted into the query by
     * tradeRecordParams, and the token is added last. Nothing goes in a request body.
     */
    public static void addTradeRecord(Context context, int type, String orderId, String title,
                                      double amount, int count, String payType, String status,
                                      String remark, String extra,
                                      JsonCallback<BaseMsgRespone> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/traderecords/add?" + RequestUrls.tradeRecordParams(
                type, orderId, title, amount, count, payType, status, remark, extra,
                UserManager.getInstance().getInterfaceToken()),
                context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Longitude comes before latitude in both the signature and the call to userLocationParams, so
     * swapping arguments at a call site silently moves the point.
     */
    public static void addUserLocation(Context context, String province, String city, String district,
                                       String address, double longitude, double latitude,
                                       JsonCallback<BaseMsgRespone> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/user/addUserLocation?" + RequestUrls.userLocationParams(
                province, city, district, address, longitude, latitude,
                UserManager.getInstance().getInterfaceToken()),
                context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * This POST sends no form map; every field, including the reply text, is placed in the query
     * string by replyParams.
     */
    public static void addReply(Context context, String commentId, String content, String nickname,
                                String avatar, int tenantId, String replyUserId, String replyNickname,
                                String articleId, String title, String from,
                                JsonCallback<AddReplayRespone> callback) {
        HttpHelper.post("https://api.media-platform.example:8443/api/com/comment/addReply?" + RequestUrls.replyParams(commentId, content,
                nickname, avatar, tenantId, replyUserId, replyNickname, articleId, title, from,
                UserManager.getInstance().getInterfaceToken()), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * A GET whose query, built by publishCommentParams, carries the comment content, nickname,
     * avatar and the current token.
     */
    public static void addComment(Context context, String content, String nickname, String avatar,
                                  int tenantId, String articleId, String title, int typeId,
                                  int catalogId, String from, JsonCallback<NewsDetialCommentResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/comment/add?" + RequestUrls.publishCommentParams(content, nickname,
                avatar, tenantId, articleId, title, typeId, catalogId, from, UserManager.getInstance().getInterfaceToken()), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Sends form fields rather than query parameters. appId comes from AppConfig, while uid and
     * refresh_token come from the caller.
     */
    public static void refreshToken(Context context, String uid, String refreshToken, JsonCallback<RefreshTokenResponse> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", AppConfig.appId);
        hashMap.put("uid", uid);
        hashMap.put("refresh_token", refreshToken);
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/auth/v1/refreshToken?", hashMap, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Takes the app id as an argument instead of reading AppConfig.appId, so callers must pass the
     * id themselves.
     */
    public static void resetPassword(Context context, String uid, String pwd, String key,
                                     String appID,
                                     JsonCallback<UserMsgRespone> callback) {
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/resetpassword?" + RequestUrls.resetPasswordParams(uid, pwd, key, appID),
                context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Maps the arguments to the server's field names: appKey becomes authType, id becomes uid, and
     * username fills both name and nickName. For example, appKey "K" with username "Ann" yields
     * authType=K, name=Ann and nickName=Ann.
     */
    public static void loginByThirdParty(Context context, String appKey, String imei,
                                         String deviceType, String OSNum, String id,
                                         String username, String image,
                                         JsonCallback<UserLoginRespone> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", AppConfig.appId);
        hashMap.put("authType", appKey);
        hashMap.put("imei", imei);
        hashMap.put("uid", id);
        hashMap.put("name", username);
        hashMap.put("nickName", username);
        hashMap.put("profileImageUrl", image);
        hashMap.put("deviceType", deviceType);
        hashMap.put("OSNum", OSNum);
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/auth/v1/authorize?", hashMap, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Posts to the same authorize URL as loginByThirdParty. The request carries mobile and
     * mobileCode in place of uid, name and profile image, with appKey again sent as authType.
     */
    public static void loginByMobile(Context context, String imei, String deviceType, String OSNum,
                                     String appKey, String phoneNum,
                                     String phoneCode, JsonCallback<UserLoginRespone> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", AppConfig.appId);
        hashMap.put("authType", appKey);
        hashMap.put("imei", imei);
        hashMap.put("mobile", phoneNum);
        hashMap.put("mobileCode", phoneCode);
        hashMap.put("deviceType", deviceType);
        hashMap.put("OSNum", OSNum);
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/auth/v1/authorize?", hashMap, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * The access token is a caller argument here, unlike uploadAvatar, which reads it from
     * UserManager. Every profile field is sent as a String, sex included.
     */
    public static void modifyUserInfo(Context context, String imei, String uid, String accessToken, String userName,
                                      String nickName, String sex, String city, String address, String image,
                                      JsonCallback<UserMsgRespone> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", AppConfig.appId);
        hashMap.put("imei", imei);
        hashMap.put("uid", uid);
        hashMap.put("access_token", accessToken);
        hashMap.put("name", userName);
        hashMap.put("nickName", nickName);
        hashMap.put("sex", sex);
        hashMap.put("city", city);
        hashMap.put("address", address);
        hashMap.put("profileImageUrl", image);
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/modifyUserInfo?", hashMap, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * The int isdefault and id values are handed to addressParams and end up inside the single q
     * field, on the same endpoint as getAddress, with NO_CACHE.
     */
    public static void saveAddress(Context context, String address,
                                   String username, String mobile, String province, String city,
                                   String region, String streetCode,
                                   int isdefault, int id,
                                   String openid, JsonCallback<SaveAddressResponse> callback) {
        HttpHelper.post("http://shake.tv-portal.example/plugin.php?id=cutv_shake:api_auction_mail_addr",
                buildQuery(RequestUrls.addressParams(address, username, mobile, province, city, region,
                        streetCode, isdefault, id, openid)), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Only the access token is sent, placed in the query by appTokenParams. No form map is
     * attached to this POST.
     */
    public static void getUserInfo(Context context, String accessToken, JsonCallback<UserInfoRespone_new> callback) {
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/getuserinfo?" + RequestUrls.appTokenParams(accessToken), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Builds its query with loginParams from uid and password alone; no app id or token is added
     * here.
     */
    public static void setPassword(Context context, String uid, String pwd, JsonCallback<UserMsgRespone> callback) {
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/setPasswordByUid?" + RequestUrls.loginParams(uid, pwd), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * verifyParams receives the caller's appId, uid, access_token, appKey and name, and the result
     * becomes the whole query of this POST.
     */
    public static void bindAccount(Context context, String appId, String uid, String access_token,
                                   String appKey, String name, JsonCallback<UserMsgRespone> callback) {
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/bindAccount?" + RequestUrls.verifyParams(appId, uid, access_token, appKey, name), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * The SMS type string is passed through unchanged. The caller supplies the app id rather than
     * this method reading AppConfig.
     */
    public static void sendMessage(Context context, String appId, String phone, String smsType,
                                   JsonCallback<UserMsgRespone> callback) {
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/sendMessage?" + RequestUrls.smsParams(appId, phone, smsType), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Same shake endpoint as getAddress and saveAddress; only the q payload from deleteParams
     * tells this request apart.
     */
    public static void deleteAddress(Context context, String id, String openid,
                                     String eventname, JsonCallback<DeleteAddressResponse> callback) {
        HttpHelper.post("http://shake.tv-portal.example/plugin.php?id=cutv_shake:api_auction_mail_addr",
                buildQuery(RequestUrls.deleteParams(id, openid, eventname)), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * catalogId and TenantID are fixed literals here. The request posts to /api/revelation/add, a
     * different path from addReport's /api/com/revelation/add. The resource list is turned into
     * JSON text through Gson so that it fits a String-valued form field.
     */
    public static void addFeedBack(Context context, FeedBackBean addRevelationDto,
                                   JsonCallback<FeedBackRespone> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("catalogId", "7284");
        params.put("TenantID", "ysz");
        params.put("title", addRevelationDto.title);
        params.put("description", addRevelationDto.description);
        params.put("phone", addRevelationDto.phone);
        params.put("resourceList", NBSGsonInstrumentation.toJson(new Gson(), addRevelationDto.resourceList));
        params.put("usertoken", UserManager.getInstance().getInterfaceToken());
        HttpHelper.post("https://api.media-platform.example:8443/api/revelation/add?",params, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Uses a separate host from the other auth calls, sending the app token as query parameters
     * from accessTokenParams.
     */
    public static void getOldUserToken(Context context, String appToken, JsonCallback<UserInfoRespone_old> callback) {
        HttpHelper.post("https://openapi.tv-portal.example/ucenter/v1/portal/tokens?" + RequestUrls.accessTokenParams(appToken), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Username and password are encoded together by dspdParams and sent as the single q form
     * field.
     */
    public static void getUserInfoByShake(Context context, String username, String password, JsonCallback<UserInfoResponse> callback) {
        HttpHelper.post("http://shake.tv-portal.example/plugin.php?id=cutv_shake:user_info", buildQuery(RequestUrls.dspdParams(username, password)), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * uid and key are encoded by signInParams into the q field. The request is never cached.
     */
    public static void signIn(Context context, String uid, String key, JsonCallback<SignResponse> callback) {
        HttpHelper.post("http://shake.tv-portal.example/plugin.php?id=cutv_shake:api_get_sign_in", buildQuery(RequestUrls.signInParams(uid, key)), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Form fields only; note the key is spelled deviceID here, and the URL has no trailing
     * question mark, unlike most other auth calls.
     */
    public static void registerDevice(Context context, String deviceId, String OSNum, String deviceType,
                                      JsonCallback<RegisterDeviceResponse> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", AppConfig.appId);
        hashMap.put("deviceID", deviceId);
        hashMap.put("OSNum", OSNum);
        hashMap.put("deviceType", deviceType);
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/deviceAdd", hashMap, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Reads the access token from UserManager at call time and sends it as access_token together
     * with the pic string and AppConfig.appId.
     */
    public static void uploadAvatar(Context context, String pic, JsonCallback<UploadAvatarResponse> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", AppConfig.appId);
        hashMap.put("access_token", UserManager.getInstance().getInterfaceToken());
        hashMap.put("pic", pic);
        HttpHelper.post("https://auth.media-platform.example:8800/SOAM/oauth/user/modifyPic", hashMap, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Requests the same endpoint with the same parameters as getFollowsList; the two differ only
     * in the response type the callback parses into.
     */
    public static void getAttentionList(Context context, int typeId, JsonCallback<AttentionResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/follow/myFollows?" + RequestUrls.typeTokenParams(typeId), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Identical request to getAttentionList, parsed into FollowsResponse instead.
     */
    public static void getFollowsList(Context context, int typeId, JsonCallback<FollowsResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/follow/myFollows?" + RequestUrls.typeTokenParams(typeId), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Uses FIRST_CACHE_THEN_REQUEST with pageSize and keyword from pageKeywordParams. No user
     * token is added.
     */
    public static void getRevelationList(Context context, int pageSize, String keyword,
                                         JsonCallback<ReportListResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/revelation/getRevelationList?" + RequestUrls.pageKeywordParams(pageSize, keyword), context.toString(), CacheMode.FIRST_CACHE_THEN_REQUEST, callback);
    }

    /**
     * userPageParams builds the query from pageSize alone, and the call always uses NO_CACHE.
     */
    public static void getMyRevelationList(Context context, int pageSize,
                                           JsonCallback<ReportListResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/revelation/getMyRevelationList?" + RequestUrls.userPageParams(pageSize), context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Uses the GET overload that takes a parameter map, so tenantId is supplied as a map entry
     * instead of being concatenated into the URL.
     */
    public static void getRevelationSelectList(Context context, JsonCallback<ReportCommonResponse> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tenantId", "ysz");
        HttpHelper.get("https://api.media-platform.example:8443/api/com/revelation/getRevelationSelectList?",hashMap, context.toString(),CacheMode.FIRST_CACHE_THEN_REQUEST, callback);
    }

    /**
     * Every file in the list goes under the single part name file, with TenantID as the only text
     * field. The null argument fills the upload slot between the text map and the file map.
     */
    public static void uploadPicture(Context context, List<File> file, JsonCallback<UpdatePicResponse> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("TenantID", "ysz");
        HashMap<String, List<File>> map = new HashMap<>();
        map.put("file", file);
        HttpHelper.upload("https://api.media-platform.example:8443/api/revelation/uploadImg?", hashMap, null, map, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Same multipart layout as uploadPicture, but its callback is a ResponseCallback rather than a
     * JsonCallback.
     */
    public static void uploadVideo(Context context, List<File> lp, ResponseCallback<UpdateVideoResponse> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("TenantID", "ysz");
        HashMap<String, List<File>> map = new HashMap<>();
        map.put("file", lp);
        // Host and port come from the vms.address system property, falling back to the built-in
        // default only when that property is unset.
        HttpHelper.upload("http://" + System.getProperty("vms.address", "203.0.113.160:60051") + "/vms/servlet/BlUploadServlet?", hashMap, null, map, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * Posts to the /api/com/revelation/add path with a raw Map, so values of any type can be
     * stored. TenantID is fixed, and the remaining fields are copied from the bean.
     */
    public static void addReport(Context context, ReportBean addRevelationDto, JsonCallback<BaseMsgRespone> callback) {
        Map params = new HashMap<String, String>();
        params.put("catalogId", addRevelationDto.catalogId);
        params.put("TenantID", "ysz");
        params.put("content", addRevelationDto.content);
        params.put("nickname", addRevelationDto.nickname);
        params.put("source", addRevelationDto.source);
        params.put("phone", addRevelationDto.phone);
        // Appending "" turns type and isPublic into strings, so for example type 2 is sent as "2".
        params.put("type", addRevelationDto.type + "");
        params.put("isPublic", addRevelationDto.isPublic + "");
        params.put("location", addRevelationDto.location);
        params.put("x", addRevelationDto.x);
        params.put("y", addRevelationDto.y);
        // The resource list is serialized to JSON text and sent as one field rather than as
        // repeated entries.
        params.put("resourceList", NBSGsonInstrumentation.toJson(new Gson(), addRevelationDto.resourceList));
        params.put("usertoken", UserManager.getInstance().getInterfaceToken());
        // The uid is read from UserManager at call time and made a string by concatenation,
        // matching the token read just above.
        params.put("uid", UserManager.getInstance().getInterfaceUid()+"");

        HttpHelper.post("https://api.media-platform.example:8443/api/com/revelation/add?", params, context.toString(), CacheMode.NO_CACHE, callback);
    }

    /**
     * The int id is formatted by numericIdParams, and detail pages use FIRST_CACHE_THEN_REQUEST.
     */
    public static void getRevelationDetail(Context context, int revelationId, JsonCallback<ReportDetialResponse> callback) {
        HttpHelper.get("https://api.media-platform.example:8443/api/com/revelation/getRevelationDetail?" + RequestUrls.numericIdParams(revelationId), context.toString(), CacheMode.FIRST_CACHE_THEN_REQUEST, callback);
    }

}
