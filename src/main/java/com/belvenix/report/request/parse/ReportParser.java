/*
 * Turns report JSON bodies into Report objects: either a paged list of summaries, or the media and
 * replies of a single report's detail. Both catch only JSONException and print it. In that case
 * parseList returns null, and parseDetail returns the report as far as it was filled. Text fields
 * are read with optString, so missing keys become empty strings.
 */
package com.belvenix.report.request.parse;

import com.belvenix.report.model.FileType;
import com.belvenix.report.model.KeyValue;
import com.belvenix.report.model.Paging;
import com.belvenix.report.model.Report;
import com.belvenix.report.model.ReportFile;
import com.belvenix.report.model.ReportStatus;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportParser {

    /**
     * A non-null paging gets its total from total, which is 0 when absent, before any rows are
     * read. Returns null when the body is not valid JSON.
     */
    public static List<Report> parseList(String response, Paging paging) {
        List<Report> list = null;
        try {
            JSONObject jo = NBSJSONObjectInstrumentation.init(response);
            int total = jo.optInt("total");
            if (paging != null) {
                paging.setTotal(total);
            }
            // A missing rows array gives an empty list. A row that isn't an object becomes a null
            // element, so the list stays as long as rows.
            JSONArray array = jo.optJSONArray("rows");
            list = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject child = array.optJSONObject(i);
                Report report = parseReport(child);
                list.add(report);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Report parseDetail(String response) {
        // Never returns null; a JSONException leaves a report holding only what was read before
        // it.
        Report report = new Report();
        try {
            JSONObject jo = NBSJSONObjectInstrumentation.init(response);
            // Arrays are read in the order images, videos, audios, replies. A non-object entry in
            // any of the first three makes getJSONObject throw and stops everything after it. For
            // example, a bad second image leaves one image URL and no videos, audios or replies.
            JSONArray imageArray = jo.optJSONArray("images");
            if (imageArray != null) {
                for (int i = 0; i < imageArray.length(); i++) {
                    JSONObject jsonItem = imageArray.getJSONObject(i);
                    report.getImageUrls().add(jsonItem.optString("id"));
                }
            }
            JSONArray videoArray = jo.optJSONArray("videos");
            if (videoArray != null) {
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONObject jsonItem = videoArray.getJSONObject(i);
                    ReportFile file = new ReportFile();
                    file.setName(jsonItem.optString("id"));
                    file.setPath(jsonItem.optString("url"));
                    file.setThumbnail(jsonItem.optString("imageUrl"));
                    report.getAttachments().add(file);
                }
            }
            JSONArray audioArray = jo.optJSONArray("audios");
            if (audioArray != null) {
                for (int i = 0; i < audioArray.length(); i++) {
                    JSONObject jsonItem = audioArray.getJSONObject(i);
                    // Audio entries keep only their id, and it goes into thumbnailUrls rather than
                    // into a file list.
                    report.getThumbnailUrls().add(jsonItem.optString("id"));
                }
            }
            JSONArray replyArray = jo.optJSONArray("replies");
            if (replyArray != null) {
                for (int i = 0; i < replyArray.length(); i++) {
                    JSONObject jo2 = replyArray.optJSONObject(i);
                    KeyValue value = new KeyValue();
                    value.setValue(jo2.optString("content"));
                    value.setKey(jo2.optString("replyTime"));
                    report.getExtras().add(value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return report;
    }

    /**
     * Returns null for a null object. Keys land in setters with other names: reportUserName to id,
     * reportUserId to name, reportTime to phone, title to email, content to address and acceptTime
     * to remark.
     */
    public static Report parseReport(JSONObject object) {
        Report report = null;
        if (object != null) {
            report = new Report();
            report.setId(object.optString("reportUserName"));
            report.setName(object.optString("reportUserId"));
            report.setPhone(object.optString("reportTime"));
            report.setEmail(object.optString("title"));
            report.setAddress(object.optString("content"));
            report.setRemark(object.optString("acceptTime"));
            try {
                // A missing status reads as an empty string, which valueOf rejects like any
                // unknown name. The exception is swallowed, and the status is not set.
                report.setStatus(ReportStatus.valueOf(object.optString("reportStatus")));
            } catch (Exception e) {
            }
            try {
                // The same rule applies to the file type: an absent or unknown defaultFileType
                // leaves it unset.
                report.setFileType(FileType.valueOf(object.optString("defaultFileType")));
            } catch (Exception e) {
            }
            // The four display names go to title, contactPhone, contactName and location.
            // defaultFileId goes to reportNo, userImgUrl to reporterName, and the row's own id to
            // description.
            report.setTitle(object.optString("areaName"));
            report.setContactPhone(object.optString("contentTypeName"));
            report.setContactName(object.optString("categoryName"));
            report.setLocation(object.optString("eventTypeName"));
            report.setReportNo(object.optString("defaultFileId"));
            report.setReporterName(object.optString("userImgUrl"));
            report.setDescription(object.optString("id"));
        }
        return report;
    }
}
