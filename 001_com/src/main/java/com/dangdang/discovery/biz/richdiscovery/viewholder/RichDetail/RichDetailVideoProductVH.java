/*
 * Binds the products-in-video floor as a horizontal list with a title that shows the item count.
 * The adapter is created once over a list this holder owns. Each onBind hands the adapter the
 * floor's videoProductList together with the page type and detail id, then passes it the injected
 * click listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichVideoProductAdpater;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichVideoProductModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RichDetailVideoProductVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View.OnClickListener onClickListener;
    private RichDetailContextModel richDetailContextModel;

    private TextView tvDetailVideoProductTitle;
    private RecyclerView rvDetailVideoProduct;

    private RichVideoProductAdpater richVideoProductAdpater;
    /**
     * The first backing list given to the adapter; later binds pass the floor's own list through
     * setRichVideoProductModels.
     */
    private List<RichVideoProductModel> richVideoProductModels = new ArrayList<>();
    private View view;

    public RichDetailVideoProductVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;


        tvDetailVideoProductTitle = (TextView) view.findViewById(R.id.tv_detail_video_product_title);

        rvDetailVideoProduct = (RecyclerView) view.findViewById(R.id.rv_detail_video_product);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the products out in a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetailVideoProduct.setLayoutManager(linearLayoutManager);
        richVideoProductAdpater = new RichVideoProductAdpater(mContext, richVideoProductModels);
        rvDetailVideoProduct.setAdapter(richVideoProductAdpater);


    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richDetailFloorModel}, this, changeQuickRedirect, false, 32917, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richDetailFloorModel == null) {
            return;
        }

        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        // The page type and detail id are handed to the adapter together with the list on every
        // bind.
        richVideoProductAdpater.setRichVideoProductModels(richDetailContextModel.videoProductList, getPageType(), richDetailFloorModel.getDetailId());
        // Set on every bind, so a listener injected after construction still reaches the rows.
        richVideoProductAdpater.setOnClickListener(onClickListener);
        // For a list of 3 products the title reads 视频中的商品(3). The count comes from the same list
        // that was handed to the adapter.
        tvDetailVideoProductTitle.setText("视频中的商品(" + richDetailContextModel.videoProductList.size() + ")");

    }



    @Override
    public void injectCallback(View.OnClickListener callback) {
        // Stored only; the adapter gets it on the next onBind.
        onClickListener = callback;
    }
}
