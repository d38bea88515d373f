/*
 * Binds a BaseProductInfo into a book list row: cover image, title and description, plus a "more"
 * marker and a row click that appear only when the item has a link. The holder stores the bound
 * item in productInfo and keeps one BookListClickListener. That listener reads the field when
 * tapped, so a click follows the most recent bind.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookListViewHolder implements Bindable {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    private View itemView;
    /**
     * Created once with the holder and reused for every bind; it reads productInfo rather than
     * capturing an item.
     */
    private View.OnClickListener clickListener = new BookListClickListener(this);
    private ImageView coverView;
    private EasyTextView titleView;
    private TextView descView;
    private EasyTextView moreView;
    /**
     * Set on each bind that passes the patch check, before the link test, so it is current even
     * for items without a link.
     */
    BaseProductInfo productInfo;

    public BookListViewHolder(Context context, View view) {
        this.context = context;
        this.itemView = view;
        this.titleView = (EasyTextView) view.findViewById(R.id.etv_book_list_title);
        this.descView = (TextView) view.findViewById(R.id.tv_book_list_desc);
        this.moreView = (EasyTextView) view.findViewById(R.id.etv_more);
        this.coverView = (ImageView) view.findViewById(R.id.iv_book_list);
    }

    @Override
    public void onBind(int position, Object data) {
        BaseProductInfo productInfo2 = (BaseProductInfo) data;
        if (!PatchProxy.proxy(new Object[]{new Integer(position), productInfo2}, this, changeQuickRedirect, false, 21335, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            this.productInfo = productInfo2;
            ImageLoader.getInstance().load(this.context, productInfo2.image_url, this.coverView);
            this.titleView.setContentText(productInfo2.mainTitle);
            this.descView.setText(productInfo2.subtitle);
            // Without a link the item is not clickable and "more" is hidden.
            if (StringUtils.isEmpty(productInfo2.linkUrl)) {
                ViewUtils.hide(this.moreView);
                // Setting the listener to null removes one attached by an earlier bind of this
                // holder whose item had a link.
                this.itemView.setOnClickListener(null);
                return;
            }
            ViewUtils.show(this.moreView);
            this.itemView.setOnClickListener(this.clickListener);
        }
    }

}
