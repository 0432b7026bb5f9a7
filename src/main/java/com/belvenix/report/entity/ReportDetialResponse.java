/*
 * Holds the detail reply for one report. returnData carries the report's fields, its images and
 * audio as plain strings, and its videos as objects that each have a list of formats.
 */
package com.belvenix.report.entity;

import com.belvenix.response.base.BaseMsgRespone;

import java.io.Serializable;
import java.util.List;

public class ReportDetialResponse extends BaseMsgRespone {


    /**
     * returnCode : 0000
     * returnDesc : 成功
     */

    public ReturnDataBean returnData;

    public static class ReturnDataBean implements Serializable {
        /**
         * type : video
         */

        public String status;
        /**
         * Images and audio are plain string lists; video entries are structured objects.
         */
        public List<String> image;
        public List<String> audio;
        public List<VideoBean> video;
        /**
         * The ids and type are int, so a value that is never filled stays at Java's default of 0.
         */
        public int id;
        public int catalogId;
        public String catalogName;
        public int type;
        public String typeName;
        public String content;
        public String location;
        public String x;
        public String y;
        public String devices;
        public String addTime;
        public String modifyTime;
        public String replyContent;
        public String uid;
        public String nickName;
        public String avatar;

        /**
         * The sample above gives video as the type value.
         */
        public static class VideoBean implements Serializable {
            public String type;
            public List<FormatsBean> formats;

            /**
             * The sampled relativeUrl starts with /uploads/objectfile/, the same prefix that
             * UrlConfig.getFileUrl adds to a bare filename.
             */
            public static class FormatsBean implements Serializable {
                /**
                 * relativeUrl : /uploads/objectfile/71a25832a63b0f9cdf23385c7dd8fad2.mp4
                 * title : MP4高清
                 * image : /uploads/objectfile/72954ec0fed8e6828ec6635ecbf6f678.jpg
                 */

                public String relativeUrl;
                public String title;
                public String image;
                public String url;
            }
        }
    }
}
