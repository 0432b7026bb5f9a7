/*
 * Calls the activity's onPlayerPrepared first and only then records PLAYER_PREPARED, so the
 * callback runs while playerState still holds its earlier value.
 */
package com.belvenix.shakeshake;

class PlayerPreparedRunnable implements Runnable {
		final VideoViewPlayingActivity activity;
		
		PlayerPreparedRunnable(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void run() {
			activity.onPlayerPrepared();
			activity.playerState = VideoViewPlayingActivity.PlayerState.PLAYER_PREPARED;
		}

	}
