/*
 * Holds one list row of nine Strings; stock and isok appear here and in ShopDetailData but not in
 * ShopListItemInfo.
 */
package com.belvenix.response;

import java.io.Serializable;

public class ShopListData_V1 implements Serializable {
	public String aid;
	public String tid;
	public String name;
	public String number;
	public String att;
	public String ext_price;
	public String stock;
	public String isok;
	public String gettype;
}
