/*
 * Plain mutable holder for a title, type, count, two icon ints and a selection flag that starts
 * false.
 */
package com.belvenix.myfragment.news;

public class NewsItemState {
    public String title;
    public int type;
    public int count;
    public int iconNormal;
    public int iconSelected;
    public boolean selected = false;
}
