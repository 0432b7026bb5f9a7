/*
 * Declares a second empty package-private class with no members.
 */
package com.belvenix.shakeshake;

class ReservedPlaceholderB
{
}
