/*
 * Shows the device's image buckets from ImageBucketManager in a grid. onCreate initialises the
 * manager with the application context, loadData fills imageBuckets, and only then initViews
 * builds the adapter from that list. Tapping a bucket passes its image list to ImageGridActivity
 * and closes this screen. The title bar is set up twice in initViews, and the later values, the
 * picker title with the right button hidden, are the ones that stay.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.belvenix.response.ImageBucket;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.ImageBucketAdapter;
import com.belvenix.util.ImageBucketManager;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.Serializable;
import java.util.List;

/**
 * 选择相册
 */
public class GalleryActivity extends Activity implements OnClickListener,
		OnItemClickListener {
	private Button leftButton, rightButton;
	private TextView titleView;
	ImageBucketManager imageBucketManager;

	public static final String EXTRA_IMAGE_LIST = "imagelist";

	/**
	 * Static, so the decoded bitmap is shared with any code that reads GalleryActivity.bimap, and
	 * it is replaced on each loadData.
	 */
	public static Bitmap bimap;

	GridView gridView;

	ImageBucketAdapter adapter;// 自定义的适配器

	List<ImageBucket> imageBuckets;

	private void loadData() {
		// Must run before initViews, because the adapter is built from this list.
		imageBuckets = imageBucketManager.getImageBuckets(false);

		bimap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
				R.drawable.icon_addpic_unfocused);

	}

	private void prepareGrid() {

	}

	private void initViews() {
		prepareGrid();
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageBucketAdapter(GalleryActivity.this, imageBuckets);
		gridView.setAdapter(adapter);

		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.buttonright);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("发送");
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText("发表帖子");
		findViewById(R.id.title).setBackgroundColor(
				Color.parseColor(AppConfig.themeColor));
		gridView.setOnItemClickListener(this);
		// These later assignments overwrite the "发送" and "发表帖子" setup above, so the right button
		// ends up hidden.
		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.buttonright);
		rightButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText("选择相册");
		leftButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);

		imageBucketManager = ImageBucketManager.getInstance();
		imageBucketManager.init(getApplicationContext());
		
		loadData();
		initViews();
	}

	@Override
	public void onClick(View v) {

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.notifyDataSetChanged();
        Intent intent = new Intent(GalleryActivity.this, ImageGridActivity.class);
        // Passed under the key "imagelist", the same key ImageGridActivity reads; the cast
        // requires the list to be Serializable to travel in the Intent.
        intent.putExtra(GalleryActivity.EXTRA_IMAGE_LIST, (Serializable) imageBuckets.get(position).imageList);
        startActivity(intent);
        // Closing here means Back from the image grid does not return to the bucket list.
        finish();
	}
}
