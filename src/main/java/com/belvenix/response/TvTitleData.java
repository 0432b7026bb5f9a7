/*
 * Serializable node in a tree of titles. parentId, treeLevel and isLeaf place it in the tree,
 * children holds an untyped list, and selected starts as false.
 */
package com.belvenix.response;

import java.io.Serializable;
import java.util.List;

public class TvTitleData implements Serializable {
	public String code;
	public long innerCode;
	public String name;
	public int parentId;
	public int treeLevel;
	public int id;
	public int isLeaf;
	public List<?> children;
	public int index;
	public int isRequired;
	public int isDefault;
	public int type;
	public int appType;
	public String desc;
	public String logo;

	public int icon;
	public int iconSelected;
	public boolean selected = false;
}
