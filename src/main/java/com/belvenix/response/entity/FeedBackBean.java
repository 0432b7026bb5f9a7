/*
 * Builds a feedback payload from an upload result: each DataBean in UpdatePicResponse.data becomes
 * a FeedBackImage of type "1". description, title and phone start null and are set separately.
 */
package com.belvenix.response.entity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackBean {
	public String description;
	public String title;
	public String phone;
	public List<FeedBackImage> resourceList;

	/**
	 * resourceList is created on the first entry, so an empty data list leaves it null. A null
	 * upload or data throws NullPointerException. Two DataBean entries give two images.
	 */
	public FeedBackBean(UpdatePicResponse upload) {
		for (DataBean bean : upload.data) {
			if(resourceList == null){
				resourceList = new ArrayList<>();
			}
			resourceList.add(new FeedBackImage(bean, "1"));
		}
	}

	public static class FeedBackImage {

		public String name;
		public String path;
		public String type;

		/**
		 * name comes from filename and path from the url field, not from DataBean.path.
		 */
		public FeedBackImage(DataBean upResp, String types) {

			this.name = upResp.filename;
			this.path = upResp.url;
			this.type = types;
		}

		public FeedBackImage(String names, String path, String types) {

			this.name = names;
			this.path = path;
			this.type = types;
		}
	}
}
