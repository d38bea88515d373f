package com.dangdang.buy2.shareassist.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shareassist.model.ShareAssistCouponItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 优惠券礼物对话框
 */
@NBSInstrumented
public class ShareAssistCouponFragment extends ShareAssistBaseFragment implements View.OnClickListener {
    /**
     * Robust patch hook; a patch loaded for one of these methods replaces its body.
     */
    public static ChangeQuickRedirect patchRedirect82;
    private EasyTextView closeView;
    private TextView titleView;
    private EasyTextView contentView;
    private TextView couponButton;
    private RecyclerView recyclerView;

    /**
     * True selects the winning title; false selects the consolation title together with a coupon
     * count.
     */
    private boolean winFlag;
    private List<ShareAssistCouponItem> dataList;

    public static ShareAssistCouponFragment newInstance(boolean winFlag, List<ShareAssistCouponItem> dataList) {
        // The boolean goes into the patch argument array boxed as a byte, 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{winFlag ? (byte) 1 : (byte) 0, dataList}, null, patchRedirect82, true, 22802, new Class[]{boolean.class, List.class}, ShareAssistCouponFragment.class);
        if (proxyResult.isSupported) {
            return (ShareAssistCouponFragment) proxyResult.result;
        }
        ShareAssistCouponFragment fragment = new ShareAssistCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("WIN_FLAG", winFlag);
        // The list is cast to Serializable, so a List implementation that does not implement it
        // throws ClassCastException here.
        bundle.putSerializable("DATA_LIST", (Serializable) dataList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect82, false, 22803, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            winFlag = bundle.getBoolean("WIN_FLAG");
            // Unchecked cast back to the list stored by newInstance; with no arguments both fields
            // keep their defaults, false and null.
            dataList = (List<ShareAssistCouponItem>) bundle.getSerializable("DATA_LIST");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect82, false, 22804, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        closeView = (EasyTextView) view.findViewById(R.id.etv_close);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (EasyTextView) view.findViewById(R.id.etv_content);
        couponButton = (TextView) view.findViewById(R.id.tv_go_coupon);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_coupon);
        dataEmpty();

    }

    private void dataEmpty() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect82, false, 22805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When ListUtils reports the list empty, the dialog is dismissed before any listener is
        // attached or any text is set.
        if (ListUtils.isEmpty(dataList)) {
            dismiss();
            return;
        }
        // isLast is set to true on the last item object itself, which is the same object the
        // adapter later receives through addAll.
        ShareAssistCouponItem model = dataList.get(dataList.size() - 1);
        if (model != null) {
            model.isLast = true;
        }

        closeView.setOnClickListener(this);
        couponButton.setOnClickListener(this);

        if (winFlag) {
            titleView.setText("幸运砸中您啦，恭喜");
        } else {
            titleView.setText("很遗憾，本次未中奖");
            contentView.setPrefixText("奖励您");
            contentView.setContentText(String.valueOf(dataList.size()));
            contentView.setSuffixText("张礼券");
        }

        // context comes from ShareAssistBaseFragment.onAttach and is already set at this point in
        // the lifecycle.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DDCommonAdapter adapter = new DDCommonAdapter(context);
        adapter.injectCallback(this);
        adapter.setModelBinder(new CouponItemBinder(this));
        recyclerView.setAdapter(adapter);
        adapter.addAll(dataList);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect82, false, 22806, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v != closeView && v == couponButton) {//使用券
            UrlDispatcher.getInstance().resolveAction(context, "coupon://").execute();
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.share_assist_coupon_fragment_layout;
    }
}
