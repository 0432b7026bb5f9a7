/*
 * Sends report requests through the shared HTTP utility. It lists reports with filters and paging,
 * fetches one report's detail, saves a report with attached media files, and aborts requests. Each
 * public method stores its callback in a field, and the completion listener reads that field, so a
 * newer call of the same kind replaces the callback that a pending request will report to.
 * getReports stores the page info before building parameters, because the query parameter builder
 * reads paging from that field.
 */
package com.belvenix.report.service;

import com.belvenix.report.config.UrlConfig;
import com.belvenix.report.models.PageInfo;
import com.belvenix.report.models.Report;
import com.belvenix.report.models.ReportStatus;
import com.belvenix.report.models.query.ReportQuery;
import com.belvenix.report.net.HttpUtilityInstance;
import com.belvenix.report.net.OnRequestCompleteListener;
import com.belvenix.report.service.jsonparser.ReportParser;
import com.belvenix.report.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportService {
  private FetchReportListCallback fetchReportListCallback;
  private FetchReportDetailCallback fetchReportDetailCallback;
  private SaveReportCallback saveReportCallback;
  private PageInfo pageInfo;

  /**
   * Turns a report into save parameters. The four text fields are always put, even when their
   * values are null. Each linked area, category, event type or content type is sent only by its
   * id, and only when it is set. The report itself must not be null.
   */
  private Map<String, String> buildParams(Report report) {
    Map<String, String> params = new HashMap<>();
    params.put("entity.content", report.getContent());
    params.put("entity.reportUserName", report.getReportUserName());
    params.put("entity.reportUserId", report.getReportUserId());
    params.put("entity.userImgUrl", report.getUserImgUrl());
    if (report.getArea() != null) {
      params.put("entity.area.id", report.getArea().getId());
    }
    if (report.getCategory() != null) {
      params.put("entity.category.id", report.getCategory().getId());
    }
    if (report.getEventType() != null) {
      params.put("entity.eventType.id", report.getEventType().getId());
    }
    if (report.getContentType() != null) {
      params.put("entity.contentType.id", report.getContentType().getId());
    }
    // The public flag is sent in the string form produced by String.valueOf.
    params.put("entity.isPublic", String.valueOf(report.getIsPublic()));
    return params;
  }

  /**
   * Adds each filter only when it is non-empty, and sends the status in its toString form. A null
   * query yields an empty map, with no paging parameters either.
   */
  private Map<String, String> buildParams(ReportQuery query) {
    Map<String, String> params = new HashMap<>();
    if (query != null) {
      if (!StringUtils.isEmpty(query.getAreaId())) {
        params.put("entityQuery.areaId", query.getAreaId());
      }
      if (!StringUtils.isEmpty(query.getCategoryId())) {
        params.put("entityQuery.categoryId", query.getCategoryId());
      }
      if (!StringUtils.isEmpty(query.getContentTypeid())) {
        params.put("entityQuery.contentTypeId", query.getContentTypeid());
      }
      if (!StringUtils.isEmpty(query.getEventTypeId())) {
        params.put("entityQuery.eventTypeId", query.getEventTypeId());
      }
      if (!StringUtils.isEmpty(query.getKey())) {
        params.put("entityQuery.key", query.getKey());
      }
      if (!StringUtils.isEmpty(query.getUserId())) {
        params.put("entityQuery.reportUserId", query.getUserId());
      }
      if (query.getReportStatus() != null) {
        params.put("entityQuery.reportStatus", query.getReportStatus().toString());
      }
      // Paging comes from the pageInfo field rather than a parameter, so getReports must set that
      // field first. For example, a page size of 20 on page 2 adds rows=20 and page=2.
      if (pageInfo != null) {
        params.put("rows", String.valueOf(pageInfo.getPageSize()));
        params.put("page", String.valueOf(pageInfo.getPage()));
      }
    }
    return params;
  }

  /**
   * Delegates to the shared utility's abortRequest and clears none of the stored callbacks.
   */
  public void abortReport() {
    HttpUtilityInstance.getUtility().abortRequest();
  }

  public void getReportDetail(String id, FetchReportDetailCallback callback) {
    // An empty id sends nothing and leaves the stored callback unchanged, so no callback fires.
    if (!StringUtils.isEmpty(id)) {
      this.fetchReportDetailCallback = callback;
      Map<String, String> params = new HashMap<>();
      params.put("id", id);
      HttpUtilityInstance.getUtility().doPost(UrlConfig.FETCH_REPORT_DETAIL_URL, params,
          new OnRequestCompleteListener() {
            @Override
            public void requestComplete(Boolean succeeded, String result) {
              if (fetchReportDetailCallback != null) {
                Report report = null;
                // A parse exception is printed and leaves the report null, so the callback still
                // runs afterwards.
                try {
                  if (succeeded) {
                    report = ReportParser.parseReportDetail(result);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
                // Exceptions thrown by the caller's callback are caught and printed here.
                try {
                  // A failed request or parse is reported as a null report, once.
                  fetchReportDetailCallback.reportDetailFetched(report);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          });
    }
  }

  public void getReports(ReportQuery query, PageInfo pageInfo, FetchReportListCallback callback) {
    this.pageInfo = pageInfo;
    this.fetchReportListCallback = callback;
    // With no callback, no request is sent.
    if (this.fetchReportListCallback != null) {
      Map<String, String> params = buildParams(query);
      HttpUtilityInstance.getUtility().doPost(UrlConfig.FETCH_REPORT_LIST_URL, params,
          new OnRequestCompleteListener() {
            @Override
            public void requestComplete(Boolean succeeded, String result) {
              // Only a successful request reaches the callback. A failed request or a parse
              // exception produces no callback call at all.
              if (succeeded) {
                try {
                  List<Report> list = ReportParser.parseReports(result, ReportService.this.pageInfo);
                  fetchReportListCallback.reportListFetched(list);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          });
    }
  }

  /**
   * Builds a query that carries only the search key and the status, leaving the other filters
   * unset, then runs the normal list fetch.
   */
  public void getReports(String key, ReportStatus status, PageInfo pageInfo,
      FetchReportListCallback callback) {
    ReportQuery query = new ReportQuery();
    query.setKey(key);
    query.setReportStatus(status);
    getReports(query, pageInfo, callback);
  }

  public void saveReport(Report report, List<File> images, List<File> videos, List<File> audios,
      SaveReportCallback callback) {
    this.saveReportCallback = callback;
    // files and fileNames are parallel lists, with each file's form field name at the same index.
    // Images come first, then videos, then audios. For example, two images and one audio give the
    // names imageFiles, imageFiles, audioFiles.
    List<File> files = new ArrayList<>();
    List<String> fileNames = new ArrayList<>();
    if (images != null && images.size() > 0) {
      for (File image : images) {
        files.add(image);
        fileNames.add("imageFiles");
      }
    }
    if (videos != null && videos.size() > 0) {
      for (File video : videos) {
        files.add(video);
        fileNames.add("videoFiles");
      }
    }
    if (audios != null && audios.size() > 0) {
      for (File audio : audios) {
        files.add(audio);
        fileNames.add("audioFiles");
      }
    }

    HttpUtilityInstance.getUtility()
        .doPostEx(UrlConfig.SAVE_REPORT_URL, buildParams(report), files, fileNames,
            new OnRequestCompleteListener() {
              @Override
              public void requestComplete(Boolean succeeded, String result) {
                // The raw response text is passed through unparsed, whether or not the request
                // succeeded.
                if (saveReportCallback != null) {
                  saveReportCallback.reportSaved(succeeded, result);
                }
              }
            });
  }
}
