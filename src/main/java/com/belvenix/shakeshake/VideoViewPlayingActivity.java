package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BMediaController;
import com.baidu.cyberplayer.core.BVideoView;
import com.belvenix.response.CommentData;
import com.belvenix.response.PraiseResonse;
import com.belvenix.response.ReplyResponse;
import com.belvenix.response.VideoPlayingListResponse;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ToastUtil;
import com.belvenix.util.UserPrefs;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The live video with its comments: praise or dislike it, read the comments a page at a time and reply
 * (typed or spoken). Fullscreen hides the panels around the video.
 */
public class VideoViewPlayingActivity extends Activity {
    static final String LIVE_URL = "http://hls.example/live/channel/hls/stream_sd.m3u8";
    static final String API = "http://shake-api.example/plugin.php?id=cutv_shake:";
    static final int VOICE_REQUEST = 1;

    enum PlayerState {
        PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
    }

    PlayerState playerState = PlayerState.PLAYER_IDLE;
    BVideoView videoView;
    BMediaController mediaController;
    View titleLayout, infoLayout, tabLayout, replyLayout, videoLayout, replyInputLayout;
    View praiseButton;
    Button dislikeButton;
    TextView videoToggleButton, noticeView;
    EditText replyEditText;
    String replyContent;
    boolean videoShown = true, pausedByToggle, isLoadingMore;
    VideoPlayingListResponse commentData;
    int page = 1;
    ListView commentListView;
    final List<CommentData> comments = new ArrayList<CommentData>();
    final CommentAdapter commentAdapter = new CommentAdapter();

    Handler eventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                videoView.setVideoPath(LIVE_URL);
                videoView.start();
                playerState = PlayerState.PLAYER_PREPARING;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playing);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        titleLayout = findViewById(R.id.title);
        infoLayout = findViewById(R.id.vp_info);
        tabLayout = findViewById(R.id.vp_tab);
        replyLayout = findViewById(R.id.vp_reply);
        videoLayout = findViewById(R.id.ll_video);
        replyInputLayout = findViewById(R.id.input_comment_container);
        replyEditText = (EditText) findViewById(R.id.edit_comment);
        noticeView = (TextView) findViewById(R.id.vp_notice);
        praiseButton = findViewById(R.id.vp_praise);
        dislikeButton = (Button) findViewById(R.id.vp_dislike);
        videoToggleButton = (TextView) findViewById(R.id.vp_toggle);
        commentListView = (ListView) findViewById(R.id.new_comment_list);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnScrollListener(new CommentScrollListener(this));

        videoView = (BVideoView) findViewById(R.id.vp_video_view);
        mediaController = (BMediaController) findViewById(R.id.vp_controller);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(() -> runOnUiThread(new PlayerPreparedRunnable(this)));
        videoView.setOnCompletionListener(() -> playerState = PlayerState.PLAYER_IDLE);

        findViewById(R.id.buttonleft).setOnClickListener(new BackButtonListener(this));
        videoLayout.setOnClickListener(new ControllerToggleListener(this));
        findViewById(R.id.full_tv).setOnClickListener(new FullscreenToggleListener(this));
        findViewById(R.id.pre_btn).setOnClickListener(new PreviousButtonListener(this));
        LikeOrDislikeListener vote = new LikeOrDislikeListener(this);
        praiseButton.setOnClickListener(vote);
        dislikeButton.setOnClickListener(vote);
        videoToggleButton.setOnClickListener(new VideoToggleListener(this));
        findViewById(R.id.vp_voice).setOnClickListener(new VoiceInputClickListener(this));
        findViewById(R.id.comment_send).setOnClickListener(new SubmitReplyListener(this));

        eventHandler.sendEmptyMessage(0);
        eventHandler.post(new LoadDataRunnable(this));
    }

    void onPlayerPrepared() {
        mediaController.show();
    }

    void startVoiceDialog() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, VOICE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VOICE_REQUEST && resultCode == RESULT_OK && data != null) {
            Bundle results = new Bundle();
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
            new VoiceResultListener(this).onResults(results);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        eventHandler.removeMessages(0);
        videoView.stopPlayback();
        super.onDestroy();
    }

    static String request(String action, String query) {
        return HttpApi.httpGet(API + action + query);
    }

    String user() {
        return "&uid=" + UserPrefs.getLoginState(this);
    }

    void showComments(VideoPlayingListResponse response, boolean append) {
        commentData = response;
        if (!append) {
            comments.clear();
            noticeView.setText(response.notice);
            if (response.like != null) {
                ((Button) praiseButton).setText(getString(R.string.video_praise, response.like.zan));
                dislikeButton.setText(getString(R.string.video_dislike, response.like.za));
            }
        }
        if (response.comment != null) {
            comments.addAll(Arrays.asList(response.comment));
        }
        commentAdapter.notifyDataSetChanged();
    }

    class LoadDataTask extends AsyncTask<Object, Integer, VideoPlayingListResponse> {
        @Override
        protected VideoPlayingListResponse doInBackground(Object... params) {
            return (VideoPlayingListResponse) HttpApi.parseJson(request("api_get_video_comment", "&page=1" + user()),
                    VideoPlayingListResponse.class);
        }

        @Override
        protected void onPostExecute(VideoPlayingListResponse response) {
            if (response == null || !"ok".equals(response.status)) {
                ToastUtil.showToast(VideoViewPlayingActivity.this, R.string.video_load_failed);
                return;
            }
            page = 1;
            showComments(response, false);
        }
    }

    class LoadMoreTask extends AsyncTask<Object, Integer, VideoPlayingListResponse> {
        @Override
        protected VideoPlayingListResponse doInBackground(Object... params) {
            return (VideoPlayingListResponse) HttpApi.parseJson(request("api_get_video_comment", "&page=" + page + user()),
                    VideoPlayingListResponse.class);
        }

        @Override
        protected void onPostExecute(VideoPlayingListResponse response) {
            isLoadingMore = false;
            if (response == null || !"ok".equals(response.status)) {
                page--;
                ToastUtil.showToast(VideoViewPlayingActivity.this, R.string.video_load_failed);
                return;
            }
            showComments(response, true);
        }
    }

    /** Params: 1 praise, 2 dislike. */
    class PraiseTask extends AsyncTask<Object, Integer, PraiseResonse> {
        @Override
        protected PraiseResonse doInBackground(Object... params) {
            return (PraiseResonse) HttpApi.parseJson(request("api_video_praise", "&type=" + params[0] + user()),
                    PraiseResonse.class);
        }

        @Override
        protected void onPostExecute(PraiseResonse response) {
            if (response == null) {
                ToastUtil.showToast(VideoViewPlayingActivity.this, R.string.video_load_failed);
                return;
            }
            ToastUtil.showToast(VideoViewPlayingActivity.this, response.message);
            if ("ok".equals(response.status)) {
                eventHandler.post(new LoadDataRunnable(VideoViewPlayingActivity.this));
            }
        }
    }

    class ReplyTask extends AsyncTask<Object, Integer, ReplyResponse> {
        @Override
        protected ReplyResponse doInBackground(Object... params) {
            try {
                return (ReplyResponse) HttpApi.parseJson(request("api_video_reply", user() + "&username="
                        + URLEncoder.encode(String.valueOf(UserPrefs.getUserName(VideoViewPlayingActivity.this)), "UTF-8")
                        + "&message=" + URLEncoder.encode(replyContent, "UTF-8")), ReplyResponse.class);
            } catch (java.io.UnsupportedEncodingException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(ReplyResponse response) {
            if (response == null) {
                ToastUtil.showToast(VideoViewPlayingActivity.this, R.string.video_load_failed);
                return;
            }
            ToastUtil.showToast(VideoViewPlayingActivity.this, response.message);
            if ("ok".equals(response.status)) {
                replyEditText.setText("");
                eventHandler.post(new LoadDataRunnable(VideoViewPlayingActivity.this));
            }
        }
    }

    class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false);
            CommentData comment = comments.get(position);
            ((TextView) view.findViewById(R.id.tv_name)).setText(comment.nickname);
            ((TextView) view.findViewById(R.id.tv_content)).setText(comment.content);
            return view;
        }
    }
}
