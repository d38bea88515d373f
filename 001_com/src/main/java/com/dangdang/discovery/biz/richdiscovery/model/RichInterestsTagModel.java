/*
 * Plain holder of an interest tag's id, name and visibility flag; no logic.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class RichInterestsTagModel {
    public String interestId;
    public String interestName;
    public boolean isShow;
}
