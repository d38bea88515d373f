/*
 * Opens product detail for a tapped result in GuessUFindActivity's list. The adapter position is
 * shifted down by one to index guessEntities, and only view type 0 reacts. Recommended entries
 * also get a tracking string giving their position among the recommendations.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.GuessUFindEntity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 跳转商品详情
 */
public final class GuessItemClickListener3 implements OnItemClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessItemClickListener3(GuessUFindActivity guessUFindActivity) {
        this.activity = guessUFindActivity;
    }

    @Override // org.byteam.superadapter.OnItemClickListener
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, quickRedirect, false, 3504, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Adapter positions run one ahead of guessEntities, so position 1 maps to index 0.
        // Position 0, and any position past the end of the list, is ignored.
        int index = position - 1;
        if (index >= this.activity.guessEntities.size() || index < 0) {
            return;
        }
        switch (viewType) {
            case 0:
                GuessUFindEntity guessUFindEntity = this.activity.guessEntities.get(index);
                // Entries that are not recommendations keep this null, so their route starts with
                // no track info.
                String str = null;
                String generateProductAction = NormalActivity.generateProductAction(guessUFindEntity.productId);
                if (guessUFindEntity.isRec) {
                    // The position is relative to the start of the recommendations. For example,
                    // position = 7 with recStartIndex = 4 gives position=2.
                    str = "model_name=mb_photo_noresult_reco#position=" + ((position - this.activity.recStartIndex) - 1);
                }
                UrlDispatcher.getInstance().route(this.activity.mContext, generateProductAction).setTrackInfo(str).start();
                return;
            // Any other view type returns without navigating.
            default:
                return;
        }
    }
}
