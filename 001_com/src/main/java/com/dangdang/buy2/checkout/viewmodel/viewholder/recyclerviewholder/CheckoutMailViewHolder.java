/*
 * Shows the shipping address block at the top of checkout. With no consignee, bind shows a fill-in
 * prompt and a new-address click. Otherwise it fills name and contact and builds a styled address
 * line. It also wires clicks on the block, on the warning strip and on the street-update notice.
 * In the address line, defaultLabel and the tag name are drawn as rounded badges by ImageTextSpan,
 * using the two shape drawables built once in the constructor. Each click listener receives this
 * holder plus either the presenter or the model.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.viewmodel.holder.PriceViewHolder;
import com.dangdang.buy2.magicproduct.widget.ImageTextSpan;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CheckoutMailViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect80;
    Context context;
    /**
     * Text drawn as a badge in front of default addresses; its length sets where that badge span
     * ends and the tag span begins.
     */
    private String defaultLabel = "默认";
    /**
     * Rounded background for the default badge, built once and shared by every span made from it.
     */
    private Drawable defaultTagBackground;
    PriceViewHolder consigneeViews = new PriceViewHolder();
    private View rootView;
    /**
     * 12dp converted to pixels; the badge spans use it as their text size.
     */
    private int cornerRadius;
    RelativeLayout streetNoticeLayout;
    private TextView streetText;
    private TextView modifyButton;
    private String tagLabel = "公司";
    /**
     * Rounded background for the tag-name badge, built once in the constructor.
     */
    private Drawable tagBackground;
    LinearLayout warnAddressLayout;
    private TextView warnAddressView;
    private EasyTextView warnAddressClose;
    private TextView warnTextView;

    public CheckoutMailViewHolder(View view) {
        super(view);
        PriceViewHolder priceViewHolder = this.consigneeViews;
        ViewGroup viewGroup = (ViewGroup) view;
        // The three views are looked up only when PatchProxy reports no patched implementation,
        // and the item view must be a ViewGroup for the cast.
        if (!PatchProxy.proxy(new Object[]{viewGroup}, priceViewHolder, PriceViewHolder.changeRedirect, false, 9067, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            priceViewHolder.labelText = (TextView) viewGroup.findViewById(R.id.user_name);
            priceViewHolder.valueText = (TextView) viewGroup.findViewById(R.id.user_number);
            priceViewHolder.extraText = (TextView) viewGroup.findViewById(R.id.location);
        }
        this.rootView = view.findViewById(R.id.root_view);
        this.streetNoticeLayout = (RelativeLayout) this.itemView.findViewById(R.id.street_notice_layout);
        this.streetText = (TextView) this.itemView.findViewById(R.id.tv_street_text);
        this.modifyButton = (TextView) this.itemView.findViewById(R.id.tv_sure_modify);
        this.warnAddressLayout = (LinearLayout) this.itemView.findViewById(R.id.warn_address_root_view);
        this.warnAddressView = (TextView) this.itemView.findViewById(R.id.warn_address);
        this.warnAddressClose = (EasyTextView) this.itemView.findViewById(R.id.warn_address_close);
        this.warnTextView = (TextView) this.itemView.findViewById(R.id.warn_text);
        this.cornerRadius = DimensionUtil.dipToPx(this.itemView.getContext(), 12.0f);
        this.defaultTagBackground = ShapeBuilder.create().solidColor(Color.parseColor("#FFF4F6")).stroke(1, Color.parseColor("#ff463c")).radius((float) DimensionUtil.dipToPx(this.itemView.getContext(), 12.0f)).build();
        this.tagBackground = ShapeBuilder.create().solidColor(Color.parseColor("#F4F9FF")).stroke(1, Color.parseColor("#3690FF")).radius((float) DimensionUtil.dipToPx(this.itemView.getContext(), 12.0f)).build();
        this.context = view.getContext();
    }

    @Override
    public final void bind(CheckoutListModel checkoutListModel, CheckoutContract.Presenter<CheckoutListModel> presenter, int i) {
        // bind reads checkoutListModel directly, so the caller must pass a non-null model.
        if (!PatchProxy.proxy(new Object[]{checkoutListModel, presenter, Integer.valueOf(i)}, this, patchRedirect80, false, 9087, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // With no consignee, only the prompt and a new-address click are set up. The other
            // views are cleared or hidden.
            if (checkoutListModel.getConsignee() == null) {
                this.consigneeViews.labelText.setText("");
                this.consigneeViews.valueText.setText("");
                this.consigneeViews.extraText.setText("");
                this.warnAddressLayout.setVisibility(View.GONE);
                this.streetNoticeLayout.setVisibility(View.GONE);
                this.warnTextView.setVisibility(View.VISIBLE);
                this.warnTextView.setText("请填写收货地址");
                // With no address, tapping anywhere on the block starts new-address creation.
                this.rootView.setOnClickListener(new MailNewCreateClickListener(this, presenter));
                return;
            }
            this.warnTextView.setVisibility(View.GONE);
            // Reports the address item to the presenter's tracking with a fixed label.
            presenter.trackItem("地址");
            // The block's click is replaced on every bind, so a row that had the new-address
            // listener switches to this one once a consignee exists.
            this.rootView.setOnClickListener(new MailDefaultClickListener(this, presenter));
            this.consigneeViews.labelText.setText(checkoutListModel.getConsignee().getShipName());
            this.consigneeViews.valueText.setText(checkoutListModel.getConsignee().getShipContact());
            // The warning strip shows only when a warn address exists and isShowWarn is set. Its
            // close button gets MailWarnDismissClickListener with the model, and the strip itself
            // gets MailEditClickListener with the presenter.
            if (StringUtils.isNullOrEmpty(checkoutListModel.getConsignee().getWarnAddress()) || !checkoutListModel.getConsignee().isShowWarn()) {
                this.warnAddressLayout.setVisibility(View.GONE);
            } else {
                this.warnAddressView.setText(checkoutListModel.getConsignee().getWarnAddress());
                this.warnAddressLayout.setVisibility(View.VISIBLE);
                this.warnAddressClose.setOnClickListener(new MailWarnDismissClickListener(this, checkoutListModel));
                this.warnAddressLayout.setOnClickListener(new MailEditClickListener(this, presenter));
            }
            // The street notice needs non-empty modify tips and a non-empty quarter id string;
            // each time it is shown, the event log call fires first.
            if (CommonUtils.isEmptyString(checkoutListModel.getConsignee().getModifyTips()) || CommonUtils.isEmptyString(String.valueOf(checkoutListModel.getConsignee().getModifyQuarterId()))) {
                this.streetNoticeLayout.setVisibility(View.GONE);
            } else {
                DebugLog.logEvent(this.context, 2200, 6403);
                this.streetNoticeLayout.setVisibility(View.VISIBLE);
                this.streetText.setText(checkoutListModel.getConsignee().getModifyTips());
                this.modifyButton.setOnClickListener(new MailAddressSaveClickListener(this, checkoutListModel));
            }
            // Example with a 2-character defaultLabel and a 4-character tag: the text is label,
            // space, tag, address. Span [0,2) gets the default badge, span [3,7) gets the tag
            // badge, and the space at 2 separates them.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (checkoutListModel.getConsignee().isDefaultAddress() && !StringUtils.isNullOrEmpty(checkoutListModel.getConsignee().getTagName())) {
                spannableStringBuilder.append((CharSequence) (this.defaultLabel + " " + checkoutListModel.getConsignee().getTagName() + StringUtils.nullToEmpty(checkoutListModel.getConsignee().getDisplayAddress())));
                spannableStringBuilder.setSpan(createDefaultTagSpan(), 0, this.defaultLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(createTagSpan(), this.defaultLabel.length() + 1, this.defaultLabel.length() + checkoutListModel.getConsignee().getTagName().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (checkoutListModel.getConsignee().isDefaultAddress()) {
                    spannableStringBuilder.append((CharSequence) this.defaultLabel).append((CharSequence) " ").append((CharSequence) StringUtils.nullToEmpty(checkoutListModel.getConsignee().getDisplayAddress()));
                    spannableStringBuilder.setSpan(createDefaultTagSpan(), 0, this.defaultLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!StringUtils.isNullOrEmpty(checkoutListModel.getConsignee().getTagName())) {
                    spannableStringBuilder.append((CharSequence) checkoutListModel.getConsignee().getTagName()).append((CharSequence) " ").append((CharSequence) StringUtils.nullToEmpty(checkoutListModel.getConsignee().getDisplayAddress()));
                    // With only a tag, the badge covers [0, tag length) and a space separates it
                    // from the address.
                    spannableStringBuilder.setSpan(createTagSpan(), 0, checkoutListModel.getConsignee().getTagName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!checkoutListModel.getConsignee().isDefaultAddress() && StringUtils.isNullOrEmpty(checkoutListModel.getConsignee().getTagName())) {
                    spannableStringBuilder.append((CharSequence) StringUtils.nullToEmpty(checkoutListModel.getConsignee().getDisplayAddress()));
                }
            }
            // Setting the whole builder replaces any address text left from the row's previous
            // bind.
            this.consigneeViews.extraText.setText(spannableStringBuilder);
        }
    }

    /**
     * Badge span for defaultLabel: the default background with text in that drawable's stroke
     * color and 3dp padding on each side. A new span is made per call because one span object can
     * only be attached at one place.
     */
    private ImageSpan createDefaultTagSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect80, false, 9088, new Class[0], ImageSpan.class);
        if (result.isSupported) {
            return (ImageSpan) result.result;
        }
        return new ImageTextSpan(this.defaultTagBackground).setTextColor(Color.parseColor("#ff463c")).setTextSize(this.cornerRadius).setHorizontalPadding(DimensionUtil.dipToPx(this.context, 3.0f));
    }

    /**
     * Same as createDefaultTagSpan, but built on tagBackground, with the text in that drawable's
     * stroke color.
     */
    private ImageSpan createTagSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect80, false, 9089, new Class[0], ImageSpan.class);
        if (result.isSupported) {
            return (ImageSpan) result.result;
        }
        return new ImageTextSpan(this.tagBackground).setTextColor(Color.parseColor("#3690FF")).setTextSize(this.cornerRadius).setHorizontalPadding(DimensionUtil.dipToPx(this.context, 3.0f));
    }
}
