/*
 * Binds the colour-and-size floor: an optional round product image and a description line, with
 * the whole row clickable. setClickListener must run before bind, because bind attaches whatever
 * listener the field holds at that moment. The row's tag carries the model's eventType for the
 * handler to read.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductColorSizeFloor;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColorSizeVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private View.OnClickListener clickListener;
    private TextView descText;
    /**
     * Holds the model from the most recent bind, which is the one the row currently shows.
     */
    private ProductColorSizeFloor floor;
    private CircleImageView productImage;
    private View rootView;

    public ColorSizeVH(Context context, View view) {
        super(context, view);
        this.rootView = view;
        this.productImage = (CircleImageView) view.findViewById(R.id.civ_color_size);
        this.descText = (TextView) view.findViewById(R.id.tv_color_size_desc);
    }

    @Override // com.dangdang.buy2.magicproduct.viewholder.ComponentVH
    public final void bind(int i, Object obj) {
        MagicModel magicModel = (MagicModel) obj;
        if (PatchProxy.proxy(new Object[]{new Integer(i), magicModel}, this, patchRedirect, false, 19315, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.floor = (ProductColorSizeFloor) magicModel;
        // An empty or null image URL hides the image so the description takes its space; otherwise
        // the image is made visible again, since a recycled holder may have hidden it.
        if (TextUtils.isEmpty(this.floor.productImg)) {
            this.productImage.setVisibility(View.GONE);
        } else {
            this.productImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this.context, this.floor.productImg, this.productImage);
        }
        this.descText.setText(this.floor.desc);
        this.rootView.setTag(Integer.valueOf(magicModel.eventType));
        // If setClickListener has not been called yet, this passes null and the row stays
        // unclickable.
        this.rootView.setOnClickListener(this.clickListener);
        this.rootView.setBackgroundColor(-1);
    }

    @Override // com.dangdang.buy2.magicproduct.helper.ClickListenerBinder
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
