package com.belvenix.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.util.ImageLoaders;
import com.lidroid.xutils.BitmapUtils;

/**
 * 列表行的视图缓存，附带文字、可见性和图片加载
 */
public class ViewHolder {
    public int layoutId;
    protected int position;
    protected final View convertView;
    private final SparseArray<View> views = new SparseArray<View>();

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.layoutId = layoutId;
        this.position = position;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.convertView.setTag(this);
    }

    /** 布局不同（多布局列表）时重新生成 */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder.layoutId == layoutId) {
                holder.position = position;
                return holder;
            }
        }
        return new ViewHolder(context, parent, layoutId, position);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextRes(int viewId, int resId) {
        TextView view = getView(viewId);
        view.setText(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(BitmapUtils bitmapUtils, int viewId, String url) {
        bitmapUtils.display(getView(viewId), url);
        return this;
    }

    public ViewHolder setImageUrl(Context context, int viewId, String url) {
        return setImageUrl(imageUtils(context), viewId, url);
    }

    public ViewHolder setImageUrl(Context context, int viewId, String url, int placeholderRes) {
        return loadImage(context, viewId, url, placeholderRes);
    }

    public ViewHolder loadImage(Context context, int viewId, String url) {
        return setImageUrl(context, viewId, url);
    }

    public ViewHolder loadImage(Context context, int viewId, String url, int placeholderRes) {
        setImageResource(viewId, placeholderRes);
        return setImageUrl(context, viewId, url);
    }

    private static BitmapUtils imageUtils(Context context) {
        if (ImageLoaders.getImageUtils() == null) {
            ImageLoaders.setContext(context.getApplicationContext());
        }
        return ImageLoaders.getImageUtils();
    }
}
