/*
 * Shows the images of one bucket, passed in by GalleryActivity under "imagelist", in a grid
 * through ImageGridAdapter. The adapter gets the handler, where a message with what 0 shows the
 * nine-photo limit, and reports selection changes, shown on bt as "完成(n)". Pressing bt appends the
 * adapter's selected paths to the static MicrobarDetailFollowActivity.imgPathList and closes the
 * screen.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.belvenix.response.ImageItem;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.ImageBucketManager;
import com.belvenix.util.ImageGridAdapter;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择相册图片
 */
public class ImageGridActivity extends Activity {
	public static final String EXTRA_IMAGE_LIST = "imagelist";
	List<ImageItem> dataList;
	GridView gridView;
	ImageGridAdapter adapter;
	ImageBucketManager imageBucketManager;
	Button bt;
	private Button leftButton, rightButton;
	private TextView titleView;

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ToastUtil.showToast(ImageGridActivity.this, "最多选择9张照片");
				break;

			default:
				break;
			}
		}
	};

	private void prepareData() {
	}

	private void initViews() {
		prepareData();
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 设置GridView的选中状态为透明
		adapter = new ImageGridAdapter(ImageGridActivity.this, dataList,handler);
		gridView.setAdapter(adapter);
		adapter.setSelectionListener(new ImageGridAdapter.SelectionListener() {

			@Override
			public void onSelectionChanged(int count) {
				// Reads the bt field when a selection changes, so bt must be assigned in onCreate
				// before the user can select anything.
				bt.setText("完成" + "(" + count + ")");
			}
		});
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.notifyDataSetChanged();
			}
		});

		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		rightButton = (Button) findViewById(R.id.buttonright);
		rightButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText("选择图片");
		leftButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		findViewById(R.id.title).setBackgroundColor(	Color.parseColor(AppConfig.themeColor));
		
		imageBucketManager = ImageBucketManager.getInstance();
		imageBucketManager.init(getApplicationContext());
		
		// Must be read before initViews, because the adapter is created with this list.
		dataList = (List<ImageItem>) getIntent().getSerializableExtra(
				EXTRA_IMAGE_LIST);
		initViews();

		// Assigned after initViews; the selection listener only dereferences bt when a selection
		// changes, which happens after onCreate.
		bt = (Button) findViewById(R.id.bt);
		bt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArrayList<String> pathList = new ArrayList<String>();
				for (String path : adapter.selectedPaths.values()) {
					pathList.add(path);
				}
				// Appends to the shared static list instead of replacing it, in the iteration
				// order of the adapter's selectedPaths map.
				MicrobarDetailFollowActivity.imgPathList.addAll(pathList);
				finish();
			}
		});
	}

}
