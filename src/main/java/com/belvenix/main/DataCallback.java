/*
 * Receives the results of DataManager's loaders; each method gets one response object, and the
 * shown callers sometimes pass null.
 */
package com.belvenix.main;

import com.belvenix.response.AdResponse;
import com.belvenix.response.TvTitleResponse;

public interface DataCallback {
	void requestNewsTitleCallback(TvTitleResponse xml);

	void requestMediaTitleCallback(TvTitleResponse xml);

	void requestBottomItemCallback(TvTitleResponse xml);

	void requestAdvInfoCallback(AdResponse adResponse);
}
