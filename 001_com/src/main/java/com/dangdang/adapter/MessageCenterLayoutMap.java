/*
 * Maps message-center view types 1 through 7 to their item layouts. Types 1 and 2 share the same
 * sub-list layout, and a lookup of any other type returns null.
 */
package com.dangdang.adapter;

import android.util.SparseArray;

import com.dangdang.buy2.R;

public final class MessageCenterLayoutMap extends SparseArray<Integer> {
    MessageCenterLayoutMap() {
        // Keys are appended in ascending order, which lets SparseArray.append add each one at the
        // end instead of inserting it.
        append(1, R.layout.item_msg_center_sub_list);
        append(2, R.layout.item_msg_center_sub_list);
        append(3, R.layout.item_msg_center_main_regular);
        append(4, R.layout.item_msg_center_big_title);
        append(5, R.layout.item_msg_center_big_list_item);
        append(6, R.layout.item_msg_center_six);
        append(7, R.layout.item_msg_center_seven);
    }
}
