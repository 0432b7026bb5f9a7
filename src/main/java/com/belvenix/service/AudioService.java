/*
 * Plays a list of audio URLs in a loop through an IjkMediaPlayer, controlled entirely by local
 * broadcasts. A start intent supplies the playlist. The receiver registered in onCreate takes
 * CTL_ACTION intents whose "opt" extra plays, pauses, resumes or stops playback. After each
 * command, each track completion and each buffering end, the service broadcasts UPDATE_ACTION with
 * the state code and current index. On completion the index advances and wraps, so the list
 * repeats.
 */
package com.belvenix.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class AudioService extends Service {

    private final static String CTL_ACTION = "CTL_ACTION";
    private final static String UPDATE_ACTION = "UPDATE_ACTION";
    private IjkMediaPlayer player;
    private MyReceiver receiver;

    /**
     * Replaced by every start command that carries an intent, and null when that intent has no
     * "audio_list" extra.
     */
    private List<String> playlist;
    // 17: stopped, 18: playing, 19: paused
    private int state = 17;
    /**
     * Index of the current track, kept inside the playlist by the reset in onStartCommand and the
     * modulo wrap on completion.
     */
    private int position = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            playlist = intent.getStringArrayListExtra("audio_list");
            // A new list shorter than the old index would make playlist.get throw; for example
            // index 4 with a new list of 3 falls back to 0.
            if (playlist != null && position >= playlist.size()) {
                position = 0;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered here and unregistered in onDestroy, so commands are received only while the
        // service exists.
        registerReceiver();

        player = new IjkMediaPlayer();
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Without a list there is nothing to advance to, so completion only reports the
                // stopped state.
                if (playlist == null || playlist.isEmpty()) {
                    state = 17;
                    sendStatus();
                    return;
                }
                // Pre-increment then modulo wraps the index: with 3 tracks, index 2 becomes 3 % 3
                // = 0. Status is sent before play so listeners get the new index at once.
                position = ++position % playlist.size();
                sendStatus();
                play(playlist.get(position));
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Reports the error as not handled and changes no state.
                return false;
            }
        });


        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Buffering start sends an UPDATE_ACTION without status or position extras, so
                // receivers reading them get their default values.
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    Intent intent = new Intent(UPDATE_ACTION);
                    LocalBroadcastManager.getInstance(AudioService.this).sendBroadcast(intent);
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    sendStatus();
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // Resetting before release stops any current playback before the native player is
            // freed.
            player.reset();
            player.release();
        }
        unregisterReceiver();
        super.onDestroy();

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is driven only through local broadcasts.
        return null;
    }

    private void play(String url) {
        // Null or blank URLs are ignored and the player is left untouched.
        if (url == null || url.trim().length() == 0) {
            return;
        }

        try {
            // reset returns the player to idle so a new data source can be set whatever it was
            // doing before.
            player.reset();
            player.setDataSource(url);
            // Preparation runs asynchronously; playback begins only in onPrepared, which first
            // broadcasts a bare UPDATE_ACTION.
            player.prepareAsync();
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    Intent intent = new Intent(UPDATE_ACTION);
                    LocalBroadcastManager.getInstance(AudioService.this).sendBroadcast(intent);
                    mp.start();
                }
            });


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent only through LocalBroadcastManager, so only receivers in this process get it.
     */
    private void sendStatus() {
        Intent intent1 = new Intent(UPDATE_ACTION);
        intent1.putExtra("status", state);
        intent1.putExtra("position", position);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
    }

    private void registerReceiver() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CTL_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public class MyReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without "opt" yields -1, falls through to default, and still triggers a
            // status broadcast.
            int opt = intent.getIntExtra("opt", -1);

            switch (opt) {
                // Option 1 cycles the state: stopped starts the track at position, playing pauses,
                // paused resumes.
                case 1: // play / pause / resume
                    if (state == 17) {
                        // From stopped, playback starts only with a non-empty list; otherwise the
                        // state stays 17.
                        if (playlist != null && playlist.size() > 0) {
                            play(playlist.get(position));
                            state = 18;
                        }
                    } else if (state == 18) {//暂停

                        player.pause();
                        state = 19;

                    } else if (state == 19) {
                        player.start();

                        state = 18;
                    }
                    break;

                case 2: // stop
                    // Stop acts only when playing or paused, and the index is kept, so the next
                    // play restarts the same track.
                    if (state == 18 || state == 19) {
                        player.stop();
                        state = 17;
                    }

                    break;

                default:
                    break;
            }

            // Status goes out after every command, even an unknown one, so any CTL_ACTION lets a
            // listener resync its view.
            sendStatus();

        }

    }
}
