// Stand-in for the old WeChat SDK's (obfuscated) send-message class; a_2 is its request.
package com.tencent.mm.sdk.modelmsg;

public class d {
    public static class a_2 {
        /** Transaction. */
        public String a;
        /** Message. */
        public WXMediaMessage c;
        /** Scene. */
        public int d;
    }
}
