/*
 * Shows a floor of fan coupons as a horizontal list and passes coupon taps to the hosting shop
 * activity. bind stores the floor position and sets the list margins. If the user is logged in and
 * couponRequested is still false, it starts a status request for the comma-joined coupon serial
 * numbers; otherwise it fills the adapter straight from the floor data. The adapter calls back
 * into onCouponToggle and onCouponClick, which forward to the activity with the saved position.
 * updateCouponStatus lets outside code mark a coupon in the adapter's list and redraw its row.
 */
package com.dangdang.buy2.shop.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.adapter.FansCouponAdapter;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.FansCouponData;
import com.dangdang.buy2.shop.request.CouponStatusRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.loginplug.utils.LoginStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 类名: FansCouponVH<br>
 * 包名: com.dangdang.buy2.shop.viewholder<br>
 * 描述: 粉丝优惠券floor<br>
 */
public class FansCouponVH extends BaseShopVH<FansCouponData> implements FansCouponAdapter.CouponListener {
    /**
     * Static redirect hook; when it is set and the proxy reports a call as supported, the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    // 粉丝优惠
    RecyclerView recyclerView;
    FansCouponAdapter adapter;
    /**
     * Floor position from the latest bind, passed to the activity with every coupon action.
     */
    private int position;
    /**
     * Starts false in the constructor; while it is false, a logged-in bind sends the status
     * request instead of filling the adapter directly.
     */
    boolean couponRequested;

    public FansCouponVH(Context context, View view) {
        super(context, view);
        // 获取RecycleView控件
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // 设置线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Casting the context to Activity makes an Activity context a precondition of
        // construction; the display width in pixels is handed to the adapter.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        adapter = new FansCouponAdapter(display.getWidth());
        // Registering this holder as the listener is what routes coupon toggles and clicks to the
        // methods below.
        adapter.setCouponListener(this);
        recyclerView.setAdapter(adapter);
        couponRequested = false;

    }

    @Override
    public final void bind(int position, FloorItem<FansCouponData> fansCouponDataFloorItem) {
        if(patchRedirect != null){
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position,fansCouponDataFloorItem}, this, patchRedirect, false, 23655, new Class[]{int.class,FloorItem.class}, Void.TYPE);
            if(proxyResult.isSupported){
               return;
            }
        }
        super.bind(position, fansCouponDataFloorItem);
        this.position = position; //保存记录当前FloorPosition，后边请求优惠券服务需要用

        // Position 0 gets 7dp above and below the list, while other positions get only 7dp below.
        // Both branches set all four margins, so a recycled holder does not keep the other case's
        // spacing.
        if ( this.position == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.recyclerView.getLayoutParams();
            layoutParams.setMargins(0, StringUtils.dipToPx(context, 7), 0, StringUtils.dipToPx(context, 7));
            this.recyclerView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.recyclerView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, StringUtils.dipToPx(context, 7));
            this.recyclerView.setLayoutParams(layoutParams);
        }

        FansCouponData fansCouponData = fansCouponDataFloorItem.getData();
        if (fansCouponData == null || adapter == null) {
            return;
        }


        // Serial numbers are joined with commas and no trailing comma: coupons A, B and C give
        // "A,B,C", a single coupon gives "A", and none gives an empty string.
        int couponCount = fansCouponData.data == null ? 0 : fansCouponData.data.coupons.size();
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < couponCount; j++) {
            sb.append(fansCouponData.data.coupons.get(j).activitySerialNumber);
            if (j < couponCount - 1) {
                sb.append(",");
            }
        }

        // The request is built with no toast and no loading indicator, but it is only sent in the
        // logged-in branch below.
        CouponStatusRequest couponStatusRequest = new CouponStatusRequest(itemView.getContext(), sb.toString());
        couponStatusRequest.setShowToast(false);
        couponStatusRequest.setShowLoading(false);

        recyclerView.setTag(fansCouponDataFloorItem.name);

        // With no coupons the adapter is left untouched and keeps whatever a previous bind gave
        // it.
        if (fansCouponData.data == null || fansCouponData.data.coupons.isEmpty()) {
            return;
        }


        // The callback gets this holder, the request, the data and the floor item, so the result
        // can be applied when the request completes. This branch does not refresh the adapter
        // itself.
        if (LoginStore.getInstance(DDApplication.getInstance()).isUserLoggedIn() && !couponRequested) {
            couponStatusRequest.asyncJsonRequest(new FansCouponResultCallback(this, couponStatusRequest, fansCouponData, fansCouponDataFloorItem));
        } else {
            // Clearing before addAll replaces the previous floor's coupons rather than appending
            // to them.
            adapter.clear();
            adapter.addAll(fansCouponData.data.coupons);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public final void onCouponToggle(FansCouponData.DataBean.CouponsBean couponsBean, boolean isUse) {
        if(patchRedirect != null){
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{couponsBean, isUse ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 23656, new Class[]{FansCouponData.DataBean.CouponsBean.class,boolean.class}, Void.TYPE);
            if(proxyResult.isSupported){
               return;
            }
        }
        // Actions happen only when the holder's context is the shop activity; in any other context
        // the call is ignored.
        if (context instanceof ShopNewActivity) {
            ShopNewActivity shopNewActivity = (ShopNewActivity) context;
            shopNewActivity.logCouponClaim(couponsBean);
            // After the claim is logged, isUse true calls collectCoupon and false calls useCoupon,
            // both with the serial number and the saved floor position.
            if (isUse) {
                shopNewActivity.collectCoupon(couponsBean.activitySerialNumber, position);
            } else {
                shopNewActivity.useCoupon(couponsBean.activitySerialNumber, position);
            }
        }

    }

    @Override
    public final void onCouponClick(FansCouponData.DataBean.CouponsBean couponsBean) {
        if(patchRedirect != null){
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{couponsBean}, this, patchRedirect, false, 23657, new Class[]{FansCouponData.DataBean.CouponsBean.class}, Void.TYPE);
            if(proxyResult.isSupported){
               return;
            }
        }
        if (context instanceof ShopNewActivity) {
            ShopNewActivity shopNewActivity = (ShopNewActivity) context;
            // Logs the use first, then opens the coupon's product URL with the saved floor
            // position.
            shopNewActivity.logCouponUse(couponsBean);
            shopNewActivity.openUrl(couponsBean.couponProductAppUrl, position);
        }
    }



    public final void updateCouponStatus(String activitySerialNumber, int couponStatus) {
        if(patchRedirect != null){
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activitySerialNumber, 1}, this, patchRedirect, false, 23658, new Class[]{String.class,int.class}, Void.TYPE);
            if(proxyResult.isSupported){
               return;
            }
        }
        // Every coupon whose serial number matches is set to status 1, and only its row is
        // redrawn; if nothing matches, nothing changes.
        List<FansCouponData.DataBean.CouponsBean> coupons = adapter.getCoupons();
        for (int i = 0; i < coupons.size(); i++) {
            if (activitySerialNumber.equals(coupons.get(i).activitySerialNumber)) {
                coupons.get(i).couponStatus = 1;
                adapter.notifyItemChanged(i);
            }
        }
    }

}
