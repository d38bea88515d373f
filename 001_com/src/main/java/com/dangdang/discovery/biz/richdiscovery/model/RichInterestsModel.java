/*
 * Plain holder of an interest's id, name and visibility flag; no logic.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class RichInterestsModel {
    public String interestId;
    public String interestName;
    public boolean isShow;
}
