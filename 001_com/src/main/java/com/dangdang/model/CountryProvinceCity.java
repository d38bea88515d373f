/*
 * Holds one region entry with a parent_id and three string flags. The only constructor takes every
 * field, so the initializer defaults never survive construction, and it stores nulls as passed.
 */
package com.dangdang.model;

public class CountryProvinceCity {
    public String id = "0";
    public String name = "";
    public String parent_id = "0";
    public String is_available = "1";// 是否可售 0:否，其他：是
    public String is_cod = "0";// 是否货到付款 0:否，其他：是(货到付款、货到刷卡)
    public String is_to_door = "0";// 是否提供送货到门服务 0:否，其他：是

    public CountryProvinceCity(String id, String name, String parent_id, String is_available, String is_cod, String is_to_door) {
        super();
        this.id = id;
        this.name = name;
        this.parent_id = parent_id;
        this.is_available = is_available;
        this.is_cod = is_cod;
        this.is_to_door = is_to_door;
    }

}
