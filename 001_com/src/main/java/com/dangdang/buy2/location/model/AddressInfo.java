package com.dangdang.buy2.location.model;

import java.io.Serializable;

/**
 * A place near the located position, with the region ids and names it lies in. Handed back from
 * the map screen in an intent, so it is Serializable.
 */
public class AddressInfo implements Serializable {
    public String name;
    public String address;
    public String countryId;
    public String countryName;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String townId;
    public String townName;
    public String streetId;
    public String streetName;
}
