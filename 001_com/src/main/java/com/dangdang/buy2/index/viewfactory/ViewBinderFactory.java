/*
 * Maps an integer view type to the ItemBinder that fills a row of that type on the index page.
 * createBinder builds a fresh binder on each call from the factory's Context and the row's View.
 * DividerBinder, for example, looks up its child view in that View at construction. Unlisted types
 * return null, including the gaps 7–11, 16–19, 21, 23–25, 28–31, 36–38, 42 and 47, so the caller
 * must handle a missing binder.
 */
package com.dangdang.buy2.index.viewfactory;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.bindview.AdViewHolder;
import com.dangdang.buy2.index.bindview.BannerHolder;
import com.dangdang.buy2.index.bindview.BannerViewHolder;
import com.dangdang.buy2.index.bindview.BlankLineBindView;
import com.dangdang.buy2.index.bindview.CategoryNavigationHolder;
import com.dangdang.buy2.index.bindview.CategoryProductHolder;
import com.dangdang.buy2.index.bindview.CommentHolder;
import com.dangdang.buy2.index.bindview.CouponSectionHolder;
import com.dangdang.buy2.index.bindview.CouponSectionViewHolder;
import com.dangdang.buy2.index.bindview.CouponViewHolder;
import com.dangdang.buy2.index.bindview.DividerBinder;
import com.dangdang.buy2.index.bindview.FourItemGridHolder;
import com.dangdang.buy2.index.bindview.GuanGalleryHolder;
import com.dangdang.buy2.index.bindview.GuanIconBindView;
import com.dangdang.buy2.index.bindview.GuanProductGalleryHolder;
import com.dangdang.buy2.index.bindview.GuessLikeHolder;
import com.dangdang.buy2.index.bindview.IndexIconsHolder;
import com.dangdang.buy2.index.bindview.IndexTitleHolder;
import com.dangdang.buy2.index.bindview.IndexTitleImageHolder;
import com.dangdang.buy2.index.bindview.ItemBinder;
import com.dangdang.buy2.index.bindview.ItemViewBinder;
import com.dangdang.buy2.index.bindview.ProductTwoRowViewHolder;
import com.dangdang.buy2.index.bindview.RankProductHolder;
import com.dangdang.buy2.index.bindview.SingleProductHolder;
import com.dangdang.buy2.index.bindview.SingleProductViewHolder;
import com.dangdang.buy2.index.bindview.TextNavHolder;
import com.dangdang.buy2.index.bindview.TextNavLineHolder;
import com.dangdang.buy2.index.bindview.TextNavigationHolder;
import com.dangdang.buy2.index.bindview.ThreeItemGridHolder;
import com.dangdang.buy2.index.bindview.ThreeItemLabelGridHolder;
import com.dangdang.buy2.index.bindview.TitleImageBindView;
import com.dangdang.buy2.index.bindview.TwoItemLabelGridHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewBinderFactory {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared by every binder this factory creates; createBinder takes no Context of its own.
     */
    private final Context context;

    public ViewBinderFactory(Context context) {
        this.context = context;
    }

    /**
     * Apart from the patch path, each call constructs a new binder with nothing cached, so two
     * rows of the same type get separate instances.
     */
    public final ItemBinder createBinder(View view, int viewType) {
        // When PatchProxy reports the call as supported, its result is returned as the binder and
        // the switch below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType)}, this, patchRedirect, false, 16299, new Class[]{View.class, Integer.TYPE}, ItemBinder.class);
        if (result.isSupported) {
            return (ItemBinder) result.result;
        }
        // Stays null for any viewType without a case, including negative values and anything above
        // 52.
        ItemBinder itemBinder = null;
        // The type numbers are not contiguous. A new case must take an unused gap or a value above
        // 52, or it would shadow an existing binder.
        switch (viewType) {
            case 0:
                // Type 0 gives a divider whose colour follows the floor's section background.
                itemBinder = new DividerBinder(this.context, view);
                break;
            case 1:
                itemBinder = new BlankLineBindView(this.context, view);
                break;

            case 2:
                itemBinder = new IndexTitleHolder(this.context, view);
                break;

            case 3:
                itemBinder = new TextNavHolder(this.context, view);
                break;

            case 4:
                itemBinder = new TextNavLineHolder(this.context, view);
                break;

            case 5:
                itemBinder = new TextNavigationHolder(this.context, view);
                break;

            case 6:
                itemBinder = new IndexIconsHolder(this.context, view);
                break;

            case 12:
                itemBinder = new TwoItemLabelGridHolder(this.context, view);
                break;

            case 13:
                itemBinder = new ThreeItemGridHolder(this.context, view);
                break;

            case 14:
                itemBinder = new FourItemGridHolder(this.context, view);
                break;

            case 15:
                itemBinder = new ThreeItemLabelGridHolder(this.context, view);
                break;

            // Types 20 and 39 both give single-product binders, but of different classes:
            // SingleProductViewHolder here and SingleProductHolder at 39. Swapping the numbers
            // would bind rows with the other class.
            case 20:
                itemBinder = new SingleProductViewHolder(this.context, view);
                break;

            case 22:
                itemBinder = new IndexTitleImageHolder(this.context, view);
                break;

            case 26:
                itemBinder = new GuanGalleryHolder(this.context, view);
                break;

            case 27:
                itemBinder = new GuanProductGalleryHolder(this.context, view);
                break;

            case 32:
                itemBinder = new RankProductHolder(this.context, view);
                break;

            case 33:
                itemBinder = new CategoryProductHolder(this.context,view);
                break;

            case 34:
                itemBinder = new AdViewHolder(this.context, view);
                break;

            case 35:
                itemBinder = new ItemViewBinder(this.context, view);
                break;

            case 39:
                itemBinder = new SingleProductHolder(this.context, view);
                break;

            case 40:
                itemBinder = new GuanIconBindView(this.context, view);
                break;

            case 41:
                itemBinder = new TitleImageBindView(this.context, view);
                break;

            case 43:
                itemBinder = new CategoryNavigationHolder(this.context, view);
                break;

            case 44:
                itemBinder = new CommentHolder(this.context, view);
                break;

            case 45:
                itemBinder = new ProductTwoRowViewHolder(this.context, view);
                break;

            case 46:
                itemBinder = new CouponViewHolder(this.context, view);
                break;

            // Types 48 and 49 likewise map to two distinct coupon-section classes.
            case 48:
                itemBinder = new CouponSectionViewHolder(this.context, view);
                break;

            case 49:
                itemBinder = new CouponSectionHolder(this.context, view);
                break;

            // Types 50 and 51 map to two distinct banner classes.
            case 50:
                itemBinder = new BannerViewHolder(this.context, view);
                break;

            case 51:
                itemBinder = new BannerHolder(this.context, view);
                break;
            case 52:
                // GuessLikeHolder is the holder type that a GuessLikeBind$1 scroll listener calls
                // refreshGuessLike on.
                itemBinder = new GuessLikeHolder(this.context, view);
                break;
            default:
                break;
        }
        // May be null, so callers must check before calling bind or recycle.
        return itemBinder;
    }
}
