/*
 * Collects a phone number, feedback text and one or more pictures, then submits them in two
 * asynchronous steps. Pictures come from the camera (request 1) or a content picker (request 2).
 * onActivityResult hands each file path to addPic, which writes a downsampled copy and a 100x75
 * thumbnail into picDir, records the copy in imageFiles and adds a preview tile to picLayout.
 * Pressing send validates the fields and uploads imageFiles through UserManager.updatePic;
 * userCallback.uploadPic then builds and sends the FeedBackBean, and sendFeedBackSuccess closes
 * the screen. The callback is registered in onCreate and unregistered in onDestroy, so results
 * only arrive while the activity exists.
 */
package com.belvenix.shakeshake;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.response.entity.FeedBackBean;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.theme.AppConfig;
import com.belvenix.user.activity.UserManager;
import com.belvenix.user.callback.UserCallback;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.LogUtil;
import com.belvenix.util.ToastUtil;
import com.liuguangqiang.framework.a.h;
import com.liuguangqiang.framework.a.i;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 意见反馈
 *
 */
public class FeedBackActivity extends SwipeBackActivity implements
        OnClickListener {
    EditText contentEdit;
    EditText titleEdit;// 手机号
    ImageView addPicView;
    Button sendButton;
    String picDir;
    String takePhotoPath;
    LayoutInflater inflater;
    LinearLayout picLayout;
    /**
     * Holds the downsampled copies written by addPic, not the source files; deleteListener removes
     * entries by rebuilding the same path.
     */
    List<File> imageFiles = new ArrayList<File>();// 意见反馈需要的图片
    /**
     * Indexes match the dialog's which argument: 0 starts the camera, 1 the picker, and 2 matches
     * no branch, so it only closes the dialog.
     */
    CharSequence[] pickOptions = { "手机拍照", "手机相册", "取消" };
    /**
     * phone and content are captured when send is pressed and read later by submitFeedBack, once
     * the upload response arrives.
     */
    String phone;
    String content;
    FeedBackBean feedBack;

    private UserCallback userCallback = new UserCallback() {

        public void sendFeedBackSuccess() {
            super.sendFeedBackSuccess();
            FeedBackActivity.this.finish();
            FeedBackActivity.this.overridePendingTransition(
                    R.anim.push_left_in, R.anim.push_right_out);
        }

        public void uploadPic(UpdatePicResponse response) {
            super.uploadPic(response);
            // A null upload response sends nothing, and the activity stays open.
            if (response != null) {
                submitFeedBack(response);
            }
        }
    };

    private void submitFeedBack(UpdatePicResponse response) {
    	feedBack = new FeedBackBean(response);
    	feedBack.description = content;
    	feedBack.phone = phone;
        // The title is always this fixed text; only description and phone come from the user.
        feedBack.title = "意见反馈内容";
        UserManager.getInstance().sendFeedBack(this, feedBack);
    }

    // 删除照片
    OnClickListener deleteListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The delete button's tag is its tile and the tile's tag is the millisecond name from
            // addPic, so both file paths below can be rebuilt from picDir.
            FrameLayout layout = (FrameLayout) v.getTag();
            picLayout.removeView(layout);
            String name = (String) layout.getTag();
            String path = picDir + name + ".jpg";
            String pathThumb = picDir + "s_" + name + ".jpg";
            // File.equals compares abstract paths, so a new File with the same path matches the
            // entry added in addPic.
            imageFiles.remove(new File(path));
            ToastUtil.deleteFile(path);
            ToastUtil.deleteFile(pathThumb);
        }
    };

    // 查看大图
    OnClickListener previewListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The image view's tag holds the full-size copy's path, not the thumbnail's.
            Intent intent = new Intent(FeedBackActivity.this,
                    ShopDetailPicActivity.class);
            intent.putExtra("type", "ugc");
            intent.putExtra("pic", (String) v.getTag());
            startActivity(intent);
        }
    };

    // 添加图片
    private void addPic(String filePath) {
        // A null or empty path, or a path with no file behind it, adds nothing.
        if (!TextUtils.isEmpty(filePath)) {
            File originalFile = new File(filePath);
            if (originalFile.exists()) {
                // The current time in milliseconds names both the copy and its s_ thumbnail, and
                // it links the tile to its files.
                String name = "" + System.currentTimeMillis();
                String newPath = picDir + name + ".jpg";
                // Derived from the source size in 500 KB units minus one: a 1,600,000-byte file
                // gives 1600000 / 512000 = 3, minus 1 = 2; any file under 512000 bytes gives -1.
                int inSampleSize = (int) (originalFile.length() / (500 * 1024) - 1);
                Bitmap mBitmap = ToastUtil.decodeSampledBitmap(filePath,
                        inSampleSize);
                ToastUtil.saveBitmap(mBitmap, picDir, name + ".jpg");
                mBitmap.recycle();
                // 生成缩略图
                Bitmap bitmap = ToastUtil.createThumbnail(filePath, 100, 75,
                        true);
                ToastUtil.saveBitmap(bitmap, picDir, "s_" + name + ".jpg");

                File newFile = new File(newPath);
                // A tile is added only when the copy was actually written, so imageFiles and the
                // visible tiles stay in step.
                if (newFile.exists()) {
                    imageFiles.add(newFile);
                    // Inserting at childCount - 1 puts each new tile before the current last
                    // child, so that child stays at the end.
                    int count = picLayout.getChildCount() - 1;
                    final FrameLayout layout = (FrameLayout) inflater.inflate(
                            R.layout.ugc_pic, null);
                    layout.setTag(name);
                    ImageView imageView = (ImageView) layout
                            .findViewById(R.id.imageViewPic);
                    imageView.setImageBitmap(bitmap);
                    imageView.setTag(newPath);
                    imageView.setOnClickListener(previewListener);
                    Button buttonDel = (Button) layout
                            .findViewById(R.id.buttonDel);
                    buttonDel.setTag(layout);
                    buttonDel.setOnClickListener(deleteListener);
                    picLayout.addView(layout, count);
                }
            }
        }
    }

    protected void initViews() {
        inflater = LayoutInflater.from(this);
        findViewById(R.id.title).setBackgroundColor(
                Color.parseColor(AppConfig.themeColor));
        findViewById(R.id.buttonleft).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonleft).setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.textviewtitle);
        titleView.setText(R.string.me_feedback);

        addPicView = (ImageView) findViewById(R.id.imageViewAddPic);
        addPicView.setOnClickListener(this);
        picLayout = (LinearLayout) findViewById(R.id.ll_picture);
        titleEdit = (EditText) findViewById(R.id.editTextTitle);
        contentEdit = (EditText) findViewById(R.id.editTextContent);
        sendButton = (Button) findViewById(R.id.buttonSend);
        sendButton.setOnClickListener(this);
        // picDir ends with a slash so file names can be appended directly.
        picDir = ToastUtil.rootDir + "/" + ToastUtil.appDir + "/";
        // Every camera capture overwrites this one temp file; onActivityResult deletes it after
        // addPic has copied it.
        takePhotoPath = picDir + "takephototemp.jpg"; //初始化拍照图片路径
        ToastUtil.createDirectory(ToastUtil.appDir, getApplicationContext());
        
        inputListener();
    }

    // 手机号码处理
    public void inputListener() {
        titleEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                    int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while the phone field holds at least one
                // character.
                if (s.length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode 0 is Activity.RESULT_CANCELED, so a cancelled camera or picker adds nothing.
        if (resultCode != 0) {
            if (requestCode == 1) {
                try {
                    addPic(takePhotoPath);
                    // The temp file is deleted only after addPic has written its own copy.
                    ToastUtil.deleteFile(takePhotoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 2) { // 相册获取
                Uri uri_getPick = data.getData();
                // Tries one path lookup first and falls back to the second only when the first
                // returns null.
                String imgPath = ToastUtil.getRealPath(this, uri_getPick);
                if (imgPath == null) {
                    imgPath = ToastUtil.getPathFromUri(this, uri_getPick);
                }
                try {
                    addPic(imgPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.imageViewAddPic:
            // Shows the limit message once picLayout has more than 6 children; otherwise asks for
            // a picture source.
            if (picLayout.getChildCount() > 6) {
                ToastUtil.showToast(this, "最多上传5张图片！");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("图片来源").setItems(pickOptions,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                if (which == 0) {
                                    Intent intent_photo = new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                    // With EXTRA_OUTPUT set, the camera writes to takePhotoPath,
                                    // which is why request 1 reads that file instead of the
                                    // returned intent.
                                    intent_photo.putExtra(
                                            MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(new File(
                                                    takePhotoPath)));
                                    startActivityForResult(intent_photo, 1);
                                } else if (which == 1) {
                                    // Asks for any openable image; the chosen Uri comes back as
                                    // data in onActivityResult under request 2.
                                    Intent intent_pick = new Intent(
                                            Intent.ACTION_GET_CONTENT);
                                    intent_pick.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent_pick.setType("image/*");
                                    intent_pick.putExtra("return-data", true);
                                    startActivityForResult(intent_pick, 2);
                                }
                            }
                        }).show();
            }
            break;
        case R.id.buttonleft:
            finish();
            break;
        case R.id.buttonSend:
            phone = titleEdit.getText().toString().trim();
            // Rejects the number when h.a returns true or h.b does not return true, and stops
            // before reading the content.
            if (h.a(phone) || h.b(phone) != true) {
                i.a(this, R.string.error_invalid_phone);
                return;
            }
            content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                i.a(FeedBackActivity.this,
                        R.string.entercontent);
                return;
            }
            LogUtil.logInfo(LogUtil.getCallerInfo(), "===imagePaths:"+imageFiles.size());
            // At least one picture is required; with none, the error is shown and the method
            // returns before the analytics event.
            if (imageFiles.size() > 0) {
            	// Only the upload starts here; the feedback itself is sent from
            	// userCallback.uploadPic when the upload result arrives.
            	UserManager.getInstance().updatePic(this, imageFiles);
            } else {
            	i.a(FeedBackActivity.this,
                        R.string.me_feedbak_error);
            	return;
            }
            
            // Recorded as soon as the upload is requested, whether or not it later succeeds.
            AnalyticsUtil.recordEventWithUrl(this, "onSend", "意见反馈", null,
                    null);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_feedback);
        // Registered before the views are built so no upload or send result can be missed while
        // the screen is alive.
        UserManager.getInstance().register(userCallback);
        initViews();
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().unregister(userCallback);
    }

}
