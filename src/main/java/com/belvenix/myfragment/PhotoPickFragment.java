package com.belvenix.myfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvenix.shakeshake.GalleryActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片条（最多 9 张），可从相册继续添加
 */
public class PhotoPickFragment extends Fragment {
	Context context;
	List<String> imagePaths;
	List<String> selectedPhotos;
	List<String> newImagePaths = new ArrayList<String>();
	ViewGroup photoContainer;

	public PhotoPickFragment() {
	}

	public PhotoPickFragment(List<String> paths) {
		imagePaths = paths;
		selectedPhotos = paths;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (imagePaths == null) {
			ArrayList<String> saved = savedInstanceState != null
				? savedInstanceState.getStringArrayList("photo_pick_paths") : null;
			imagePaths = saved != null ? saved : new ArrayList<String>();
			selectedPhotos = imagePaths;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (imagePaths != null) {
			outState.putStringArrayList("photo_pick_paths", new ArrayList<String>(imagePaths));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_photo_pick, container, false);
		photoContainer = (ViewGroup) view.findViewById(R.id.photo_pick_container);
		view.findViewById(R.id.photo_pick_add).setOnClickListener(new AddPhotoClickListener(this));
		view.findViewById(R.id.photo_pick_album).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				// At most 9 photos may be picked; the trace exit is called before the early return so
				// enter and exit stay paired.
				if (selectedPhotos.size() >= 9) {
					ToastUtil.showToast(context, "最多只能选9张");
					NBSEventTraceEngine.onClickEventExit();
					return;
				}
				Intent intent = new Intent(context,
					GalleryActivity.class);
				startActivity(intent);
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		for (String path : imagePaths) {
			FrameLayout row = (FrameLayout) inflater.inflate(R.layout.ugc_pic, photoContainer, false);
			row.setTag(path);
			ImageView image = (ImageView) row.findViewById(R.id.imageViewPic);
			image.setImageBitmap(ToastUtil.decodeScaled(path, 4));
			image.setTag(path);
			newImagePaths.add(path);
			image.setOnClickListener(new UgcPicClickListener(this));
			View del = row.findViewById(R.id.buttonDel);
			del.setTag(row);
			del.setOnClickListener(new RemovePhotoClickListener(this));
			photoContainer.addView(row);
		}
		return view;
	}
}
