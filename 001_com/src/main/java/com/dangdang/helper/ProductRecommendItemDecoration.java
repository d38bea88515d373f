/*
 * Adds 2dp gaps between the cells of a product recommendation grid, choosing them per item from
 * the adapter's data. Two-column cells get a bottom gap, and one cell of each pair also gets a
 * right gap. Other rows get only a bottom gap. When advEnabled and topRowEnabled are both set, ad
 * items take the right gap on the opposite parity.
 */
package com.dangdang.helper;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.product.adapter.ProductRecommendAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;

/**
 * 商品推荐列表绘制商品间距
 * 推荐兼容广告
 */
public class ProductRecommendItemDecoration extends RecyclerView.ItemDecoration {

    private ProductRecommendAdapter adapter;
    private int spacing;

    public void setAdvEnabled(boolean advEnabled) {
        this.advEnabled = advEnabled;
    }

    public void setTopRowEnabled(boolean topRowEnabled) {
        this.topRowEnabled = topRowEnabled;
    }

    private boolean topRowEnabled;
    private boolean advEnabled;

    public ProductRecommendItemDecoration(Context context, ProductRecommendAdapter adapter) {
        this.adapter = adapter;
        this.spacing = CommonUtils.dip2px(context, 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (null != adapter) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            BaseProductInfo item = adapter.getItem(position);
            //普通商品按两列计算间距
            if (item.productTopBotType == 0) {
                // With both flags on, an item with a non-empty adv_id takes the right gap at even
                // positions, the reverse of plain items. For example, an ad at position 4 gets (0,
                // 0, spacing, spacing), while a plain item at position 4 gets (0, 0, 0, spacing).
                if (advEnabled && topRowEnabled) {
                    if (TextUtils.isEmpty(item.adv_id)) {
                        if (position % 2 != 0) {
                            outRect.set(0, 0, spacing, spacing);
                        } else {
                            outRect.set(0, 0, 0, spacing);
                        }
                    } else {
                        if (position % 2 == 0) {
                            outRect.set(0, 0, spacing, spacing);
                        } else {
                            outRect.set(0, 0, 0, spacing);
                        }
                    }
                } else {
                    // In the plain case, position 3 gets right and bottom gaps and position 4 gets
                    // only a bottom gap.
                    if (position % 2 != 0) {
                        outRect.set(0, 0, spacing, spacing);
                    } else {
                        outRect.set(0, 0, 0, spacing);
                    }
                }
            } else {
                outRect.set(0, 0, 0, spacing);
            }
        }
    }
}
