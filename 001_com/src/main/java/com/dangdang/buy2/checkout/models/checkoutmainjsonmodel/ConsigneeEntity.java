/*
 * Holds the shipping address of a checkout answer: region ids and names from province down to
 * quarter, the recipient's name and phone, display and warning texts, and a full Address object.
 * Fields are private with getters only, except showWarn, which also has a setter.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.dangdang.model.Address;

import java.io.Serializable;

/**
 * The "consignee" object of the checkout answer: the address the order ships to.
 */
public class ConsigneeEntity implements Serializable {
    /**
     * Ids are kept as strings, as the answer gives them, so compare them with equals, not ==.
     */
    private String addrId;
    private String countryId;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String townId;
    private String townName;
    private String quarterId;
    private String shipAddress;
    private String shipName;
    private String shipMb;
    private String shipContact;
    private String shipZip;
    private boolean defaultAddress;
    /**
     * tag is a raw int code and tagName is its text. This class does not relate the two.
     */
    private int tag;
    private String tagName;
    private String displayAddress;
    private String warnAddress;
    private boolean showWarn;
    private String modifyTips;
    private String modifyQuarterId;
    private String modifyQuarterName;
    /**
     * Java serialization of this object also writes address, so it succeeds only if Address is
     * Serializable. A null address is written without trouble.
     */
    private Address address;

    public String getAddrId() {
        return addrId;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public String getQuarterId() {
        return quarterId;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipMb() {
        return shipMb;
    }

    public String getShipContact() {
        return shipContact;
    }

    public String getShipZip() {
        return shipZip;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public int getTag() {
        return tag;
    }

    public String getTagName() {
        return tagName;
    }

    public String getDisplayAddress() {
        return displayAddress;
    }

    public String getWarnAddress() {
        return warnAddress;
    }

    public boolean isShowWarn() {
        return showWarn;
    }

    /**
     * This is the one setter of the class, so showWarn is the only field a caller can change after
     * parsing, for example to turn the warning off.
     */
    public void setShowWarn(boolean showWarn) {
        this.showWarn = showWarn;
    }

    public String getModifyTips() {
        return modifyTips;
    }

    public String getModifyQuarterId() {
        return modifyQuarterId;
    }

    public String getModifyQuarterName() {
        return modifyQuarterName;
    }

    public Address getAddress() {
        return address;
    }
}
