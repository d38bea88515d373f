/*
 * Base for the floor models: id, name, type, sort order and a hidden flag.
 */
package com.dangdang.discovery.biz.richdiscovery.article2;

public class FloorBase {
	public String floorId;
	public String floorName;
	public int floorType;
	public boolean hidden;
	public int sortOrder;

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
}
