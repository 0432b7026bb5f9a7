package com.belvenix.report.ui.component.imagechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvenix.shakeshake.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The folders of the device's storage that hold pictures; a folder opens ImgsActivity, whose chosen
 * files come back as the extra "files".
 */
public class ImgFileListActivity extends Activity implements AdapterView.OnItemClickListener {
	ListView listView;
	List<FileTraversal> folders = new ArrayList<FileTraversal>();
	int maxCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rpt_imgs_filelist);
		maxCount = getIntent().getIntExtra("maxCount", 9);
		listView = (ListView) findViewById(R.id.rpt_imgs_folders);
		listView.setOnItemClickListener(this);
		// The storage tree is walked off the main thread; the list fills when the walk ends.
		new AsyncTask<Object, Object, List<HashMap<String, String>>>() {
			@Override
			protected List<HashMap<String, String>> doInBackground(Object... params) {
				traverse(Environment.getExternalStorageDirectory());
				List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
				for (FileTraversal folder : folders) {
					HashMap<String, String> row = new HashMap<String, String>();
					row.put("filecount", folder.files.size() + "张");
					row.put("filename", folder.name);
					row.put("imgpath", folder.files.get(0));
					data.add(row);
				}
				return data;
			}

			@Override
			protected void onPostExecute(List<HashMap<String, String>> data) {
				listView.setAdapter(new ImageFileAdapter(ImgFileListActivity.this, data));
			}
		}.execute();
	}

	private void traverse(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		FileTraversal folder = null;
		for (File child : children) {
			String name = child.getName().toLowerCase();
			if (child.isDirectory() && !name.startsWith(".")) {
				traverse(child);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				if (folder == null) {
					folder = new FileTraversal();
					folder.name = dir.getName();
					folders.add(folder);
				}
				folder.files.add(child.getAbsolutePath());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ImgsActivity.class);
		intent.putExtra("data", folders.get(position));
		intent.putExtra("maxCount", maxCount);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}
}
