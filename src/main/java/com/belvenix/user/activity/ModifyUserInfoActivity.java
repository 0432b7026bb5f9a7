/*
 * Lets a signed-in user edit profile details and replace the avatar. onCreate injects the views,
 * picks a device identifier, registers a UserCallback with the UserManager singleton and then
 * fills the form; onDestroy unregisters that callback. The avatar flow runs from camera or gallery
 * through the system crop activity to saveCropPhoto, which Base64-encodes the 200x200 result and
 * uploads it. The finish button collects the form in updateData and sends it with the uid and
 * token. The callback's isLogin then closes the screen with EDIT_SUCCESS.
 */
package com.belvenix.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvenix.mywidgets.CircleImageView;
import com.belvenix.mywidgets.SelectPopupWindow;
import com.belvenix.response.AddressResponse;
import com.belvenix.response.UserHeadResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.callback.UserCallback;
import com.belvenix.user.entity.UserInfoRespone_new;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.belvenix.util.EventReporter;
import com.belvenix.util.ImageLoadUtil2;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

 /**
  * The annotation marks the activity for the NBS agent, whose click hooks onClick calls on entry
  * and exit.
  */
 @NBSInstrumented
 public class ModifyUserInfoActivity extends SwipeBackActivity implements
 View.OnClickListener {

    @ViewInject(R.id.textviewtitle)
    TextView tv_title;

    @ViewInject(value = R.id.et_nickname)
    EditText et_nickname;

    @ViewInject(value = R.id.et_realname)
    EditText et_name;

    @ViewInject(value = R.id.tv_gender)
    TextView tv_gender;

    @ViewInject(value = R.id.tv_city)
    TextView tv_city;

    @ViewInject(value = R.id.tv_address)
    TextView tv_address;

    @ViewInject(R.id.buttonleft)
    Button btn_back;

    @ViewInject(R.id.buttonright)
    Button btn_finish;

    @ViewInject(R.id.rl_change_password)
    RelativeLayout rl_change_password;

    @ViewInject(R.id.rl_address)
    RelativeLayout rl_address;

    /**
     * Shows the avatar and is also the click target that opens the camera or gallery choice.
     */
    @ViewInject(R.id.civ_avatar)
    CircleImageView civ_head;

    /**
     * Form values copied out of the views by updateData just before sending; nothing else reads
     * them.
     */
    private String mNickname;
    private String mName;
    private String mSex;
    private String mCity;
    private String mAddress;

    /**
     * Device identifier sent with the modify request; it is set once in onCreate.
     */
    private String IMEI;
    private static final String tag = "EditMyDataActivity_V1";
    /**
     * Request codes routed in onActivityResult: 1 is a camera capture into the temp photo path, 2
     * a gallery pick and 3 the crop result.
     */
    private static final int PHOTO_GRAPH = 1;// 拍照
    private static final int PHOTO_RESULT = 2;// 结果
    private static final int REQUESTCODE_UPLOADAVATAR_CROP = 3;// 裁剪
    private static final int REQUESTCODE_SETTING = 4; // 设置跳转返回结果

    /**
     * Last cropped avatar, kept so the callback's uploadAvatar can display it.
     */
    private Bitmap bitmap;

    private AddressResponse mAddressRespones;

    private UserHeadResponse userHeadResponse;

    /**
     * Result code returned to the caller when isLogin fires after a save.
     */
    public static final int EDIT_SUCCESS = 110;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_userinfo);
        ViewUtils.inject(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
        IMEI = tm.getDeviceId();
        // When ToastUtil.isInvalidImei rejects the telephony value, the identifier stored in
        // AppPrefs is used instead.
        if (ToastUtil.isInvalidImei(IMEI))
            IMEI = AppPrefs.getVisimei(ModifyUserInfoActivity.this);
        // Registered before initView so the callback is in place when initData starts the user
        // info request.
        UserManager.getInstance().register(userLoginCallback);
        initView();
    }

    private UserCallback userLoginCallback = new UserCallback() {

        @Override
        public void isLogin() {
            Intent intent = getIntent();
            // The launching intent goes back unchanged with EDIT_SUCCESS, so the caller can tell
            // the edit completed.
            setResult(EDIT_SUCCESS, intent);
            ModifyUserInfoActivity.this.finish();
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }

        @Override
        public void updateUserInfo(UserInfoRespone_new userInfo) {
            if (userInfo != null && userInfo.data != null) {
                // A null sex becomes the empty string before the switch, because switching on a
                // null String throws NullPointerException. "m" and "f" select the two gender
                // labels, and any other code clears the field.
                switch (userInfo.data.sex == null ? "" : userInfo.data.sex) {
                case "m":
                    tv_gender.setText("男");

                    break;
                case "f":
                    tv_gender.setText("女");

                    break;

                default:
                    tv_gender.setText("");
                    break;
                }
                // City, real name and nickname are copied as given; the address view is not
                // touched here.
                tv_city.setText(userInfo.data.city);
                et_name.setText(userInfo.data.name);
                et_nickname.setText(userInfo.data.nickName);

                AnalyticsUtil.setAccount(ModifyUserInfoActivity.this,
                        userInfo.data.name, UserManager.getInstance()
                                .getInterfaceUid());

            }
        }

        @Override
        public void uploadAvatar() {
            super.uploadAvatar();
            // bitmap is the one saveCropPhoto stored before it started the upload, so the view
            // shows the cropped image.
            civ_head.setImageBitmap(bitmap);
        }

    };

    /**
     * getUserInfo is given the stored token; the text fields are filled only by the callback's
     * updateUserInfo.
     */
    private void initData() {
        UserManager.getInstance().getUserInfo(
                ModifyUserInfoActivity.this,
                AppPrefs.getNewToken(ModifyUserInfoActivity.this));
        String headUrl = AppPrefs.getUserHead(ModifyUserInfoActivity.this);

        // A null or empty head URL shows ic_head directly; otherwise the URL loads with ic_head as
        // the placeholder.
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoadUtil2.loadImageWithHolder(ModifyUserInfoActivity.this,
                    headUrl, civ_head, R.drawable.ic_head);
        } else {
            civ_head.setImageResource(R.drawable.ic_head);
        }

    }

    /**
     * Reads the crop activity's inline bitmap from the "data" extra, which is present because
     * startPhotoZoom asks for return-data.
     */
    private void saveCropPhoto(Intent picdata) {
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            bitmap = (Bitmap) bundle.getParcelable("data");

            // A copy is written as userhead.jpg in the photo folder.
            ToastUtil.saveBitmap(bitmap, ToastUtil.photoDir + "/"
                    + ToastUtil.photoFolder, "userhead.jpg");

            if (bitmap != null) {

                // Base64.DEFAULT inserts line breaks every 76 characters, so the regex strips all
                // whitespace and the upload gets one unbroken string.
                String base64 = Bitmap2StrByBase64(bitmap).replaceAll("\\s*",
                        "");
                LogUtil.logError("!!!!!!!!!", base64);
                UserManager.getInstance().uploadAvatar(
                        ModifyUserInfoActivity.this, base64);
            }

            // The camera's temp file is removed once the crop has returned, whether or not an
            // upload was started.
            File tempFile = new File(ToastUtil.tempPhotoPath);
            if (tempFile.exists()) {
                ToastUtil.deleteFile(ToastUtil.tempPhotoPath);
            }

        }
    }

    /**
     * Hides the soft keyboard using the target view's window token, then shows a SelectPopupWindow
     * centred on the root layout. selectType 1 is used for gender and 4 for city, and the popup
     * receives the TextView.
     */
    private void selectPopWindow(final TextView view, final int selectType) {
        // 影藏软件盘
        InputMethodManager imr = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imr.isActive()) {
            imr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        SelectPopupWindow popupWindow = null;
        popupWindow = new SelectPopupWindow(this, view, selectType);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_edit_mydata),
                Gravity.CENTER, 0, 0);
    }

    /**
     * Launches the system crop intent for an existing file, asking for a 1:1 crop scaled to
     * 200x200 and returned inline. A path that names no existing file does nothing, so no crop
     * result arrives.
     */
    private void startPhotoZoom(String path) {
        File tempFile = new File(path);
        if (tempFile.exists()) {
            Uri tempUri = Uri.fromFile(tempFile);
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(tempUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("scale", true);
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUESTCODE_UPLOADAVATAR_CROP);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored at every step, so backing out of the camera, gallery or
        // crop leaves the avatar unchanged.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == PHOTO_GRAPH) {
                // The camera wrote to tempPhotoPath through EXTRA_OUTPUT, so data is not needed
                // for this branch.
                startPhotoZoom(ToastUtil.tempPhotoPath);
            }
            if (requestCode == PHOTO_RESULT) {
                Uri tempUri = data.getData();
                // Tries the MediaStore DATA column first; when that yields an empty path,
                // ToastUtil.getPathFromUri is asked instead.
                String filePath = uri2filePath(tempUri);
                if (TextUtils.isEmpty(filePath)) {
                    filePath = ToastUtil.getPathFromUri(this, tempUri);
                }
                startPhotoZoom(filePath);
            }

            if (requestCode == REQUESTCODE_UPLOADAVATAR_CROP) {
                // A crop that returns no intent saves nothing.
                if (data != null) {
                    saveCropPhoto(data);
                }
            }

        }
    }

    /**
     * Returns the file path for a picked image, or an empty string when none is found. With a
     * cursor, the first row's DATA column is used if that column exists. Without a cursor, the URI
     * path is accepted only if it ends in .jpg, .png or .gif: photo.png passes, while photo.bmp
     * gives an empty string.
     */
    private String uri2filePath(Uri uri) {
        String img_path = "";
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = this.getContentResolver().query(uri, proj,
                null, null, null);
        if (actualimagecursor != null) {
            if (actualimagecursor.moveToFirst()) {
                int actual_image_column_index = actualimagecursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                if (actual_image_column_index >= 0)
                    img_path = actualimagecursor.getString(actual_image_column_index);
            }
            // Closed whether or not a row was found.
            actualimagecursor.close();
        } else if (uri != null) {
            // Without a content row, accept the uri path only for image files
            String path = uri.getPath();
            if (path != null && (path.endsWith(".jpg")
                    || path.endsWith(".png") || path.endsWith(".gif"))) {
                img_path = path;
            }
        }
        return img_path;
    }

    // Compresses the bitmap as JPEG and returns it Base64-encoded
    public String Bitmap2StrByBase64(Bitmap bit) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public void onClick(View v) {
        // Every path through the switch reaches onClickEventExit, pairing with this enter call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
        case R.id.buttonleft:
            EventReporter.closeActivity(ModifyUserInfoActivity.this);
            break;
        case R.id.buttonright:
            // The save click does not close the screen itself; closing happens in the callback's
            // isLogin.
            updateData();
            AnalyticsUtil.recordEventWithUrl(ModifyUserInfoActivity.this,
                    "onLogin", "个人资料", "修改用户信息", null);
            break;
        case R.id.civ_avatar:
            // The item index picks the source: 0 is the camera and 1 the gallery, while 2 matches
            // neither branch and only dismisses the dialog.
            new AlertDialog.Builder(ModifyUserInfoActivity.this).setTitle("修改头像")
                    .setItems(new String[]{"手机拍照", "手机相册", "取消"},
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    if (which == 0) {

                                        Intent intent = new Intent(
                                                MediaStore.ACTION_IMAGE_CAPTURE);
                                        // The camera writes the full image to the fixed temp path,
                                        // which the PHOTO_GRAPH result then hands to the crop
                                        // step.
                                        intent.putExtra(
                                                android.provider.MediaStore.EXTRA_OUTPUT,
                                                Uri.fromFile(new File(
                                                        ToastUtil.tempPhotoPath)));
                                        startActivityForResult(intent,
                                                PHOTO_GRAPH);
                                    }
                                    else if (which == 1) {

                                        Intent intent = new Intent(
                                                Intent.ACTION_GET_CONTENT);
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        intent.setType("image/*");
                                        intent.putExtra("return-data", true);
                                        startActivityForResult(intent,
                                                PHOTO_RESULT);
                                    }

                                }
                            }).show();

            AnalyticsUtil.recordEventWithUrl(ModifyUserInfoActivity.this,
                    "onLogin", "个人资料", "上传用户图像", null);
            break;
        case R.id.rl_change_password:
            // The password and address screens open only when isGetCutvUid passes, but the
            // analytics event is recorded either way.
            if (UserManager.getInstance().isGetCutvUid(this))
                EventReporter.openActivity(this, ModifyPwdActivity.class);
            AnalyticsUtil.recordEventWithUrl(ModifyUserInfoActivity.this,
                    "onLogin", "个人资料", "修改密码", null);
            break;
        case R.id.rl_address:
            if (UserManager.getInstance().isGetCutvUid(this))
                EventReporter.openActivity(this, UserAddressActivity.class);
            AnalyticsUtil.recordEventWithUrl(ModifyUserInfoActivity.this,
                    "onLogin", "个人资料", "修改收货地址", null);
            break;
        case R.id.layout_gender:
            selectPopWindow(tv_gender, 1);
            AnalyticsUtil.recordEventWithUrl(ModifyUserInfoActivity.this,
                    "onLogin", "个人资料", "修改性别", null);
            break;
        case R.id.layout_city:
            selectPopWindow(tv_city, 4);
            AnalyticsUtil.recordEventWithUrl(ModifyUserInfoActivity.this,
                    "onLogin", "个人资料", "修改城市", null);
            break;

        default:
            break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Themes the title bar from AppConfig.themeColor, wires each clickable view to onClick and
     * then calls initData, so the views must already be injected.
     */
    public void initView() {
        findViewById(R.id.title).setBackgroundColor(
                Color.parseColor(AppConfig.themeColor));
        btn_back.setVisibility(View.VISIBLE);
        btn_finish.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.title_activity_editmydata);

        btn_finish.setBackgroundResource(R.drawable.complete_btn);
        btn_back.setOnClickListener(this);
        btn_finish.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        rl_change_password.setOnClickListener(this);
        civ_head.setOnClickListener(this);
        findViewById(R.id.layout_gender).setOnClickListener(this);
        findViewById(R.id.layout_city).setOnClickListener(this);
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the singleton no longer holds this activity's
        // callback.
        UserManager.getInstance().unregister(userLoginCallback);
    }

    /**
     * Nickname and real name are trimmed, while gender, city and address are taken as shown. The
     * gender label maps back to the codes updateUserInfo reads: empty gives "", the two labels
     * give "m" or "f", and any other text leaves mSex as it was. The uid and token are read fresh
     * on each save.
     */
    public void updateData() {
        mNickname = et_nickname.getText().toString().trim();
        mName = et_name.getText().toString().trim();
        String mSexs = tv_gender.getText().toString();
        mCity = tv_city.getText().toString();
        mAddress = tv_address.getText().toString();

        if ("".equals(mSexs)) {
            mSex = "";
        } else if ("男".equals(mSexs)) {
            mSex = "m";
        } else if ("女".equals(mSexs)) {
            mSex = "f";
        }

        String uid = UserManager.getInstance().getInterfaceUid();
        String token = AppPrefs.getNewToken(this);
        UserManager.getInstance().getModifyInfo(ModifyUserInfoActivity.this, IMEI,
                uid, token, mName, mNickname, mSex, mCity, mAddress, null);

    }
}
