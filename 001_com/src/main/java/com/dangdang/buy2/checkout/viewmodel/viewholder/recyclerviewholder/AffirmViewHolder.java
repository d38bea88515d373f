/*
 * Shows one confirmation row in the checkout list: a tappable icon-font title whose glyph follows
 * the model's isAffirm flag, and a subtitle from getUnsupportSevenday. The constructor fills a
 * CheckoutItemHolder from the item view. bind then refreshes the glyph, sets the subtitle and
 * attaches an AffirmClickListener. That listener carries this holder, the presenter, the position
 * and the model.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.viewmodel.holder.CheckoutItemHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AffirmViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect77;
    /**
     * Holds the container, title and subtitle views; it is filled once in the constructor and read
     * on every bind.
     */
    private CheckoutItemHolder affirmViews = new CheckoutItemHolder();

    public AffirmViewHolder(View itemView) {
        super(itemView);
        CheckoutItemHolder checkoutItemHolder = affirmViews;
        ViewGroup viewGroup = (ViewGroup) itemView;
        // The lookups run only when PatchProxy reports no patched implementation. The item view is
        // cast to ViewGroup, so the row's root layout must be a ViewGroup or the cast throws.
        if (!PatchProxy.proxy(new Object[]{viewGroup}, checkoutItemHolder, CheckoutItemHolder.changeRedirect, false, 9065, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            checkoutItemHolder.container = viewGroup;
            checkoutItemHolder.titleText = (EasyTextView) viewGroup.findViewById(R.id.select);
            checkoutItemHolder.subtitleText = (TextView) viewGroup.findViewById(R.id.explain_textview);
        }
    }

    @Override
    public final void bind(CheckoutListModel checkoutListModel, CheckoutContract.Presenter<CheckoutListModel> presenter, int i) {
        // A null model ends bind without touching any view, so a recycled row keeps whatever it
        // showed before.
        if (PatchProxy.proxy(new Object[]{checkoutListModel, presenter, Integer.valueOf(i)}, this, patchRedirect77, false, 9070, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported || checkoutListModel == null) {
            return;
        }
        updateAffirmState(checkoutListModel);
        this.affirmViews.subtitleText.setText(StringUtils.nullToEmpty(checkoutListModel.getUnsupportSevenday()));
        // A new listener is set on every bind, replacing the one left from the row's previous
        // position and model.
        affirmViews.titleText.setOnClickListener(new AffirmClickListener(this, presenter, i, checkoutListModel));
    }

    final void updateAffirmState(CheckoutListModel checkoutListModel) {
        if (PatchProxy.proxy(new Object[]{checkoutListModel}, this, patchRedirect77, false, 9071, new Class[]{CheckoutListModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both states use the same text color; only the glyph string differs, with the round-check
        // glyph used when isAffirm is true.
        if (checkoutListModel.isAffirm()) {
            this.affirmViews.titleText.setTextColor(Color.parseColor("#FF4433"));
            this.affirmViews.titleText.setText(R.string.icon_font_round_check);
            return;
        }
        this.affirmViews.titleText.setTextColor(Color.parseColor("#FF4433"));
        this.affirmViews.titleText.setText(R.string.icon_font_6af);
    }
}
