/*
 * Grid form of the article card: the constructor sizes the image height so two cards fit per row,
 * and binding is left to the base class behind an extra patch check.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.ArticleCard;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendArticleSpecialGridVH extends LegendArticleSpecialBaseVH {
    public static ChangeQuickRedirect patchRedirect56;

    @Override
    public void onBind(int listPosition, Object data) {
        bindArticle(listPosition, (ArticleCard) data);
    }

    public LegendArticleSpecialGridVH(Context context, View itemView) {
        super(context, itemView);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int paddingLeftAndRight = context.getResources().getDimensionPixelOffset(R.dimen
                .legend_card_left_right_offset);
        int middleOffset = context.getResources().getDimensionPixelOffset(R.dimen.legend_card_mid_offset);
        // The height is half of the screen width left after one middle gap and two side paddings.
        // For example, a 1080px screen with a 30px gap and 36px sides gives (1080 - 30 - 72) / 2 =
        // 489px. The shift by 1 doubles the side padding.
        params.height = (StringUtils.getScreenWidth(context) - middleOffset - (paddingLeftAndRight << 1)) / 2;
        imageView.setLayoutParams(params);
    }

    @Override
    public final void bindArticle(int listPosition, ArticleCard bean) {
        if (PatchProxy.proxy(new Object[]{listPosition, bean}, this, patchRedirect56, false, 17407, new Class[]{Integer.TYPE, ArticleCard.class}, Void.TYPE).isSupported) {
            return;
        }
        // Declared final, so no further subclass can change the grid bind; this override only adds
        // its own patch check before the base logic.
        super.bindArticle(listPosition, bean);
    }
}
