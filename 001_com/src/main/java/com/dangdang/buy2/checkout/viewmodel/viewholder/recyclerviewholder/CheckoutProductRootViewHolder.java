/*
 * Abstract base for a checkout list item showing one shop's product order. It has a shop header, a
 * content area that a subclass fills by returning a layout from getLayoutResId, a panel of extra
 * rows, and a stack of rows under the content. The constructor builds that stack once, in the
 * order deposit, balance, due time, package info, summary, action, note, gift. bind does not add
 * views to the bottom list; it only shows, hides, fills and wires the rows it already has.
 * CheckoutSingleProductViewHolder calls super.bind first and then fills its own views, using
 * clearExtraRows before addExtraRow for its gift rows.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.CheckoutItemView;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.SwitchItemViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.HighlightPriceViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.MessageItemHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.PriceItemViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.NormalItemHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CheckoutProductRootViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView shopIconView;
    private TextView shopNameView;
    /**
     * Receives the subclass's content layout in the constructor.
     */
    private FrameLayout contentRootView;
    private TextView giveAsPresentTextView;
    /**
     * Panel for extra rows: clearExtraRows hides it and addExtraRow shows it again.
     */
    private LinearLayout presentRootView;
    private TextView giveAsPresentCountView;

    /**
     * Called from this class's constructor, before any subclass field initializers run, so an
     * override has to return a constant. A value of 0 means no content layout is inflated.
     */
    @LayoutRes
    public abstract int getLayoutResId();

    public LinearLayout bottomListRootView;
    public TextView childTitleView;
    public EasyTextView previewProductView;
    public LinearLayout previewChildProductView;

    public CheckoutProductRootViewHolder(View view) {
        super(view);
        shopIconView = (EasyTextView) view.findViewById(R.id.shop_icon);
        shopNameView = (TextView) view.findViewById(R.id.shop_name);
        contentRootView = (FrameLayout) view.findViewById(R.id.product_content_root_view);
        giveAsPresentTextView = (TextView) view.findViewById(R.id.give_as_present_text_view);
        presentRootView = (LinearLayout) view.findViewById(R.id.present_root_view);
        giveAsPresentCountView = (TextView) view.findViewById(R.id.give_as_present_count);
        bottomListRootView = (LinearLayout) view.findViewById(R.id.bottom_list_root_view);
        childTitleView = (TextView) view.findViewById(R.id.child_title);
        previewProductView = (EasyTextView) view.findViewById(R.id.preview_product);
        previewChildProductView = (LinearLayout) view.findViewById(R.id.preview_child_product);

        // inflate uses attachToRoot false so the FrameLayout's layout params are generated, and
        // the view is then added to the container explicitly.
        int layoutId = getLayoutResId();
        if (layoutId != 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
            View contentView = layoutInflater.inflate(getLayoutResId(), contentRootView, false);
            if (contentView != null) {
                contentRootView.addView(contentView);
            }
        }

        // Rows are appended in construction order, which fixes their order on screen. A subclass
        // can still insert above them at index 0, as the single-product holder does for its count
        // row.
        depositRow = new PriceItemViewHolder();
        View viewDeposit = depositRow.createView(bottomListRootView, false);
        bottomListRootView.addView(viewDeposit);
        depositRow.setTitle("");
        /*设置行高*/
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((PriceItemViewHolder) depositRow).view.getLayoutParams();
        // 47 dp is converted to pixels for the current density, e.g. 94 px at density 2.0. The
        // PriceItemViewHolder cast matches how the row was created just above, and the params cast
        // relies on the LinearLayout parent it was created for.
        params.height = DensityUtils.dpToPx(((PriceItemViewHolder) depositRow).view.getContext(), 47.0F);
        ((PriceItemViewHolder) depositRow).view.setLayoutParams(params);
        // Deposit, balance and due-time rows start hidden; bind shows them only when the order
        // carries the matching data.
        depositRow.setVisibility(View.GONE);

        balanceRow = new PriceItemViewHolder();
        View viewBalance = balanceRow.createView(bottomListRootView, false);
        bottomListRootView.addView(viewBalance);
        balanceRow.setTitle("");
        /*设置行高*/
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ((PriceItemViewHolder) balanceRow).view.getLayoutParams();
        params2.height = DensityUtils.dpToPx(((PriceItemViewHolder) balanceRow).view.getContext(), 47.0F);
        ((PriceItemViewHolder) balanceRow).view.setLayoutParams(params2);
        balanceRow.setVisibility(View.GONE);

        dueTimeRow = new PriceItemViewHolder();
        View dueTimeView = dueTimeRow.createView(bottomListRootView, false);
        bottomListRootView.addView(dueTimeView);
        dueTimeRow.setTitle("");
        // Unlike the deposit and balance rows, the due-time row keeps the height its own layout
        // gives it.
        dueTimeRow.setVisibility(View.GONE);

        packageInfoRow = new NormalItemHolder();
        this.bottomListRootView.addView(packageInfoRow.createView(this.bottomListRootView, false));

        summaryRow = new HighlightPriceViewHolder();
        this.bottomListRootView.addView(summaryRow.createView(this.bottomListRootView, false));

        actionRow = new SwitchItemViewHolder();
        this.bottomListRootView.addView(actionRow.createView(this.bottomListRootView, false));

        noteRow = new MessageItemHolder();
        this.bottomListRootView.addView(noteRow.createView(this.bottomListRootView, false));

        giftRow = new NormalItemHolder();
        this.bottomListRootView.addView(giftRow.createView(this.bottomListRootView, false));
    }

    /**
     * Creates the row's view with the panel as parent but not attached, then adds it and shows the
     * panel. Rows accumulate across calls until clearExtraRows runs.
     */
    public final void addExtraRow(CheckoutItemView row) {
        if (PatchProxy.proxy(new Object[]{row}, this, changeQuickRedirect, false, 10512, new Class[]{CheckoutItemView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presentRootView != null) {
            presentRootView.setVisibility(View.VISIBLE);
            presentRootView.addView(row.createView(presentRootView, false));
        }
    }

    /**
     * Removes every extra row and hides the panel, so a recycled holder drops the rows added for
     * its previous item.
     */
    public final void clearExtraRows() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presentRootView != null) {
            presentRootView.removeAllViews();
            presentRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so subclasses in this package can reach them. bind casts the deposit and
     * due-time rows to PriceItemViewHolder, which matches how the constructor creates them.
     */
    CheckoutItemView depositRow;
    CheckoutItemView balanceRow;
    CheckoutItemView dueTimeRow;

    public CheckoutItemView packageInfoRow;

    /**
     * Never assigned here; a subclass creates it, and bind checks for null before each use.
     */
    public CheckoutItemView countRow;//商品操作栏
    public CheckoutItemView summaryRow;
    /**
     * Kept as the concrete type; bind only passes data to it and never sets its title or
     * visibility.
     */
    private SwitchItemViewHolder actionRow;
    public CheckoutItemView noteRow;
    public CheckoutItemView giftRow;

    @Override
    public void bind(CheckoutListModel binder, CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        if (PatchProxy.proxy(new Object[]{binder, presenter, position}, this, changeQuickRedirect, false, 10514, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super.bind runs before the null check, so the base holder receives every call, including
        // one with a null model.
        super.bind(binder, presenter, position);
        if (null == binder) {
            return;
        }

        // A deposit payment shows its description and price with the price in bold; without one
        // the row is hidden.
        if (binder.getProductOrder().getDepositPayment() != null) {
            depositRow.setVisibility(View.VISIBLE);
            depositRow.setTitle(binder.getProductOrder().getDepositPayment().getDesc());
            depositRow.setValue(binder.getProductOrder().getDepositPayment().getPrice());
            PriceItemViewHolder depositRowHolder = (PriceItemViewHolder) depositRow;
            Typeface depositTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            if (!PatchProxy.proxy(new Object[]{depositTypeface}, depositRowHolder, PriceItemViewHolder.changeQuickRedirect, false, 10593, new Class[]{Typeface.class}, Void.TYPE).isSupported) {
                depositRowHolder.priceView.setTypeface(depositTypeface);
            }
        } else {
            depositRow.setVisibility(View.GONE);
        }

        // Due time and balance both non-empty selects the due-time row: the balance goes in the
        // value and the due time in the explain button, with a bold price. Balance alone uses the
        // plain balance row, and neither hides both rows. Example: due time set but balance empty
        // fails the first test, then fails the inner test, so both rows are hidden.
        if (!StringUtils.isEmpty(binder.getProductOrder().getDueTime())
                && !StringUtils.isEmpty(binder.getProductOrder().getBalancePayment())) {
            dueTimeRow.setVisibility(View.VISIBLE);
            dueTimeRow.setValue(binder.getProductOrder().getBalancePayment());
            PriceItemViewHolder dueTimeRowHolder = (PriceItemViewHolder) dueTimeRow;
            String dueTime = binder.getProductOrder().getDueTime();
            if (!PatchProxy.proxy(new Object[]{dueTime}, dueTimeRowHolder, PriceItemViewHolder.changeQuickRedirect, false, 10558, new Class[]{String.class}, Void.TYPE).isSupported) {
                dueTimeRowHolder.explainButton.setText(dueTime);
            }
            Typeface dueTimeTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            if (!PatchProxy.proxy(new Object[]{dueTimeTypeface}, dueTimeRowHolder, PriceItemViewHolder.changeQuickRedirect, false, 10559, new Class[]{Typeface.class}, Void.TYPE).isSupported) {
                dueTimeRowHolder.priceView.setTypeface(dueTimeTypeface);
            }
        } else {
            if (!StringUtils.isEmpty(binder.getProductOrder().getBalancePayment())) {
                balanceRow.setVisibility(View.VISIBLE);
                balanceRow.setValue(binder.getProductOrder().getBalancePayment());
            } else {
                balanceRow.setVisibility(View.GONE);
                dueTimeRow.setVisibility(View.GONE);
            }
        }

        // Shop types 1 to 4 each set an icon glyph and color, with types 1 and 3 sharing a glyph.
        // Any other value matches no branch and leaves the icon as it was.
        if (binder.getProductOrder().getShopType() == 1) {
            shopIconView.setText(R.string.icon_font_62f);
            shopIconView.setTextColor(Color.parseColor(""));
        } else if (binder.getProductOrder().getShopType() == 2) {
            shopIconView.setText(R.string.icon_font_627);
            shopIconView.setTextColor(Color.parseColor(""));
        } else if (binder.getProductOrder().getShopType() == 3) {
            shopIconView.setText(R.string.icon_font_62f);
            shopIconView.setTextColor(Color.parseColor(""));
        } else if (binder.getProductOrder().getShopType() == 4) {
            shopIconView.setText(R.string.icon_font_603);
            shopIconView.setTextColor(Color.parseColor(""));
        }

        shopNameView.setText(binder.getProductOrder().getShopName());

        // With package info, the row shows the placeholder content, bold or normal according to
        // isBold, in the placeholder color, and becomes tappable. The color string must parse,
        // because Color.parseColor throws IllegalArgumentException otherwise. Without package info
        // the row is hidden and its listener cleared.
        if( binder.getProductOrder().getPackageInfo() != null ) {
            packageInfoRow.setTitle("");
            packageInfoRow.setValue(binder.getProductOrder().getPackageInfo().getPackageInfoPlaceholder().getContent());
            if( binder.getProductOrder().getPackageInfo().getPackageInfoPlaceholder().isBold() ) {
                ( (NormalItemHolder) packageInfoRow ).explainText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                ( (NormalItemHolder) packageInfoRow ).explainText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if( packageInfoRow instanceof NormalItemHolder ) {
                ( (NormalItemHolder) packageInfoRow ).explainText.setTextColor(Color.parseColor(binder.getProductOrder().getPackageInfo().getPackageInfoPlaceholder().getColor()));
            }
            presenter.trackItem("");
            packageInfoRow.setVisibility(View.VISIBLE);
            packageInfoRow.setOnClickListener(new ProductPackageClickListener(this, binder, presenter, position));

        } else {
            packageInfoRow.setVisibility(View.GONE);
            packageInfoRow.setOnClickListener(null);
        }

        // countRow is null when the subclass has not created one.
        if (countRow != null)
        countRow.setTitle("");

        summaryRow.setTitle("");
        // The note input's focus listener is replaced on every bind, so it carries this bind's
        // presenter and position rather than those of the holder's previous item.
        noteRow.setTitle("");
        ((MessageItemHolder) noteRow).messageInput.setOnFocusChangeListener(new EditTextFocusListener(this, presenter, position  ));

        // The gift row shows only when the package exists and its show flag is set. Gift type "1"
        // (null treated as empty) shows the green flag and the tips. Any other type hides the flag
        // and blanks the hint.
        if (binder.getProductOrder().getGiftPackage() != null && binder.getProductOrder().getGiftPackage().isShowGiftPackage()) {
            giftRow.setTitle("");
            giftRow.setVisibility(View.VISIBLE);
            presenter.trackItem("");
            if (StringUtils.nullToEmpty(binder.getProductOrder().getGiftPackage().getGiftType()).equals("1")){
                ((NormalItemHolder) giftRow).greenFlag.setVisibility(View.VISIBLE);
                ((NormalItemHolder) giftRow).hintText.setText(StringUtils.nullToEmpty(binder.getProductOrder().getGiftPackage().getGiftTips()));
            }else{
                ((NormalItemHolder) giftRow).greenFlag.setVisibility(View.GONE);
                ((NormalItemHolder) giftRow).hintText.setText("");
            }
            giftRow.setValue(StringUtils.nullToEmpty( binder.getProductOrder().getGiftPackage().getPackageCardMessage()));
            giftRow.setOnClickListener(new GiftPackageClickListener(this, binder, presenter, position));
        } else {
            giftRow.setVisibility(View.GONE);
        }

        // The rows' own bindData calls run last, after the titles, visibility and listeners above
        // are set.
        if (countRow != null)
        countRow.bindData(binder, presenter, position);
        actionRow.bindData(binder, presenter, position);
        summaryRow.bindData(binder, presenter, position);
        noteRow.bindData(binder, presenter, position  );
    }
}
