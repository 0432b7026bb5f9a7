/*
 * A lookup entry that adds a public alias string to BaseObject.
 */
package com.belvenix.report.entity;

import com.belvenix.report.models.BaseObject;

public class EventTypeBean extends BaseObject {
    public String alias;
}
