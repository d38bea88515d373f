/*
 * Binds a BaseProductInfo to a content card. ImageLoader loads the picture and the author avatar;
 * the title, subtitle and author name are set as text; and a praise counter's icon color and glyph
 * depend on hasPraise. Each bind also attaches a new click listener that opens the item's link.
 */
package com.dangdang.buy2.productlist.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContentViewHolder implements ItemBinder<BaseProductInfo> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private so that ContentClickListener can use it for routing.
     */
    Context context;
    private ImageView avatarView;
    private TextView nameView;
    private TextView descView;
    private ImageView picView;
    private TextView titleView;
    private EasyTextView followView;
    private View itemView;

    public ContentViewHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;
        this.picView = (ImageView) itemView.findViewById(R.id.content_pic_iv);
        this.avatarView = (ImageView) itemView.findViewById(R.id.user_icon_iv);
        this.titleView = (TextView) itemView.findViewById(R.id.content_title_tv);
        this.descView = (TextView) itemView.findViewById(R.id.content_desc_tv);
        this.nameView = (TextView) itemView.findViewById(R.id.nickname_tv);
        this.followView = (EasyTextView) itemView.findViewById(R.id.follow_count_tv);
    }

    @Override
    public final void bind(int position, BaseProductInfo data) {
        BaseProductInfo productInfo = data;
        if (!PatchProxy.proxy(new Object[]{position, productInfo}, this, patchRedirect, false, 18000, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, productInfo.image_url, this.picView);
            ImageLoader.getInstance().load(this.context, productInfo.authIcon, this.avatarView);
            this.titleView.setText(productInfo.mainTitle);
            this.descView.setText(productInfo.subtitle);
            this.nameView.setText(productInfo.authorname);
            // Praised items get color #ff7676 with glyph icon_font_602, and others get #b2b2b2
            // with icon_font_601. Each branch sets both color and glyph, so a view that is bound
            // again never keeps the previous item's state.
            if (productInfo.hasPraise) {
                this.followView.setIconColor(Color.parseColor("#ff7676"));
                this.followView.setIconText((CharSequence) this.context.getString(R.string.icon_font_602));
            } else {
                this.followView.setIconColor(Color.parseColor("#b2b2b2"));
                this.followView.setIconText((CharSequence) this.context.getString(R.string.icon_font_601));
            }
            // num is shown as its decimal text, so a count of 0 reads "0" rather than hiding the
            // counter.
            this.followView.setContentText(String.valueOf(productInfo.num));
            // Created on each bind so that the click opens this item's linkUrl.
            this.itemView.setOnClickListener(new ContentClickListener(this, productInfo));
        }
    }
}
