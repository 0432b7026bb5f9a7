package com.jalvarix.viewcore.view;

/** A container that places every child at its content corner. */
public class FlowContainer extends LayoutContainer {
}
