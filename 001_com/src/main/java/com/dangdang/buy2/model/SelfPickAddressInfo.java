package com.dangdang.buy2.model;

/**
 * A self pick-up cabinet offered as delivery address, with its state in the list.
 */
public class SelfPickAddressInfo {
    public String cabinetCode;
    public String cabinetName;
    public String cabinetAddress;
    /** Distance text shown beside the cabinet; empty when unknown. */
    public String distance;
    public boolean isDefault;
    public boolean isChecked;
    /** First entry of the cabinets that are not the default. */
    public boolean isOtherFirst;
    public boolean isLast;
}
