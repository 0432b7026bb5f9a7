/*
 * Plays a media source into the view's surface texture through one MediaPlayer. init resets the
 * player, sets the source and audio stream, wraps the surface texture in a new Surface, attaches
 * the listener adapters and prepares asynchronously; PreparedListener later marks the state
 * prepared. Playback state lives in the static PlayerState.state (0 idle, 1 preparing, 2
 * prepared), which every instance shares, and the query and control methods act only when it is 2.
 * Setup failures reset the player and post an error code to the UI thread.
 */
package com.jalvarix.viewcore.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.jalvarix.viewcore.view.GLRootView;
import com.jalvarix.viewcore.view.TextureBaseView;

import java.io.IOException;

public class MediaVideoView extends TextureBaseView {

    private MediaPlayer mediaPlayer;

    private Surface surface;

    /**
     * Swaps in a new Surface on the current surface texture; the finally block releases the one it
     * replaces even when setSurface throws.
     */
    private void applySurface() {
        Surface old = surface;
        surface = new Surface(getSurfaceTexture());
        try {
            mediaPlayer.setSurface(surface);
        } finally {
            if (old != null) old.release();
        }
    }

    public MediaVideoView(Context context,GLRootView rootView) {
        super(context,rootView);
        createPlayer();
    }

    private void createPlayer() {
        mediaPlayer = PlayerState.create();
    }

    @SuppressLint("NewApi")
    @Override
    protected boolean init() {
        // Needs both a source and a surface texture; otherwise the player is left untouched and
        // false is returned.
        if (getSource() != null && getSurfaceTexture()!= null) {
            try {
                // Resetting first puts the player back in the idle state, where setDataSource is
                // allowed, whatever state it was left in.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(getSource());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                applySurface();
                attachListeners();
                mediaPlayer.prepareAsync();
                PlayerState.state = 1;
                return true;
            } catch (IllegalArgumentException e) {
                // Each exception type maps to its own code, 9001 to 9004, delivered through
                // handleError; 9005 comes from onHide.
                handleError(e, 9001);
            } catch (SecurityException e) {
                handleError(e, 9002);
            } catch (IllegalStateException e) {
                handleError(e, 9003);
            } catch (IOException e) {
                handleError(e, 9004);
            }
        }
        return false;
    }

    /**
     * Resets the player first. An ErrorRunnable is posted, so the code reaches onGesture on the UI
     * thread, only when the context is an Activity; the stack trace is printed either way.
     */
    private void handleError(Exception error,int errorCode){
        resetPlayer();

        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.runOnUiThread(new ErrorRunnable(this,errorCode));
        }

        error.printStackTrace();
    }

    /**
     * Binds a new adapter to this view for each MediaPlayer callback; this runs before
     * prepareAsync, so onPrepared is already attached when preparation starts.
     */
    @SuppressLint("NewApi")
    private void attachListeners() {
        //Attach listeners
        mediaPlayer.setOnPreparedListener       (new PreparedListener(this));
        mediaPlayer.setOnInfoListener           (new InfoListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(this));
        mediaPlayer.setOnCompletionListener     (new CompletionListener(this));
        mediaPlayer.setOnSeekCompleteListener   (new SeekCompleteListener(this));
        mediaPlayer.setOnErrorListener          (new ErrorListener(this));
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        mediaPlayer.setOnTimedTextListener      (new TimedTextListener(this));
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    /**
     * Skips the reset when the shared state is already 0; afterwards init has to run again before
     * anything can play.
     */
    public void resetPlayer() {
        if (mediaPlayer != null) {
            if(PlayerState.state != 0){
                mediaPlayer.reset();
                PlayerState.state = 0;
            }
        }
    }

    /**
     * Restarts playback only for a prepared player, ignores any exception from start, and calls
     * the superclass either way.
     */
    @Override
    public void onResume2() {

        if (mediaPlayer != null) {
            if(PlayerState.state == 2){
                try {
                    mediaPlayer.start();
                }catch (Exception e){}
            }
        }
        super.onResume2();
    }

    /**
     * Pauses only when bindTexCoordAttrib reports the player as playing, before the superclass
     * call.
     */
    @Override
    public void createProgram() {

        if (mediaPlayer != null){
            if(bindTexCoordAttrib())
            mediaPlayer.pause();
        }

        super.createProgram();
    }

    /**
     * In the prepared state, starts the player first if it is not playing, then seeks to the given
     * time in milliseconds; any exception is ignored.
     */
    public void seekTo(int time){
        if (mediaPlayer != null) {
            if(PlayerState.state == 2){
                try {
                    if (!bindTexCoordAttrib())
                        mediaPlayer.start();
                    mediaPlayer.seekTo(time);
                }catch (Exception e){}
            }
        }
    }

    /**
     * Returns the playback position in milliseconds, or -1 when there is no player, it is not
     * prepared, or the call throws.
     */
    public int bindPositionAttrib(){

        if (mediaPlayer != null) {
            if(PlayerState.state == 2){
                try {
                    return mediaPlayer.getCurrentPosition();
                }catch (Exception e){}
            }
        }
        return -1;
    }

    /**
     * Same rules as the position query: milliseconds of the prepared media, otherwise -1.
     */
    public int getDuration(){

        if (mediaPlayer != null) {
            if(PlayerState.state == 2){
                try {
                    return mediaPlayer.getDuration();
                }catch (Exception e){}
            }
        }
        return -1;
    }

    /**
     * True only when the state is 2 and isPlaying is true; an IllegalStateException counts as not
     * playing.
     */
    public boolean bindTexCoordAttrib(){

        boolean isPlay = false;

        if (mediaPlayer != null) {
            if(PlayerState.state == 2){
                try {
                    if (mediaPlayer.isPlaying())
                        isPlay = true;
                }catch (IllegalStateException e){}
            }
        }
        return isPlay;
    }

    /**
     * After the superclass call, an idle player is set up from scratch through init; otherwise
     * only the Surface is rebuilt, and an IllegalStateException is reported as 9005.
     */
    @Override
    public void onHide() {
        super.onHide();
        if(PlayerState.state == 0) init();
        else {
            try {
                applySurface();
            }catch (IllegalStateException e){handleError(e,9005);}
        }
    }

    /**
     * Exposes the live player instance, or null.
     */
    public MediaPlayer uploadTexCoords() {
        return mediaPlayer != null ? mediaPlayer : null;
    }

    /**
     * Reads the shared static state, so the value reflects whichever instance last changed it.
     */
    public int getPlaybackState() {
        return PlayerState.state;
    }
}
