package com.belvenix.report.ui.component.imagechooser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A folder found by the traversal and the image files in it. */
public class FileTraversal implements Parcelable {
	public static final Parcelable.Creator CREATOR = new FileTraversalCreator();
	public String name;
	public List<String> files = new ArrayList<String>();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeList(files);
	}
}
