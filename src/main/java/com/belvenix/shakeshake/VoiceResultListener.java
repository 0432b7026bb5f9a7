/*
 * Appends the first recognition candidate from the voice dialog's result bundle to the end of the
 * reply text box, then moves the cursor to the end.
 */
package com.belvenix.shakeshake;

import android.os.Bundle;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

class VoiceResultListener implements DialogRecognitionListener {
		final VideoViewPlayingActivity activity;
		
		VoiceResultListener(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		
		 @Override
		    public void onResults(Bundle results) {
		        // A null bundle or a missing or empty results_recognition list leaves the text
		        // unchanged; only index 0 is used.
		        ArrayList<String> rs = results != null ? results.getStringArrayList("results_recognition") : null;
		        if (rs != null && rs.size() > 0) {
		        	String result = activity.replyEditText.getText().toString();
		        	result += rs.get(0);
		        	activity.replyEditText.setText(result);
		        	activity.replyEditText.setSelection(activity.replyEditText.getText().length());
		        }
		    }
	}
