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
import com.dangdang.buy2.checkout.base.CheckoutBinding.CheckoutPresenter;
import com.dangdang.buy2.checkout.base.CheckoutItemRow;
import com.dangdang.buy2.checkout.base.CheckoutRow;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.viewmodel.viewholder.row.ActionRowViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.row.DueTimeRowViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.row.NoteRowViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.row.RowViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.row.StyledTextRowViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.row.SummaryRowViewHolder;
import com.dangdang.buy2.checkout.viewmodel.viewholder.row.TextRowViewHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CheckoutProductRootViewHolder extends CheckoutBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView shopIconView;
    private TextView shopNameView;
    private FrameLayout contentRootView;
    private TextView giveAsPresentTextView;
    private LinearLayout presentRootView;
    private TextView giveAsPresentCountView;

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
        bottomListRootView = (LinearLayout) findViewById(R.id.bottom_list_root_view);
        childTitleView = (TextView) findViewById(R.id.child_title);
        previewProductView = (EasyTextView) findViewById(R.id.preview_product);
        previewChildProductView = (LinearLayout) findViewById(R.id.preview_child_product);

        int layoutId = getLayoutResId();
        if (layoutId != 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
            View contentView = layoutInflater.inflate(getLayoutResId(), contentRootView, false);
            if (contentView != null) {
                contentRootView.addView(contentView);
            }
        }

        depositRow = new TextRowViewHolder();
        View viewDeposit = depositRow.createView(bottomListRootView, false);
        bottomListRootView.addView(viewDeposit);
        depositRow.setTitle("");
        /*设置行高*/
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((RowViewHolder) depositRow).rootView.getLayoutParams();
        params.height = DensityUtils.dpToPx(((RowViewHolder) depositRow).rootView.getContext(), 47.0F);
        ((RowViewHolder) depositRow).rootView.setLayoutParams(params);
        depositRow.init();
        depositRow.setVisibility(View.GONE);

        balanceRow = new TextRowViewHolder();
        View viewBalance = balanceRow.createView(bottomListRootView, false);
        bottomListRootView.addView(viewBalance);
        balanceRow.init();
        balanceRow.setTitle("");
        /*设置行高*/
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ((RowViewHolder) balanceRow).rootView.getLayoutParams();
        params2.height = DensityUtils.dpToPx(((RowViewHolder) balanceRow).rootView.getContext(), 47.0F);
        ((RowViewHolder) balanceRow).rootView.setLayoutParams(params2);
        balanceRow.setVisibility(View.GONE);

        dueTimeRow = new DueTimeRowViewHolder();
        View dueTimeView = dueTimeRow.createView(bottomListRootView, false);
        bottomListRootView.addView(dueTimeView);
        dueTimeRow.init();
        dueTimeRow.setTitle("");
        dueTimeRow.setVisibility(View.GONE);

        packageInfoRow = new StyledTextRowViewHolder();
        packageInfoRow.init();
        this.bottomListRootView.addView(packageInfoRow.createView(this.bottomListRootView, false));

        summaryRow = new SummaryRowViewHolder();
        this.bottomListRootView.addView(summaryRow.createView(this.bottomListRootView, false));

        actionRow = new ActionRowViewHolder();
        this.bottomListRootView.addView(actionRow.createView(this.bottomListRootView, false));

        noteRow = new NoteRowViewHolder();
        noteRow.init();
        this.bottomListRootView.addView(noteRow.createView(this.bottomListRootView, false));

        giftRow = new StyledTextRowViewHolder();
        giftRow.init();
        this.bottomListRootView.addView(giftRow.createView(this.bottomListRootView, false));
    }

    public final void addExtraRow(CheckoutRow row) {
        if (PatchProxy.proxy(new Object[]{row}, this, changeQuickRedirect, false, 10512, new Class[]{CheckoutRow.class}, Void.TYPE).isSupported) {
            return;
        }
        if (presentRootView != null) {
            presentRootView.setVisibility(View.VISIBLE);
            presentRootView.addView(row.createView(presentRootView, false));
        }
    }

    public final void clearExtraRows() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presentRootView != null) {
            presentRootView.removeAllViews();
            presentRootView.setVisibility(View.GONE);
        }
    }

    CheckoutItemRow depositRow;
    CheckoutItemRow balanceRow;
    CheckoutItemRow dueTimeRow;

    public CheckoutItemRow packageInfoRow;

    public CheckoutItemRow countRow;//商品操作栏
    public CheckoutRow summaryRow;
    private ActionRowViewHolder actionRow;
    public CheckoutItemRow noteRow;
    public CheckoutItemRow giftRow;

    @Override
    public void bind(CheckoutListModel binder, CheckoutPresenter<CheckoutListModel> presenter, int position) {
        if (PatchProxy.proxy(new Object[]{binder, presenter, position}, this, changeQuickRedirect, false, 10514, new Class[]{CheckoutListModel.class, CheckoutPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(binder, presenter, position);
        if (null == binder) {
            return;
        }

        if (binder.getProductOrder().getDepositPayment() != null) {
            depositRow.setVisibility(View.VISIBLE);
            depositRow.setTitle(binder.getProductOrder().getDepositPayment().getDesc());
            depositRow.setValue(binder.getProductOrder().getDepositPayment().getPrice());
            RowViewHolder depositRowHolder = (TextRowViewHolder) depositRow;
            Typeface depositTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            if (!PatchProxy.proxy(new Object[]{depositTypeface}, depositRowHolder, RowViewHolder.changeQuickRedirect, false, 10593, new Class[]{Typeface.class}, Void.TYPE).isSupported) {
                depositRowHolder.valueView.setTypeface(depositTypeface);
            }
        } else {
            depositRow.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(binder.getProductOrder().getDueTime())
                && !StringUtils.isEmpty(binder.getProductOrder().getBalancePayment())) {
            dueTimeRow.setVisibility(View.VISIBLE);
            dueTimeRow.setValue(binder.getProductOrder().getBalancePayment());
            DueTimeRowViewHolder dueTimeRowHolder = (DueTimeRowViewHolder) dueTimeRow;
            String dueTime = binder.getProductOrder().getDueTime();
            if (!PatchProxy.proxy(new Object[]{dueTime}, dueTimeRowHolder, DueTimeRowViewHolder.changeQuickRedirect, false, 10558, new Class[]{String.class}, Void.TYPE).isSupported) {
                dueTimeRowHolder.dueTimeView.setText(dueTime);
            }
            Typeface dueTimeTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            if (!PatchProxy.proxy(new Object[]{dueTimeTypeface}, dueTimeRowHolder, DueTimeRowViewHolder.changeQuickRedirect, false, 10559, new Class[]{Typeface.class}, Void.TYPE).isSupported) {
                dueTimeRowHolder.balanceView.setTypeface(dueTimeTypeface);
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

        if( binder.getProductOrder().getPackageInfo() != null ) {
            packageInfoRow.setTitle("");
            packageInfoRow.setValue(binder.getProductOrder().getPackageInfo().getPackageInfoPlaceholder().getContent());
            if( binder.getProductOrder().getPackageInfo().getPackageInfoPlaceholder().isBold() ) {
                ( (StyledTextRowViewHolder) packageInfoRow ).contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                ( (StyledTextRowViewHolder) packageInfoRow ).contentView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if( packageInfoRow instanceof StyledTextRowViewHolder ) {
                ( (StyledTextRowViewHolder) packageInfoRow ).contentView.setTextColor(Color.parseColor(binder.getProductOrder().getPackageInfo().getPackageInfoPlaceholder().getColor()));
            }
            presenter.setTip("");
            packageInfoRow.setVisibility(View.VISIBLE);
            packageInfoRow.setOnClickListener(new PackageInfoClickListener(this, binder, presenter, position));

        } else {
            packageInfoRow.setVisibility(View.GONE);
            packageInfoRow.setOnClickListener(null);
        }

        if (countRow != null)
        countRow.setTitle("");

        summaryRow.setTitle("");
        noteRow.setTitle("");
        ((NoteRowViewHolder) noteRow).noteView.setOnFocusChangeListener(new NoteFocusChangeListener(this, presenter, position  ));

        if (binder.getProductOrder().getGiftPackage() != null && binder.getProductOrder().getGiftPackage().isShowGiftPackage()) {
            giftRow.setTitle("");
            giftRow.setVisibility(View.VISIBLE);
            presenter.setTip("");
            if (StringUtils.nullToEmpty(binder.getProductOrder().getGiftPackage().getGiftType()).equals("1")){
                ((StyledTextRowViewHolder) giftRow).tagView.setVisibility(View.VISIBLE);
                ((StyledTextRowViewHolder) giftRow).tipsView.setText(StringUtils.nullToEmpty(binder.getProductOrder().getGiftPackage().getGiftTips()));
            }else{
                ((StyledTextRowViewHolder) giftRow).tagView.setVisibility(View.GONE);
                ((StyledTextRowViewHolder) giftRow).tipsView.setText("");
            }
            giftRow.setValue(StringUtils.nullToEmpty( binder.getProductOrder().getGiftPackage().getPackageCardMessage()));
            giftRow.setOnClickListener(new GiftClickListener(this, binder, presenter, position));
        } else {
            giftRow.setVisibility(View.GONE);
        }

        if (countRow != null)
        countRow.bind(binder, presenter, position);
        actionRow.bind(binder, presenter, position);
        summaryRow.bind(binder, presenter, position);
        noteRow.bind(binder, presenter, position  );
    }
}
