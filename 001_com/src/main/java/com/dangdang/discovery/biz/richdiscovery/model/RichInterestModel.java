/*
 * Plain holder of an interest's id, name and edit flag; no logic.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class RichInterestModel {
    public String interestId;
    public String interestName;
    public boolean isCanEdit;//是否可以编辑

}
