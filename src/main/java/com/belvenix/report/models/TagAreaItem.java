/*
 * A BaseObject entry with an extra description. Its only constructor sets name, description and
 * id, so there is no no-argument constructor.
 */
package com.belvenix.report.models;

public class TagAreaItem extends BaseObject {
	private String desc;

	private static final long serialVersionUID = -3450103394246912412L;

	public TagAreaItem(String name, String desc, String id) {
		this.setName(name);
		this.setDesc(desc);
		this.setId(id);
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
