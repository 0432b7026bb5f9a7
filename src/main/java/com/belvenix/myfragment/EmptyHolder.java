/*
 * Declares a package-private class with no fields or methods.
 */
package com.belvenix.myfragment;

class EmptyHolder
{
}
