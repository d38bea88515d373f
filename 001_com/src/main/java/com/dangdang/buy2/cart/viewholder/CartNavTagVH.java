/*
 * Binds one CartGiftInfo to a navigation tag: an image loaded through ImageLoader with the stored
 * context, a title text, and a NavTagClickListener on the whole item. The listener is created anew
 * on each bind, so it holds the gift info of the row currently shown rather than one from an
 * earlier position.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartGiftInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartNavTagVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    private ImageView tagImage;
    private TextView tagTitle;

    public CartNavTagVH(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        tagImage = (ImageView) itemView.findViewById(R.id.tag_img_iv);
        tagTitle = (TextView) itemView.findViewById(R.id.tag_title_tv);
    }

    public final void bindData(CartGiftInfo giftInfo) {
        if (PatchProxy.proxy(new Object[]{giftInfo}, this, patchRedirect, false, 7753, new Class[]{CartGiftInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(this.context, giftInfo.name, tagImage);
        tagTitle.setText(giftInfo.image);
        itemView.setOnClickListener(new NavTagClickListener(this, giftInfo));
    }
}
