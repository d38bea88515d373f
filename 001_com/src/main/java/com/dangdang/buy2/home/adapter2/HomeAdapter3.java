/*
 * Turns a numeric view type into a home-list view holder. createViewHolder picks the holder class
 * and its layout for each listed type, and inflateItem builds the item view from the context given
 * to the constructor. A type without its own case, including an unknown one, falls back to a
 * placeholder holder, so the normal body never returns null. Both methods first let a Robust patch
 * in redirect supply the result.
 */
package com.dangdang.buy2.home.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.dangdang.buy2.home.viewholder.HomeBookBangVH;
import com.dangdang.buy2.home.viewholder.HomeBookListVH;
import com.dangdang.buy2.home.viewholder.HomeBookReviewVH;
import com.dangdang.buy2.home.viewholder.HomeBuyGoodBookVH;
import com.dangdang.buy2.home.viewholder.HomeCommentBookListVH;
import com.dangdang.buy2.home.viewholder.HomeErrorVH;
import com.dangdang.buy2.home.viewholder.HomeMindBookListVH;
import com.dangdang.buy2.home.viewholder.HomeMoreLoadingVH;
import com.dangdang.buy2.home.viewholder.HomePlaceholderVH;
import com.dangdang.buy2.home.viewholder.HomeRecommendVH;
import com.dangdang.buy2.home.viewholder.HomeTabBookListSpecialVH;
import com.dangdang.buy2.home.viewholder.HomeTabLiveFullVH;
import com.dangdang.buy2.home.viewholder.HomeTabShopVH;
import com.dangdang.buy2.home.viewholder.HomeTabVideoVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Adapter for generic home list.
 */
public final class HomeAdapter3 extends HomeBaseAdapter<BaseHomeVH> {
    /**
     * Static Robust hook passed to each PatchProxy.proxy call in this class; a method runs its own
     * body whenever the returned result is not supported.
     */
    public static ChangeQuickRedirect redirect;
    /**
     * Used both to build each holder and to get the LayoutInflater, so items inflate against this
     * context rather than the parent's.
     */
    private final Context context;

    public HomeAdapter3(Context context) {
        this.context = context;
    }

    public BaseHomeVH createViewHolder(ViewGroup parent, int viewType) {
        // When a patch handles this call (isSupported true), its holder is returned and the switch
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirect, false, 13918,
                new Class[]{ViewGroup.class, int.class}, BaseHomeVH.class);
        if (result.isSupported) {
            return (BaseHomeVH) result.result;
        }
        BaseHomeVH holder;

        // Each case pairs one view type with one holder class and its own layout; a new type needs
        // a case here or it renders as a placeholder.
        switch (viewType) {
            case 22:
                holder = new HomeRecommendVH(context, inflateItem(parent, R.layout.home_recommend_item));
                break;

            case 72:
                holder = new HomeCommentBookListVH(context, inflateItem(parent, R.layout.home_comment_book_list_item));
                break;

            case 69:
                holder = new HomeMindBookListVH(context, inflateItem(parent, R.layout.home_mind_book_list_item));
                break;

            case 35:
                holder = new HomeBookListVH(context, inflateItem(parent, R.layout.home_book_list_item));
                break;

            case 36:
                holder = new HomeBookReviewVH(context, inflateItem(parent, R.layout.home_book_review_item));
                break;

            case 42:
                holder = new HomeTabBookListSpecialVH(context, inflateItem(parent, R.layout.home_tab_book_list_special_item));
                break;

            case 43:
                holder = new HomeTabLiveFullVH(context, inflateItem(parent, R.layout.home_tab_live_full_item));
                break;

            case 41:
                holder = new HomeTabShopVH(context, inflateItem(parent, R.layout.home_tab_shop_item));
                break;

            case 46:
                holder = new HomeBuyGoodBookVH(context, inflateItem(parent, R.layout.home_buy_good_book_item));
                break;

            case 47:
                holder = new HomeBookBangVH(context, inflateItem(parent, R.layout.home_book_bang_item));
                break;

            case 37:
                holder = new HomeMoreLoadingVH(context, inflateItem(parent, R.layout.home_more_loading_item));
                break;

            case 48:
                holder = new HomeTabVideoVH(context, inflateItem(parent, R.layout.home_tab_video_item));
                break;

            case 38:
                holder = new HomeErrorVH(context, inflateItem(parent, R.layout.home_error_view_item));
                break;

            // Catches every unlisted type, e.g. -1 or 99, with HomePlaceholderVH.
            default:
                holder = new HomePlaceholderVH(context, inflateItem(parent, R.layout.home_placeholder_item));
                break;
        }

        return holder;
    }

    private View inflateItem(ViewGroup parent, @LayoutRes int layout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, layout}, this, redirect, false, 13919,
                new Class[]{ViewGroup.class, int.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // With attachToRoot false, parent only supplies layout params; the view is not added to
        // parent here.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }
}
