/*
 * Binds a general-merchandise product floor: a title with an optional channel badge, a plain
 * description, a deposit pre-sale block and two optional sections held in ViewStubs. bind runs the
 * base padding step and then each binder in turn. The extra-info and lesson sections are inflated
 * only the first time a floor needs them, and their holders are kept for later binds. The click
 * listener must be set before bind, because it is attached to views at bind time and handed to the
 * lesson holder only when that holder is created.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPreSaleInfoFloor;
import com.dangdang.buy2.magicproduct.widget.CenteredImageSpan;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 百货 VH
 */
public class MagicDepartmentProductVH extends MagicBaseProductVH implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context hostContext;
    /**
     * 产品名
     */
    private TextView productNameTv;
    /**
     * 产品描述
     */
    private TextView productDescTv;

    /**
     * The stub, inflated layout and holder are filled together on first use; until then
     * extraInfoLayout and extraInfoHolder are null.
     */
    private ViewStub extraInfoStub;
    private View extraInfoLayout;
    private ExtraInfoBinder extraInfoHolder;

    /**
     * Same lazy pattern for the lesson block, whose holder receives clickListener once, when it is
     * created.
     */
    private ViewStub youkeInfoStub;
    private View youkeInfoLayout;
    private LessonInfoHolder youkeInfoHolder;

    /**
     * Set through setClickListener and read each time views are bound.
     */
    private View.OnClickListener clickListener;

    /*预售容器根view*/
    private View rootPreSaleInfo;
    /*尾款名称*/
    private TextView duePriceNameTv;
    /*尾款价格*/
    private TextView duePriceTv;
    /*尾款开始时间*/
    private TextView timeDescTv;
    /*预定及支付方式描述*/
    private TextView stepTv;
    /*需知*/
    private EasyTextView preSaleInfoView;

    /**
     * Only finds views; the stubs stay uninflated until bindExtraInfo or bindYoukeInfo needs them.
     */
    public MagicDepartmentProductVH(Context context, View itemView) {
        super(context, itemView);
        hostContext = context;
        productNameTv = itemView.findViewById(R.id.product_name_tv);
        productDescTv = itemView.findViewById(R.id.product_desc_tv);
        extraInfoStub = itemView.findViewById(R.id.vb_extra_info);
        youkeInfoStub = itemView.findViewById(R.id.vb_youke_info);
        //预售相关
        rootPreSaleInfo = itemView.findViewById(R.id.root_pre_sale_info);
        duePriceNameTv = itemView.findViewById(R.id.tv_due_price_name);
        duePriceTv = itemView.findViewById(R.id.tv_due_price);
        timeDescTv = itemView.findViewById(R.id.tv_time_desc);
        stepTv = itemView.findViewById(R.id.tv_step);
        preSaleInfoView = itemView.findViewById(R.id.etv_pre_sale_info);
    }


    @Override
    public final void bind(int position, MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{position, temp}, this, changeQuickRedirect, false, 19390, new Class[]{int.class, MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.bind reads temp.magicProduct, so temp must be non-null from here on.
        super.bind(position, temp);

        // Unlike the book holder, there is no visible-content flag or divider; each binder only
        // shows or hides its own view.
        bindProductName(temp);

        bindDes(temp);

        //预售
        bindPreSaleInfoFloor(temp);

        //额外信息
        bindExtraInfo(position, temp);
        //幼科的信息
        bindYoukeInfo(position, temp);

    }


    /**
     * 绑定产品名
     */
    private void bindProductName(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19392, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same badge logic as the book holder: logType 1, 2 and 3 insert a "1 " placeholder whose
        // first character is covered by a centered image span, and other values show the plain
        // name.
        switch (temp.logType) {
            case 1:/***自营***/
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_dd_self_magic);
                drawable.setBounds(0, 0, DensityUtils.dpToPx(context, 52.0F), DensityUtils.dpToPx(context, 16.0F));
                SpannableStringBuilder spannableSB1 = new SpannableStringBuilder(temp.productName);
                spannableSB1.insert(0, "1 ");
                spannableSB1.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTv.setText(spannableSB1);
                break;
            case 2:/***海淘***/
                Drawable oversea = context.getResources().getDrawable(R.drawable.icon_oversea_magic);
                // The badge is 52 by 16 dp for cases 1 and 3 and 40 by 16 dp for this case.
                oversea.setBounds(0, 0, DensityUtils.dpToPx(context, 40.0F), DensityUtils.dpToPx(context, 16.0F));
                SpannableStringBuilder spannableSB2 = new SpannableStringBuilder(temp.productName);
                spannableSB2.insert(0, "1 ");
                spannableSB2.setSpan(new CenteredImageSpan(oversea), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTv.setText(spannableSB2);
                break;
            case 3:/***幼科***/
                Drawable youke = context.getResources().getDrawable(R.drawable.icon_product_youke);
                youke.setBounds(0, 0, DensityUtils.dpToPx(context, 52.0F), DensityUtils.dpToPx(context, 16.0F));
                SpannableStringBuilder spannableSB3 = new SpannableStringBuilder(temp.productName);
                spannableSB3.insert(0, "1 ");
                spannableSB3.setSpan(new CenteredImageSpan(youke), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                productNameTv.setText(spannableSB3);
                break;
            default:
                productNameTv.setText(temp.productName);
                break;
        }
    }


    /**
     * 绑定描述
     */
    private void bindDes(MixProductInfoFloor temp) {
        if (PatchProxy.proxy(new Object[]{temp}, this, changeQuickRedirect, false, 19394, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // The description is shown as plain text with no expand handling.
        if (!TextUtils.isEmpty(temp.productDesc)) {
            productDescTv.setText(temp.productDesc);
            ViewUtils.visible(productDescTv);
        } else {
            ViewUtils.gone(productDescTv);
        }
    }

    /**
     * 绑定预售信息
     */
    private void bindPreSaleInfoFloor(MixProductInfoFloor bindBean) {
        if (PatchProxy.proxy(new Object[]{bindBean}, this, changeQuickRedirect, false, 19395, new Class[]{MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }

        if (bindBean != null) {
            ProductPreSaleInfoFloor preSaleInfoFloor = bindBean.preSaleInfoFloor;
            String type = bindBean.type;
            // Shown only for type "7" with a pre-sale floor, logging an event each time; otherwise
            // the whole block is gone.
            if (preSaleInfoFloor != null && !StringUtils.isEmpty(type) && type.equals("7")) {
                AppLogger.logEvent(context, 1010, 6403, " floor=定金预售尾款");
                ViewUtils.visible(rootPreSaleInfo);
                ViewUtils.setTextOrVisibility(duePriceNameTv, preSaleInfoFloor.duePriceName, android.view.View.GONE);
                ViewUtils.setTextOrVisibility(duePriceTv, hostContext.getString(R.string.limit_market_price, preSaleInfoFloor.duePrice), View.GONE);
                ViewUtils.setTextOrVisibility(timeDescTv, preSaleInfoFloor.duePayTimeDesc, View.GONE);
                ViewUtils.setTextOrVisibility(stepTv, preSaleInfoFloor.stepDesc, View.GONE);
                List<String> rules = preSaleInfoFloor.rules;
                if (!ListUtils.isEmpty(rules)) {
                    ViewUtils.visible(preSaleInfoView);
                    preSaleInfoView.setTag(Integer.valueOf(105));
                    // The rules travel as a tag under the Integer.MIN_VALUE key, next to the plain
                    // Integer tag.
                    preSaleInfoView.setTag(Integer.MIN_VALUE, rules);
                    preSaleInfoView.setOnClickListener(clickListener);
                } else {
                    ViewUtils.gone(preSaleInfoView);
                }
            } else {
                ViewUtils.gone(rootPreSaleInfo);
            }
        } else {
            ViewUtils.gone(rootPreSaleInfo);
        }

    }

    /**
     * 绑定额外信息
     *
     * @param position 位置
     * @param temp     bean
     */
    private void bindExtraInfo(int position, MixProductInfoFloor temp) {
        // When extraInfoFloor is null, the block is hidden.
        if (temp.extraInfoFloor != null) {
            // A ViewStub can be inflated only once, so a null holder is the sign that inflation
            // has not happened yet. Later binds reuse the same layout and holder.
            if (extraInfoHolder == null && extraInfoStub != null) {
                extraInfoLayout = extraInfoStub.inflate();
                extraInfoHolder = new ExtraInfoBinder(extraInfoLayout);
            }
            if (extraInfoHolder != null) {
                ViewUtils.visible(extraInfoLayout);
                extraInfoHolder.bind(position, temp.extraInfoFloor);
            } else {
                // Reached only when the stub was not found in the layout, which leaves no holder
                // to bind.
                ViewUtils.gone(extraInfoLayout);
            }
        } else {
            ViewUtils.gone(extraInfoLayout);
        }
    }

    /**
     * 幼科
     */
    private void bindYoukeInfo(int position, MixProductInfoFloor temp) {
        // The block needs both publisher and bookAuthor to be non-empty; otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(temp.publisher) && !TextUtils.isEmpty(temp.bookAuthor)) {
            // Inflated on first need. clickListener is handed over only here, so a listener set
            // after this point does not reach the lesson holder.
            if (youkeInfoHolder == null && youkeInfoStub != null) {
                youkeInfoLayout = youkeInfoStub.inflate();
                youkeInfoHolder = new LessonInfoHolder(youkeInfoLayout);
                youkeInfoHolder.setClickListener(clickListener);
            }
            if (youkeInfoHolder != null) {
                ViewUtils.visible(youkeInfoLayout);
                // The holder receives the whole floor, not just the publisher and author it was
                // checked for.
                youkeInfoHolder.bind(position, temp);
            } else {
                ViewUtils.gone(youkeInfoLayout);
            }
        } else {
            ViewUtils.gone(youkeInfoLayout);
        }

    }


    /**
     * Stores the listener for later binds; views and the lesson holder that were already set up
     * keep the previous one.
     */
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
