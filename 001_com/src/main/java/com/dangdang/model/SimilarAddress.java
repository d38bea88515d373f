/*
 * Plain address record: a name, the address text, and an id plus a name for each of province,
 * city, town and street.
 */
package com.dangdang.model;

public class SimilarAddress {
    public String name;
    public String address;
    public String cityId;
    public String provinceId;
    public String streetId;
    public String townId;
    public String cityName;
    public String provinceName;
    public String streetName;
    public String townName;

}
