/*
 * Takes the loaded list of areas for the publish form and stores it on the fragment and in the
 * shared report cache. It then passes the list to the area adapter along with the current choice
 * and the anchor view.
 */
package com.belvenix.shakeshake;

import com.belvenix.report.store.ReportCache;
import com.belvenix.report.callback.DataCallback;
import com.belvenix.report.model.Area;

import java.util.List;

class AreaDataCallback implements DataCallback<Area> {
	
	final PublishFragment fragment;
	
	AreaDataCallback(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onLoaded(List<Area> list) {
		fragment.areas = list;
		ReportCache.setAreas(fragment.areas);
		fragment.areaAdapter.setData(fragment.areas, fragment.areaChoice, fragment.anchorView);
	}

}
