package com.belvenix.adapter.base;

public interface ItemTypeSupport<T> {
    int getViewTypeCount();

    int getLayoutId(int position, T t);

    int getItemViewType(int position, T t);
}
