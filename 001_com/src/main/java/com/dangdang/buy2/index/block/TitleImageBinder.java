/*
 * Sizes and loads the title image of a floor header; nothing happens when the section or its
 * header is null.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class TitleImageBinder implements ItemBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, changeQuickRedirect, false, 13323, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        if (section != null) {
            if (section.header != null) {
                String titleImgUrl = section.header.titleImage;

                // 标题图片赋值高度
                ImageView titleImgIv = (ImageView) holder.getView(R.id.title_img_iv);
                // The cast expects title_img_iv to sit inside a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleImgIv.getLayoutParams();
                // The height keeps a 136:1242 ratio to the screen width using integer math,
                // multiplied first so the result is not truncated to zero. For example, 1080 * 136
                // / 1242 = 146880 / 1242 = 118 pixels.
                lp.height = CommonUtils.getScreenWidth(context) * 136 / 1242;
                titleImgIv.setLayoutParams(lp);

                // titleImage is passed to the loader even when it is empty; the height is set
                // beforehand either way.
                ImageLoader.getInstance().load(context, titleImgUrl, titleImgIv);
            }
        }
    }

    @Override
    public void resetViews(SuperViewHolder holder) {
    }

}
