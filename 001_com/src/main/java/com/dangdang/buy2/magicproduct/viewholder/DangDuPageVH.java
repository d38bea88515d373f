/*
 * Hosts a vertical list of reading items inside one row. The constructor builds a DDCommonAdapter
 * with no data and a DangDuPageAdapter binder that holds this holder. It attaches them to a
 * RecyclerView with a vertical LinearLayoutManager. onBind then hands the list it receives to the
 * adapter.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 商品当读楼层
 */
public class DangDuPageVH extends DDLayoutVH {

    public static ChangeQuickRedirect quickRedirect;

    private RecyclerView recyclerView;
    private DDCommonAdapter adapter;


    public DangDuPageVH(Context context, View itemView) {
        super(context, itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_dangdu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with null data; items arrive only through setData in onBind.
        adapter = new DDCommonAdapter(context, null);
        adapter.setModelBinder(new DangDuPageAdapter(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int layoutId() {
        return R.layout.dangdu_page_item;
    }


    @Override
    public void onBind(int position, Object model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, quickRedirect, false, 19326, new Class[]{int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        List dangduList = (List) model;
        // A null list returns early, so the adapter keeps the items from the previous bind.
        if (dangduList == null || adapter == null) {
            return;
        }
        adapter.setData(dangduList);
    }
}
