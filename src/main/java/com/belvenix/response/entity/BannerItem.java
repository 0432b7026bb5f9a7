/*
 * Serializable banner entry that NewsDataResponse.ReturnDataBean lists beside the news. Scalar
 * fields describe the item. Media sits in three nested list types, video, liveVideo and liveAudio,
 * and each holds a type string plus a list of format entries with a title and url. praiseInfo
 * holds an id and flag pair.
 */
package com.belvenix.response.entity;

import java.io.Serializable;
import java.util.List;

public class BannerItem implements Serializable{

    /**
     * id, isVideo, praiseCount and commentCount are ints; every other scalar, catalogId and
     * liveActivityCount included, is a String.
     */
    public int id;
    public int isVideo;
    public String vrType;
    public String authorId;
    public String url;
    public String title;
    public String description;
    public String logo;
    public int praiseCount;
    public int commentCount;
    public String commentFlag;
    public String linkType;
    public String catalogId;
    public String author;
    public String type;
    public String liveUrl;
    public String liveActivityCount;
    public String liveActivityFlag;
    /**
     * Refers to the nested VideoBean below, not com.belvenix.response.VideoBean.
     */
    public List<VideoBean> video;
    /**
     * The element type is unconstrained, so readers must cast each entry.
     */
    public List<?> vrUrl;
    public List<LiveVideoBean> liveVideo;
    public List<LiveAudioBean> liveAudio;
    public PraiseInfoBean praiseInfo;


    /**
     * VideoBean and LiveVideoBean have the same shape, and their format classes share the same
     * three String fields, yet they are separate types.
     */
    public static class VideoBean implements Serializable {

        public String type;
        public List<FormatsBean> formats;

        public static class FormatsBean implements Serializable {
            public String title;
            public String relativeUrl;
            public String url;

        }
    }

    public static class LiveVideoBean implements Serializable {

        public String type;
        public List<FormatsBeanX> formats;

        public static class FormatsBeanX implements Serializable {

            public String title;
            public String relativeUrl;
            public String url;

        }
    }

    /**
     * Like VideoBean and LiveVideoBean, this class and its format class are Serializable.
     */
    public static class LiveAudioBean implements Serializable {

        public String type;
        public List<FormatsBeanXX> formats;

        /**
         * Live audio formats add liveStream, an int streamSource and fileTypeId to the title and
         * url found in the video formats.
         */
        public static class FormatsBeanXX implements Serializable {

            public String liveStream;
            public int streamSource;
            public String url;
            public String title;
            public String fileTypeId;
        }
    }

    /**
     * Both fields are Strings, flag included.
     */
    public static class PraiseInfoBean implements Serializable {

        public String id;
        public String flag;

    }
}
