/*
 * Binds GuanInfo entries to item_guan_specialty rows, each showing the image at imgUrl with
 * showWord as its text. It sets no listeners and keeps no state of its own.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class GuanSpecialtyAdapter extends SuperAdapter<GuanInfo> {
    public static ChangeQuickRedirect patchRedirect;

    public GuanSpecialtyAdapter(Context context) {
        super(context, null, R.layout.item_guan_specialty);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition,
                       final GuanInfo item) {
        // When PatchProxy.proxy reports isSupported, the whole bind body is skipped.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 535, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        ImageView imageView = (ImageView) holder.getView(R.id.img_iv);
        // item is dereferenced without a check, so the list must not hold nulls.
        ImageLoader.getInstance().load(getContext(), item.imgUrl, imageView);
        holder.setText(R.id.des_tv, item.showWord);
    }
}
