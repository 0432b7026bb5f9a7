/*
 * Handles the pick in the image-source dialog. Item 0 starts the camera, item 1 opens the in-app
 * image picker, and any other index does nothing.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.belvenix.report.ui.component.imagechooser.ImgFileListActivity;
import com.belvenix.util.ToastUtil;

import java.io.File;

class ImageSourceDialogListener implements DialogInterface.OnClickListener {
	
	final PublishFragment fragment;
	
	ImageSourceDialogListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		if (i == 0) {
			Intent intent = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// The "output" extra makes the camera write the full photo to the shared temporary
			// path. Request code 1 identifies this result when it comes back.
			intent.putExtra(
					"output",
					Uri.fromFile(new File(ToastUtil.tempImagePath)));
			fragment.startActivityForResult(intent, 1);
		} else if (i == 1) {
			Intent intent1 = new Intent();
			intent1.setClass(fragment.getActivity(),
					ImgFileListActivity.class);
			// Limits the picker so the total stays at nine images. For example, with 3 already in
			// picContainer, maxCount is 6. Request code 2 identifies this result.
			intent1.putExtra("maxCount", 9 - fragment.picContainer.getChildCount());
			fragment.startActivityForResult(
					intent1, 2);
		}
	}
}
