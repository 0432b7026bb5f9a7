package com.belvenix.report.ui.component.imagechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.shakeshake.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The pictures of one folder in a grid; checked ones line up below and "send" returns them as "files". */
public class ImgsActivity extends Activity {
	ImageGridAdapter gridAdapter;
	LinearLayout selectedLayout;
	Map<Integer, ImageView> selectedImageViews = new HashMap<Integer, ImageView>();
	List<String> selectedPaths = new ArrayList<String>();
	TextView selectedCountText;
	int maxCount;
	private ImageLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rpt_imgs_grid);
		FileTraversal folder = getIntent().getParcelableExtra("data");
		maxCount = getIntent().getIntExtra("maxCount", 9);
		loader = new ImageLoader(this);
		selectedLayout = (LinearLayout) findViewById(R.id.rpt_imgs_selected);
		selectedCountText = (TextView) findViewById(R.id.rpt_imgs_count);
		gridAdapter = new ImageGridAdapter(this, folder.files, new CheckBoxListener(this));
		((GridView) findViewById(R.id.rpt_imgs_gridview)).setAdapter(gridAdapter);
		findViewById(R.id.rpt_imgs_send).setOnClickListener(new SendClickListener(this));
	}

	ImageView iconImage(String path, final int position, final CheckBox checkBox) throws FileNotFoundException {
		if (!new File(path).exists()) {
			throw new FileNotFoundException(path);
		}
		ImageView imageView = new ImageView(this);
		int size = (int) (60 * getResources().getDisplayMetrics().density);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		loader.loadImage(imageView, new PlainImageCallback(this), path);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new CheckBoxListener(ImgsActivity.this).onItemChecked(v, position, checkBox);
			}
		});
		return imageView;
	}

	void sendfiles() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("files", new ArrayList<String>(selectedPaths));
		setResult(RESULT_OK, intent);
		finish();
	}
}
