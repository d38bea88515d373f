/*
 * Describes one shipping option as eight strings: the ship_type code with its type_name and
 * ship_type_desc, city_name, cod_desc and cod_area_desc texts, send_time, and
 * shipping_fee_explain. The accessors only read and replace fields, with no validation or
 * conversion.
 */
package com.dangdang.model;

public class OrderFlowShipTypes {
    /**
     * Every field starts as an empty string rather than null, so getters return "" for anything
     * never set. The setters do not block null.
     */
    private String city_name = "";
    private String cod_area_desc = "";
    private String cod_desc = "";
    private String send_time = "";
    /**
     * A plain string like OrderFlow.ship_type. Nothing in this class links the two, so matching a
     * chosen option to an order is left to the callers.
     */
    private String ship_type = "";
    private String ship_type_desc = "";
    private String shipping_fee_explain = "";
    private String type_name = "";

    public String getCity_name() {
        return city_name;
    }

    public String getCod_area_desc() {
        return cod_area_desc;
    }

    public String getCod_desc() {
        return cod_desc;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getShip_type() {
        return ship_type;
    }

    public String getShip_type_desc() {
        return ship_type_desc;
    }

    public String getShipping_fee_explain() {
        return shipping_fee_explain;
    }

    public String getType_name() {
        return type_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCod_area_desc(String cod_area_desc) {
        this.cod_area_desc = cod_area_desc;
    }

    public void setCod_desc(String cod_desc) {
        this.cod_desc = cod_desc;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public void setShip_type(String ship_type) {
        this.ship_type = ship_type;
    }

    public void setShip_type_desc(String ship_type_desc) {
        this.ship_type_desc = ship_type_desc;
    }

    public void setShipping_fee_explain(String shipping_fee_explain) {
        this.shipping_fee_explain = shipping_fee_explain;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

}
