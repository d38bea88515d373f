/*
 * Shows recommended products as a horizontal list within one detail row. bind replaces the
 * adapter's items with the bean's items. It then gives the row a 15dp bottom margin when the
 * following floor has the same floor type, otherwise no margin.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.adapter.ProductRecommendAdapter;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品推荐ViewHolder
 */
public class ProductRecommendVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private RelativeLayout container;
    private ProductRecommendAdapter adapter;
    public ProductRecommendVH(@NonNull View itemView) {
        super(itemView);

        // The layout manager and adapter are created once per holder and reused across binds.
        recyclerView = itemView.findViewById(R.id.rv_recommend_product);
        container = itemView.findViewById(R.id.rl_recommend_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL, false));

        adapter=new ProductRecommendAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2182, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;

        // Clearing first keeps a recycled row's old items from remaining.
        adapter.clearData();
        adapter.addData(bean.items);
        adapter.notifyDataSetChanged();

        // The container must be the item root so that its params are RecyclerView.LayoutParams.
        // floor_type must not be null for the equals call.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (bean.floor_type.equals(bean.nextFloorType)){
            params.bottomMargin= DensityUtils.dpToPx(15);
        }else{
            params.bottomMargin=0;
        }
        container.setLayoutParams(params);

    }

}
