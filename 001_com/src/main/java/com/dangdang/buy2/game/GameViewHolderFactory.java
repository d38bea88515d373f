/*
 * Builds the view holder for a row's type, which GameTabAdapter reads from GameItem.type. Each
 * case inflates its own layout into the parent without attaching it and wraps it in the matching
 * holder class. Item constructors choose the type, so CutPriceItem rows get a CutPriceVH,
 * JustFreeItem rows a JustFreeVH and YifenItem rows a GameDrawVH.
 */
package com.dangdang.buy2.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GameViewHolderFactory implements VHFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity activity;

    GameViewHolderFactory(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, viewGroup, i}, this, changeQuickRedirect, false, 11336,
                new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        // When PatchProxy reports the call as supported, a replacement implementation has already
        // produced the holder and it is returned as is.
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Types outside 0 to 5, such as the -10000 that GameItem.hide sets, reach the default
        // branch and get no holder.
        switch (i) {
            case GameItem.TYPE_0 /*0*/:
                // Layouts are inflated with the activity's mContext while the holder receives the
                // context passed in; false keeps the view detached so the list can attach it
                // itself.
                return new GameTab1VH(context, LayoutInflater.from(activity.mContext).inflate(R.layout.game_tab_1_item_layout, viewGroup, false));
            case GameItem.TYPE_1 /*1*/:
                return new GameTab2VH(context, LayoutInflater.from(activity.mContext).inflate(R.layout.game_tab_2_item_layout, viewGroup, false));
            case GameItem.TYPE_2 /*2*/:
                return new JustFreeVH(context, LayoutInflater.from(activity.mContext).inflate(R.layout.game_just_free_item_layout, viewGroup, false));
            case GameItem.TYPE_3 /*3*/:
                return new CutPriceVH(context, LayoutInflater.from(activity.mContext).inflate(R.layout.game_cut_price_item_layout, viewGroup, false));
            case GameItem.TYPE_4 /*4*/:
                return new Just9RMBVH(context, LayoutInflater.from(activity.mContext).inflate(R.layout.game_just_9_item_layout, viewGroup, false));
            case GameItem.TYPE_5 /*5*/:
                return new GameDrawVH(context, LayoutInflater.from(activity.mContext).inflate(R.layout.game_draw_item_layout, viewGroup, false));
            default:
                return null;
        }
    }
}
