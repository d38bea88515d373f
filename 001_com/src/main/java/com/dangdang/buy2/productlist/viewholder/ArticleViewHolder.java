/*
 * Binds a BaseProductInfo into an article row: picture, main title, subtitle and a click handler
 * that opens the item's link. The picture comes from a callback-only load whose
 * ArticleImageListener sets or clears picView. The click goes to an ArticleClickListener that
 * holds this holder and the item.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArticleViewHolder implements Bindable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by ArticleClickListener when it resolves the link.
     */
    Context context;
    private View itemView;
    ImageView picView;
    private TextView titleView;
    private TextView descView;

    public ArticleViewHolder(Context context, View view) {
        this.context = context;
        this.itemView = view;
        this.picView = (ImageView) view.findViewById(R.id.article_pic_iv);
        this.titleView = (TextView) view.findViewById(R.id.article_title_tv);
        this.descView = (TextView) view.findViewById(R.id.article_desc_tv);
    }

    @Override
    public void onBind(int position, Object data) {
        BaseProductInfo productInfo = (BaseProductInfo) data;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), productInfo}, this, changeQuickRedirect, false, 21332, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            // The loader only reports back, and the drawable reaches picView through
            // ArticleImageListener, which also clears the view on failure.
            ImageLoader.getInstance().loadCallbackOnly(this.context, productInfo.image_url, new ArticleImageListener(this));
            this.titleView.setText(productInfo.mainTitle);
            this.descView.setText(productInfo.subtitle);
            this.itemView.setOnClickListener(new ArticleClickListener(this, productInfo));
        }
    }

}
