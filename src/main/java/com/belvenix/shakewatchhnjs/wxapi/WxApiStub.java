/*
 * Empty package-private class with no fields or methods.
 */
package com.belvenix.shakewatchhnjs.wxapi;

class WxApiStub {
}
