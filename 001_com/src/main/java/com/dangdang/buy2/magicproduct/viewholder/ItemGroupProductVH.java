/*
 * Binds one group-buy product row. It shows the image, a name prefixed by a drawn badge holding
 * personNum, the show price, and the original price with a ¥ sign. The constructor builds one
 * light-red rounded background that every badge from this holder shares. getImageSpan wraps that
 * background in a new TextDrawableSpan on each bind, with red text whose size is the 12 dp margin
 * value.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.groupbuy.GroupProduct;
import com.dangdang.buy2.magicproduct.widget.TextDrawableSpan;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ItemGroupProductVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;
    private TextView nameView;
    private EasyTextView priceView;
    private TextView originalPriceView;
    private int margin;
    private Drawable background;

    public ItemGroupProductVH(Context context, View view) {
        super(context, view);

        // 12 dp in pixels; it is used as the badge text size, not as a layout margin.
        margin = DensityUtils.dp2px(context, 12);

        imageView = (ImageView) view.findViewById(R.id.iv_group_product_img);
        nameView = (TextView) view.findViewById(R.id.tv_group_product_name);
        priceView = (EasyTextView) view.findViewById(R.id.etv_group_product_price);
        originalPriceView = (TextView) view.findViewById(R.id.tv_group_product_original_price);

        // Built once per holder and passed to each span, so every badge from this holder draws the
        // same drawable.
        background = ShapeBuilder.create()
                .solidColor(Color.parseColor("#FFE4E4"))
                .cornerRadius((float) DensityUtils.dp2px(context, 1))
                .build();
    }

    @Override
    public void bind(int position, Object data) {
        GroupProduct product = (GroupProduct) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position), product}, this, patchRedirect, false, 19357, new Class[]{Integer.TYPE, GroupProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context,  product.productImg, imageView);

        // 文字添加背景
        SpannableString ss = new SpannableString(product.personNum + " " + product.productName);
        // The badge covers only the personNum characters. For example, "3人" spans 0 to 2, followed
        // by a space and the name.
        ss.setSpan(getImageSpan(), 0, product.personNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nameView.setText(ss);
        // Queues a redraw so the badge span is drawn with the new text.
        nameView.postInvalidate();

        priceView.setLabel(product.showPrice);
        // The original price is only prefixed; no formatting or rounding happens here.
        originalPriceView.setText("¥" + product.originalPrice);
    }

    private ImageSpan getImageSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19358, new Class[0], ImageSpan.class);
        if (result.isSupported) {
            return (ImageSpan) result.result;
        }
        // Returns a new span on each call, with 1 dp horizontal padding. Its text size takes
        // margin, which holds 12 dp in pixels.
        return new TextDrawableSpan(background)
                .setColor(Color.parseColor("#ff463c"))
                .setTextSize(margin)
                .setHorizontalPadding(DensityUtils.dp2px(context, 1));
    }
}
