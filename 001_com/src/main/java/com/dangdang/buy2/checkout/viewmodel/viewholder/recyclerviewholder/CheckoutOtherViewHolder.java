/*
 * Builds the checkout section for the invoice and the optional deductions as a vertical stack of
 * rows inside one LinearLayout. Each bind clears the layout and appends eight newly created rows
 * in a fixed order. Rows whose model section is missing or flagged hidden are set to GONE. Visible
 * rows get click or switch listeners that receive this holder, the presenter and the data, and
 * each visible row is reported to the presenter through trackItem. A running display count,
 * updated as rows are built, decides the container's vertical padding at the end.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.NormalItemHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.SwitchItemViewHolder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.utils.SpanTextUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycled by RecyclerView, so bind may run many times on one instance and must fully rebuild its
 * rows each time.
 */
public class CheckoutOtherViewHolder extends RecyclerView.ViewHolder implements BinderCallback {

    /**
     * Consulted by PatchProxy at the top of bind and setTipsColor; while it stays null those
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hold the rows created by the latest bind; every bind replaces all eight, so no row object is
     * carried over between binds.
     */
    private CheckoutItemView invoiceItem,couponItem, balanceItem, goldenBellItem, pointItem, vCardItem, giftCardItem, bookCodeItem;
    /**
     * Parent of every row; all content this holder shows is added here, so it is cleared at the
     * start of each bind.
     */
    private LinearLayout containerLayout;

    public CheckoutOtherViewHolder(View itemView) {
        super(itemView);
        // The item layout must contain a LinearLayout with this id, or the cast or later addView
        // calls fail.
        containerLayout = (LinearLayout) itemView.findViewById(R.id.rootView);
    }

    @Override
    public final void bind(Object dataObject, Object callback, int index) {
        // Both casts run before PatchProxy, so a wrong data or callback type throws
        // ClassCastException even when a patch would handle the call.
        final CheckoutListModel data = (CheckoutListModel) dataObject;
        final CheckoutContract.Presenter<CheckoutListModel> presenter = (CheckoutContract.Presenter<CheckoutListModel>) callback;
        // When PatchProxy reports the call as supported, bind returns at once and none of the rows
        // below are built.
        if (PatchProxy.proxy(new Object[]{data, presenter, index}, this, changeQuickRedirect, false, 9101, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts at 2 and only moves while rows are built: a hidden coupon row subtracts one, and
        // each other shown row except the invoice adds one. With the coupon hidden and nothing
        // else shown it ends at 1, so the padding is dropped; a shown coupon alone keeps it at 2.
        int displayCount = 2;
        // 其他抵扣
        if (containerLayout.getChildCount() != 0) {
            // Without this clear, each rebind of a recycled holder would append another eight rows
            // under the old ones.
            containerLayout.removeAllViews();
        }
        //发票
        invoiceItem = new NormalItemHolder();
        // The invoice row is always added and never hidden, so getInvoice() must be non-null or
        // bind throws.
        containerLayout.addView(invoiceItem.createView(containerLayout, false));
        // The listener gets this holder, the presenter and the adapter index rather than the row,
        // so it can act on the whole section.
        invoiceItem.setOnClickListener(new OtherSelectClickListener(this, presenter, index));
        // The hint text is explicitly hidden in the else branch so a row never shows a hint left
        // over from its layout defaults.
        if (data.getInvoice().isInvoiceHintShow()) {
            ((NormalItemHolder)invoiceItem).hintText.setVisibility(View.VISIBLE);
            ((NormalItemHolder)invoiceItem).hintText.setText(data.getInvoice().getInvoiceHint());
        } else {
            ((NormalItemHolder)invoiceItem).hintText.setVisibility(View.GONE);
        }
        invoiceItem.setTitle("发票");
        invoiceItem.setValue(data.getInvoice().getInvoiceName());
        // Tracking labels are the same strings as the row titles, except for the point row further
        // down.
        presenter.trackItem("发票");
        //优惠券/码
        couponItem = new NormalItemHolder();
        containerLayout.addView(couponItem.createView(containerLayout, false));
        couponItem.setTitle("优惠券/码");
        // Each link in the chain is null-checked, so a missing coupon section or main page simply
        // hides the row.
        if (data.getCoupon() != null && data.getCoupon().getMainPage() != null && data.getCoupon().getMainPage().isIsShow()){
            // nullToEmpty keeps null subtitle or value text from the model from reaching the row
            // as null.
            couponItem.setSubtitle(StringUtils.nullToEmpty(data.getCoupon().getMainPage().getTagTips()));
            couponItem.setValue(StringUtils.nullToEmpty(data.getCoupon().getMainPage().getTips()));
            couponItem.setVisibility(View.VISIBLE);
            presenter.trackItem("优惠券/码");
        } else {
            couponItem.setVisibility(View.GONE);
            // The coupon row is assumed visible in the starting count of 2, so hiding it is the
            // one case that lowers the count.
            displayCount --;
        }
        // Attached whether or not the row is visible; a GONE row cannot be tapped, so this only
        // matters when it is shown.
        couponItem.setOnClickListener(new CouponSwitchClickListener(this, data, presenter, index));
        //获取图书取提货码
        bookCodeItem = new NormalItemHolder();
        containerLayout.addView(bookCodeItem.createView(containerLayout, false));
        bookCodeItem.setTitle("图书提货码");
        // Value text and tip color are applied only after the whole chain passes the null and show
        // checks.
        if (data.getBookExtractionCode() != null && data.getBookExtractionCode().getMainPage() != null && data.getBookExtractionCode().getMainPage().isShow()){
            bookCodeItem.setValue(data.getBookExtractionCode().getMainPage().getTips());
            // setTipsColor ignores empty colors and swallows exceptions, so a bad color string
            // leaves the default color without stopping the bind.
            setTipsColor(bookCodeItem, data.getBookExtractionCode().getMainPage().getTipsColor());
            if (data.getBookExtractionCode().getMainPage().isShow()) {
                bookCodeItem.setVisibility(View.VISIBLE);
                // Only this branch counts the book code row toward the padding decision.
                displayCount ++;
                presenter.trackItem("图书提货码");
            } else {
                bookCodeItem.setVisibility(View.GONE);
            }
        } else {
            bookCodeItem.setVisibility(View.GONE);
        }
        // Like the coupon listener, it is attached regardless of visibility and gets the model so
        // the click can read the code data.
        bookCodeItem.setOnClickListener(new BookExtractionCodeClickListener(this, data, presenter, index));
        //礼品卡
        giftCardItem = new NormalItemHolder();
        containerLayout.addView(giftCardItem.createView(containerLayout, false));
        giftCardItem.setTitle("礼品卡");
        // Unlike the coupon and book code rows, the value and color are set whenever the main page
        // exists, even if the row ends up hidden.
        if (data.getGiftCard() != null && data.getGiftCard().getMainPage() != null) {
            giftCardItem.setValue(data.getGiftCard().getMainPage().getTips());
            setTipsColor(giftCardItem, data.getGiftCard().getMainPage().getTipsColor());
            if (data.getGiftCard().getMainPage().isIsShow()) {
                presenter.trackItem("礼品卡");
                giftCardItem.setVisibility(View.VISIBLE);
                displayCount ++;
                // The click listener is attached only when the row is shown; the hidden branch
                // below clears it.
                giftCardItem.setOnClickListener(new GiftCardClickListener(this, data, presenter, index));
            } else {
                giftCardItem.setVisibility(View.GONE);
                giftCardItem.setOnClickListener(null);
            }
        } else {
            giftCardItem.setVisibility(View.GONE);
        }
        //当当V卡
        vCardItem = new NormalItemHolder();
        containerLayout.addView(vCardItem.createView(containerLayout, false));
        vCardItem.setTitle("当当V卡");
        // Same structure as the gift card row: value and color first, then visibility and listener
        // based on the show flag.
        if (data.getVCard() != null && data.getVCard().getMainPage() != null) {
            vCardItem.setValue(data.getVCard().getMainPage().getTips());
            setTipsColor(vCardItem, data.getVCard().getMainPage().getTipsColor());
            if (data.getVCard().getMainPage().isIsShow()) {
                presenter.trackItem("当当V卡");
                vCardItem.setVisibility(View.VISIBLE);
                displayCount ++;
                // Only a visible row gets a click listener; a hidden one has its listener set to
                // null.
                vCardItem.setOnClickListener(new VCardClickListener(this, data, presenter, index));
            } else {
                vCardItem.setVisibility(View.GONE);
                vCardItem.setOnClickListener(null);
            }
        } else {
            vCardItem.setVisibility(View.GONE);
        }
        // This row and the next two use the switch layout, so their extra views (switch, alert
        // text, explain button) are reached by casting to SwitchItemViewHolder.
        balanceItem = new SwitchItemViewHolder();
        containerLayout.addView(balanceItem.createView(containerLayout, false));
        balanceItem.setTitle("余额");
        // Two show flags are tested here, isShow() in the guard and getIsShow() inside; the row is
        // visible only when both return true.
        if (data.getCashBalance() != null && data.getCashBalance().getMainPage() != null && data.getCashBalance().getMainPage().isShow()) {
            if (data.getCashBalance().getMainPage().getIsShow()) {
                balanceItem.setVisibility(View.VISIBLE);
                // Balance counts toward the padding just like the card rows.
                displayCount ++;
                ((SwitchItemViewHolder)balanceItem).alertView.setVisibility(View.VISIBLE);
                presenter.trackItem("余额");
                ((SwitchItemViewHolder)balanceItem).switchButton.setChecked(data.getCashBalance().getMainPage().isUsed());
                // The alert text is black when the balance is in use and grey when it is not,
                // matching the switch state set just above.
                if (data.getCashBalance().getMainPage().isUsed()) {
                    ((SwitchItemViewHolder)balanceItem).alertView.setTextColor(Color.parseColor("#000000"));
                } else {
                    ((SwitchItemViewHolder)balanceItem).alertView.setTextColor(Color.parseColor("#999999"));
                }
                ((SwitchItemViewHolder)balanceItem).switchButton.setOnCheckedChangeListener(new CashBalanceSwitchListener(this, data, presenter));
                // Highlight entries become span styles only when a list is present; otherwise the
                // tips go through setValue as plain text.
                if (data.getCashBalance().getMainPage().getHighlight() != null) {
                    List<SpanTextUtil.SpanStyle> ssList = new ArrayList<>();
                    for (int i = 0; i < data.getCashBalance().getMainPage().getHighlight().size(); i++) {
                        SpanTextUtil.SpanStyle style = new SpanTextUtil.SpanStyle();
                        style.setStart(data.getCashBalance().getMainPage().getHighlight().get(i).getIdx());
                        style.setColor(data.getCashBalance().getMainPage().getHighlight().get(i).getColor());
                        // The end is derived as index plus length: an entry with idx 3 and len 4
                        // gives start 3 and end 7.
                        style.setEnd(data.getCashBalance().getMainPage().getHighlight().get(i).getIdx() + data.getCashBalance().getMainPage().getHighlight().get(i).getLen());
                        style.setBold(data.getCashBalance().getMainPage().getHighlight().get(i).isBold());
                        ssList.add(style);
                    }
                    // Spans are applied to the alert view only when the balance is used; when it
                    // is unused, the same tips go through setValue without any styling.
                    if (data.getCashBalance().getMainPage().isUsed()) {
                        SpanTextUtil.setMultiColorSpans(((SwitchItemViewHolder)balanceItem).alertView, data.getCashBalance().getMainPage().getTips(), ssList);
                    } else {
                        balanceItem.setValue(data.getCashBalance().getMainPage().getTips());
                    }
                } else {
                    balanceItem.setValue(data.getCashBalance().getMainPage().getTips());
                }
            } else {
                // Clearing the switch listener here stops hidden rows from reporting check
                // changes.
                balanceItem.setVisibility(View.GONE);
                ((SwitchItemViewHolder)balanceItem).switchButton.setOnCheckedChangeListener(null);
            }
        } else {
            balanceItem.setVisibility(View.GONE);
            ((SwitchItemViewHolder)balanceItem).switchButton.setOnCheckedChangeListener(null);
        }
        //金铃铛
        goldenBellItem = new SwitchItemViewHolder();
        containerLayout.addView(goldenBellItem.createView(containerLayout, false));
        goldenBellItem.setTitle("金铃铛");
        // One null-checked chain controls everything for this row: the count, visibility, tracking
        // and listener.
        if (data.getGoldenBellEntity() != null && data.getGoldenBellEntity().getMainPage() != null && data.getGoldenBellEntity().getMainPage().isShow()) {
            // Counted before any tips or enable checks, so a shown row always adds to the padding
            // count.
            displayCount ++;
            goldenBellItem.setVisibility(View.VISIBLE);
            presenter.trackItem("金铃铛");
            // Empty tips hide both the alert text and the explain button, so the popup can't be
            // opened without text beside it.
            if (StringUtils.isNullOrEmpty(data.getGoldenBellEntity().getMainPage().getTips())) {
                ((SwitchItemViewHolder)goldenBellItem).alertView.setVisibility(View.GONE);
                ((SwitchItemViewHolder)goldenBellItem).explainButton.setVisibility(View.GONE);
            } else {
                // The explain button is turned on only when the model has popup data; its listener
                // gets this holder, the presenter and the model.
                if (data.getGoldenBellEntity().getMainPage().getPopup() != null) {
                    ((SwitchItemViewHolder)goldenBellItem).explainButton.setVisibility(View.VISIBLE);
                    ((SwitchItemViewHolder)goldenBellItem).explainButton.setOnClickListener(new GoldenBellPopupClickListener(this, presenter, data));
                }
                ((SwitchItemViewHolder)goldenBellItem).alertView.setVisibility(View.VISIBLE);
                // Builds highlight spans the same way as the balance row, with each end derived as
                // idx plus len.
                if (data.getGoldenBellEntity().getMainPage().getHighlight() != null) {
                    List<SpanTextUtil.SpanStyle> ssList = new ArrayList<>();
                    for (int i = 0; i < data.getGoldenBellEntity().getMainPage().getHighlight().size(); i++) {
                        SpanTextUtil.SpanStyle style = new SpanTextUtil.SpanStyle();
                        style.setStart(data.getGoldenBellEntity().getMainPage().getHighlight().get(i).getIdx());
                        style.setColor(data.getGoldenBellEntity().getMainPage().getHighlight().get(i).getColor());
                        style.setEnd(data.getGoldenBellEntity().getMainPage().getHighlight().get(i).getIdx() + data.getGoldenBellEntity().getMainPage().getHighlight().get(i).getLen());
                        style.setBold(data.getGoldenBellEntity().getMainPage().getHighlight().get(i).isBold());
                        ssList.add(style);
                    }
                    // Styled spans only when the golden bell is used; otherwise the same tips are
                    // set as plain text on the alert view.
                    if (data.getGoldenBellEntity().getMainPage().isUsed()) {
                        SpanTextUtil.setMultiColorSpans(((SwitchItemViewHolder)goldenBellItem).alertView, data.getGoldenBellEntity().getMainPage().getTips(), ssList);
                    } else {
                        ((SwitchItemViewHolder)goldenBellItem).alertView.setText(data.getGoldenBellEntity().getMainPage().getTips());
                    }
                } else {
                    ((SwitchItemViewHolder)goldenBellItem).alertView.setText(data.getGoldenBellEntity().getMainPage().getTips());
                }
            }
            // When not enabled, the switch is replaced by the cannotUseView text, which holds the
            // model's not-supported hint.
            if (data.getGoldenBellEntity().getMainPage().isEnable()) {
                ((SwitchItemViewHolder)goldenBellItem).cannotUseView.setVisibility(View.GONE);
                ((SwitchItemViewHolder)goldenBellItem).switchButton.setVisibility(View.VISIBLE);
            } else {
                ((SwitchItemViewHolder)goldenBellItem).cannotUseView.setVisibility(View.VISIBLE);
                ((SwitchItemViewHolder)goldenBellItem).cannotUseView.setText(data.getGoldenBellEntity().getMainPage().getNotSupportedHint());
                ((SwitchItemViewHolder)goldenBellItem).switchButton.setVisibility(View.GONE);
            }
            ((SwitchItemViewHolder)goldenBellItem).switchButton.setChecked(data.getGoldenBellEntity().getMainPage().isUsed());
            // Black or grey alert text follows the used flag, as it does for the balance row.
            if (data.getGoldenBellEntity().getMainPage().isUsed()) {
                ((SwitchItemViewHolder)goldenBellItem).alertView.setTextColor(Color.parseColor("#000000"));
            } else {
                ((SwitchItemViewHolder)goldenBellItem).alertView.setTextColor(Color.parseColor("#999999"));
            }
            ((SwitchItemViewHolder)goldenBellItem).switchButton.setOnCheckedChangeListener(new GoldenBellSwitchListener(this, data, presenter));
        } else {
            ((SwitchItemViewHolder)goldenBellItem).explainButton.setVisibility(View.GONE);
            // The explain button is hidden too, so no popup entry stays reachable on a hidden row.
            goldenBellItem.setVisibility(View.GONE);
            ((SwitchItemViewHolder)goldenBellItem).switchButton.setOnCheckedChangeListener(null);
        }
        //银铃铛
        pointItem = new SwitchItemViewHolder();
        containerLayout.addView(pointItem.createView(containerLayout, false));
        pointItem.setTitle("银铃铛");
        // Same pattern as the golden bell row, but the point model's flags are read through the
        // isIs-prefixed getters.
        if (data.getPoint() != null && data.getPoint().getMainPage() != null && data.getPoint().getMainPage().isIsShow()) {
            displayCount ++;
            pointItem.setVisibility(View.VISIBLE);
            presenter.trackItem("积分");
            // Empty tips hide the alert text and the explain button together.
            if (StringUtils.isNullOrEmpty(data.getPoint().getMainPage().getTips())) {
                ((SwitchItemViewHolder)pointItem).alertView.setVisibility(View.GONE);
                ((SwitchItemViewHolder)pointItem).explainButton.setVisibility(View.GONE);
            } else {
                // The explain button opens the point popup only when popup data is present; its
                // listener gets this holder, the presenter and the model.
                if (data.getPoint().getMainPage().getPopup() != null) {
                    ((SwitchItemViewHolder)pointItem).explainButton.setVisibility(View.VISIBLE);
                    ((SwitchItemViewHolder)pointItem).explainButton.setOnClickListener(new PointPopupClickListener(this, presenter, data));
                }
                ((SwitchItemViewHolder)pointItem).alertView.setVisibility(View.VISIBLE);
                // Highlight spans are built as index plus length ranges and used only when points
                // are in use.
                if (data.getPoint().getMainPage().getHighlight() != null) {
                    List<SpanTextUtil.SpanStyle> ssList = new ArrayList<>();
                    for (int i = 0; i < data.getPoint().getMainPage().getHighlight().size(); i++) {
                        SpanTextUtil.SpanStyle style = new SpanTextUtil.SpanStyle();
                        style.setStart(data.getPoint().getMainPage().getHighlight().get(i).getIdx());
                        style.setColor(data.getPoint().getMainPage().getHighlight().get(i).getColor());
                        style.setEnd(data.getPoint().getMainPage().getHighlight().get(i).getIdx() + data.getPoint().getMainPage().getHighlight().get(i).getLen());
                        style.setBold(data.getPoint().getMainPage().getHighlight().get(i).isBold());
                        ssList.add(style);
                    }
                    if (data.getPoint().getMainPage().isIsUsed()) {
                        SpanTextUtil.setMultiColorSpans(((SwitchItemViewHolder)pointItem).alertView, data.getPoint().getMainPage().getTips(), ssList);
                    } else {
                        ((SwitchItemViewHolder)pointItem).alertView.setText(data.getPoint().getMainPage().getTips());
                    }
                } else {
                    ((SwitchItemViewHolder)pointItem).alertView.setText(data.getPoint().getMainPage().getTips());
                }
            }
            // Unlike the golden bell row, a disabled point row just hides its switch and shows no
            // separate not-supported text.
            if (data.getPoint().getMainPage().isIsEnable()) {
                ((SwitchItemViewHolder)pointItem).switchButton.setVisibility(View.VISIBLE);
            } else {
                ((SwitchItemViewHolder)pointItem).switchButton.setVisibility(View.GONE);
            }
            ((SwitchItemViewHolder)pointItem).switchButton.setChecked(data.getPoint().getMainPage().isIsUsed());
            // The color follows the used flag, black when used and grey when not, as in the other
            // switch rows.
            if (data.getPoint().getMainPage().isIsUsed()) {
                ((SwitchItemViewHolder)pointItem).alertView.setTextColor(Color.parseColor("#000000"));
            } else {
                ((SwitchItemViewHolder)pointItem).alertView.setTextColor(Color.parseColor("#999999"));
            }
            ((SwitchItemViewHolder)pointItem).switchButton.setOnCheckedChangeListener(new OtherSwitchListener(this, data, presenter));
            // A second line of text is shown only when the point purchase tips are non-empty.
            if (StringUtils.isNullOrEmpty(data.getPoint().getMainPage().getPointBuyTips())) {
                ((SwitchItemViewHolder)pointItem).alertTwoView.setVisibility(View.GONE);
            } else {
                ((SwitchItemViewHolder)pointItem).alertTwoView.setVisibility(View.VISIBLE);
                ((SwitchItemViewHolder)pointItem).alertTwoView.setText(StringUtils.nullToEmpty(data.getPoint().getMainPage().getPointBuyTips()));
            }
        } else {
            ((SwitchItemViewHolder)pointItem).explainButton.setVisibility(View.GONE);
            // The explain button is hidden along with the row, and the switch listener is cleared
            // below.
            pointItem.setVisibility(View.GONE);
            ((SwitchItemViewHolder)pointItem).switchButton.setOnCheckedChangeListener(null);
        }
        // With two or more rows counted, the container gets 10dp padding at the top and bottom; at
        // 1 or less the padding is removed.
        if (displayCount > 1) {
            // dipToPx converts 10dp to pixels for the current screen density.
            containerLayout.setPadding(0, DimensionUtil.dipToPx(containerLayout.getContext(), 10.0F), 0, DimensionUtil.dipToPx(containerLayout.getContext(), 10.0F));
        } else {
            containerLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Applies a tip color string from the model to a row.
     */
    private void setTipsColor(CheckoutItemView checkoutItemView, String tipsColor) {
        // A supported PatchProxy result skips the color step entirely.
        if (PatchProxy.proxy(new Object[]{checkoutItemView, tipsColor}, this, changeQuickRedirect, false, 9102, new Class[]{CheckoutItemView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty color leaves the row's current text color unchanged.
        if (StringUtils.isNullOrEmpty(tipsColor)) {
            return;
        }
        try {
            // The color string comes from the model, so any exception from the row's setTextColor
            // is caught here.
            checkoutItemView.setTextColor(tipsColor);
        } catch (Exception e) {
            // The stack trace is printed and the error is swallowed, so one bad color does not
            // stop the remaining rows from binding.
            e.printStackTrace();
        }
    }

}
