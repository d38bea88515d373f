/*
 * Shows a horizontal list of collage items for one GuanInfo, fetching them when the model has
 * none. bind either attaches a fresh GuanCollageAdapter over info.collageItems or, if that list is
 * empty and no load is underway, sets info.isLoading and sends an asynchronous
 * PintuanActivityRequest. Its result goes to CollageLoadCallback together with this holder, the
 * model, the request and the context.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanCollageAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.PintuanActivityRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CollageVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView collageRecyclerView;

    public CollageVH(View itemView) {
        super(itemView);

        collageRecyclerView = itemView.findViewById(R.id.collage_rv);
        // The layout manager is set once here, horizontal and not reversed, so bind only has to
        // swap adapters.
        collageRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11515, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info != null){
            if (ListUtils.isEmpty(info.collageItems)){
                // The loading flag keeps the items from being requested more than once
                if(!info.isLoading){
                    info.isLoading = true;
                    loadCollageList(context, info);
                }
            }else {
                // A new adapter is built on every bind with the item list and the link URL,
                // replacing whatever a recycled holder showed before.
                final GuanCollageAdapter adapter = new GuanCollageAdapter(context, info.collageItems, info.linkUrl);
                collageRecyclerView.setAdapter(adapter);
            }
        }
    }

    private void loadCollageList(final Context context, final GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11516, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        PintuanActivityRequest request = new PintuanActivityRequest(context, info);
        // Toast and loading display are switched off for this request before it is sent
        // asynchronously.
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new CollageLoadCallback(this, info, request, context));
    }

}
