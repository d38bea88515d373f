/*
 * Creates recycler view holders for the search result list and maps each model to a view type.
 * getItemType returns the model's position field as the type, after first switching product rows
 * between list (1) and grid (2) to follow the presenter's current display mode. create then
 * inflates the layout and builds the holder class for that type. The inflater is made once from
 * the first context, and the latest parent group is kept in a field, so inflateView depends on
 * create having stored both. bindModel unwraps holder models for one special type and defers all
 * other types to DefaultVHCallback.
 */
package com.dangdang.buy2.legendfunny.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.data.HolderModel;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.buy2.legendfunny.vh.LegendActivityFiltrateVH;
import com.dangdang.buy2.legendfunny.vh.LegendCorrectionHintVH;
import com.dangdang.buy2.legendfunny.vh.LegendLoadVH;
import com.dangdang.buy2.legendfunny.vh.LegendNoResultVH;
import com.dangdang.buy2.legendfunny.vh.LegendProductGridVH;
import com.dangdang.buy2.legendfunny.vh.LegendProductListVH;
import com.dangdang.buy2.legendfunny.vh.LegendReLoadVH;
import com.dangdang.buy2.legendfunny.vh.LegendRecTitleVH;
import com.dangdang.buy2.legendfunny.vh.LegendShopVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewHolderCreator extends DefaultVHCallback implements VHFactory, ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FunnyLegendPresenter displayManager;
    private LayoutInflater inflater;
    /**
     * This is the parent of the most recent create call. inflateView uses it to build layout
     * params for the new view.
     */
    private ViewGroup parent;

    public ViewHolderCreator(FunnyLegendPresenter displayManager) {
        this.displayManager = displayManager;
    }


    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, viewGroup, new Integer(type)}, this, changeQuickRedirect, false, 14491, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxyResult.isSupported) {
            return (DDCommonVH) proxyResult.result;
        }

        DDCommonVH vh = null;
        parent = viewGroup;

        // The inflater is cached, so later calls with a different context still inflate through
        // the first context's inflater.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // Types 1, 2 and 5 give product list, product grid and shop holders; 3 and 4 give the list
        // and grid loading rows; 9 gives reload; 10 gives the recommendation title. Any other type
        // returns null.
        switch (type) {
            case 1:
            case 2:
            case 5:
                DDCommonVH itemVH = null;
                switch (type) {
                    case 1:
                        itemVH = new LegendProductListVH(context, inflateView(R.layout.funny_legend_product_list_item));
                        break;
                    case 2:
                        itemVH = new LegendProductGridVH(context, inflateView(R.layout.funny_legend_product_grid_item));
                        break;
                    case 5:
                        itemVH = new LegendShopVH(context, inflateView(R.layout.leglend_search_show_shop_outer_view));
                        break;
                }
                vh = itemVH;
                break;
            case 3:
                vh = new LegendLoadVH(context, inflateView(R.layout.legend_load_list));
                break;
            case 4:
                vh = new LegendLoadVH(context, inflateView(R.layout.legend_load_grid));
                break;
            case 6:
                vh = new LegendCorrectionHintVH(context,inflateView(R.layout.legend_correction_hint));
                break;
            case 7:
                vh = new LegendNoResultVH(context,inflateView(R.layout.legend_no_result));
                break;
            case 8:
                vh = new LegendActivityFiltrateVH(context,inflateView(R.layout.legend_activity_filtrate));
                break;
            case 9:
                vh = new LegendReLoadVH(context,inflateView(R.layout.legend_reload_vh));
                break;
            case 10:
                vh = new LegendRecTitleVH(context,inflateView(R.layout.legend_rec_title));
                break;

        }
        return vh;
    }

    private View inflateView(@LayoutRes int type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 14494, new Class[]{Integer.TYPE}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // attachToRoot is false, so the view gets layout params from the parent but is not added
        // to it; the recycler adds it later.
        return inflater.inflate(type, parent, false);
    }

    @Override
    public final int getItemType(int position, Object object) {
        BaseModel model = (BaseModel) object;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 14492, new Class[]{Integer.TYPE, BaseModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // viewType records the position argument, not the returned type, and WidgetFactory later
        // passes viewType to onBind.
        int type = position;
        model.viewType = type;
        // Only positions 1 and 2 are rewritten; 5 to 8 pass through. For example, a product built
        // with position 1 while the mode is POOL becomes 2 and gets the grid holder, and after a
        // switch to LIST it becomes 1 again. The model is mutated, so the choice stays until the
        // next call.
        if (displayManager.getModel().getDisplayMode() == CategoryState.DisplayMode.POOL && model.position == 1) {
            model.position = 2;
        } else if (displayManager.getModel().getDisplayMode() == CategoryState.DisplayMode.LIST && model.position == 2) {
            model.position = 1;
        }

        return model.position;
    }

    @Override
    public final Object bindModel(int type, Object object) {
        BaseModel model = (BaseModel) object;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type), model}, this, changeQuickRedirect, false, 14493, new Class[]{Integer.TYPE, BaseModel.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        // For type -9997 the model must be a HolderModel, and its stored viewHolder is returned as
        // the bound object.
        switch (type) {
            case -9997:
                return ((HolderModel) model).viewHolder;
            default:
                return super.bindModel(type, model);
        }
    }

}
