/*
 * Wraps status and message around DataBean, which holds two arrays of entries: RecomBean in recom
 * and ZhiboBean in zhibo; none of these types implement Serializable.
 */
package com.belvenix.response;

public class LiveResponse {

    public String status;
    public String message;

    public DataBean data;

    public static class DataBean {

        public RecomBean[] recom;

        public ZhiboBean[] zhibo;

        /**
         * Each entry carries link_share, thumburl, type, vrapi, liveurl, tid and title strings.
         */
        public static class ZhiboBean {

            public String link_share;
            public String thumburl;
            public String type;
            public String vrapi;
            public String liveurl;
            public String tid;
            public String title;
        }

        /**
         * Shares thumburl, type, tid and title with ZhiboBean but has href in place of the share,
         * vrapi and liveurl fields.
         */
        public static class RecomBean {

            public String thumburl;
            public String type;
            public String tid;
            public String title;
            public String href;
        }
    }
}
