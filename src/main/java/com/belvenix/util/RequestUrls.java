/*
 * Builds query strings, and two full page URLs, for server calls by joining fixed keys with caller
 * values. Most methods start with a fixed tenantId pair, while the login, SMS, verify and password
 * methods start with AppConfig.appId instead. Several methods read the current user's token or uid
 * from the UserManager singleton at call time. The address, sign-in and dspd builders hand the
 * whole assembled string to QueryEncoder.encode. Values that go through neither URLEncoder nor
 * QueryEncoder are inserted exactly as given.
 */
package com.belvenix.util;

import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;

import java.net.URLEncoder;

public class RequestUrls {
	public static String baseParams() {
		return "tenantId=ysz&appid=1";
	}

	/**
	 * The token is read when the string is built, so it reflects whoever is logged in at that
	 * moment.
	 */
	public static String typeTokenParams(int type) {
		return "tenantId=ysz&type=" + type + "&usertoken="
				+ UserManager.getInstance().getInterfaceToken();
	}

	/**
	 * imageSize is fixed at 3 here and in searchParams; only the catalog, page and banner values
	 * vary.
	 */
	public static String bannerParams(int catalogId, int page, int banner) {
		return "tenantId=ysz&banner=" + banner + "&catalogId=" + catalogId
				+ "&imageSize=3&page=" + page;
	}

	public static String replayListParams(int page, int relaId, int replaySize,
			int type, String uid, String usertoken) {
		return "tenantId=ysz&relaId=" + relaId + "&replaySize=" + replaySize
				+ "&page=" + page + "&type=" + type + "&uid=" + uid
				+ "&usertoken=" + usertoken;
	}

	public static String searchParams(int page, String keyWord) {
		return "tenantId=ysz&keyWord=" + keyWord + "&imageSize=3&page=" + page;
	}

	public static String commentListParams(int commentId, String uId, int page,
			int siteId, int pageSize, String usertoken) {
		return "tenantId=ysz&commentId=" + commentId + "&uId=" + uId + "&page="
				+ page + "&pageSize=" + pageSize + "&siteId=" + siteId
				+ "&usertoken=" + usertoken;
	}

	public static String tradeRecordParams(int relaId, String appid, String description, double money,
			int payStyle, String tradeAvatar, String tradeNickName,
			String outTradeNO, String mTradeUserId,String usertoken) {
		// Server keys differ from parameter names here: appid is sent as cashier and outTradeNO as
		// orderNO. money is appended with Java's double-to-string conversion, so 10 becomes "10.0"
		// and 0.5 becomes "0.5".
		return "tenantId=ysz&relaId=" + relaId + "&cashier=" + appid
				+ "&description=" + description + "&money=" + money
				+ "&payStyle=" + payStyle + "&tradeAvatar=" + tradeAvatar
				+ "&tradeNickName=" + tradeNickName + "&orderNO=" + outTradeNO
				+ "&tradeUserId=" + mTradeUserId + "&usertoken=" + usertoken;
	}

	public static String relaUserParams(int relaId, String avatar,
			String nickName, int type, String uid, String usertoken) {
		return "tenantId=ysz&relaId=" + relaId + "&avatar=" + avatar
				+ "&nickName=" + nickName + "&type=" + type + "&uid=" + uid
				+ "&usertoken=" + usertoken;
	}
	
	public static String categoryParams(String appCode){
		return "tenantId=ysz&isTree=0&types=2&appCode="+appCode;
	}

	/** 登录参数 */
	public static String loginParams(String stringMD5, String access_token) {
		// The password value is appended as passed; no hashing or encoding happens in this method.
		return "appId=" + AppConfig.appId + "&password=" + stringMD5 + "&access_token=" + access_token;
	}
	
	public static String smsParams(String imei, String mobile,String actionCode) {
		return "appId=" + AppConfig.appId + "&imei=" + imei + "&mobile=" + mobile + "&actionCode=" + actionCode;
	}
	
	public static String publishCommentParams(String avatar, String content,  String devices, int isAnonymous, String location, String nickName, int relaId, int cutv, String u_id,String usertoken){
		// The four assignments run in order. If one throws, the stack trace is printed, values
		// encoded before it stay encoded and the rest stay raw. location is never encoded here.
		try{
			content = URLEncoder.encode(content, "utf-8");
			nickName = URLEncoder.encode(nickName, "utf-8");
			avatar = URLEncoder.encode(avatar, "utf-8");
			devices = URLEncoder.encode(devices, "utf-8");
		}catch(Exception e){
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("tenantId=ysz");
		sb.append("&avatar=");sb.append(avatar);
		sb.append("&content=");sb.append(content);
		sb.append("&devices=");sb.append(devices);
		sb.append("&isAnonymous=");sb.append(isAnonymous);
		sb.append("&location=");sb.append(location);
		sb.append("&nickName=");sb.append(nickName);
		sb.append("&relaId=");sb.append(relaId);
		// The cutv argument is sent under the key type.
		sb.append("&type=");sb.append(cutv);
		sb.append("&uId=");sb.append(u_id);
		sb.append("&usertoken=");sb.append(usertoken);
		return sb.toString();
	}
	
	public static String shareUrl(String title,String description,String mUrl,String imgUrl){
		// Each value is encoded before appending, so a page address passed as mUrl or imgUrl stays
		// a single query value instead of splitting at its own ? and & characters.
		try{
			title = URLEncoder.encode(title,"utf-8");
			description = URLEncoder.encode(description,"utf-8");
			imgUrl = URLEncoder.encode(imgUrl,"utf-8");
			mUrl = URLEncoder.encode(mUrl,"utf-8");
		}catch(Exception e){
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("http://static.example/ynrb/share.html?");
		// mUrl is encoded after imgUrl but appended before it; the append order alone fixes the
		// parameter order.
		sb.append("&title=").append(title);
		sb.append("&description=").append(description);
		sb.append("&mUrl=").append(mUrl);
		sb.append("&imgUrl=").append(imgUrl);
		return sb.toString();
	}

	public static String userLocationParams(String appId, String deviceId,String opration, String uid, double x, double y,
			String usertoken) {
		try{
			// Only uid is encoded. The x and y coordinates go through double-to-string, so 102.7
			// stays "102.7" and 25 becomes "25.0".
			uid = URLEncoder.encode(uid, "utf-8");
		}catch(Exception e){
			e.printStackTrace();
		}
		// The key opration keeps the parameter's spelling, and deviceId is sent in lower case as
		// deviceid.
		return "tenantId=ysz&appId=" + appId + "&opration=" + opration 
				+ "&deviceid=" + deviceId + "&uid=" + uid
				+ "&x=" + x + "&y=" + y + "&usertoken=" + usertoken;
	}
	
	public static String replyParams(String avatar, String beReplyAvatar,String beReplyNickName, String beReplyUid, int commentId,String content, String devices, String location, String nickName,
			String uId, String usertoken) {
		// Here content, devices and location are encoded, while avatar, nickName and the beReply
		// values are appended as given.
		try{
			content = URLEncoder.encode(content, "utf-8");
			devices = URLEncoder.encode(devices, "utf-8");
			location = URLEncoder.encode(location, "utf-8");
		}catch(Exception e){
			e.printStackTrace();
		}
		StringBuilder sb =  new StringBuilder();
		sb.append("tenantId=ysz");
		sb.append("&avatar=");sb.append(avatar);
		sb.append("&beReplyAvatar=");sb.append(beReplyAvatar);
		sb.append("&beReplyNickName=");sb.append(beReplyNickName);
		sb.append("&beReplyUid=");sb.append(beReplyUid);
		sb.append("&commentId=");sb.append(commentId);
		sb.append("&content=");sb.append(content);
		sb.append("&devices=");sb.append(devices);
		sb.append("&location=");sb.append(location);
		sb.append("&nickName=");sb.append(nickName);
		sb.append("&uId=");sb.append(uId);
		sb.append("&usertoken=");sb.append(usertoken);
		return sb.toString();
	}

	/** 验证手机号 */
	public static String verifyParams(String imei, String phone, String mobileCode, String access_token, String uid) {
		return "appId=" + AppConfig.appId + "&imei=" + imei + "&mobile=" + phone
				+ "&mobileCode=" + mobileCode + "&access_token=" + access_token + "&uid=" + uid;
	}

	/** 修改密码 */
	public static String changePasswordParams(String imei, String uid, String access_token,
										String mMobile, String newpassword, String oldpassword) {
		return "appId=" + AppConfig.appId + "&imei=" + imei + "&uid=" + uid
				+ "&access_token=" + access_token
				+ "&mobile=" + mMobile + "&newPassword=" + newpassword + "&oldPassword=" + oldpassword;
	}

	/** 新增、修改收货地址
	 * <br>source: 固定传 yaoyiyao
	 * <br>op: 操作符 add:添加 update:修改（mid 不为空时）
	 * <br>time_str:调用接口时的时间 格式 YYYYMMDDHHMMSSsss
	 * */
	public static String addressParams(String mUid, String mid, String zone, String street,
										String name, String phone, String postcode, int prov,
										int city, String time_str) {
		// The op is chosen only by whether mid is null. A non-null mid gives op=update with a mid
		// pair, for example mid "12" yields "...op=update&mid=12&zone=...". A null mid gives
		// op=add with no mid pair. An empty string still counts as non-null and picks update.
		return QueryEncoder.encode(mid != null ?
				"uid=" + mUid + "&source=yaoyiyao&op=update" + "&mid=" + mid + "&zone=" + zone + "&street=" + street + "&name=" + name + "&phone=" + phone + "&postcode=" + postcode + "&pid=" + prov + "&cid=" + city + "&time_str=" + time_str :
				"uid=" + mUid + "&source=yaoyiyao&op=add" + "&zone=" + zone + "&street=" + street + "&name=" + name + "&phone=" + phone + "&postcode=" + postcode + "&pid=" + prov + "&cid=" + city + "&time_str=" + time_str
		);
	}

	/** 删除收货地址
	 * uid: 用户ID
	 * source: 固定传 yaoyiyao
	 * op: 操作符 del:删除
	 * time_str:调用接口时的时间 格式 YYYYMMDDHHMMSSsss
	 * */
	public static String deleteParams(String mUid, String mid, String time_str) {
			// Follows the same uid, source and time_str pattern as addressParams with op=del.
			// time_str matches the yyyyMMddHHmmssSSS output of
			// TimestampFormatter.currentTimestamp.
			return QueryEncoder.encode( "uid=" + mUid + "&source=yaoyiyao&op=del" + "&mid=" + mid + "&time_str=" + time_str);
	}

	/** 获取收货地址
	 * uid: 用户ID
	 * source: 固定传 yaoyiyao
	 * op: 操作符 get:获取
	 * time_str:调用接口时的时间 格式 YYYYMMDDHHMMSSsss
	 * */
	public static String getParams(String mUid, String time_str) {
		return QueryEncoder.encode( "uid=" + mUid + "&source=yaoyiyao&op=get" + "&time_str=" + time_str);
	}
	/**
	 * 获取dspd
	 * uid: 用户uid
     * source: 固定传 yaoyiyao
     * cflag: 固定传 dspd
     * time_str: 时间戳， 格式，YYYYMMDDHHMMSSsss
	 * */
	public static String signInParams(String mUid, String time_str) {
		// Differs from dspdParams only by having no cflag pair.
		return QueryEncoder.encode("uid=" + mUid + "&source=yaoyiyao&time_str=" + time_str);
	}

	public static String dspdParams(String mUid, String time_str) {
		return QueryEncoder.encode( "uid=" + mUid + "&source=yaoyiyao&cflag=dspd" + "&time_str=" + time_str);
	}

	/** 根据页码和用户ID生成参数 */
	public static String userPageParams( int page) {
		// The uid comes from UserManager at call time rather than from a parameter.
		return "tenantId=ysz&page=" + page + "&uid=" + UserManager.getInstance().getInterfaceUid();
	}

	//	热门
	public static String hotCommentParams(int relaId, int hotSize, int replaySize, int type, String uId, String usertoken) {
		return "tenantId=ysz&relaId=" + relaId + "&hotSize=" + hotSize + "&replaySize=" + replaySize + "&type=" + type + "&uId=" + uId + "&usertoken=" + usertoken;
	}

	public static String gzSearchUrl(int type, String keyWord) {
		try{
			// Only keyWord is encoded. The usertoken appended below is read from UserManager when
			// the URL is built.
			keyWord = URLEncoder.encode(keyWord, "utf-8");
		}catch(Exception e){
			e.printStackTrace();
		}
		StringBuilder sb = new StringBuilder();
		sb.append("http://static.example/ysz/gz_index.html?");
		sb.append("tenantId=ysz");
		sb.append("&type="+type);
		sb.append("&keyword="+keyWord);
		sb.append("&usertoken="+UserManager.getInstance().getInterfaceToken());
		return sb.toString();
	}

	public static String idParams(String id) {
		return "tenantId=ysz&id=" + id;
	}

	public static String resetPasswordParams(String imei, String mobile, String password, String mobilecode) {
		return "appId=" + AppConfig.appId + "&imei=" + imei + "&mobile=" + mobile + "&newPassword=" + password
				+ "&mobileCode=" + mobilecode;
	}

	public static String numericIdParams(int id) {
		return "tenantId=ysz&id="+id;
	}

	public static String pageKeywordParams(int page, String keyWord) {
		// The key here is keyword in lower case, where searchParams sends keyWord, and the value
		// is not encoded.
		return "tenantId=ysz&page="+page+"&keyword="+keyWord;
	}

	public static String appTokenParams(String access_token) {
		return "appId=" + AppConfig.appId + "&access_token=" + access_token;
	}

	public static String usernameParams(String username, String time_str) {
		// Carries the same cflag=dspd as dspdParams but identifies the user by username instead of
		// uid.
		return QueryEncoder.encode("&source=yaoyiyao&cflag=dspd&username=" + username + "&time_str=" + time_str);
	}
	public static String accessTokenParams(String access_token) {
		// Builds the same appId and access_token pair as appTokenParams.
		return "appId=" + AppConfig.appId + "&access_token=" + access_token;
	}
}
