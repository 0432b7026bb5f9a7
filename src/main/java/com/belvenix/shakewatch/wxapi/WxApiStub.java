/*
 * Empty package-private class with no fields or methods.
 */
package com.belvenix.shakewatch.wxapi;

class WxApiStub {
}
