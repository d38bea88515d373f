/*
 * Holds a zone name, two flags and its routes, whose list starts empty rather than null.
 */
package com.dangdang.buy2.logistics.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送区域信息
 */
public final class DeliveryZone {
    public String zoneName;
    public boolean enabled;
    public boolean active;

    public List<DeliveryRoute> routes = new ArrayList<>();
}
