package com.jalvarix.viewcore.model;

/** Hands out GL buffer ids. */
public class IdCounter {
    public static int nextId = 1;
}
