package com.belvenix.myfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvenix.shakeshake.R;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片一行：每张可删除，末尾的加号打开相册
 */
public class PhotoPickFragment extends Fragment {
	List<String> imagePaths;
	List<String> newImagePaths = new ArrayList<String>();
	Context context;
	LinearLayout photoContainer;

	public PhotoPickFragment(List<String> imagePaths) {
		this.imagePaths = imagePaths;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_photo_pick, container, false);
		photoContainer = (LinearLayout) view.findViewById(R.id.ll_picture);
		view.findViewById(R.id.imageViewAddPic).setOnClickListener(new AddPhotoClickListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		photoContainer.removeAllViews();
		newImagePaths.clear();
		for (String path : imagePaths) {
			FrameLayout frame = (FrameLayout) View.inflate(context, R.layout.item_photo_pick, null);
			frame.setTag(path);
			ImageView image = (ImageView) frame.findViewById(R.id.imageViewPic);
			image.setTag(path);
			image.setImageBitmap(ToastUtil.decodeScaled(path, 4));
			newImagePaths.add(path);
			View delete = frame.findViewById(R.id.buttonDel);
			delete.setTag(frame);
			delete.setOnClickListener(new RemovePhotoClickListener(this));
			photoContainer.addView(frame);
		}
	}
}
