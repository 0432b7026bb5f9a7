// Stand-in for ShareSDK's one-key share panel: there is no share service to show; show() keeps the share
// as set (title, text, link, image, ...) in OnekeyShare.shown for a test or run to read.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OnekeyShare {
    /** Every share shown, oldest first. */
    public static final List<OnekeyShare> shown = new ArrayList<>();

    public String title, titleUrl, text, url, comment, imageUrl, imagePath, site, siteUrl;
    public ShareContentCustomizeCallback callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        shown.add(this);
    }
}
