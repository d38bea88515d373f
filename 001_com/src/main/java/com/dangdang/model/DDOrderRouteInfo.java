/*
 * Entry for one node of an order route. Times are kept as strings, and isArrived is an int flag
 * rather than a boolean.
 */
package com.dangdang.model;

public class DDOrderRouteInfo extends Entry {
    /**节点*/
    public int nodeCode;
    /**节点中文*/
    public String nodeName;
    /**是否到达当前节点，0：没到达，1：已到达*/
    public int isArrived;
    /**节点实际时间*/
    public String actualTime;
    /**节点计划时间*/
    public String expectedTime;
    /**节点次序*/
    public int nodeSeq;
}
