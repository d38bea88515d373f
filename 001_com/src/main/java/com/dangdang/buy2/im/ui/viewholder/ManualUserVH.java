/*
 * Binds a row with a user's portrait and a star rating, both read from the user that the base
 * class's getUser returns. The rating bar is made display-only once in the constructor. Each bind
 * with a non-null item loads the portrait URL into the avatar view and sets the rating from
 * getStart as a float.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ManualUserVH extends BaseIMVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView avatarImage;
    private CustomAnimRatingBar ratingBar;

    public ManualUserVH(Context context, View itemView) {
        super(context, itemView);
        avatarImage = itemView.findViewById(ImResources.ImIds.avatar);
        ratingBar = itemView.findViewById(ImResources.ImIds.ratingBar);
        // Touch is turned off here, so taps on the row cannot change the shown rating.
        ratingBar.setTouchEnabled(false);
    }

    @Override
    public final void bind(int position, MessageItem<DDMessage> item) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, patchRedirect, false, 12993, new Class[]{Integer.TYPE, MessageItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, item);

        if (item != null) {
            DDMessage.User user = getUser();
            // The user comes from the holder, not from the item argument; the item is only tested
            // for null.
            ImageLoader.getInstance().load(context, user.getPortraitUrl(), avatarImage);
            ratingBar.setRating((float) user.getStart());
        }
    }

    @Override
    public final void clearItemListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.clearItemListeners();
    }
}
