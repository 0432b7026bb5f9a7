/*
 * Appends the top voice recognition result to the comment box of the V1 detail screen and moves
 * the cursor to the end of the text.
 */
package com.belvenix.shakeshake;

import android.os.Bundle;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

class ShowDetailV1VoiceResultListener implements DialogRecognitionListener {
	final MyShowDetailActivity_V1 activity;
	ShowDetailV1VoiceResultListener(MyShowDetailActivity_V1 activity) {
		this.activity=activity;
	}

	@Override
	public void onResults(Bundle results) {
		// A null bundle, a missing key or an empty list leaves the text unchanged; only the first
		// entry of results_recognition is used, e.g. "hi " plus "there" gives "hi there".
		ArrayList<String> rs = results != null ? results
				.getStringArrayList("results_recognition") : null;
		if (rs != null && rs.size() > 0) {
			String prevContent=activity.commentEditText.getText().toString();
			activity.commentEditText.setText(prevContent+rs.get(0));
			activity.commentEditText.setSelection(activity.commentEditText.getText().length());
		}
		
	}

}
