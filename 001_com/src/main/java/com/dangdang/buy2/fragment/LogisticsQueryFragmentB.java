/*
 * Shows an order's logistics page: a header with status, arrival date, delivery method, courier or
 * company contact, pick-up code and, for split shipments, up to five package tabs, above a list of
 * trace rows, an optional banner and recommended goods. initView reads the order id and state from
 * the fragment arguments, wires the list and header views and starts the express request.
 * LogisticsHandler does the rest: its success case installs a header, fills it from expressInfo,
 * builds the rows for package 0 and may request recommendations, while its failure case hides the
 * list. Tab clicks rebuild the header and rows for the chosen package. selectedPackIndex is the
 * state shared by onClick, getPickUpCode and the row adapter.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ExpressFloorModel;
import com.dangdang.model.LogisticsReportInfo;
import com.dangdang.model.NewGetOrderExpressInfo;
import com.dangdang.model.NewGetOrderExpressInfo.OrderPackage;
import com.dangdang.model.NewGetOrderExpressInfo.Traces;
import com.dangdang.request.LogisticsReportRequest;
import com.dangdang.request.NewOrderExpressRequest;
import com.dangdang.request.ErrorResponse;
import com.dangdang.utils.TimeUtils;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 物流查询页面，拆包发货时展示包裹tab、物流公司、取件码等部分
 */
@NBSInstrumented
public class LogisticsQueryFragmentB extends BaseFragment implements OnClickListener {
    /**
     * When this is non-null, each method calls PatchProxy.isSupport with its own numeric id and
     * argument types. If that returns true, PatchProxy.accessDispatch or accessDispatchVoid runs
     * in place of the method body, and the method returns its result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from getActivity() in initView when still null. It is then used for requests, image
     * loading, dp conversion and resources across the fragment and its inner classes.
     */
    Context context;
    View exclusiveLayout;
    EasyTextView priceView;
    EasyTextView closeView;
    RelativeLayout delayNoticeLayout;
    NewWarnGoodsView warnGoodsView;
    ImageView productImage;
    TextView productName;
    String orderId;
    /**
     * Status code string from the "O_STATE" argument. The code compares it with "300", "400",
     * "1000" and "1100", and parses it as an int for the recommendation threshold of 400.
     */
    String orderState;
    /**
     * Put into the recommend floor as hulalaList each time loadRecommendItems rebuilds the row
     * list.
     */
    List<RecommendItem> recommendItems;
    /**
     * A null value makes the success message show the no-data header. showPackage,
     * loadPackageItems and loadExpressTraces(int) dereference it without a check, so they need it
     * set first.
     */
    NewGetOrderExpressInfo expressInfo;
    /**
     * Handed to DeliveryInfoListener.onReportLoaded on every success message, even when it is
     * still null.
     */
    LogisticsReportInfo reportInfo;
    String pendingText;
    /**
     * Row models for deliveryAdapter. loadExpressTraces(int) clears and refills the list with
     * trace rows, an optional banner (viewType 3), a spread row (viewType 2) and a recommend row
     * (viewType 1).
     */
    ArrayList<ExpressFloorModel> floorModels = new ArrayList<>();
    /**
     * Packages indexed by tab position. getPickUpCode and the trace-row binding read the entry at
     * selectedPackIndex, and the success message reads entry 0 for the delivery-company check.
     */
    ArrayList<OrderPackage> packageList;
    /**
     * Created in initView before any request goes out, because the empty-order path posts to it
     * straight away.
     */
    LogisticsHandler handler;
    /**
     * Gates the recommendation request in the success message, together with an order state below
     * 400.
     */
    boolean recommendEnabled;
    /**
     * Index of the shown package, 0 to 4, set by the five tab cases in onClick. The row adapter
     * uses it to pick the package whose traces it is binding.
     */
    int selectedPackIndex = 0;
    /**
     * Header shown instead of expressHeader when the success message finds expressInfo null.
     */
    private View noDataHeader;
    /**
     * Holds every header widget looked up in initHeaderViews. The success message adds it to
     * deliveryAdapter as the list header.
     */
    private View expressHeader;
    private TextView statusView;
    private TextView arriveTimeView;
    private TextView shipTypeView;
    /**
     * Shown only when showRemindButton is set, and clickable only when remindIsEnabled is set.
     * disableWarnGoods turns it off again from outside.
     */
    private EasyTextView warnGoodsButton;
    private LinearLayout deliverManLayout;
    private DeliveryProcessListAdapter deliveryAdapter;
    private RecyclerView deliveryRecycler;
    /**
     * Created on first bind of the recommend row and reused after that. Only its binder and data
     * are replaced on later binds.
     */
    private DDCommonAdapter<RecommendItem> recommendAdapter;
    private OnEmptyListener emptyListener;
    private DeliveryInfoListener deliveryListener;
    private View companyInfoView;
    private ImageView avatarView;
    private TextView transferingView;
    private TextView personNameView;
    private TextView personTelView;
    private TextView companyDialView;
    private TextView companyNameView;
    private TextView lateNoticeView;
    private EasyTextView morePackTitle;
    private LinearLayout morePackBtnContainer;
    private RecyclerView morePackRecycler;
    private MorePackProductAdapter morePackAdapter;
    private LinearLayout companyLayout;
    private LinearLayout codeLayout;
    private TextView morePackTab1;
    private TextView morePackTab2;
    private TextView morePackTab3;
    private TextView morePackTab4;
    private TextView morePackTab5;
    /**
     * The tab that is drawn highlighted. highlightTab resets it before styling the new tab, and
     * the success message seeds it with morePackTab1 for split orders.
     */
    private TextView selectedTab;
    private TextView getCodeView;
    @Override
    public final int getLayoutId() {
        return R.layout.logistics_query_new_fragment_b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing calls bracket the base onCreate so the session records its start and end.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Pause is reported with the current visibility before the base onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume begin and end calls wrap the base onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragmentB");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragmentB");
    }

    @Override
    public void onStart() {
        // Start calls wrap the base onStart the same way as in onResume.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragmentB");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragmentB");
    }

    @Override
    public void onClick(View view) {
        // Each exit path below calls onClickEventExit, so every enter call is matched by one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10932, new Class[]{View.class},
                Void.TYPE)) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 10932, new Class[]{View.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 10932, new Class[]{View.class},
                        Void.TYPE);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The five tab cases differ only in their index, 0 to 4. Any other id except the pick-up
        // code button does nothing.
        switch (view.getId()) {
            case R.id.tv_more_pack_1://分包
                // highlightTab must run before selectedTab is reassigned, because it un-styles
                // whatever selectedTab still points to.
                highlightTab(view);
                // showPackage refreshes the header for this package, and loadPackageItems swaps
                // the product strip and rebuilds the trace rows. The adapter reads
                // selectedPackIndex when it binds those rows.
                showPackage(0);
                loadPackageItems(0);
                selectedTab = (TextView) view;
                selectedPackIndex = 0;
                break;
            case R.id.tv_more_pack_2:
                highlightTab(view);
                showPackage(1);
                loadPackageItems(1);
                selectedTab = (TextView) view;
                selectedPackIndex = 1;
                break;
            case R.id.tv_more_pack_3:
                highlightTab(view);
                showPackage(2);
                loadPackageItems(2);
                selectedTab = (TextView) view;
                selectedPackIndex = 2;
                break;
            case R.id.tv_more_pack_4:
                highlightTab(view);
                showPackage(3);
                loadPackageItems(3);
                selectedTab = (TextView) view;
                selectedPackIndex = 3;
                break;
            case R.id.tv_more_pack_5:
                highlightTab(view);
                showPackage(4);
                loadPackageItems(4);
                selectedTab = (TextView) view;
                selectedPackIndex = 4;
                break;
            case R.id.tv_get_code:
                // Uses selectedPackIndex, so it follows whichever tab was clicked last.
                getPickUpCode();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Looks up the pick-up code of the current package and, when there is one, sends an
     * asynchronous JSON request with it. FragmentBErrorCallback handles the reply.
     */
    private void getPickUpCode() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10933, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10933, new Class[0], Void.TYPE);
            return;
        }
        // Before express data arrives there is nothing to look up, so a click does nothing.
        if (expressInfo == null) {
            return;
        }
        String pickUpCode = "";
        if (packageList != null) {
            // A split order uses the selected tab, so tab 3 gives index 2. A single-package order
            // always uses index 0, whatever selectedPackIndex holds.
            int index = expressInfo.isSplitPackage ? selectedPackIndex : 0;
            if (index < packageList.size()) {
                OrderPackage item = packageList.get(index);
                if (item != null) {
                    pickUpCode = item.pickUpId;
                }
            }
        }
        // A null or empty pickUpId leaves pickUpCode empty, so no request is sent.
        if (!TextUtils.isEmpty(pickUpCode)) {
            Map<String, String> params = new HashMap<>();
            // The pick-up code travels under the "orderId" key.
            params.put("orderId", pickUpCode);
            ErrorResponse request = new ErrorResponse(getContext(), params);
            // Shows a loading indicator, but no toast, while the request is running.
            request.setShowLoading(true);
            request.setShowToast(false);
            request.asyncJsonRequest(new FragmentBErrorCallback(this, request));
        }
    }

    /**
     * warnGoodsButton is assigned in initHeaderViews, so this may only be called after the view
     * has been created.
     */
    public final void disableWarnGoods() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10934, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10934, new Class[0], Void.TYPE);
            return;
        }
        warnGoodsButton.setEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragmentB", container);
        // When redirected, the replacement's view is returned and neither header is inflated here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10935, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            View localView = (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10935, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragmentB");
            return localView;
        }
        // Both headers are inflated with no parent, because they are later handed to
        // deliveryAdapter as header views. initHeaderViews looks up its widgets in expressHeader,
        // so this must run before initView.
        noDataHeader = inflater.inflate(R.layout.header_logistics_query_no_data, null);
        expressHeader = inflater.inflate(R.layout.header_logistics_query_new_fragment, null);
        // The base class builds the content view from getLayoutId.
        View localView = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragmentB");
        return localView;
    }

    public final void initData() {
    }

    /** The page loads in initView, when it is created; a tab's lazy load has nothing to add. */
    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final void initView(View contentView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{contentView}, this, changeQuickRedirect, false, 10936, new Class[]{View.class},
                Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{contentView}, this, changeQuickRedirect, false, 10936, new Class[]{View.class},
                    Void.TYPE);
            return;
        }
        // A detached or finishing host leaves every field unset and sends no request.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (context == null) {
            context = getActivity();
        }
        // "OID" supplies the order id and "O_STATE" the status code. Without arguments both stay
        // null, which sends the failure message in loadExpressInfos.
        if (getArguments() != null) {
            orderId = getArguments().getString("OID");
            orderState = getArguments().getString("O_STATE");
        }
        // The handler holds only a weak reference, so queued messages do not keep the fragment
        // alive.
        handler = new LogisticsHandler(this);
        deliveryRecycler = (RecyclerView) contentView.findViewById(R.id.rv_delivery_list);
        productImage = (ImageView) contentView.findViewById(R.id.iv_product_image);
        exclusiveLayout = contentView.findViewById(R.id.rl_exclusive_layout);
        productName = (TextView) contentView.findViewById(R.id.tv_product_name);
        priceView = (EasyTextView) contentView.findViewById(R.id.etv_price);
        closeView = (EasyTextView) contentView.findViewById(R.id.etv_close);
        // A vertical list: the header, then trace rows, banner, spread and recommend rows.
        deliveryRecycler.setLayoutManager(new LinearLayoutManager(context));
        // ExpressFloorViewTypeAdapter maps each row model to the viewType that onBind switches on.
        deliveryAdapter = new DeliveryProcessListAdapter(context, new ExpressFloorViewTypeAdapter(this));
        deliveryRecycler.setAdapter(deliveryAdapter);
        // Headers are wired before the request starts, so the handler can fill them as soon as
        // data arrives.
        initHeaderViews();//初始化头部信息
        loadExpressInfos();//加载物流信息
    }

    /**
     * Called back from the failure message after the list has been hidden.
     */
    public final void setOnEmptyListener(OnEmptyListener listener) {
        emptyListener = listener;
    }

    /**
     * Receives the report info and the delivery company on each success message.
     */
    public final void setDeliveryInfoListener(DeliveryInfoListener listener) {
        deliveryListener = listener;
    }

    /**
     * Looks up every header widget in expressHeader and attaches the click listeners. noDataHeader
     * gets no lookups.
     */
    private void initHeaderViews() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10937, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10937, new Class[0], Void.TYPE);
            return;
        }
        lateNoticeView = (TextView)expressHeader.findViewById(R.id.tv_arrive_late_notice);
        delayNoticeLayout = (RelativeLayout)expressHeader.findViewById(R.id.rl_delay_notice_layout);
        // The close button of the delay notice gets its own listener, which is given this
        // fragment.
        expressHeader.findViewById(R.id.delay_tips_close).setOnClickListener(new FragmentBCloseClickListener(this));
        statusView = (TextView)expressHeader.findViewById(R.id.tv_logistics_delivery_status_content);
        arriveTimeView = (TextView)expressHeader.findViewById(R.id.tv_logistics_arrive_time);
        shipTypeView = (TextView)expressHeader.findViewById(R.id.tv_logistics_ship_type);//配送方式
        warnGoodsButton = (EasyTextView)expressHeader.findViewById(R.id.warn_goods);
        deliverManLayout = (LinearLayout)expressHeader.findViewById(R.id.ll_deliver_man_layout);
        morePackTitle = (EasyTextView) expressHeader.findViewById(R.id.tv_more_pack_title);
        morePackBtnContainer = (LinearLayout)expressHeader.findViewById(R.id.ll_more_pack_btn_container);
        morePackRecycler = (RecyclerView)expressHeader.findViewById(R.id.more_pack_recyclerView);
        companyLayout  = (LinearLayout)expressHeader.findViewById(R.id.ll_company_layout);
        morePackTab1 = (TextView)expressHeader.findViewById(R.id.tv_more_pack_1);
        morePackTab2 = (TextView)expressHeader.findViewById(R.id.tv_more_pack_2);
        morePackTab3 = (TextView)expressHeader.findViewById(R.id.tv_more_pack_3);
        morePackTab4 = (TextView)expressHeader.findViewById(R.id.tv_more_pack_4);
        morePackTab5 = (TextView)expressHeader.findViewById(R.id.tv_more_pack_5);
        // All five tabs route to this fragment's onClick, which tells them apart by view id.
        morePackTab1.setOnClickListener(this);
        morePackTab2.setOnClickListener(this);
        morePackTab3.setOnClickListener(this);
        morePackTab4.setOnClickListener(this);
        morePackTab5.setOnClickListener(this);
        // The product strip of the selected package scrolls horizontally.
        LinearLayoutManager layoutManager  = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        morePackRecycler.setLayoutManager(layoutManager);
        morePackAdapter = new MorePackProductAdapter(context);
        morePackRecycler.setAdapter(morePackAdapter);
        //物流信息
        companyInfoView = expressHeader.findViewById(R.id.rl_delivery_company_info);
        avatarView = (ImageView)expressHeader.findViewById(R.id.img_delivery_avatar);
        personNameView = (TextView)expressHeader.findViewById(R.id.tv_delivery_person_name);
        transferingView = (TextView)expressHeader.findViewById(R.id.tv_logistics_transfering);
        personTelView = (TextView)expressHeader.findViewById(R.id.tv_delivery_person_telephone);
        companyDialView = (TextView)expressHeader.findViewById(R.id.tv_delivery_company_dial);
        companyNameView = (TextView)expressHeader.findViewById(R.id.tv_delivery_company_name);
        // Both number fields dial the text they are showing when clicked. For orders without a
        // courier mobile, personTelView shows the company number instead.
        companyDialView.setOnClickListener(new DialClickListener());
        personTelView.setOnClickListener(new DialClickListener());
        //以下为取件码相关
        codeLayout = (LinearLayout)expressHeader.findViewById(R.id.ly_get_code);
        getCodeView = (TextView) expressHeader.findViewById(R.id.tv_get_code);
        // The pick-up code button also goes through onClick, to its tv_get_code case.
        getCodeView.setOnClickListener(this);
    }

    /**
     * Starts the express request when an order id is present. Otherwise it posts the failure
     * message, which hides the list and calls the empty listener.
     */
    private void loadExpressInfos() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10938, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10938, new Class[0], Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            loadExpressTraces();
        } else {
            handler.sendEmptyMessage(LogisticsHandler.FETCH_LOGISTICS_TRACES_FAILURE);
        }
    }

    /**
     * Requests the logistics report for orderId with toasts off. LogisticsDataCallback receives
     * the reply.
     */
    void loadExpressReport() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10952, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10952, new Class[0], Void.TYPE);
            return;
        }
        LogisticsReportRequest request = new LogisticsReportRequest(context, orderId);
        request.setShowToast(false);
        request.asyncRequest(new LogisticsDataCallback(this, request));
    }

    /**
     * True when the fragment has no activity or its activity is finishing.
     */
    boolean isActivityFinishing() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10947, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10947, new Class[0], Boolean.TYPE);
        }
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Moves the highlight from selectedTab to the given tab. The old tab goes back to 16dip normal
     * text with no underline and zero margins. The new tab gets 18dip bold text, an underline
     * drawable as wide as the tab, and a 2dp bottom margin.
     */
    private void highlightTab(View tab) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, 10939, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tab}, this, changeQuickRedirect, false, 10939, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // A view that is not a TextView is ignored, and the previous highlight stays.
        if (tab instanceof TextView) {
            // On the first click of a single-package order selectedTab can still be null, so only
            // the new tab is styled.
            if (selectedTab != null) {
                selectedTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
                selectedTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                selectedTab.setCompoundDrawables(null,null,null,null);
                LinearLayout.LayoutParams selectedTabParams  = (LinearLayout.LayoutParams)selectedTab.getLayoutParams();
                selectedTabParams.setMargins(0,0,0,0);
                selectedTab.setLayoutParams(selectedTabParams);
            }
            TextView tab1 = ((TextView) tab);
            tab1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            Drawable drawable  = context.getResources().getDrawable(R.drawable.logistics_unpack_line);
            // The underline width comes from the tab's current measured width, and its height from
            // the drawable's own minimum height.
            drawable.setBounds(0,0,tab.getWidth(),drawable.getMinimumHeight());
            tab1.setCompoundDrawables(null,null,null,drawable);
            LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) tab.getLayoutParams();
            layoutParams.setMargins(0,0,0, CommonUtils.dpToPx(context,2));
            tab.setLayoutParams(layoutParams);
        }
    }

    /**
     * Requests express data for orderId with toasts off. ExpressInfoCallback handles the result.
     */
    private void loadExpressTraces() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10941, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10941, new Class[0], Void.TYPE);
            return;
        }
        NewOrderExpressRequest request = new NewOrderExpressRequest(context, orderId);
        request.setShowToast(false);
        request.asyncJsonRequest(new ExpressInfoCallback(this, request));
    }

    /**
     * Rebuilds floorModels for the package at index and pushes them to deliveryAdapter. The order
     * is the package's trace rows, then an optional banner, then a spread row and a recommend row.
     */
    void loadExpressTraces(int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 10944, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 10944, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Cleared first so rows from the previously shown package never remain.
        floorModels.clear();
        // For a null package list or an index past its end, floorModels stays empty and the
        // adapter is not updated.
        if (expressInfo.orderPackages != null && index < expressInfo.orderPackages.size() ){
            ArrayList<Traces> traces = expressInfo.orderPackages.get(index).expressInfoList;
            // A package with more than one trace, in state "400" or "1000", is marked expandable.
            // isCanSpread is only set to true here, never back to false.
            if(traces != null && traces.size() > 1){
                if ("400".equals(orderState) || "1000".equals(orderState)) {
                    expressInfo.orderPackages.get(index).isCanSpread = true;
                }
            }
            //快递信息
            for (int i = 0; traces != null && i < traces.size(); i++) {
                // Each trace becomes one row model carrying that Traces object.
                Traces tracesItem = expressInfo.orderPackages.get(index).expressInfoList.get(i);
                ExpressFloorModel model = new ExpressFloorModel();
                model.traces = tracesItem;
                floorModels.add(model);
                // While the package is not expanded and the state is "400" or "1000", the loop
                // stops after the first trace. For example, five traces collapse to one row until
                // isSpread is set.
                if(!expressInfo.orderPackages.get(index).isSpread){
                    if ("400".equals(orderState) || "1000".equals(orderState)) {
                        break;
                    }
                }
            }
            // Banner and recommend rows always follow the traces, which is why trace positions
            // start at 1 and end at the trace count.
            loadBanner();
            loadRecommendItems();
        }
        return;
    }

    /**
     * Swaps the product strip to the package at index, then rebuilds the trace rows for it. A
     * negative or out-of-range index, or a null package list, changes nothing.
     */
    private void loadPackageItems(int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 10949, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 10949, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (index <0 || expressInfo.orderPackages == null || index >= expressInfo.orderPackages.size()) {
            return;
        }

        // replaceAll drops the products of the previous package.
        morePackAdapter.replaceAll(expressInfo.orderPackages.get(index).itemsInfoList);
        loadExpressTraces(index);
    }

    /**
     * Adds a banner row only when expressInfo has a non-empty bannerUrl. The row carries no data,
     * because onBind reads the URL from expressInfo.
     */
    private void loadBanner() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10945, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10945, new Class[0], Void.TYPE);
            return;
        }
        // load banner
        if (!CommonUtils.isEmptyString(expressInfo.bannerUrl)) {
            ExpressFloorModel model = new ExpressFloorModel();
            model.viewType = 3; // banner
            floorModels.add(model);
        }
    }

    /**
     * Appends the spread row and the recommend row, then replaces the adapter's data with the
     * finished list. This is the only place in loadExpressTraces(int) that updates
     * deliveryAdapter.
     */
    private void loadRecommendItems() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10948, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 10948, new Class[0], Void.TYPE);
            return;
        }
        ExpressFloorModel spreadModel = new ExpressFloorModel();
        // No case in DeliveryProcessListAdapter.onBind handles viewType 2, so this row falls into
        // the default case and nothing is bound.
        spreadModel.viewType = 2;
        floorModels.add(spreadModel);
        ExpressFloorModel item = new ExpressFloorModel();
        item.viewType = 1; // 推荐
        // The recommend row holds the list reference as it is now. A later change to
        // recommendItems reaches the screen only through another rebuild.
        item.hulalaList = recommendItems;
        floorModels.add(item);
        // replaceAll with the same floorModels instance pushes the rebuilt contents into the
        // adapter.
        deliveryAdapter.replaceAll(floorModels);
    }

    /**
     * Returns every run of three or more ASCII letters or digits in info, in order. For example,
     * "Code AB1 x9 12345" gives ["Code", "AB1", "12345"], and "x9" is too short. A null info would
     * fail in Pattern.matcher, so callers pass "" instead.
     */
    List<String> extractKeywords(String info) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 10958, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 10958, new Class[]{String.class}, List.class);
        }
        List<String> keywords = new ArrayList<>();

        // 定义正则表达式，匹配连续的数字或英文大小写字母
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{3,}");
        Matcher matcher = pattern.matcher(info);

        // 遍历匹配到的子串
        while (matcher.find()) {
            String word = matcher.group();
            if (word.length() >= 3) {
                keywords.add(word);
            }
        }
        return keywords;
    }

    /**
     * Fills the courier and company block and the pick-up code row for the package at index. The
     * method returns early when there are no packages, or when the entry at index is null.
     */
    private void showPackage(int index) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, 10951, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{index}, this, changeQuickRedirect, false, 10951, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (expressInfo.orderPackages == null || expressInfo.orderPackages.size() <= 0 ) {
            return;
        }

        String pickUpCode = "";
        // An out-of-range index skips the contact block and leaves pickUpCode empty, so the code
        // row below is hidden.
        if (index >=0 && index < expressInfo.orderPackages.size()) {
            OrderPackage item = expressInfo.orderPackages.get(index);
            if (item == null) {
                return;
            }
            pickUpCode = item.pickUpId;
            // Packages whose status is below 300 hide the company layout. For example, 200 hides
            // it and 300 shows it.
            if (item.packageStatus < 300) {
                ViewUtils.setVisibility(companyLayout, View.GONE);
            } else {
                ViewUtils.setVisibility(companyLayout, View.VISIBLE);
            }

            // The status icon takes the avatar slot. When it is empty the avatar is hidden, not
            // left showing an old image.
            if (!CommonUtils.isEmptyString(item.statusIcon)) {
                ImageLoader.getInstance().load(context,item.statusIcon, avatarView);
                ViewUtils.setVisibility(avatarView, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(avatarView, View.GONE);
            }
            // 送货员信息
            if (CommonUtils.isEmptyString(item.expressManMobile)) {
                // Without a courier mobile, the name and phone fields show the company's own name
                // and number, and the separate company name and dial views are hidden.
                personNameView.setText(item.companyName);
                personTelView.setText(item.companyTel);
                transferingView.setVisibility(View.GONE);
                companyNameView.setVisibility(View.GONE);
                companyDialView.setVisibility(View.GONE);
            } else {
                // The transferring label appears only for order state "300" when a courier is
                // known.
                if (orderState != null && orderState.equals("300")) {
                    transferingView.setVisibility(View.VISIBLE);
                } else {
                    transferingView.setVisibility(View.GONE);
                }
                personNameView.setText(item.expressManName);
                personTelView.setText(item.expressManMobile);
                companyInfoView.setVisibility(View.VISIBLE);
                // Split orders switch the contact card to the multi-package background. Single
                // orders keep the layout's default background.
                if(expressInfo.isSplitPackage) {
                    companyInfoView.setBackgroundResource(R.drawable.logistics_delivery_company_more_pack_layout_shape_bg);
                }
                companyNameView.setVisibility(View.VISIBLE);
                companyDialView.setVisibility(View.VISIBLE);
                companyNameView.setText(item.companyName);
                companyDialView.setText(item.companyTel);
            }
        }

        // The code row is shown only when the package has a pick-up code. A split order gets a
        // boxed card with 6dp side margins and 22/2/22/18dp padding. A single order gets a
        // transparent, full-width row with 14/12/14/12dp padding.
        if (!TextUtils.isEmpty(pickUpCode)) {
            // 展示取件码
            codeLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)codeLayout.getLayoutParams();
            if(expressInfo.isSplitPackage){
                codeLayout.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                layoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 6);
                layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 6);
                codeLayout.setPadding(DensityUtils.dpToPx(getContext(),22), DensityUtils.dpToPx(getContext(),2),
                        DensityUtils.dpToPx(getContext(),22), DensityUtils.dpToPx(getContext(),18));
            } else {
                // A color of 0 is fully transparent, which clears any card background set while a
                // split package was shown.
                codeLayout.setBackgroundColor(0);
                layoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 0);
                layoutParams.rightMargin = DensityUtils.dpToPx(getContext(), 0);
                codeLayout.setPadding(DensityUtils.dpToPx(getContext(),14), DensityUtils.dpToPx(getContext(),12),
                        DensityUtils.dpToPx(getContext(),14), DensityUtils.dpToPx(getContext(),12));
            }
            codeLayout.setLayoutParams(layoutParams);
        } else {
            // 隐藏取件码栏目
            codeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Told when the page has no logistics data to show.
     */
    public interface OnEmptyListener {

        /**
         * Called from the failure message, after the trace list has been hidden.
         */
        void onEmpty();
    }

    /**
     * Lets the host show data that this fragment loads.
     */
    public interface DeliveryInfoListener {



        /**
         * Receives reportInfo on every success message, even when it is null.
         */
        void onReportLoaded(LogisticsReportInfo info);

        /**
         * Receives the send company and its number, or two empty strings when the order state and
         * courier rules are not met.
         */
        void onDeliveryCompany(String manName, String manContact);


    }

    /**
     * Binds one product of the selected package in the horizontal strip: its image and its
     * quantity.
     */
    class MorePackProductAdapter extends SuperAdapter<NewGetOrderExpressInfo.Items> {

        public static ChangeQuickRedirect changeQuickRedirect;

        MorePackProductAdapter(Context context) {
            // Starts with no data. The success message and loadPackageItems fill it.
            super(context, null, R.layout.logistics_more_pack_item);
        }

        @Override
        public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                                 final NewGetOrderExpressInfo.Items entity) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, viewType, Integer.valueOf(layoutPosition), entity}, this, changeQuickRedirect, false, 10976, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, NewGetOrderExpressInfo.Items.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, viewType, Integer.valueOf(layoutPosition), entity}, this, changeQuickRedirect, false, 10976, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, NewGetOrderExpressInfo.Items.class}, Void.TYPE);
                return;
            }
            // A null product binds nothing.
            if (entity == null) {
                return;
            }

            if (!CommonUtils.isEmptyString(entity.image)) {
                ImageLoader.getInstance().load(mContext, entity.image, (ImageView) holder.getView(R.id.iv_product));
            }
            // The quantity shows with an "x" prefix, so an allotQuantity of 2 shows as "x2".
            holder.setText(R.id.tv_product_count, "x" + entity.allotQuantity);
        }
    }

    /**
     * Binds the rows of the trace list. viewType 0 is a trace row of the selected package, 1 is
     * the recommend grid, 3 is the banner, and any other type binds nothing.
     */
    class DeliveryProcessListAdapter extends SuperAdapter<ExpressFloorModel> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The trace branch counts positions from 1 because the header row comes first. Position 1
         * is the newest trace and gets the dark colours, the receive block and the expand button.
         * The row whose position equals the package's trace count gets the last-item styling.
         */
        @Override
        public final void onBind(final SuperViewHolder holder, int viewType, final int layoutPosition,
                                 final ExpressFloorModel entity) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{holder, viewType, Integer.valueOf(layoutPosition), entity}, this, changeQuickRedirect, false, 10972, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ExpressFloorModel.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, viewType, Integer.valueOf(layoutPosition), entity}, this, changeQuickRedirect, false, 10972, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ExpressFloorModel.class}, Void.TYPE);
                return;
            }
            if (entity == null) {
                return;
            }

            switch (viewType) {
                default:
                    break;
                case 0: // 物流节点
                    final View deliveryInfoView = holder.getView(R.id.ll_delivery_info_root_view);
                    // An index outside packageList leaves the row bound as it was. This also
                    // covers the moment before packages exist.
                    if (selectedPackIndex <0 || selectedPackIndex>=packageList.size()) {
                        return;
                    }
                    final OrderPackage item = packageList.get(selectedPackIndex);
                    // The expand button appears only on the first trace row of an expandable,
                    // collapsed package. Its listener is given the adapter and that package.
                    if ( 1 == layoutPosition) {//第一条物流信息
                        if (item.isCanSpread){
                            if (item.isSpread) {
                                // 隐藏该标签
                                holder.setVisibility(R.id.etv_show_more_delivery_info, View.GONE);
                            }else {
                                // 显示该标签
                                holder.setVisibility(R.id.etv_show_more_delivery_info, View.VISIBLE);
                                holder.getView(R.id.etv_show_more_delivery_info).setOnClickListener(new ExpandPackageClickListener(this,item));
                                }
                        }else {
                            holder.setVisibility(R.id.etv_show_more_delivery_info, View.GONE);
                        }

                        // Split orders show the divider and pick the card background from the
                        // trace count and the collapse state. A collapsed, expandable package uses
                        // the last-item background, because its first row is its only row.
                        if (expressInfo.isSplitPackage) {
                            holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
                            if (packageList.get(0).expressInfoList.size() == 1  ) {
                                deliveryInfoView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                            }else if(item.isCanSpread){
                                if (item.isSpread) {
                                    deliveryInfoView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                                }else {
                                    deliveryInfoView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                                }
                            }else {
                                deliveryInfoView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                            }
                        } else {//单包物流第一条
                            // Single orders use the one-item shadow when there is only one trace
                            // or the list is collapsed. Otherwise they use the first-item
                            // background.
                            if (packageList.get(0).expressInfoList.size() == 1) {
                                deliveryInfoView.setBackgroundResource(R.drawable.logistics_shadow_bg_for_one_delivery_info);
                            }else if(item.isCanSpread && item.isSpread == false){
                                deliveryInfoView.setBackgroundResource(R.drawable.logistics_shadow_bg_for_one_delivery_info);
                            }else {
                                deliveryInfoView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_first_item_bg);
                            }

                        }
                        // The receive block sits only on the first row. Other rows hide it in the
                        // else branch below, since rows are recycled.
                        holder.getView(R.id.rl_receive_delivery_layout).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_delivery_receive_info, item.receiveIconTitle);
                        ImageLoader.getInstance()
                                .load(getContext(), item.receiveIconUrl,
                                        (ImageView) holder.getView(R.id.receive_delivery_line_dot));
                        // A receiveIconColor of 2 gives grey text (#999999). Every other value
                        // gives near-black text (#111111).
                        if (item.receiveIconColor == 2) {
                            holder.setTextColor(R.id.tv_delivery_receive_info, Color.parseColor("#999999"));
                        } else {
                            holder.setTextColor(R.id.tv_delivery_receive_info, Color.parseColor("#111111"));
                        }

                        final TextView receiveView = (TextView) holder.getView(R.id.tv_delivery_receive_info);
                        final View receiveIconView = holder.getView(R.id.view_receive_delivery_icon);

                        // Posting defers the adjuster until the text view has been laid out with
                        // the new title.
                        receiveView.post(new LineCountHeightAdjuster(this,receiveView,receiveIconView));
                        // With a single trace there is no row below, so the blank under the icon
                        // is hidden while still taking its space.
                        if (packageList.get(selectedPackIndex).expressInfoList.size() == 1) {
                            ViewUtils.setVisibility(holder.getView(R.id.with_icon_view_blank), View.INVISIBLE);
                        }
                    } else {
                        // Recycled rows may carry first-row parts, so every row that is not first
                        // hides them here.
                        holder.setVisibility(R.id.etv_show_more_delivery_info, View.GONE);
                        holder.getView(R.id.rl_receive_delivery_layout).setVisibility(View.GONE);
                        holder.getView(R.id.view_divider).setVisibility(View.GONE);
                    }
                    // With more than one trace, the row at position equals the trace count is the
                    // last one. For example, with 3 traces, position 3 gets the last-item
                    // background and hidden blanks, and position 2 is a middle row.
                    if (packageList.get(selectedPackIndex).expressInfoList.size() > 1 && layoutPosition == packageList.get(selectedPackIndex).expressInfoList.size()) {//最后一条物流信息
                        deliveryInfoView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                        ViewUtils.setVisibility(holder.getView(R.id.bottom_view_blank), View.INVISIBLE);
                        ViewUtils.setVisibility(holder.getView(R.id.with_icon_view_blank), View.INVISIBLE);
                    } else if (packageList.get(selectedPackIndex).expressInfoList.size() > 1 && layoutPosition != packageList.get(selectedPackIndex).expressInfoList.size() && layoutPosition !=1 ) {//中间条物流信息
                        deliveryInfoView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                        ViewUtils.setVisibility(holder.getView(R.id.with_icon_view_blank), View.VISIBLE);
                        ViewUtils.setVisibility(holder.getView(R.id.bottom_view_blank), View.VISIBLE);
                    }


                    // The time view turns INVISIBLE rather than GONE when the time is empty, so
                    // every row keeps the same layout.
                    TextView showTimeView = (TextView) holder.getView(R.id.tv_delivery_time);
                    {
                        if (PatchProxy.isSupport(new Object[]{showTimeView, entity.traces.time}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10955, new Class[]{TextView.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{showTimeView, entity.traces.time}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10955, new Class[]{TextView.class, String.class}, Void.TYPE);
                        } else {
                            if (!CommonUtils.isEmptyString(entity.traces.time)) {
                                showTimeView.setText(entity.traces.time);
                                ViewUtils.setVisibility(showTimeView, View.VISIBLE);
                            } else {
                                ViewUtils.setVisibility(showTimeView, View.INVISIBLE);
                            }
                        }
                    }

                    // 物流信息
                    TextView contentView = (TextView) holder.getView(R.id.tv_delivery_info);
                    {
                        String info = entity.traces.info;
                        if (PatchProxy.isSupport(new Object[]{contentView, info, layoutPosition}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10956, new Class[]{TextView.class, String.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{contentView, info, layoutPosition}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10956, new Class[]{TextView.class, String.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            // The newest trace (position 1) uses dark text, and older traces use
                            // grey.
                            if (layoutPosition == 1) {
                                contentView.setTextColor(Color.parseColor("#141414"));
                            } else {
                                contentView.setTextColor(Color.parseColor("#828282"));
                            }

                            // Without LinkMovementMethod, the clickable spans added below would
                            // not react to taps.
                            contentView.setMovementMethod(LinkMovementMethod.getInstance());

                            SpannableString result;
                            if (PatchProxy.isSupport(new Object[]{info}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10957, new Class[]{String.class}, SpannableString.class)) {
                                result = (SpannableString)PatchProxy.accessDispatch(new Object[]{info}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10957, new Class[]{String.class}, SpannableString.class);
                            } else {
                                // A null info becomes "" both for the spannable and for
                                // extraction, so the matcher never receives null.
                                SpannableString spannableString = new SpannableString(info == null ? "" : info);
                                List<String> extractedKeywords = extractKeywords(info == null ? "" : info);
                                for (int i=0;i<extractedKeywords.size();i++){
                                    String keyword= extractedKeywords.get(i);
                                    // indexOf finds the first occurrence, so a keyword that
                                    // appears twice is marked only where it first appears.
                                    int startIndex = info.indexOf(keyword);
                                    if (startIndex != -1) {
                                        int endIndex = startIndex + keyword.length();
                                        // Each span gets its keyword and the total number of
                                        // keywords found in this trace.
                                        PhoneClickSpanB clickableSpan = new PhoneClickSpanB(LogisticsQueryFragmentB.this, keyword, extractedKeywords.size());
                                        ForegroundColorSpan clickableSpan1 = new ForegroundColorSpan(Color.parseColor("#F3344A"));

                                        // The click span and the red colour span cover the same
                                        // range.
                                        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        spannableString.setSpan(clickableSpan1, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    }
                                }

                                result = spannableString;
                            }
                            // An empty info shows "", not the spannable.
                            contentView.setText(CommonUtils.isEmptyString(info) ? "" : result);
                        }
                    }
                    // 打点
                    View divider = holder.getView(R.id.divider_with_icon);
                    View dividerNo = holder.getView(R.id.divider_without_icon);

                    // A trace with a name shows the icon divider, its icon and its name, coloured
                    // like the info text. A trace without a name shows only a dot.
                    TextView deliveryTypeName = (TextView) holder.getView(R.id.tv_delivery_name);
                    if (!CommonUtils.isEmptyString(entity.traces.name)) {
                        ViewUtils.setVisibility(divider, View.VISIBLE);
                        ViewUtils.setVisibility(dividerNo, View.GONE);
                        ImageView deliveryTypeIcon = (ImageView) holder.getView(R.id.iv_delivery_type_icon);
                        ImageLoader.getInstance().load(mContext, entity.traces.icon, deliveryTypeIcon);
                        deliveryTypeName.setText(entity.traces.name);
                        ViewUtils.setVisibility(deliveryTypeName, View.VISIBLE);
                        if (layoutPosition == 1) {
                            deliveryTypeName.setTextColor(Color.parseColor("#141414"));
                        } else {
                            deliveryTypeName.setTextColor(Color.parseColor("#828282"));
                        }
                    } else {
                        // 没有任何名称的物流栏
                        ViewUtils.setVisibility(divider, View.GONE);
                        ViewUtils.setVisibility(dividerNo, View.VISIBLE);
                        ViewUtils.setVisibility(deliveryTypeName, View.GONE);
                        // The dot is 13dp with its own drawable on the first row, and 9dp filled
                        // with the grey logistics colour on the others.
                        RoundedImageView dot = (RoundedImageView) holder.getView(R.id.delivery_line_dot);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dot.getLayoutParams();
                        if (layoutPosition == 1) {
                            lp.width = CommonUtils.dpToPx(mContext, 13);
                            lp.height = CommonUtils.dpToPx(mContext, 13);
                            dot.setLayoutParams(lp);
                            dot.setImageResource(R.drawable.delivery_line_dot_new);
                        } else {
                            lp.width = CommonUtils.dpToPx(mContext, 9);
                            lp.height = CommonUtils.dpToPx(mContext, 9);
                            dot.setLayoutParams(lp);
                            dot.setImageResource(R.color.grey_logistics_dot);
                        }
                    }
                    break;
                // The banner image comes from expressInfo, not from the row model, because
                // loadBanner adds the row without data.
                case 3: // banner
                    ImageView banner = (ImageView) holder.getView(R.id.iv_lottery_banner);
                    ImageLoader.getInstance().load(mContext, expressInfo.bannerUrl, banner);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                    // Height keeps a 1242:366 ratio over the screen width minus 22dp. For example,
                    // on a 1080px screen at density 3, (1080 − 66) × 366 / 1242 gives 298px.
                    layoutParams.height = (int) ((CommonUtils.getScreenWidth(mContext)-CommonUtils.dpToPx(mContext,22)) * 366f / 1242f);
                    banner.setLayoutParams(layoutParams);
                    // A click listener is attached only when a jump URL exists.
                    if (!CommonUtils.isEmptyString(expressInfo.bannerJumpUrl)) {
                        banner.setOnClickListener(new DeliveryBannerClickListener(this));
                    }
                    break;
                case 1: // 推荐
                    if (PatchProxy.isSupport(new Object[]{holder, entity}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10954, new Class[]{SuperViewHolder.class, ExpressFloorModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{holder, entity}, LogisticsQueryFragmentB.this, LogisticsQueryFragmentB.changeQuickRedirect, false, 10954, new Class[]{SuperViewHolder.class, ExpressFloorModel.class}, Void.TYPE);
                        return;
                    }
                    RecyclerView recommendView = (RecyclerView) holder.getView(R.id.rv_agile_mydd_recommend);
                    // Two-column grid. A fresh layout manager is set on every bind.
                    recommendView.setLayoutManager(new GridLayoutManager(context, 2));
                    recommendView.setHasFixedSize(true);
                    // The adapter is created once and shared by every bind of the recommend row.
                    if (recommendAdapter == null) {
                        recommendAdapter = new DDCommonAdapter<>(context);
                    }
                    // The binder and data are set again on every bind, so the grid shows the list
                    // held by this row's model.
                    recommendAdapter.setModelBinder(new RecommendListAdapter2(LogisticsQueryFragmentB.this));
                    recommendAdapter.setData(entity.hulalaList);
                    recommendView.setAdapter(recommendAdapter);
                    break;

            }
        }

        final LogisticsQueryFragmentB fragment = LogisticsQueryFragmentB.this;

        /**
         * The data starts as null. ExpressFloorViewTypeAdapter decides the layout and viewType of
         * each row.
         */
        DeliveryProcessListAdapter(Context context, IMulItemViewType<ExpressFloorModel> itemViewType) {
            super(context, null, itemViewType);
        }
    }

    @NBSInstrumented
    final class DialClickListener implements OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 10978, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 10978, new Class[]{View.class}, Void.TYPE);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Only TextViews carry a number. An empty text does nothing.
            if (v instanceof TextView) {
                String phoneNumber = ((TextView) v).getText().toString();
                if (!CommonUtils.isEmptyString(phoneNumber)) {
                    UrlDispatcher.getInstance().route(context, "tel://" + phoneNumber).start();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Runs the fragment's steps for each message code. Every message is dropped once the fragment
     * has been collected, or when its activity is gone or finishing.
     */
    static final class LogisticsHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Message codes: 10 for loaded traces, 101 for a failed or skipped load, and 11 to fetch
         * recommendations.
         */
        private static final int FETCH_LOGISTICS_TRAECES_SUCCESS = 10;
        private static final int FETCH_LOGISTICS_TRACES_FAILURE = 101;
        private static final int FETCH_LOGISTICS_RECOMMEND = 11;
        /**
         * A weak reference, so a queued message does not keep a destroyed fragment in memory.
         */
        private WeakReference<LogisticsQueryFragmentB> fragmentRef;

        LogisticsHandler(LogisticsQueryFragmentB fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 10977, new Class[]{Message.class},
                    Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 10977, new Class[]{Message.class},
                        Void.TYPE);
                return;
            }
            LogisticsQueryFragmentB fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Success: install the right header, fill it and build rows for package 0. Then
                // report to the listener and, when allowed, request recommendations.
                case FETCH_LOGISTICS_TRAECES_SUCCESS:
                    // If this redirect applies, the whole success case stops here, skipping the
                    // header, the rows and the listener calls.
                    if (LogisticsQueryFragmentB.changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10942, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10942, new Class[0], Void.TYPE);
                        return;
                    }
                    if (LogisticsQueryFragmentB.changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10940, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10940, new Class[0], Void.TYPE);
                    } else {
                        // Any earlier header is removed first, so a repeated success shows a
                        // single header.
                        if (fragment.deliveryAdapter.hasHeaderView()) {
                            fragment.deliveryAdapter.removeHeaderView();
                        }
                        if (fragment.expressInfo == null) {
                            fragment.deliveryAdapter.addHeaderView(fragment.noDataHeader);
                        } else {
                            fragment.deliveryAdapter.addHeaderView(fragment.expressHeader);
                        }

                    }
                    // The header fields are filled only when data exists. With no data, only the
                    // no-data header and the listener calls below run.
                    if (fragment.expressInfo != null) {
                        if (LogisticsQueryFragmentB.changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10943, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10943, new Class[0], Void.TYPE);
                        } else {
                            // show late notice
                            if (CommonUtils.isEmptyString(fragment.expressInfo.noticeText)) {
                                fragment.delayNoticeLayout.setVisibility(View.GONE);
                            } else {
                                // The notice shows when nothing has been stored for this order, or
                                // when the stored time falls on a different day than serverTime. A
                                // stored time from the same day hides it.
                                long time = AppPreferences.getOrderExpressTime(fragment.context, fragment.orderId);
                                if (time == 0 || !TimeUtils.isSameDay(time, fragment.expressInfo.serverTime)) {
                                    fragment.delayNoticeLayout.setVisibility(View.VISIBLE);
                                    fragment.lateNoticeView.setText(fragment.expressInfo.noticeText);
                                }else {
                                    fragment.delayNoticeLayout.setVisibility(View.GONE);
                                }
                            }

                            // For a single package with status below 300, the courier layout is
                            // hidden.
                            if (!fragment.expressInfo.isSplitPackage) {
                                if(fragment.expressInfo.status < 300){
                                    fragment.deliverManLayout.setVisibility(View.GONE);
                                }
                            }
                            fragment.statusView.setText(fragment.expressInfo.viewStatus);
                            // The arrival view is only made visible here, never hidden, so an
                            // empty date leaves its layout default.
                            if (!CommonUtils.isEmptyString(fragment.expressInfo.arrivalDate)) {
                                fragment.arriveTimeView.setText(fragment.expressInfo.arrivalDate);
                                fragment.arriveTimeView.setVisibility(View.VISIBLE);
                            }
                            fragment.shipTypeView.setText(fragment.expressInfo.shipType);
                            // Visibility and enabled state are driven by separate flags. A button
                            // can be shown but left disabled.
                            if (fragment.expressInfo.showRemindButton) {
                                fragment.warnGoodsButton.setVisibility(View.VISIBLE);
                            }
                            if (fragment.expressInfo.remindIsEnabled) {
                                fragment.warnGoodsButton.setEnabled(true);
                                fragment.warnGoodsButton.setClickable(true);
                                fragment.warnGoodsButton.setOnClickListener(new WarnGoodsClickListener(fragment));
                            }
                            if (fragment.expressInfo.isSplitPackage) {
                                fragment.deliverManLayout.setBackgroundResource(R.drawable.logistics_more_pack_delivery_man_bg);
                            }

                            // 分包tab
                            if (fragment.expressInfo.isSplitPackage) {
                                fragment.morePackTitle.setVisibility(View.VISIBLE);
                                fragment.morePackBtnContainer.setVisibility(View.VISIBLE);
                                fragment.morePackRecycler.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)fragment.companyLayout.getLayoutParams();
                                layoutParams.setMargins(0,CommonUtils.dpToPx(fragment.context,14),0,0);
                                fragment.companyLayout.setLayoutParams(layoutParams);
                                fragment.morePackTitle.setContentText(fragment.expressInfo.packageNum+"");
                                fragment.morePackBtnContainer.setVisibility(View.VISIBLE);
                                // A packageNum of 2, 3 or 4 shows that many tabs, and 0 shows
                                // none. Any other value, including 1 and anything above 5, shows
                                // all five.
                                switch (fragment.expressInfo.packageNum) {
                                    case 0:
                                        break;
                                    case 2:
                                        fragment.morePackTab1.setVisibility(View.VISIBLE);
                                        fragment.morePackTab2.setVisibility(View.VISIBLE);
                                        break;
                                    case 3:
                                        fragment.morePackTab1.setVisibility(View.VISIBLE);
                                        fragment.morePackTab2.setVisibility(View.VISIBLE);
                                        fragment.morePackTab3.setVisibility(View.VISIBLE);
                                        break;
                                    case 4:
                                        fragment.morePackTab1.setVisibility(View.VISIBLE);
                                        fragment.morePackTab2.setVisibility(View.VISIBLE);
                                        fragment.morePackTab3.setVisibility(View.VISIBLE);
                                        fragment.morePackTab4.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        fragment.morePackTab1.setVisibility(View.VISIBLE);
                                        fragment.morePackTab2.setVisibility(View.VISIBLE);
                                        fragment.morePackTab3.setVisibility(View.VISIBLE);
                                        fragment.morePackTab4.setVisibility(View.VISIBLE);
                                        fragment.morePackTab5.setVisibility(View.VISIBLE);
                                        break;
                                }
                                // Seeds the highlight holder, so the first tab click resets tab
                                // 1's styling.
                                fragment.selectedTab = fragment.morePackTab1;
                            }
                            //初始化第一包的商品
                            if (!ListUtils.isEmpty(fragment.expressInfo.orderPackages)) {
                                // addAll appends to the strip. Later tab switches use replaceAll.
                                fragment.morePackAdapter.addAll(fragment.expressInfo.orderPackages.get(0).itemsInfoList);
                            }

                            if (PatchProxy.isSupport(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10950, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10950, new Class[0], Void.TYPE);
                            } else {
                                // The company is passed on only for states "400", "1000" or "1100"
                                // when package 0 has a courier mobile. In every other case the
                                // listener gets two empty strings.
                                if (fragment.deliveryListener != null) {
                                    NewGetOrderExpressInfo.OrderPackage packageItem1 = null;
                                    if (!ListUtils.isEmpty(fragment.packageList)) {
                                        packageItem1 = fragment.packageList.get(0);
                                    }
                                    if(fragment.orderState != null && (fragment.orderState.equals("400") || fragment.orderState.equals("1000") || fragment.orderState.equals("1100"))  && packageItem1 != null &&!TextUtils.isEmpty(packageItem1.expressManMobile) )
                                        fragment.deliveryListener.onDeliveryCompany(fragment.expressInfo.sendCompany, fragment.expressInfo.sendCompanyTel);
                                    else
                                        fragment.deliveryListener.onDeliveryCompany("","");
                                }
                            }
                            // Builds the rows for the first package, which matches the default
                            // tab.
                            fragment.loadExpressTraces(0);
                            // 默认展示第一个包裹信息
                        }
                        // Runs even when the header fill was redirected, so the contact block and
                        // pick-up code for package 0 always appear.
                        fragment.showPackage(0);
                    }

                    // The report listener fires on every success, with or without express data.
                    if (fragment.deliveryListener != null) {
                        fragment.deliveryListener.onReportLoaded(fragment.reportInfo);
                    }
                    if(PatchProxy.isSupport(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10946, new Class[0], Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10946, new Class[0], Void.TYPE);
                    }else {
                        //推荐信息
                        if ( fragment.recommendEnabled && NumberParser.toInt(fragment.orderState, 0) < 400){
                            // The request goes out at most once per day per order, compared
                            // against serverTime, and only for states below 400. A state that
                            // fails to parse uses the default 0.
                            long time = AppPreferences.getExpressRecommendTime(fragment.context, fragment.orderId);
                            if (time == 0 || !TimeUtils.isSameDay(time, fragment.expressInfo.serverTime)) {
                                QuerySearchRequest request = new QuerySearchRequest(fragment.context);
                                request.setShowLoading(false);
                                request.setShowToast(false);
                                request.setSource("mb_transport_detail_reco");
                                request.asyncJsonRequest(new RecommendCallback(fragment, request));
                            }
                        }
                    }
                    break;
                // The list is hidden after the empty listener runs, so the host can show its own
                // empty state.
                case FETCH_LOGISTICS_TRACES_FAILURE:
                    if (fragment.emptyListener != null) {
                        fragment.emptyListener.onEmpty();
                    }

                    fragment.deliveryRecycler.setVisibility(View.GONE);
                    break;
                // Sends the same recommendation request as the success case, without the state and
                // daily checks.
                case FETCH_LOGISTICS_RECOMMEND:
                    if(PatchProxy.isSupport(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10953, new Class[0], Void.TYPE)){
                        PatchProxy.accessDispatchVoid(new Object[0], fragment, LogisticsQueryFragmentB.changeQuickRedirect, false, 10953, new Class[0], Void.TYPE);
                    }else {
                        QuerySearchRequest request = new QuerySearchRequest(fragment.context);
                        request.setShowLoading(false);
                        request.setShowToast(false);
                        request.setSource("mb_transport_detail_reco");
                        request.asyncJsonRequest(new RecommendCallback(fragment, request));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
