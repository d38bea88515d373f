/*
 * Gson model for a group-sale block: a title, end-time and server-time strings, and a product
 * list. After parsing, callers run computeRemainingTime to derive the time left from the two
 * strings. They run splitIntoRows to regroup the products into full rows of three in the public
 * rows field. Neither method runs on its own, so remainingTime and rows keep their defaults until
 * the methods are called.
 */
package com.dangdang.buy2.pintuan.model;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class GroupSaleResponse {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * End time minus server time, in whatever units the strings use; 0 when either string is
     * missing or not numeric.
     */
    private long remainingTime;
    public List<List<GroupProduct>> rows;

    public final void computeRemainingTime() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Example: endTime "5000" and serverTime "2000" give 3000. A null or non-numeric
            // string makes parseLong throw, which lands in the catch and sets 0.
            remainingTime = Long.parseLong(endTime) - Long.parseLong(serverTime);
        } catch (Exception e) {
            e.printStackTrace();
            remainingTime = 0;
        }
    }

    public final long getRemainingTime() {
        return remainingTime;
    }

    public final void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    @SerializedName("endTime")
    private String endTime;
    @SerializedName("serverTime")
    private String serverTime;

    public final String getTitle() {
        return title;
    }

    @SerializedName("title")
    private String title;

    @SerializedName("productArray")
    private List<GroupProduct> products;

    public static class GroupProduct {
        @SerializedName("productIconUrl")
        private String iconUrl;
        @SerializedName("price")
        private String price;
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("outOfStock")
        private String outOfStock;
        @SerializedName("hasTuanNum")
        public String hasTuanNum;

        private int index = 0;

        public final String getOutOfStock() {
            return outOfStock;
        }

        public final String getIconUrl() {
            return iconUrl;
        }

        public final String getPrice() {
            return price;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }
    }

    public final void splitIntoRows() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(products)) {
            return;
        }
        // rows is rebuilt on each call, so repeated calls do not duplicate entries. With no
        // products the method returns before this line, and rows keeps its earlier value (null if
        // never split).
        rows = new ArrayList<>();
        int column = 3;
        //分3列，只保留满行
        List<GroupProduct> trip = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            // A full group is pushed only when the next product arrives, so the last group is
            // still pending after the loop and is handled below.
            if (trip.size() >= column) {
                rows.add(trip);
                trip = new ArrayList<>();
                trip.add(products.get(i));
            } else {
                trip.add(products.get(i));
            }
        }

        // Example: 7 products give two rows and the seventh is dropped; 6 give two rows with
        // nothing left over.
        if (!ListUtils.isEmpty(trip) & trip.size() >= column) {
            rows.add(trip);
        }
    }
}
