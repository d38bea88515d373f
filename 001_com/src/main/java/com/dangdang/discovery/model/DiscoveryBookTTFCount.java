/*
 * Counts kept as Strings that default to "0" rather than null.
 */
package com.dangdang.discovery.model;

public class DiscoveryBookTTFCount {
    public String findbook = "0";
    public String theme = "0";
    public String topic = "0";
}
