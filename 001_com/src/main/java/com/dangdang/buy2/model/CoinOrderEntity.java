/*
 * Plain holder for one coin order record and its activity and product details, with every field
 * stored as the string passed to its setter. Only the two amount getters convert: they parse the
 * stored text into a double on each call and fall back to 0 when it is missing or not numeric. The
 * other getters return stored text unchanged, so callers compare or format status, date and price
 * values themselves.
 */
package com.dangdang.buy2.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CoinOrderEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Setters take any string without checking it, so a bad amount only shows up later as a 0 from
     * its getter.
     */
    private String activity_id;
    private String activity_status;
    private String activity_win_custid;
    private String activity_win_nickname;
    private String activity_win_time;
    private String custid;
    private String order_amount;
    private String order_amount_should;
    private String order_date;
    private String order_quantity;
    private String order_status;
    private String order_win;
    private String product_id;
    private String product_name;
    private String product_img;
    private String product_version;
    private String product_price;

    public String getActivity_win_nickname() {
        return activity_win_nickname;
    }

    public void setActivity_win_nickname(String activity_win_nickname) {
        this.activity_win_nickname = activity_win_nickname;
    }

    public String getCustid() {
        return custid;
    }

    public void setCustid(String custid) {
        this.custid = custid;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getOrder_quantity() {
        return order_quantity;
    }

    public void setOrder_quantity(String order_quantity) {
        this.order_quantity = order_quantity;
    }

    public double getOrder_amount_should() {
        // When a Robust patch handles this call, it supplies the amount instead of the parse
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20299, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        // For example, "12.50" gives 12.5, and parseDouble trims surrounding spaces. null, "" or
        // "12,5" hit the catch, print the stack trace and give 0, so a real zero and a failed
        // parse look alike.
        try {
            // parseDouble also accepts forms like "1e3" (1000.0) and "NaN", which pass through
            // unchanged.
            return Double.parseDouble(order_amount_should);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setOrder_amount_should(String order_amount_should) {
        this.order_amount_should = order_amount_should;
    }

    public double getOrder_amount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20300, new Class[0], Double.TYPE);
        if (result.isSupported) {
            return ((Double) result.result).doubleValue();
        }
        // This uses the same parsing as getOrder_amount_should: "99" yields 99.0, and an unset
        // amount yields 0 with a printed stack trace rather than an exception.
        try {
            return Double.parseDouble(order_amount);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getOrder_win() {
        return order_win;
    }

    public void setOrder_win(String order_win) {
        this.order_win = order_win;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public String getActivity_win_custid() {
        return activity_win_custid;
    }

    public void setActivity_win_custid(String activity_win_custid) {
        this.activity_win_custid = activity_win_custid;
    }

    public String getActivity_win_time() {
        return activity_win_time;
    }

    public void setActivity_win_time(String activity_win_time) {
        this.activity_win_time = activity_win_time;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public String getProduct_version() {
        return product_version;
    }

    public void setProduct_version(String product_version) {
        this.product_version = product_version;
    }

    /**
     * Unlike the amounts, the price is handed back as raw text with no numeric conversion.
     */
    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }
}
