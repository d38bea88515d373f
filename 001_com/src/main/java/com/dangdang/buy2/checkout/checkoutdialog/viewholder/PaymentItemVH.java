/*
 * Renders one payment-method row of the checkout dialog and, when it applies, a row of sub-payment
 * tabs. bind stores the CheckoutPaymentModel and sets the check or disabled marker. It then fills
 * the main entry's logo, name, promotion text and tag icons, and builds one tab per sub-payment
 * when the method is enabled, checked and has sub-payments. Click listeners are built with this
 * holder. The package-private paymentModel, selectListener and messageCallback fields let
 * same-package classes reach the bound model and the callbacks registered through
 * setSelectListener and setMessageCallback.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutPaymentModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PaymentEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 支付方式
 */
public class PaymentItemVH extends RecyclerView.ViewHolder {
    /**
     * Robust hot-fix hook shared by all patchable methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View innerDividerView;
    private ImageView logoImage;
    private TextView nameText;
    private TextView descText;
    /**
     * Icon-font marker whose glyph and selected state both follow isChecked.
     */
    private EasyTextView checkText;
    private TextView disableText;
    private LinearLayout tagLayout;
    /**
     * Holds the sub-payment tabs; it is rebuilt only while the method is checked.
     */
    private FlexboxLayout flexBoxLayout;
    //支付方式数据Model
    CheckoutPaymentModel paymentModel;
    //选择回调
    ItemSelectListener selectListener;
    //Toast打印回调
    MessageDisplayer messageCallback;

    /**
     * Callback registered through setSelectListener and kept in selectListener.
     */
    public interface ItemSelectListener {
        //选择回调方法
        void onItemSelected(int position, boolean isSelectedPayment);
    }

    /**
     * Callback registered through setMessageCallback and kept in messageCallback.
     */
    public interface MessageDisplayer {
        //提示信息回调方法
        void showMsg(String message);
    }

    public PaymentItemVH(View view) {
        super(view);
        this.innerDividerView = view.findViewById(R.id.inner_divider_view);
        this.logoImage = view.findViewById(R.id.logo_iv);
        this.nameText = view.findViewById(R.id.name_tv);
        this.descText = view.findViewById(R.id.desc_tv);
        this.checkText = view.findViewById(R.id.check_tv);
        this.disableText = view.findViewById(R.id.disable_tv);
        this.tagLayout = view.findViewById(R.id.tag_layout);
        this.flexBoxLayout = view.findViewById(R.id.flex_box_layout);
    }

    public final void bind(CheckoutPaymentModel paymentModel) {
        if (PatchProxy.proxy(new Object[]{paymentModel}, this, changeQuickRedirect, false, 10011, new Class[]{CheckoutPaymentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is stored before the tabs are built, because createSubPaymentView reads the field
        // to decide which tab is selected.
        this.paymentModel = paymentModel;
        // The divider above the row is dropped only for the first row.
        innerDividerView.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        // The selected state and the glyph are set together, so they never disagree.
        if (paymentModel.isChecked) {
            checkText.setSelected(true);
            checkText.setText(R.string.icon_font_round_checked);
        } else {
            checkText.setSelected(false);
            checkText.setText(R.string.icon_font_6af);
        }
        // A disabled method hides the check marker and shows the disabled label in its place.
        if (paymentModel.isEnable) {
            checkText.setVisibility(View.VISIBLE);
            disableText.setVisibility(View.GONE);
        } else {
            checkText.setVisibility(View.GONE);
            disableText.setVisibility(View.VISIBLE);
        }
        //设置主结算明细
        PaymentEntity.ListEntity.PaymentsEntity paymentEntity = paymentModel.mainPaymentEntity;
        // Logo, name, description and tags are updated only when a main entry exists; the name
        // color follows isEnable.
        if (paymentEntity != null) {
            ImageLoader.getInstance().load(itemView.getContext(), paymentEntity.getIconUrl(), logoImage);
            nameText.setText(paymentEntity.getIdName());
            if (paymentModel.isEnable) {
                nameText.setTextColor(Color.parseColor("#353535"));
            } else {
                nameText.setTextColor(Color.parseColor("#999999"));
            }

            if (!StringUtils.isEmpty(paymentEntity.getPromotionInfo())) {
                descText.setText(paymentEntity.getPromotionInfo());
                descText.setVisibility(View.VISIBLE);
            } else {
                descText.setVisibility(View.GONE);
            }
            //设置标签图标
            if (!ListUtils.isEmpty(paymentEntity.getArrayTagIcon())) {
                // Old icons are removed first, otherwise a recycled holder would pile up icons
                // from earlier binds.
                tagLayout.removeAllViews();
                for (String tagIconUrl : paymentEntity.getArrayTagIcon()) {
                    tagLayout.addView(createTagIcon(itemView.getContext(), tagIconUrl));
                }
                tagLayout.setVisibility(View.VISIBLE);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        }
        //设置子支付选项
        if (paymentModel.isEnable && !ListUtils.isEmpty(paymentModel.itemPaymentList)) {
            if (paymentModel.isChecked) {
                // Cleared for the same reason as the tags. index counts from 0 and is matched
                // against currentItemPosition when each tab is built.
                flexBoxLayout.removeAllViews();
                int index = 0;
                for (PaymentEntity.ListEntity.PaymentsEntity paymentItem : paymentModel.itemPaymentList) {
                    FlexboxLayout flexboxLayout = flexBoxLayout;
                    View view = createSubPaymentView(itemView.getContext(), index, paymentItem);
                    flexboxLayout.addView(view);
                    index++;
                }
                flexBoxLayout.setVisibility(View.VISIBLE);
            } else {
                flexBoxLayout.setVisibility(View.GONE);
            }
        } else {
            flexBoxLayout.setVisibility(View.GONE);
        }

        //设置选中回调
        itemView.setOnClickListener(new PaymentSelectListener(this, paymentModel));
    }

    /**
     * 创建标签图标
     */
    private View createTagIcon(Context context, String accountIcon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, accountIcon}, this, changeQuickRedirect, false, 10012, new Class[]{Context.class, String.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The view is inflated without a parent, so layout_ attributes on the XML root are
        // ignored.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.checkout_payment_tag_view, null);
        ImageLoader.getInstance().load(context, accountIcon, imageView);
        return imageView;
    }

    /**
     * 创建子支付选项
     */
    private View createSubPaymentView(Context context, int subIndex, PaymentEntity.ListEntity.PaymentsEntity subPayment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, new Integer(subIndex), subPayment}, this, changeQuickRedirect, false, 10013, new Class[]{Context.class, Integer.TYPE, PaymentEntity.ListEntity.PaymentsEntity.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View tabView = LayoutInflater.from(context).inflate(R.layout.checkout_payment_tab_view, null);
        TextView textTitle = tabView.findViewById(R.id.name_tv);
        TextView desText = tabView.findViewById(R.id.desc_tv);
        textTitle.setText(subPayment.getIdName());
        //判断选中或可用状态
        textTitle.setSelected(paymentModel != null && paymentModel.isChecked && paymentModel.currentItemPosition == subIndex);
        // Enablement comes from the sub-payment itself, not from the parent's isEnable.
        textTitle.setEnabled(subPayment.isEnable());
        textTitle.setOnClickListener(new PaymentItemClickListener(this, subIndex, context, subPayment));

        //设置禁用提示
        if (subPayment.isEnable() || TextUtils.isEmpty(subPayment.getDisableDescription())) {
            desText.setVisibility(View.GONE);
        } else {
            desText.setVisibility(View.VISIBLE);
            desText.setOnClickListener(new PaymentDisableClickListener(this, context, subPayment));
        }
        return tabView;
    }

    //上报支付方式点击事件
    void trackPaymentTypeClick(Context context, String paymentType) {
        if (PatchProxy.proxy(new Object[]{context, paymentType}, this, changeQuickRedirect, false, 10014, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event data is the fixed floor prefix followed by the type; String.valueOf turns a
        // null type into the text null.
        AppLogger.track(context, 2203, 7511, "", "", 0, "floor=支付方式#type=".concat(String.valueOf(paymentType)));
    }

    //设置禁用提示toast回调
    public final void setMessageCallback(MessageDisplayer displayer) {
        this.messageCallback = displayer;
    }

    //设置选择回调
    public final void setSelectListener(ItemSelectListener itemSelectListener) {
        this.selectListener = itemSelectListener;
    }
}
