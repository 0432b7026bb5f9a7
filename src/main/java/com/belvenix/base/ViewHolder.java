package com.belvenix.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * BaseListAdapter 的行缓存：图片按创建它的 Context 加载
 */
public class ViewHolder extends com.belvenix.adapter.base.ViewHolder {
    private final Context context;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        super(context, parent, layoutId, position);
        this.context = context;
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
        return new ViewHolder(context, parent, layoutId, position);
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        setImageUrl(context, viewId, url);
        return this;
    }
}
