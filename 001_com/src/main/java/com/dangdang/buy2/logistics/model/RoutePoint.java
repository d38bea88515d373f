/*
 * Public fields for one route stop: address, name, remark, type, sort value and coordinates.
 */
package com.dangdang.buy2.logistics.model;

public class RoutePoint {
    public String address;
    public int type;
    public String remark;
    public String name;
    public int sort;
    public double latitude;
    public double longitude;
}
