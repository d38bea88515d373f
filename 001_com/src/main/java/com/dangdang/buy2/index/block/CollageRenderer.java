/*
 * Binds the group-buy floor: when the section already has items it fills a horizontal list,
 * otherwise it starts one background request for them. The section's loaded flag is the shared
 * state between this class and CollageRequestCallback. bindItem sets the flag before calling
 * asyncLoad, and the callback clears it when the response arrives, so repeated binds of an empty
 * section start no second request while one is pending. The callback then calls bindItem again
 * with the floor it fetched.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.IndexCollageAdapter;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.recommend.ActivityListRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 团购模块
 */
public final class CollageRenderer implements ItemBinder {
    /**
     * Patch hook read by PatchProxy at the start of each method; when a patch reports it handled
     * the call, the method body is skipped.
     */
    public static ChangeQuickRedirect redirector;

    public CollageRenderer() {
    }

    @Override
    public final void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, redirector, false, 13264, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null section binds nothing, and an empty section whose loaded flag is already true
        // just waits for the pending response.
        if (section != null) {
            if (ListUtils.isEmpty(section.items)) {
                if (!section.loaded) {
                    section.loaded = true;
                    this.asyncLoad(context, holder, section);
                }
            } else {
                RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.collage_rv);
                // A fresh layout manager and adapter are set on every bind with items, so the list
                // shows this section's items and header rather than those of a floor the holder
                // showed before.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                IndexCollageAdapter adapter = new IndexCollageAdapter(context, section.items, section.header);
                recyclerView.setAdapter(adapter);
            }
        }

    }

    private void asyncLoad(Context context, SuperViewHolder holder, FloorSection section) {
        if (!PatchProxy.proxy(new Object[]{context, holder, section}, this, redirector, false, 13265, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            ActivityListRequest request = new ActivityListRequest(context, section);
            // The fetch runs with no toast and no loading indicator; its result comes back only
            // through the callback.
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncJsonRequest(new CollageRequestCallback(this, section, request, context, holder));
        }
    }

    @Override
    public final void resetViews(SuperViewHolder holder) {

    }
}
