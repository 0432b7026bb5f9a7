/*
 * Serializable news item that NewsDataResponse lists. It holds scalar metadata plus optional
 * image, video, live video and live audio lists built from nested types. Equality and hashing look
 * only at title and logo, so two items with the same pair are equal even when their ids differ.
 */
package com.belvenix.response.entity;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable {

    /**
     * id and isVideo are ints; catalogId, publishDate and the other scalars are Strings.
     */
    public int id;
    public int isVideo;
    public String description;
    public String logo;
    public String title;
    public String url;
    public String type;
    public String author;
    public String authorId;
    public String publishDate;
    public String commentFlag;
    public String liveActivityCount;
    public String liveActivityFlag;
    public List<VideoBeanX> video;
    public List<LiveVideoBeanX> liveVideo;
    public List<LiveAudioBeanX> liveAudio;

    public String catalogId;

    public List<ImageBean> image;

    /**
     * The getClass() comparison means a subclass instance never equals a plain NewsBean.
     * this.title and this.logo must be non-null, or the calls throw NullPointerException. A null
     * title or logo on the other bean just gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsBean newsBean = (NewsBean) o;

        if (!title.equals(newsBean.title)) return false;
        return logo.equals(newsBean.logo);

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal beans get equal hashes. For example, title
        // "a" (97) and logo "b" (98) give 31*97+98 = 3105. A null title or logo throws
        // NullPointerException.
        int result = title.hashCode();
        result = 31 * result + logo.hashCode();
        return result;
    }

    /**
     * @Description: 图集
     */
    public static class ImageBean implements Serializable{

        public String image;
        public String note;
    }

    /**
     * @Description: 视频
     */
    public static class VideoBeanX implements Serializable {
        /**
         * Format entries carry title, relativeUrl and url, like BannerItem.VideoBean.FormatsBean.
         */
        public List<FormatsBeanXXX> formats;
        public String type;

        public static class FormatsBeanXXX implements Serializable {
            public String title;
            public String relativeUrl;
            public String url;

        }
    }

    /**
     * @Description: 视频直播
     */
    public static class LiveVideoBeanX implements Serializable{

        public String type;
        public List<FormatsBeanXXXX> formats;

        public static class FormatsBeanXXXX implements Serializable {

            public String relativeUrl;
            public String title;
            public String url;

        }
    }

    /**
     * @Description: 广播直播
     */
    public static class LiveAudioBeanX implements Serializable{
        public String type;
        public List<FormatsBeanXXXXX> formats;

        /**
         * Audio formats add fileTypeId, an int streamSource and liveStream beside title and url.
         */
        public static class FormatsBeanXXXXX implements Serializable {
            public String fileTypeId;
            public int streamSource;
            public String liveStream;
            public String title;
            public String url;
        }
    }
}
