/*
 * Serializable tab descriptor; only mTabUniqueId starts non-null, as an empty string.
 */
package com.dangdang.business.model;

import java.io.Serializable;

/**
 * tab 类
 */

public class TopSearchTabInfo implements Serializable {

    public String mTabUniqueId = "";

    public String mTabId;

    public String mTabName;

    public String mTabPath;
}
