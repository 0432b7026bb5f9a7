/*
 * Declares an empty package-private class with no members at all.
 */
package com.belvenix.shakeshake;

class EmptyMarker
{
}
