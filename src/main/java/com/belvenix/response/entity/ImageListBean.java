/*
 * Response for one image gallery item: returnCode and returnDesc around a single ReturnDataBean,
 * not a list. Every scalar in ReturnDataBean is a String, counts and duration included. Its image
 * list holds ImageBean pairs of note and image text. None of these classes implements
 * Serializable.
 */
package com.belvenix.response.entity;

import java.util.List;

public class ImageListBean {

    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public String id;
        public String title;
        public String description;
        public String content;
        public String url;
        public String logo;
        public String source;
        public String author;
        public String authorid;
        public String publishdate;
        public String duration;
        public String type;
        public String praisecount;
        public String commentcount;
        public String commentflag;
        public String subtitle;
        /**
         * Has the same note and image pair as NewsBean.ImageBean, but as a separate type that is
         * not Serializable.
         */
        public List<ImageBean> image;

        public static class ImageBean {

            public String note;
            public String image;
        }
    }
}
