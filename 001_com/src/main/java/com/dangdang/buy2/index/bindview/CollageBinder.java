/*
 * Binds a collage floor into a view holder: the first bind of a module with no items starts one
 * asynchronous activity-list request, and a bind of a module that has items fills the holder's
 * collage RecyclerView with a horizontal list. The module's loaded flag is the state shared across
 * binds that keeps the request from being sent again.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.IndexCollageAdapter;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.modules.ActivityListRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * A binder for displaying serveral items in a collage
 */
public final class CollageBinder implements ItemBinder {

    /**
     * Robust patch hook: when PatchProxy reports isSupported, an installed patch has handled the
     * call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule module) {
        if (PatchProxy.proxy(new Object[] { context, superViewHolder, module }, this, changeQuickRedirect, false, 16073, new Class[] { Context.class, SuperViewHolder.class, FloorModule.class }, Void.TYPE).isSupported) {
            return;
        }
        if (module != null) {
            if (ListUtils.isEmpty(module.items)) {
                // no items yet: request them once
                if (!module.loaded) {
                    // Set before the request is sent, so a rebind while the request is still
                    // pending does not start a second one; nothing here resets it.
                    module.loaded = true;
                    if (!PatchProxy.proxy(new Object[] { context, superViewHolder, module }, this, changeQuickRedirect, false, 16074, new Class[] { Context.class, SuperViewHolder.class, FloorModule.class }, Void.TYPE).isSupported) {
                        ActivityListRequest activityListRequest = new ActivityListRequest(context, module);
                        activityListRequest.setShowToast(false);
                        activityListRequest.setShowLoading(false);
                        activityListRequest.asyncJsonRequest(new TagCheckedCallback(this, module, activityListRequest, context, superViewHolder));
                    }
                }
            } else {
                RecyclerView rvList = (RecyclerView) superViewHolder.getView(R.id.collage_rv);
                // A new layout manager and a new adapter are set on every bind, replacing whatever
                // the recycled holder showed before.
                rvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rvList.setAdapter(new IndexCollageAdapter(context, module.items, module.section));
            }
        }
    }

    @Override
    public final void recycle(SuperViewHolder superViewHolder) {
    }
}
