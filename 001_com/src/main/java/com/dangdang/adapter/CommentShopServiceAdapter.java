/*
 * Builds one rating row per service description string. Each row shows the text, an editable star
 * bar whose changes update a caption picked from five fixed labels, and a touch listener tagged
 * with the item and a floor prefix. That prefix depends on selfOperated, which is read at bind
 * time, so it has to be set before rows are bound to take effect on them.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CommentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CommentShopServiceAdapter extends SuperAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One caption per star value from 1 to 5, in order, handed to the rating listener of each row.
     */
    private String[] ratingTexts = {"1分，很差", "2分，较差", "3分，一般", "4分，满意", "5分，非常满意"};
    private boolean selfOperated = false;

    public final void setSelfOperated(boolean selfOperated) {
        this.selfOperated = selfOperated;
    }

    public CommentShopServiceAdapter(Context context) {
        super(context, null, R.layout.item_shop_service);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String item) {
        if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, item}, this, changeQuickRedirect, false, 271, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText( R.id.tv_service_des, item);
        RatingBar store = (RatingBar) holder.getView(R.id.rb_star);
        // Turns off indicator mode so the user can change the stars.
        store.setIsIndicator(false);
        store.setOnRatingBarChangeListener(new CommentActivity.RatingBarTextListener((TextView) holder.getView(R.id.tv_rating_content), this.ratingTexts));
        // The floor prefix differs for self-operated and other shops; rows bound before
        // setSelfOperated keep the prefix they got.
        store.setOnTouchListener(new ServiceTouchListener(this, this.selfOperated ? "floor=自营-" : "floor=非自营-", item));
    }
}
