/*
 * Binds a BaseProductInfo to an article card. The picture arrives through an image load callback,
 * the main title and subtitle are set as text, and a click listener opens the item's link.
 */
package com.dangdang.buy2.productlist.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArticleViewHolder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * context and picView are package-private so that ArticleClickListener and
     * ArticleImageCallback can read them.
     */
    Context context;
    ImageView picView;
    private TextView titleView;
    private TextView descView;
    private View itemView;

    public ArticleViewHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        this.picView = (ImageView) itemView.findViewById(R.id.article_pic_iv);
        this.titleView = (TextView) itemView.findViewById(R.id.article_title_tv);
        this.descView = (TextView) itemView.findViewById(R.id.article_desc_tv);
    }

    @Override
    public final void bind(int position, Object data) {
        // data must be a BaseProductInfo. The cast runs before the PatchProxy check.
        BaseProductInfo productInfo = (BaseProductInfo) data;
        if (!PatchProxy.proxy(new Object[]{position, productInfo}, this, patchRedirect, false, 17995, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            // The image is set only in the load callback. picView is cleared first, so a failed
            // load leaves it empty.
            this.picView.setImageDrawable(null);
            ImageLoader.getInstance().loadWithCallback(this.context, productInfo.image_url, new ArticleImageCallback(this));
            this.titleView.setText(productInfo.mainTitle);
            this.descView.setText(productInfo.subtitle);
            // A new listener is created on each bind and captures this item, so a click always
            // opens the link of the item bound last.
            this.itemView.setOnClickListener(new ArticleClickListener(this, productInfo));
        }
    }
}
