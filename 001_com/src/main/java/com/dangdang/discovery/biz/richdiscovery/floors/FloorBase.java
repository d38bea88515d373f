/*
 * Common base for floors: the floor type string and a sort position.
 */
package com.dangdang.discovery.biz.richdiscovery.floors;

public class FloorBase {
    public int sortOrder;
    public String floorType;//楼层类型
}
