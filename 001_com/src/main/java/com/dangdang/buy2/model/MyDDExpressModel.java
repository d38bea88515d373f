/*
 * Plain holder for one delivery message: product ids, image, message, order id, status and time.
 */
package com.dangdang.buy2.model;

import java.util.ArrayList;
import java.util.List;

public class MyDDExpressModel {
    public List<String> product_ids = new ArrayList<>();
    public String img;
    public String msg;
    public String order_id;
    public String status;
    public String time;
}
