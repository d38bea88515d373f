/*
 * Shows a full-screen dialog that lists either coupons or products from a serialized dialog-data
 * object, chosen by a type string in the arguments. newInstance packs the data and type into
 * arguments; init reads them back, wires the close button and backdrop clicks, slides the view up,
 * and initView picks the list binder by type. It dismisses at once when the type or the chosen
 * list is empty. While started, the fragment listens on the default EventBus so a claim result can
 * mark the matching coupon as taken. Most methods first call PatchProxy.proxy and, when its result
 * reports isSupported, use that result and skip their own body.
 */
package com.dangdang.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.ResultInfo;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.R;
import com.dangdang.live.url.LiveViewUtils;
import com.dangdang.live.model.DDLiveCouponEntity;
import com.dangdang.live.model.DDLiveDialogData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class DDLiveCAndPDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built by initCouponView or initProductView and later read by onEventMainThread to find the
     * claimed coupon; it stays null when the dialog dismisses for missing data.
     */
    public DDCommonAdapter adapter;
    private TextView titleView;
    private EasyTextView closeView;
    private RecyclerView recyclerView;
    /**
     * Both fields are filled only in init from the arguments, so they stay null when no arguments
     * were set.
     */
    private DDLiveDialogData dialogData;
    private String dialogType;

    /**
     * The keys "ddLiveDialogData" and "type" must match the ones init reads back; the type is
     * expected to be "DIALOG_COUPON" or "DIALOG_PRODUCT".
     */
    public static DDLiveCAndPDialogFragment newInstance(DDLiveDialogData dialogData, String dialogType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dialogData, dialogType}, null, patchRedirect, true, 35180, new Class[]{DDLiveDialogData.class, String.class}, DDLiveCAndPDialogFragment.class);
        if (result.isSupported) {
            return (DDLiveCAndPDialogFragment) result.result;
        } else {
            DDLiveCAndPDialogFragment fragment = new DDLiveCAndPDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("ddLiveDialogData", dialogData);
            args.putString("type", dialogType);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_coupon_view;
    }

    @Override
    public void init() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35181, new Class[0], Void.TYPE).isSupported) {
            titleView = (TextView) mView.findViewById(R.id.tv_dialog_title);
            closeView = (EasyTextView) mView.findViewById(R.id.etv_close);
            recyclerView = (RecyclerView) mView.findViewById(R.id.rv_context);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            closeView.setOnClickListener(this);
            // The root view shares this click listener, so a click that reaches the root itself
            // closes the dialog the same way the close button does.
            mView.setOnClickListener(this);
            if (getArguments() != null) {
                dialogType = getArguments().getString("type");
                dialogData = (DDLiveDialogData) getArguments().getSerializable("ddLiveDialogData");
            }
            // The view must be laid out and arguments read before initView, which may dismiss
            // right away after the slide-up starts.
            LiveViewUtils.slideUp(mView);
            initView();
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35182, new Class[0], Void.TYPE).isSupported) {
            // A null or empty type dismisses at once, while an unknown type falls to the default
            // branch and leaves the dialog open with no title or list.
            if (StringUtils.isEmpty(dialogType)) {
                dismiss();
                return;
            }

            switch (dialogType) {
                case "DIALOG_COUPON": {
                    titleView.setText("优惠券");
                    initCouponView();
                    break;
                }
                case "DIALOG_PRODUCT": {
                    titleView.setText("相关商品");
                    initProductView();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }


    private void initCouponView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35183, new Class[0], Void.TYPE).isSupported) {
            if (!isCouponDataExisted()) {
                dismiss();
            } else {
                // Each call creates a new adapter, which replaces any earlier one in the field and
                // on the RecyclerView.
                adapter = new DDCommonAdapter<>(mContext);
                adapter.injectCallback(this);
                adapter.setModelBinder(new CouponBindingAdapter(this));
                adapter.setData(dialogData.getDdLiveCouponEntities());
                recyclerView.setAdapter(adapter);
            }
        }
    }


    private void initProductView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35184, new Class[0], Void.TYPE).isSupported) {
            if (!isDataExisted()) {
                dismiss();
            } else {
                adapter = new DDCommonAdapter<>(mContext);
                adapter.injectCallback(this);
                adapter.setModelBinder(new ProductBindingAdapter(this));
                adapter.setData(dialogData.getDdLiveProductEntities());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    private boolean isCouponDataExisted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35185, new Class[0], Boolean.TYPE);
        if (!result.isSupported) {
            // Yields false for null data, a null list or an empty list; for example an empty
            // coupon list gives false and initCouponView dismisses.
            return !(dialogData == null || dialogData.getDdLiveCouponEntities() == null || dialogData.getDdLiveCouponEntities().size() == 0);
        } else {
            return (Boolean) result.result;
        }
    }

    private boolean isDataExisted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35186, new Class[0], Boolean.TYPE);
        if (!result.isSupported) {
            // Same rule as the coupon check, but applied to the product list used by
            // initProductView.
            return !(dialogData == null || dialogData.getDdLiveProductEntities() == null || dialogData.getDdLiveProductEntities().size() == 0);
        } else {
            return (Boolean) result.result;
        }
    }


    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35187, new Class[0], Integer.TYPE);
        if (!result.isSupported) {
            // Alpha 00 makes the status bar colour fully transparent.
            return Color.parseColor("#00000000");
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35188, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dismissal is not done here: slideDown gets this fragment as its animation listener, and
        // onAnimationEnd dismisses once the slide finishes.
        if (v == closeView || v == mView) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35193, new Class[0], Void.TYPE).isSupported) {
                LiveViewUtils.slideDown(mView, this);
            }
        }
        // The exit and tracking calls run on both the proxied path and the normal path, so each
        // onClickEventEnter is paired with an exit.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35189, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            // The isRegistered guard stops a second register call when onStart runs while the
            // fragment is still registered.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35190, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // Unregistering in onStop pairs with onStart, so results posted while the dialog is
            // stopped do not reach it.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted ResultInfo, so adapter changes here
     * are made on the UI thread.
     */
    public void onEventMainThread(ResultInfo resultInfo) {
        if (!PatchProxy.proxy(new Object[]{resultInfo}, this, patchRedirect, false, 35191, new Class[]{ResultInfo.class}, Void.TYPE).isSupported) {
            if (!resultInfo.valid) {
                if (resultInfo.isSuccess()) {
                    if (!PatchProxy.proxy(new Object[]{resultInfo}, this, patchRedirect, false, 35192, new Class[]{ResultInfo.class}, Void.TYPE).isSupported) {
                        // Only the coupon dialog reacts. The first coupon whose activity serial
                        // number equals resultInfo.message is marked as claimed and no longer
                        // claimable, then only its row is redrawn. For example, if message is "A1"
                        // and the second coupon has serial "A1", row 1 is refreshed and the loop
                        // stops.
                        if (adapter.getData() != null && dialogType.equals("DIALOG_COUPON")) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                Object obj = adapter.getData().get(i);
                                if (obj instanceof DDLiveCouponEntity) {
                                    DDLiveCouponEntity entity = (DDLiveCouponEntity) obj;
                                    if (entity.getActivitySerialNum().equals(resultInfo.message)) {
                                        entity.setCouponUseStatus("已领取");
                                        entity.setCouponUseIsCanGet(false);

                                        adapter.notifyItemChanged(adapter.getData().indexOf(obj));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Only status 406 produces a toast; any other failed result is ignored.
                    if (resultInfo.status == 406) {
                        ToastManager.getInstance(mContext).show("您尚未绑定手机号，绑定后即可领券");
                    }
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 35194, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // Allowing state loss lets the dismiss run even if the animation ends after the
            // fragment state was saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
