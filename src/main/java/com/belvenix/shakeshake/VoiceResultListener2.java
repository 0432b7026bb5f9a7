/*
 * Takes the voice dialog's result bundle, adds its first candidate after the existing reply text
 * of the second activity, and places the cursor after the new text.
 */
package com.belvenix.shakeshake;

import android.os.Bundle;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

class VoiceResultListener2 implements DialogRecognitionListener {
		final VideoViewPlayingActivity2 activity;
		
		VoiceResultListener2(VideoViewPlayingActivity2 activity) {
			this.activity = activity;
		}
		
		 @Override
		    public void onResults(Bundle results) {
		        // A null bundle or an absent or empty results_recognition list changes nothing;
		        // later candidates are ignored.
		        ArrayList<String> rs = results != null ? results.getStringArrayList("results_recognition") : null;
		        if (rs != null && rs.size() > 0) {
		        	String result = activity.replyEditText.getText().toString();
		        	result += rs.get(0);
		        	activity.replyEditText.setText(result);
		        	activity.replyEditText.setSelection(activity.replyEditText.getText().length());
		        }
		    }

	}
