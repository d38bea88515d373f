/*
 * Public fields shared by the floor classes that extend it; selected starts false and floorIndex
 * starts at 0.
 */
package com.dangdang.buy2.homepage.floor;

/**
 * 基础楼层信息
 */
public class FloorBase {
    public String floorType;
    public String floorTitle;
    public String floorContentId;
    public int floorIndex;
    public boolean selected = false;
}
