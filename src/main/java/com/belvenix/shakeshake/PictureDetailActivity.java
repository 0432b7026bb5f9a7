package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.gallery.ZoomAttacher;
import com.belvenix.util.ImageLoaders;

/**
 * 全屏看图：左右翻页，单击显示或隐藏标题栏
 */
public class PictureDetailActivity extends Activity {
	int currentIndex;
	TextView indicatorText;
	String[] imageUrls;
	String pictureTitle;
	boolean isToolbarShown = true;
	View headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_detail);
		imageUrls = getIntent().getStringArrayExtra("pics");
		pictureTitle = getIntent().getStringExtra("title");
		currentIndex = getIntent().getIntExtra("id", 0);
		headerView = findViewById(R.id.title);
		((TextView) findViewById(R.id.textviewtitle)).setText(pictureTitle);
		findViewById(R.id.buttonleft).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		indicatorText = (TextView) findViewById(R.id.tv_num);
		indicatorText.setText("(" + (currentIndex + 1) + "/" + imageUrls.length + ")" + pictureTitle);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imageUrls.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(PictureDetailActivity.this);
				ImageLoaders.getImageUtils().display(image, imageUrls[position]);
				new ZoomAttacher(image).setOnViewTapListener(new PictureDetailTapListener(PictureDetailActivity.this));
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new PictureDetailPageChangeListener(this));
		pager.setCurrentItem(currentIndex);
	}
}
