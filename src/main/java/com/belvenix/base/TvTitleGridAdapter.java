package com.belvenix.base;

import android.app.Activity;

import com.belvenix.adapter.base.ListAdapter;
import com.belvenix.adapter.base.ViewHolder;
import com.belvenix.response.TvTitleData;
import com.belvenix.shakeshake.R;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 广播频道图标网格：图标加名称
 */
public class TvTitleGridAdapter extends ListAdapter<TvTitleData> {
    private final BitmapUtils bitmapUtils;

    public TvTitleGridAdapter(Activity activity, BitmapUtils bitmapUtils, List<TvTitleData> titles) {
        super(activity, R.layout.item_tv_title_grid);
        this.bitmapUtils = bitmapUtils;
        this.dataList = titles;
    }

    @Override
    protected void convert(ViewHolder holder, TvTitleData item) {
        holder.setText(R.id.tv_name, item.name).setImageUrl(bitmapUtils, R.id.iv_icon, item.logo);
    }
}
