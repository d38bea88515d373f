/*
 * Binds shop service rating rows: each item is a service description string shown in
 * tv_service_des beside a CustomAnimRatingBar. On each bind the rating bar gets a
 * CommentActivity.CustomRatingTextListener that writes into tv_rating_content using ratingLabels,
 * and a ShopServiceTouchListener carrying the row's text and a hint chosen by the highlighted
 * flag. The description and rating text views share the single clickListener created with the
 * adapter.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CommentActivity;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BookCommentShopServiceAdapter extends SuperAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Ten labels handed to every row's rating text listener.
     */
    private String[] ratingLabels = {"", "", "", "", "", "", "", "", "", ""};
    private boolean highlighted = false;
    View.OnClickListener clickListener = new ShopServiceClickListener(this);

    public BookCommentShopServiceAdapter(Context context) {
        // Starts with no data list, and every row uses the item_book_shop_service layout.
        super(context, null, R.layout.item_book_shop_service);
    }

    /**
     * Read only at bind time, so it changes the hint just for rows bound after this call.
     */
    public final void setHighlighted(boolean z) {
        this.highlighted = z;
    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {
        SuperViewHolder superViewHolder = (SuperViewHolder) holder;
        String str = (String) item;
        if (!PatchProxy.proxy(new Object[]{superViewHolder, viewType, layoutPosition, str}, this, patchRedirect, false, 159, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            superViewHolder.setText(R.id.tv_service_des, (CharSequence) str);
            CustomAnimRatingBar customAnimRatingBar = (CustomAnimRatingBar) superViewHolder.getView(R.id.rb_star);
            TextView textView = (TextView) superViewHolder.getView(R.id.tv_rating_content);
            // New listeners are attached on every bind, replacing whatever a recycled row's rating
            // bar held for its previous item.
            customAnimRatingBar.setOnRatingChangedListener(new CommentActivity.CustomRatingTextListener(textView, this.ratingLabels));
            String ratingHint = this.highlighted ? "" : "";
            customAnimRatingBar.setOnTouchListener(new ShopServiceTouchListener(this, ratingHint, str));
            superViewHolder.setOnClickListener(R.id.tv_service_des, this.clickListener);
            superViewHolder.setOnClickListener(R.id.tv_rating_content, this.clickListener);
        }
    }
}
