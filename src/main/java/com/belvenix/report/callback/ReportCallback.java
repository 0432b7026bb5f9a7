/*
 * Declares the callbacks a report flow delivers: the lookup response with a message, the results
 * of picture, audio and video uploads, and submission success.
 */
package com.belvenix.report.callback;

import com.belvenix.report.entity.ReportCommonResponse;
import com.belvenix.report.entity.UpdateVideoResponse;
import com.belvenix.response.entity.UpdatePicResponse;

public interface ReportCallback {
    /**
     * The audio upload result below reuses the picture response type.
     */
    void getReportAll(ReportCommonResponse response, String msg);

    void uploadPic(UpdatePicResponse response, String path);

    void uploadAudio(UpdatePicResponse response);

    void uploadVideo(UpdateVideoResponse updateVideoResponse);

    void sendReportSuccess(String msg);
}
