/*
 * Fills a product card with the product name and an optional arrive-notify button from a
 * ProductInfoFloor. bind stores the item and puts an icon in front of the name, chosen by
 * productType 1, 2 or 3; any other type shows the plain name. Each icon is loaded and sized the
 * first time it is needed, then reused on later binds. The button is shown and wired to the
 * listener from setClickListener only for collectible items, so setClickListener must be called
 * before bind for the button to respond.
 */
package com.dangdang.buy2.magicproduct.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.ProductInfoFloor;
import com.dangdang.buy2.magicproduct.viewholder.ItemBinder;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/// 到货通知卡片 view holder
public final class ArriveNotifyViewHolder implements ClickListenerBinder, ItemBinder<ProductInfoFloor> {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * code it guards is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ProductInfoFloor productItem; // 当前绑定的数据
    // 点击监听
    private View.OnClickListener clickListener;
    private TextView productNameView;
    private EasyTextView notifyView;
    private Context context;

    // 懒加载的图标

    private Drawable selfMagicIcon;
    /**
     * Icon sizes are converted from dp to pixels once, in the constructor, and reused on every
     * bind.
     */
    private int selfIconWidth;

    private Drawable overseaMagicIcon;
    private int overseaIconWidth;

    private Drawable youkeMagicIcon;

    private int iconHeight;

    /**
     * Both views are looked up by id in rootView, so that layout must contain tv_product_name and
     * etv_down_notify.
     */
    public ArriveNotifyViewHolder(Context context, View rootView) {
        this.context = context;
        selfIconWidth = DimensionUtil.dipToPx(context, 52.0F);
        overseaIconWidth = DimensionUtil.dipToPx(context, 40.0F);
        iconHeight = DimensionUtil.dipToPx(context, 16.0F);
        productNameView = (TextView) rootView.findViewById(R.id.tv_product_name);
        notifyView = (EasyTextView) rootView.findViewById(R.id.etv_down_notify);
    }

    @Override
    public final void bind(int pos, com.dangdang.buy2.magicproduct.model.ProductInfoFloor item) {
        // When this proxy reports supported, bind returns before anything else, so productItem
        // keeps the item from the previous bind.
        if (PatchProxy.proxy(new Object[]{pos, item}, this, ArriveNotifyViewHolder.patchRedirect, false, 15169, new Class[]{int.class, com.dangdang.buy2.magicproduct.model.ProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        productItem = item;

        // This guard covers only the name rendering; the notify button below is updated either
        // way.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15170, new Class[0], Void.TYPE).isSupported) {
            switch (productItem.productType) {
                case 1: // 自营
                    // Bounds must be set before the drawable goes into an image span, because the
                    // span draws using the drawable's bounds.
                    if (selfMagicIcon == null) {
                        selfMagicIcon = context.getResources().getDrawable(R.drawable.icon_dd_self_magic);
                        selfMagicIcon.setBounds(0, 0, selfIconWidth, iconHeight);
                    }

                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(productItem.name);
                    // The inserted placeholder character at index 0 is covered by the image span
                    // over [0,1), and the space keeps the icon apart from the text; for example
                    // "Book" becomes "1 Book", with the "1" drawn as the icon.
                    spanBuilder.insert(0, "1 ");
                    spanBuilder.setSpan(new CenteredImageSpan(selfMagicIcon), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productNameView.setText(spanBuilder);

                    break;
                case 2: // 海外购
                    if (overseaMagicIcon == null) {
                        overseaMagicIcon = context.getResources().getDrawable(R.drawable.icon_oversea_magic);
                        overseaMagicIcon.setBounds(0, 0, overseaIconWidth, iconHeight);
                    }

                    spanBuilder = new SpannableStringBuilder(productItem.name);
                    spanBuilder.insert(0, "1 ");
                    spanBuilder.setSpan(new CenteredImageSpan(overseaMagicIcon), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productNameView.setText(spanBuilder);

                    break;
                case 3:
                    if (youkeMagicIcon == null) {
                        youkeMagicIcon = context.getResources().getDrawable(R.drawable.icon_product_youke);
                        // This icon uses the 52dp selfIconWidth, not the 40dp oversea width.
                        youkeMagicIcon.setBounds(0, 0, selfIconWidth, iconHeight);
                    }

                    spanBuilder = new SpannableStringBuilder(productItem.name);
                    spanBuilder.insert(0, "1 ");
                    spanBuilder.setSpan(new CenteredImageSpan(youkeMagicIcon), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productNameView.setText(spanBuilder);

                    break;
                default:
                    // setText replaces the whole text, so a span left over from an earlier bind of
                    // this holder does not carry over.
                    productNameView.setText(productItem.name);
                    break;
            }
        }



        if (item.isCollectible) {
            ViewUtils.show(notifyView);
            notifyView.setTag(89);
            notifyView.setOnClickListener(clickListener);
        } else {
            ViewUtils.hide(notifyView);
            // 避免重用.
            notifyView.setOnClickListener(null);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Only stores the listener; a view that is already bound does not get it until bind runs
        // again for a collectible item.
        this.clickListener = clickListener;
    }
}
