package com.belvenix.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：单一布局或按 ItemTypeSupport 选择布局
 */
public abstract class ListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList;
    protected int layoutId;
    protected ItemTypeSupport<T> typeSupport;

    public ListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = new ArrayList<T>();
    }

    public ListAdapter(Context context, List<T> dataList, ItemTypeSupport<T> typeSupport) {
        this.context = context;
        this.dataList = dataList;
        this.typeSupport = typeSupport;
    }

    protected abstract void convert(ViewHolder holder, T item);

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return typeSupport != null ? typeSupport.getViewTypeCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return typeSupport != null ? typeSupport.getItemViewType(position, getItem(position)) : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layout = typeSupport != null ? typeSupport.getLayoutId(position, getItem(position)) : layoutId;
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layout, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
