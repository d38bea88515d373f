/*
 * Binds the coupon card of the pay result from a PayCenterData2 whose payload is a
 * CouponBindResult. It hides the card and its spacer when the payload is null or has no bound
 * coupons; otherwise it shows the total amount in gradient text and rebuilds one row per coupon.
 * Each row shows a price or discount flag by apply-money type, a distinct background on the first
 * row, face value, minimum-price tip, memo and date range, and gets a listener holding its coupon.
 * A bottom listener on the my-coupon view is set after the rows are built.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.CouponBindResult;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @功能: 优惠券 ViewHolder
 */

public class ResultCouponLayoutViewHolder extends RecyclerView.ViewHolder implements ItemBinder<PayCenterData2, PayDataContract.Presenter> {
    private View hideView;
    private View constraintView;
    Context context;
    private LinearLayout couponRootView;
    private TextView titleView;
    private TextView priceView;
    private View couponView;


    public ResultCouponLayoutViewHolder(@NonNull View itemView) {
        super(itemView);
        this.hideView = itemView.findViewById(R.id.rootHide);
        this.constraintView = itemView.findViewById(R.id.rootConstraint);
        this.context = itemView.getContext();
        this.couponRootView = (LinearLayout) itemView.findViewById(R.id.couponRootView);
        this.titleView = (TextView) itemView.findViewById(R.id.giftTitle);
        this.priceView = (TextView) itemView.findViewById(R.id.giftPrice);
        this.couponView = itemView.findViewById(R.id.myCoupon);
    }

    /**
     * Robust patch slot; when a patch registered here handles bindItem or applyGradient, the
     * original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void bindItem(PayCenterData2 payCenterData2, PayDataContract.Presenter presenter, int index) {
        if (!PatchProxy.proxy(new Object[]{payCenterData2, presenter, index}, this, patchRedirect, false, 17443,
                new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, int.class}, void.class).isSupported) {
            //如果数据为空的话 直接隐藏起来
            if (payCenterData2.getData() == null) {
                // The spacer and the card are hidden together so a recycled holder does not keep a
                // card from its previous item.
                this.hideView.setVisibility(View.GONE);
                this.constraintView.setVisibility(View.GONE);
            } else {

                //显示根View
                this.hideView.setVisibility(View.VISIBLE);
                // Showing is provisional: the payload is then cast without a type check, so a
                // non-null payload that is not a CouponBindResult throws ClassCastException, and
                // an empty coupon list hides the card again.
                this.constraintView.setVisibility(View.VISIBLE);
                //获取到传递过来的数据
                CouponBindResult result = (CouponBindResult) payCenterData2.getData();
                //如果coupon item列表数据是空的话 直接隐藏就是了
                if (ListUtils.isEmpty(result.getBindCouponsResponseList())) {
                    this.hideView.setVisibility(View.GONE);
                    this.constraintView.setVisibility(View.GONE);
                } else {
                    this.hideView.setVisibility(View.VISIBLE);
                    this.constraintView.setVisibility(View.VISIBLE);
                    //设置优惠券总额
                    this.priceView.setText(StringUtils.nullToEmpty(result.getTotalAmount()));
                    //给标题添加渐变色
                    this.applyGradient(this.titleView);
                    //修改一下金钱数字的样式
                    this.applyGradient(this.priceView);
                    //先移除旧的条目
                    this.couponRootView.removeAllViews();
                    //如果couponItem列表不是空 开始遍历插入label item
                    if (!ListUtils.isEmpty(result.getBindCouponsResponseList())) {
                        // size is read once; e.g. two coupons give rows 0 and 1, with row 0
                        // getting the first-row background below.
                        int size = result.getBindCouponsResponseList().size();
                        for (int index1 = 0; index1 < size; ++index1) {
                            //遍历查找对应的coupon item item view, 加载到对应的位置上面依次插入布局
                            CouponBindResult.CouponItem couponItem = result.getBindCouponsResponseList().get(index1);
                            // Inflated without attaching so the row takes couponRootView's layout
                            // params, then added explicitly; clearing the container first keeps a
                            // rebind from stacking a second set of rows.
                            View itemView = LayoutInflater.from(this.context)
                                    .inflate(R.layout.activity_new_pay_result_list_coupon_item,this.couponRootView, false);
                            this.couponRootView.addView(itemView);

                            // Each row's listener holds its own coupon item, so a tap carries that
                            // coupon rather than the row position.
                            itemView.setOnClickListener(new CouponLayoutClickListener(this,couponItem));

                            //找出相关view内容
                            //价格标识
                            View buttonLeft1 = itemView.findViewById(R.id.price_flag);
                            //折扣标识
                            View left2layout = itemView.findViewById(R.id.discount_flag);
                            View price = itemView.findViewById(R.id.price);
                            View explain = itemView.findViewById(R.id.explain);
                            View title = itemView.findViewById(R.id.title);
                            View time = itemView.findViewById(R.id.time);
                            View imgBgIndex1 = itemView.findViewById(R.id.price_bg);

                            // Type 0 shows the price flag and hides the discount flag; any other
                            // value, e.g. 1, does the reverse, so exactly one flag is visible per
                            // row.
                            if (couponItem.getCouponApplyMoneyType() == 0) {
                                buttonLeft1.setVisibility(View.VISIBLE);
                                left2layout.setVisibility(View.GONE);
                            } else {
                                buttonLeft1.setVisibility(View.GONE);
                                left2layout.setVisibility(View.VISIBLE);

                            }

                            // Only the first row gets the one-index background; rows 1 onward
                            // share the plain left background.
                            if (index1 == 0) {
                                imgBgIndex1.setBackgroundResource(R.drawable.pay_result_coupon_left_one_index);
                            } else {
                                imgBgIndex1.setBackgroundResource(R.drawable.pay_result_coupon_left);
                            }

                            ((TextView) price).setText(couponItem.getFaceValue() + "");
                            ((TextView) explain).setText(couponItem.getMinPriceTip());
                            ((TextView) title).setText(couponItem.getMemo());
                            ((TextView) time).setText(couponItem.getStartDate() + "至" + couponItem.getEndDate());
                        }
                    }
                    //列表适配完毕 处理底端按钮点击事件
                    this.couponView.setOnClickListener(new CouponBottomClickListener(this));
                }

            }

        }
    }

    //给文字添加渐变色
    private void applyGradient(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17444, new Class[]{TextView.class}, void.class).isSupported) {
            return;
        }
        // Same vertical gradient as in the cash coupon card: it spans from y 0 to the text size in
        // pixels, CLAMP holds the end color beyond, and the shader stays on the view's paint until
        // replaced.
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, view.getPaint().getTextSize(), -42993, -778479, Shader.TileMode.CLAMP);
        view.getPaint().setShader(gradient);
    }
}
