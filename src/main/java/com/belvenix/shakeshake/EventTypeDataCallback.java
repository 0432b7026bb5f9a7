/*
 * Takes the loaded list of event types for the publish form and stores it on the fragment and in
 * the shared report cache. It then refreshes the event-type adapter with that list, the current
 * choice and the anchor view.
 */
package com.belvenix.shakeshake;

import com.belvenix.report.store.ReportCache;
import com.belvenix.report.callback.DataCallback;
import com.belvenix.report.model.EventType;

import java.util.List;

class EventTypeDataCallback implements DataCallback<EventType> {
	
	final PublishFragment fragment;
	
	EventTypeDataCallback(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onLoaded(List<EventType> list) {
		fragment.eventTypes = list;
		ReportCache.setEventTypes(fragment.eventTypes);
		fragment.eventTypeAdapter.setData(fragment.eventTypes, fragment.eventTypeChoice, fragment.anchorView);
	}

}
