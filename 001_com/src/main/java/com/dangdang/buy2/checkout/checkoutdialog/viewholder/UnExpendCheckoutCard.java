/*
 * Checkout card holder with a nested RecyclerView of child items that expands or collapses with a
 * height animation. bind turns tipsView into the toggle, labels it from cardModel.isExpend and
 * attaches an ExpandToggleClickListener. switchExpend refills the nested list when needed, then
 * calls expandOrCollapse. If the height is still unknown, that method shows the list and posts an
 * ExpandHeightRunnable; otherwise it animates between 0 and cardHeight over 250 ms. reset cancels
 * any running animation before the base reset.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckOutCardAdapter;
import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 可展开的CheckoutCard、带有一个展开/收起的按钮、点击后会展开对应的部分、或者收起对应的子Item
 */
public class UnExpendCheckoutCard extends NormalCheckoutCardVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    RecyclerView cardList;
    View shadowView;
    CheckOutCardAdapter adapter;
    CheckoutCardModel cardModel;
    /**
     * The model whose cardItems were last given to the adapter, compared by reference with
     * cardModel to detect a rebind.
     */
    CheckoutCardModel filledModel;
    /**
     * A value of 0 means not measured, which sends expandOrCollapse through the posted
     * ExpandHeightRunnable instead of animating.
     */
    int cardHeight;
    ValueAnimator expandAnimator;

    public UnExpendCheckoutCard(Context c, View itemView) {
        super(c, itemView);
        cardList = (RecyclerView) itemView.findViewById(R.id.rcy_card_list);
        cardList.setLayoutManager(new LinearLayoutManager(c));
        shadowView = itemView.findViewById(R.id.v_card_shadow);
        // The adapter starts without data; switchExpend fills it on demand.
        adapter = new CheckOutCardAdapter(null, c);
        cardList.setAdapter(adapter);
    }

    @Override
    public final void bind(int position, CheckoutCardModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 10027,
                new Class[]{int.class, CheckoutCardModel.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        cardModel = data;
        ViewUtils.show(tipsView);
        updateExpandButton();
        tipsView.setTag(cardModel.eventID);
        tipsView.setOnClickListener(new ExpandToggleClickListener(this));
    }

    /**
     * 首次展开时填充子Item列表、然后展开或收起
     */
    final void switchExpend(boolean isExpend) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isExpend ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 10029, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: after filling from model A, a bind to model B makes filledModel != cardModel,
        // so the list refills. An adapter that is still empty is refilled on every call.
        if (adapter.getItemCount() == 0 || filledModel != cardModel) {
            fillCardList();
        }
        expandOrCollapse(isExpend);
    }

    private void fillCardList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10033,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        filledModel = cardModel;
        adapter.updateCards(cardModel.cardItems);
    }

    final void updateExpandButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10028,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads cardModel.isExpend without changing it, so call this after that flag changes to
        // keep the label and icon in step.
        tipsView.setMainText(cardModel.isExpend ? "收起详情 " : "展开详情 ")
                .rightIcon(cardModel.isExpend ? R.string.icon_font_665 : R.string.icon_font_666).apply().
                spacing(StringUtils.dpToPx(context, 10));
    }

    /**
     * 展开、伸缩子Item
     */
    final void expandOrCollapse(boolean isExpend) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isExpend ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 10030, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // height not known yet: make the list visible and wait for its layout pass
        if (cardHeight == 0) {
            ViewUtils.show(cardList);
            ViewUtils.show(shadowView);
            cardList.post(new ExpandHeightRunnable(this, isExpend));
            return;
        }
        animateCardHeight(isExpend);
    }

    final void animateCardHeight(boolean isExpend) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isExpend ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 10031, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.show(cardList);
        ViewUtils.show(shadowView);
        // Example: with cardHeight 300, expanding animates 0 to 300 and collapsing animates 300 to
        // 0; each frame goes to ExpandAnimatorListener.
        expandAnimator = ValueAnimator.ofInt(isExpend ? 0 : cardHeight, isExpend ? cardHeight
                : 0);
        expandAnimator.setDuration(250);
        expandAnimator.addUpdateListener(new ExpandAnimatorListener(this, isExpend));
        expandAnimator.start();
    }


    @Override
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10032,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first stops a running animation from resizing the list after the holder is
        // reset.
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        super.reset();
    }
}
