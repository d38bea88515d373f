package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.dangdang.adapter.ECardFloorAdapter;
import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.util.CouponItemList;
import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.Marker2;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PhotoShopSearchActivity extends BaseActivity implements Marker2 {

    public static ChangeQuickRedirect quickRedirect;

    private ListView listView;
    private  List<BaseProductInfo> productList = new ArrayList<>();
    private ECardFloorAdapter productAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5942, new Class[]{Bundle.class}, Void.TYPE).isSupported) { NBSAppInstrumentation.activityCreateEndIns(); return; }
        super.onCreate(savedInstanceState);

        setPageId(1851);
        setContentView(R.layout.activity_photo_shop_search);
        setTitleInfo("搜索结果");

        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            CouponItemList couponItemList = (CouponItemList) intent.getExtras().getSerializable("data");
            if (couponItemList != null) {

                for (int i = 0; i < couponItemList.getItems().size(); i++) {

                    BaseProductInfo baseProductInfo = new BaseProductInfo();

                    baseProductInfo.setPrice(couponItemList.getItems().get(i).getSubtitle());
                    baseProductInfo.image_url = couponItemList.getItems().get(i).getTitle();
                    baseProductInfo.id = couponItemList.getItems().get(i).getImageUrl();
                    baseProductInfo.name = couponItemList.getItems().get(i).getLinkUrl();
                    productList.add(baseProductInfo);
                }
            }
        }

        listView = (ListView) findViewById(R.id.list);
        productAdapter = new ECardFloorAdapter(PhotoShopSearchActivity.this);
        productAdapter.setData(productList);
        productAdapter.setListener(PhotoShopSearchActivity.this);
        productAdapter.setSearchMode(true);
        listView.setAdapter(productAdapter);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5943, new Class[0], Void.TYPE).isSupported) { NBSAppInstrumentation.activityResumeEndIns(); return; }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
