/*
 * Submits reports with attached files, fetches the detail of one report and queries paged report
 * lists, all through the shared HttpClient. Each call stores its listener, and for queries also
 * the paging, in a field. The matching callback class reads that field when the response arrives,
 * so a second call of the same kind made before the first one is answered redirects the first
 * one's result.
 */
package com.belvenix.report.request;

import com.belvenix.report.config.ReportUrls;
import com.belvenix.report.model.Paging;
import com.belvenix.report.model.Report;
import com.belvenix.report.model.brief.BriefReport;
import com.belvenix.report.net.HttpClient;
import com.belvenix.report.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportService {

    ResultListener resultListener;

    Paging paging;

    ReportListCallbackBase listListener;

    ReportInfoCallback detailListener;

    /**
     * Acts on the HttpClient singleton; the service keeps no handle to its own pending requests.
     */
    public void cancel() {
        HttpClient.getInstance().cancelAll();
    }

    /**
     * report must not be null, because buildReportParams reads it without a check. Null or empty
     * file lists are skipped.
     */
    public void submitReport(Report report, List<File> images, List<File> videos, List<File> audios, ResultListener listener) {
        resultListener = listener;
        // each file is paired with the form field name it is uploaded under
        List<File> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Files are added in the order images, videos, audios. For example, two images and one
        // audio give the files [i1, i2, a1] with the names [imageFiles, imageFiles, audioFiles].
        if (images != null && images.size() > 0) {
            for (File f : images) {
                list.add(f);
                names.add("imageFiles");
            }
        }
        if (videos != null && videos.size() > 0) {
            for (File f : videos) {
                list.add(f);
                names.add("videoFiles");
            }
        }
        if (audios != null && audios.size() > 0) {
            for (File f : audios) {
                list.add(f);
                names.add("audioFiles");
            }
        }
        HttpClient.getInstance().upload(ReportUrls.saveUrl, buildReportParams(report), list, names, new ReportSubmitCallback(this));
    }

    /**
     * Form keys don't follow the getter names: address goes to entity.content, id to
     * entity.reportUserName, name to entity.reportUserId and reporterName to entity.userImgUrl.
     * ReportParser.parseReport reads those keys back into the same four fields.
     */
    private Map<String, String> buildReportParams(Report report) {
        Map<String, String> result = new HashMap<>();
        result.put("entity.content", report.getAddress());
        result.put("entity.reportUserName", report.getId());
        result.put("entity.reportUserId", report.getName());
        result.put("entity.userImgUrl", report.getReporterName());
        // Each of the four related ids is sent only when its object is set. Content type goes
        // under entity.eventType.id and event type under entity.contentType.id.
        if (report.getArea() != null) {
            result.put("entity.area.id", report.getArea().getId());
        }
        if (report.getCategory() != null) {
            result.put("entity.category.id", report.getCategory().getId());
        }
        if (report.getContentType() != null) {
            result.put("entity.eventType.id", report.getContentType().getId());
        }
        if (report.getEventType() != null) {
            result.put("entity.contentType.id", report.getEventType().getId());
        }
        result.put("entity.isPublic", String.valueOf(report.getAnonymous()));
        return result;
    }

    /**
     * A null or empty id sends nothing and doesn't store the listener, so that listener is never
     * called for this call.
     */
    public void fetchReport(String reportId, ReportInfoCallback listener) {
        if (!StringUtil.isEmpty(reportId)) {
            this.detailListener = listener;
            Map<String, String> params = new HashMap<>();
            params.put("id", reportId);
            HttpClient.getInstance().request(ReportUrls.detailUrl, params, new ReportDetailCallback(this));
        }
    }

    /**
     * Only non-empty filters are sent, each under a key unlike its getter: title as areaId,
     * content as categoryId, phone as contentTypeId, reporter as eventTypeId, id as key and
     * address as reportUserId.
     */
    private Map<String, String> buildQueryParams(BriefReport report) {
        Map<String, String> params = new HashMap<>();
        if (report != null) {
            if (!StringUtil.isEmpty(report.getTitle())) {
                params.put("entityQuery.areaId", report.getTitle());
            }
            if (!StringUtil.isEmpty(report.getContent())) {
                params.put("entityQuery.categoryId", report.getContent());
            }
            if (!StringUtil.isEmpty(report.getPhone())) {
                params.put("entityQuery.contentTypeId", report.getPhone());
            }
            if (!StringUtil.isEmpty(report.getReporter())) {
                params.put("entityQuery.eventTypeId", report.getReporter());
            }
            if (!StringUtil.isEmpty(report.getId())) {
                params.put("entityQuery.key", report.getId());
            }
            if (!StringUtil.isEmpty(report.getAddress())) {
                params.put("entityQuery.reportUserId", report.getAddress());
            }
            if (report.getStatus() != null) {
                params.put("entityQuery.reportStatus", report.getStatus().toString());
            }
            // Paging comes from the field and sits inside the null-report check, so a null report
            // sends no rows or page. With page size 20 on page 3, this adds rows=20 and page=3.
            if (paging != null) {
                params.put("rows", String.valueOf(paging.getPageSize()));
                params.put("page", String.valueOf(paging.getPage()));
            }
        }
        return params;
    }

    public void queryReports(BriefReport report, Paging paging, ReportListCallbackBase listener) {
        // Paging must be stored before buildQueryParams runs, because that method reads the field.
        // Both fields are overwritten even when the listener is null and nothing is sent.
        this.paging = paging;
        this.listListener = listener;
        if (listListener != null) {
            HttpClient.getInstance().request(ReportUrls.listUrl, buildQueryParams(report), new ReportListCallback(this));
        }
    }
}
