/*
 * Builds a SuperAdapter with null context, null items and layout 0, and binds nothing for any
 * item.
 */
package com.dangdang.adapter;

import android.content.Context;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;

public class CardCartListAdapter extends SuperAdapter {
    protected CardCartListAdapter() {
        super((Context) null, (List<?>) null, 0);
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {
    }
}
