/*
 * Empty package-private class with no fields or methods.
 */
package com.belvenix.shakeshake;

class EmptyPlaceholder2{
}
