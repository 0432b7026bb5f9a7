package com.belvenix.gallery;

import android.view.View;
import android.widget.ImageView;

/**
 * 挂在 ImageView 上，单击图片时回调 OnViewTapListener（点击位置为视图内坐标）
 */
public class ZoomAttacher {
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	final ImageView imageView;
	OnViewTapListener viewTapListener;

	public ZoomAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (viewTapListener != null) {
					viewTapListener.onViewTap(v, v.getWidth() / 2f, v.getHeight() / 2f);
				}
			}
		});
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}
}
