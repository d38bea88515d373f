/*
 * Base list row whose viewType tags its kind; requests set 2 or 3.
 */
package com.dangdang.discovery.biz.hotBang.model;

public class ViewTypeItem {
    public int viewType;
}
