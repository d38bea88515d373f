/*
 * Gives each card in the product recommendation grid its gaps. getItemOffsets turns the child's
 * layout position into an adapter index, one less when the adapter has a header. Items whose
 * productTopBotType is 0 get a bottom gap of spacing pixels and, on one position parity, a right
 * gap as well; the header, missing items and other types get no offset. When both the top and
 * bottom flags are set, items with an adv_id swap which parity gets the right gap.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.adapter.MagicProductRecommendAdapter;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 为商品推荐列表添加间距
 */
public class MagicProductRecommendItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;

    private boolean topEnabled;
    private boolean bottomEnabled;

    public final void setTopEnabled(boolean topEnabled) {
        this.topEnabled = topEnabled;
    }

    public final void setBottomEnabled(boolean bottomEnabled) {
        this.bottomEnabled = bottomEnabled;
    }

    /**
     * 数据提供者
     */
    private MagicProductRecommendAdapter adapter;

    /**
     * 间距，4dp 换算后的像素值
     */
    private int spacing;

    public MagicProductRecommendItemDecoration(Context context, MagicProductRecommendAdapter adapter) {
        this.adapter = adapter;
        // Computed once from the context, for example 12 px at density 3.
        this.spacing = StringUtils.dp2px(context, 4);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 18672, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base call zeroes outRect, so each early return below leaves the view without gaps.
        super.getItemOffsets(outRect, view, parent, state);
        if (adapter == null) {
            return;
        }
        // 有header的话，position要减1
        int position;
        if (adapter.hasHeaderView()) {
            position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() - 1;
        } else {
            position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        }
        if (position == -1) {
            return;
        }
        BaseProductInfo productInfo = adapter.getItem(position);
        if (productInfo == null) {
            return;
        }
        if (productInfo.productTopBotType == 0) {
            if (topEnabled && bottomEnabled) {
                if (TextUtils.isEmpty(productInfo.adv_id)) {
                    // Example with spacing 12: index 0 gets only a bottom gap of 12, and index 1
                    // gets 12 on the right and 12 at the bottom. An item with a non-empty adv_id,
                    // when both flags are set, gets the opposite.
                    if (position % 2 == 0) {
                        outRect.set(0, 0, 0, spacing);
                    } else {
                        outRect.set(0, 0, spacing, spacing);
                    }
                } else {
                    if (position % 2 != 0) {
                        outRect.set(0, 0, 0, spacing);
                    } else {
                        outRect.set(0, 0, spacing, spacing);
                    }
                }
            } else {
                if (position % 2 == 0) {
                    outRect.set(0, 0, 0, spacing);
                } else {
                    outRect.set(0, 0, spacing, spacing);
                }
            }
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
