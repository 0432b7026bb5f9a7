package com.jalvarix.viewcore.view;

/** A container that keeps its children's offsets from its own position. */
public class OffsetContainer extends LayoutContainer {
}
