/*
 * Binds the generic name-and-id parser to Area objects.
 */
package com.belvenix.report.service.jsonparser;

import com.belvenix.report.models.Area;

public class AreaParser extends BaseObjectParser<Area> {
   
    public AreaParser(Class clazz) {
        super(clazz);
    }
}
