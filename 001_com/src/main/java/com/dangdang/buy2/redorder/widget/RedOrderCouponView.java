/*
 * Shows a red-order coupon block made of a tips line, a horizontal coupon list and a clickable
 * price summary. Construction inflates the layout into this view, looks up the children, then
 * attaches three listeners. bindData later fills the children from a CouponsInfo. The
 * package-visible fields are shared with those listeners, which read couponData, priceText,
 * couponAdapter and trackListener directly.
 */
package com.dangdang.buy2.redorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.callback.PayCallback;
import com.dangdang.buy2.redorder.adapter.RedOrderCouponAdapter;
import com.dangdang.buy2.redorder.model.RedOrderData;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 红包单优惠券显示组件
 *
 */
public class RedOrderCouponView extends RelativeLayout {
	private TextView tipsText;//提示信息
	RecyclerView couponList;//优惠券列表
	EasyTextView priceText;//价格摘要
	RedOrderCouponAdapter couponAdapter;//优惠券列表适配器
	/**
	 * Null until bindData runs. CouponDetailClickListener reads its subLinkUrl.
	 */
	RedOrderData.CouponsInfo couponData;//优惠券数据
	/**
	 * Optional. Both click listeners skip event reporting while it is null.
	 */
	PayCallback trackListener;//埋点监听接口
	private View rootView;
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Each shorter constructor delegates to the three-argument one, so inflation and setup happen
	 * exactly once whatever the entry point.
	 */
	public RedOrderCouponView(@NonNull Context context) {
		this(context, null);
	}

	public RedOrderCouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RedOrderCouponView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Passing this as root attaches the inflated children to this view, which lets
		// findViewById in initView find them.
		rootView = LayoutInflater.from(context).inflate(R.layout.v_red_order_coupon, this);
		initView();
		// Must run after initView, because it attaches listeners to priceText, couponAdapter and
		// couponList, which initView assigns.
		addListener();
	}

	//初始化控件
	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22310, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		tipsText = (TextView) findViewById(R.id.tv_tips_red_order);//提示信息
		couponList = (RecyclerView) findViewById(R.id.rv_red_order_coupon);//优惠券list
		priceText = (EasyTextView) findViewById(R.id.tv_item_product_price);//价格摘要
		// Horizontal and not reversed, so coupons scroll sideways in data order.
		couponList.setLayoutManager(new LinearLayoutManager(couponList.getContext(), LinearLayoutManager.HORIZONTAL, false));//设置list布局管理器，设置为横向

		// The adapter starts without data. Coupons arrive only through bindData.
		couponAdapter = new RedOrderCouponAdapter();
		couponList.setAdapter(couponAdapter);
	}

	//添加监听
	private void addListener(){
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22312, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		//价格摘要点击监听
		priceText.setOnClickListener(new CouponDetailClickListener(this));
		//优惠券点击监听
		couponAdapter.setItemClickListener(new ApplyClickListener(this));
		//布局变化时同步优惠券高度
		couponList.addOnLayoutChangeListener(new QuantityWatcher(this));
	}

	//设置数据
	public final void bindData(RedOrderData.CouponsInfo data) {
		if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 22311, new Class[]{RedOrderData.CouponsInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		this.couponData = data;
		// data must be non-null, since its fields are read without a check. It replaces any
		// earlier data in all three children.
		tipsText.setText(data.tips);
		priceText.setContent((CharSequence) data.subTitle);
		couponAdapter.setData(data.coupons);
		// Refreshes the whole list after setData swaps in the new coupons.
		couponAdapter.notifyDataSetChanged();
	}
	
	public final void setTrackListener(PayCallback trackListener) {
		this.trackListener = trackListener;
	}
}
