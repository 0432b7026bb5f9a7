/*
 * Builds a user report from free text, four tag choices (area, event type, column, privacy) and
 * attached pictures, one video and one voice clip, then uploads the media and submits the report
 * through ReportManager. Tag options arrive in getReportAll, which fills the lists behind four
 * lazily built bottom popups. Each popup's dismiss listener writes the chosen value into the
 * shared reportBean and into its tag-list row. Media come back through onActivityResult, are
 * copied or rescaled into baseChannelPath, and appear as removable thumbnails whose view tags hold
 * the paths that sendReport reads back. sendReport starts one upload per media kind and clears
 * that kind's flag; each upload callback sets its flag again and adds the returned data, and
 * report() runs once all three flags are true.
 */
package com.belvenix.report.acitvity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.report.callback.ReportCallback;
import com.belvenix.report.entity.EventTypeBean;
import com.belvenix.report.entity.ReportBean;
import com.belvenix.report.entity.ReportCommonResponse;
import com.belvenix.report.entity.UpdateVideoResponse;
import com.belvenix.report.models.Privacy;
import com.belvenix.report.models.TagAreaItem;
import com.belvenix.report.ui.FillTagLayout;
import com.belvenix.report.ui.adapter.TagAreaAdapter;
import com.belvenix.report.ui.component.SelectTagPopWindow;
import com.belvenix.report.ui.component.imagechooser.ImgFileListActivity;
import com.belvenix.report.utils.Mp4Util;
import com.belvenix.report.utils.StringUtils;
import com.belvenix.report.utils.SzProgressDialog;
import com.belvenix.response.entity.UpdatePicResponse;
import com.belvenix.shakeshake.MyUGCListActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.RecordActivity;
import com.belvenix.shakeshake.ShopDetailPicActivity;
import com.belvenix.user.activity.UserManager;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.LocationUtil;
import com.belvenix.util.AnalyticsUtil;
import com.belvenix.util.AppPrefs;
import com.liuguangqiang.framework.a.i;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * The activity is its own ReportCallback, so ReportManager delivers the tag lists, upload results
 * and send success back to the methods at the end of this class.
 */
@NBSInstrumented
public class ReportAcitvity extends SwipeBackActivity implements View.OnClickListener, ReportCallback {

    private final static String tag = "ReportAcitvity";
    private final static int REQUEST_LOGIN = 1005;
    /**
     * Rows of the tag list, in the order Area, EventType, Category, Privacy. clearView resets them
     * by index from defaultValues, so the two must keep the same order.
     */
    private List<TagAreaItem> tagAreaItems;
    private ListView lvTagArea;
    private TagAreaAdapter tagAreaAdapter;
    /**
     * Each popup is built on first use and reused afterwards; getReportAll sets them back to null
     * so the next show rebuilds them from fresh lists.
     */
    private SelectTagPopWindow<EventTypeBean> areaPopupWindow;
    private SelectTagPopWindow<EventTypeBean> categoryPopupWindow;
    private SelectTagPopWindow<EventTypeBean> eventTypePopupWindow;
    private SelectTagPopWindow<Privacy> privacyPopupWindow;
    /**
     * Tables that FillTagLayout fills in getReportAll with the same option lists the popups use.
     */
    private TableLayout tlArea, tlCategory, tlEventType, tlIsPublic;
    private FillTagLayout<EventTypeBean> ftlArea, ftlCategory, ftlEventType;
    private FillTagLayout<Privacy> ftlPrivacy;
    private List<EventTypeBean> categories;
    private List<EventTypeBean> eventTypes;
    private List<EventTypeBean> areas;
    private List<Privacy> privacies;
    private View rootView;
    /**
     * Last value read from each popup on dismiss. clearView resets them, and getReportAll presets
     * selectedPrivacy to the public entry.
     */
    private EventTypeBean selectedCategory;
    private EventTypeBean selectedEventType;
    private EventTypeBean selectedArea;
    private Privacy selectedPrivacy;
    private EditText etContent;

    /**
     * List positions of the tag rows, saved on click and read later in the dismiss listeners to
     * find the row whose description is updated.
     */
    private int areaPos;
    private int categoryPos;
    private int eventTypePos;
    private int privacyPos;

    /**
     * Always this activity, set in onCreate; it is handed to every ReportManager call.
     */
    private ReportCallback reportCallback;
    Button buttonleft;//返回
    Button buttonright;//我的上报
    TextView textViewtitle;//标题

    RelativeLayout rl_phone;//手机号布局
    EditText editTextPhone;//手机号
    EditText editTextContent;//内容
    LinearLayout ll_record;//语音图片布局
    LinearLayout ll_picture;//图片图片布局
    ImageView imageViewRecord;//语音按钮
    Button buttonSend;//发送按钮
    LinearLayout ll_video;//视频图片布局
    ImageView imageViewAddVideo;//视频按钮

    Button buttonAddPic;
    Button buttonAddVideo;
    Button buttonAddRecord;

    HorizontalScrollView hs_picture;
    HorizontalScrollView hs_video;
    LinearLayout hs_record;

    private Activity mActivity;
    LayoutInflater inflater;
    /**
     * 文件保存路径
     */
    String cflag = null;
    /**
     * Working folder ending in a slash, for example baseDir + "/ugc/abc/" when cflag is "abc".
     * Picture copies, thumbnails, video path files and video copies all go here.
     */
    String baseChannelPath;
    String mOutputPath;
    /**
     * Request codes 1 to 5 are all distinct, so onActivityResult can tell the picture, audio and
     * video returns apart.
     */
    private final static int PHOTO_GRAPH = 1;// 拍照
    private final static int PHOTO_RESULT = 2;// 结果
    private final static int AUDIO_RESULT = 3;// 结果
    /**
     * Dialog item index 0 opens the camera and 1 opens the gallery; index 2 has no branch, so
     * choosing it only closes the dialog.
     */
    CharSequence[] items = { "手机拍照", "手机相册", "取消" };

    //视频
    CharSequence[] itemsVideo = {"手机拍摄", "手机视频", "取消"};
    /**
     * Request code for recording a new video; VIDEO_RESULT is the code for picking an existing
     * one.
     */
    int VIDEO = 4;  //开启视频动作
    int VIDEO_RESULT = 5;  //选择视频

    /**
     * 分别上传
     */
    private boolean sendPicReport = true;
    /**
     * Each flag is true when its media kind has nothing pending. sendReport clears a flag before
     * starting that kind's upload, and the matching callback sets it back.
     */
    private boolean sendVideoReport = true;
    private boolean sendAudioReport = true;
    /**
     * Shared state for the report being built: the popups, the upload callbacks and sendReport all
     * write into it before report() submits it.
     */
    private ReportBean reportBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call in initView and initViewEx.
        setContentView(com.belvenix.shakeshake.R.layout.activity_send_report);
        mActivity = this;
        inflater = LayoutInflater.from(this);
        reportCallback = this;
        rootView = findViewById(R.id.main_send_report);
        cflag = AppPrefs.getCflag(mActivity);
        // The folder depends on cflag read from preferences, so each cflag value gets its own
        // working folder.
        baseChannelPath = ToastUtil.baseDir + "/ugc/" + cflag + "/";
        // Creates the app's folder for this cflag under one of three roots, chosen by the
        // ToastUtil flags.
        if(ToastUtil.useShakeshake){
            ToastUtil.createDir("/shakeshake/" + ToastUtil.appFolder + "/" + cflag);
        }else if(ToastUtil.useShakewatchHnjs){
            ToastUtil.createDir("/shakewatchhnjs/" + ToastUtil.appFolder + "/" + cflag);
        }else{
            ToastUtil.createDir("/shakewatch/" + ToastUtil.appFolder + "/" + cflag);
        }

        // Always true on a fresh create; the bean starts empty and is filled as the user picks
        // tags and sends.
        if(reportBean == null){
            reportBean = new ReportBean();
        }
        // initView must run first, because initViewEx's request for tag data can return into
        // getReportAll, which uses views and layouts set up in both methods.
        initView();
        initViewEx();
    }

    /**
     * Fills the text, user details and location into reportBean, then starts the uploads. When
     * nothing is attached, all three flags stay true and report() runs at once; otherwise report()
     * runs from the last upload callback to finish.
     */
    public void sendReport(){
        reportBean.content = etContent.getText().toString();
        reportBean.nickname = AppPrefs.getNickName(this);
        reportBean.avatar = AppPrefs.getUserHead(this);
        reportBean.phone = AppPrefs.getUserMobile(this);
        reportBean.source = "app";
        reportBean.x = "" + LocationUtil.getLongitude();
        reportBean.y = "" + LocationUtil.getLatitude();
        // Reset before counting, so a kind with no attachments counts as already done.
        sendVideoReport = true;
        sendPicReport = true;
        sendAudioReport = true;

        //视频
        int viochildcount = ll_video.getChildCount() - 1;
        if(viochildcount > 0){
            List<File> files = new ArrayList<File>();
            for (int i = 0; i < viochildcount; i++) {//收集视频文件
                FrameLayout view = (FrameLayout) ll_video.getChildAt(i);
                ImageView iv = (ImageView) view.findViewById(R.id.imageViewPic);
                // AddVideo stores the real video path on the thumbnail's tag.
                String videoName = (String) iv.getTag();
                files.add(new File(videoName));
            }
            // The flag is cleared even when validation fails below. In that case no upload starts
            // and report() is not reached from this send.
            sendVideoReport = false;
            if(validateReport(reportBean)){
                ReportManager.getInstance().updateVideo(mActivity, files, reportCallback);
            }
        }
        //语音
        int recordcount = ll_record.getChildCount();
        if(recordcount > 0){
            List<File> files = new ArrayList<File>();
            for (int i = 0; i < recordcount; i++) {//收集语音文件
                FrameLayout view = (FrameLayout) ll_record.getChildAt(i);
                // AddRecord stores the audio path on the entry's own tag.
                String voiceName = (String) view.getTag();
                files.add(new File(voiceName));
            }
            sendAudioReport = false;
            if(validateReport(reportBean)){
                // Voice clips go through the picture upload call with type "3"; pictures below use
                // type "1".
                ReportManager.getInstance().updatePic(mActivity, files,"3", reportCallback);
            }
        }
        //图片
        int childCount = ll_picture.getChildCount();
        if(childCount > 0){
            List<File> files = new ArrayList<File>();
            for (int i = 0; i < childCount; i++) {//收集图片文件
                FrameLayout view = (FrameLayout) ll_picture.getChildAt(i);
                // The entry's tag is the timestamp name savePic gave the rescaled copy, so the
                // copy is looked for at baseChannelPath + stamp + ".jpg".
                String path = (String) view.getTag();
                String picPath = baseChannelPath + path + ".jpg";
                File file = new File(picPath);
                // When the copy is missing, the path on the thumbnail's tag is used; savePic set
                // it to the original file when the copy was not written.
                if(!file.exists()){
                    ImageView view2 = (ImageView) view.findViewById(R.id.imageViewPic);
                    picPath = (String) view2.getTag();
                }
                files.add(new File(picPath));
            }
            sendPicReport = false;
            if(validateReport(reportBean)){
                ReportManager.getInstance().updatePic(mActivity, files, "1", reportCallback);
            }
        }
        // Reached with all flags true only when no media kind had entries.
        if(sendVideoReport && sendPicReport && sendAudioReport){
            report();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns location updates back on; they are stopped when the send button is tapped.
        com.belvenix.main.DataManager.getInstance().startLocating();
    }

    public void initView() {
        // Not used again in this class.
        mOutputPath = null;
        // The title bar colour comes from the theme colour string in AppConfig, parsed with
        // Color.parseColor.
        findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        buttonleft = (Button) findViewById(R.id.buttonleft);
        buttonleft.setVisibility(View.VISIBLE);
        buttonleft.setOnClickListener(this);

        buttonright= (Button)findViewById(R.id.buttonright);
        buttonright.setVisibility(View.GONE);

        textViewtitle = (TextView) findViewById(R.id.textviewtitle);
        textViewtitle.setText(R.string.title_my_ugc);

        rl_phone= (RelativeLayout)findViewById(R.id.rl_phone);
        editTextPhone = (EditText) findViewById(R.id.editTextPhone);
        // Both branches hide the phone row and field, so the login state does not change what is
        // shown here.
        if(UserManager.getInstance().isLogin()){
            rl_phone.setVisibility(View.GONE);
            editTextPhone.setVisibility(View.GONE);
        }else{
            rl_phone.setVisibility(View.GONE);
            editTextPhone.setVisibility(View.GONE);
        }
        editTextContent = (EditText) findViewById(R.id.editTextContent);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        ll_picture = (LinearLayout) findViewById(R.id.ll_picture);

        imageViewRecord = (ImageView) findViewById(R.id.imageViewRecord);
        imageViewRecord.setOnClickListener(this);
        buttonSend = (Button) findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(this);
        ll_video = (LinearLayout) findViewById(R.id.ll_video);//视频图片布局
        imageViewAddVideo = (ImageView) findViewById(R.id.imageViewAddVideo);//视频按钮
        imageViewAddVideo.setOnClickListener(this);//点击事件

        buttonAddPic = (Button) findViewById(R.id.buttonAddPic);
        buttonAddPic.setOnClickListener(this);
        buttonAddVideo = (Button) findViewById(R.id.buttonAddVideo);
        buttonAddVideo.setOnClickListener(this);
        buttonAddRecord = (Button) findViewById(R.id.buttonAddRecord);
        buttonAddRecord.setOnClickListener(this);

        // All three media strips start hidden. AddRecord, AddVideo, savePic and the delete
        // listeners show or hide them again from their child counts.
        hs_picture = (HorizontalScrollView) findViewById(R.id.hs_picture);
        hs_picture.setVisibility(View.GONE);
        hs_video = (HorizontalScrollView) findViewById(R.id.hs_video);
        hs_video.setVisibility(View.GONE);

        hs_record = (LinearLayout) findViewById(R.id.hs_record);
        hs_record.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Every return path of this method must call onClickEventExit to match this enter call,
        // which is why the early returns below call it themselves.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.buttonleft:
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                break;
            case R.id.buttonright:
            {
                // Logged-in users open their report list only when isGetCutvUid agrees; everyone
                // else is sent to login.
                if (UserManager.getInstance().isLogin()) {
                    if (UserManager.getInstance().isGetCutvUid(mActivity)) {
                        Intent intent = new Intent(mActivity, MyUGCListActivity.class);
                        startActivity(intent);
                    }
                } else {
                    IntentLauncher.startLoginActivity(mActivity);
                }
            }
            break;
            case R.id.imageViewRecord:
            case R.id.buttonAddRecord:
                // Allows a single voice clip: the recorder opens only while ll_record is empty.
                if(ll_record.getChildCount() < 1){
                    Intent intent = new Intent(mActivity, RecordActivity.class);
                    startActivityForResult(intent, AUDIO_RESULT);
                }else{
                    ToastUtil.showToast(mActivity, "报料语音最多上传1段！");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                break;
            case R.id.imageViewAddPic:
            case R.id.buttonAddPic:
                // At most nine pictures. With four already attached, the gallery picker below is
                // started with maxCount 9 - 4 = 5.
                if (ll_picture.getChildCount() >= 9) {
                    ToastUtil.showToast(mActivity, "报料图片最多上传9张！");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                new AlertDialog.Builder(mActivity).setTitle("图片来源")//设置对话框标题
                        .setItems(items, new DialogInterface.OnClickListener() {//设置一个下拉的列表选择项
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // The camera writes its picture to ToastUtil.photoPath; the
                                    // PHOTO_GRAPH branch of onActivityResult copies it from there
                                    // and then deletes it.
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ToastUtil.photoPath)));
                                    startActivityForResult(intent, PHOTO_GRAPH);
                                } else if (which == 1) {
                                    Intent intent = new Intent();
                                    intent.setClass(mActivity, ImgFileListActivity.class);
                                    int count = 9 - ll_picture.getChildCount();
                                    intent.putExtra("maxCount", count);
                                    startActivityForResult(intent, PHOTO_RESULT);
                                }
                            }
                        }).show();
                break;
            case R.id.imageViewAddVideo:
            case R.id.buttonAddVideo:
                // ll_video always keeps its trailing non-video child, so a count above 1 means a
                // video is already attached.
                if (ll_video.getChildCount() > 1) {//只能发布一个视频
                    ToastUtil.showToast(mActivity, "报料视频最多上传1段！");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // The data-usage notice appears only while the stored flag is empty; the source
                // dialog then opens after the user taps its button.
                if("".equals(AppPrefs.getShowVideoTips(mActivity))){
                    new AlertDialog.Builder(mActivity)
                            .setTitle("温馨提示")
                            .setMessage("视频上传需要消耗流量，请尽量在WIFI环境下上传！")
                            .setNegativeButton("知道了",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            showVideoDialog();
                                        }
                                    }
                            )
                            .show();
                }else{
                    showVideoDialog();
                }
                // Written right after the check, so the notice is shown at most once and every
                // later tap goes straight to showVideoDialog.
                AppPrefs.setShowVideoTips(mActivity, "show");
                break;
            case R.id.buttonSend://发送报料
                // A user who is not logged in is sent to login; sending also needs isGetCutvUid to
                // pass.
                if(!UserManager.getInstance().isLogin()){
                    IntentLauncher.startLoginActivity(mActivity);
                }else{
                    if(UserManager.getInstance().isGetCutvUid(mActivity)){
                        sendReport();
                    }
                }
                //停止定位
                com.belvenix.main.DataManager.getInstance().stopLocating();
                //统计用户上报行为
                AnalyticsUtil.recordEventWithUrl(mActivity, "onClick", "记者帮", "我要报料", null);

            break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Final submission, run after all uploads have finished. It validates again, because the
     * upload callbacks call it directly.
     */
    private void report() {
        if (validateReport(reportBean)) {
            ReportManager.getInstance().sendReport(this, reportBean, reportCallback);
        }
    }

    private void initViewEx() {
        tlArea = (TableLayout) findViewById(R.id.rpt_tl_area);
        tlCategory = (TableLayout) findViewById(R.id.rpt_tl_category);
        tlEventType = (TableLayout) findViewById(R.id.rpt_tl_event_type);
        // The text is read from this field in sendReport and cleared in clearView.
        etContent = (EditText) findViewById(R.id.rpt_et_content);
        tlIsPublic = (TableLayout) findViewById(R.id.rpt_tl_ispublic);


        ftlArea = new FillTagLayout<EventTypeBean>();
        ftlCategory = new FillTagLayout<EventTypeBean>();
        ftlEventType = new FillTagLayout<EventTypeBean>();
        // The privacy layout is filled from a fixed two-entry list in getReportAll, not from
        // server data.
        ftlPrivacy = new FillTagLayout<Privacy>();

        initTagArea();
    }

    private void initTagArea() {
        // The request is started before the list is built. Its answer arrives in getReportAll,
        // which fills the popup lists.
        ReportManager.getInstance().getReportAllType(mActivity, reportCallback);
        lvTagArea = (ListView) findViewById(R.id.rpt_lv_tag_area);

        tagAreaItems = new ArrayList<TagAreaItem>();
        // The order matches the rows added below, because clearView restores each row's text from
        // this array by index.
        defaultValues = new String[]{"(必选)", "(必选)", "(必选)", "公开"};
        tagAreaItems.add(new TagAreaItem("地区(必选)", defaultValues[0], "Area"));
        tagAreaItems.add(new TagAreaItem("事件类型", defaultValues[1], "EventType"));
        tagAreaItems.add(new TagAreaItem("报料栏目", defaultValues[2], "Category"));
        tagAreaItems.add(new TagAreaItem("隐私", defaultValues[3], "Privacy"));

        tagAreaAdapter = new TagAreaAdapter();
        tagAreaAdapter.setValues(tagAreaItems);

        lvTagArea.setAdapter(tagAreaAdapter);

        // The list sits inside another scrolling layout, so its height is fixed to the sum of its
        // rows. For example, four rows of 100 px with a 2 px divider give 400 + 2 × 3 = 406 px.
        int totalHeight = 0;
        for (int i = 0; i < tagAreaAdapter.getCount(); i++) {
            View listItem = tagAreaAdapter.getView(i, null, lvTagArea);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
// Get Total divider height
        int totalDividerHeight = lvTagArea.getDividerHeight() * (tagAreaAdapter.getCount() - 1);
// Set list height.
        ViewGroup.LayoutParams params = lvTagArea.getLayoutParams();
        params.height = totalHeight + totalDividerHeight;
        lvTagArea.setLayoutParams(params);


        lvTagArea.setOnItemClickListener(onItemClickListener);


    }

    /**
     * Chooses the popup from the row's id string, not its position, and records that position so
     * the dismiss listener can update the same row.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            NBSEventTraceEngine.onItemClickEnter(view, position, this);
            TagAreaItem item = (TagAreaItem) tagAreaAdapter.getItem(position);
            if (item.getId().equals("Area")) {
                showAreaWindow();
                areaPos = position;
            } else if (item.getId().equals("EventType")) {
                showEventTypeWindow();
                eventTypePos = position;
            } else if (item.getId().equals("Category")) {
                showCategoryWindow();
                categoryPos = position;
            } else if (item.getId().equals("Privacy")) {
                showPrivacyWindow();
                privacyPos = position;
            }
            NBSEventTraceEngine.onItemClickExit();
        }
    };
    private String[] defaultValues;

    private void showWindow() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * Sets the window alpha back to fully opaque after a popup is dismissed.
     */
    private void closeWindow() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = 1f;
        mActivity.getWindow().setAttributes(params);
    }

    /**
     * Builds the area popup once from areas. On dismiss, a non-null choice stores the area's name
     * in reportBean.location and shows it in the row; dismissing without a choice leaves both as
     * they were.
     */
    private void showAreaWindow() {
        if (areaPopupWindow == null) {
            final SelectTagPopWindow<EventTypeBean> popup = new SelectTagPopWindow<EventTypeBean>(mActivity, areas);
            areaPopupWindow = popup;
            showWindow();
            areaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // The lambda reads from the popup it captured, which stays the same one even
                    // if areaPopupWindow is later set to null by getReportAll.
                    selectedArea = popup.getSelectedValue();
                    if (selectedArea != null) {
                        TagAreaItem item = (TagAreaItem) tagAreaAdapter.getItem(areaPos);
                        reportBean.location = selectedArea.getName();
                        item.setDesc(selectedArea.getName());
                        tagAreaAdapter.notifyDataSetChanged();
                    }
                    closeWindow();
                }
            });
        }
        showWindow();
        areaPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same pattern as the area popup, for categories. The category id goes into
     * reportBean.catalogId, which validateReport requires to be non-empty.
     */
    private void showCategoryWindow() {
        if (categoryPopupWindow == null) {
            final SelectTagPopWindow<EventTypeBean> popup = new SelectTagPopWindow<EventTypeBean>(mActivity, categories);
            categoryPopupWindow = popup;
            categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    selectedCategory = popup.getSelectedValue();
                    if (selectedCategory != null) {
                        TagAreaItem item = (TagAreaItem) tagAreaAdapter.getItem(categoryPos);
                        reportBean.catalogId = selectedCategory.getId();
                        item.setDesc(selectedCategory.getName());
                        tagAreaAdapter.notifyDataSetChanged();
                    }
                    closeWindow();
                }
            });
        }
        showWindow();
        categoryPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same pattern as the area popup, for event types. The type is stored as a number, and
     * validateReport rejects values of 0 or less.
     */
    private void showEventTypeWindow() {
        if (eventTypePopupWindow == null) {
            final SelectTagPopWindow<EventTypeBean> popup = new SelectTagPopWindow<EventTypeBean>(mActivity, eventTypes);
            eventTypePopupWindow = popup;
            eventTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    selectedEventType = popup.getSelectedValue();
                    if (selectedEventType != null) {
                        TagAreaItem item = (TagAreaItem) tagAreaAdapter.getItem(eventTypePos);
                        // Integer.valueOf throws NumberFormatException if the id is not a decimal
                        // integer string.
                        reportBean.type = Integer.valueOf(selectedEventType.getId());
                        item.setDesc(selectedEventType.getName());
                        tagAreaAdapter.notifyDataSetChanged();
                    }
                    closeWindow();
                }
            });
        }
        showWindow();
        eventTypePopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same pattern for privacy. The options are the two entries built in getReportAll, and the
     * chosen isPublic value (0 or 1) is copied into reportBean.
     */
    private void showPrivacyWindow() {
        if (privacyPopupWindow == null) {
            final SelectTagPopWindow<Privacy> popup = new SelectTagPopWindow<Privacy>(mActivity, privacies);
            privacyPopupWindow = popup;
            privacyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    selectedPrivacy = popup.getSelectedValue();
                    if (selectedPrivacy != null) {
                        TagAreaItem item = (TagAreaItem) tagAreaAdapter.getItem(privacyPos);
                        reportBean.isPublic = selectedPrivacy.getIsPublic();
                        item.setDesc(selectedPrivacy.getName());
                        tagAreaAdapter.notifyDataSetChanged();
                    }
                    closeWindow();
                }
            });
        }
        showWindow();
        privacyPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than a cancel is handled. Each branch below checks its own request
        // code, so only one branch runs.
        if (resultCode != RESULT_CANCELED) {
            /** 拍照 */
            if (requestCode == PHOTO_GRAPH) {
                try {
                    // Copies and rescales the camera file into the working folder, then deletes
                    // the camera's file at photoPath. Errors are printed and the picture is
                    // skipped.
                    savePic(ToastUtil.photoPath);
                    ToastUtil.deleteFile(ToastUtil.photoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == PHOTO_RESULT) {
                // The gallery picker returns its chosen paths under "files". Each path goes
                // through savePic on its own, so one failure does not stop the rest.
                ArrayList<String> files = data.getStringArrayListExtra("files");
                if(files != null && files.size() > 0){
                    for(String s : files){
                        try {
                            savePic(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            if (requestCode == AUDIO_RESULT) {
                Bundle bundle = data.getExtras();
                String audiopath = bundle.getString("audioname");
                int time = bundle.getInt("time");
                // Clips shorter than 6 units of the recorder's "time" extra are rejected with a
                // toast and not attached.
                if(time < 6){
                    ToastUtil.showToast(mActivity, "语音的时长不能低于6秒");
                }else{
                    AddRecord(audiopath);
                }
            }

            if (requestCode == VIDEO) {
                Uri audioUri = data.getData();
                ContentResolver cr = mActivity.getContentResolver();
                String videopath = null;
                // Resolves the recorded video's content URI to a file path through the MediaStore
                // DATA column. If the cursor is empty, videopath stays null, and
                // checkVideoFileSize rejects it.
                Cursor cursor = cr.query(audioUri, null, null, null, null);// 查询的URI
                try {
                    if (cursor != null && cursor.moveToNext()) {
                        // The id is read but not kept.
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));// 文件id
                        videopath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));// 文件路径
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if(!checkVideoFileSize(videopath)) return;
                if(!validateVideoDuration(videopath)) return;

                // The current millisecond time names all files for this video. For stamp T there
                // is T.txt holding the source path and v_T.jpg, and the delete listener removes
                // both by the same stamp.
                String fcontent = "" + System.currentTimeMillis();
                ToastUtil.writeText(baseChannelPath + fcontent + ".txt", videopath);
                String frag = "v_" + fcontent + ".jpg";
                // Drops the trailing slash from baseChannelPath, because copyFile takes the folder
                // and the file name separately.
                ToastUtil.copyFile(videopath, baseChannelPath.substring(0, baseChannelPath.length() - 1), frag);
                AddVideo(baseChannelPath + frag, fcontent, videopath);

            }

            /** 视频处理 */
            if (requestCode == VIDEO_RESULT) {
                if(data != null){
                    Uri selectedvideo = data.getData();
                    // Tries getRealPath first and falls back to getPathFromUri when it returns
                    // null.
                    String videopath = ToastUtil.getRealPath(mActivity, selectedvideo);
                    if(videopath == null){
                        videopath = ToastUtil.getPathFromUri(mActivity, selectedvideo);
                    }
                    System.out.println("filepath"+videopath);
                    if(!checkVideoFileSize(videopath)) return;
                    if(!validateVideoDuration(videopath)) return;
                    String fcontent = "" + System.currentTimeMillis();
                    ToastUtil.writeText(baseChannelPath + fcontent + ".txt", videopath);
                    String frag = "v_" + fcontent + ".jpg";
                    ToastUtil.copyFile(videopath, baseChannelPath.substring(0, baseChannelPath.length() - 1), frag);
                    AddVideo(baseChannelPath + frag, fcontent, videopath);
                }
            }

        }
    }

    /**
     * Adds a voice entry only when the path is non-empty and the file exists. The path is stored
     * on both the entry and its play button, and the delete button carries the entry itself.
     */
    public void AddRecord(String audiopath){
        if (audiopath == null || "".equals(audiopath)) return;
        File file = new File(audiopath);
        if (!file.exists()) return;

        int j = ll_record.getChildCount();
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.ugc_record, null);
        view.setTag(audiopath);
        ImageView iv = (ImageView) view.findViewById(R.id.imageViewPic);
        iv.setTag(audiopath);
        iv.setOnClickListener(onClickRecordListener);

        Button btnClose = (Button) view.findViewById(R.id.buttonDel);
        btnClose.setTag(view);
        btnClose.setOnClickListener(onClickRecordDelListener);
        ll_record.addView(view, j);
        if(ll_record.getChildCount() > 0){
            hs_record.setVisibility(View.VISIBLE);
        }else{
            hs_record.setVisibility(View.GONE);
        }
    }

    /**
     * With a known video path, the thumbnail is made from the video and scaled to 120×90. With an
     * empty path, the path is read back from the stamp's .txt file and the thumbnail is decoded
     * from the file at path.
     */
    public void AddVideo(String path, String fcontent, String videopath){
        String realPath = videopath;
        if(videopath == null || "".equals(videopath)){//如果视频路径不存在，就读取存储的路径
            realPath = ToastUtil.readText(baseChannelPath + fcontent + ".txt");
        }
        Log.i(tag, "视频 = " + realPath);
        // Returns without adding anything when neither the argument nor the stored .txt file gives
        // a path.
        if(realPath == null || "".equals(realPath)) return;

        Bitmap bm = null;
        if(videopath == null || "".equals(videopath)){
            bm = NBSBitmapFactoryInstrumentation.decodeFile(path,null);
        }else{
            bm = ThumbnailUtils.createVideoThumbnail(realPath, MediaStore.Video.Thumbnails.MINI_KIND);
            bm = ToastUtil.scaleBitmap(bm, 120, 90);
        }
        // Inserting at count - 1 puts the new entry before ll_video's trailing child, which is
        // what sendReport and the delete listener expect.
        int j = ll_video.getChildCount() - 1;
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.ugc_roundvideo, null);
        view.setTag(fcontent);
        ImageView iv = (ImageView) view.findViewById(R.id.imageViewPic);
        iv.setImageBitmap(bm);
        iv.setTag(realPath);
        iv.setOnClickListener(onClickVideoListener);

        Button btnClose = (Button) view.findViewById(R.id.buttonDel);
        btnClose.setTag(view);
        btnClose.setOnClickListener(onClickVideoDelListener);
        ll_video.addView(view, j);
        if(ll_video.getChildCount() - 1 > 0){
            hs_video.setVisibility(View.VISIBLE);
        }else{
            hs_video.setVisibility(View.GONE);
        }
    }

    /**
     * 删除视频相关的文件
     */
    View.OnClickListener onClickVideoDelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The delete button's tag is its entry view, and the entry's tag is the timestamp used
            // to build the .txt and v_.jpg names removed here.
            FrameLayout view = (FrameLayout) v.getTag();
            ll_video.removeView(view);
            String fcontent = (String) view.getTag();
            // 删除路径文件和缩略图
            String txtPath = baseChannelPath + fcontent + ".txt";
            String picPath = baseChannelPath + "v_" + fcontent + ".jpg";
            ToastUtil.deleteFile(txtPath);
            ToastUtil.deleteFile(picPath);

            // Compares against 1 because of the trailing non-video child in ll_video.
            if(ll_video.getChildCount() - 1 > 0){
                hs_video.setVisibility(View.VISIBLE);
            }else{
                hs_video.setVisibility(View.GONE);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    /**
     * 删除报料语音
     */
    View.OnClickListener onClickRecordDelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            FrameLayout view = (FrameLayout) v.getTag();
            ll_record.removeView(view);
            // 删除语音文件
            String audioPath = (String) view.getTag();
            ToastUtil.deleteFile(audioPath);
            if(ll_record.getChildCount() > 0){
                hs_record.setVisibility(View.VISIBLE);
            }else{
                hs_record.setVisibility(View.GONE);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    /**
     * 播放报料语音
     */
    View.OnClickListener onClickRecordListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            String audindex = (String) v.getTag();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("file://" + audindex);
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    /**
     * 播放视频
     */
    View.OnClickListener onClickVideoListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The tag is the real video path that AddVideo set.
            String audindex = (String) v.getTag();
            File file = new File(audindex);
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
            startActivity(intent);
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    /**
     * 删除报料图片
     */
    View.OnClickListener onClickPicDelListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            FrameLayout view = (FrameLayout) v.getTag();
            ll_picture.removeView(view);
            // The tag is the picture's timestamp. Both the rescaled copy and the s_ thumbnail are
            // deleted; the original file is not touched.
            String fcontent = (String) view.getTag();
            // 删除图片
            String picPath = baseChannelPath + fcontent + ".jpg";
            String smallPicPath = baseChannelPath + "s_" + fcontent + ".jpg";
            ToastUtil.deleteFile(picPath);
            ToastUtil.deleteFile(smallPicPath);

            if(ll_picture.getChildCount() > 0){
                hs_picture.setVisibility(View.VISIBLE);
            }else{
                hs_picture.setVisibility(View.GONE);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    /**
     * 显示报料图片
     */
    View.OnClickListener onClickPicListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            Intent intent = new Intent(mActivity, ShopDetailPicActivity.class);
            intent.putExtra("type", "ugc");
            // Passes the saved copy's path, or the original path when the copy was not written.
            intent.putExtra("pic", (String) v.getTag());
            startActivity(intent);
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Copies a picture into the working folder under a new timestamp name: a rescaled full picture
     * plus a 100×75 s_ thumbnail. It then adds a removable entry to ll_picture. It returns without
     * doing anything for an empty path or a missing file.
     */
    private void savePic(String filepath) {
        if(filepath == null || "".equals(filepath)) return;
        File file = new File(filepath);
        if(!file.exists()) return;

        // 缩放到小图片
        String s = "" + System.currentTimeMillis();
        String path = baseChannelPath + s + ".jpg";

        long fileSize = file.length();
        //根据上传图片的大小计算缩放比例
        int be = (int)(fileSize/(512*1000)-1);
        Log.e(tag,"savePic----fileSize="+fileSize+"--be="+be);
        // 保存的是原图
        Bitmap mb = ToastUtil.decodeScaled(filepath, be);

        ToastUtil.saveBitmap(mb, baseChannelPath, s + ".jpg");
        // The full-size bitmap is recycled once saved; only the thumbnail is kept in memory for
        // display.
        mb.recycle();

        Bitmap smb = ToastUtil.decodeThumbnail(filepath, 100, 75, true);
        ToastUtil.saveBitmap(smb, baseChannelPath, "s_" + s + ".jpg");

        int j = ll_picture.getChildCount() - 1;
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.ugc_roundpic, null);
        view.setTag(s);
        ImageView iv = (ImageView) view.findViewById(R.id.imageViewPic);
        iv.setImageBitmap(smb);
        // When saving failed, the thumbnail points to the original file, so preview and upload
        // still work.
        if(!new File(path).exists()){//保存的图片不存在时使用原文件路径
            iv.setTag(filepath);
        }else{
            iv.setTag(path);
        }
        iv.setOnClickListener(onClickPicListener);

        Button btnClose = (Button) view.findViewById(R.id.buttonDel);
        btnClose.setTag(view);
        btnClose.setOnClickListener(onClickPicDelListener);
        // Appended at the end; unlike ll_video, ll_picture holds only picture entries, which is
        // what the child counts elsewhere rely on.
        ll_picture.addView(view);

        if(ll_picture.getChildCount() > 0){
            hs_picture.setVisibility(View.VISIBLE);
        }else{
            hs_picture.setVisibility(View.GONE);
        }
    }

    @Override
    public void getReportAll(ReportCommonResponse dto, String s) {
        if (dto != null && dto.returnData != null) {
            // size() >= 0 is always true, so these checks only require the three lists to be
            // non-null.
            if (dto.returnData.type != null && dto.returnData.type.size() >= 0) {
                if (dto.returnData.catalog != null && dto.returnData.catalog.size() >= 0) {
                    if (dto.returnData.location != null && dto.returnData.location.size() >= 0) {
                        categories = dto.returnData.catalog;
                        eventTypes = dto.returnData.type;
                        areas = dto.returnData.location;
                        // Popups built from the old lists are dropped, so the next show builds
                        // them from these lists.
                        areaPopupWindow = categoryPopupWindow = eventTypePopupWindow = null;
                        privacyPopupWindow = null;

                        ftlCategory.fillLayout(categories, tlCategory, rootView);
                        ftlEventType.fillLayout(eventTypes, tlEventType, rootView);
                        ftlArea.fillLayout(areas, tlArea, rootView);

                        // Privacy options are fixed rather than sent by the server: public with
                        // isPublic 0 first, then private with isPublic 1. Index 0 is preselected
                        // both here and in selectedPrivacy.
                        privacies = new ArrayList<Privacy>();
                        Privacy public_data = new Privacy();
                        public_data.setName("公开");
                        public_data.setIsPublic(0);
                        selectedPrivacy = public_data;
                        privacies.add(public_data);
                        Privacy private_data = new Privacy();
                        private_data.setName("保密");
                        private_data.setIsPublic(1);
                        privacies.add(private_data);
                        ftlPrivacy.fillLayout(privacies, tlIsPublic, rootView);
                        ftlPrivacy.setSelectedIndex(0);
                    }
                }
            }
        }
    }

    /**
     * 校验上报字段
     */
    private boolean validateReport(ReportBean reportBean) {

        if (StringUtils.isEmpty(reportBean.content) || reportBean.content.length() < 10) {
            ToastUtil.showToast(mActivity, "内容长度至少10，请填写完整");
            return false;
        }

        if (StringUtils.isEmpty(reportBean.location)) {
            ToastUtil.showToast(mActivity, "请选择地区");
            return false;
        }
        if (reportBean.type <= 0) {
            ToastUtil.showToast(mActivity, "请事件类型");
            return false;
        }

        // An empty list is replaced too, so any resource entries added later go into a list
        // created here.
        if (reportBean.resourceList == null || reportBean.resourceList.size() == 0) {
            reportBean.resourceList = new ArrayList<>();
        }

        if(TextUtils.isEmpty(reportBean.catalogId)){
            ToastUtil.showToast(mActivity, "请选择报料栏目");
            return false;
        }

        return true;
    }


    @Override
    public void sendReportSuccess(String data) {
        // Passes the server message on when it is non-empty.
        if (!TextUtils.isEmpty(data)) {
            i.a(mActivity, data);
        }
        // The bean and the screen are both reset before finish.
        reportBean.clearDateBean();
        clearView();
        finish();
    }

    /**
     * Resets the text, the tag selections, the row descriptions and all media strips. For video,
     * it removes every entry and then hides ll_video's trailing child, which stays in place.
     */
    private void clearView() {
        etContent.setText("");
        ftlArea.clearCheck();
        ftlCategory.clearCheck();
        ftlEventType.clearCheck();
        ll_picture.removeAllViews();
        selectedArea = null;
        selectedCategory = null;
        selectedEventType = null;
        selectedPrivacy = null;
        if (tagAreaItems != null) {
            for (int i = 0; i < tagAreaItems.size(); i++) {
                TagAreaItem item = tagAreaItems.get(i);
                item.setDesc(defaultValues[i]);
            }

            tagAreaAdapter.notifyDataSetChanged();
        }

        if (ll_picture.getChildCount() > 0) {
            View view = ll_picture.getChildAt(0);
            view.setVisibility(View.GONE);
        }
        int viochildcount = ll_video.getChildCount() - 1;
        // Always removes index 0, so the entries go from the front and the trailing child is the
        // only one left; for example, a count of 2 gives one removal.
        for (int i = 0; i < viochildcount; i++) {
            ll_video.removeViewAt(0);
        }
        if (ll_video.getChildCount() > 0) {
            View view = ll_video.getChildAt(0);
            view.setVisibility(View.GONE);
        }
        ll_record.removeAllViews();

        hs_picture.setVisibility(View.GONE);
        hs_record.setVisibility(View.GONE);
        hs_video.setVisibility(View.GONE);
    }

    public void showVideoDialog(){
        new AlertDialog.Builder(mActivity).setTitle("视频来源")//设置对话框标题
                .setItems(itemsVideo, new DialogInterface.OnClickListener() {//设置一个下拉的列表选择项
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
// 参数设置
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
                            startActivityForResult(intent, VIDEO);
                        } else if (which == 1) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("video/*");
                            Intent wrapperIntent = Intent.createChooser(intent, null);
                            startActivityForResult(wrapperIntent, VIDEO_RESULT);
                        }
                    }
                }).show();
    }

    /**
     * Accepts only paths ending in one of the listed suffixes, then requires the file to exist and
     * be at most 200 × 1024 × 1024 = 209,715,200 bytes. A toast is shown for each rejection.
     */
    private boolean checkVideoFileSize(String videopath){
        // endsWith is case-sensitive, so a path ending in MP4 fails this check.
        if(videopath != null && (videopath.endsWith("avi") || videopath.endsWith("wma")
                || videopath.endsWith("rmvb") || videopath.endsWith("rm")
                || videopath.endsWith("flash") || videopath.endsWith("mp4")
                || videopath.endsWith("mov") || videopath.endsWith("3gp"))){
        }else{
            ToastUtil.showToast(mActivity, "请选择视频文件上传！");
            return false;
        }
        //视频文件大小
        File file = new File(videopath);
        if (file.exists()) {
            long fileS = file.length();
            Log.i(tag, "视频文件大小 = " + fileS);
            if(fileS > 200*1024*1024){//大于200M
                ToastUtil.showToast(mActivity, "视频文件大小不能超过200M！");
                return false;
            }
        }else{
            ToastUtil.showToast(mActivity, "视频文件不存在！");
            return false;
        }
        return true;
    }

    private boolean validateVideoDuration(String videopath){
        long duration = Mp4Util.getPlayTime(videopath);
        // Integer division: a result of 5999 gives 5 and is rejected, while 6000 gives 6 and
        // passes.
        boolean result = duration / 1000 >= 6;
        if(!result){
            ToastUtil.showToast(mActivity, "视频长度须大于6秒");
        }
        return result;
    }

    /**
     * 上传完语音后的回调函数
     */
    @Override
    public void uploadAudio(UpdatePicResponse dto) {
        SzProgressDialog.hideCurrent();
        sendAudioReport = true;
        // Adds the upload's data with type "3", the same code sendReport passes for voice clips,
        // and submits once the other two kinds are done as well.
        reportBean.addDataBean(dto.data, "3");
        if(sendVideoReport && sendPicReport && sendAudioReport){
            report();
        }
    }

    /**
     * 上传完图片后的回调函数
     */
    @Override
    public void uploadPic(UpdatePicResponse dto, String name) {
        // A null response leaves the picture flag false, so report() is not reached from this
        // upload.
        if(dto != null){
            SzProgressDialog.hideCurrent();
            sendPicReport = true;
            reportBean.addDataBean(dto.data, "1");
            if(sendVideoReport && sendPicReport && sendAudioReport){
                report();
            }
        }
    }

    /**
     * 上传完视频后的回调函数
     */
    @Override
    public void uploadVideo(UpdateVideoResponse dto) {
        if(dto != null){
            SzProgressDialog.hideCurrent();
            sendVideoReport = true;
            // Video data is added with type "2"; pictures use "1" and voice clips "3".
            reportBean.addDataBean(dto.data, "2");
            if(sendVideoReport && sendPicReport && sendAudioReport){
                report();
            }
        }
    }
}
