/*
 * Address record holding region ids and names, contact data and string-coded flags. The nested
 * Province, City, Town and Street subclasses inherit every address field and add region-specific
 * ones. Most string fields start empty, so a fresh instance reads as blank rather than null.
 */
package com.dangdang.model;

public class Address extends Entry {

    private static final long serialVersionUID = 1L;

    public String id = "";
    public String name = "";
    public String province = "";
    public String city = "";
    public String town = "";
    public String street = "";
    public String zip = "";
    public String telephone = "";
    public String telephonex = "";
    public String tele = "";
    public String country_name = "";
    public String country_id = "";
    public String detail_address = "";
    public boolean isDefault = false;
    /**
     * Separate from detail_address, and unlike it this field starts as null.
     */
    public String detailAddress;
    public int tag = 0;

    public boolean isChina = true;
    public int specialArea = 0;

    /**
     * These flags are strings such as "0" and "1", not booleans, so compare them as text.
     */
    public String parent_id = "0";
    public String is_available = "1";
    public String is_cod = "0";
    // 是否支持配送到门送货上门
    public String is_to_door = "0";

    // 在Android客户端中添加此字段，表示用户实际操作时，此条目是新增条目(add)还是已有条目的编辑条目(modify)
    public String action = "";

    // 是否选中
    public boolean isSelected;

    /**
     * 省
     */
    public static class Province extends Address {
        private static final long serialVersionUID = 1L;
        public String pinyin = null;
        public String fisrtAlpha = null;
        public String morepinyin = null;
    }

    /**
     * 市
     */
    public static class City extends Address {
        private static final long serialVersionUID = 1L;
        public int cod;
    }

    /**
     * 区
     */
    public static class Town extends Address {
        private static final long serialVersionUID = 1L;
        /**
         * This int hides the inherited String is_cod, so the field that is read depends on the
         * reference's static type; Street does the same.
         */
        public int is_cod;
    }

    /**
     * 街道
     */
    public static class Street extends Address {
        private static final long serialVersionUID = 1L;
        public int is_cod;
    }

    public String town_id;
    public String city_id;
    public String province_id;
    public String street_id;

    /**
     * 当地修改的id
     */
    public String modifyQuarterId;
    /**
     * 当地修改的名字
     */
    public String modifyQuarterName;

    /**
     * 修改提示文案
     */
    public String modifyTips;
}
