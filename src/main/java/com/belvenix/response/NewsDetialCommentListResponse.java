/*
 * Models a paged comment list: returnData holds paging counters and a list of CommentsBean, each
 * comment carrying praise info and a list of ReplaysBean replies. Unlike most classes in this
 * package, neither it nor any nested class implements Serializable, and it uses List rather than
 * arrays.
 */
package com.belvenix.response;

import java.util.List;

public class NewsDetialCommentListResponse {

    public String returnCode;
    public String returnDesc;
    public ReturnDataBean returnData;

    public static class ReturnDataBean {

        public int total;
        public int pages;
        public int page;
        public int pageSize;
        public List<CommentsBean> comments;

        public static class CommentsBean {

            public String title;
            public String content;
            public int commentId;
            public String uid;
            public String addTime;
            public String location;
            public String devices;
            public String nickName;
            public String avatar;
            /**
             * flag is an int here, while PraiseInfoBean.flag and ReplaysBean.flag are Strings.
             */
            public int flag;
            public int replayCount;
            public int praiseCount;
            public PraiseInfoBean praiseInfo;
            public int isAgree;
            public List<ReplaysBean> replays;

            public static class PraiseInfoBean {

                public String flag;
                public String id;
            }

            public static class ReplaysBean {

                public String title;
                public String content;
                public String addTime;
                public String nickName;
                /**
                 * Each beReply field pairs with the plain field of the same suffix, such as
                 * beReplyUid with uid and beReplyAvatar with avatar.
                 */
                public String beReplyNickName;
                public String avatar;
                public String beReplyAvatar;
                public String uid;
                public String beReplyUid;
                public String flag;
                public int commentId;
                public String location;
                public String devices;
            }
        }
    }
}
