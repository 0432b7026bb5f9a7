/*
 * Shows one report. Its text, author, time and progress status come from the Report passed in the
 * launching intent. Images, the first video, the first audio file and the replies are fetched
 * afterwards through ReportService and added to the layout when the callback arrives. onCreate
 * sets the layout and reads the extra, initView finds every view before filling the summary and
 * starting the fetch, and onDestroy releases the audio player. Video and audio are played by
 * handing their URLs to whatever activity handles an ACTION_VIEW intent.
 */
package com.belvenix.report.ui;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvenix.report.config.UrlConfig;
import com.belvenix.report.models.Reply;
import com.belvenix.report.models.Report;
import com.belvenix.report.models.ReportStatus;
import com.belvenix.report.models.Video;
import com.belvenix.report.service.FetchReportDetailCallback;
import com.belvenix.report.service.ReportService;
import com.belvenix.report.utils.DensityUtil;
import com.belvenix.report.utils.ImageLoadUtil;
import com.belvenix.report.utils.StringUtils;
import com.belvenix.shakeshake.R;
import com.belvenix.slidingmenu.SlidingMenu;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.IOException;

public class ReportDetailActivity extends FragmentActivity {
    private LinearLayout llImages;
    private LinearLayout llReply;
    private TextView tvContent;
    private TextView tvReportInfo;
    private TextView tvStatus;
    private LinearLayout llAccept;
    private ImageView ivPreview;
    private Report report;
    private TextView tvAcceptTime;
    private ImageView ivAudio;
    private ReportService reportService;
    private HeaderHelper headerHelper;
    private MediaPlayer audioPlayer;
    private SlidingMenu mSlidingMenu;
    /**
     * Play icon over the video preview; it is shown only when the video has a preview image.
     */
    ImageView ivPlay;
    RelativeLayout rlVideo;
    
    /**
     * Called only from the detail callback, after the Report has received the fetched media lists.
     */
    private void fillFiles() {
        // Each image id becomes its own full-width ImageView, loaded from the file URL and stacked
        // with a small top gap.
        for (int i = 0; i < report.getImageFileIds().size(); i++) {
            ImageView iv = (ImageView) View.inflate(this, R.layout.rpt_report_detail_image, null);
            ImageLoadUtil.load_img_big(UrlConfig.getFileUrl(report.getImageFileIds().get(i)), iv);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DensityUtil.dip2px(this, 5), 0, 0);
            llImages.addView(iv, params);
        }
        if (report.getVideos() != null && report.getVideos().size() > 0) {
            // Only the first video is shown, even when the detail lists several.
            final Video video = report.getVideos().get(0);
            
            // Without a preview image URL the play icon is hidden, but the preview area still
            // becomes visible and clickable.
            if (!StringUtils.isEmpty(video.getImageUrl())) {
                ImageLoadUtil.load_img_big(video.getImageUrl(), ivPreview);
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
            }
            
            ivPreview.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.VISIBLE);
            ivPreview.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Prefers the video's direct URL and falls back to the file URL built from its
                    // file id when that URL is empty.
                    Uri uri = Uri.parse(!StringUtils.isEmpty(video.getUrl()) ? video.getUrl() : UrlConfig.getFileUrl(video.getFileId()));
                    Intent it = new Intent(Intent.ACTION_VIEW);
                    it.setDataAndType(uri, "video/*");
                    startActivity(it);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            ivPreview.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);
        }
        // Audio likewise uses only the first file id.
        if (report.getAudioFileIds() != null && report.getAudioFileIds().size() > 0) {
            initAudioPlay();
            ivAudio.setVisibility(View.VISIBLE);
        } else {
            ivAudio.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one row per reply, holding the reply-user label followed by the reply time, and then
     * the reply content; with a null list nothing is added.
     */
    private void fillReplies() {
        if (report.getReplies() != null) {
            for (int i = 0; i < report.getReplies().size(); i++) {
                LinearLayout view = (LinearLayout) View.inflate(ReportDetailActivity.this,
                        R.layout.rpt_reply, null);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.setMargins(0, DensityUtil.dip2px(ReportDetailActivity.this, 10), 0, 0);
                ((TextView) view.findViewById(R.id.rpt_tv_reply_time))
                        .setText(getResources().getString(R.string.rpt_report_reply_user) + report.getReplies().get(i).getReplyTime());
                ((TextView) view.findViewById(R.id.rpt_tv_reply_content)).setText(report
                        .getReplies().get(i).getContent());
                llReply.addView(view, params2);
            }
        }
    }

    private void fillReport() {
        // A missing report extra leaves the summary views as they are laid out.
        if (report != null) {
            tvContent.setText(report.getContent());
            String name = report.getReportUserName();
            if (StringUtils.isEmpty(name)) {
                // An empty author name is replaced by a fixed placeholder before it is joined to
                // the report time with one space.
                name = "匿名";
            } 
            StringBuilder sb = new StringBuilder(name);
            sb.append(" ");
            sb.append(report.getReportTime());
            tvReportInfo.setText(sb.toString());
            // The status line is a fixed prefix plus the status value, so the report status must
            // be set when this runs.
            tvStatus.setText("报料进度-" + report.getReportStatus().getValue());
            // The accept section is shown only for the Accept and Dealed statuses, but the accept
            // time text is set in every case.
            if (report.getReportStatus() == ReportStatus.Accept || report.getReportStatus() == ReportStatus.Dealed) {
                llAccept.setVisibility(View.VISIBLE);
            } else {
                llAccept.setVisibility(View.GONE);
            }
            tvAcceptTime.setText(getResources().getString(R.string.rpt_report_reply_user) + " " + report.getAcceptTime());
        }
        
    }
    
    private void initAudioPlay() {
        
        // The player is prepared asynchronously on the first audio file's URL and released in
        // onDestroy; each setup error is only logged.
        audioPlayer = new MediaPlayer();
        try {
            audioPlayer.setDataSource(UrlConfig.getFileUrl(report.getAudioFileIds().get(0)));
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            audioPlayer.prepareAsync();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (SecurityException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        
        ivAudio.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String audioUrl = UrlConfig.getFileUrl(report.getAudioFileIds().get(0));
                Intent intent = new Intent(Intent.ACTION_VIEW);  
                intent.setDataAndType(Uri.parse(audioUrl), "audio/*");  
                startActivity(intent);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    
    private void initData() {
        // Without a report there is no id to request, so no detail fetch happens.
        if (report != null) {
            reportService.getReportDetail(report.getId(), new FetchReportDetailCallback() {
                
                @Override
                public void reportDetailFetched(Report detail) {
                    // Only the media lists and replies are copied from the detail; the summary
                    // fields already shown still come from the intent's report.
                    report.setImageFileIds(detail.getImageFileIds());
                    report.setVideoFileIds(detail.getVideoFileIds());
                    report.setAudioFileIds((detail.getAudioFileIds()));
                    report.setReplies(detail.getReplies());
                    report.setVideos(detail.getVideos());
                    // Must run after the lists are copied, since both fill methods read them from
                    // report.
                    fillReplies();
                    fillFiles();
                }
            });
        }
    }

    private void initView() {
        llImages = (LinearLayout) findViewById(R.id.rpt_ll_images);
        tvContent = (TextView) findViewById(R.id.rpt_tv_content);
        tvReportInfo = (TextView) findViewById(R.id.rpt_tv_report_info);
        tvStatus = (TextView) findViewById(R.id.rpt_tv_status);
        llAccept = (LinearLayout) findViewById(R.id.rpt_ll_accept);
        llReply = (LinearLayout) findViewById(R.id.rpt_ll_reply);
        ivPreview = (ImageView) findViewById(R.id.rpt_iv_preview);
        tvAcceptTime = (TextView) findViewById(R.id.rpt_tv_accept_time);
        ivAudio = (ImageView) findViewById(R.id.rpt_iv_audio);
        ivPlay = (ImageView) findViewById(R.id.rpt_iv_play);
        rlVideo = (RelativeLayout) findViewById(R.id.rpt_rl_video);
        reportService = new ReportService();
        
        // fillReport and initData rely on the views found above, and initData's callback fills
        // llImages, llReply and the media views.
        fillReport();
        initData();
        
        RelativeLayout rlContainer = (RelativeLayout) findViewById(R.id.rpt_rl_container);
        headerHelper = new HeaderHelper(rlContainer);
        headerHelper.hideTextTitle();
        // Color.parseColor throws IllegalArgumentException if the theme color string cannot be
        // parsed.
        rlContainer.setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        headerHelper.getIbUser().setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // This screen's layout holds no sliding menu, so mSlidingMenu may be unset.
                if (mSlidingMenu != null) {
                    mSlidingMenu.a();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpt_activity_report_detail);
        if (getIntent().getExtras() != null) {
            // The report arrives as a Serializable extra under the key "report"; without extras it
            // stays null.
            report = (Report) getIntent().getExtras().getSerializable("report");
        }
        
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases the player created when audio was present; the null check covers reports with
        // no audio or no fetched detail.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        super.onDestroy();
    }
}
