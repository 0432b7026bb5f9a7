package com.jalvarix.viewcore.view;

/** A container whose children scroll with it instead of being laid out again. */
public class ScrollBase<T> extends LayoutContainer {
}
