/*
 * Points the shared entity-list request at ReportUrls.contentTypeUrl and has each returned row
 * built as an EventType.
 */
package com.belvenix.report.request;

import com.belvenix.report.config.ReportUrls;
import com.belvenix.report.model.EventType;
import com.belvenix.report.model.brief.BriefReportItem;

public class CategoryRequest extends EntityRequest<EventType, BriefReportItem> {
    @Override
    public String getPath() {
        return ReportUrls.contentTypeUrl;
    }

    @Override
    public Class getEntityClass() {
        return EventType.class;
    }
}
