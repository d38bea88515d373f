/*
 * Common base for every detail floor model, holding its floor type and view type.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

public class BaseDetailFloorModel {
    public String floorType;

    public int viewType;
}
