/*
 * Takes the loaded list of content types for the publish form and stores it on the fragment and in
 * the shared report cache. It then refreshes the content-type adapter with that list, the current
 * choice and the anchor view.
 */
package com.belvenix.shakeshake;

import com.belvenix.report.store.ReportCache;
import com.belvenix.report.callback.DataCallback;
import com.belvenix.report.model.ContentType;

import java.util.List;

class ContentTypeDataCallback implements DataCallback<ContentType> {
	
	final PublishFragment fragment;
	
	ContentTypeDataCallback(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onLoaded(List<ContentType> list) {
		fragment.contentTypes = list;
		ReportCache.setContentTypes(fragment.contentTypes);
		fragment.contentTypeAdapter.setData(fragment.contentTypes, fragment.contentTypeChoice, fragment.anchorView);
	}
	
}
