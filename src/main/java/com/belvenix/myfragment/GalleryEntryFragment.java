package com.belvenix.myfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvenix.shakeshake.GalleryActivity;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 相册入口：打开相册并让宿主切换页面
 */
public class GalleryEntryFragment extends Fragment {
	public interface FragmentSelector {
		void SelectFragment();
	}

	Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_gallery_entry, container, false);
		view.findViewById(R.id.gallery_entry_open).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NBSEventTraceEngine.onClickEventEnter(arg0, this);
				// Opens the gallery, then asks the host to switch fragments, so the host activity must
				// implement GalleryEntryFragment.FragmentSelector or the cast throws ClassCastException.
				Intent intent = new Intent(activity,
						GalleryActivity.class);
				startActivity(intent);
				((GalleryEntryFragment.FragmentSelector) activity).SelectFragment();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return view;
	}
}
