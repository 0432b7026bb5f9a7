/*
 * Empty package-private class declaring no fields, methods or behavior.
 */
package com.belvenix.shakeshake;

class PlaceholderClassAt {
}
