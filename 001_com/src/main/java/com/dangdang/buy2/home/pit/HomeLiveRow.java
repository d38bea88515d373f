package com.dangdang.buy2.home.pit;

/**
 * Live floor (type 65); its items are UserTypeItem.
 */
public class HomeLiveRow extends BaseFloor {
}
