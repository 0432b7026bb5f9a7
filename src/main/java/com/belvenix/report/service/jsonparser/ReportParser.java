/*
 * Converts report JSON into Report objects in three shapes: one summary object, a page of
 * summaries, and the media and replies of a single report's detail. parseReports reads the "total"
 * count into the caller's PageInfo and maps each "rows" element through parseReport.
 * parseReportDetail fills only image ids, videos, audio ids and replies, so the summary fields
 * must come from a Report obtained elsewhere. Every method is static and keeps no state.
 */
package com.belvenix.report.service.jsonparser;

import com.belvenix.report.models.FileType;
import com.belvenix.report.models.PageInfo;
import com.belvenix.report.models.Reply;
import com.belvenix.report.models.Report;
import com.belvenix.report.models.ReportStatus;
import com.belvenix.report.models.Video;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ReportParser {

    /**
     * Returns null for a null object; missing string fields become empty strings through
     * optString.
     */
    public static Report parseReport(JSONObject json) {
        Report report = null;
        if (json != null) {
            report = new Report();
            report.setReportUserName(json.optString("reportUserName"));
            report.setReportUserId(json.optString("reportUserId"));
            report.setReportTime(json.optString("reportTime"));
            report.setTitle(json.optString("title"));
            report.setContent(json.optString("content"));
            report.setAcceptTime(json.optString("acceptTime"));
            // An absent or unknown status name makes valueOf throw, and the exception is swallowed
            // so the status is simply not set; for example "" or a misspelled name lets parsing go
            // on.
            try {
                report.setReportStatus(ReportStatus.valueOf(json
                        .optString("reportStatus")));
            } catch (Exception e) {
                
            }
            // Same handling for the file type, which is read from the "defaultFileType" key.
            try {
                report.setFileType(FileType.valueOf(json.optString("defaultFileType")));
            } catch (Exception e) {
                
            }
            report.setAreaName(json.optString("areaName"));
            report.setContentTypeName(json.optString("contentTypeName"));
            report.setCategoryName(json.optString("categoryName"));
            report.setEventTypeName(json.optString("eventTypeName"));
            report.setDefaultFileId(json.optString("defaultFileId"));
            report.setUserImgUrl(json.optString("userImgUrl"));
            report.setId(json.optString("id"));
        }
        return report;
    }
    
    public static Report parseReportDetail(String jsonStr) {
        // Items are appended to the lists that the new Report returns from its getters.
        Report report = new Report();
        //get ImageFileIds
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(jsonStr);
            JSONArray fileIdJsons = json.optJSONArray("images");
            if (fileIdJsons != null) {
                for (int i = 0; i < fileIdJsons.length(); i++) {
                    // getJSONObject throws on a non-object element, which jumps to the catch below
                    // and returns the report filled only up to that point.
                    JSONObject obj = fileIdJsons.getJSONObject(i);
                    report.getImageFileIds().add(obj.optString("id"));
                }
            }
            fileIdJsons = json.optJSONArray("videos");
            if (fileIdJsons != null) {
                for (int i = 0; i < fileIdJsons.length(); i++) {
                    JSONObject obj = fileIdJsons.getJSONObject(i);
                    // Only id, url and imageUrl are kept for each video.
                    Video video = new Video();
                    video.setFileId(obj.optString("id"));
                    video.setUrl(obj.optString("url"));
                    video.setImageUrl(obj.optString("imageUrl"));
                    report.getVideos().add(video);
                }
            }
            fileIdJsons = json.optJSONArray("audios");
            if (fileIdJsons != null) {
                for (int i = 0; i < fileIdJsons.length(); i++) {
                    JSONObject obj = fileIdJsons.getJSONObject(i);
                    report.getAudioFileIds().add(obj.optString("id"));
                }
            }
            
            JSONArray replyJsons = json.optJSONArray("replies");
            if (replyJsons != null) {
                for (int i = 0; i < replyJsons.length(); i++) {
                    JSONObject obj = replyJsons.optJSONObject(i);
                    Reply reply = new Reply();
                    reply.setContent(obj.optString("content"));
                    reply.setReplyTime(obj.optString("replyTime"));
                    report.getReplies().add(reply);
                }
            }
            
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return report;
    }
    
    public static List<Report> parseReports(String jsonStr, PageInfo pageInfo) {
        List<Report> reports = null;
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(jsonStr);
            // The total is set before the rows are read; a missing "total" becomes 0 through
            // optInt, and pageInfo must be non-null.
            pageInfo.setRecordCount(json.optInt("total"));
            
            JSONArray reportJsons = json.optJSONArray("rows");
            // Returns null only if building the JSON object fails; a missing "rows" array gives an
            // empty list, and each non-object row adds a null entry through parseReport.
            reports = new ArrayList<Report>();
            for (int i = 0; reportJsons != null && i < reportJsons.length(); i++) {
                reports.add(parseReport(reportJsons.optJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return reports;
    }
}
