package com.dangdang.discovery.model;

/**
 * Counts are Strings with no default, so an unset count reads null.
 */
public class UserBookCount {
    public String focus;
    public String theme;
    public String topic;
}
