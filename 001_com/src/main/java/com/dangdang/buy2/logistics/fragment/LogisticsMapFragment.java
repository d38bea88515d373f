/*
 * Shows a parcel's route on an AMap map, with a bottom sheet of logistics items (a RecyclerView)
 * above it. onViewCreated binds the map and the views, and initViewState fills the product header
 * from the inherited expressInfo. After that, data arrives through showRecommendations,
 * showReportInfo, showMapMode and onPackageSelected. onPackageSelected clears the map, places
 * markers and starts up to two asynchronous driving-route searches, each answered by its own
 * callback class. The fields sheetMode, the two peek heights and logisticsInfo are
 * package-private, shared state. updateBottomSheetState and moveCameraToBounds read them, and the
 * helper objects built with this fragment (MapSheetCallback, PeekHeightRunnable,
 * ResetHeightRunnable) can reach them too.
 */
package com.dangdang.buy2.logistics.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.route.RouteSearch;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.adapter.LogisticsAdapter;
import com.dangdang.buy2.logistics.adapter.LogisticsItemFactory;
import com.dangdang.buy2.logistics.LogisticsContract.PackageListener;
import com.dangdang.buy2.logistics.model.DeliveryRoute;
import com.dangdang.buy2.logistics.model.ExpressBase;
import com.dangdang.buy2.logistics.model.RoutePoint;
import com.dangdang.buy2.logistics.view.LogisticsSpanSize;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.LogisticsReportInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * One onClick serves both the fragment's own views and the adapter's rows, because showView
 * injects this fragment into the adapter as its callback.
 */
@NBSInstrumented
public class LogisticsMapFragment extends LogisticsBaseFragment implements View.OnClickListener, PackageListener {

    /**
     * Passed to the PatchProxy.proxy check at the top of most methods here. When that check
     * reports isSupported, the method skips its body, returning at once or returning the proxied
     * result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created from the layout in onViewCreated. The lifecycle methods below forward onResume,
     * onPause, onSaveInstanceState and onDestroy to it, each guarded by a null check.
     */
    MapView mapView;
    private View backButton;
    private TextView complainText;


    View blankView;


    /**
     * Fetched lazily from mapView in initMap and may stay null, so drawing code checks it before
     * use.
     */
    AMap aMap;
    private ImageView productImageView;
    private TextView logisticsStatusView;
    private View goodsLayout;
    private View complainLayout;

    private View noticeLayout;
    private TextView noticeText;
    private View closeNoticeButton;
    /**
     * Also serves as the bottom sheet itself, because showView builds bottomSheetBehavior from
     * this view.
     */
    RecyclerView logisticsRecycler;


    private DDCommonAdapter adapter;
    BottomSheetBehavior<RecyclerView> bottomSheetBehavior;

    /**
     * Route of the selected package, stored by onPackageSelected even when it is null.
     * moveCameraToBounds does nothing while it is null.
     */
    private DeliveryRoute logisticsInfo;
    /**
     * Index into expressInfo.orderPackages. A title click sets it from the view's tag before any
     * bounds check.
     */
    private int selectedPackageIndex = 0;
    /**
     * Used as the sheet's peek height, as the pinned recycler height and as the camera's bottom
     * padding: full for sheetMode 1, half for modes 2 and 3.
     */
    int fullPeekHeight;
    int halfPeekHeight;
    /**
     * Set to 200dp in showView.
     */
    int headerHeight;

    float slideOffset;
    /**
     * 1 means a non-hideable sheet collapsed at fullPeekHeight. 2 means hideable and collapsed at
     * halfPeekHeight. 3 means hideable and expanded, with halfPeekHeight as the peek.
     */
    int sheetMode = 2;
    boolean showOrderDetail;
    int lastSheetState;
    /**
     * Kept so that switching package or expanding delivery info rebuilds the list with the same
     * recommendations.
     */
    private List<RecommendItem> recommendList;

    /**
     * Applies sheetMode to the behavior, then frames the route above the collapsed sheet. Tracing
     * mode 1: not hideable, peek full, collapsed, camera padding full. Mode 2: hideable, peek
     * half, collapsed, camera padding half. Mode 3: peek half, expanded, camera not moved. Any
     * other value keeps the current peek, collapses, and moves the camera with the half padding.
     */
    void updateBottomSheetState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (sheetMode == 1) {
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setPeekHeight(fullPeekHeight);
        } else {
            bottomSheetBehavior.setHideable(true);
        }
        // Mode 1 already set its peek in the branch above, so only modes 2 and 3 get the half
        // height here.
        if (sheetMode == 2 || sheetMode == 3) {
            bottomSheetBehavior.setPeekHeight(halfPeekHeight);
        }
        // The expanded sheet covers the map, so the method returns before moving the camera.
        if (sheetMode == 3) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The bottom padding matches the peek height that was just set, so the route stays visible
        // above the collapsed sheet.
        if (aMap != null) {
            if (sheetMode == 1) {
                moveCameraToBounds(fullPeekHeight);
                return;
            }
            moveCameraToBounds(halfPeekHeight);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment", container);
        // Both return paths close the NBS create-view session that was opened above.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17720, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View dispatched = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment");
            return dispatched;
        }
        View view = inflater.inflate(R.layout.logistics_map_fragment_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17721, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mapView = view.findViewById(R.id.map);
        // MapView needs its onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        // showView looks up the views that initViewState then writes to, so this order is
        // required.
        showView(view);
        initViewState();
    }

    private void initMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reuses an existing map, so calling this again does not fetch a new one.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Without a map the UI settings below cannot be applied, so the method stops here.
        if (aMap == null) {
            return;
        }
        aMap.showMapText(true);// 显示地图默认文字信息
        aMap.showBuildings(false);// 不显示地图楼块
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);// 隐藏放大缩小按钮
        uiSettings.setRotateGesturesEnabled(false);// 不可旋转
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);// logo位于地图右下方
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 地图模式
    }

    /**
     * Does nothing while expressInfo is null. Otherwise it loads the product image and status
     * text, then sets up the remind-goods entry.
     */
    private void initViewState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17726, new Class[0], Void.TYPE).isSupported || expressInfo == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(context, expressInfo.productImageUrl, productImageView);
        logisticsStatusView.setText(expressInfo.viewStatus);
        // Three outcomes: hidden when showRemindButton is false; shown fully opaque and enabled
        // when reminding is enabled; shown but dimmed and disabled by showEmpty otherwise.
        if (expressInfo.showRemindButton) {
            ViewUtils.show(goodsLayout);
            if (expressInfo.remindIsEnabled) {
                goodsLayout.setAlpha(1.0f);
                goodsLayout.setEnabled(true);
            } else {
                showEmpty();
            }
        } else {
            ViewUtils.hide(goodsLayout);
        }
        // The click listener depends only on remindIsEnabled, so it is attached even when the
        // layout is hidden.
        if (expressInfo.remindIsEnabled) {
            goodsLayout.setOnClickListener(this);
        }
    }

    /**
     * Looks up every view, wires the click targets to onClick, and builds the adapter for the
     * bottom sheet.
     */
    @Override
    public final void showView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17723, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        headerHeight = DensityUtils.dpToPx(200.0f);
        backButton = view.findViewById(R.id.etv_back);
        backButton.setOnClickListener(this);
        blankView = view.findViewById(R.id.blank);
        productImageView = view.findViewById(R.id.iv_product_image);
        logisticsStatusView = view.findViewById(R.id.tv_logistics_status);
        complainText = view.findViewById(R.id.tv_complain);
        goodsLayout = view.findViewById(R.id.ll_goods_layout);
        complainLayout = view.findViewById(R.id.ll_complain_layout);
        complainLayout.setOnClickListener(this);
        noticeLayout = view.findViewById(R.id.ll_notice_layout);
        noticeText = view.findViewById(R.id.tv_notice);
        closeNoticeButton = view.findViewById(R.id.etv_close_notice);
        closeNoticeButton.setOnClickListener(this);
        logisticsRecycler = view.findViewById(R.id.rcy_logistics);
        adapter = new DDCommonAdapter(context);
        // Injecting this fragment lets adapter rows route their clicks to onClick, which handles
        // the tv_title and etv_show_more_delivery_info ids.
        adapter.injectCallback(this);
        LogisticsAdapter logisticsAdapter = new LogisticsAdapter();
        // The same LogisticsAdapter instance serves as both the item factory and the model binder.
        adapter.addFactory(logisticsAdapter);
        adapter.setModelBinder(logisticsAdapter);
        // A two-column grid; LogisticsSpanSize decides how many columns each item spans.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new LogisticsSpanSize(adapter));
        logisticsRecycler.setLayoutManager(layoutManager);
        logisticsRecycler.setAdapter(adapter);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the recycler's layout
        // params carry a BottomSheetBehavior inside a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(logisticsRecycler);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setHideable(true);
        // MapSheetCallback receives this fragment so it can react to sheet drags and state
        // changes.
        bottomSheetBehavior.addBottomSheetCallback(new MapSheetCallback(this));
    }

    @Override
    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sets the complaint label to the same text showReportInfo uses for a complaint that was
        // already reported. LogisticsReportListener calls this after a report is filed.
        complainText.setText("查看投诉");
    }

    @Override
    public final void showReportInfo(LogisticsReportInfo reportInfo) {
        if (PatchProxy.proxy(new Object[]{reportInfo}, this, changeQuickRedirect, false, 17727, new Class[]{LogisticsReportInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showReportInfo(reportInfo);
        // A null reportInfo hides the complaint entry. Otherwise the entry is shown, labelled by
        // isAlreadyReported.
        if (reportInfo != null) {
            if (reportInfo.isAlreadyReported) {
                complainText.setText("查看投诉");
            } else {
                complainText.setText("物流投诉");
            }
            ViewUtils.show(complainLayout);
        } else {
            ViewUtils.hide(complainLayout);
        }
    }




    @Override
    public final void showRecommendations(List<RecommendItem> recommendList) {
        if (PatchProxy.proxy(new Object[]{recommendList}, this, changeQuickRedirect, false, 17728, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cached for later rebuilds. The list is built for package index 0, not for
        // selectedPackageIndex.
        this.recommendList = recommendList;
        List<ExpressBase> items = LogisticsItemFactory.buildItems(expressInfo, 0, recommendList);
        // An empty build leaves the adapter's current data in place.
        if (!ListUtils.isEmpty(items)) {
            adapter.setData(items);
        }
        // Posted, so PeekHeightRunnable runs on a later turn of the UI thread, after the adapter
        // has the new items.
        logisticsRecycler.post(new PeekHeightRunnable(this));
    }

    /**
     * Frames the first and last stops with 130dp left and right padding, 150dp top padding, and
     * the given bottom padding. Passing halfPeekHeight, for example, keeps both ends above a
     * half-height sheet. Expects a non-empty stops list and a non-null aMap.
     */
    void moveCameraToBounds(int bottomPadding) {
        if (PatchProxy.proxy(new Object[]{bottomPadding}, this, changeQuickRedirect, false, 17729, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (logisticsInfo != null) {
            RoutePoint startPoint = logisticsInfo.stops.get(0);
            RoutePoint endPoint = logisticsInfo.stops.get(logisticsInfo.stops.size() - 1);
            LatLng latLngStart = new LatLng(startPoint.longitude, startPoint.latitude);
            LatLng latLngEnd = new LatLng(endPoint.longitude, endPoint.latitude);
            LatLngBounds latLngBounds = new LatLngBounds.Builder().include(latLngStart).include(latLngEnd).build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, DensityUtils.dpToPx(130.0f), DensityUtils.dpToPx(130.0f), DensityUtils.dpToPx(150.0f), bottomPadding));
        }
    }

    @Override
    public final void showMapMode(boolean showMapMode) {
        if (PatchProxy.proxy(new Object[]{showMapMode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17730, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The true branch reads expressInfo.noticeText, so expressInfo must be set before the map
        // mode is turned on.
        if (showMapMode) {
            ViewUtils.show(noticeLayout);
            noticeText.setText(expressInfo.noticeText);
        } else {
            ViewUtils.hide(noticeLayout);
        }
    }



    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each exit path below calls the matching NBS exit and the Sensors click tracking,
        // including the early patched return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17731, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Fragment views are matched by identity; adapter rows, which are new view instances, are
        // matched by id.
        if (v == backButton) {
            if (presenter != null) {
                presenter.finishView();
            }
        } else if (v == goodsLayout) {
            refreshWarnGoodsView();
        } else if (v == complainLayout) {
            showReport();
        } else if (v == closeNoticeButton) {
            // Without a presenter the notice stays visible, because the hide call sits inside this
            // check.
            if (presenter != null) {
                presenter.saveServerTime();
                ViewUtils.hide(noticeLayout);
            }
        } else if (v.getId() == R.id.tv_title) {
            // The row's tag must hold the package index as an Integer; unboxing a null tag throws.
            int index = (Integer) v.getTag();
            AppLogger.logEvent(context, 1035, 9200);
            selectedPackageIndex = index;
            List<ExpressBase> items = LogisticsItemFactory.buildItems(expressInfo, index, recommendList);
            if (!ListUtils.isEmpty(items)) {
                // Pins the recycler to the current peek height before the data swap: half for mode
                // 2, full for mode 1, unchanged for mode 3. ResetHeightRunnable is then posted to
                // run after setData.
                ViewGroup.LayoutParams layoutParams = logisticsRecycler.getLayoutParams();
                if (sheetMode == 2) {
                    layoutParams.height = halfPeekHeight;
                } else if (sheetMode == 1) {
                    layoutParams.height = fullPeekHeight;
                }
                logisticsRecycler.setLayoutParams(layoutParams);
                adapter.setData(items);
                logisticsRecycler.post(new ResetHeightRunnable(this));
            }
            // The index is bounds-checked only here, so an out-of-range tag still updates
            // selectedPackageIndex and rebuilds the list, but never reaches the presenter.
            if (presenter != null
                    && !ListUtils.isEmpty(expressInfo.orderPackages) && selectedPackageIndex >= 0 && selectedPackageIndex < expressInfo.orderPackages.size()) {
                presenter.selectPackage(expressInfo.orderPackages.get(selectedPackageIndex).realPackageCode);
            }
        } else if (v.getId() == R.id.etv_show_more_delivery_info) {
            // Marks the current package as spread, then rebuilds the list for the same package so
            // that its full delivery info shows. The index is not bounds-checked.
            expressInfo.orderPackages.get(selectedPackageIndex).isSpread = true;
            List<ExpressBase> items = LogisticsItemFactory.buildItems(expressInfo, selectedPackageIndex, recommendList);
            if (!ListUtils.isEmpty(items)) {
                adapter.setData(items);
            }
        }
        // Runs after whichever branch matched, or none. A view tagged ACTION_ORDER_DETAIL under
        // key Integer.MIN_VALUE closes this screen, and first opens the order page when
        // fromOrderDetail is set.
        if (v.getTag(Integer.MIN_VALUE) != null) {
            if (v.getTag(Integer.MIN_VALUE).equals("ACTION_ORDER_DETAIL")) {
                if (presenter != null) {
                    if (fromOrderDetail) {
                        UrlDispatcher.getInstance().resolveAction(context, "order://id=" + orderId).execute();
                    }
                    presenter.finishView();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public final void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17732, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dims the remind-goods entry to half opacity and disables it; initViewState calls this
        // when reminding is disabled.
        goodsLayout.setAlpha(0.5f);
        goodsLayout.setEnabled(false);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17733, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment");
            return;
        }
        super.onResume();
        // The null check covers lifecycle calls that arrive before onViewCreated has set mapView.
        if (mapView != null) {
            mapView.onResume();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment");
    }

    @Override
    public void onPause() {
        // The NBS pause is recorded before the patch check, so it runs even when the body is
        // skipped.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 17735, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public final void onPackageSelected(DeliveryRoute route) {
        if (PatchProxy.proxy(new Object[]{route}, this, changeQuickRedirect, false, 17737, new Class[]{DeliveryRoute.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before validation, so a null route also clears logisticsInfo, and
        // moveCameraToBounds then skips.
        this.logisticsInfo = route;
        // With no stops there is nothing to place, so the map view is hidden.
        if (route == null || ListUtils.isEmpty(route.stops)) {
            ViewUtils.hide(mapView);
            return;
        }
        if (aMap != null) {
            // Removes the markers from the previous package before drawing the new route.
            aMap.clear();
            ViewUtils.show(mapView);

            // The last stop is the destination, and the first stop, used below, is the sender.
            RoutePoint end = route.stops.get(route.stops.size() - 1);
            addArriveMarker(end);

            // At least two start points are needed for the narrow route search. With stops 5 and
            // startPoints 3, for example, a passage marker goes on stops[2]. With stops 3 and
            // startPoints 3, or stops 2 and startPoints 3, no passage marker is placed.
            if (!ListUtils.isEmpty(route.startPoints) && route.startPoints.size() >= 2) {
                addCustomizedRoute();
                if (route.stops.size() != (route.startPoints.size()) && route.stops.size() > route.startPoints.size() - 1) {
                    RoutePoint center = route.stops.get(route.startPoints.size() - 1);
                    addPassageMarker(center);
                }
                // When a narrow route exists the sender gets a pin marker; otherwise it gets the
                // shipped card.
                addPlaceMarker(true, route.stops.get(0));
            } else {
                addPlaceMarker(false, route.stops.get(0));
            }

            // Runs in both cases; addLargeRoute itself skips when there are fewer than two end
            // points.
            addLargeRoute();
        }
    }

    private void addArriveMarker(RoutePoint point) {
        if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 17739, new Class[]{RoutePoint.class}, Void.TYPE).isSupported || point == null) {
            return;
        }
        // When the stop count differs from the start-point count, the destination is a plain pin
        // anchored at its bottom centre. When the counts match, it is an info card.
        if (logisticsInfo.stops.size() != logisticsInfo.startPoints.size()) {
            View receivePlaceView = LayoutInflater.from(context).inflate(R.layout.logistics_receive_place_view_layout, null, false);
            LatLng latLng = new LatLng(point.longitude, point.latitude);
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(receivePlaceView))
                    .position(latLng));
            marker.setDraggable(false);
            marker.setAnchor(0.5f, 1.0f);
        } else {
            View arriveView = LayoutInflater.from(context).inflate(R.layout.logistics_normal_view_layout, null, false);
            ImageView img = arriveView.findViewById(R.id.iv);
            TextView textTitle = arriveView.findViewById(R.id.tv_title);
            TextView textContent = arriveView.findViewById(R.id.tv_content);
            // isSign (level) 1 with a non-empty sign date (code) shows the signed card. Otherwise the card
            // depends on presenter.isDelivering, so presenter must be non-null here.
            if (!StringUtils.isEmpty(logisticsInfo.code) && logisticsInfo.level == 1) {
                // Signed card: the content line shows logisticsInfo.code.
                img.setImageResource(R.drawable.logistics_sign_pic);
                textTitle.setText("已签收");
                textContent.setText(logisticsInfo.code);
            } else {
                // Unsigned card: a courier icon when the presenter reports an express man,
                // otherwise a car icon titled with the stop name. Both show the highlighted
                // arrival date.
                if (presenter.hasExpressMan()) {
                    img.setImageResource(R.drawable.logistics_person_pic);
                    textTitle.setText("派送中");
                } else {
                    img.setImageResource(R.drawable.logistics_car_pic);
                    textTitle.setText(point.name);
                }
                textContent.setText(highlightText(expressInfo.arrivalDate, expressInfo.arrivalDateFlag));
            }
            LatLng latLng = new LatLng(point.longitude, point.latitude);
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(arriveView))
                    .position(latLng));
            marker.setDraggable(false);
            // Anchored near the card's bottom-left corner, so the card extends right of the point
            // rather than centring on it.
            marker.setAnchor(0.1f, 1.0f);
        }
    }

    private void addPassageMarker(RoutePoint point) {
        if (PatchProxy.proxy(new Object[]{point}, this, changeQuickRedirect, false, 17738, new Class[]{RoutePoint.class}, Void.TYPE).isSupported || point == null) {
            return;
        }
        // Intermediate stop card: car icon, the stop's name and the highlighted arrival date,
        // anchored like the arrival card.
        View passageView = LayoutInflater.from(context).inflate(R.layout.logistics_normal_view_layout, null, false);
        ((ImageView) passageView.findViewById(R.id.iv)).setImageResource(R.drawable.logistics_car_pic);
        ((TextView) passageView.findViewById(R.id.tv_title)).setText(point.name);
        ((TextView) passageView.findViewById(R.id.tv_content)).setText(highlightText(expressInfo.arrivalDate, expressInfo.arrivalDateFlag));
        LatLng latLng = new LatLng(point.longitude, point.latitude);
        Marker marker = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(passageView))
                .position(latLng));
        marker.setDraggable(false);
        marker.setAnchor(0.1f, 1.0f);
    }

    /**
     * Runs an asynchronous driving route from the first to the last start point, passing the whole
     * list as waypoints. NarrowDriveRouteCallback receives the result. Requires at least two start
     * points.
     */
    private void addCustomizedRoute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RouteSearch routeSearch = new RouteSearch(context);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(logisticsInfo.startPoints.get(0), logisticsInfo.startPoints.get(logisticsInfo.startPoints.size() - 1));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, logisticsInfo.startPoints, null, "");
        query.setCarType(0);
        // The listener is set before the asynchronous call starts, so the result always has a
        // receiver.
        routeSearch.setRouteSearchListener(new NarrowDriveRouteCallback(this));
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Same query over endPoints, handled by WideDriveRouteCallback. With fewer than two end points
     * nothing is drawn.
     */
    private void addLargeRoute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads endPoints.size(), so endPoints must be non-null even when it has fewer than two
        // entries.
        if (logisticsInfo.endPoints.size() >= 2) {
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(logisticsInfo.endPoints.get(0), logisticsInfo.endPoints.get(logisticsInfo.endPoints.size() - 1));
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, logisticsInfo.endPoints, null, "");
            query.setCarType(0);
            routeSearch.setRouteSearchListener(new WideDriveRouteCallback(this));
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }



    /**
     * true draws a plain sender pin anchored at its bottom centre. false draws a car card, shipped
     * status, anchored at 0.2 of its width.
     */
    private void addPlaceMarker(boolean fromMap, RoutePoint point) {
        if (PatchProxy.proxy(new Object[]{fromMap ? (byte) 1 : (byte) 0, point}, this, changeQuickRedirect, false, 17740, new Class[]{Boolean.TYPE, RoutePoint.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fromMap) {
            View sendPlaceView = LayoutInflater.from(context).inflate(R.layout.logistics_send_place_view_layout, null, false);
            LatLng latLng = new LatLng(point.longitude, point.latitude);
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(sendPlaceView))
                    .position(latLng));
            marker.setDraggable(false);
            marker.setAnchor(0.5f, 1.0f);
        } else {
            View sendPlaceView = LayoutInflater.from(context).inflate(R.layout.logistics_normal_view_layout, null, false);
            ImageView img = sendPlaceView.findViewById(R.id.iv);
            TextView textTitle = sendPlaceView.findViewById(R.id.tv_title);
            img.setImageResource(R.drawable.logistics_car_pic);
            textTitle.setText("已发出");
            TextView textContent = sendPlaceView.findViewById(R.id.tv_content);
            // highlightText returns null for an empty arrival date, so the content line is hidden
            // rather than left blank.
            if (!StringUtils.isEmpty(expressInfo.arrivalDate)) {
                ViewUtils.show(textContent);
            } else {
                ViewUtils.hide(textContent);
            }
            textContent.setText(highlightText(expressInfo.arrivalDate, expressInfo.arrivalDateFlag));

            LatLng latLng = new LatLng(point.longitude, point.latitude);
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(sendPlaceView))
                    .position(latLng));
            marker.setDraggable(false);
            marker.setAnchor(0.2f, 1.0f);
        }
    }

    /**
     * Returns null when arrivalDate is empty; otherwise a SpannableString of the date. The first
     * occurrence of arrivalDateFlag is coloured #FF463C. Example: date "Arrives Mon 10:00" with
     * flag "Mon" gives start 8 and end 11, so "Mon" is coloured. A flag that is absent gives
     * indexOf -1 and leaves the text plain.
     */
    private SpannableString highlightText(String arrivalDate, String arrivalDateFlag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arrivalDate, arrivalDateFlag}, this, changeQuickRedirect, false, 17743, new Class[]{String.class, String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        SpannableString spannableString = null;
        if (!StringUtils.isEmpty(arrivalDate)) {
            spannableString = new SpannableString(arrivalDate);
            if (!StringUtils.isEmpty(arrivalDateFlag)) {
                int startIndex = arrivalDate.indexOf(arrivalDateFlag);
                int endIndex = startIndex + arrivalDateFlag.length();
                if (startIndex != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only NBS tracing is wrapped around super here; there is no PatchProxy check.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        // The NBS start session is opened before super.onStart and closed after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.logistics.fragment.LogisticsMapFragment");
    }
}
