/*
 * Shows a product's attribute rows in a list view placed inside one RecyclerView row. The
 * constructor connects one adapter to a list, and bind later refills that same list in place.
 * After refreshing the data, bind measures every row and sets the list's height to their total.
 * This lets the list lay out all its rows inside its parent.
 */
package com.dangdang.business.product.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.business.product.adapter.ProductAttrAdapter;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.business.product.widget.AtMostMeasureListView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品参数ViewHolder
 */
public class ProductAttrVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AtMostMeasureListView attrListView;


    /**
     * Refilled from the bean on every bind. It is cleared first so that rows from a recycled item
     * do not stay.
     */
    private List<ProductDetailBean.DetailBean.ProductInfoBean> productInfos;
    private ProductAttrAdapter adapter;

    public ProductAttrVH(@NonNull View itemView) {
        super(itemView);
        attrListView = itemView.findViewById(R.id.lv_attr_product);

        productInfos=new ArrayList<>();
        adapter=new ProductAttrAdapter(itemView.getContext(),productInfos,attrListView);
        attrListView.setAdapter(adapter);
    }

    @Override
    public final void bind(BaseProductDetailBean baseBean) {
        if (PatchProxy.proxy(new Object[]{baseBean}, this, changeQuickRedirect, false, 2170, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires a ProductDetailBean.DetailBean. product_info must not be null, because
        // addAll throws on a null collection.
        ProductDetailBean.DetailBean bean= (ProductDetailBean.DetailBean) baseBean;

        productInfos.clear();
        productInfos.addAll(bean.product_info);

        if (adapter!=null){
            adapter.notifyDataSetChanged();
            ListView listView = attrListView;
            // 按所有条目高度之和重新设置列表高度
            if (!PatchProxy.proxy(new Object[]{listView}, adapter, ProductAttrAdapter.changeQuickRedirect, false, 2088, new Class[]{ListView.class}, Void.TYPE).isSupported) {
                ListAdapter listAdapter = listView.getAdapter();
                if (listAdapter != null) {
                    int count = listAdapter.getCount();
                    int totalHeight = 0;
                    for (int index = 0; index < count; index++) {
                        View child = listAdapter.getView(index, null, listView);
                        // Both specs of 0 are UNSPECIFIED, so each row reports its natural height.
                        child.measure(0, 0);
                        totalHeight += child.getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                    // Example: three rows of 40px, a 1px divider and 10dp equal to 20px give 120 +
                    // 2 + 20 = 142px.
                    layoutParams.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1)
                            + DensityUtils.dpToPx(10);
                    listView.setLayoutParams(layoutParams);
                }
            }
        }



    }

}
