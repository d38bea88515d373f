/*
 * Turns a floor view type into the matching new-book view holder, inflating that holder's layout
 * against the RecyclerView parent. onCreateVH picks the holder class and layout for the type, and
 * createItemView does the inflation with the stored context. Types 1 to 6 use the same numbers as
 * the model classes built by RichNewBookModelFactory.createWidgetModel. Type 7 and any unknown
 * type have holders here but no model there.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.BaseNewBookVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookBannerVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookCalendarVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookFeedVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookFirstToReadVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookInformationVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookLiveVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookPlaceVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.RichNewBookRecommendVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RichNewBookFloorFactory {
    /**
     * Static hook shared by all instances. Each method first passes its arguments to
     * PatchProxy.proxy with it, and when the returned result reports isSupported, that result is
     * returned instead of running the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to every holder this factory builds and used for the LayoutInflater, so inflation
     * uses this context rather than the parent's.
     */
    private Context mContext;

    public RichNewBookFloorFactory(Context context) {
        mContext = context;
    }

    public BaseNewBookVH onCreateVH(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 31955, new Class[]{ViewGroup.class, Integer.TYPE}, BaseNewBookVH.class);
        if (result.isSupported) {
            return (BaseNewBookVH) result.result;
        }
        BaseNewBookVH baseNewBookVH;

        // Banner (1) and feed (7) each have their own layout. Calendar, live, information,
        // first-to-read and recommend (2 to 6) share the common layout and differ only in holder
        // class.
        switch (viewType) {
            case 1:
                baseNewBookVH = new RichNewBookBannerVH(mContext, createItemView(parent, R.layout.item_rich_new_book_banner_view));
                break;
            case 2:
                baseNewBookVH = new RichNewBookCalendarVH(mContext, createItemView(parent, R.layout.item_rich_new_book_common_view));
                break;
            case 3:
                baseNewBookVH = new RichNewBookLiveVH(mContext, createItemView(parent, R.layout.item_rich_new_book_common_view));
                break;
            case 4:
                baseNewBookVH = new RichNewBookInformationVH(mContext, createItemView(parent, R.layout.item_rich_new_book_common_view));
                break;
            case 5:
                baseNewBookVH = new RichNewBookFirstToReadVH(mContext, createItemView(parent, R.layout.item_rich_new_book_common_view));
                break;
            case 6:
                baseNewBookVH = new RichNewBookRecommendVH(mContext, createItemView(parent, R.layout.item_rich_new_book_common_view));
                break;
            case 7:
                baseNewBookVH = new RichNewBookFeedVH(mContext, createItemView(parent, R.layout.item_rich_new_book_tabs_content_view));
                break;
            // Catches 0, negative numbers and anything above 7, so the body never returns null. An
            // unknown type gets a place-holder row.
            default:
                baseNewBookVH = new RichNewBookPlaceVH(mContext, createItemView(parent, R.layout.item_rich_new_book_place_view));
        }
        return baseNewBookVH;
    }

    private View createItemView(ViewGroup parent, @LayoutRes int resLayout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(resLayout)}, this, changeQuickRedirect, false, 31956, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Passing the parent with attachToRoot false lets the layout's params resolve against the
        // parent while leaving the actual attachment to the RecyclerView.
        return LayoutInflater.from(mContext)
                .inflate(resLayout, parent, false);
    }
}
