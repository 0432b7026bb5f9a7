/*
 * Points the shared entity-list request at ReportUrls.categoryUrl and has each returned row built
 * as a Category.
 */
package com.belvenix.report.request;

import com.belvenix.report.config.ReportUrls;
import com.belvenix.report.model.Category;
import com.belvenix.report.model.brief.BriefReportItem;

public class AreaRequest extends EntityRequest<Category, BriefReportItem> {
    @Override
    public String getPath() {
        return ReportUrls.categoryUrl;
    }

    @Override
    public Class getEntityClass() {
        return Category.class;
    }
}
