/*
 * Detail of one item: an int returnCode, unlike the String codes elsewhere, with returnDesc and
 * the item itself in retuanData. The item mixes int counters and flags with String text fields.
 * video, audio and live point to nested classes with no fields, and image is an untyped list.
 */
package com.belvenix.response.entity;

import java.util.List;

public class NewsDetailResponse {

    public int returnCode;
    public String returnDesc;
    public RetuanDataBean retuanData;

    public static class RetuanDataBean {

        public int id;
        public String logo;
        public String source;
        public int type;
        public String publishDate;
        public int hitCount;
        public int favorCount;
        public String description;
        public String title;
        public String subTitle;
        public String catalogName;
        public int commentCount;
        /**
         * commentFlag, isFavor and type are ints here, whereas BannerItem keeps commentFlag and
         * type as Strings.
         */
        public int commentFlag;
        public String redirectUrl;
        public String content;
        public String shortTitle;
        public String videoId;
        public String duration;
        public String url;
        public int isFavor;
        public VideoBean video;
        public AudioBean audio;
        public LiveBean live;
        /**
         * The element type is unconstrained, so entries need casting.
         */
        public List<?> image;

        /**
         * Has no fields, so no video detail is kept; inside this class it shadows
         * com.belvenix.response.VideoBean.
         */
        public static class VideoBean {
        }

        /**
         * AudioBean and LiveBean, like VideoBean, declare no fields, so no audio or live detail is
         * held.
         */
        public static class AudioBean {
        }

        public static class LiveBean {
        }
    }
}
