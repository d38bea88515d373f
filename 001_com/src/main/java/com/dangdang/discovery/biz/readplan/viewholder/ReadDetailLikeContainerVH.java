/*
 * Shows the members who liked an item as a five-column grid nested inside this row. The inner
 * RecyclerView, its GridLayoutManager and its DetailLikeMembersAdapter are created once per view
 * holder, and each bind only hands the model's list to that adapter.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.adapter.DetailLikeMembersAdapter;
import com.dangdang.discovery.biz.readplan.model.ReadDetailLikeContainerModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReadDetailLikeContainerVH extends DDCommonVH<ReadDetailLikeContainerModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DetailLikeMembersAdapter mAdapter;
    private RecyclerView rcMembers;

    public ReadDetailLikeContainerVH(Context context, View view) {
        super(context, view);
        rcMembers = (RecyclerView) view.findViewById(R.id.rc_like_member);
        // Span count 5 with default single-span cells, so e.g. 12 members lay out as rows of 5, 5
        // and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        rcMembers.setLayoutManager(gridLayoutManager);
        mAdapter = new DetailLikeMembersAdapter(context);
        rcMembers.setAdapter(mAdapter);
    }

    @Override
    public void onBind(int i, ReadDetailLikeContainerModel item) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), item}, this, changeQuickRedirect, false, 31442, new Class[]{Integer.TYPE, ReadDetailLikeContainerModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reuses the one adapter built in the constructor instead of creating a new one per bind.
        mAdapter.setData(item.list);
    }
}
