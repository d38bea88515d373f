/*
 * Models a page built from floors. Gson fills the floor list from floorTypeArray, and each
 * FloorItem carries a type string, an id and slots with setters for the payload the floor shows:
 * banners, an icon list, a group-sale block, a single product or sort tabs. getFloorTypeInt turns
 * the type into an int so callers can branch on it, and getFloorTypes never hands back null.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FloorListResponse {

    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("floorTypeArray")
    private List<FloorItem> floorTypes;
    /**
     * Has no SerializedName, so Gson maps it by the field name pageInfo when that key is present;
     * setPageInfo can replace it after parsing.
     */
    private ProductListResponse.PageInfo2 pageInfo;

    public final List<FloorItem> getFloorTypes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17651, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A missing list is replaced with an empty one stored on this object, so items added
        // through the returned list persist and callers can iterate without a null check.
        if (floorTypes == null) {
            floorTypes = new ArrayList<>();
        }
        return floorTypes;
    }

    public final ProductListResponse.PageInfo2 getPageInfo() {
        return pageInfo;
    }

    public final void setPageInfo(ProductListResponse.PageInfo2 pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class FloorItem extends PositionHolder {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("floorType")
        private String floorType;
        @SerializedName("floorId")
        private String floorId;
        /**
         * These payload fields carry no SerializedName, so Gson matches them by their Java names;
         * each stays null unless the JSON has such a key or its setter is called.
         */
        private BannerResponse banners;
        private IconListResponse presenter;
        private GroupSaleResponse callback;

        private ProductListResponse.ProductDetail product;

        private List<PintuanFilter> sortTabs;

        public final List<PintuanFilter> getSortTabs() {
            return sortTabs;
        }

        public final void setSortTabs(List<PintuanFilter> sortTabs) {
            this.sortTabs = sortTabs;
        }

        public final ProductListResponse.ProductDetail getProduct() {
            return product;
        }

        public final void setProduct(ProductListResponse.ProductDetail product) {
            this.product = product;
        }

        public final int getFloorTypeInt() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17652, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Any exception, including the one parseInt throws for a null string, yields -1. For
            // example, "3" gives 3, while "x" or a missing type gives -1, so -1 acts as the
            // unknown-type case.
            try {
                return Integer.parseInt(floorType);
            } catch (Exception e) {
                return -1;
            }
        }

        public final BannerResponse getBanners() {
            return banners;
        }

        public final void setBanners(BannerResponse banners) {
            this.banners = banners;
        }

        public final IconListResponse getPresenter() {
            return presenter;
        }

        public final void setPresenter(IconListResponse presenter) {
            this.presenter = presenter;
        }

        public final GroupSaleResponse getCallback() {
            return callback;
        }

        public final void setCallback(GroupSaleResponse callback) {
            this.callback = callback;
        }

        public final void setFloorType(String floorType) {
            this.floorType = floorType;
        }

        public final String getFloorId() {
            return floorId;
        }

        public final String getFloorType() {
            return floorType;
        }
    }
}
