package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.dangdang.adapter.GiftCouponAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.Product;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class GiftListFragment extends BaseFragment implements View.OnClickListener {

	private View rootView;
	private ListView giftListView;
	private List<MyCoupon> couponList;
	private GiftCouponAdapter couponAdapter;
	private ActivityProduct productActivity;
	private ImageView crossImg;
	private View blankArea;
	/**
	 * The coupon whose claim or rule button was tapped last; onActivityResult updates this object,
	 * so a claim tap must set it before a result with request code 10 arrives.
	 */
	private MyCoupon mMyCoupon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public final void onLoadData() {

	}

	@Override
	protected final void initViews(View view) {

	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		/** 加载布局文件 */
		rootView = inflater.inflate(R.layout.fragment_gift_list, null);
		rootView.setOnTouchListener(new GiftListTouchListener(this));

		/** 初始化布局文件中相关控件 */
		crossImg = (ImageView) rootView.findViewById(R.id.tv_close);
		giftListView = (ListView) rootView.findViewById(R.id.lv_gift);
		blankArea = rootView.findViewById(R.id.view_blank);

		Bundle bundle = getArguments();
		// The arguments must hold a Product under "product"; a missing bundle or product fails
		// here with a NullPointerException.
		Product mProduct = (Product) bundle.get("product");
		couponList = mProduct.mCoupons;

		/** 给giftListView设置适配器 */
		if (couponList != null && couponList.size() != 0) {

			// The adapter is built only for a non-empty list, so with no coupons couponAdapter
			// stays null and the list stays empty, which is why the listener call below is
			// guarded.
			couponAdapter = new GiftCouponAdapter(getContext(), couponList);
			giftListView.setAdapter(couponAdapter);
		}

		if (couponAdapter != null) {
			// The adapter passes its row button clicks here, and onClick tells them apart from the
			// close icon and blank area by view id.
			couponAdapter.setOnClickListener(this);
		}

		/** 关闭按钮点击之后，回退到之前page */
		crossImg.setOnClickListener(this);
		blankArea.setOnClickListener(this);

		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be an ActivityProduct or this cast throws ClassCastException; the activity
		// is the context UrlDispatcher builds from.
		productActivity = (ActivityProduct) activity;
	}

	/**
	 * 控件点击事件处理
	 */
	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);

		/** "点击领取" 点击事件 */
		if (view.getId() == R.id.tv_submit) {

			AppLogger.trackEvent(mContext, 1010, 6830, "", "", 0, "");
			// The tag must be an Integer row index into couponList; a tag of 2 selects the third
			// coupon.
			int position = (int) view.getTag();
			mMyCoupon = couponList.get(position);
			// 去领取
			Bundle bundle = new Bundle();
			bundle.putString("coupon_serial_num", mMyCoupon.activitySerialNum);
			UrlDispatcher.getInstance().build(productActivity, "selfcouponget://").startForResult(10, bundle);
		}
		/** "使用规则"点击事件 */
		else if (view.getId() == R.id.tv_gift_limit) {

			AppLogger.trackEvent(mContext, 1010, 6831, "", "", 0, "");

			int position = (int) view.getTag();

			mMyCoupon = couponList.get(position);
			if (!TextUtils.isEmpty(mMyCoupon.remark_href)) {
				// Only a non-empty remark_href pops this fragment and opens the link; otherwise
				// the tap is only tracked.
				getActivity().getSupportFragmentManager().popBackStackImmediate();
				UrlDispatcher.getInstance().build(productActivity, mMyCoupon.remark_href).start();
			}
		}
		/** 关闭按钮点击之后，回退到之前page */
		else if (view == crossImg) {
			getActivity().getSupportFragmentManager().popBackStackImmediate();

		} else if (view == blankArea) {
			getActivity().getSupportFragmentManager().popBackStackImmediate();

		}

		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 领取完成刷新数据
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 成功
		if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// A missing extra reads as -1 and matches neither branch; only 0 sets haveGet to
				// false and only 500 sets it to true, and any other code leaves the row unchanged.
				int errorcode = data.getIntExtra("coupon_error_code", -1);
				if (errorcode == 0) {
					mMyCoupon.haveGet = false;
					couponAdapter.notifyDataSetChanged();
				} else if (errorcode == 500) {
					mMyCoupon.haveGet = true;
					couponAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}
