/*
 * Defines the Parcelable data model for comment lists, hot comments and reply lists. Each response
 * holds status strings over a data bean whose list holds CommentsBean or ReplaysBean items, and
 * each item carries a PraiseInfoBean. Each type flattens itself in writeToParcel and is rebuilt in
 * its Parcel constructor through its CREATOR, so the read order must match the write order field
 * for field. Writes recurse: a response writes its data bean, the bean writes its typed list, and
 * each item writes its own fields and praise info. ReplaysBean also has two constructors that
 * build a new local reply from a UserBean and the comment or reply being answered.
 */
package com.belvenix.comment.Content;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The outer type has an empty Parcel form. The nested classes below carry the data, and each one
 * is Parcelable on its own.
 */
public class CommentContent implements Parcelable {

    /**
     * Paged comment-list response: status strings plus a ReturnDataBean holding page counters and
     * the comments.
     */
    public static class NewCommentResponse implements Parcelable {

        public String returnCode;
        public String returnDesc;
        public ReturnDataBean returnData;

        /**
         * Reads in the exact order writeToParcel writes: two strings, then the nested bean.
         * Reordering either side without the other shifts every later value.
         */
        protected NewCommentResponse(Parcel in) {
            returnCode = in.readString();
            returnDesc = in.readString();
            // The class loader lets Parcel find ReturnDataBean's CREATOR from the class name
            // stored with it. A null written on the other side comes back as null.
            returnData = in.readParcelable(ReturnDataBean.class.getClassLoader());
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild instances and
         * to allocate typed arrays of this class.
         */
        public static final Creator<NewCommentResponse> CREATOR = new Creator<NewCommentResponse>() {
            @Override
            public NewCommentResponse createFromParcel(Parcel in) {
                return new NewCommentResponse(in);
            }

            @Override
            public NewCommentResponse[] newArray(int size) {
                return new NewCommentResponse[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(returnCode);
            dest.writeString(returnDesc);
            // Stores the bean's class name, then calls its writeToParcel, so the nested comments
            // list is flattened recursively.
            dest.writeParcelable(returnData, flags);
        }

        /**
         * Page data for the comment list. Here all paging values are strings, while
         * CommentReplayResponse keeps its total as an int.
         */
        public static class ReturnDataBean implements Parcelable {

            /**
             * pages, page, total and pageSize are strings, so they need parsing before any
             * comparison or arithmetic.
             */
            public String pages;
            public String page;
            public String total;
            public String pageSize;
            public List<CommentsBean> comments;

            protected ReturnDataBean(Parcel in) {
                pages = in.readString();
                page = in.readString();
                total = in.readString();
                pageSize = in.readString();
                // Rebuilds the list with CommentsBean.CREATOR, one item per entry counted by
                // writeTypedList. A list written as null reads back as null.
                comments = in.createTypedArrayList(CommentsBean.CREATOR);
            }

            public static final Creator<ReturnDataBean> CREATOR = new Creator<ReturnDataBean>() {
                @Override
                public ReturnDataBean createFromParcel(Parcel in) {
                    return new ReturnDataBean(in);
                }

                @Override
                public ReturnDataBean[] newArray(int size) {
                    return new ReturnDataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pages);
                dest.writeString(page);
                dest.writeString(total);
                dest.writeString(pageSize);
                // Writes a count, then each CommentsBean's own fields, so list order is kept on
                // the reading side.
                dest.writeTypedList(comments);
            }
        }
    }

    /**
     * Hot-comment response with the same status fields as the paged one. Its data bean holds only
     * the comment list, with no page counters.
     */
    public static class HotCommentResponse implements Parcelable {

        public String returnCode;
        public String returnDesc;
        public ReturnDataBean returnData;

        protected HotCommentResponse(Parcel in) {
            returnCode = in.readString();
            returnDesc = in.readString();
            returnData = in.readParcelable(ReturnDataBean.class.getClassLoader());
        }

        public static final Creator<HotCommentResponse> CREATOR = new Creator<HotCommentResponse>() {
            @Override
            public HotCommentResponse createFromParcel(Parcel in) {
                return new HotCommentResponse(in);
            }

            @Override
            public HotCommentResponse[] newArray(int size) {
                return new HotCommentResponse[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(returnCode);
            dest.writeString(returnDesc);
            dest.writeParcelable(returnData, flags);
        }

        /**
         * Carries just the comments list, so its parcel form is the typed list alone.
         */
        public static class ReturnDataBean implements Parcelable {

            public List<CommentsBean> comments;

            protected ReturnDataBean(Parcel in) {
                comments = in.createTypedArrayList(CommentsBean.CREATOR);
            }

            public static final Creator<ReturnDataBean> CREATOR = new Creator<ReturnDataBean>() {
                @Override
                public ReturnDataBean createFromParcel(Parcel in) {
                    return new ReturnDataBean(in);
                }

                @Override
                public ReturnDataBean[] newArray(int size) {
                    return new ReturnDataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(comments);
            }

        }
    }

    /**
     * Paged response listing the replies, as ReplaysBean items.
     */
    public static class CommentReplayResponse implements Parcelable {

        public String returnCode;
        public String returnDesc;
        public ReturnDataBean returnData;


        protected CommentReplayResponse(Parcel in) {
            returnCode = in.readString();
            returnDesc = in.readString();
            returnData = in.readParcelable(ReturnDataBean.class.getClassLoader());
        }

        public static final Creator<CommentReplayResponse> CREATOR = new Creator<CommentReplayResponse>() {
            @Override
            public CommentReplayResponse createFromParcel(Parcel in) {
                return new CommentReplayResponse(in);
            }

            @Override
            public CommentReplayResponse[] newArray(int size) {
                return new CommentReplayResponse[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(returnCode);
            dest.writeString(returnDesc);
            dest.writeParcelable(returnData, flags);
        }

        public static class ReturnDataBean implements Parcelable {

            public String pages;
            public String page;
            /**
             * Read and written with readInt and writeInt, so total must stay an int on both sides.
             * Changing one side to a string would misread pageSize and the replies after it.
             */
            public int total;
            public String pageSize;
            public List<ReplaysBean> replys;


            protected ReturnDataBean(Parcel in) {
                pages = in.readString();
                page = in.readString();
                total = in.readInt();
                pageSize = in.readString();
                // Items are rebuilt with ReplaysBean.CREATOR, matching writeTypedList in
                // writeToParcel.
                replys = in.createTypedArrayList(ReplaysBean.CREATOR);
            }

            public static final Creator<ReturnDataBean> CREATOR = new Creator<ReturnDataBean>() {
                @Override
                public ReturnDataBean createFromParcel(Parcel in) {
                    return new ReturnDataBean(in);
                }

                @Override
                public ReturnDataBean[] newArray(int size) {
                    return new ReturnDataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(pages);
                dest.writeString(page);
                dest.writeInt(total);
                dest.writeString(pageSize);
                dest.writeTypedList(replys);
            }
        }
    }


    /**
     * One top-level comment with author details, praise data and a nested list of its replies.
     */
    public static class CommentsBean implements Parcelable {

        public int commentId;
        public int type;
        public int flag;
        public int praiseCount;
        public PraiseInfoBean praiseInfo;
        public String location;
        public String devices;
        /**
         * Stored separately from replays; nothing here keeps it equal to replays.size().
         */
        public int replayCount;
        public String avatar;
        public String addTime;
        public String title;
        public String nickName;
        public String uid;
        public String content;
        public List<ReplaysBean> replays;


        /**
         * The order follows writeToParcel, not the declaration order: praiseCount first, commentId
         * seventh, content before uid, and replies last. A new field must go at the same position
         * in both methods.
         */
        protected CommentsBean(Parcel in) {
            praiseCount = in.readInt();
            // A null praiseInfo survives the round trip as null through writeParcelable and
            // readParcelable.
            praiseInfo = in.readParcelable(PraiseInfoBean.class.getClassLoader());
            location = in.readString();
            devices = in.readString();
            replayCount = in.readInt();
            avatar = in.readString();
            commentId = in.readInt();
            addTime = in.readString();
            type = in.readInt();
            flag = in.readInt();
            title = in.readString();
            nickName = in.readString();
            content = in.readString();
            uid = in.readString();
            replays = in.createTypedArrayList(ReplaysBean.CREATOR);
        }

        public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
            @Override
            public CommentsBean createFromParcel(Parcel in) {
                return new CommentsBean(in);
            }

            @Override
            public CommentsBean[] newArray(int size) {
                return new CommentsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the constructor order. For example, a comment with praiseCount 3 writes the int
         * 3 first, and the constructor reads it first back into praiseCount.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(praiseCount);
            dest.writeParcelable(praiseInfo, flags);
            dest.writeString(location);
            dest.writeString(devices);
            dest.writeInt(replayCount);
            dest.writeString(avatar);
            dest.writeInt(commentId);
            dest.writeString(addTime);
            dest.writeInt(type);
            dest.writeInt(flag);
            dest.writeString(title);
            dest.writeString(nickName);
            dest.writeString(content);
            dest.writeString(uid);
            dest.writeTypedList(replays);
        }
    }

    /**
     * One reply, holding its author, the user being answered (the beReply fields), and the ids of
     * the reply and its parent comment.
     */
    public static class ReplaysBean implements Parcelable {

        public int replayId;

        public int flag;
        public int praiseCount;
        public PraiseInfoBean praiseInfo;
        public String location;
        public String devices;
        public String avatar;
        public String addTime;
        public String nickName;
        public int commentId;
        public String title;
        public String beReplyUid;
        public String beReplyNickName;
        public String beReplyAvatar;
        public String uid;
        public String content;

        /**
         * Reads sixteen values in writeToParcel's order. flag comes after devices here, unlike in
         * the declarations.
         */
        protected ReplaysBean(Parcel in) {
            replayId = in.readInt();
            praiseCount = in.readInt();
            praiseInfo = in.readParcelable(PraiseInfoBean.class.getClassLoader());
            location = in.readString();
            devices = in.readString();
            flag = in.readInt();
            avatar = in.readString();
            commentId = in.readInt();
            addTime = in.readString();
            title = in.readString();
            nickName = in.readString();
            beReplyUid = in.readString();
            beReplyNickName = in.readString();
            beReplyAvatar = in.readString();
            content = in.readString();
            uid = in.readString();
        }

        public static final Creator<ReplaysBean> CREATOR = new Creator<ReplaysBean>() {
            @Override
            public ReplaysBean createFromParcel(Parcel in) {
                return new ReplaysBean(in);
            }

            @Override
            public ReplaysBean[] newArray(int size) {
                return new ReplaysBean[size];
            }
        };

        /**
         * 新建一条对评论的回复对象
         */
        public ReplaysBean(UserBean loginBean, CommentsBean original) {
            // replayId takes the comment's commentId, so answering a comment with id 42 gives both
            // replayId and commentId the value 42.
            this.replayId = original.commentId;
            // The praise count is copied, and the same PraiseInfoBean object is shared with the
            // comment, so a change through either one's praiseInfo is seen by both.
            this.praiseCount = (original.praiseCount);
            this.praiseInfo = original.praiseInfo;
            // Location, devices, avatar, nickName and uid all come from the logged-in user, not
            // from the comment.
            this.location = loginBean.location;
            this.devices = loginBean.devices;
            this.flag = original.flag;
            this.avatar = loginBean.avatar;
            this.commentId = original.commentId;
            // Stamps the current time with a new formatter using the default locale and time zone.
            // HH is a 24-hour clock, so five past two in the afternoon prints 14:05:00.
            this.addTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            this.title = original.title;
            this.nickName = loginBean.nickName;
            // The beReply fields record the comment's author as the user being answered.
            this.beReplyUid = original.uid;
            this.beReplyNickName = original.nickName;
            this.beReplyAvatar = original.avatar;
            // Content starts as an empty string, not null, so a parcel round trip yields an empty
            // text until content is assigned.
            this.content = "";
            this.uid = loginBean.uId;
        }

        /**
         * 新建一条对回复的回复对象
         */
        public ReplaysBean(UserBean loginBean, ReplaysBean original) {
            // Keeps the answered reply's replayId and commentId, so the new reply stays under the
            // same parent comment. Answering reply 7 under comment 42 gives replayId 7 and
            // commentId 42.
            this.replayId = original.replayId;
            this.praiseCount = (original.praiseCount);
            this.praiseInfo = original.praiseInfo;
            this.location = loginBean.location;
            this.devices = loginBean.devices;
            this.flag = original.flag;
            this.avatar = loginBean.avatar;
            this.commentId = original.commentId;
            this.addTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            this.title = original.title;
            this.nickName = loginBean.nickName;
            // Here the beReply fields point at the author of the reply being answered, not the
            // comment's author.
            this.beReplyUid = original.uid;
            this.beReplyNickName = original.nickName;
            this.beReplyAvatar = original.avatar;
            this.content = "";
            this.uid = loginBean.uId;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must write the same sixteen values in the same order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(replayId);
            dest.writeInt(praiseCount);
            dest.writeParcelable(praiseInfo, flags);
            dest.writeString(location);
            dest.writeString(devices);
            dest.writeInt(flag);
            dest.writeString(avatar);
            dest.writeInt(commentId);
            dest.writeString(addTime);
            dest.writeString(title);
            dest.writeString(nickName);
            dest.writeString(beReplyUid);
            dest.writeString(beReplyNickName);
            dest.writeString(beReplyAvatar);
            dest.writeString(content);
            dest.writeString(uid);
        }
    }

    /**
     * Praise state attached to a comment or reply, made of two strings.
     */
    public static class PraiseInfoBean implements Parcelable {
        public String flag;
        public String id;

        /**
         * Reads flag then id, the same order writeToParcel uses.
         */
        protected PraiseInfoBean(Parcel in) {
            flag = in.readString();
            id = in.readString();
        }

        public static final Creator<PraiseInfoBean> CREATOR = new Creator<PraiseInfoBean>() {
            @Override
            public PraiseInfoBean createFromParcel(Parcel in) {
                return new PraiseInfoBean(in);
            }

            @Override
            public PraiseInfoBean[] newArray(int size) {
                return new PraiseInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(flag);
            dest.writeString(id);
        }
    }

    /**
     * Plain holder for a user's profile, not Parcelable. In this file it is used only as input to
     * the ReplaysBean constructors.
     */
    public static class UserBean {
        public String location;
        public String devices;
        public String avatar;
        public String nickName;
        public String uId;
    }

    /**
     * Rebuilds the outer object through the empty Parcel constructor, so a round trip yields a new
     * CommentContent with no state.
     */
    public static final Creator<CommentContent> CREATOR = new Creator<CommentContent>() {
        @Override
        public CommentContent createFromParcel(Parcel in) {
            return new CommentContent(in);
        }

        @Override
        public CommentContent[] newArray(int size) {
            return new CommentContent[size];
        }
    };

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. A field added to one must be
     * added to the other in the same order.
     */
    protected CommentContent(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
