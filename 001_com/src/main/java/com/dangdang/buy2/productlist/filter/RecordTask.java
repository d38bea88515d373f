/*
 * Background task that decides whether the coupon passed in may be claimed, and records the claim
 * in a local coupon database. doInBackground first deletes expired stored coupons. It then rejects
 * the coupon if it is guest-only and the user is logged in, if it has expired, or if it has
 * already been received three times; otherwise it increments or inserts the receive count.
 * onPostExecute then posts ProductListEvent 6 for true or 7 for false on the default EventBus.
 */
package com.dangdang.buy2.productlist.filter;

import android.app.Activity;
import android.os.AsyncTask;

import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.database.ProductCouponDbHelper;
import com.dangdang.database.ProductDao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public final class RecordTask extends AsyncTask {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Weak, so the task does not keep the activity alive. The activity supplies the context for
	 * the database helper and the login check.
	 */
	private final WeakReference<Activity> activityRef;
	/**
	 * Created on first use and reused for the rest of the task.
	 */
	private ProductDao dao;
	private boolean recordEnabled = true;

	public RecordTask(WeakReference<Activity> activityRef) {
		this.activityRef = activityRef;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		CouponModel[] coupons = (CouponModel[]) params;
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{coupons}, this, changeQuickRedirect, false, 18013, new Class[]{
				CouponModel[].class
		}, Boolean.class);
		if (proxyResult.isSupported) {
			return (Boolean) proxyResult.result;
		}

		// Only the first element of params is checked and recorded.
		if(coupons == null || coupons.length == 0) {
			return false;
		}else {
			CouponModel couponModel = coupons[0];
			if(couponModel == null) {
				return false;
			}
			// 删除过期的优惠券
			if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18015, new Class[0], Void.TYPE).isSupported) {
				if(dao == null){
					activityRef.get();
					Activity activity = activityRef.get();
					dao = new ProductDao(new ProductCouponDbHelper(activity));
				}
				List<CouponModel> couponModels = dao.queryAll();
				for(CouponModel couponModelA : couponModels) {
					boolean isnoOverdue = FilterUtils.isNotExpired(couponModelA.expireTime);
					// 删除已过期的优惠券
					if(!isnoOverdue)
						dao.deleteById(couponModelA.id);
				}
			}
			// 判断优惠卷是否有效
			// 登录情况下
			if(AppPreferences.isUserLoggedIn(activityRef.get())) {
				// 登录时，不领取仅限未登录用户的优惠券
				if(couponModel.guestOnly.equals("1"))
					return false;
			}
			// 判断优惠卷是否过期
			boolean isnoOverdue = FilterUtils.isNotExpired(couponModel.expireTime);
			if(!isnoOverdue)
				return false;
			if(dao == null){
				activityRef.get();
				Activity activity = activityRef.get();
				dao = new ProductDao(new ProductCouponDbHelper(activity));
			}
			CouponModel couponModelA;
			// 1、获取数据库中的优惠券
			couponModelA = dao.query(couponModel);
			// Receive count is capped at three: a stored count of 2 becomes 3 and the claim
			// succeeds, while a count of 3 is refused. A coupon not yet stored is inserted with
			// count 1.
			if(couponModelA != null) {
				// 领取数目为三张，不领取
				if(couponModelA.receiveCount >= 3) {
					return false;
				}else {
				// 领取不满三张，可领取
					if(recordEnabled) {
						// 次数增加，并更新
						couponModelA.receiveCount ++;
						dao.update(couponModelA);
					}
				}
			}else {
				// 未领取优惠券
				if(recordEnabled) {
					couponModel.receiveCount = 1;
					dao.insert(couponModel);
				}
			}
		}
		// 领取优惠卷
		return true;
	}

	@Override
	public final void onPostExecute(Object result) {
		Boolean event = (Boolean)result;
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 18014, new Class[]{
				Boolean.class
		}, Void.TYPE).isSupported) {
			return;
		}
		if (event) {
			// 领取成功
			EventBus.getDefault().post(new ProductListEvent(6));
		} else {
			// 领取失败
			EventBus.getDefault().post(new ProductListEvent(7));
		}
		super.onPostExecute(event);
	}
}
