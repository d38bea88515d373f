/*
 * Callback for when a ranking tab's category is selected.
 */
package com.dangdang.buy2.bang.tab;

import com.dangdang.model.BangTabCategory;

public interface TabSelectListener {

    void onTabSelected(BangTabCategory category);

}
