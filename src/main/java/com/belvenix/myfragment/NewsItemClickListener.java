/*
 * Opens the right screen for a tapped news row, chosen by the item's subType: 3 is an ad opened in
 * WebViewActivity, 2 is an image story opened in DetailTuWenActivity, and anything else is a news
 * item handed to the fragment's openNewsItem.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.response.NewsAd;
import com.belvenix.response.NewsImage;
import com.belvenix.response.NewsNewsInfo_YSZ;
import com.belvenix.response.ObjectInfo;
import com.belvenix.shakeshake.DetailTuWenActivity;
import com.belvenix.shakeshake.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final NewsFragment owner;

    NewsItemClickListener(NewsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // A tap on position 0 returns without opening anything.
        if (position == 0) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }

        // Maps the list position to an adapter item by subtracting two; for example, position 5
        // reads item 3. The cast that follows must match subType, or a ClassCastException is
        // thrown.
        ObjectInfo bean = (ObjectInfo) owner.contentView.getItem(position - 2);

        if (bean.subType == 3) {
            // 广告
            NewsAd ad = (NewsAd) bean;

            Intent i = new Intent(owner.context, WebViewActivity.class);
            i.putExtra("newid", ad.newid);
            // Ad links pass through buildUrl, while the image branch below passes link_content
            // unchanged as both url and imgUrl.
            i.putExtra("url", owner.buildUrl(ad.link_content));
            i.putExtra("fenlei", ad.title);
            i.putExtra("isShowTitle", true);
            i.putExtra("isAd", true);
            owner.startActivity(i);

        } else if (bean.subType == 2) {
            NewsImage image = (NewsImage) bean;

            Intent i = new Intent(owner.context, DetailTuWenActivity.class);
            i.putExtra("newid", image.newid);
            i.putExtra("url", image.link_content);
            i.putExtra("imgUrl", image.link_content);
            i.putExtra("datetime", image.datetime);
            i.putExtra("title", image.title);
            i.putExtra("description", image.description);
            owner.startActivity(i);
        } else {
            NewsNewsInfo_YSZ info = (NewsNewsInfo_YSZ) bean;

            owner.openNewsItem(info);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
