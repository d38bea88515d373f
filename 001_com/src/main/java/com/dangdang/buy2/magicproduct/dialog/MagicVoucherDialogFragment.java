/*
 * Shows a bottom-sheet list of coupons for one product and reacts to coupon claim results
 * delivered over EventBus. newInstance stores the Product under "product", and initBundle reads it
 * back. initView builds the list with MagicVoucherDialogAdapter and VoucherItemTypeResolver, and
 * initData sends a CouponRequest built from the product's coupon serial numbers, with the reply
 * going to VoucherCouponCallback. Between onStart and onStop the fragment is subscribed: a
 * successful ResultInfo triggers a new status request, while status 406 slides in a phone-binding
 * banner. Closing the sheet marks each model's coupon as entered, and onDestroyView announces the
 * close if any claim succeeded.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.ResultInfo;
import com.dangdang.business.product.R;
import com.dangdang.business.product.request.CouponRequest;
import com.dangdang.buy2.magicproduct.adapter.MagicVoucherDialogAdapter;
import com.dangdang.buy2.magicproduct.event.MagicDialogClosedEvent;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MagicVoucherDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {
	/**
	 * isFromAlert and couponMessage hold the valid flag and the message of the last successful
	 * ResultInfo seen by onEventMainThread.
	 */
	boolean isFromAlert = false;
	MagicVoucherDialogAdapter adapter;
	List<MagicDialogModel> models = new ArrayList<>();
	FrameLayout titleContainer;
	String couponMessage;
	private RelativeLayout phoneCouponView;
	Product product;
	public static ChangeQuickRedirect patchRedirect67;
	SparseIntArray layoutIds;
	/**
	 * Set when a claim succeeds and never cleared here; onDestroyView reads it to decide whether
	 * to post MagicDialogClosedEvent.
	 */
	private boolean hasCouponUpdate=false;

	RelativeLayout.LayoutParams phoneCouponParams;
	/**
	 * When true, the next onResume hides the phone-binding banner and clears the flag; this class
	 * only reads and clears it.
	 */
	private boolean pendingRefresh;

	@Override
	public final void initTypeMap() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18321, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		layoutIds = new SparseIntArray();
		// Keys 9, 11, 10 and 2 select the four item layouts available to the voucher list.
		layoutIds.put(9, R.layout.item_dialog_voucher_no_draw);
		layoutIds.put(11,R.layout.magic_voucher_to_be_get);
		layoutIds.put(10,R.layout.magic_voucher_already_get);
		layoutIds.put(2, R.layout.item_dialog_size_color_title);
	}

	public static MagicVoucherDialogFragment newInstance(Product product) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, patchRedirect67, true, 18320, new Class[]{Product.class}, MagicVoucherDialogFragment.class);
		if (result.isSupported) {
			return (MagicVoucherDialogFragment) result.result;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("product",product);
		MagicVoucherDialogFragment magicVoucherDialogFragmentDialog = new MagicVoucherDialogFragment();
		magicVoucherDialogFragmentDialog.setArguments(bundle);
		return magicVoucherDialogFragmentDialog;
	}


	@Override
	public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect67, false, 18333, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null){
			this.product = (Product) bundle.getSerializable("product");
		}
	}

	@Override
	public int getLayoutID() {
		return R.layout.magic_voucher_dialogfragment;
	}

	@Override
	public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setHeightModeState(1);
        RecyclerView couponRV = (RecyclerView) rootView.findViewById(R.id.rv_dialog_common);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // rl_context gets this listener, but onClick has no branch for it, so a tap there only
        // runs the tracking calls.
        rootView.findViewById(R.id.rl_context).setOnClickListener(this);
        couponRV.setLayoutManager(linearLayoutManager);
        adapter = new MagicVoucherDialogAdapter(activity,new VoucherItemTypeResolver(this));
        couponRV.setAdapter(adapter);
        Button btnCompete = (Button) rootView.findViewById(R.id.btn_complete);
        // The shared layout's complete button is hidden, and etv_close takes its place as the
        // close control.
        ViewUtils.hide(btnCompete);
        EasyTextView etvClose = (EasyTextView) rootView.findViewById(R.id.etv_close);
        ViewUtils.show(etvClose);
        etvClose.setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.tv_dialog_title)).setText("优惠券");
        rootView.findViewById(R.id.v_top).setOnClickListener(this);
        // Must run inside initView, because showPhoneBindCoupon and onClick both rely on
        // titleContainer having been found and made clickable.
        initTopWarn();
	}

	private void initTopWarn() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18323, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		titleContainer = (FrameLayout) rootView.findViewById(R.id.title_top);
		titleContainer.setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect67, false, 18324, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK and a non-null Intent reloads the coupons; a cancel
        // or missing data leaves the list as it was.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
			// 返回成功时重新加载数据
			initData();
		}
	}

	@Override
	public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (pendingRefresh) {
			showPhoneBindCoupon(false);
			pendingRefresh = false;
		}
	}

	@Override
	public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestCouponStatus();
	}

	private void requestCouponStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isDataUnavailable() || product == null) {
			return;
		}
        // Joins each coupon's activitySerialNum with a trailing comma; for example, serials A1 and
        // B2 give "A1,B2,". Null or empty mCoupons sends an empty string.
        StringBuilder activitySerialNumList = new StringBuilder();
        if (product.mCoupons != null&&product.mCoupons.size()>0){
			for (MyCoupon myCoupon :product.mCoupons){
				activitySerialNumList.append(myCoupon.activitySerialNum);
				activitySerialNumList.append(",");
			}
		}
		CouponRequest couponRequest = new CouponRequest(activity,activitySerialNumList.toString());
		couponRequest.setShowToast(false);
		// A loading indicator is shown, but the request's own toast is suppressed.
		couponRequest.setShowLoading(true);
		couponRequest.asyncRequest(new 	VoucherCouponCallback(this,couponRequest));
	}

	public void onEventMainThread(ResultInfo resultInfo) {
        if (PatchProxy.proxy(new Object[]{resultInfo}, this, patchRedirect67, false, 18328, new Class[]{ResultInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // On success the coupon status is requested again so the list redraws with the new claim
        // state, which means each success sends one more CouponRequest.
        if (resultInfo.isSuccess()) {
			hasCouponUpdate=true;
			String message = resultInfo.message;
			couponMessage = message;
			isFromAlert = resultInfo.valid;
			requestCouponStatus();
		} else if (resultInfo.status == 406) {
			showPhoneBindCoupon(true);
		}

	}

	/**
	 * 显示手机号绑定领取优惠券布局
	 * @param show true 显示, false 隐藏
	 */
	private void showPhoneBindCoupon(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, patchRedirect67, false, 18329, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) {
			ViewUtils.show(titleContainer);
			// The banner is inflated only the first time or after the container has been emptied,
			// so repeated 406 results reuse one child view instead of stacking copies.
			if (phoneCouponView == null || titleContainer.getChildCount() == 0) {
				phoneCouponView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.magic_bind_phone_coupon, titleContainer, false);
				titleContainer.addView(phoneCouponView);
			}
			// Animates from minus 44 dp, converted to pixels by DensityUtils.dip2px, up to 0 over
			// 250 ms, passing each step to VoucherAnimationListener; every call starts a new
			// animator.
			ValueAnimator valueAnimator = ValueAnimator.ofInt(-DensityUtils.dip2px(activity,44), 0);
			valueAnimator.setDuration(250);
			valueAnimator.addUpdateListener(new VoucherAnimationListener(this));
			valueAnimator.start();
		} else {
			ViewUtils.hide(titleContainer);
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect67, false, 18330, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isDataUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.etv_close) {
			markCouponsEntered();
			hideSheet();
		} else if (id == R.id.v_top) {
			markCouponsEntered();
			hideSheet();
		} else if (id == R.id.title_top) {
			// 手机号绑定
			AppLogger.logEvent(getContext(), 1010, 7030, "", "", 0, "");
			UrlDispatcher.getInstance().resolveAction(activity, "securitycenter://").start();
			markCouponsEntered();
			hideSheet();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	private void markCouponsEntered() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets isOnEnter on the coupon of every model in models; all three close paths in onClick
        // call this before hideSheet.
        for (MagicDialogModel model: models){
			model.getMyCoupon().isOnEnter = true;
		}
	}

	@Override
	public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
		// Prevents registering the same subscriber twice when onStart runs again, since onStop
		// unregisters on every stop.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
		// Once unregistered, claim results posted while the fragment is stopped no longer reach
		// onEventMainThread.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect67, false, 18335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The close event is posted before super.onDestroyView, and only when at least one claim
        // succeeded while the dialog was open.
        if (hasCouponUpdate){
			EventBus.getDefault().post(new MagicDialogClosedEvent());
		}
		super.onDestroyView();
	}
}
