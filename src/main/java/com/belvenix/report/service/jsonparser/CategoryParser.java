/*
 * Binds the generic name-and-id parser to Category objects without adding behavior.
 */
package com.belvenix.report.service.jsonparser;

import com.belvenix.report.models.Category;

public class CategoryParser extends BaseObjectParser<Category> {
   
    public CategoryParser(Class clazz) {
        super(clazz);
    }
}
