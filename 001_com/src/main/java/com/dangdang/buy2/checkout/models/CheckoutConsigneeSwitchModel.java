/*
 * Holds the address-switch data for checkout as Gson reads it: a visibility flag, a list of
 * candidate addresses and the index of the entry to select first. All fields are private and have
 * getters only, so values come solely from deserialization. No code here compares
 * defaultSelectIndex with the list size, so callers must bound it themselves before indexing.
 */
package com.dangdang.buy2.checkout.models;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class is Serializable, every field type reachable from it, CheckoutAddressModel and
 * the list included, must also be Serializable. The static changeQuickRedirect is not part of the
 * serialized state.
 */
public class CheckoutConsigneeSwitchModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When the key is absent, Gson leaves this at 0, which still points at the first entry even if
     * the list is empty or null.
     */
    @SerializedName("defaultSelectIndex")
    private int defaultSelectIndex;
    /**
     * A missing isShow reads as false, because Gson leaves the primitive at its default.
     */
    @SerializedName("isShow")
    private boolean isShow;
    /**
     * Null when the key is absent. getSwitchAddressLists returns this same list object rather than
     * a copy, so a caller's changes to it show up here.
     */
    @SerializedName("switchAddressLists")
    private List<CheckoutAddressModel> switchAddressLists;

    /**
     * One candidate address. With only getters, its values come only from deserialization: missing
     * int keys read as 0, missing strings as null and a missing defaultAddress as false.
     */
    public static class CheckoutAddressModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("addrDetail")
        private String addrDetail;
        /**
         * addrId, custAddressId, id and custId are separate identifiers that this class does not
         * relate to one another. As ints, Gson accepts a numeric string such as "12" but rejects a
         * number beyond int range.
         */
        @SerializedName("addrId")
        private int addrId;
        @SerializedName("cityId")
        private int cityId;
        @SerializedName("cityName")
        private String cityName;
        @SerializedName("countryId")
        private int countryId;
        @SerializedName("countryName")
        private String countryName;
        @SerializedName("custAddressId")
        private int custAddressId;
        @SerializedName("custId")
        private int custId;
        @SerializedName("defaultAddress")
        private boolean defaultAddress;
        /**
         * The display* strings are read from their own keys, separate from raw names such as
         * cityName or shipMb; nothing here derives one from the other.
         */
        @SerializedName("displayCityName")
        private String displayCityName;
        @SerializedName("displayProvinceName")
        private String displayProvinceName;
        @SerializedName("displayQuarterName")
        private String displayQuarterName;
        @SerializedName("displayShipAddress")
        private String displayShipAddress;
        @SerializedName("displayShipMb")
        private String displayShipMb;
        @SerializedName("displayShipName")
        private String displayShipName;
        @SerializedName("displayShipTel")
        private String displayShipTel;
        @SerializedName("displayTownName")
        private String displayTownName;
        @SerializedName("id")
        private int id;
        /**
         * Kept as a String, so leading zeros or letters in the value survive unchanged.
         */
        @SerializedName("identitynum")
        private String identitynum;
        @SerializedName("name")
        private String name;
        /**
         * orderType, status and tag are plain ints; this class defines no meaning for their
         * values.
         */
        @SerializedName("orderType")
        private int orderType;
        @SerializedName("provinceCityName")
        private String provinceCityName;
        @SerializedName("provinceId")
        private int provinceId;
        @SerializedName("provinceName")
        private String provinceName;
        @SerializedName("quarterId")
        private int quarterId;
        @SerializedName("quarterName")
        private String quarterName;
        @SerializedName("shipAddress")
        private String shipAddress;
        @SerializedName("shipContact")
        private String shipContact;
        @SerializedName("shipMan")
        private String shipMan;
        @SerializedName("shipMb")
        private String shipMb;
        @SerializedName("shipName")
        private String shipName;
        @SerializedName("shipTel")
        private String shipTel;
        /**
         * shipZip, like the phone fields, is text, so its format stays exactly as sent.
         */
        @SerializedName("shipZip")
        private String shipZip;
        @SerializedName("shopId")
        private int shopId;
        @SerializedName("status")
        private int status;
        @SerializedName("tag")
        private int tag;
        @SerializedName("tagName")
        private String tagName;
        @SerializedName("townId")
        private int townId;
        @SerializedName("townName")
        private String townName;

        /**
         * Each getter returns its field as stored, with no defaulting or trimming.
         */
        public int getAddrId() {
            return this.addrId;
        }

        public int getCountryId() {
            return this.countryId;
        }

        public int getProvinceId() {
            return this.provinceId;
        }

        public String getCountryName() {
            return this.countryName;
        }

        public String getProvinceName() {
            return this.provinceName;
        }

        public int getCityId() {
            return this.cityId;
        }

        public String getCityName() {
            return this.cityName;
        }

        public int getTownId() {
            return this.townId;
        }

        public String getTownName() {
            return this.townName;
        }

        public int getQuarterId() {
            return this.quarterId;
        }

        public String getQuarterName() {
            return this.quarterName;
        }

        public String getShipAddress() {
            return this.shipAddress;
        }

        public String getShipName() {
            return this.shipName;
        }

        public String getShipTel() {
            return this.shipTel;
        }

        public String getShipMb() {
            return this.shipMb;
        }

        public String getIdentitynum() {
            return this.identitynum;
        }

        public int getShopId() {
            return this.shopId;
        }

        public int getOrderType() {
            return this.orderType;
        }

        public String getShipZip() {
            return this.shipZip;
        }

        public String getDisplayProvinceName() {
            return this.displayProvinceName;
        }

        public String getDisplayCityName() {
            return this.displayCityName;
        }

        public String getDisplayTownName() {
            return this.displayTownName;
        }

        public String getDisplayQuarterName() {
            return this.displayQuarterName;
        }

        public String getProvinceCityName() {
            return this.provinceCityName;
        }

        public String getDisplayShipName() {
            return this.displayShipName;
        }

        public boolean isDefaultAddress() {
            return this.defaultAddress;
        }

        public String getShipContact() {
            return this.shipContact;
        }

        public String getDisplayShipAddress() {
            return this.displayShipAddress;
        }

        public String getDisplayShipMb() {
            return this.displayShipMb;
        }

        public String getDisplayShipTel() {
            return this.displayShipTel;
        }

        public int getTag() {
            return this.tag;
        }

        public String getTagName() {
            return this.tagName;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getShipMan() {
            return this.shipMan;
        }

        public int getCustAddressId() {
            return this.custAddressId;
        }

        public int getCustId() {
            return this.custId;
        }

        public int getStatus() {
            return this.status;
        }

        public String getAddrDetail() {
            return this.addrDetail;
        }
    }

    public boolean isShow() {
        return this.isShow;
    }

    public int getDefaultSelectIndex() {
        return this.defaultSelectIndex;
    }

    public List<CheckoutAddressModel> getSwitchAddressLists() {
        return this.switchAddressLists;
    }
}
