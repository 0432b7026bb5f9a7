package com.belvenix.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.response.entity.BannerItem;
import com.belvenix.shakeshake.R;
import com.belvenix.util.ImageLoaders;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.lidroid.xutils.BitmapUtils;

/**
 * 轮播图：每页一张图片和标题
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View onCreateItemView(int position) {
        View view = View.inflate(mContext, R.layout.item_simple_image_banner, null);
        BannerItem item = mDatas.get(position);
        ((TextView) view.findViewById(R.id.tv_banner_title)).setText(item.title);
        BitmapUtils imageUtils = ImageLoaders.getImageUtils();
        if (imageUtils != null) {
            imageUtils.display((ImageView) view.findViewById(R.id.iv_banner), item.logo);
        }
        return view;
    }
}
