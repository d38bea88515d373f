/*
 * Calendar variant of the common horizontal floor. It supplies a factory that builds
 * RichNewBookCalendarItemVH rows from the calendar item layout and no model binder, and leaves
 * title, more-link and data binding to RichNewBookCommonVH.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookCalendarItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 新书日历布局
 */
public class RichNewBookCalendarVH extends RichNewBookCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNewBookCalendarVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public VHFactory getDDVHFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33107, new Class[0],
                VHFactory.class);
        if (result.isSupported) {
            return (VHFactory) result.result;
        }
        // A new factory is made on each call; the base constructor calls this method twice and
        // registers the second result.
        return new VHFactory() {
            @Override
            public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
                // viewType is ignored, so every row is a calendar item; inflating with attach
                // false gives the row the parent's layout params without adding it.
                return new RichNewBookCalendarItemVH(context, LayoutInflater.from(context).inflate(R.layout.item_rich_new_book_calendar_item, parent, false));
            }
        };
    }

    @Override
    public ItemBinder getModerBinder() {
        // A null return makes the base constructor skip setModelBinder.
        return null;
    }

}
