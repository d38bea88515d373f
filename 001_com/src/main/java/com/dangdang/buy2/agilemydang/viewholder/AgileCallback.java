/*
 * Declares a single callback that receives one AgileFloorItem.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import com.dangdang.buy2.agilemydang.model.AgileFloorItem;

public interface AgileCallback {
    void handle(AgileFloorItem item);
}
