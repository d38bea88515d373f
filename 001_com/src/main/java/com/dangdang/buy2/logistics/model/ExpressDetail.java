/*
 * Stores one address entry: a selected flag, a contact name and phone, and street, province, city
 * and district as separate strings, on top of the inherited status and address.
 */
package com.dangdang.buy2.logistics.model;

/**
 * 配送地址详情
 */
public class ExpressDetail extends ExpressBase {

    public final void setSelected(boolean flag) {
        this.selected = flag;
    }

    public final void setName(String text) {
        this.name = text;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setStreet(String text) {
        this.street = text;
    }

    public final void setProvince(String text) {
        this.province = text;
    }

    public final void setCity(String text) {
        this.city = text;
    }

    public final void setDistrict(String text) {
        this.district = text;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getStreet() {
        return street;
    }

    public final String getProvince() {
        return province;
    }

    public final String getCity() {
        return city;
    }

    public final String getDistrict() {
        return district;
    }

    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean selected;

    /**
     * Every string field starts null, and each getter returns its value exactly as stored, with no
     * trimming, joining or validation of the parts.
     */
    private String name;

    private String phone;

    private String street;

    private String province;

    private String city;

    private String district;

}
