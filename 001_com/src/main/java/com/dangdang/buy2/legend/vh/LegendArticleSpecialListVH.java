/*
 * List form of the article card that keeps the base layout unchanged and only wraps bindArticle
 * with its own patch check before calling the base binding.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.legend.bean.ArticleCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendArticleSpecialListVH extends LegendArticleSpecialBaseVH {
    public static ChangeQuickRedirect patchRedirect57;

    @Override
    public void onBind(int listPosition, Object data) {
        // Same routing as the base onBind; because bindArticle below is final, no further subclass
        // can change how list rows bind.
        bindArticle(listPosition, (ArticleCard) data);
    }

    public LegendArticleSpecialListVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public final void bindArticle(int listPosition, ArticleCard bean) {
        if (PatchProxy.proxy(new Object[]{listPosition, bean}, this, patchRedirect57, false, 17408, new Class[]{Integer.TYPE, ArticleCard.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindArticle(listPosition, bean);
    }
}
