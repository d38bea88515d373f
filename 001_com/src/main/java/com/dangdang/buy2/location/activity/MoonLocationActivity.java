/*
 * Lets the user pick an address by moving a map, with a list of nearby addresses below it. The
 * start point arrives as a "longitude,latitude" intent extra. Each finished camera move rewrites
 * the shared location field. The drop animation's end then resets the page to 1 and calls
 * onLoadMore, and the load callback replaces or appends list data and advances the page. Tapping a
 * list row returns its AddressInfo to the caller, and the map view's lifecycle calls are forwarded
 * from the matching activity callbacks.
 */
package com.dangdang.buy2.location.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.location.model.AddressInfo;
import com.dangdang.buy2.location.request.AutoPositionRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class MoonLocationActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Hot-patch hook checked at the start of most methods here; when a patch reports the call as
     * supported, the original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 列表滚动监听的补丁入口
     */
    public static ChangeQuickRedirect scrollPatchRedirect;

    RecyclerView recyclerView;

    /**
     * 经纬度，格式为 经度,纬度
     */
    String location;
    /**
     * 页码
     */
    int pageIndex;
    /**
     * Assigned from the request's error flag after each load; the scroll listener starts the next
     * page only while this is false.
     */
    boolean hasMore;
    /**
     * 是否正在加载
     */
    boolean loadingMore;

    DDCommonAdapter<AddressInfo> adapter;

    private MapView mapView;
    private AMap aMap;
    private TextView cityView;
    private View searchView;

    /**
     * Created in the field initializer, so it already exists when initMap registers it.
     */
    private AMap.OnCameraChangeListener cameraListener = new MoonCameraChangeListener(this);

    /**
     * Built in initAnimator and null before that, if the map is unavailable, and after onDestroy,
     * which is why each caller null-checks them.
     */
    AnimatorSet zoomInSet;
    AnimatorSet zoomOutSet;
    /**
     * True from the first camera change of a move until the drop animation ends.
     */
    boolean cameraMoving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS end call is made on every return path, including the patched exit and the
        // missing-intent exit.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17619, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2000);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        setContentView(R.layout.moon_location_activity_layout);

        // Without an intent the screen finishes before any list or map setup runs.
        Intent intent = getIntent();
        if (intent != null) {
            // May be null if the extra is absent; initMap then skips the initial marker.
            location = intent.getStringExtra("location");
        } else {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        // The list is set up first so the adapter and recycler view exist before camera events can
        // lead to a load that fills them.
        initList();
        initMap(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 列表
     */
    private void initList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17623, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        cityView = findViewById(R.id.etv_location_city);
        searchView = findViewById(R.id.etv_moon_search);
        cityView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        findViewById(R.id.etv_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler_view);

        // The binder maps every row to one view holder, and this activity is handed to the adapter
        // as its click callback.
        adapter = new DDCommonAdapter<>(mContext);
        adapter.setModelBinder(new MoonMapModelBinder(this));
        adapter.injectCallback(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (PatchProxy
                        .proxy(new Object[]{recyclerView, newState}, this, scrollPatchRedirect, false, 17633, new Class[]{RecyclerView.class, int.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);

                // The cast requires the layout to give this recycler view a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null || adapter == null) {
                    return;
                }
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                int lastItemCount = adapter.getItemCount();
                // Loads only when scrolling stops with the last row visible: with 20 rows,
                // position 19 must be the last visible one. loadingMore blocks a second request
                // while one is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!hasMore && !loadingMore && lastItemPosition == lastItemCount - 1) { // 滑到底部了
                        onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * 地图
     */
    private void initMap(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17620, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        mapView = findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // If the map is unavailable, no camera listener or animators are set, so the list is never
        // loaded.
        if (aMap != null) {
            aMap.setOnCameraChangeListener(cameraListener);
            aMap.showMapText(true);
            aMap.showBuildings(false);
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
            settings.setLogoPosition(2);
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));

            // Animators are built before the first marker so they exist when the camera callbacks
            // that start them fire.
            initAnimator();
            // The extra is "longitude,latitude", so index 1 is latitude: "116.4,39.9" gives
            // addCenterMarker(39.9, 116.4). Values that don't split into exactly two parts are
            // ignored.
            if (!StringUtils.isEmpty(location) && location.contains(",")) {
                String[] latlng = location.split(",");
                if (latlng.length == 2) {
                    addCenterMarker(NumberParser.parseDouble(latlng[1]), NumberParser.parseDouble(latlng[0]));
                }
            }
        }
    }

    private void initAnimator() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageView flagView = findViewById(R.id.iv_location_flag);
        ImageView ivShadow = findViewById(R.id.iv_shadow);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        // Both animations last 150 ms with the same accelerating curve.
        long duration = 150L;
        zoomInSet = new AnimatorSet();
        zoomOutSet = new AnimatorSet();
        // Lift: the shadow grows from 60% to full size while the flag rises 10dp; translationY is
        // in pixels, hence dip2px.
        zoomInSet.playTogether(
                ObjectAnimator.ofFloat(ivShadow, "scaleX", 0.6f, 1f),
                ObjectAnimator.ofFloat(ivShadow, "scaleY", 0.6f, 1f),
                ObjectAnimator.ofFloat(flagView, "translationY", 0, -DensityUtils.dip2px(10f))
        );
        zoomInSet.setDuration(duration);
        zoomInSet.setInterpolator(interpolator);

        // Drop: the exact reverse of the lift, bringing the flag back to its rest position.
        zoomOutSet.playTogether(
                ObjectAnimator.ofFloat(ivShadow, "scaleX", 1f, 0.6f),
                ObjectAnimator.ofFloat(ivShadow, "scaleY", 1f, 0.6f),
                ObjectAnimator.ofFloat(flagView, "translationY", -DensityUtils.dip2px(10f), 0)
        );
        zoomOutSet.setDuration(duration);
        zoomOutSet.setInterpolator(interpolator);

        // Only the drop has an end listener, so the list reloads when a move settles, not when it
        // starts.
        zoomOutSet.addListener(new MoonZoomAnimationListener(this));
    }

    final void addCenterMarker(double latitude, double longitude) {
        // Called by initMap for the start point and by the camera listener after each finished
        // move.
        if (PatchProxy.proxy(new Object[]{latitude, longitude}, this, patchRedirect, false, 17622, new Class[]{Double.TYPE, Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (aMap != null) {
            // Clearing first leaves this marker as the only overlay on the map.
            aMap.clear();
            // The icon is a transparent 1dp view, so the marker is invisible and the on-screen pin
            // is the flag image.
            View marker = new View(mContext);
            marker.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dip2px(1f), DensityUtils.dip2px(1f)));
            marker.setBackgroundColor(Color.TRANSPARENT);
            LatLng latLng = new LatLng(latitude, longitude);
            Marker centerMarker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(marker))
                    .position(latLng));
            centerMarker.setDraggable(false);
            centerMarker.setSnippet("location");
            centerMarker.setAnchor(0.5f, 0.5f);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The NBS and Sensors tracking calls bracket the method and run on both exits.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17625, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // Back closes the screen without setting a result.
        if (id == R.id.etv_back) {
            finish();
        } else if (id != R.id.etv_location_city && id != R.id.etv_moon_search) {
            Object tag = v.getTag(Integer.MAX_VALUE);
            if (tag instanceof AddressInfo) {
                AppLogger.logEvent(mContext, getPageID(), 8151);

                Intent intent = new Intent();
                intent.putExtra("map_around_address", (AddressInfo) tag);
                // The chosen address goes back with RESULT_OK under the key "map_around_address".
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17626, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        if (mapView != null) {
            mapView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, patchRedirect, false, 17628, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Nulling the fields after cancelling makes later null checks by the camera listener skip
        // the animators.
        if (zoomInSet != null) {
            zoomInSet.cancel();
            zoomInSet = null;
        }
        if (zoomOutSet != null) {
            zoomOutSet.cancel();
            zoomOutSet = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for NBS tracking, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载更多
     */
    void onLoadMore() {
        // Called by the scroll listener for the next page and by the drop animation's end listener
        // after it resets pageIndex to 1.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before the asynchronous request so idle scroll events during it don't start another;
        // the callback clears it.
        loadingMore = true;
        // Uses the current location string, so a request after a camera move covers the new
        // center.
        AutoPositionRequest request = new AutoPositionRequest(mContext, location);
        // The callback increments pageIndex only after a successful page: page 1 loads, then the
        // next scroll load asks for page 2.
        request.setPageNum(pageIndex);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new MoonLocationLoadCallback(this, request));
    }

    @Override
    protected void onRestart() {
        // These lifecycle overrides only add NBS tracking around the default behavior and have no
        // patch check.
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
