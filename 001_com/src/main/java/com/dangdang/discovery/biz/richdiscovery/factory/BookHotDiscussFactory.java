/*
 * Supplies view holders for a book hot-discussion list: getItemType reads each model's floorType,
 * and create turns that type into a title holder, a discussion item holder or a no-more tip
 * holder. create first hands its arguments to PatchProxy and returns the patched result whenever
 * isSupported is set.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.DetailHotDiscussItemModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichNoMoreVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookHotDiscuss.DetailBookHotDiscussVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookHotDiscuss.DetailHotDiscussTitleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 书籍热门讨论vhFactory
 *
 */
public class BookHotDiscussFactory extends DefaultVHCallback<DetailHotDiscussItemModel> implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31920, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Type 1 wraps a bare ImageView built in code, so no layout is inflated; types 0 and 2
        // inflate against parent without attaching, leaving the RecyclerView to add the view
        // itself.
        switch (viewType) {
            case 1:
                return new DetailHotDiscussTitleVH(context, new ImageView(context));
            case 0:
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_book_hot_discuss_list, parent, false);
                return new DetailBookHotDiscussVH(context,inflate);
            case 2:
                View noMoreView = LayoutInflater.from(context).inflate(R.layout.item_no_more_tip, parent, false);
                return new RichNoMoreVH(context,noMoreView);
        }

        // Reached for every type outside 0, 1 and 2, so the caller receives null.
        return null;
    }

    @Override
    public int getItemType(int position, DetailHotDiscussItemModel model) {
        // floorType is returned unchanged; only 0, 1 and 2 get a holder from create, and a null
        // model yields -1, which matches no case.
        if (model == null) {
            return -1;
        } else {
            return model.floorType;
        }
    }
}
