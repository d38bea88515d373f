/*
 * Shipment choice data: delivery type descriptions plus a list of ShipDate key/value pairs. All
 * strings default to "", and the date list starts empty.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class ShipmentOptions extends Entry {

    public static class ShipDate extends Entry {
        public String key = "";
        public String value = "";
    }

    public String cod_desc = "";
    public String ship_type = "";
    public String ship_type_desc = "";
    public String shipping_fee_explain = "";
    public String type_name = "";

    /**
     * Created empty at construction, so it is never null on a new instance.
     */
    public List<ShipDate> shipDateList = new ArrayList<ShipDate>();

}
