/*
 * Wraps the account-related HTTP requests and saves their results in AppPrefs and UserPrefs. These
 * cover login, third-party login, phone binding, passwords, SMS codes, profile, addresses,
 * sign-in, feedback and uploads. Each public request method makes one ApiRequests call with an
 * anonymous JsonCallback; many show a loading dialog on start and dismiss it on finish, and on
 * success they write response fields to preferences and pass results to every registered
 * UserCallback. Login state comes only from whether a non-empty access token is stored, and the
 * getInterface* methods switch between account and device credentials on it. init must run before
 * getInstance, and registerDevice supplies the device credentials used while logged out. A
 * successful login chains into getUserInfo and getCutvUserInfo, and the latter calls
 * getUserSignStatus when it gets a positive CUTV uid.
 */
package com.belvenix.user.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.belvenix.api.ApiRequests;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.response.AddressResponse;
import com.belvenix.response.DeleteAddressResponse;
import com.belvenix.response.SaveAddressResponse;
import com.belvenix.response.SignResponse;
import com.belvenix.response.UserInfoResponse;
import com.belvenix.response.entity.FeedBackBean;
import com.belvenix.response.entity.FeedBackRespone;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.user.callback.UserCallback;
import com.belvenix.user.entity.RefreshTokenResponse;
import com.belvenix.user.entity.RegisterDeviceResponse;
import com.belvenix.user.entity.UploadAvatarResponse;
import com.belvenix.user.entity.UserInfoRespone_new;
import com.belvenix.user.entity.UserInfoRespone_old;
import com.belvenix.user.entity.UserLoginRespone;
import com.belvenix.user.entity.UserMsgRespone;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.DeviceInfo;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.LoadingDialogHelper;
import com.belvenix.util.LoadingUtil;
import com.belvenix.util.LogUtil;
import com.belvenix.util.UserPrefs;
import com.google.gson.Gson;
import com.liuguangqiang.framework.a.i;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds one process-wide instance and the list of listeners that the response handlers notify.
 */
public class UserManager {
  /**
   * Set only by init and stays null until then.
   */
  private static UserManager instance = null;

  private Application application;
  /**
   * Listeners that the success handlers notify; the synchronized wrapper makes each add and remove
   * from different threads run under the list's lock.
   */
  private List<UserCallback> userLoginCallbacks;

  /**
   * The listener list is created here because the field starts out null on every new object.
   */
  public UserManager(Application application) {
    this.application = application;

    if (userLoginCallbacks == null) {
      userLoginCallbacks = Collections.synchronizedList(new ArrayList<UserCallback>());
    }
  }

  /**
   * If init has not run, the exception is created and caught only so its stack trace is printed;
   * the method still returns null, so callers get null instead of a thrown error.
   */
  public static UserManager getInstance() {
    if (instance == null) {
      try {
        throw new Exception("the UserNanager is not init");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return instance;
  }

  /**
   * Only the first call creates the instance; later calls are ignored and the first Application is
   * kept, even if a different one is passed.
   */
  public static void init(Application application) {
    if (instance == null) {
      instance = new UserManager(application);
    }
  }

  /**
   * Writes the same token under both the access-token key and the new-token key; a null or empty
   * token leaves both unchanged, so any earlier token stays in place.
   */
  private void saveLoginToken(String token) {
    if (!TextUtils.isEmpty(token)) {
      AppPrefs.setAccessToken(application, token);
      AppPrefs.setNewToken(application, token);
    }
  }

  /**
   * Calls isLogin on each registered listener; each listener decides what to refresh.
   */
  private void setIsLogin() {
    for (UserCallback callback : userLoginCallbacks) {
      callback.isLogin();
    }
  }

  /**
   * Passes the whole new-format profile response to every listener after getUserInfo has stored
   * its fields.
   */
  private void setUpdateUserInfo(UserInfoRespone_new respone) {
    for (UserCallback callback : userLoginCallbacks) {
      callback.updateUserInfo(respone);
    }
  }

  /**
   * 添加收货地址
   *
   * @param activity
   * @param consignee
   * @param moblie
   * @param province
   * @param city
   * @param distict
   * @param address
   * @param _provinceId
   * @param _cityId
   * @param time_str
   */
  public void addAddress(final Activity activity, final String uid, String consignee,
                         String moblie, String province, String city, String distict,
                         String address, int _provinceId, int _cityId, String time_str) {
    ApiRequests.saveAddress(activity, uid, consignee, moblie, province, city, distict, address, _provinceId, _cityId,
            time_str, new JsonCallback<SaveAddressResponse>() {
              @Override
              protected void onStart(String webUrl, String tag) {
                LoadingDialogHelper.getInstance(activity).show();
              }

              @Override
              protected void onFinish() {
                super.onFinish();
                LoadingDialogHelper.getInstance(activity).dismiss();
              }

              @Override
              protected void onSuccess(boolean fromCache, SaveAddressResponse response, int httpCode,
                                       String webUrl, String tag, Object obj) {
                if (response != null && response.status != null) {
                  // The cached address JSON is overwritten with this save response whenever a
                  // status is present, before the status is checked; the getAddress call below
                  // later overwrites it again with the fetched list.
                  AppPrefs.setAddressJson(application, new Gson().toJson(response));
                  i.a(application, response.message);
                  // Only an ok status, in any letter case, reloads the list and gives each
                  // listener the status string; any other status only passes the server message
                  // on.
                  if (response.status.equalsIgnoreCase("ok")) {
                    // The reload reuses the uid and time_str the caller passed in, so it carries
                    // the caller's timestamp, not a new one.
                    getAddress(uid, time_str);
                    for (UserCallback userCallback : userLoginCallbacks) {
                      userCallback.addAddressStatus(response.status);
                    }
                  }
                } else {
                  i.a(application, "修改收货地址失败");
                }
              }
            });
  }

  /**
   * 绑定手机号
   *
   * @param activity
   * @param mobile
   * @param verificationCode
   */
  public void bindPoneNum(final Activity activity, String uid, final String mobile, String verificationCode) {
    // The token is read once here and captured, so the follow-up profile and CUTV requests use the
    // token stored before binding, not anything the bind response returns.
    final String token = AppPrefs.getAccessToken(activity);
    // The second uid comes from getInterfaceUid, which gives the account uid when logged in and
    // the device uid otherwise.
    ApiRequests.bindAccount(activity, uid, mobile, verificationCode, token, UserManager.getInstance()
            .getInterfaceUid(), new JsonCallback<UserMsgRespone>() {
      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }

      @Override
      protected void onSuccess(boolean fromCache, UserMsgRespone respone, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (respone != null && respone.returnCode != null) {
          i.a(application, respone.returnMessage);
          // Return code "0" means success: listeners get isLogin, the profile and CUTV info are
          // reloaded, and isNewUser goes out only when isNew is exactly "1".
          if (respone.returnCode.equals("0")) {
            setIsLogin();
            getUserInfo(activity, token);
            getCutvUserInfo(token);
            if (!TextUtils.isEmpty(respone.isNew) && respone.isNew.equals("1")) {
              for (UserCallback loginCallback : userLoginCallbacks) {
                loginCallback.isNewUser(respone.isNew, token, mobile);
              }
            }
          }
        } else {
          i.a(application, "帐号绑定失败！");
        }
      }

    });

  }

  /**
   * 删除收货地址
   *
   * @param activity
   * @param consignee
   * @param addressId
   * @param access_token
   */
  public void delAddress(Activity activity, String consignee, String addressId, String access_token) {
    // No loading dialog and no failure text here; only a response with a status passes its message
    // on, and neither listeners nor the cached address JSON are updated.
    ApiRequests.deleteAddress(activity, consignee, addressId, access_token, new JsonCallback<DeleteAddressResponse>() {
      @Override
      protected void onSuccess(boolean fromCache, DeleteAddressResponse response, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (response != null && response.status != null) {
          i.a(application, response.message);
        }
      }
    });
  }

  /**
   * 找回密码
   *
   * @param activity
   * @param moblie
   * @param newPassword
   * @param verificationCode
   */
  public void findPwd(final Activity activity, final String uid, final String moblie, final String newPassword, String verificationCode) {
    ApiRequests.resetPassword(activity, uid, moblie, newPassword, verificationCode, new JsonCallback<UserMsgRespone>() {

      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }

      @Override
      protected void onSuccess(boolean fromCache, UserMsgRespone respone, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (respone != null && respone.returnCode != null) {
          i.a(application, respone.returnMessage);
          // On success each listener gets requestLogin with the mobile number and the new
          // password, and signing in is left to the listeners.
          if (respone.returnCode.equals("0")) {
            for (UserCallback userCallback : userLoginCallbacks) {
              userCallback.requestLogin(moblie, newPassword);
            }
          }
        } else {
          i.a(application, "找回密码失败！");
        }
      }

    });

  }

  /**
   * 获取收货地址
   */
  public void getAddress(final String uid, String time_str) {
    // Uses the application context, not an activity, so it shows no dialog and can run without a
    // screen, for example after addAddress succeeds.
    ApiRequests.getAddress(application, uid, time_str, new JsonCallback<AddressResponse>() {
      @Override
      protected void onFinish() {
        super.onFinish();
      }

      @Override
      protected void onSuccess(boolean fromCache, AddressResponse response, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (response != null && response.status != null) {
          // The cached JSON is replaced whenever a status is present, including responses whose
          // status is not ok.
          AppPrefs.setAddressJson(application, new Gson().toJson(response));
          if (response.status.equalsIgnoreCase("ok")) {

            for (UserCallback userCallback : userLoginCallbacks) {
              userCallback.getUserAddress(response);
            }
          } else {
            i.a(application, response.message);
          }
        } else {
          i.a(application, "获取收货异常");
        }
      }

    });
  }

  /**
   * 获取CUTV用户信息
   */
  public void getCutvUserInfo(String access_token) {
    // Fetches the CUTV identity linked to an access token. A null response or status is only
    // logged, and a non-ok status is dropped silently.
    ApiRequests.getOldUserToken(application, access_token, new JsonCallback<UserInfoRespone_old>() {

      @Override
      protected void onSuccess(boolean fromCache, UserInfoRespone_old respone, int httpCode,
                               String webUrl, String tag, Object obj) {
        if (respone != null && respone.status != null) {
          if (respone.status.equals("ok")) {
            if (respone.data != null) {
              if (respone.data.cutv != null) {
                LogUtil.logInfo(LogUtil.getCallerInfo(), "===获取CUTV用户个人信息uid：" + respone.data.cutv.uid);
                // Only a positive uid is stored, recorded as the UserPrefs login state, and
                // followed by the sign-status fetch; a uid of 0 or less leaves the earlier values
                // in place.
                if (respone.data.cutv.uid > 0) {
                  AppPrefs.setCutvUid(application, respone.data.cutv.uid);
                  UserPrefs.setLoginState(application, respone.data.cutv.uid);
                  getUserSignStatus();
                }
                // Token and username are saved separately, so one can update while the other keeps
                // its old stored value.
                if (!TextUtils.isEmpty(respone.data.cutv.token)) {
                  AppPrefs.setCutvToken(application, respone.data.cutv.token);
                }
                if (!TextUtils.isEmpty(respone.data.cutv.username)) {
                  AppPrefs.setCutvUserName(application, respone.data.cutv.username);
                }
              }
            }
          }
        } else {
          LogUtil.logInfo(LogUtil.getCallerInfo(), "获取信息失败！");
        }
      }
    });
  }

  /**
   * 获取带token的接口认证码
   *
   * @return
   */
  public synchronized String getInterfaceToken() {
    // Returns the stored access token when one is present; otherwise it returns the device token
    // that registerDevice saved.
    if (isLogin()) {
      return AppPrefs.getAccessToken(application);
    } else {
      return AppPrefs.getDeviceToken(application);
    }
  }

  /**
   * 获取接口的uid
   *
   * @return
   */
  public synchronized String getInterfaceUid() {
    // Same switch as getInterfaceToken: the account uid while a token is stored, the device uid
    // otherwise.
    if (isLogin()) {
      return AppPrefs.getUid(application);
    } else {
      return AppPrefs.getDeviceUid(application);
    }
  }

  /**
   * 获取接口的用户名
   *
   * @return
   */
  public synchronized String getInterfaceUserName() {
    // A guest gets a fixed fallback name instead of the stored nickname.
    if (isLogin()) {
      return AppPrefs.getNickName(application);
    } else {
      return "游客";
    }
  }

  /**
   * 个人信息提交
   *
   * @param activity
   * @param email
   * @param token
   * @param gender
   * @param province
   * @param city
   * @param nickname
   * @param qq
   * @param time_str
   */
  public void getModifyInfo(final Activity activity, final String uid, String email, final String token, String gender,
                            String province, String city, String nickname, String qq, String time_str) {
    ApiRequests.modifyUserInfo(activity, uid, email, token, gender, province, city,
            nickname, qq, time_str, new JsonCallback<UserMsgRespone>() {


      @Override
      protected void onSuccess(boolean fromCache, UserMsgRespone respone, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (respone != null && respone.returnCode != null) {
          // Success calls isLogin on each listener directly instead of through setIsLogin, then
          // reloads the profile only when a non-empty token was passed in.
          if (respone.returnCode.equals("0")) {
            for (UserCallback userCallback : userLoginCallbacks) {
              userCallback.isLogin();
            }
            if (!TextUtils.isEmpty(token)) {
              getUserInfo(activity, token);

            }
          } else {
            i.a(application, respone.returnMessage);
          }
        } else {
          i.a(application, "修改个人信息失败！");
        }
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }

      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }
    });
  }

  /**
   * 修改密码
   *
   * @param activity
   * @param oldPwd
   * @param newPwd
   * @param token
   */
  public void getModifyPwd(final Activity activity, String uid, String oldPwd, String newPwd, String newPwdAgain,
                           String token, String time_str) {
    // Changes the password. The server message is passed on for both success and failure codes,
    // and on code "0" listeners get isLogin.
    ApiRequests.changePassword(activity, uid, oldPwd, newPwd, newPwdAgain, token, time_str, new JsonCallback<UserMsgRespone>() {


      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }

      @Override
      protected void onSuccess(boolean fromCache, UserMsgRespone respone, int httpCode, String webUrl,
                               String tag, Object obj) {

        if (respone != null && respone.returnCode != null) {
          if (respone.returnCode.equals("0")) {
            setIsLogin();
          }
          i.a(application, respone.returnMessage);
        } else {
          i.a(application, "修改密码失败！");
        }
      }

    });
  }

  /**
   * 刷新token信息
   */
  public void getRefreshToken(final Activity activity) {
    // Uses the stored uid and refresh token. Every failure is silent, and a response without a new
    // access token or with expires_in of 0 or less leaves the stored values as they were; the
    // refresh token itself is never replaced here.
    ApiRequests.refreshToken(activity, AppPrefs.getUid(activity), AppPrefs.getRefreshToken(activity),
            new JsonCallback<RefreshTokenResponse>() {


              @Override
              protected void onSuccess(boolean fromCache, RefreshTokenResponse response,
                                       int httpCode, String webUrl, String tag, Object obj) {
                if (response != null && response.returnCode != null && response.returnCode.equals("0")) {
                  if (response.data != null) {
                    if (!TextUtils.isEmpty(response.data.access_token)) {
                      AppPrefs.setAccessToken(activity, response.data.access_token);
                    }
                    if (response.data.expires_in > 0) {
                      AppPrefs.setExpiresIn(activity, response.data.expires_in);
                    }
                  }
                }
              }

            });
  }

  /**
   * 获取签到信息
   *
   * @param activity
   * @param cutvUid
   * @param token
   */
  public void getSignInfo(final Activity activity, String cutvUid, String token) {
    // Sends a sign-in request for the given CUTV uid and token, with a loading dialog around it.
    ApiRequests.signIn(activity, cutvUid, token, new JsonCallback<SignResponse>() {


      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }

      @Override
      protected void onSuccess(boolean fromCache, SignResponse response, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (response != null && response.status != null) {
          i.a(application, response.message);
          // After a successful sign-in the status is fetched again, so the stored sign flag,
          // credits and listeners all get the new values.
          if (response.status.equalsIgnoreCase("ok")) {
            getUserSignStatus();
          }
        } else {
          LogUtil.logInfo(LogUtil.getCallerInfo(), "签到失败！");
        }
      }
    });
  }

  /**
   * 获取短信验证码
   *
   * @param activity
   * @param moblie
   */
  public void getSmsCode(final Activity activity, String uid, String moblie, String time_str) {

    ApiRequests.sendMessage(activity, uid, moblie, time_str, new JsonCallback<UserMsgRespone>() {


      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }

      @Override
      protected void onSuccess(boolean fromCache, UserMsgRespone respone, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (respone != null && respone.returnCode != null) {
          // Listeners start their countdown only on code "0" (compared ignoring case), but the
          // server message is passed on either way.
          if (respone.returnCode.equalsIgnoreCase("0")) {
            for (UserCallback userCallback : userLoginCallbacks) {
              userCallback.setCountDownTimerStart();
            }

          }
          i.a(application, respone.returnMessage);
        } else {
          i.a(application, "发送短信验证码失败！");
        }
      }

    });
  }

  /**
   * 获取个人信息
   *
   * @param activity
   * @param token
   */
  public void getUserInfo(final Activity activity, String token) {
    // Fetches the profile for a token. Any field that arrives empty keeps its old stored value,
    // and listeners are notified only when data is present.
    ApiRequests.getUserInfo(activity, token, new JsonCallback<UserInfoRespone_new>() {

      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }


      @Override
      protected void onSuccess(boolean fromCache, UserInfoRespone_new respone, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (respone != null && respone.returnCode != null) {
          if (respone.returnCode.equals("0")) {
            if (respone.data != null) {
              if (!TextUtils.isEmpty(respone.data.profileImageUrl)) {
                AppPrefs.setAvatarUrl(application, respone.data.profileImageUrl);

              }
              if (!TextUtils.isEmpty(respone.data.nickName)) {
                AppPrefs.setNickName(application, respone.data.nickName);
              }
              if (!TextUtils.isEmpty(respone.data.uid)) {
                AppPrefs.setUid(activity, respone.data.uid);
              }
              if (!TextUtils.isEmpty(respone.data.mobile)) {
                AppPrefs.setMobile(application, respone.data.mobile);
              }
              // Runs after the non-empty fields are stored, so listeners that read preferences see
              // the new values.
              setUpdateUserInfo(respone);
            }
          } else {
            i.a(application, respone.returnMessage);
          }

        } else {
          i.a(application, "获取个人信息失败！");
        }
      }
    });
  }

  /**
   * 获取签到状态值
   */
  public void getUserSignStatus() {
    // The stored int uid becomes text; after loginOut it is -1, so the request carries "-1".
    final String cutvUid = "" + AppPrefs.getCutvUid(application);
    // The current epoch time in milliseconds, as decimal text, serves as the request's time
    // string.
    String time_str = "" + System.currentTimeMillis();
    LogUtil.logInfo(LogUtil.getCallerInfo(), "===获取个人信息(取签到状态值)CutvUid：" + cutvUid);
    ApiRequests.getUserInfoByShake(application, cutvUid, time_str, new JsonCallback<UserInfoResponse>() {
      @Override
      protected void onSuccess(boolean fromCache, UserInfoResponse response, int httpCode,
                               String webUrl, String tag, Object obj) {
        if (response != null && response.status != null) {
          // The whole response is cached as JSON before its status is checked.
          AppPrefs.setUserInfoJson(application, new Gson().toJson(response));
          if (response.status.equalsIgnoreCase("ok")
                  && response.data != null) {
            // issign and credits are stored and passed to listeners exactly as the server sends
            // them.
            AppPrefs.setSignStatus(application, response.data.issign);
            AppPrefs.setCredits(application, response.data.credits);
            for (UserCallback userCallback : userLoginCallbacks) {
              userCallback.signStatus(response.data.issign, response.data.credits);
            }
          }
        } else {
          LogUtil.logInfo(LogUtil.getCallerInfo(), "获取签到状态值失败！");
        }
      }
    });
  }

  /**
   * 获取用户登录类型
   *
   * @return
   */
  public synchronized int getUserType() {
    // Returns 1 for a guest, 2 for an account login with no CUTV token, and 3 when a CUTV token is
    // stored; for example, a user who has just logged in gets 2 until getCutvUserInfo saves a
    // token.
    if (!isLogin()) {
      return 1;
    } else {
      if (TextUtils.isEmpty(AppPrefs.getCutvToken(application))) {
        return 2;
      } else {
        return 3;
      }
    }
  }

  /**
   * Checks that a CUTV token and a valid CUTV uid are stored; without a token the CUTV binding is opened.
   *
   * @param context
   * @return
   */
  public boolean isGetCutvUid(Context context) {
    // With no CUTV token this opens the binding screen and returns false. With a token, the uid
    // must be 0 or more, so the -1 that loginOut writes produces the message and false.
    if (TextUtils.isEmpty(AppPrefs.getCutvToken(application))) {
      IntentLauncher.launchCutvBinding(context);
    } else {
      if (AppPrefs.getCutvUid(application) < 0) {
        i.a(application, "CUTV用户中心UID为空");
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * 判断是否登录
   *
   * @return
   */
  public boolean isLogin() {
    // loginOut writes an empty access token, and this treats it as logged out.
    return !TextUtils.isEmpty(AppPrefs.getAccessToken(application));
  }

  /**
   * 登陆
   *
   * @param activity
   * @param negotiateKey
   * @param mobile
   * @param password
   */
  public void login(final Activity activity, String uid, String negotiateKey, final String mobile,
                    String password) {
    // The timestamp and device name are taken from DeviceInfo at call time.
    ApiRequests.loginByMobile(activity, uid, DeviceInfo.getTimeStr(), DeviceInfo.getDeviceName(), negotiateKey,
            mobile, password, new JsonCallback<UserLoginRespone>() {
              @Override
              protected void onStart(String webUrl, String tag) {
                LoadingDialogHelper.getInstance(activity).show();
              }

              @Override
              protected void onFinish() {
                super.onFinish();
                LoadingDialogHelper.getInstance(activity).dismiss();
              }

              @Override
              protected void onSuccess(boolean fromCache, UserLoginRespone respone, int httpCode,
                                       String webUrl, String tag, Object obj) {
                if (respone != null && respone.returnCode != null) {
                  if (respone.returnCode.equals("0")) {
                    // A success code with no data returns early, which also skips passing the
                    // message on below.
                    if (respone.data == null) {
                      return;
                    }
                    // The token is stored before listeners are notified, so isLogin and the
                    // getInterface* methods already see the new session inside those callbacks.
                    saveLoginToken(respone.data.access_token);
                    if (respone.data.expires_in > 0) {
                      AppPrefs.setExpiresIn(activity, respone.data.expires_in);
                    }
                    if (!TextUtils.isEmpty(respone.data.refresh_token)) {
                      AppPrefs.setRefreshToken(activity, respone.data.refresh_token);
                    }
                    if (!TextUtils.isEmpty(respone.data.uid)) {
                      AppPrefs.setUid(activity, respone.data.uid);
                    }
                    for (UserCallback loginCallback : userLoginCallbacks) {
                      loginCallback.isLogin();
                    }
                    // Both follow-up requests take the token from this response directly instead
                    // of reading it back from preferences.
                    getUserInfo(activity, respone.data.access_token);
                    getCutvUserInfo(respone.data.access_token);
                    if (!TextUtils.isEmpty(respone.isNew) && respone.isNew.equals("1")) {
                      for (UserCallback loginCallback : userLoginCallbacks) {
                        loginCallback.isNewUser(respone.isNew, respone.data.access_token, mobile);
                      }
                    }
                  }
                  // Runs for any non-null return code, success or failure; a null response or code
                  // passes nothing on.
                  i.a(application, respone.returnMessage);
                }
              }

            });

  }

  /**
   * 用户注销
   */
  public synchronized void loginOut() {
    // Resets the stored account fields: the CUTV uid and UserPrefs state become -1, credits and
    // sign status become "0", and the rest become empty. The refresh token, expiry, CUTV token,
    // device credentials and cached user-info JSON are not touched, and no listener is notified.
    AppPrefs.setCutvUid(application, -1);
    AppPrefs.setAvatarUrl(application, "");
    AppPrefs.setNickName(application, "");
    AppPrefs.setAccessToken(application, "");
    AppPrefs.setNewToken(application, "");
    UserPrefs.setLoginState(application, -1);

    AppPrefs.setCredits(application, "0");
    AppPrefs.setSignStatus(application, "0");
    AppPrefs.setMobile(application, "");
    AppPrefs.setUid(application, "");
    AppPrefs.setCutvUserName(application, "");
    AppPrefs.setAddressJson(application, "");
  }

  /**
   * A listener registered twice receives each event twice; unregister removes one occurrence per
   * call.
   */
  public void register(UserCallback userCallback) {
    userLoginCallbacks.add(userCallback);
  }

  /**
   * 注册device
   *
   * @param activity
   */
  public void registerDevice(Activity activity) {
    // Registers this device under its id and name and saves the device credentials returned.
    String time_str = DeviceInfo.getTimeStr();
    ApiRequests.registerDevice(activity, DeviceInfo.getDeviceId(application), DeviceInfo.getDeviceName(), time_str,
            new JsonCallback<RegisterDeviceResponse>() {

              @Override
              protected void onSuccess(boolean fromCache, RegisterDeviceResponse response, int httpCode,
                                       String webUrl, String tag, Object obj) {
                if (response != null && response.returnCode != null && response.returnCode.equals("0")) {
                  // The device uid and token are stored together only when a token is present, so
                  // a response without one keeps the earlier device credentials.
                  if (response.data != null && !TextUtils.isEmpty(response.data.access_token)) {
                    AppPrefs.setDeviceUid(application, response.data.uid);
                    AppPrefs.setDeviceToken(application, response.data.access_token);
                  }
                }
              }

            });
  }

  /**
   * 发送意见反馈
   *
   * @param activity
   * @param feedBackBean
   */
  public void sendFeedBack(final Activity activity, FeedBackBean feedBackBean) {
    // Uses LoadingUtil for its progress indicator instead of LoadingDialogHelper, and ignores
    // upload progress.
    ApiRequests.addFeedBack(activity, feedBackBean, new JsonCallback<FeedBackRespone>() {

      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingUtil.show(activity);
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingUtil.dismiss();
      }

      @Override
      protected void uploadProgress(long currentSize, long totalSize, float progress,
                                    long networkSpeed, String webUrl, String tag, Object obj) {
      }

      @Override
      protected void onSuccess(boolean fromCache, FeedBackRespone respone, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (respone != null && respone.message != null) {
          // Listeners hear of success only when state is 200, but any response with a message
          // passes it on.
          if (respone.state == 200) {
            for (UserCallback userCallback : userLoginCallbacks) {
              userCallback.sendFeedBackSuccess();
            }
          }
          i.a(application, respone.message);
        } else {
          // This fallback passes the activity, while the other branches pass the application.
          i.a(activity, "添加意见反馈异常");
        }
      }

    });
  }

  /**
   * 设置密码
   *
   * @param activity
   * @param password
   * @param access_token
   */
  public void setPwd(final Activity activity, final String password, final String access_token) {
    // Sets a password for the given access token with a loading dialog around the request.
    ApiRequests.setPassword(activity, password, access_token, new JsonCallback<UserMsgRespone>() {


      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingDialogHelper.getInstance(activity).show();
      }

      @Override
      protected void onFinish() {
        super.onFinish();
        LoadingDialogHelper.getInstance(activity).dismiss();
      }

      @Override
      protected void onSuccess(boolean fromCache, UserMsgRespone respone, int httpCode, String webUrl,
                               String tag, Object obj) {
        if (respone != null && respone.returnCode != null) {
          i.a(application, respone.returnMessage);
          if (respone.returnCode.equals("0")) {
            for (UserCallback userCallback : userLoginCallbacks) {
              // requestLogin gets null for the mobile, so listeners receive only the password.
              userCallback.requestLogin(null, password);
            }
            if (!TextUtils.isEmpty(access_token)) {
              getUserInfo(activity, access_token);
            }
          }
        } else {
          i.a(application, "设置密码失败！");
        }
      }

    });

  }

  /**
   * 第三方登陆
   *
   * @param activity
   * @param mobile
   * @param openid
   * @param client
   * @param nickname
   */
  public void thirdLogin(final Activity activity, String uid, String mobile, String openid,
                         String client, String nickname) {
    // Stores the session the same way as login, but notifies listeners through setIsLogin and has
    // no new-user branch.
    ApiRequests.loginByThirdParty(activity, uid, mobile, DeviceInfo.getTimeStr(), DeviceInfo.getDeviceName(),
            openid, client, nickname, new JsonCallback<UserLoginRespone>() {

              @Override
              protected void onStart(String webUrl, String tag) {
                LoadingDialogHelper.getInstance(activity).show();
              }

              @Override
              protected void onFinish() {
                super.onFinish();
                LoadingDialogHelper.getInstance(activity).dismiss();
              }

              @Override
              protected void onSuccess(boolean fromCache, UserLoginRespone respone, int httpCode,
                                       String webUrl, String tag, Object obj) {
                if (respone != null && respone.returnCode != null) {
                  if (respone.returnCode.equals("0")) {
                    if (respone.data == null) {
                      return;
                    }
                    saveLoginToken(respone.data.access_token);
                    if (!TextUtils.isEmpty(respone.data.uid)) {
                      AppPrefs.setUid(activity, respone.data.uid);
                    }
                    if (!TextUtils.isEmpty(respone.data.refresh_token)) {
                      AppPrefs.setRefreshToken(activity, respone.data.refresh_token);
                    }
                    if (respone.data.expires_in > 0) {
                      AppPrefs.setExpiresIn(activity, respone.data.expires_in);
                    }
                    setIsLogin();
                    getUserInfo(activity, respone.data.access_token);
                    getCutvUserInfo(respone.data.access_token);
                  }
                  i.a(application, respone.returnMessage);

                }

              }

            });
  }

  /**
   * Removes one occurrence of the listener; a listener that was never registered leaves the list
   * unchanged.
   */
  public void unregister(UserCallback callback) {
    userLoginCallbacks.remove(callback);
  }

  /**
   * 上传图片
   */
  public void updatePic(final Activity activity, List<File> fileList) {
    // Uploads a list of files; upload errors produce no message or listener call.
    ApiRequests.uploadPicture(activity, fileList, new JsonCallback<UpdatePicResponse>() {
      @Override
      protected void onStart(String webUrl, String tag) {
        LoadingUtil.show(activity);
      }

      @Override
      protected void onFinish() {
        LoadingUtil.dismiss();
      }

      @Override
      protected void onSuccess(boolean fromCache, UpdatePicResponse response, int httpCode,
                               String webUrl, String tag, Object obj) {
        if (response != null) {
          // Listeners get the response only when state is 200, but its message is passed on for
          // any non-null response.
          if (response.state == 200) {
            for (UserCallback userCallback : userLoginCallbacks) {
              userCallback.uploadPic(response);
            }
          }
          i.a(application, response.message);
        }
      }

      @Override
      protected void uploadProgress(long currentSize, long totalSize, float progress,
                                    long networkSpeed, String webUrl, String tag, Object obj) {

        // Logs each progress report with the byte counts, progress fraction and speed that the
        // callback receives.
        LogUtil.logInfo(LogUtil.getCallerFileName(), LogUtil.getCallerMethodName()
                + "API==图片上传进度===currentSize==" + currentSize + "===totalSize=="
                + totalSize + "===progress==" + progress + "===networkSpeed=="
                + networkSpeed);
      }

      // Upload errors are deliberately ignored.
      @Override
      protected void onError(int httpCode, String webUrl, String tag, Object obj) {
      }
    });
  }

  /**
   * 上传头像
   */
  public void uploadAvatar(final Activity activity, String imgPath) {
    // Uploads the image at the given path as the avatar, showing no loading dialog.
    ApiRequests.uploadAvatar(activity, imgPath, new JsonCallback<UploadAvatarResponse>() {

      @Override
      protected void onSuccess(boolean fromCache, UploadAvatarResponse response, int httpCode,
                               String webUrl, String tag, Object obj) {
        // The result is handled only when the activity passed in is non-null.
        if (activity != null) {
          if (response != null && response.returnMessage != null) {
            // With the literal first, a null return code counts as failure instead of throwing.
            if ("0".equals(response.returnCode)) {
              i.a(application, "头像修改成功");
              for (UserCallback userCallback : userLoginCallbacks) {
                userCallback.uploadAvatar();
              }
              // The profile reload reads the token stored at response time, so it uses a token
              // refreshed during the upload.
              getUserInfo(activity, AppPrefs.getAccessToken(activity));
            } else {
              i.a(application, "头像修改失败");
            }
          } else {
            i.a(application, "头像修改失败");
          }

        }

      }

    });
  }

}
