/*
 * Holds one coupon cell in a horizontal list and sizes it from the coupon's viewHeight at a fixed
 * 103:111 width-to-height ratio. The first and last cells get a 5dp outer margin, and the price
 * text is formatted through PriceTextFormatter.
 */
package com.dangdang.buy2.redorder.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.util.PriceTextFormatter;
import com.dangdang.business.model.CommonCouponBean;
import com.dangdang.buy2.R;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Because the item view is recycled, bind must set every margin and size on each call.
 */
public class RedOrderCouponVH extends RecyclerView.ViewHolder {
  public static ChangeQuickRedirect patchRedirect;
  private ConstraintLayout rootLayout;
  private TextView valueView;
  private TextView discountView;
  private TextView scopeView;
  TextView useView;
  /**
   * Stored by setClickListener for use outside this holder; bind does not read it.
   */
  View.OnClickListener clickListener;

  public RedOrderCouponVH(@NonNull View itemView) {
    super(itemView);
    valueView = itemView.findViewById(R.id.tv_value_coupon);
    discountView = itemView.findViewById(R.id.tv_discount_coupon);
    scopeView = itemView.findViewById(R.id.tv_scope_coupon);
    useView = itemView.findViewById(R.id.tv_use_coupon);
    rootLayout = itemView.findViewById(R.id.cl_root_red);
  }

  public final void bind(CommonCouponBean bean, boolean isFirst, boolean isEnd) {
    if (PatchProxy.proxy(new Object[] { bean, isFirst ? (byte) 1 : (byte) 0, isEnd ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 22294, new Class[] { CommonCouponBean.class, Boolean.TYPE, Boolean.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootLayout.getLayoutParams();
    layoutParams.height = bean.viewHeight;
    // Integer division truncates the width, so a viewHeight of 222 gives 222 * 103 / 111 = 206.
    layoutParams.width = bean.viewHeight * 103 / 111;
    // Margins are reset to zero on inner cells because a recycled cell may still carry the edge
    // margin from an earlier position.
    if (isFirst) {
      layoutParams.leftMargin = DensityUtils.dip2px(5.0f);
    } else {
      layoutParams.leftMargin = 0;
    }
    if (isEnd){
      layoutParams.rightMargin = DensityUtils.dip2px(5.0f);
    } else {
      layoutParams.rightMargin =0;
    }
    rootLayout.setLayoutParams(layoutParams);
    // A separate patch hook guards the static formatter call; when a patch handles it, the value
    // text is not set here.
    if (!PatchProxy.proxy(new Object[] { valueView, bean }, null, PriceTextFormatter.patchRedirect, true, 2487, new Class[] { TextView.class, CommonCouponBean.class }, Void.TYPE).isSupported) {
      PriceTextFormatter.setPriceWithDiscount(valueView, bean.couponApplyMoneyType, bean.faceValue, 13, 24, 5);
    }
    discountView.setText(bean.valueText);
    scopeView.setText(bean.memo);
    // Each bind installs a new listener that holds this holder and the current bean.
    rootLayout.setOnClickListener(new CouponClickListener(this, bean));

  }

  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

}
