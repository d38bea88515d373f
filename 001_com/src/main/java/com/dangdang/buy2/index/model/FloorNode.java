/*
 * Plain node of a floor, with public fields read and written directly. visible and enabled start
 * false, and the parent field lets nodes link to one another into a tree.
 */
package com.dangdang.buy2.index.model;

/**
 * 楼层中的一个子节点
 */
public class FloorNode {
    /**
     * 当前节点是否被选中
     */
    public boolean selected;
    /**
     * 节点显示文本
     */
    public String label;
    /**
     * 节点对应的项目子类型
     */
    public FloorItem item;
    /**
     * 节点标识
     */
    public String code;
    /**
     * 节点名称
     */
    public String name;
    /**
     * 节点链接
     */
    public String link;
    /**
     * 当前节点是否显示
     */
    public boolean visible = false;
    /**
     * 当前节点是否可用
     */
    public boolean enabled = false;
    public String desc;
    public int level;
    public String imageUrl;
    public FloorNode parent;
}
