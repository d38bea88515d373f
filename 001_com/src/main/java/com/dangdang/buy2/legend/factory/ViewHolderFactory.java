/*
 * Serves as the list adapter's view-holder factory and item binder. getItemType reads each model's
 * viewType, first rewriting it in place to the list or grid partner for the data source's current
 * view mode. create maps that number to a view-holder class and layout. bindModel chooses the
 * object handed to the holder for two special types and defers to DefaultVHCallback otherwise.
 * create caches the LayoutInflater and the parent ViewGroup in fields that inflateView reads, so
 * inflateView depends on create having run first.
 */
package com.dangdang.buy2.legend.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.bean.GuessLikeItem;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.buy2.legend.vh.LegendActivityFiltrateVH;
import com.dangdang.buy2.legend.vh.LegendArticleSpecialGridVH;
import com.dangdang.buy2.legend.vh.LegendArticleSpecialListVH;
import com.dangdang.buy2.legend.vh.LegendBookSetBannerVH;
import com.dangdang.buy2.legend.vh.LegendBookSetContentVH;
import com.dangdang.buy2.legend.vh.LegendBookSetMainVH;
import com.dangdang.buy2.legend.vh.LegendBookSetTitleVH;
import com.dangdang.buy2.legend.vh.LegendCorrectionHintVH;
import com.dangdang.buy2.legend.vh.LegendLiveGridVH;
import com.dangdang.buy2.legend.vh.LegendLiveListVH;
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

public final class ViewHolderFactory extends DefaultVHCallback implements com.dangdang.business.vh.common.adapter.VHFactory, ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LegendBehaviorHost legendContext;
    /**
     * Created once from the first Context given to create and reused for every later inflation.
     */
    private LayoutInflater inflater;
    /**
     * The ViewGroup from the latest create call; inflateView uses it for layout parameters.
     */
    private ViewGroup parent;

    @Override
    public final Object bindModel(int i, Object obj) {
        BaseModel baseModel = (BaseModel) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), baseModel}, this, changeQuickRedirect, false, 16971, new Class[]{Integer.TYPE, BaseModel.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // A model bound with type -9997 must be a GuessLikeItem, or the cast fails; its floorItem
        // is returned in place of the model.
        if (i == -9997) {
            return ((GuessLikeItem) baseModel).floorItem;
        }
        // For -9995 the holder receives the model's getData() result; every other type gets what
        // DefaultVHCallback.bindModel returns.
        if (i == -9995) {
            return baseModel.getData();
        }
        return super.bindModel(i, baseModel);
    }

    @Override
    public final int getItemType(int i, Object obj) {
        BaseModel baseModel = (BaseModel) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), baseModel}, this, changeQuickRedirect, false, 16970, new Class[]{Integer.TYPE, BaseModel.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The adapter position is written into the model on every call; WidgetCache later passes
        // baseModel.position to onBind.
        baseModel.position = i;
        // Switch the item between its list and grid view type to match the current view mode
        if (this.legendContext.getDataSource().getViewMode() == LegendDataSource.ViewMode.POOL) {
            // The pairs are 1↔2, 11↔12, 13↔14, 15↔16 and 18↔19, list type first. For example, a
            // product with viewType 1 becomes 2 here, so create builds LegendProductGridVH. Types
            // outside these pairs pass through unchanged.
            switch (baseModel.viewType) {
                case 1:
                    baseModel.viewType = 2;
                    break;
                case 11:
                    // With poolFlag 0 the want-to-find row stays at 11 and keeps the list holder
                    // even in pool mode.
                    if (this.legendContext.getDataSource().poolFlag != 0) {
                        baseModel.viewType = 12;
                        break;
                    }
                    break;
                case 13:
                    baseModel.viewType = 14;
                    break;
                case 15:
                    baseModel.viewType = 16;
                    break;
                case 18:
                    baseModel.viewType = 19;
                    break;
            }
        } else if (this.legendContext.getDataSource().getViewMode() == LegendDataSource.ViewMode.LIST) {
            // LIST mode undoes all five grid types unconditionally. Any other view mode leaves
            // viewType as it is. Because the model itself is changed, it keeps the last type until
            // a call in the other mode flips it back.
            switch (baseModel.viewType) {
                case 2:
                    baseModel.viewType = 1;
                    break;
                case 12:
                    baseModel.viewType = 11;
                    break;
                case 14:
                    baseModel.viewType = 13;
                    break;
                case 16:
                    baseModel.viewType = 15;
                    break;
                case 19:
                    baseModel.viewType = 18;
                    break;
            }
        }
        // This value is the key create later receives for the holder.
        return baseModel.viewType;
    }

    public ViewHolderFactory(LegendBehaviorHost legendBehaviorHost) {
        this.legendContext = legendBehaviorHost;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        DDCommonVH viewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, viewGroup, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16969, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        // Both fields must be set before any inflateView call below.
        this.parent = viewGroup;
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
        // 3 and 4 share LegendLoadVH with different layouts. 11 and 20 share
        // LegendWantToFindListVH. 12 uses the grid holder class on the same list layout. Any
        // number not listed returns null.
        switch (i) {
            case 1:
                viewHolder = new LegendProductListVH(context, inflateView(R.layout.legend_product_list_item));
                break;
            case 2:
                viewHolder = new LegendProductGridVH(context, inflateView(R.layout.legend_product_grid_item));
                break;
            case 3:
                viewHolder = new LegendLoadVH(context, inflateView(R.layout.legend_load_list));
                break;
            case 4:
                viewHolder = new LegendLoadVH(context, inflateView(R.layout.legend_load_grid));
                break;
            case 5:
                viewHolder = new LegendShopVH(context, inflateView(R.layout.leglend_search_show_shop_outer_view));
                break;
            case 6:
                viewHolder = new LegendCorrectionHintVH(context, inflateView(R.layout.legend_correction_hint));
                break;
            case 7:
                viewHolder = new LegendNoResultVH(context, inflateView(R.layout.legend_no_result));
                break;
            case 8:
                viewHolder = new LegendActivityFiltrateVH(context, inflateView(R.layout.legend_activity_filtrate));
                break;
            case 9:
                viewHolder = new LegendReLoadVH(context, inflateView(R.layout.legend_reload_vh));
                break;
            case 10:
                viewHolder = new LegendRecTitleVH(context, inflateView(R.layout.legend_rec_title));
                break;
            case 11:
            case 20:
                viewHolder = new LegendWantToFindListVH(context, inflateView(R.layout.legend_want_to_find_list));
                break;
            case 12:
                viewHolder = new LegendWantToFindGridVH(context, inflateView(R.layout.legend_want_to_find_list));
                break;
            case 13:
                viewHolder = new LegendArticleSpecialListVH(context, inflateView(R.layout.legend_article_special_list_item));
                break;
            case 14:
                viewHolder = new LegendArticleSpecialGridVH(context, inflateView(R.layout.legend_article_special_grid_item));
                break;
            case 15:
                viewHolder = new LegendProductSpecialListVH(context, inflateView(R.layout.legend_product_special_list_item));
                break;
            case 16:
                viewHolder = new LegendProductSpecialGridVH(context, inflateView(R.layout.legend_product_special_grid_item));
                break;
            case 17:
                viewHolder = new LegendSearchImageTextFiltrateVH(context, inflateView(R.layout.legend_image_text_filtrate));
                break;
            case 18:
                viewHolder = new LegendLiveListVH(context, inflateView(R.layout.legend_live_list_item));
                break;
            case 19:
                viewHolder = new LegendLiveGridVH(context, inflateView(R.layout.legend_live_grid_item));
                break;
            case 21:
                viewHolder = new LegendBookSetTitleVH(context, inflateView(R.layout.legend_book_set_title_item));
                break;
            case 22:
                viewHolder = new LegendBookSetMainVH(context, inflateView(R.layout.legend_book_set_main_item));
                break;
            case 23:
                viewHolder = new LegendBookSetContentVH(context, inflateView(R.layout.legend_book_set_content_item));
                break;
            case 24:
                viewHolder = new LegendBookSetBannerVH(context, inflateView(R.layout.legend_book_set_banner_vh_layout));
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    private View inflateView(@LayoutRes int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 16972, new Class[]{Integer.TYPE}, View.class);
        // The parent is given for layout parameters but attachToRoot is false, leaving the adding
        // of the view to the caller.
        return proxy.isSupported ? (View) proxy.result : this.inflater.inflate(i, this.parent, false);
    }
}
