/*
 * Streams audio from the URL passed in the launching intent's "url" extra, with the activity
 * serving as every MediaPlayer listener and as the MediaController's player control. onCreate
 * creates the player, registers the listeners, sets the data source and starts asynchronous
 * preparation. onPrepared then attaches the controller to the container view, shows it and starts
 * playback. The MediaPlayerControl methods pass straight through to the same player, which
 * onDestroy releases. The error, info, seek, size and completion callbacks only log.
 */
package com.belvenix.report.media;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.belvenix.shakeshake.R;

import java.io.IOException;

public class AudioPlayer extends Activity implements
	MediaController.MediaPlayerControl,
	MediaPlayer.OnErrorListener,
	MediaPlayer.OnPreparedListener,
	MediaPlayer.OnInfoListener,
	MediaPlayer.OnVideoSizeChangedListener,
	MediaPlayer.OnCompletionListener,
	MediaPlayer.OnSeekCompleteListener,
	SurfaceHolder.Callback           {
	
	/**
	 * Created in onCreate and released in onDestroy; every MediaPlayerControl method reads it, so
	 * none may run after onDestroy.
	 */
	private MediaPlayer 
		mediaPlayer;
	
	/**
	 * Bound to this activity only in onPrepared; onTouchEvent shows it again on every touch.
	 */
	private MediaController mediaController;
	
	/**
	 * Anchor for the media controller, taken from the rpt_audio_player layout.
	 */
	private LinearLayout controllerContainer;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rpt_audio_player);
		
		controllerContainer = (LinearLayout) findViewById(R.id.rpt_audio_container);
		mediaPlayer = new MediaPlayer();
		// The listeners are registered before setDataSource, so onPrepared and onError reach this
		// activity for the stream prepared below.
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(this);		
		mediaController = new MediaController(this);
		
		Log.v("Begin:::", "surfaceDestroyed called");
		
		// The launching intent must carry a "url" string extra, which becomes the player's data
		// source.
		String strUrl = getIntent().getExtras().getString("url");
		Log.v("Begin:::", strUrl);
		
		// Setting the parameters for the mediaplayer
	    try
	    {
	    	 // prepareAsync returns at once; playback begins later in onPrepared. Any exception
	    	 // here is only printed, which leaves the activity open with no playback.
	    	 mediaPlayer.setDataSource(strUrl);	    	 
	    	mediaPlayer.prepareAsync();
	    	 Log.v("Next:::", "surfaceDestroyed called"); 
	    }
	    catch (IllegalArgumentException e)
	    {
		    e.printStackTrace();
	    }
	    catch (IllegalStateException e){
		    e.printStackTrace();
	    }catch (IOException e){
		    e.printStackTrace();
	    }
	}

	/**
	 * Pausing and both seek directions are always offered to the controller.
	 */
	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getAudioSessionId() {
		// Returns 0 rather than the player's session id.
		return 0;
	}

	@Override
	public int getBufferPercentage() {
		// Always 0, so the controller shows no buffered range.
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return mediaPlayer.getDuration();
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		mediaPlayer.pause();
	}

	@Override
	public void seekTo(int pos) {
		mediaPlayer.seekTo(pos);
	}

	@Override
	public void start() {
		mediaPlayer.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height)
	{
	    Log.v("Surface Change:::", "surfaceChanged called");	   
	}

	// SurfaceHolder.Callback
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{		
		mediaPlayer.prepareAsync();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
	    Log.v("Surface Destory:::", "surfaceDestroyed called");
	}

	// End SurfaceHolder.Callback
	// MediaPlayer.OnVideoSizeChangedListener
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
	{
		Log.v("Video Size Change", "onVideoSizeChanged called");
	}

	// End MediaPlayer.OnVideoSizeChangedListener
	// MediaPlayer.OnSeekCompleteListener
	@Override
	public void onSeekComplete(MediaPlayer mp)
	{
		Log.v("Seek Completion", "onSeekComplete called");
	}

	// End MediaPlayer.OnSeekCompleteListener
	// MediaPlayer.OnPreparedListener
	@Override
	public void onPrepared(MediaPlayer mp)
	{	
		// The controller is attached only after preparation, so its getDuration and
		// getCurrentPosition calls reach a prepared player.
		mediaController.setMediaPlayer(this);
		mediaController.setAnchorView(controllerContainer);
		mediaController.show();
		
		// Playback starts as soon as preparation finishes, without waiting for the user.
		mp.start();
	}

	// MediaPlayer.OnInfoListener
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra)
	{
		
		// Each info code just breaks, and the false return marks the info as unhandled.
		switch (what)
		{
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			break;
		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
			break;
		case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
			break;
		case MediaPlayer.MEDIA_INFO_TIMED_TEXT_ERROR:
			break;
		case MediaPlayer.MEDIA_INFO_UNKNOWN:
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			break;
		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			break;
		default:
			break;
		}
		return false;
	}

	// End MediaPlayer.OnInfoListener
	// MediaPlayer.OnErrorListener
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.v("Play Error:::", "onError called");
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			Log.v("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
			break;
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			Log.v("Play Error:::", "MEDIA_ERROR_UNKNOWN");
			break;
		default:
			break;
		}
		// Returning false means the error is not handled here, and MediaPlayer then calls
		// onCompletion as well.
		return false;
	}

	// End MediaPlayer.OnErrorListener
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch brings the controller back. Returning false leaves the event unconsumed.
		mediaController.show();
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After release the player can't be used, so the controller's delegated calls must not
		// outlive the activity.
		mediaPlayer.release();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.v("Play Over:::", "onComletion called");
	}
}
