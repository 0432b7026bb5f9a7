/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package com.belvenix.shakeshake;

class EmptyHolder2{
}
