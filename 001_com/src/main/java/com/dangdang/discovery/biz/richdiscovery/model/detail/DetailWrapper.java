/*
 * Plain holder bundling a key, count and index with a RichDetail and DetailStatus; expanded starts
 * false.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

public class DetailWrapper {
    public String key;
    public RichDetail richDetail;
    public int count;
    public int index;
    public DetailStatus detailStatus;
    public boolean expanded = false;
}
