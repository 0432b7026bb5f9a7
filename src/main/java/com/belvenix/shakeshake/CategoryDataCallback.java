/*
 * Takes the loaded list of categories for the publish form and stores it on the fragment and in
 * the shared report cache. It then gives the list to the category adapter with the current choice
 * and the anchor view.
 */
package com.belvenix.shakeshake;

import com.belvenix.report.store.ReportCache;
import com.belvenix.report.callback.DataCallback;
import com.belvenix.report.model.Category;

import java.util.List;

class CategoryDataCallback implements DataCallback<Category> {
	
	final PublishFragment fragment;
	
	CategoryDataCallback(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onLoaded(List<Category> list) {
		fragment.categories = list;
		ReportCache.setCategories(fragment.categories);
		fragment.categoryAdapter.setData(fragment.categories, fragment.categoryChoice, fragment.anchorView);
	}

}
