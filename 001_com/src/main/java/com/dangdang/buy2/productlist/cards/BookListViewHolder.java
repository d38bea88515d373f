/*
 * Binds a BaseProductInfo to a book list card: the cover image, title and subtitle, plus a more
 * label and a card click that appear only when the item has a link.
 */
package com.dangdang.buy2.productlist.cards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BookListViewHolder implements ItemBinder {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    private ImageView coverView;
    private View itemView;
    /**
     * The item from the latest bind. The shared clickListener reads it when clicked, so it must be
     * set before the listener is attached.
     */
    BaseProductInfo info;
    /**
     * One listener is created per holder and reused on every bind, because it looks up info
     * instead of capturing an item.
     */
    private View.OnClickListener clickListener = new BookListClickListener(this);
    private EasyTextView moreView;
    private EasyTextView titleView;
    private TextView descView;

    public BookListViewHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        this.titleView = (EasyTextView) itemView.findViewById(R.id.etv_book_list_title);
        this.descView = (TextView) itemView.findViewById(R.id.tv_book_list_desc);
        this.moreView = (EasyTextView) itemView.findViewById(R.id.etv_more);
        this.coverView = (ImageView) itemView.findViewById(R.id.iv_book_list);
    }

    @Override
    public final void bind(int position, Object data) {
        BaseProductInfo productInfo = (BaseProductInfo) data;
        if (!PatchProxy.proxy(new Object[]{position, productInfo}, this, patchRedirect, false, 17998, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            this.info = productInfo;
            ImageLoader.getInstance().load(this.context, productInfo.image_url, this.coverView);
            this.titleView.setContentText(productInfo.mainTitle);
            this.descView.setText(productInfo.subtitle);
            // An empty linkUrl hides the more label and removes the card's click. A later bind
            // with a link shows the label and reattaches the listener, so both states are reset on
            // each bind.
            if (CommonUtils.isEmptyString(productInfo.linkUrl)) {
                ViewUtils.hide(this.moreView);
                this.itemView.setOnClickListener(null);
                return;
            }
            ViewUtils.show(this.moreView);
            this.itemView.setOnClickListener(this.clickListener);
        }
    }
}
