/*
 * Binds one book cell with its cover image, title and author from a MixPageBookItem. The item's
 * click tag is stored on the root layout, and the inherited onClickListener is attached to that
 * layout, so taps go to whatever listener the base holder carries.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.MixPageBookItem;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixPageBookVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView bookImage;
    private TextView titleText;
    private TextView authorText;
    private View rootView;

    @Override
    public void onBind(int position, Object data) {
        final MixPageBookItem mixBook = (MixPageBookItem) data;
        if (PatchProxy.proxy(new Object[]{position, mixBook}, this, patchRedirect, false, 1818, new Class[]{Integer.TYPE, MixPageBookItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the banner holders, the cover loads with ImageLoader's default options and no
        // listener.
        ImageLoader.getInstance().load(context, mixBook.getImageUrl(), bookImage);
        titleText.setText(mixBook.getTitle());
        authorText.setText(mixBook.getAuthor());
        // Each bind replaces the tag, so a recycled view carries the tag of the item bound last.
        rootView.setTag(mixBook.getClickTag());
        rootView.setOnClickListener(onClickListener);
    }

    public MixPageBookVH(Context context, View view) {
        super(context, view);
        rootView = view.findViewById(R.id.ll_root_mix);
        bookImage = (ImageView) view.findViewById(R.id.iv_book);
        titleText = (TextView) view.findViewById(R.id.tv_book_title);
        authorText = (TextView) view.findViewById(R.id.tv_author);
    }
}
