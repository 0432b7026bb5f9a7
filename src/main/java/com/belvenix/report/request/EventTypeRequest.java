/*
 * Points the shared entity-list request at ReportUrls.eventTypeUrl and has each returned row built
 * as a ContentType.
 */
package com.belvenix.report.request;

import com.belvenix.report.config.ReportUrls;
import com.belvenix.report.model.ContentType;
import com.belvenix.report.model.brief.BriefReportItem;

public class EventTypeRequest extends EntityRequest<ContentType, BriefReportItem> {

    @Override
    public String getPath() {
        return ReportUrls.eventTypeUrl;
    }

    @Override
    public Class getEntityClass() {
        return ContentType.class;
    }
}
