/*
 * Shows an order's logistics tracking screen. A header carries status, arrival time, ship type,
 * package tabs, courier or company contact and a pickup code. Below it the list holds trace rows,
 * an optional banner row, a row with viewType 2 and a two-column recommendation grid. Data comes
 * from the base fragment's fields (expressInfo, orderPackages, orderState) and is pushed in
 * through the overridden show methods. showRecommendations fills the header and loads the first
 * package through loadExpressFloors and showPackInfo. A pack tab click restyles the tab, then
 * calls showPackInfo and selectPack, which rebuilds expressFloors for deliveryAdapter; nearly
 * every method first returns early when PatchProxy reports the call as supported.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.fragment.LogisticsBaseFragment;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ExpressFloorModel;
import com.dangdang.model.LogisticsReportInfo;
import com.dangdang.model.NewGetOrderExpressInfo;
import com.dangdang.request.ExpressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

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
 * 物流轨迹
 */
@NBSInstrumented
public class LogisticsQueryFragment extends LogisticsBaseFragment implements View.OnClickListener {

    /**
     * Read by every PatchProxy.proxy call in this class, including those in DialClickListener and
     * DeliveryProcessListAdapter; MorePackProductAdapter declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView deliveryListView;
    /**
     * Shows the rows in expressFloors, with headerView at position 0 once showRecommendations adds
     * it. It is created in showView, so later show calls that touch it need showView to have run
     * first.
     */
    private DeliveryProcessListAdapter deliveryAdapter;
    /**
     * Created on the first bindRecommend call and reused on every later bind of the recommend row.
     */
    private DDCommonAdapter<RecommendItem> recommendAdapter;
    /**
     * Holds the last list passed to showRecommendations. addRecommendAndPromotion puts this
     * reference into the recommend floor, so it must be set before loadExpressFloors runs;
     * showRecommendations assigns it first for that reason.
     */
    private List<com.dangdang.buy2.recommend.item.RecommendItem> recommendItems;
    private ImageView complainIcon;
    private EasyTextView remindButton;
    /**
     * Inflated in onCreateView and looked up by initHeaderViews. showRecommendations attaches it
     * to deliveryAdapter as the list header.
     */
    private View headerView;
    private LinearLayout deliverManLayout;
    private TextView statusContentView;
    private TextView arriveTimeView;
    private TextView shipTypeView;
    RelativeLayout delayNoticeLayout;
    private TextView arriveLateNoticeView;

    private EasyTextView morePackTitle;
    private LinearLayout morePackBtnContainer;
    private RecyclerView morePackRecycler;
    private LinearLayout companyLayout;
    private TextView morePackButton1;
    private TextView morePackButton2;
    private TextView morePackButton3;
    private TextView morePackButton4;
    private TextView morePackButton5;
    /**
     * The tab that currently has the selected look. updatePackButtonStyle resets this tab before
     * styling the new one, so callers assign the new tab only after that call.
     */
    private TextView selectedPackButton;
    private MorePackProductAdapter morePackAdapter;
    private View companyInfoLayout;
    private ImageView deliveryAvatar;
    private TextView personNameView;
    private TextView transferingView;
    private TextView personTelephoneView;
    private TextView companyDialView;
    private TextView companyNameView;

    private LinearLayout getCodeLayout;

    /**
     * Index into orderPackages of the pack being shown. DeliveryProcessListAdapter.onBind and
     * getOrderReceivePassCode read it. It starts at 0, matching the first tab, and changes on pack
     * tab clicks.
     */
    int selectedPackIndex = 0;

    /**
     * Reused row list for deliveryAdapter. loadExpressFloors clears and refills it in display
     * order, then addRecommendAndPromotion passes it to replaceAll.
     */
    ArrayList<ExpressFloorModel> expressFloors = new ArrayList<>();

    /**
     * An empty string makes the view INVISIBLE rather than GONE, so it keeps its space in the row.
     * A recycled holder that showed text before is hidden again, because both branches set
     * visibility.
     */
    private void setTextOrHide(TextView tv, String str) {
        if (PatchProxy.proxy(new Object[]{tv, str}, this, changeQuickRedirect, false, 12912, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!com.dangdang.utils.StringUtils.isEmpty(str)) {
            tv.setText(str);
            ViewUtils.setVisibility(tv, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(tv, View.INVISIBLE);
        }
    }

    /**
     * position is the adapter position. Position 1, the first trace row below the header, gets
     * dark text and every other row gets grey. Non-empty text becomes a SpannableString from
     * splitPhoneNumber, so its alphanumeric runs are coloured and carry PhoneLinkSpan.
     */
    private void setKeywordText(TextView tv, String str, int position) {
        if (PatchProxy.proxy(new Object[]{tv, str, new Integer(position)}, this, changeQuickRedirect, false, 12913, new Class[]{TextView.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (position == 1) {
            tv.setTextColor(Color.parseColor("#141414"));
        } else {
            tv.setTextColor(Color.parseColor("#828282"));
        }

        // LinkMovementMethod is what lets clickable spans inside a TextView receive taps. Without
        // it, tapping the spans from splitPhoneNumber would do nothing.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        if (com.dangdang.utils.StringUtils.isEmpty(str)) {
            // The text is set explicitly even when empty, so a recycled holder does not keep the
            // previous row's text.
            tv.setText("");
        } else {
            SpannableString ss = splitPhoneNumber(str);
            tv.setText(ss);
        }
    }

    /**
     * Binds the recommend floor (viewType 1) by laying out model.hulalaList in a two-column grid
     * inside that row. The adapter survives across binds, but its binder and data are replaced
     * each time, so a rebind shows the floor's current list.
     */
    private void bindRecommend(SuperViewHolder holder, ExpressFloorModel model) {
        if (PatchProxy.proxy(new Object[]{holder, model}, this, changeQuickRedirect, false, 12911, new Class[]{SuperViewHolder.class, ExpressFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView recommendView = (RecyclerView) holder.getView(R.id.rv_agile_mydd_recommend);
        recommendView.setLayoutManager(new GridLayoutManager(context, 2));
        recommendView.setHasFixedSize(true);
        if (recommendAdapter == null) {
            recommendAdapter = new DDCommonAdapter<>(context);
        }
        recommendAdapter.setModelBinder(new GuessLikeAdapter(LogisticsQueryFragment.this));
        recommendAdapter.setData(model.hulalaList);
        recommendView.setAdapter(recommendAdapter);
    }

    /**
     * Only swaps the complaint icon's image and leaves its visibility alone. complainIcon is
     * assigned in showView.
     */
    @Override
    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12893, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        complainIcon.setImageResource(R.drawable.logistics_have_complain_logo);
    }

    /**
     * Only disables the remind button. remindButton comes from initHeaderViews, so showView must
     * have run first.
     */
    @Override
    public final void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        remindButton.setEnabled(false);
    }

    /**
     * Inflates the header and the fragment body separately and returns only the body. When
     * PatchProxy supplies a view, that view is returned at once, no inflation happens and
     * headerView is not assigned here. The NBS session begin and end calls bracket both return
     * paths.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12896, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View inflate = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragment");
            return inflate;
        }
        // Inflated with a null root, so it belongs to no parent yet. It can then be attached later
        // through deliveryAdapter.addHeaderView.
        headerView = inflater.inflate(R.layout.header_logistics_query_new_fragment, null);
        View inflate2 = inflater.inflate(R.layout.logistics_query_new_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragment");
        return inflate2;
    }

    /**
     * Delegates all view lookup and wiring to showView, after the base class has handled the view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12897, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        showView(view);
    }

    /**
     * Returns before wiring anything when the activity is no longer alive; complainIcon,
     * deliveryAdapter and the header fields then stay unset. Otherwise it routes the back and
     * complaint taps to onClick and builds deliveryAdapter. LogisticsAdapter chooses the view type
     * of each row. It finishes with initHeaderViews, so every header field exists before the other
     * show methods use it.
     */
    @Override
    public final void showView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12898, new Class[]{View.class}, Void.TYPE).isSupported || !isActivityAlive()) {
            return;
        }

        view.findViewById(R.id.etv_back).setOnClickListener(this);
        complainIcon = (ImageView) view.findViewById(R.id.iv_logistics_complain);
        complainIcon.setOnClickListener(this);
        deliveryListView = (RecyclerView) view.findViewById(R.id.rv_delivery_list);
        deliveryListView.setLayoutManager(new LinearLayoutManager(context));
        deliveryAdapter = new DeliveryProcessListAdapter(context, new LogisticsAdapter(LogisticsQueryFragment.this));

        deliveryListView.setAdapter(deliveryAdapter);

        initHeaderViews();
    }

    /**
     * Needs headerView from onCreateView. The five pack tabs and the get-code button send clicks
     * to this fragment's onClick. Both phone fields get a DialClickListener. The product strip
     * scrolls horizontally through MorePackProductAdapter.
     */
    private void initHeaderViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        arriveLateNoticeView = (TextView) headerView.findViewById(R.id.tv_arrive_late_notice);
        delayNoticeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_delay_notice_layout);
        headerView.findViewById(R.id.delay_tips_close).setOnClickListener(new LogisticsQueryClickListener(LogisticsQueryFragment.this));
        statusContentView = (TextView) headerView.findViewById(R.id.tv_logistics_delivery_status_content);
        arriveTimeView = (TextView) headerView.findViewById(R.id.tv_logistics_arrive_time);
        shipTypeView = (TextView) headerView.findViewById(R.id.tv_logistics_ship_type);
        remindButton = (EasyTextView) headerView.findViewById(R.id.warn_goods);
        deliverManLayout = (LinearLayout) headerView.findViewById(R.id.ll_deliver_man_layout);

        morePackTitle = (EasyTextView) headerView.findViewById(R.id.tv_more_pack_title);
        morePackBtnContainer = (LinearLayout) headerView.findViewById(R.id.ll_more_pack_btn_container);
        morePackRecycler = (RecyclerView) headerView.findViewById(R.id.more_pack_recyclerView);
        companyLayout = (LinearLayout)headerView.findViewById(R.id.ll_company_layout);
        morePackButton1 = (TextView) headerView.findViewById(R.id.tv_more_pack_1);
        morePackButton2 = (TextView) headerView.findViewById(R.id.tv_more_pack_2);
        morePackButton3 = (TextView) headerView.findViewById(R.id.tv_more_pack_3);
        morePackButton4 = (TextView) headerView.findViewById(R.id.tv_more_pack_4);
        morePackButton5 = (TextView) headerView.findViewById(R.id.tv_more_pack_5);
        morePackButton1.setOnClickListener(this);
        morePackButton2.setOnClickListener(this);
        morePackButton3.setOnClickListener(this);
        morePackButton4.setOnClickListener(this);
        morePackButton5.setOnClickListener(this);

        // Horizontal orientation keeps the products of one pack in a single scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        morePackRecycler.setLayoutManager(layoutManager);
        morePackAdapter = new MorePackProductAdapter(context);
        morePackRecycler.setAdapter(morePackAdapter);

        companyInfoLayout = headerView.findViewById(R.id.rl_delivery_company_info);
        deliveryAvatar = (ImageView) headerView.findViewById(R.id.img_delivery_avatar);
        personNameView = (TextView) headerView.findViewById(R.id.tv_delivery_person_name);
        transferingView = (TextView) headerView.findViewById(R.id.tv_logistics_transfering);
        personTelephoneView = (TextView) headerView.findViewById(R.id.tv_delivery_person_telephone);
        companyDialView = (TextView) headerView.findViewById(R.id.tv_delivery_company_dial);
        companyNameView = (TextView) headerView.findViewById(R.id.tv_delivery_company_name);
        // Each view gets its own DialClickListener, which reads the view's text at click time.
        // After showPackInfo swaps between courier and company numbers, a tap dials whatever is
        // currently shown.
        companyDialView.setOnClickListener(new DialClickListener());
        personTelephoneView.setOnClickListener(new DialClickListener());

        getCodeLayout = (LinearLayout) headerView.findViewById(R.id.ly_get_code);
        TextView getCodeBtn= (TextView) headerView.findViewById(R.id.tv_get_code);
        getCodeBtn.setOnClickListener(this);
    }

    /**
     * Moves the selected look from selectedPackButton to v. The old tab goes back to 16dp normal
     * text with no drawable and zero margins. v gets 18dp bold text, the logistics_unpack_line
     * drawable under the text and a 2dp bottom margin. A view that is not a TextView changes
     * nothing.
     */
    private void updatePackButtonStyle(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12900, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v instanceof TextView) {
            if (selectedPackButton != null) {
                selectedPackButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                selectedPackButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                selectedPackButton.setCompoundDrawables(null, null, null, null);
                LinearLayout.LayoutParams pack1Params = (LinearLayout.LayoutParams) selectedPackButton.getLayoutParams();
                pack1Params.setMargins(0, 0, 0, 0);
                selectedPackButton.setLayoutParams(pack1Params);
            }

            TextView textView = (TextView) v;
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set by
            // hand. The width is v's current width and the height is the drawable's minimum
            // height, which makes the underline span the tab.
            Drawable d = context.getResources().getDrawable(R.drawable.logistics_unpack_line);
            d.setBounds(0, 0, v.getWidth(), d.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, d);
            LinearLayout.LayoutParams packBtnParams = (LinearLayout.LayoutParams) v.getLayoutParams();
            packBtnParams.setMargins(0, 0, 0, com.dangdang.utils.StringUtils.dp2px(context, 2));
            v.setLayoutParams(packBtnParams);
        }
    }

    /**
     * Dispatches by view id. The NBS exit call and the click tracking call run on both the
     * early-return path and the normal path, so every entry is paired with an exit.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12892, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.etv_back:
                // presenter comes from the base fragment and may be null, in which case the back
                // tap does nothing.
                if (presenter != null) {
                    presenter.finishView();
                }
                break;
            case R.id.iv_logistics_complain:
                showReport();
                break;
            // This case is reached only if showRecommendations registered the listener, which it
            // does when expressInfo.remindIsEnabled is true.
            case R.id.warn_goods:
                refreshWarnGoodsView();
                break;

            // Each tab follows the same order. Restyle first, while selectedPackButton still
            // points at the old tab. Then fill the header, then rebuild the floors, and finally
            // store the tab and index. For tab 3: showPackInfo(2), then selectPack(2) loads
            // orderPackages[2], then selectedPackIndex becomes 2. If pack 2 does not exist,
            // selectPack leaves the list unchanged, but the index still updates.
            case R.id.tv_more_pack_1:
                updatePackButtonStyle(v);
                showPackInfo(0);
                selectPack(0);
                selectedPackButton = (TextView) v;
                selectedPackIndex = 0;
                break;
            case R.id.tv_more_pack_2:
                updatePackButtonStyle(v);
                showPackInfo(1);
                selectPack(1);
                selectedPackButton = (TextView) v;
                selectedPackIndex = 1;
                break;
            case R.id.tv_more_pack_3:
                updatePackButtonStyle(v);
                showPackInfo(2);
                selectPack(2);
                selectedPackButton = (TextView) v;
                selectedPackIndex = 2;
                break;
            case R.id.tv_more_pack_4:
                updatePackButtonStyle(v);
                showPackInfo(3);
                selectPack(3);
                selectedPackButton = (TextView) v;
                selectedPackIndex = 3;
                break;
            case R.id.tv_more_pack_5:
                updatePackButtonStyle(v);
                showPackInfo(4);
                selectPack(4);
                selectedPackButton = (TextView) v;
                selectedPackIndex = 4;
                break;

            case R.id.tv_get_code:
                getOrderReceivePassCode();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requests the receive pass code for the shown pack, using the pickUpId of an entry in the
     * base fragment's orderPackages. Split orders use selectedPackIndex and others always use 0.
     * For example, a split order on tab 2 with two packs sends the second pack's pickUpId under
     * the key "orderId". Nothing is sent when the index is out of range, the pack is null or the
     * id is empty. The request shows a loading state and no toast, and LogisticsQueryCallback
     * receives the result.
     */
    private void getOrderReceivePassCode(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12894, new Class[0], Void.TYPE).isSupported || expressInfo==null) {
            return;
        }
        String pickUpId = "";
        if (orderPackages != null) {
            int packIndex = expressInfo.isSplitPackage ? selectedPackIndex : 0;
            if (packIndex < orderPackages.size()) {
                NewGetOrderExpressInfo.OrderPackage orderPackage = orderPackages.get(packIndex);
                if (orderPackage != null) {
                    pickUpId = orderPackage.pickUpId;
                }
            }
        }

        if (!TextUtils.isEmpty(pickUpId)) {
            Map<String, String> params = new HashMap<>();
            params.put("orderId", pickUpId);
            ExpressRequest expressRequest = new ExpressRequest(getContext(), params);
            expressRequest.setShowLoading(true);
            expressRequest.setShowToast(false);
            expressRequest.asyncJsonRequest(new LogisticsQueryCallback(LogisticsQueryFragment.this, expressRequest));
        }
    }

    /**
     * Rebuilds expressFloors for one pack and pushes them to deliveryAdapter. When orderState is
     * "400" or "1000" and the pack has more than one trace, the pack is marked isCanSpread. Unless
     * isSpread is set, only the first trace is kept. For 4 traces in state "400" and not spread,
     * the rows are: trace 1, the banner if any, the type 2 row, then the recommend row. With
     * isSpread set, all 4 traces come first. It needs expressInfo and orderState to be non-null.
     */
    void loadExpressFloors(int packIndex) {
        if (PatchProxy.proxy(new Object[]{new Integer(packIndex)}, this, changeQuickRedirect, false, 12903, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        expressFloors.clear();
        // Returns after the clear but before replaceAll, so for null packages or an out-of-range
        // index the adapter keeps the rows it already had.
        if ((expressInfo.orderPackages == null || packIndex >= expressInfo.orderPackages.size())) {
            return;
        }
        ArrayList<NewGetOrderExpressInfo.Traces> expressInfos = expressInfo.orderPackages.get(packIndex).expressInfoList;
        if (expressInfos != null && expressInfos.size() > 1 && (orderState.equals("400") || orderState.equals("1000"))) {
            expressInfo.orderPackages.get(packIndex).isCanSpread = true;
        }


        // Trace floors leave viewType as ExpressFloorModel constructs it. The adapter's onBind
        // draws trace rows under case 0 from model.traces.
        for (int i = 0; expressInfos != null && i < expressInfos.size(); i++) {
            NewGetOrderExpressInfo.Traces tmpTraces = expressInfo.orderPackages.get(packIndex).expressInfoList.get(i);
            ExpressFloorModel model = new ExpressFloorModel();
            model.traces = tmpTraces;
            expressFloors.add(model);

            // The break comes after the add, so a collapsed pack still shows its first trace. In
            // other states the loop adds every trace.
            if (!expressInfo.orderPackages.get(packIndex).isSpread && (orderState.equals("400") || orderState.equals("1000"))) {
                break;
            }
        }
        addLottery();
        addRecommendAndPromotion();

    }

    /**
     * Adds the banner floor only when bannerUrl is non-empty. onBind's case 3 reloads the same
     * expressInfo.bannerUrl rather than reading anything from the floor model.
     */
    private void addLottery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12905, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!com.dangdang.utils.StringUtils.isEmpty(expressInfo.bannerUrl)) {
            ExpressFloorModel model = new ExpressFloorModel();
            // lottery banner floor
            model.viewType = 3;
            expressFloors.add(model);
        }
    }

    /**
     * Appends two floors unconditionally, so the list is never empty after a rebuild, even for a
     * pack with no traces. The recommend floor gets recommendItems by reference and may be null.
     * The replaceAll at the end pushes the rebuilt floors to deliveryAdapter.
     */
    private void addRecommendAndPromotion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12906, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ExpressFloorModel model = new ExpressFloorModel();
        model.viewType = 2;
        expressFloors.add(model);

        ExpressFloorModel recommendModel = new ExpressFloorModel();
        // recommend floor
        recommendModel.viewType = 1;
        recommendModel.hulalaList = recommendItems;
        expressFloors.add(recommendModel);
        deliveryAdapter.replaceAll(expressFloors);
    }


    /**
     * Lets the base class record the info first. A non-null info shows the complaint icon, using
     * the "already complained" image when isAlreadyReported is true. A null info hides the icon.
     */
    @Override
    public final void showReportInfo(LogisticsReportInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 12904, new Class[]{LogisticsReportInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showReportInfo(info);
        if (info != null) {
            if (complainIcon != null) {
                if (info.isAlreadyReported) {
                    complainIcon.setImageResource(R.drawable.logistics_have_complain_logo);
                } else {
                    complainIcon.setImageResource(R.drawable.logistics_complain_logo);
                }
            }
            ViewUtils.show(complainIcon);
        } else {
            ViewUtils.hide(complainIcon);
        }
    }


    /**
     * Validates index against expressInfo.orderPackages; a negative or too-large index changes
     * nothing and logs nothing. Otherwise it logs an event, swaps the product strip to that pack's
     * itemsInfoList and reloads the trace floors through loadExpressFloors.
     */
    private void selectPack(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 12907, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (index < 0 || expressInfo.orderPackages == null || index >= expressInfo.orderPackages.size()) {
            return;
        }

        AppLogger.logEvent(context, 1035, 9200);
        morePackAdapter.replaceAll(expressInfo.orderPackages.get(index).itemsInfoList);
        loadExpressFloors(index);

    }

    /**
     * Fills the courier or company block and the pickup block of the header for one pack. It
     * returns at once when expressInfo has no packages. A packageStatus below 300 hides
     * companyLayout. An out-of-range index skips the pack block and reaches the pickup step with
     * an empty id, which hides getCodeLayout.
     */
    private void showPackInfo(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 12908, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || expressInfo.orderPackages == null || expressInfo.orderPackages.size() <= 0) {
            return;
        }

        String pickUpId = "";
        if (index >= 0 && index < expressInfo.orderPackages.size()) {
            NewGetOrderExpressInfo.OrderPackage orderPackage = expressInfo.orderPackages.get(index);
            if (orderPackage == null) {
                return;
            }
            pickUpId = orderPackage.pickUpId;
            if (orderPackage.packageStatus < 300) {
                ViewUtils.setVisibility(companyLayout, View.GONE);
            } else {
                ViewUtils.setVisibility(companyLayout, View.VISIBLE);
            }

            if (!com.dangdang.utils.StringUtils.isEmpty(orderPackage.statusIcon)) {
                ImageLoader.getInstance().load(context, orderPackage.statusIcon, deliveryAvatar);
                ViewUtils.setVisibility(deliveryAvatar, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(deliveryAvatar, View.GONE);
            }
            // With no courier mobile, the person row shows the company name and phone instead, and
            // the separate company name and dial views are hidden. Tapping personTelephoneView
            // then dials the company number.
            if (com.dangdang.utils.StringUtils.isEmpty(orderPackage.expressManMobile)) {
                if (personNameView == null) {
                    return;
                }
                personNameView.setText(orderPackage.companyName);
                personTelephoneView.setText(orderPackage.companyTel);
                transferingView.setVisibility(View.GONE);
                companyNameView.setVisibility(View.GONE);
                companyDialView.setVisibility(View.GONE);
            } else {
                if (transferingView == null) {
                    return;
                }
                // The transferring label is shown only when orderState equals "300"; a null
                // orderState hides it.
                if (orderState != null && orderState.equals("300")) {
                    transferingView.setVisibility(View.VISIBLE);
                } else {
                    transferingView.setVisibility(View.GONE);
                }

                personNameView.setText(orderPackage.expressManName);
                personTelephoneView.setText(orderPackage.expressManMobile);
                companyInfoLayout.setVisibility(View.VISIBLE);

                // The split-pack background is applied here but never reset in this method for
                // non-split orders.
                if (expressInfo.isSplitPackage){
                    companyInfoLayout.setBackgroundResource(R.drawable.logistics_delivery_company_more_pack_layout_shape_bg);
                }

                companyNameView.setVisibility(View.VISIBLE);
                companyDialView.setVisibility(View.VISIBLE);

                companyNameView.setText(orderPackage.companyName);
                companyDialView.setText(orderPackage.companyTel);
            }
        }

        // The pickup block is shown only when the pack has a pickUpId. Split orders get the
        // middle-item background, 6dp side margins and padding of 22, 2, 22, 18 dp. Single orders
        // get a transparent background, no margins and padding of 14, 12, 14, 12 dp. The edited
        // LayoutParams are set back so the new margins take effect.
        if (!TextUtils.isEmpty(pickUpId)) {
            getCodeLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)getCodeLayout.getLayoutParams();
            if (expressInfo.isSplitPackage){
                getCodeLayout.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);

                layoutParams.leftMargin=DensityUtils.dpToPx(6.0F);
                layoutParams.rightMargin=DensityUtils.dpToPx(6.0F);

                getCodeLayout.setPadding(DensityUtils.dpToPx(22.0F), DensityUtils.dpToPx(2.0F),
                        DensityUtils.dpToPx(22.0F), DensityUtils.dpToPx(18.0F));

            }else {
                getCodeLayout.setBackgroundColor(Color.TRANSPARENT);

                layoutParams.leftMargin=DensityUtils.dpToPx(0.0F);
                layoutParams.rightMargin=DensityUtils.dpToPx(0.0F);

                getCodeLayout.setPadding(DensityUtils.dpToPx(14.0F), DensityUtils.dpToPx(12.0F),
                        DensityUtils.dpToPx(14.0F), DensityUtils.dpToPx(12.0F));
            }
            getCodeLayout.setLayoutParams(layoutParams);

        } else {
            getCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Main entry for filling the screen. It stores the list, then attaches headerView after
     * removing any existing header, so repeated calls do not stack headers. With expressInfo set
     * and the activity alive, it fills the header, sets up the split-pack tabs and loads pack 0's
     * products and floors. showPackInfo(0) runs whenever expressInfo is non-null, even when the
     * activity check skips the rest. The two nested PatchProxy checks guard the header attachment
     * and the header fill separately.
     */
    @Override
    public final void showRecommendations(List<com.dangdang.buy2.recommend.item.RecommendItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 12909, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        recommendItems = list;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12901, new Class[0], Void.TYPE).isSupported && deliveryAdapter != null) {
            if (deliveryAdapter.hasHeaderView()) {
                deliveryAdapter.removeHeaderView();
            }
            deliveryAdapter.addHeaderView(headerView);
        }

        if (expressInfo != null) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12902, new Class[0], Void.TYPE).isSupported && isActivityAlive()) {

                // The deliverer block is hidden only for non-split orders with a status below 300.
                // Nothing here shows it again.
                if (!expressInfo.isSplitPackage && expressInfo.status < 300) {
                    ViewUtils.hide(deliverManLayout);
                }
                if (statusContentView != null) {
                    statusContentView.setText(expressInfo.viewStatus);
                }
                // The arrival time becomes visible only when a date is present; otherwise the view
                // keeps its layout-defined visibility.
                if (!com.dangdang.utils.StringUtils.isEmpty(expressInfo.arrivalDate)) {
                    arriveTimeView.setText(expressInfo.arrivalDate);
                    arriveTimeView.setVisibility(View.VISIBLE);
                }
                shipTypeView.setText(expressInfo.shipType);

                if (expressInfo.showRemindButton) {
                    ViewUtils.show(remindButton);
                } else {
                    ViewUtils.hide(remindButton);
                }

                // The click listener is attached only when remindIsEnabled is true; otherwise taps
                // never reach onClick's warn_goods case.
                if (expressInfo.remindIsEnabled) {
                    remindButton.setOnClickListener(LogisticsQueryFragment.this);
                }

                if (expressInfo.isSplitPackage) {
                    deliverManLayout.setBackgroundResource(R.drawable.logistics_more_pack_delivery_man_bg);
                }

                if (expressInfo.isSplitPackage) {
                    morePackTitle.setVisibility(View.VISIBLE);
                    morePackBtnContainer.setVisibility(View.VISIBLE);
                    morePackRecycler.setVisibility(View.VISIBLE);

                    // Split orders get a 14dp top margin on the company block to separate it from
                    // the tabs above.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) companyLayout.getLayoutParams();
                    layoutParams.setMargins(0, com.dangdang.utils.StringUtils.dp2px(context, 14), 0, 0);
                    companyLayout.setLayoutParams(layoutParams);

                    morePackTitle.setContentText(expressInfo.packageNum + "");
                    morePackBtnContainer.setVisibility(View.VISIBLE);
                    // packageNum decides how many of the five tabs appear: 0 shows none, while 2,
                    // 3 and 4 show that many. Every other value reaches default, which shows all
                    // five, the most the header has.
                    switch (expressInfo.packageNum) {
                        case 0:
                            break;
                        case 2:
                            morePackButton1.setVisibility(View.VISIBLE);
                            morePackButton2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            morePackButton1.setVisibility(View.VISIBLE);
                            morePackButton2.setVisibility(View.VISIBLE);
                            morePackButton3.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            morePackButton1.setVisibility(View.VISIBLE);
                            morePackButton2.setVisibility(View.VISIBLE);
                            morePackButton3.setVisibility(View.VISIBLE);
                            morePackButton4.setVisibility(View.VISIBLE);
                            break;
                        default:
                            morePackButton1.setVisibility(View.VISIBLE);
                            morePackButton2.setVisibility(View.VISIBLE);
                            morePackButton3.setVisibility(View.VISIBLE);
                            morePackButton4.setVisibility(View.VISIBLE);
                            morePackButton5.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Marks tab 1 as the starting selection to match selectedPackIndex = 0. The
                    // first tap on another tab therefore resets tab 1's style.
                    selectedPackButton = morePackButton1;

                }

                if (!ListUtils.isEmpty(expressInfo.orderPackages)) {
                    morePackAdapter.replaceAll(expressInfo.orderPackages.get(0).itemsInfoList);
                }
                // Runs after recommendItems was stored above, so the rebuilt recommend floor
                // carries the new list.
                loadExpressFloors(0);

            }
            showPackInfo(0);
        }
    }

    /**
     * A true flag shows the delay notice with expressInfo.noticeText and a false flag hides it.
     * Nothing happens once the activity is gone or finishing.
     */
    @Override
    public final void showMapMode(boolean flag) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12910, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (flag) {
            ViewUtils.show(delayNoticeLayout);
            arriveLateNoticeView.setText(expressInfo.noticeText);
        } else {
            ViewUtils.hide(delayNoticeLayout);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The NBS tracing calls bracket the super call. onPause, onResume and onStart below follow
        // the same bracketing around their super calls.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.LogisticsQueryFragment");
    }

    /**
     * Binds each product of the selected pack with one layout, logistics_more_pack_item. The class
     * is static, so it holds no reference to the fragment; it uses mContext from SuperAdapter and
     * its own changeQuickRedirect.
     */
    static class MorePackProductAdapter extends SuperAdapter<NewGetOrderExpressInfo.Items> {

        public static ChangeQuickRedirect changeQuickRedirect;

        MorePackProductAdapter(Context context) {
            super(context, null, R.layout.logistics_more_pack_item);
        }

        @Override
        public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, NewGetOrderExpressInfo.Items items) {
            if (PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), items}, this, changeQuickRedirect, false, 12926, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, NewGetOrderExpressInfo.Items.class}, Void.TYPE).isSupported || items == null){
                return;
            }

            // The image loads only for a non-empty URL. The count line always shows "x" followed
            // by allotQuantity, so a quantity of 2 reads "x2".
            if (!com.dangdang.utils.StringUtils.isEmpty(items.image)) {
                ImageLoader.getInstance().load(mContext, items.image, (ImageView) superViewHolder.getView(R.id.iv_product));
            }
            superViewHolder.setText(R.id.tv_product_count, "x" + items.allotQuantity);
        }
    }

    /**
     * Collects each run of three or more ASCII letters or digits, in order of appearance. For "Tel
     * 12345 at Dock B7" the result is "Tel", "12345" and "Dock"; "at" and "B7" are too short.
     * Non-ASCII characters such as Chinese text split runs and never match.
     */
    List<String> splitKeywords(String keywords) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keywords}, this, changeQuickRedirect, false, 12915, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> keywordList = new ArrayList<>();
        String regex = "[a-zA-Z0-9]{3,}"; // 连续的英文字母或数字长度大于等于 3
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(keywords);
        while (matcher.find()) {
            String keyword = matcher.group();
            if (keyword.length() >= 3) {
                keywordList.add(keyword);
            }
        }
        return keywordList;
    }

    /**
     * Wraps the text so each keyword from splitKeywords carries a PhoneLinkSpan plus a red
     * ForegroundColorSpan over the same range. The span is placed at the keyword's indexOf
     * position, and every PhoneLinkSpan receives the total keyword count. For "Tel 12345", spans
     * cover 0 to 3 for "Tel" and 4 to 9 for "12345".
     */
    private SpannableString splitPhoneNumber(String keywords) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keywords}, this, changeQuickRedirect, false, 12914, new Class[]{String.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        SpannableString ss = new SpannableString(keywords);
        List<String> keywordList = splitKeywords(keywords);
        int length = keywordList.size();
        for (int i = 0; i < length; i++) {
            String keyword = keywordList.get(i);
            int start = keywords.indexOf(keyword);
            if (start != -1) {
                int end = start + keyword.length();
                ss.setSpan(new PhoneLinkSpan(LogisticsQueryFragment.this, keyword, length), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//标红加链接
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f3344a")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return ss;
    }

    @NBSInstrumented
    final class DialClickListener implements View.OnClickListener {
        private static final String TEL_PREFIX = "tel://";

        DialClickListener() {
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12927, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (v instanceof TextView) {
                String number = ((TextView) v).getText().toString();
                if (!com.dangdang.utils.StringUtils.isEmpty(number)) {
                    UrlDispatcher.getInstance().resolveAction(context, TEL_PREFIX + number).execute();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Shows the floors built by loadExpressFloors. The IMulItemViewType passed to the constructor
     * maps each floor to its view type. Rows read the outer fragment's expressInfo, orderPackages
     * and selectedPackIndex directly.
     */
    class DeliveryProcessListAdapter extends SuperAdapter<ExpressFloorModel> {
        final LogisticsQueryFragment logisticsQueryFragment = LogisticsQueryFragment.this;

        DeliveryProcessListAdapter(Context context, IMulItemViewType<ExpressFloorModel> itemViewType) {
            super(context, null, itemViewType);
        }

        /**
         * viewType is the row's view type and layoutPosition its adapter position. The header added in
         * showRecommendations sits at position 0, so trace rows start at 1. With three traces,
         * position 1 is the first row and position 3 the last. Branches set both visibility states
         * because holders are recycled between rows.
         */
        @Override
        public void onBind(SuperViewHolder superViewHolder, int viewType, final int layoutPosition, final ExpressFloorModel expressFloorModel) {
            if (PatchProxy.proxy(new Object[]{superViewHolder, new Integer(viewType), new Integer(layoutPosition), expressFloorModel}, this, changeQuickRedirect, false, 12922, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, ExpressFloorModel.class}, Void.TYPE).isSupported || expressFloorModel==null){
                return;
            }

            switch (viewType) {

                // Banner row. Its height keeps a 1242 by 366 ratio over the screen width minus
                // 22dp. On a 1080px screen at density 3: (1080 - 66) * 366 / 1242 = 298.8,
                // truncated to 298px.
                case 3:
                    // lottery banner
                    ImageView bannerView = (ImageView) superViewHolder.getView(R.id.iv_lottery_banner);
                    ImageLoader.getInstance().load(mContext, expressInfo.bannerUrl, bannerView);

                    LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) bannerView.getLayoutParams();
                    int imgHeight = (int) ((com.dangdang.utils.StringUtils.getScreenWidth(mContext) - com.dangdang.utils.StringUtils.dp2px(mContext, 22)) * 366.0f / 1242.0f);
                    imgParams.height = imgHeight;
                    bannerView.setLayoutParams(imgParams);
                    // The click listener is attached only when a jump URL exists, so a banner
                    // without one does not respond to taps.
                    if (!com.dangdang.utils.StringUtils.isEmpty(expressInfo.bannerJumpUrl)) {
                        bannerView.setOnClickListener(new BannerClickListener(this));
                    }
                    break;
                case 1:
                    bindRecommend(superViewHolder, expressFloorModel);
                    break;

                case 0:
                    View rootView = superViewHolder.getView(R.id.ll_delivery_info_root_view);
                    // Row decoration comes from the selected pack in orderPackages, while the
                    // trace text comes from the floor model. When selectedPackIndex is out of
                    // range, the row is left as the holder last had it.
                    if ((selectedPackIndex >= 0 && selectedPackIndex < orderPackages.size())) {
                        NewGetOrderExpressInfo.OrderPackage currentPack = orderPackages.get(selectedPackIndex);
                        if (layoutPosition == 1) {
                            // The show-more button appears only while the pack can expand and has
                            // not yet expanded. Tapping it hands the pack to
                            // OrderPackageClickListener.
                            if (currentPack.isCanSpread) {
                                if (currentPack.isSpread) {
                                    superViewHolder.setVisibility(R.id.etv_show_more_delivery_info, View.GONE);
                                } else {
                                    superViewHolder.setVisibility(R.id.etv_show_more_delivery_info, View.VISIBLE);
                                    superViewHolder.getView(R.id.etv_show_more_delivery_info).setOnClickListener(new OrderPackageClickListener(this,currentPack));
                                }
                            } else {
                                superViewHolder.setVisibility(R.id.etv_show_more_delivery_info, View.GONE);
                            }

                            // In split orders, a single trace uses the last-item background. A
                            // collapsed pack also uses it, since only this row is shown. An
                            // expanded or non-expandable pack uses the middle-item background.
                            if (expressInfo.isSplitPackage) {
                                superViewHolder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
                                if (currentPack.expressInfoList.size() == 1) {
                                    rootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                                } else {
                                    if (currentPack.isCanSpread) {
                                        if (currentPack.isSpread) {
                                            rootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                                        } else {
                                            rootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                                        }
                                    } else {
                                        rootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                                    }
                                }
                            } else {
                                // In non-split orders, a single trace or a collapsed pack gets the
                                // one-card shadow background. Otherwise the row opens the card
                                // with the first-item background.
                                if (currentPack.expressInfoList.size() == 1) {
                                    rootView.setBackgroundResource(R.drawable.logistics_shadow_bg_for_one_delivery_info_new);
                                } else {
                                    if (currentPack.isCanSpread && !currentPack.isSpread) {
                                        rootView.setBackgroundResource(R.drawable.logistics_shadow_bg_for_one_delivery_info_new);
                                    } else {
                                        rootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_first_item_bg);
                                    }
                                }
                            }

                            // The receive line appears on the first trace row only; the else
                            // branch below hides it, the show-more button and the divider on every
                            // other row.
                            superViewHolder.getView(R.id.rl_receive_delivery_layout).setVisibility(View.VISIBLE);
                            superViewHolder.setText(R.id.tv_delivery_receive_info, currentPack.receiveIconTitle);
                            ImageLoader.getInstance().load(getContext(), currentPack.receiveIconUrl, (ImageView) superViewHolder.getView(R.id.receive_delivery_line_dot));

                            // receiveIconColor 2 greys the receive title; any other value makes it
                            // dark.
                            if (currentPack.receiveIconColor == 2) {
                                superViewHolder.setTextColor(R.id.tv_delivery_receive_info, Color.parseColor("#999999"));
                            } else {
                                superViewHolder.setTextColor(R.id.tv_delivery_receive_info, Color.parseColor("#111111"));
                            }

                            final TextView receiveIconTitleTextView = (TextView) superViewHolder.getView(R.id.tv_delivery_receive_info);
                            final View receiveDeliveryInfoBottomLine = superViewHolder.getView(R.id.view_receive_delivery_icon);
                            // TextHeightAdjuster gets the title and its bottom line. It is posted
                            // to the title view, so it runs after this bind returns and the new
                            // text has been set.
                            receiveIconTitleTextView.post(new TextHeightAdjuster(this,receiveIconTitleTextView, receiveDeliveryInfoBottomLine));

                            if (orderPackages.get(selectedPackIndex).expressInfoList.size() == 1) {
                                ViewUtils.setVisibility(superViewHolder.getView(R.id.with_icon_view_blank), View.INVISIBLE);
                            }
                        } else {
                            superViewHolder.setVisibility(R.id.etv_show_more_delivery_info, View.GONE);
                            superViewHolder.getView(R.id.rl_receive_delivery_layout).setVisibility(View.GONE);
                            superViewHolder.getView(R.id.view_divider).setVisibility(View.GONE);
                        }

                        // Because the header holds position 0, the last trace row sits at the
                        // position equal to the trace count. With 3 traces, position 3 gets the
                        // last-item background and positions strictly between 1 and 3 get middle
                        // backgrounds. With one trace, neither branch applies.
                        if (orderPackages.get(selectedPackIndex).expressInfoList.size() > 1 && layoutPosition == orderPackages.get(selectedPackIndex).expressInfoList.size()) {
                            rootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_last_item_bg);
                            ViewUtils.setVisibility(superViewHolder.getView(R.id.bottom_view_blank), View.INVISIBLE);
                            ViewUtils.setVisibility(superViewHolder.getView(R.id.with_icon_view_blank), View.INVISIBLE);
                        } else if (orderPackages.get(selectedPackIndex).expressInfoList.size() > 1 && layoutPosition != orderPackages.get(selectedPackIndex).expressInfoList.size() && layoutPosition != 1) {
                            rootView.setBackgroundResource(R.drawable.logistics_single_pack_delivery_middle_item_bg);
                            ViewUtils.setVisibility(superViewHolder.getView(R.id.with_icon_view_blank), View.VISIBLE);
                            ViewUtils.setVisibility(superViewHolder.getView(R.id.bottom_view_blank), View.VISIBLE);
                        }

                        TextView timeView = (TextView) superViewHolder.getView(R.id.tv_delivery_time);
                        // Time and info are set on every trace row, so recycled holders never keep
                        // another row's text.
                        setTextOrHide(timeView, expressFloorModel.traces.time);

                        TextView deliveryInfoView = (TextView) superViewHolder.getView(R.id.tv_delivery_info);
                        setKeywordText(deliveryInfoView, expressFloorModel.traces.info, layoutPosition);
                        View dividerLineWithIcon = superViewHolder.getView(R.id.divider_with_icon);
                        View dividerLineWithoutIcon = superViewHolder.getView(R.id.divider_without_icon);
                        TextView deliveryNameView = (TextView) superViewHolder.getView(R.id.tv_delivery_name);

                        // A trace with a name shows its type icon and name, dark on the first row
                        // and grey below. Without a name, the plain dot is 13dp with
                        // delivery_line_dot_new on the first row and 9dp grey on the others.
                        if (!com.dangdang.utils.StringUtils.isEmpty(expressFloorModel.traces.name)) {
                            ViewUtils.setVisibility(dividerLineWithIcon, View.VISIBLE);
                            ViewUtils.setVisibility(dividerLineWithoutIcon, View.GONE);
                            ImageLoader.getInstance().load(mContext, expressFloorModel.traces.icon, (ImageView) superViewHolder.getView(R.id.iv_delivery_type_icon));
                            deliveryNameView.setText(expressFloorModel.traces.name);
                            ViewUtils.setVisibility(deliveryNameView, View.VISIBLE);
                            if (layoutPosition == 1) {
                                deliveryNameView.setTextColor(Color.parseColor("#141414"));
                            } else {
                                deliveryNameView.setTextColor(Color.parseColor("#828282"));
                            }
                        } else {
                            ViewUtils.setVisibility(dividerLineWithIcon, View.GONE);
                            ViewUtils.setVisibility(dividerLineWithoutIcon, View.VISIBLE);
                            ViewUtils.setVisibility(deliveryNameView, View.GONE);
                            RoundedImageView deliveryDot = (RoundedImageView) superViewHolder.getView(R.id.delivery_line_dot);
                            RelativeLayout.LayoutParams dotParams = (RelativeLayout.LayoutParams) deliveryDot.getLayoutParams();
                            if (layoutPosition == 1) {
                                dotParams.width = com.dangdang.utils.StringUtils.dp2px(mContext, 13);
                                dotParams.height = com.dangdang.utils.StringUtils.dp2px(mContext, 13);
                                deliveryDot.setLayoutParams(dotParams);
                                deliveryDot.setImageResource(R.drawable.delivery_line_dot_new);
                            } else {
                                dotParams.width = com.dangdang.utils.StringUtils.dp2px(mContext, 9);
                                dotParams.height = com.dangdang.utils.StringUtils.dp2px(mContext, 9);
                                deliveryDot.setLayoutParams(dotParams);
                                deliveryDot.setImageResource(R.color.grey_logistics_dot);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
