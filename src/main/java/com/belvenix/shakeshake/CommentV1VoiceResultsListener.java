/*
 * Receives speech recognition results and appends the first recognized string to the end of
 * contentEditText. The cursor is then moved after the new text. A null bundle or an empty result
 * list leaves the field unchanged.
 */
package com.belvenix.shakeshake;

import android.os.Bundle;

import com.baidu.voicerecognition.android.ui.DialogRecognitionListener;

import java.util.ArrayList;

class CommentV1VoiceResultsListener implements DialogRecognitionListener {
    final CommentActivity_V1 commentActivity;

    CommentV1VoiceResultsListener(CommentActivity_V1 commentActivity) {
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
            String ti = commentActivity.contentEditText.getText().toString();
            commentActivity.contentEditText.setText(ti + ((String) rs.get(0)));
            // Setting the selection to the new length puts the cursor after the appended words
            // instead of at the field's start.
            commentActivity.contentEditText.setSelection(commentActivity.contentEditText.getText().length());
        }
    }
}
