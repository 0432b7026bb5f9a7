package com.belvenix.shakeshake;

/**
 * 某一分类的优惠券，可搜索
 */
public class CouponTypeListActivity extends CouponListActivity_V1 {
	@Override
	void listen() {
		searchEditText.setOnEditorActionListener(new CouponTypeSearchListener(this));
		refreshLayout.setOnRefreshListener(new CouponTypeRefreshListener(this));
		listView.setOnScrollListener(new CouponTypeScrollListener(this));
		listView.setOnItemClickListener(new CouponTypeItemClickListener(this));
	}

	@Override
	String query() {
		return "api_coupon_list&cid=" + getIntent().getStringExtra("cid");
	}
}
