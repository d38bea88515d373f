/*
 * SparseArray from integer item keys 1 to 7 to message-center layout resources, filled once in the
 * constructor; keys 1 and 2 share the sub-list layout, and any other key gets null from get.
 */
package com.dangdang.adapter;

import android.util.SparseArray;

import com.dangdang.buy2.R;

public final class MsgCenterLayoutMap extends SparseArray<Integer> {
    MsgCenterLayoutMap() {
        append(1, R.layout.item_msg_center_sub_list);
        append(2, R.layout.item_msg_center_sub_list);
        append(3, R.layout.item_msg_center_main_regular);
        append(4, R.layout.item_msg_center_big_title);
        append(5, R.layout.item_msg_center_big_list_item);
        append(6, R.layout.item_msg_center_six);
        append(7, R.layout.item_msg_center_seven);
    }
}
