/*
 * Shows a horizontal strip of ranked products inside an ElasticLayoutView. The RecyclerView and
 * its BangGalleryAdapter are created once per holder. Each bind logs the floor with its position,
 * refills the adapter from info.items, and installs a BangGalleryTouchListener holding this
 * holder, the info and the context.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BangGalleryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.elasticview.ElasticLayoutView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BangGalleryVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;

    ElasticLayoutView elasticLayout;
    private RecyclerView recyclerView;
    private BangGalleryAdapter adapter;

    public BangGalleryVH(View itemView) {
        super(itemView);
        elasticLayout = (ElasticLayoutView) itemView.findViewById(R.id.elastic_layout);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.store_bang_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BangGalleryAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(final Context ctx, final GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{ctx, info}, this, patchRedirect, false, 11500, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }
        // The extra is "floor=<id>-<position+1>", so floorIdentification "A" at position 2 logs
        // "floor=A-3"; an empty or null id logs no extra at all.
        String extra = TextUtils.isEmpty(info.floorIdentification) ? "" : "floor=" + info.floorIdentification + "-" + (info.position + 1);
        trackEvent(ctx, extra);

        // Clearing first drops the previous row's products, since the same adapter serves every
        // bind of this reused holder.
        adapter.clear();
        List<GuanInfo> products = info.items;
        if (products != null && !products.isEmpty()) {
            adapter.addAll(products);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            EventBus.getDefault().post(info);
        }

        elasticLayout.setListener(new BangGalleryTouchListener(this, info, ctx));
    }
}
