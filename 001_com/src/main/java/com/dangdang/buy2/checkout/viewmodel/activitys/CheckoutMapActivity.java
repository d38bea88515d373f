/*
 * Shows a list of pickup cabinets together with a map that marks the chosen one. Its data does not
 * travel in the Intent: launch puts an order into a shared WeakValueCache under "key_data_map",
 * and onCreate reads it back, removes it and takes the first checked cabinet as the selection.
 * onCreate then builds the scaled marker icon, the list and info window, and the map, in that
 * order, because showSelectedCabinet needs all three. Tapping a row moves the check mark and
 * redraws the marker. The confirm and back listeners read the package-private selection fields,
 * and the map's lifecycle is forwarded from the activity's own.
 */
package com.dangdang.buy2.checkout.viewmodel.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.OrdersEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StatusBarUtil;
import com.dangdang.utils.WeakValueCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class CheckoutMapActivity extends NormalActivity implements View.OnClickListener, AMap.InfoWindowAdapter {
    /**
     * Robust redirect shared by every method here; whenever PatchProxy.proxy reports isSupported,
     * the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Does nothing if context or order is null. If the cache entry is gone by the time onCreate
     * runs, the new screen closes itself at once.
     */
    public static void launch(Context context, OrdersEntity order, boolean openedFromOrder) {
        // The boolean is boxed as Byte 1 or 0 to fit the proxy's argument array.
        if (!PatchProxy.proxy(new Object[]{context, order, new Byte(openedFromOrder ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8932, new Class[]{Context.class, OrdersEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (context != null && order != null) {
                WeakValueCache.getInstance().put("key_data_map", order);
                Intent intent = new Intent(context, CheckoutMapActivity.class);
                intent.putExtra("TAG", openedFromOrder);
                context.startActivity(intent);
            }
        }
    }

    private MapView mapView;
    private AMap aMap;
    private Bitmap markerIcon;
    private View infoWindowView;
    private TextView nameView;
    private TextView addressView;
    private TextView distanceView;
    private PickUpCabinet pickUpCabinet;
    private DDCommonAdapter<PickUpCabinet.CabinetsEntity> cabinetAdapter;

    /**
     * Set in onCreate from the first entry whose isChecked is 1 and replaced by row taps; it stays
     * null if no entry is checked, and then showSelectedCabinet draws nothing.
     */
    PickUpCabinet.CabinetsEntity selectedCabinet;

    /**
     * Read from the "TAG" extra, false if there is no intent; it decides which object the confirm
     * button posts.
     */
    boolean openedFromOrder;
    /**
     * Set only when the cache held an OrdersEntity; it stays null when the cache held a
     * PickUpCabinet directly.
     */
    OrdersEntity order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8933, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);

            setPageId(2226);

            // Early exits must also end the create trace, because the activityCreateEndIns call at
            // the bottom is skipped by the return.
            if (WeakValueCache.getInstance().get("key_data_map") == null) {
                finish();
                NBSAppInstrumentation.activityCreateEndIns();
                return;
            }

            Object obj = WeakValueCache.getInstance().get("key_data_map");

            // A PickUpCabinet is used as is; an order supplies its own cabinet data and is kept
            // for the confirm event.
            if (obj instanceof PickUpCabinet) {
                pickUpCabinet = (PickUpCabinet) obj;
            } else if (obj instanceof OrdersEntity) {
                order = (OrdersEntity) obj;
                pickUpCabinet = order.getPickUpCabinet();
            }

            Intent intent = getIntent();
            if (intent != null) {
                openedFromOrder = intent.getBooleanExtra("TAG", false);
            }

            // With no cabinets there is nothing to list or mark, so the screen closes before any
            // layout is set.
            if (ListUtils.isEmpty(pickUpCabinet.getCabinetsEntityList())) {
                finish();
                NBSAppInstrumentation.activityCreateEndIns();
                return;
            }

            // The first checked entry wins: flags [0, 1, 1] select index 1.
            List<PickUpCabinet.CabinetsEntity> cabinetsEntityList = pickUpCabinet.getCabinetsEntityList();
            if (!ListUtils.isEmpty(cabinetsEntityList)) {
                for (int i = 0; i < cabinetsEntityList.size(); i++) {
                    PickUpCabinet.CabinetsEntity cabinetsEntity = cabinetsEntityList.get(i);
                    if (cabinetsEntity.getIsChecked() == 1) {
                        selectedCabinet = cabinetsEntity;
                        break;
                    }
                }
            }

            // Once removed, the entry is gone, so a later onCreate without a fresh launch call
            // finds nothing and finishes.
            WeakValueCache.getInstance().remove("key_data_map");

            StatusBarUtil.setStatusBarLightMode(this, true);

            setContentView(R.layout.checkout_map_layout);

            // initData and initView must run before initMap, because initMap ends in
            // showSelectedCabinet, which uses markerIcon and the info window text views.
            initData();

            initView();

            initMap(savedInstanceState);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8934, new Class[0], Void.TYPE).isSupported) {
            Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.self_pick_up_market_pic);

            // Despite its name this holds the height, so the icon is scaled to be 24 dp tall, and
            // its width shrinks by the same factor.
            int bitmapWidth = bitmap.getHeight();
            // 缩放比例
            Matrix matrix = new Matrix();

            float sc = CommonUtils.dpToPx(mContext, 24);
            // For example, a 96 px tall image on a 3x screen gives 72 / 96, a scale of 0.75.
            float scale = sc / bitmapWidth;
            matrix.setScale(scale, scale);
            try {
                markerIcon = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                // If scaling throws, the unscaled resource is used as the marker instead.
                markerIcon = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.drawable.self_pick_up_market_pic);
            }
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8936, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.etv_back).setOnClickListener(new MapBackClickListener(this));

            findViewById(R.id.tv_confirm).setOnClickListener(new MapConfirmClickListener(this));

            View bottomLayout = findViewById(R.id.ll_bottom_layout);
            ViewGroup.LayoutParams lp = bottomLayout.getLayoutParams();
            // The result is multiplied before it is divided so integer math keeps precision: with
            // a 2000 px screen, an 80 px status bar and 144 px for 48 dp, the panel gets 1776 *
            // 380 / 600 = 1124 px.
            lp.height = ((CommonUtils.getScreenHeight(mContext) - StatusBarUtil.getStatusBarHeight(mContext) - CommonUtils.dpToPx(mContext, 48)) * 380) / 600;
            bottomLayout.setLayoutParams(lp);

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            cabinetAdapter = new DDCommonAdapter<PickUpCabinet.CabinetsEntity>(mContext);
            // The binder fixes the row type and holder; the activity passed as callback receives
            // the row clicks in onClick.
            cabinetAdapter.setModelBinder(new CabinetViewBinder(this));
            cabinetAdapter.injectCallback(this);
            cabinetAdapter.setData(pickUpCabinet.getCabinetsEntityList());
            recyclerView.setAdapter(cabinetAdapter);

            // Inflated once with no parent; the same view, refilled by showSelectedCabinet, is
            // returned for every marker.
            infoWindowView = LayoutInflater.from(mContext).inflate(R.layout.pick_up_market_window_layout, null);
            nameView = (TextView) infoWindowView.findViewById(R.id.tv_name);
            addressView = (TextView) infoWindowView.findViewById(R.id.tv_address);
            distanceView = (TextView) infoWindowView.findViewById(R.id.tv_distance);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8935, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            mapView = (MapView) findViewById(R.id.map);
            ViewGroup.LayoutParams lp = mapView.getLayoutParams();
            // The map takes a 300/600 share of the same base, 888 px in the example above.
            lp.height = ((CommonUtils.getScreenHeight(mContext) - StatusBarUtil.getStatusBarHeight(mContext) - CommonUtils.dpToPx(mContext, 48)) * 300) / 600;
            mapView.setLayoutParams(lp);

            // MapView needs the activity's lifecycle forwarded, starting with this call; onResume,
            // onPause, onSaveInstanceState and onDestroy below forward the rest.
            mapView.onCreate(savedInstanceState);
            if (aMap == null) {
                aMap = mapView.getMap();
            }

            if (aMap != null) {
                aMap.showMapText(true);
                aMap.showBuildings(true);
                aMap.getUiSettings().setZoomControlsEnabled(false);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                // The zoom is set here once; the later camera animation only changes the centre,
                // so zoom 15 is kept.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                aMap.setInfoWindowAdapter(this);
                showSelectedCabinet();
            }
        }
    }

    private void showSelectedCabinet() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8937, new Class[0], Void.TYPE).isSupported) {
            // The method returns quietly when the map could not be obtained or no cabinet is
            // selected.
            if (aMap == null || selectedCabinet == null) {
                return;
            }

            // Clearing removes the previous marker, so at most one cabinet is ever marked.
            aMap.clear();

            LatLng latLng = new LatLng(NumberParser.toDouble(selectedCabinet.getLatitude()), NumberParser.toDouble(selectedCabinet.getLongitude()));

            Marker marker = aMap.addMarker(
                    new MarkerOptions().
                            icon(BitmapDescriptorFactory.fromBitmap(markerIcon)).position(latLng));
            marker.setDraggable(false);
            marker.setSnippet(selectedCabinet.getCabinetName());
            // An anchor of 0.5, 0.5 puts the icon's centre on the point rather than its bottom
            // edge.
            marker.setAnchor(0.5f, 0.5f);
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 300, null);

            // The text is filled before showInfoWindow, because getInfoWindow hands back this same
            // view.
            nameView.setText(selectedCabinet.getCabinetName());
            addressView.setText("地址：" + selectedCabinet.getCabinetAddress());
            // The distance text is set only when a distance is given; otherwise it is cleared.
            if (!CommonUtils.isEmptyString(selectedCabinet.getDistanceDisplay())) {
                distanceView.setText("距离收货地址：" + selectedCabinet.getDistanceDisplay());
            } else {
                distanceView.setText("");
            }

            marker.showInfoWindow();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8938, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The clicked view carries the cabinet under the Integer.MAX_VALUE tag and its row
            // position under the Integer.MIN_VALUE tag; a missing tag leaves that part out.
            Object obj = v.getTag(Integer.MAX_VALUE);
            if (obj instanceof PickUpCabinet.CabinetsEntity) {
                selectedCabinet = (PickUpCabinet.CabinetsEntity) obj;
            }

            Object o = v.getTag(Integer.MIN_VALUE);
            if (o instanceof Integer) {
                int position = (Integer) o;
                // A second Robust check guards the check mark update as its own unit.
                if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8939, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {

                    List<PickUpCabinet.CabinetsEntity> cabinetsEntityList = pickUpCabinet.getCabinetsEntityList();
                    if (!ListUtils.isEmpty(cabinetsEntityList)) {
                        // Only the row at position gets the flag 1, and null entries are skipped:
                        // position 2 in a list of four gives [0, 0, 1, 0].
                        for (int i = 0; i < cabinetsEntityList.size(); i++) {
                            PickUpCabinet.CabinetsEntity cabinetsEntity = cabinetsEntityList.get(i);
                            if (cabinetsEntity != null) {
                                if (i == position) {
                                    cabinetsEntity.setIsChecked(1);
                                } else {
                                    cabinetsEntity.setIsChecked(0);
                                }
                            }
                        }
                        if (cabinetAdapter != null) {
                            cabinetAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // This runs on every click, so the map redraws the current selection even when neither
            // tag was found.
            showSelectedCabinet();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning a whole custom view leaves the default window frame unused.
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // When the proxy handles the call, super.onResume is skipped along with the map, and the
        // trace is still closed before returning.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8940, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // mapView is null when onCreate finished early, so every forwarded lifecycle call is
        // guarded.
        if (mapView != null) {
            mapView.onResume();
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8941, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            if (mapView != null) {
                mapView.onPause();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 8942, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onSaveInstanceState(outState);
            if (mapView != null) {
                mapView.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8943, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            if (mapView != null) {
                mapView.onDestroy();
            }
        }
    }

    /**
     * The remaining overrides only wrap the superclass calls in network-monitoring hooks and have
     * no Robust check.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
