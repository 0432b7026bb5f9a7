/*
 * Holds one report as the app models it: its title and content, the reporting user, visibility,
 * status, reply data and the ids of attached image, video and audio files. Category, area, event
 * type and content type are each kept both as an object and as a separate name string. The
 * accessors are plain getters and setters with no checks, so nothing keeps an object and its name
 * in step, and callers must set both.
 */
package com.belvenix.report.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Report implements Serializable {

    /**
     * Keeps instances serialized earlier readable after compatible changes to this class; change
     * it only when the serialized form has to break.
     */
    private static final long serialVersionUID = 3972980094540037326L;

    /**
     * 问题ID
     */
    private String id;

    /**
     * 问题标题
     */
    private String title;

    /**
     * 问题内容
     */
    private String content;

    /**
     * 问题分类
     */
    private Category category;

    /**
     * 问题分类名称
     */
    private String categoryName;

    /**
     * 地点
     */
    private Area area;

    /**
     * 地点名称
     */
    private String areaName;

    /**
     * 事件类型
     */
    private EventType eventType;

    /**
     * 事件类型名称
     */
    private String eventTypeName;

    /**
     * 内容标签
     */
    private ContentType contentType;

    /**
     * 内容标签名称
     */
    private String contentTypeName;


    /**
     * 报事人ID
     */
    private String reportUserId;

    /**
     * 用户昵称
     */
    private String reportUserName;

    /**
     * 用户头像URL地址
     */
    private String userImgUrl;

    /**
     * 是否公开
     */
    private Boolean isPublic;

    /**
     * 回复时间
     */
    private String replyTime;

    /**
     * 受理状态
     */
    private ReportStatus reportStatus;

    /**
     * 文件类型
     */
    private FileType fileType;

    /**
     * 图片文件IDS
     */
    private List<String> imageFileIds = new ArrayList<String>();

    /**
     * 视频文件IDS
     */
    private List<String> videoFileIds = new ArrayList<String>();

    /**
     * 音频文件IDS
     */
    private List<String> audioFileIds = new ArrayList<String>();


    /**
     * A single reply text kept apart from replies; setting one does not update the other.
     */
    private String replyContent;

    /**
     * 默认显示的文件ID
     */
    private String defaultFileId;
    /**
     * 回复历史纪录
     */
    private List<Reply> replies = new ArrayList<Reply>();

    /**
     * 接受时间
     */
    private String acceptTime;
    /**
     * 报事时间
     */
    private String reportTime;

    /**
     * 视频
     */
    private List<Video> videos = new ArrayList<Video>();

    /**
     * Leaves every scalar field null and each of the five lists empty, so the list getters return
     * null only after a setter has passed in null.
     */
    public Report() {

    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public Area getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this report.
     */
    public List<String> getAudioFileIds() {
        return audioFileIds;
    }

    public Category getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getContentTypeName() {
        return contentTypeName;
    }

    public String getDefaultFileId() {
        return defaultFileId;
    }

    public EventType getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public FileType getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    /**
     * This is also the live list.
     */
    public List<String> getImageFileIds() {
        return imageFileIds;
    }

    /**
     * Returns null when visibility was never set; unboxing that into a boolean throws
     * NullPointerException, so check for null first.
     */
    public Boolean getIsPublic() {
        return isPublic;
    }

    /**
     * The live list; appending to it adds a reply without replacing the list.
     */
    public List<Reply> getReplies() {
        return replies;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public ReportStatus getReportStatus() {
        return reportStatus;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getReportUserId() {
        return reportUserId;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public List<String> getVideoFileIds() {
        return videoFileIds;
    }

    /**
     * This is also the live list.
     */
    public List<Video> getVideos() {
        return videos;
    }

    /**
     * Times are plain strings, stored as given with no format check.
     */
    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    /**
     * Sets only the Area object; areaName keeps its old value.
     */
    public void setArea(Area area) {
        this.area = area;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * Stores the given list itself, so later changes made by the caller show up here; passing null
     * makes getAudioFileIds return null.
     */
    public void setAudioFileIds(List<String> audioFileIds) {
        this.audioFileIds = audioFileIds;
    }

    /**
     * Only the object changes; categoryName must be set separately.
     */
    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only the object changes; contentTypeName must be set separately.
     */
    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setContentTypeName(String contentTypeName) {
        this.contentTypeName = contentTypeName;
    }

    public void setDefaultFileId(String defaultFileId) {
        this.defaultFileId = defaultFileId;
    }

    /**
     * Only the object changes; eventTypeName must be set separately.
     */
    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    /**
     * Holds a single FileType for the whole report, even though the three id lists can hold
     * several kinds of file at once.
     */
    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Shares the given list in the same way as setAudioFileIds.
     */
    public void setImageFileIds(List<String> imageFileIds) {
        this.imageFileIds = imageFileIds;
    }

    /**
     * Accepts null, which getIsPublic then returns.
     */
    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Replaces the whole list by reference; the previous list is dropped, not merged.
     */
    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReportStatus(ReportStatus reportStatus) {
        this.reportStatus = reportStatus;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setReportUserId(String reportUserId) {
        this.reportUserId = reportUserId;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    /**
     * Shares the given list in the same way as setAudioFileIds.
     */
    public void setVideoFileIds(List<String> videoFileIds) {
        this.videoFileIds = videoFileIds;
    }

    /**
     * Replaces the video list by reference, like the other list setters.
     */
    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }


}
