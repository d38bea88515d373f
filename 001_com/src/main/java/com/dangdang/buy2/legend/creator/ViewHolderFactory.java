/*
 * Maps BaseInfo models onto RecyclerView view types and builds the holders for those types.
 * getItemType uses each model's count as its type. It first records the adapter position in
 * displayOrder, then rewrites count to the list or grid variant that matches the header's layout
 * mode: POOL gives grid variants and LIST gives list variants. create turns a type into a holder
 * by inflating a layout into the parent it was last given, so inflate depends on create having set
 * parent and inflater. bindModel passes items through to the default callback, except at one
 * special position where it returns the item's source holder.
 */
package com.dangdang.buy2.legend.creator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dangdang.business.vh.common.ModelBinder;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.data.BaseInfo;
import com.dangdang.buy2.legend.data.ProductViewItem;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.legend.presenter.LegendPresenter;
import com.dangdang.buy2.legend.vh.LegendActivityFiltrateVH;
import com.dangdang.buy2.legend.vh.LegendArticleSpecialGridVH;
import com.dangdang.buy2.legend.vh.LegendArticleSpecialListVH;
import com.dangdang.buy2.legend.vh.LegendCorrectionHintVH;
import com.dangdang.buy2.legend.vh.LegendLoadVH;
import com.dangdang.buy2.legend.vh.LegendNoResultVH;
import com.dangdang.buy2.legend.vh.LegendProductGridVH;
import com.dangdang.buy2.legend.vh.LegendProductListVH;
import com.dangdang.buy2.legend.vh.LegendProductSpecialGridVH;
import com.dangdang.buy2.legend.vh.LegendProductSpecialListVH;
import com.dangdang.buy2.legend.vh.LegendReLoadVH;
import com.dangdang.buy2.legend.vh.LegendRecTitleVH;
import com.dangdang.buy2.legend.vh.LegendSearchImageTextFiltrateVH;
import com.dangdang.buy2.legend.vh.LegendShopVH;
import com.dangdang.buy2.legend.vh.LegendWantToFindGridVH;
import com.dangdang.buy2.legend.vh.LegendWantToFindListVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewHolderFactory extends DefaultVHCallback implements VHFactory, ModelBinder {
    /**
     * Holds the parent from the most recent create call; inflate uses it for layout params without
     * attaching the view.
     */
    private ViewGroup parent;
    private LayoutInflater inflater;
    private LegendPresenter host;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final Object bindModel(int position, Object item) {
        BaseInfo dataItem = (BaseInfo) item;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, dataItem}, this, changeQuickRedirect, false, 13898, new Class[]{int.class, BaseInfo.class}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        // At this special position the item must be a ProductViewItem, otherwise the cast throws;
        // its sourceHolder is returned instead of the default binding.
        if (position == -9997) {
            return ((ProductViewItem) dataItem).sourceHolder;
        }
        return super.bindModel(position, dataItem);
    }

    @Override
    public final int getItemType(int position, Object item) {
        BaseInfo dataItem = (BaseInfo) item;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, dataItem}, this, changeQuickRedirect, false, 13897, new Class[]{int.class, BaseInfo.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // The position is stored on the model itself, and WidgetCache passes displayOrder back to
        // onBind.
        dataItem.displayOrder = position;
        if (host.getHeader().getLayoutMode() == LegendState.LayoutMode.POOL) {
            // Each odd list type becomes the grid type one above it: 1→2, 13→14, 15→16, and 11→12
            // only when recWordStyle is non-zero. For example, a ProductDetail with count 1 in
            // POOL mode becomes 2 and gets LegendProductGridVH.
            switch (dataItem.count) {
                case 1:
                    dataItem.count = 2;
                    break;
                case 11:
                    // When recWordStyle is 0, the keyword group stays in its list form even in
                    // pool layout.
                    if (host.getHeader().recWordStyle != 0) {
                        dataItem.count = 12;
                    }
                    break;

                case 13:
                    dataItem.count = 14;
                    break;

                case 15:
                    dataItem.count = 16;
                    break;
            }
        } else if (host.getHeader().getLayoutMode() == LegendState.LayoutMode.LIST) {
            // The reverse mapping, 2→1, 12→11, 14→13 and 16→15; unlike the pool branch, 12→11 has
            // no extra condition.
            switch (dataItem.count) {
                case 2:
                    dataItem.count = 1;
                    break;
                case 12:
                    dataItem.count = 11;
                    break;

                case 14:
                    dataItem.count = 13;
                    break;

                case 16:
                    dataItem.count = 15;
                    break;
            }
        }

        // The rewrite is stored in the model, so a later mode change flips it again. Types with no
        // pair, such as 5 or 17, and all types in any other mode are returned unchanged.
        return dataItem.count;
    }

    public ViewHolderFactory(LegendPresenter host) {
        this.host = host;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        DDCommonVH viewHolder = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 13896, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Stored for inflate, which has no parent argument of its own.
        this.parent = parent;
        // The inflater is created once from the first context seen and is reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // An unlisted view type falls through and returns a null holder.
        switch (viewType) {

            case 1:
                viewHolder = new LegendProductListVH(context, inflate(R.layout.legend_product_list_item));
                break;

            case 2:
                viewHolder = new LegendProductGridVH(context, inflate(R.layout.legend_product_grid_item));
                break;
            //loding
            case 3:
                viewHolder = new LegendLoadVH(context, inflate(R.layout.legend_load_list));
                break;
            //loding
            case 4:
                viewHolder = new LegendLoadVH(context, inflate(R.layout.legend_load_grid));
                break;

            case 5:
                viewHolder = new LegendShopVH(context, inflate(R.layout.leglend_search_show_shop_outer_view));
                break;

            case 7:
                viewHolder = new LegendNoResultVH(context, inflate(R.layout.legend_no_result));
                break;

            case 6:
                viewHolder = new LegendCorrectionHintVH(context, inflate(R.layout.legend_correction_hint));
                break;

            case 8:
                viewHolder = new LegendActivityFiltrateVH(context, inflate(R.layout.legend_activity_filtrate));
                break;

            case 9:
                viewHolder = new LegendReLoadVH(context, inflate(R.layout.legend_reload_vh));
                break;

            case 10:
                viewHolder = new LegendRecTitleVH(context, inflate(R.layout.legend_rec_title));
                break;

            case 11:
                viewHolder = new LegendWantToFindListVH(context, inflate(R.layout.legend_want_to_find_list));
                break;

            case 12:
                // Types 11 and 12 share one layout; only the holder class differs.
                viewHolder = new LegendWantToFindGridVH(context, inflate(R.layout.legend_want_to_find_list));
                break;

            case 13:
                viewHolder = new LegendArticleSpecialListVH(context, inflate(R.layout.legend_article_special_list_item));
                break;

            case 14:
                viewHolder = new LegendArticleSpecialGridVH(context, inflate(R.layout.legend_article_special_grid_item));
                break;


            case 15:
                viewHolder = new LegendProductSpecialListVH(context, inflate(R.layout.legend_product_special_list_item));
                break;


            case 16:
                viewHolder = new LegendProductSpecialGridVH(context, inflate(R.layout.legend_product_special_grid_item));
                break;
            case 17:
                viewHolder = new LegendSearchImageTextFiltrateVH(context, inflate(R.layout.legend_image_text_filtrate));
                break;
        }
        return viewHolder;
    }

    /**
     * Must only be called after create has set inflater and parent.
     */
    private View inflate(@LayoutRes int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 13899, new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false: the parent supplies the layout params, and the RecyclerView adds
        // the view itself.
        return inflater.inflate(resId, parent, false);
    }
}
