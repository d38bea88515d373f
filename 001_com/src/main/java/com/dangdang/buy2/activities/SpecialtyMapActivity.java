/*
 * Shows a map of entries fetched for a page id and turns each into a labelled marker that opens a
 * link when tapped. onCreate builds the MapView and the map, initMap wires the listeners and sets
 * the opening camera, and initData reads page_id, hooks up the custom zoom buttons and starts
 * loadMapData, whose callback receives this activity. requestCoordinates joins the entries'
 * coordinates into a second request whose callback also gets the entry list, and addMarker places
 * one marker with its link kept as the snippet. onCameraChangeFinish keeps the zoom between 4 and
 * 15 and toggles the zoom buttons, while the lifecycle overrides forward to the MapView. Most
 * methods first ask PatchProxy and return early, with the patch's result where one is needed, when
 * it reports isSupported.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.SpecialtyMapInfo;
import com.dangdang.request.CityCoordinateRequest;
import com.dangdang.request.SpecialtyMapRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class SpecialtyMapActivity extends NormalActivity implements View.OnClickListener, AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-visible so the static helpers can reach it through their activity argument; onCreate
     * assigns it only while it is still null, and the map calls in this class assume that has
     * happened.
     */
    AMap map;
    private MapView mapView;
    private UiSettings uiSettings;
    View coverView;
    private ImageButton zoomInButton;
    private ImageButton zoomOutButton;

    /**
     * Sent as the page id by loadMapData; getStringExtra returns null when the intent lacks
     * page_id, so after initData this can be null rather than the empty default.
     */
    private String pageId = "";

    /**
     * 在地图上添加带标题文字的标记，snippet 保存点击后跳转的链接
     */
    static void addMarker(SpecialtyMapActivity activity, LatLng latLng, String title, String snippet) {
        if (PatchProxy.proxy(new Object[]{latLng, title, snippet}, activity, patchRedirect, false, 5508,
                new Class[]{LatLng.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.title(title);
        // onMarkerClick reads this back as the URL to route to, and sends the title along as the
        // floor parameter.
        options.snippet(snippet);
        // The label is drawn into the icon itself: a view inflated with no parent gets the title
        // text and is turned into a bitmap descriptor, so the text shows on the map without a tap.
        View markerView = LayoutInflater.from(activity).inflate(R.layout.view_guan_map_marker, null);
        ((TextView) markerView.findViewById(R.id.marker_tv)).setText(title);
        options.icon(BitmapDescriptorFactory.fromView(markerView));
        activity.map.addMarker(options);
    }

    /**
     * 将各项坐标以“|”拼接后请求
     */
    static void requestCoordinates(SpecialtyMapActivity activity, List<SpecialtyMapInfo> infoList) {
        if (PatchProxy.proxy(new Object[]{infoList}, activity, patchRedirect, false, 5507, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every coordinate is followed by "|", leaving a trailing separator: entries "a" and "b"
        // produce "a|b|", and an empty list sends an empty string.
        StringBuilder builder = new StringBuilder();
        for (SpecialtyMapInfo info : infoList) {
            builder.append(info.coordinates);
            builder.append("|");
        }
        CityCoordinateRequest request = new CityCoordinateRequest(activity, builder.toString());
        // The loading indicator shows while the request runs, but failure toasts are suppressed.
        request.setShowLoading(true);
        request.setShowToast(false);
        // The callback gets the request and the original entry list together, so it has the
        // entries as well as the response.
        request.asyncJsonRequest(new SpecialtyMarkerCallback(activity, request, infoList));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5503, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_map);
        setTitleInfo("");
        mapView = (MapView) findViewById(R.id.map);
        // MapView needs its own onCreate with the saved state before getMap is used; the later
        // lifecycle overrides continue this forwarding.
        mapView.onCreate(savedInstanceState);
        if (map == null) {
            map = mapView.getMap();
        }
        // uiSettings comes from the map, so it can only be read once map is set just above.
        uiSettings = map.getUiSettings();
        // initMap runs before initData, so the listeners and the starting camera are in place
        // before loadMapData sends the first request.
        initMap();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        map.setOnMarkerClickListener(this);
        map.setOnCameraChangeListener(this);
        // Zoom 4 is the same lower bound that onCameraChangeFinish enforces, so the first view
        // starts fully zoomed out.
        map.animateCamera(CameraUpdateFactory.zoomTo(4));
        // 西安中心点
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(34.267, 108.900)));
        uiSettings.setLogoPosition(0);
        // The stock zoom controls are turned off; zoom_in_btn and zoom_out_btn do the job through
        // onClick instead.
        uiSettings.setZoomControlsEnabled(false);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5505, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            pageId = intent.getStringExtra("page_id");
        }

        coverView = findViewById(R.id.cover_view);
        zoomInButton = findViewById(R.id.zoom_in_btn);
        zoomOutButton = findViewById(R.id.zoom_out_btn);
        // Both buttons share this activity as listener; onClick tells them apart by view id.
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
        loadMapData();
    }

    private void loadMapData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SpecialtyMapRequest request = new SpecialtyMapRequest(this, pageId);
        request.setShowLoading(true);
        request.setShowToast(false);
        // The callback receives this activity and the request; nothing on the map changes until it
        // runs.
        request.asyncJsonRequest(new SpecialtyMapCallback(this, request));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5509, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Tapping the error layout retries from the first request with the same pageId.
        loadMapData();
    }

    /**
     * Intermediate camera moves are ignored; zoom limits are applied only when a move finishes.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5510, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The null check covers the case where a patch handled onCreate and mapView was never
        // assigned; onPause, onDestroy and onSaveInstanceState guard the same way.
        if (mapView != null) {
            mapView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, patchRedirect, false, 5513, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            // MapView writes its own state into the same bundle that onCreate later passes back to
            // mapView.onCreate.
            mapView.onSaveInstanceState(outState);
        }
    }


    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
        if (PatchProxy.proxy(new Object[]{titleOperateSide}, this, patchRedirect, false, 5514, new Class[]{TitleOperateSide.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.setTitleOperate(titleOperateSide);
        // Only the left title action closes the screen; other sides just get the base behaviour.
        if (titleOperateSide == TitleOperateSide.LEFT) {
            finish();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{marker}, this, patchRedirect, false, 5515, new Class[]
                {Marker.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // A null marker or one with an empty snippet returns false, leaving the click to the map's
        // default handling; returning true marks the click as consumed.
        if (marker != null) {
            String url = marker.getSnippet();
            if (!TextUtils.isEmpty(url)) {
                // Example: a marker titled "B1" whose snippet holds a link routes to that link
                // with params "floor=B1".
                String extraString = "floor=" + marker.getTitle();
                UrlDispatcher.getInstance().route(this, url).setParams(extraString).start();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (PatchProxy.proxy(new Object[]{cameraPosition}, this, patchRedirect, false, 5516, new Class[]
                {CameraPosition.class}, Void.TYPE).isSupported) {
            return;
        }
        if (cameraPosition != null) {
            float zoom = cameraPosition.zoom;
            // Zoom past either bound is pulled back: at 16.3 the zoom-in button is disabled and
            // the camera is moved to 15, and at 3.5 the zoom-out button is disabled and the camera
            // goes to 4.
            if (zoom >= 15) {
                zoomInButton.setEnabled(false);
                map.moveCamera(CameraUpdateFactory.zoomTo(15f));
            } else if (zoom <= 4) {
                zoomOutButton.setEnabled(false);
                map.moveCamera(CameraUpdateFactory.zoomTo(4));
            }
            // Buttons are re-enabled only strictly between the bounds; at exactly 4 or 15 the
            // opposite button keeps whatever state it already had.
            if (zoom > 4 && zoom < 15) {
                zoomInButton.setEnabled(true);
                zoomOutButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5517, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Each tap changes the zoom by one level; a step beyond the limits is corrected when
        // onCameraChangeFinish runs.
        switch (v.getId()) {
            case R.id.zoom_in_btn:
                map.moveCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.zoom_out_btn:
                map.moveCamera(CameraUpdateFactory.zoomOut());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * From here on the overrides only add tracing calls around the superclass behaviour.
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
