/*
 * Base fragment for the logistics screens: it reads the order id, order state and an origin flag
 * from its arguments, reads express info from a presenter once its view exists, and then asks that
 * presenter to load either express info or recommendations. It keeps the attached context, the
 * presenter and the latest report info as state shared with subclasses, which supply initView and
 * showRecommendations. Many of its methods first call PatchProxy.proxy with their own number and
 * return at once when the result is supported, while the Sensors Data tracking calls run on both
 * paths. showReport and onActivityResult use the stored state to show the report dialog and to
 * refresh the warn-goods view.
 */
package com.dangdang.buy2.logistics.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.fragment.LogisticsReportFragment;
import com.dangdang.buy2.logistics.LogisticsContract.LogisticsPresenter;
import com.dangdang.buy2.logistics.LogisticsContract.LogisticsView;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.LogisticsReportInfo;
import com.dangdang.model.NewGetOrderExpressInfo;
import com.dangdang.request.LogisticsDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class LogisticsBaseFragment extends Fragment implements LogisticsView {

    /**
     * Static redirect passed to every PatchProxy.proxy call in this class; each method passes its
     * own numeric argument alongside it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setPresenter runs; initExpressInfo returns early while it is null, so
     * setPresenter has to run before onViewCreated for express info to be read.
     */
    public LogisticsPresenter presenter;
    /**
     * Set in onAttach and later used to build the warn-goods view, to log resume events and to
     * create the detail request.
     */
    public Context context;
    protected NewWarnGoodsView warnGoodsView;
    protected LogisticsReportInfo reportInfo;
    public String orderId;
    /**
     * Starts as the O_STATE argument and is replaced by the express status as text once
     * initExpressInfo runs, so a status of 5 becomes "5".
     */
    protected String orderState;
    protected ArrayList<NewGetOrderExpressInfo.OrderPackage> orderPackages;
    public NewGetOrderExpressInfo expressInfo;
    /**
     * Taken from the is_from_orderDetail argument, and false when that entry or the whole
     * arguments bundle is missing.
     */
    public boolean fromOrderDetail;

    public final void setPresenter(LogisticsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Empty default; subclasses that display recommendations override it.
     */
    @Override
    public void showRecommendations(List<RecommendItem> items) {

    }

    @Override
    public void showReportInfo(LogisticsReportInfo info) {
        // Kept for showReport, which hands it to the report fragment and checks it to decide
        // whether a result still has to be fetched.
        this.reportInfo = info;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 17709, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17710, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments the order id and state stay null and fromOrderDetail stays false.
        if (getArguments() != null) {
            orderId = getArguments().getString("OID");
            orderState = getArguments().getString("O_STATE");
            fromOrderDetail = getArguments().getBoolean("is_from_orderDetail", false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 17711,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            // Tracking still runs when the patched path replaces the body.
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so a subclass can set up its views before express info is read and
        // loading starts.
        initView(view);
        initExpressInfo();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Copies the packages and status from the presenter's express info into this fragment, creates
     * the warn-goods view for the order and the receiver's phone, then starts exactly one load:
     * loadExpressInfo when status is 400 and shopId is 0, otherwise loadRecommendations, so status
     * 400 with shopId 7 goes to loadRecommendations.
     */
    private void initExpressInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter == null) {
            return;
        }
        expressInfo = this.presenter.getExpressInfo();
        this.warnGoodsView = new NewWarnGoodsView(context, this.orderId, 1035);
        this.warnGoodsView.setPhone(expressInfo.receiverPhoneNum);
        this.orderPackages = this.expressInfo.orderPackages;
        this.orderState = this.expressInfo.status + "";
        // Both values are compared as strings, so the branch is taken only when each renders
        // exactly as shown.
        if ("400".equals(expressInfo.status + "") && "0".equals(String.valueOf(expressInfo.shopId))) {
            this.presenter.loadExpressInfo();
        } else {
            this.presenter.loadRecommendations();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17713, new Class[0], Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        // Logged on every resume, not only the first one.
        AppLogger.logEvent(context, 1035, 6000);
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * True only when an activity is attached and is not finishing; when patched, the patch's
     * result is returned unchanged.
     */
    public final boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17714, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return true ? (getActivity() == null || getActivity().isFinishing()) ? false : true : false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 17716,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        boolean isWarnSucess;
        // Results other than RESULT_OK are ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only request 105 whose warn_goods_success extra is true reloads the warn-goods info; a
        // missing extra counts as false.
        if (requestCode == 105 && data != null) {
            isWarnSucess = data.getBooleanExtra("warn_goods_success", false);
            if (isWarnSucess) {
                refreshWarnGoodsView();
            }
        }
    }

    /**
     * Builds the report fragment from orderId and the current reportInfo, which is null until
     * showReportInfo runs.
     */
    public final void showReport() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogisticsReportFragment fragment = new LogisticsReportFragment();
        fragment.setReportData(this.orderId, reportInfo);
        fragment.setReportListener(new LogisticsReportListener(LogisticsBaseFragment.this));
        // an earlier report without a loaded result is fetched before the dialog is shown
        if (reportInfo != null && reportInfo.isAlreadyReported && reportInfo.result == null) {
            LogisticsDetailRequest detailRequest = new LogisticsDetailRequest(context, orderId);
            // ReportCallback receives both the request and the fragment, and this method returns
            // here without adding the fragment itself.
            detailRequest.asyncRequest(new ReportCallback(LogisticsBaseFragment.this, detailRequest, fragment));
            return;
        }
        // Nothing is shown when the activity is gone or finishing; commitAllowingStateLoss lets
        // the add go through even after the activity has saved its state.
        if (isActivityAlive()) {
            getActivity().getSupportFragmentManager().beginTransaction().add(fragment, "report").commitAllowingStateLoss();
        }
    }

    /**
     * Hook run on the new view before the express info is taken; the screens here look up their
     * views in showView.
     */
    protected void initView(View view) {
    }

    /**
     * Does nothing when patched, or before initExpressInfo has created warnGoodsView.
     */
    public final void refreshWarnGoodsView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17717, new Class[0], Void.TYPE).isSupported && warnGoodsView != null) {
            warnGoodsView.loadWarnInfo();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Both visibility hooks only forward to the superclass and report the change to Sensors
        // Data.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
