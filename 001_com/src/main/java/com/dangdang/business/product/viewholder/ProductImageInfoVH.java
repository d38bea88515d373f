/*
 * Shows a product's image entries as a horizontally scrolling list inside one detail row. The
 * constructor sets up the layout manager and a single adapter. bind swaps the adapter's data, then
 * sets the row's bottom margin. The margin depends on whether the next floor has the same floor
 * type, so consecutive image rows get spaced apart.
 */
package com.dangdang.business.product.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.adapter.ProductImageInfoAdapter;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品图片信息横向列表ViewHolder
 */
public class ProductImageInfoVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private RelativeLayout container;

    private ProductImageInfoAdapter adapter;

    public ProductImageInfoVH(@NonNull View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        recyclerView = itemView.findViewById(R.id.rv_image_info);
        container= itemView.findViewById(R.id.rl_imageinfo_product);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));

        adapter=new ProductImageInfoAdapter();
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2174, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;

        // Cleared before adding so a recycled row does not keep the previous item's images.
        adapter.clearData();
        adapter.addData(bean.image_info);
        adapter.notifyDataSetChanged();

        // This cast needs the container to be a direct child of a RecyclerView, that is, the item
        // root.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        // floor_type must not be null. A null nextFloorType just gives no margin.
        if (bean.floor_type.equals(bean.nextFloorType)){
            params.bottomMargin=DensityUtils.dpToPx(8);
        }else{
            params.bottomMargin=0;
        }
        container.setLayoutParams(params);

    }
}
