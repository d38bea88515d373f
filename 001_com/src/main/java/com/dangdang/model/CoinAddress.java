package com.dangdang.model;

/**
 * Delivery address of a coin order, read by Gson from the "data" object of
 * yiyuan_get_one_address. Region fields hold ids; the names are looked up separately.
 */
public class CoinAddress {
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_address;
    private String receiver_province_id;
    private String receiver_city_id;
    private String receiver_town_id;

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getReceiver_province_id() {
        return receiver_province_id;
    }

    public String getReceiver_city_id() {
        return receiver_city_id;
    }

    public String getReceiver_town_id() {
        return receiver_town_id;
    }
}
