/*
 * Sets the spacing around each cell of a RecyclerView list whose items are GuanInfo objects. For
 * each view it looks up the item at the view's layout position and picks margins from the item's
 * componentId, modelName, categoryType and itemViewType. The item's own position field, not the
 * adapter position, decides whether the cell sits in the left or the right column. The conditions
 * follow those in GuanSpanSizeLookup, which sizes the same kinds of items; items that match no
 * rule keep the zero offsets set by super.
 */
package com.dangdang.helper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuanItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GuanAdapter adapter;
    private int smallSpacing;// 小的间距
    private int largeSpacing;// 大一些的间距
    private int dividerSpacing;

    public GuanItemDecoration(Context context, GuanAdapter adapter) {
        this.adapter = adapter;
        // Twice guan_divider_height; e.g. a 10 px dimen gives 20.
        this.dividerSpacing = context.getResources().getDimensionPixelOffset(R.dimen.guan_divider_height) << 1;
        // Integer division: a 10 px dimen gives 3, so largeSpacing below is 9, not 10.
        this.smallSpacing = context.getResources().getDimensionPixelOffset(R.dimen.guan_divider_height) / 3;
        this.largeSpacing = this.smallSpacing * 3;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 28925, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        if (this.adapter != null) {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Assumes the adapter holds a non-null GuanInfo at every layout position; the cast or
            // the field reads fail otherwise.
            GuanInfo info = (GuanInfo) this.adapter.getItem(position);
            if (TextUtils.isEmpty(info.itemViewType)) {
                if ("178".equals(info.componentId)) {
                    // An even info.position is the left cell and gets smallSpacing on its right,
                    // an odd one is the right cell and gets it on its left, so two neighbours end
                    // up 2 × smallSpacing apart; dividerSpacing goes below each cell.
                    if (info.position % 2 == 0) {
                        outRect.set(0, 0, this.smallSpacing, this.dividerSpacing);
                    } else {
                        outRect.set(this.smallSpacing, 0, 0, this.dividerSpacing);
                    }
                } else if ("377".equals(info.componentId)) {
                    String modelName = info.modelName;
                    if ("new_brand".equals(modelName)) {
                        // Odd new_brand items get only a top gap, even ones also get a right gap.
                        if (info.position % 2 != 0) {
                            outRect.set(0, this.smallSpacing, 0, 0);
                        } else {
                            outRect.set(0, this.smallSpacing, this.smallSpacing, 0);
                        }
                    } else if ("hot_brand".equals(modelName) || "shopping_mall".equals(modelName)) {
                        // hot_brand and shopping_mall items all get the same top and right gap,
                        // whatever their position.
                        outRect.set(0, this.smallSpacing, this.smallSpacing, 0);
                    }
                } else if ("493".equals(info.componentId) && "index-sanheyi".equals(info.modelName) && "cainixihuan".equals(info.categoryType)) {
                    // Two columns with largeSpacing / 2 on the inner side, and only the first row
                    // (position 0 or 1) adds largeSpacing on top; e.g. with largeSpacing 9,
                    // position 0 gets (0, 9, 4, 9) and position 3 gets (4, 0, 0, 9).
                    if (info.position % 2 == 0) {
                        if (info.position == 0) {
                            outRect.set(0, this.largeSpacing, this.largeSpacing / 2, this.largeSpacing);
                        } else {
                            outRect.set(0, 0, this.largeSpacing / 2, this.largeSpacing);
                        }
                    } else {
                        if (info.position == 1) {
                            outRect.set(this.largeSpacing / 2, this.largeSpacing, 0, this.largeSpacing);
                        } else {
                            outRect.set(this.largeSpacing / 2, 0, 0, this.largeSpacing);
                        }
                    }
                } else if ("494".equals(info.componentId) && "index-sanheyi".equals(info.modelName) && "cainixihuan".equals(info.categoryType)) {
                    // Same layout as the branch above, for the other componentId.
                    if (info.position % 2 == 0) {
                        if (info.position == 0) {
                            outRect.set(0, this.largeSpacing, this.largeSpacing / 2, this.largeSpacing);
                        } else {
                            outRect.set(0, 0, this.largeSpacing / 2, this.largeSpacing);
                        }
                    } else {
                        if (info.position == 1) {
                            outRect.set(this.largeSpacing / 2, this.largeSpacing, 0, this.largeSpacing);
                        } else {
                            outRect.set(this.largeSpacing / 2, 0, 0, this.largeSpacing);
                        }
                    }
                }
            } else {
                // Items that have an itemViewType are spaced only when they are this ad product
                // type, in the same two-column way as the first branch.
                if ("216".equals(info.componentId) && "dd_item_guan_ad_product".equals(info.itemViewType)) {
                    if (info.position % 2 == 0) {
                        outRect.set(0, 0, this.smallSpacing, this.dividerSpacing);
                    } else {
                        outRect.set(this.smallSpacing, 0, 0, this.dividerSpacing);
                    }
                }
            }
        }
    }
}
