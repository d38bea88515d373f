/*
 * Describes one page floor by ids, status, sort and model name, with share data and a value list
 * of type T.
 */
package com.dangdang.model;

import java.util.List;

/**
 * 礼品卡导购数据
 */
public class GiftCardGuanEntity<T> {
    public String floor_identification;
    public String object_id;
    public String status;
    public String sort;
    public String model_name;
    public String component_id;

    public String page_id;
    public String page_name;
    public List<T> value;
    public ECardShare shareInfo;
}
