/*
 * Public data for one route: code, name, level, start and end station names, its stops, and map
 * points for its start and end. All three lists start empty rather than null, so callers can add
 * to them directly.
 */
package com.dangdang.buy2.logistics.model;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DeliveryRoute {
    public String code;
    public String name;
    public int level;
    public String startStation;
    public String endStation;
    public List<RoutePoint> stops = new ArrayList<>();
    public List<LatLonPoint> startPoints = new ArrayList<>();
    public List<LatLonPoint> endPoints = new ArrayList<>();
}
