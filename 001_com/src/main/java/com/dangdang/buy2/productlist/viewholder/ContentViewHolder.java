/*
 * Binds a BaseProductInfo into a content card: cover picture, author icon, title, subtitle, author
 * name, and a count whose icon glyph and color depend on hasPraise. onBind casts the data and
 * delegates to bindProduct, which does all the work. bindProduct ends by setting a fresh
 * ContentClickListener on the row.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContentViewHolder implements Bindable {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    private View itemView;
    private ImageView coverPicView;
    private ImageView avatarView;
    private TextView titleView;
    private TextView descView;
    private TextView nicknameView;
    /**
     * Shows the praise icon next to the count.
     */
    private EasyTextView followCountView;

    public ContentViewHolder(Context context, View view) {
        this.context = context;
        this.itemView = view;
        this.coverPicView = (ImageView) view.findViewById(R.id.content_pic_iv);
        this.avatarView = (ImageView) view.findViewById(R.id.user_icon_iv);
        this.titleView = (TextView) view.findViewById(R.id.content_title_tv);
        this.descView = (TextView) view.findViewById(R.id.content_desc_tv);
        this.nicknameView = (TextView) view.findViewById(R.id.nickname_tv);
        this.followCountView = (EasyTextView) view.findViewById(R.id.follow_count_tv);
    }

    @Override
    public void onBind(int position, Object data) {
        // The cast throws ClassCastException if the data is not a BaseProductInfo.
        bindProduct(position, (BaseProductInfo) data);
    }

    /**
     * Each call rewrites every bound view, so a rebind fully replaces the previous item. info must
     * not be null, because its fields are read directly.
     */
    public final void bindProduct(int position, BaseProductInfo info) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), info}, this, changeQuickRedirect, false, 21337, new Class[]{Integer.TYPE, BaseProductInfo.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().load(this.context, info.image_url, this.coverPicView);
            ImageLoader.getInstance().load(this.context, info.authIcon, this.avatarView);
            this.titleView.setText(info.mainTitle);
            this.descView.setText(info.subtitle);
            this.nicknameView.setText(info.authorname);
            // Praised items show a highlighted icon.
            if (info.hasPraise) {
                this.followCountView.setIconColor(Color.parseColor("#ff7676"));
                this.followCountView.setIconText((CharSequence) this.context.getString(R.string.icon_font_602));
            } else {
                // Items without praise get the grey color and the other icon glyph.
                this.followCountView.setIconColor(Color.parseColor("#b2b2b2"));
                this.followCountView.setIconText((CharSequence) this.context.getString(R.string.icon_font_601));
            }
            // num is shown as its decimal string; for example, 42 becomes "42".
            this.followCountView.setContentText(String.valueOf(info.num));
            // A new listener per bind keeps the click tied to this item.
            this.itemView.setOnClickListener(new ContentClickListener(this, info));
        }
    }

}
