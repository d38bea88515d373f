/*
 * Serializable items that report an int type; the implementations here return fixed constants.
 */
package com.dangdang.buy2.home.pit;

import java.io.Serializable;

public interface ViewTypeItem extends Serializable {
    int getViewType();
}
