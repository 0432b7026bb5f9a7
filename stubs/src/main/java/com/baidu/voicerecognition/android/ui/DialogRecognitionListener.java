// Stand-in for the Baidu voice recognition SDK's dialog result listener.
package com.baidu.voicerecognition.android.ui;

import android.os.Bundle;

public interface DialogRecognitionListener {
    void onResults(Bundle results);
}
