/*
 * Turns a view type into a view holder; implementations return null for types they do not handle.
 */
package com.dangdang.business.vh.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;

public interface VHFactory {

    DDCommonVH create(Context context, ViewGroup parent, int viewType);
}
