/*
 * Points the shared entity-list request at ReportUrls.areaUrl and has each returned row built as
 * an Area.
 */
package com.belvenix.report.request;

import com.belvenix.report.config.ReportUrls;
import com.belvenix.report.model.Area;
import com.belvenix.report.model.brief.BriefReportItem;

public class NamedEntityRequest extends EntityRequest<Area, BriefReportItem> {
    @Override
    public String getPath() {
        return ReportUrls.areaUrl;
    }

    @Override
    public Class getEntityClass() {
        return Area.class;
    }
}
