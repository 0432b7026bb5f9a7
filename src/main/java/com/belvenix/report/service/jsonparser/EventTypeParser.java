/*
 * Binds the generic name-and-id parser to EventType objects without adding behavior.
 */
package com.belvenix.report.service.jsonparser;

import com.belvenix.report.models.EventType;

public class EventTypeParser extends BaseObjectParser<EventType> {
   
    public EventTypeParser(Class clazz) {
        super(clazz);
    }
}
