/*
 * Binds the generic name-and-id parser to ContentType objects without adding behavior.
 */
package com.belvenix.report.service.jsonparser;

import com.belvenix.report.models.ContentType;

public class ContentTypeParser extends BaseObjectParser<ContentType> {
   
    public ContentTypeParser(Class clazz) {
        super(clazz);
    }
}
