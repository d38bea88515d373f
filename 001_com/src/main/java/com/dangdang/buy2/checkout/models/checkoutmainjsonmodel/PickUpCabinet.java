/*
 * Holds the pick-up cabinet part of an order: flags for support, switch state and recommendation,
 * the cabinet now chosen, and the list of cabinets to choose from. The chosen cabinet's code, name
 * and distance sit on the outer object and also on each list entry. Setters on both levels let a
 * selection be copied from an entry to the outer fields. Every class is Serializable, so the
 * object can travel in an Intent extra.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The pick-up cabinet offer of an order: the chosen cabinet and the cabinets the user may pick from.
 */
public class PickUpCabinet implements Serializable {
    /**
     * These flags are ints as the answer gives them, not booleans, so callers compare them with
     * numbers. Each one stays 0 when the answer omits it.
     */
    private int isSupportPickUpCabinet;
    private int switchStatus;
    private int isRecommend;
    private String cabinetCode;
    private String cabinetName;
    private String distanceDisplay;
    /**
     * Maps the answer's "cabinets" key onto this field. Renaming the field keeps parsing intact,
     * but changing the string breaks parsing of the list.
     */
    @SerializedName("cabinets")
    private List<CabinetsEntity> cabinetsEntityList;

    public int getIsSupportPickUpCabinet() {
        return isSupportPickUpCabinet;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getCabinetCode() {
        return cabinetCode;
    }

    public void setCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public String getDistanceDisplay() {
        return distanceDisplay;
    }

    public void setDistanceDisplay(String distanceDisplay) {
        this.distanceDisplay = distanceDisplay;
    }

    public List<CabinetsEntity> getCabinetsEntityList() {
        return cabinetsEntityList;
    }

    public void setCabinetsEntityList(List<CabinetsEntity> cabinetsEntityList) {
        this.cabinetsEntityList = cabinetsEntityList;
    }

    public static class CabinetsEntity implements Serializable {
        private String cabinetCode;
        private String cabinetName;
        private String cabinetAddress;
        private String cabinetType;
        /**
         * Coordinates are strings and must be parsed before any distance math. distanceDisplay
         * already holds the text to show.
         */
        private String latitude;
        private String longitude;
        private String distanceDisplay;
        private int isRecommend;
        /**
         * isChecked is an int on each entry. Nothing here stops more than one entry from being
         * checked, or keeps the flag in step with the outer cabinetCode.
         */
        private int isChecked;

        public String getCabinetCode() {
            return cabinetCode;
        }

        public void setCabinetCode(String cabinetCode) {
            this.cabinetCode = cabinetCode;
        }

        public String getCabinetName() {
            return cabinetName;
        }

        public void setCabinetName(String cabinetName) {
            this.cabinetName = cabinetName;
        }

        public String getCabinetAddress() {
            return cabinetAddress;
        }

        public void setCabinetAddress(String cabinetAddress) {
            this.cabinetAddress = cabinetAddress;
        }

        public String getCabinetType() {
            return cabinetType;
        }

        public void setCabinetType(String cabinetType) {
            this.cabinetType = cabinetType;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDistanceDisplay() {
            return distanceDisplay;
        }

        public void setDistanceDisplay(String distanceDisplay) {
            this.distanceDisplay = distanceDisplay;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(int isChecked) {
            this.isChecked = isChecked;
        }
    }
}
