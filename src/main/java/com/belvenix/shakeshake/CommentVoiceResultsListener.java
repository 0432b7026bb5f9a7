/*
 * Receives speech recognition results and appends the first recognized string to the end of
 * titleEditText, then moves the cursor after the new text. A null bundle or an empty result list
 * leaves the title unchanged.
 */
package com.belvenix.shakeshake;

import android.os.Bundle;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

class CommentVoiceResultsListener implements DialogRecognitionListener {
    final CommentActivity_V1 commentActivity;

    CommentVoiceResultsListener(CommentActivity_V1 commentActivity) {
        this.commentActivity = commentActivity;
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> rs;
        if (results != null) {
            rs = results.getStringArrayList("results_recognition");
        } else {
            rs = null;
        }
        if (rs != null && rs.size() > 0) {
            String ti = commentActivity.titleEditText.getText().toString();
            commentActivity.titleEditText.setText(ti + ((String) rs.get(0)));
            // Setting the selection to the new length puts the cursor after the appended words
            // instead of at the start of the field.
            commentActivity.titleEditText.setSelection(commentActivity.titleEditText.getText().length());
        }
    }
}
