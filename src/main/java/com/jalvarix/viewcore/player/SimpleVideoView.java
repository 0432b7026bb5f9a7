/*
 * Plays a media source through a MediaPlayer into a Surface, keeping its own playbackState per
 * instance. updateSize uses rebuildFrame as the data source and clearFrame as the texture for the
 * Surface. It recreates the player if it was released, resets it, binds a new Surface, attaches
 * the Simple listener adapters and starts asynchronous preparation; SimplePreparedListener then
 * moves the state to 2. Failures release the player entirely and post the error code to the UI
 * thread, and position and duration reads work only once the player is prepared.
 */
package com.jalvarix.viewcore.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import com.jalvarix.viewcore.view.GLRootView;
import com.jalvarix.viewcore.view.VideoTextureView;

import java.io.IOException;

public class SimpleVideoView extends VideoTextureView {

    private MediaPlayer mediaPlayer;
    private Surface surface;
    // 0 = idle, 1 = preparing, 2 = prepared
    int playbackState = 0;

    public SimpleVideoView(Context context,GLRootView rootView) {
        super(context,rootView);
        stopLooping();
    }

    /**
     * Allocates a new MediaPlayer into the field; used at construction and again after onRelease
     * has nulled it.
     */
    private void stopLooping() {
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Both rebuildFrame and clearFrame must be non-null, otherwise false is returned and the
     * player is not touched.
     */
    @SuppressLint("NewApi")
    @Override
    protected boolean updateSize() {
        if (rebuildFrame() != null && clearFrame() != null) {
            try {
                // onRelease leaves the field null, so a new player has to be created before reset.
                if (mediaPlayer == null) stopLooping();
                mediaPlayer.reset();
                mediaPlayer.setDataSource(rebuildFrame());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                bindSurface();
                isRootViewReady();
                mediaPlayer.prepareAsync();
                playbackState = 1;
                return true;
            } catch (IllegalArgumentException e) {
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
     * Wraps clearFrame in a new Surface, hands it to the player, then releases the Surface it
     * replaces.
     */
    private void bindSurface() {
        Surface previous = surface;
        surface = new Surface(clearFrame());
        mediaPlayer.setSurface(surface);
        if (previous != null) previous.release();
    }

    /**
     * onRelease frees the player, nulls it and sets the state to 0. The error runnable is posted
     * only when the context is an Activity, and the stack trace is printed either way.
     */
    private void handleError(Exception error,int errorCode){
        onRelease();

        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.runOnUiThread(new SimpleErrorRunnable(this,errorCode));
        }

        error.printStackTrace();
    }

    /**
     * Binds a new adapter to this view for each MediaPlayer callback; updateSize calls this before
     * prepareAsync.
     */
    @SuppressLint("NewApi")
    private void isRootViewReady() {
        //Attach listeners
        mediaPlayer.setOnPreparedListener       (new SimplePreparedListener(this));
        mediaPlayer.setOnInfoListener           (new SimpleInfoListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new SimpleBufferingListener(this));
        mediaPlayer.setOnCompletionListener     (new SimpleCompletionListener(this));
        mediaPlayer.setOnSeekCompleteListener   (new SimpleSeekCompleteListener(this));
        mediaPlayer.setOnErrorListener          (new SimpleErrorListener(this));
        mediaPlayer.setOnVideoSizeChangedListener(new SimpleVideoSizeListener(this));
        mediaPlayer.setOnTimedTextListener      (new SimpleTimedTextListener(this));
    }

    /**
     * A released MediaPlayer cannot be used again, so the field is nulled and the next updateSize
     * creates a new one.
     */
    @Override
    protected void onRelease() {
        if (mediaPlayer != null) {
            // Releases the player, then marks the view idle.
            mediaPlayer.release();
            mediaPlayer = null;
            playbackState = 0;
        }
    }

    /**
     * Milliseconds into playback, or -1 when the player is released, not prepared, or the call
     * throws.
     */
    public int getCurrentPosition(){

        if (mediaPlayer != null) {
            if(playbackState == 2){
                try {
                    return mediaPlayer.getCurrentPosition();
                }catch (Exception e){}
            }
        }
        return -1;
    }

    /**
     * Milliseconds of the prepared media, with the same -1 cases as the position query.
     */
    public int getDuration(){

        if (mediaPlayer != null) {
            if(playbackState == 2){
                try {
                    return mediaPlayer.getDuration();
                }catch (Exception e){}
            }
        }
        return -1;
    }

    /**
     * When idle, runs full setup through updateSize; otherwise rebinds the Surface to the current
     * clearFrame texture and reports an IllegalStateException as 9005.
     */
    @Override
    public void onHide() {
        super.onHide();
        if(playbackState == 0) updateSize();
        else{
            try {
                bindSurface();
            }catch (IllegalStateException e){handleError(e,9005);}
        }
    }

    // Reports the shared PlayerState, not this view's own playbackState
    public int getCurrentPlayStatus() {
        return PlayerState.state;
    }

    /**
     * Returns the live player, which is null after onRelease until updateSize runs again.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer != null ? mediaPlayer : null;
    }

}
