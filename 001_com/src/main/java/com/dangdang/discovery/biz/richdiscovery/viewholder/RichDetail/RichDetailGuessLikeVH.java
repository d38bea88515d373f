/*
 * Shows a three-column grid of products for a floor. The constructor wires the RecyclerView to an
 * adapter that is built once over the productList field. onBind refills that same list from the
 * floor's context model, passes the injected click listener and the floor type to the adapter,
 * refreshes it and logs an event. A listener given through injectCallback reaches the adapter only
 * on the next onBind.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDetailGuessLikeAdpater;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailProductModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢
 */
public class RichDetailGuessLikeVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView rvBook;
    private View view;

    private View.OnClickListener onClickListener;
    private RichDetailGuessLikeAdpater richDetailGuessLikeAdapter;
    private RichDetailContextModel richDetailContextModel;
    /**
     * Handed to the adapter at construction. onBind changes its contents in place and never
     * reassigns it.
     */
    private List<RichDetailProductModel> productList = new ArrayList<>();

    public RichDetailGuessLikeVH(Context context, View view) {
        super(context, view);
        this.view = view;
        rvBook = (RecyclerView) this.view.findViewById(R.id.rv_book);
        rvBook.setLayoutManager(new GridLayoutManager(mContext, 3));
        richDetailGuessLikeAdapter = new RichDetailGuessLikeAdpater(mContext, productList);
        rvBook.setAdapter(richDetailGuessLikeAdapter);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32882, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        richDetailContextModel = model.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }
        // Cleared on every bind, so a null or empty product list leaves productList empty instead
        // of holding the last floor's items.
        productList.clear();
        if (richDetailContextModel.productList != null && richDetailContextModel.productList.size() > 0) {
            productList.addAll(richDetailContextModel.productList);
        }
        if (richDetailGuessLikeAdapter != null) {
            richDetailGuessLikeAdapter.setOnClickListener(onClickListener);
            richDetailGuessLikeAdapter.setFloor(richDetailContextModel.floorType);
            richDetailGuessLikeAdapter.notifyDataSetChanged();

        }

        // Logs the display of this floor, with its type and position joined as
        // "floor=<type>#position=<n>", for example "floor=3#position=7".
        AppLogger.logEvent(context, 2107, 6403, "", "", 0, "floor=" + richDetailContextModel.floorType + "#" + "position=" + position);
    }

    @Override
    public void injectCallback(View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }


}
