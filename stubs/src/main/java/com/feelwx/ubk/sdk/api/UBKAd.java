// Stand-in for the feelwx UBK ad SDK: there is no ad service, requests show nothing.
package com.feelwx.ubk.sdk.api;

public class UBKAd {
    public static void requestAd(AdRequest request) {
    }
}
