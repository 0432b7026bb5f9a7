/*
 * Empty class with no fields or methods, so it has no behavior.
 */
package com.belvenix.shakeshake;

class Placeholder {
}
