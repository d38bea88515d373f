/*
 * Shows a bottom sheet where the shopper picks a delivery way for checkout, then an optional day
 * label, a reserved time slot or a pickup cabinet. The ways arrive as arguments and are drawn as a
 * grid of tabs by DeliveryWayAdapter. Binding the selected tab refills the shared detail panel:
 * price, tip, date labels, time text, bespeak row and self-pickup row. Selections are kept in the
 * fragment's fields (way index, label index, start/end time, cabinet), and saveDeliveryData hands
 * them to OnDeliveryWayListener. Cabinet choices arrive later as EventBus events between onCreate
 * and onDestroy.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PickUpCabinet;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.RichTextBuilder;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Bottom-sheet fragment for choosing a delivery way. Its view is inflated once and cached, and the
 * selected tab's bind keeps the detail panel and the selection fields in step.
 */
@NBSInstrumented
public class DeliveryWayFragment extends NormalFragment {
    /**
     * Redirect target handed to every PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns at once (with the proxy's result where it has one) and skips
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView closeButton;
    private TextView feeRuleText;
    private TextView priceText;
    private RecyclerView wayList;
    private TextView priceTipText;
    private LinearLayout timeContainer;
    private RelativeLayout timeLayout;
    private TextView timeContentText;
    private LinearLayout bespeakLayout;
    private TextView confirmButton;
    private ImageView iconView;
    private DeliveryWayAdapter adapter;
    ArrayList<CheckoutDeliveryModel> deliveryModels;
    /**
     * Index into deliveryModels of the tab being shown as selected. onBind overwrites it with the
     * selected item's layout position on every bind of that item, and saveDeliveryData reads it to
     * choose the model to save.
     */
    int selectedWayIndex = 0;
    /**
     * Position of the selected date label within the current way's label list, written by
     * renderDateLabels. If no label is flagged selected it keeps its earlier value, which starts
     * at 0.
     */
    int selectedLabelIndex;
    TextView selectedLabelView;
    /**
     * Start and end of the chosen reserve slot, set by showSelectedTime and cleared to empty
     * strings when the way has no reserve list; passed as they stand to onSaveData.
     */
    String startTime;
    String endTime;
    OnDeliveryWayListener listener;
    private RelativeLayout selfPickUpLayout;
    private TextView pickUpAddressText;
    /**
     * Cabinet most recently received through onEventMainThread; its code becomes the cabinetCode
     * argument of onSaveData, or "" while it is null.
     */
    PickUpCabinet.CabinetsEntity selectedCabinet;
    String feeRule;
    /**
     * Cached content view. onCreateView reuses it so the views and adapter survive a view rebuild.
     */
    private View rootView;

    /**
     * Adds horizontal gaps between grid cells: a left inset of 8dp for every cell not in the first
     * column, so no cell gets an outer left margin.
     */
    private class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;
        private int spacing;

        MarginDecoration(Context context) {
            this.spacing = StringUtils.dpToPx(context, 8);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 9852, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // Uses the layout position rather than the adapter position, because span indices are
            // computed over the laid-out positions.
            int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            // Positions whose adapter view type is -1 get no offsets set at all.
            if (DeliveryWayFragment.this.adapter.getItemViewType(itemPosition) == -1) {
                return;
            }
            // Items in the first column of a row (span index 0) get no left offset. Every other
            // position gets the 8dp spacing.
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            // Example with four ways (span size 3 of 12): span indices are 0, 3, 6, 9, so position
            // 0 gets no inset and positions 1 to 3 get 8dp; a fifth way at position 4 wraps to
            // span index 0 and again gets none.
            if (manager.getSpanSizeLookup().getSpanIndex(itemPosition, manager.getSpanCount()) == 0) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(this.spacing, 0, 0, 0);
            }
        }
    }

    public interface OnDeliveryWayListener {
        void onDeliveryWayClick(CheckoutDeliveryModel checkoutDeliveryModel);

        void toBespeakTimeFragment(int index);

        void onClickDeliveryDayType(String dayType);

        void onSaveData(String labelId, String shipPageType, String extra, String checkoutParam, String startTime, String endTime, String cabinetCode);

        void onCloseWayFragment();
    }

    public void setOnDeliveryWayListener(OnDeliveryWayListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the fragment with its arguments. onCreate reads back only the "data" and "FEERULE"
     * keys, so those key strings must stay in step with it.
     */
    public static DeliveryWayFragment newInstance(ArrayList<CheckoutDeliveryModel> deliveryModels, String feeRule, HashMap<String, String> rootParams) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{deliveryModels, feeRule, rootParams}, null, patchRedirect, true, 9821, new Class[]{ArrayList.class, String.class, HashMap.class}, DeliveryWayFragment.class);
        if (proxyResult.isSupported) {
            return (DeliveryWayFragment) proxyResult.result;
        }
        DeliveryWayFragment fragment = new DeliveryWayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", deliveryModels);
        bundle.putString("FEERULE", feeRule);
        bundle.putSerializable("RootParams", rootParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 9822, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration guarded by isRegistered so that a second onCreate does not register twice;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fields must be filled here, before onCreateView, because initListeners reads feeRule and
        // renderView reads deliveryModels.
        Bundle args = getArguments();
        if (args != null) {
            this.deliveryModels = args.getParcelableArrayList("data");
            this.feeRule = args.getString("FEERULE");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9823, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment");
            return view;
        }
        // On reuse, the cached view is detached from its old parent first, because a View can
        // belong to only one parent and adding it again would throw.
        if (this.rootView != null) {
            ViewGroup root = (ViewGroup) this.rootView.getParent();
            if (root != null) {
                root.removeView(this.rootView);
            }
        } else {
            // Inflated with a null parent, so layout params declared on the root of the layout are
            // not applied. The three calls run in this order because the listeners and the grid
            // need the fields that initViews sets.
            this.rootView = inflater.inflate(R.layout.fragment_delivery_layout, null);
            initViews(this.rootView);
            initListeners();
            renderView();
        }
        View contentView = this.rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment");
        return contentView;
    }

    private void initViews(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9824, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Starts on the first way; the selected item's bind moves this to the real selection.
            this.selectedWayIndex = 0;
            this.closeButton = (EasyTextView) view.findViewById(R.id.fragment_close);
            this.feeRuleText = (TextView) view.findViewById(R.id.tv_delivery_fee_rule);
            this.priceText = (TextView) view.findViewById(R.id.tv_delivery_price);
            this.priceTipText = (TextView) view.findViewById(R.id.tv_delivery_price_tip);
            this.wayList = (RecyclerView) view.findViewById(R.id.rv_delivery_way);
            this.timeContainer = (LinearLayout) view.findViewById(R.id.ll_delivery_time_container);
            this.timeLayout = (RelativeLayout) view.findViewById(R.id.rl_delivery_time_layout);
            this.timeContentText = (TextView) view.findViewById(R.id.tv_delivery_time_content);
            this.bespeakLayout = (LinearLayout) view.findViewById(R.id.ll_bespeak_layout);
            this.selfPickUpLayout = (RelativeLayout) view.findViewById(R.id.rl_self_pick_up_layout);
            this.pickUpAddressText = (TextView) view.findViewById(R.id.tv_self_pick_up_address);
            this.confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
            this.iconView = (ImageView) view.findViewById(R.id.iv);
        }
    }

    private void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9825, new Class[0], Void.TYPE).isSupported) {
            this.bespeakLayout.setOnClickListener(new BespeakTimeClickListener(this));
            this.confirmButton.setOnClickListener(new DeliveryWayRefreshClickListener(this));
            this.closeButton.setOnClickListener(new DeliveryWayCloseClickListener(this));
            // The fee-rule link is shown and clickable only when a rule text was supplied, and
            // hidden otherwise.
            if (!StringUtils.isEmpty(this.feeRule)) {
                this.feeRuleText.setVisibility(View.VISIBLE);
                this.feeRuleText.setOnClickListener(new ShippingRuleClickListener(this));
                return;
            }
            this.feeRuleText.setVisibility(View.GONE);
        }
    }

    private void renderView() {
        // With no ways, no adapter is created and the confirm button keeps its layout visibility.
        // updateData also does nothing afterwards, since it needs the adapter.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9826, new Class[0], Void.TYPE).isSupported && this.deliveryModels != null && this.deliveryModels.size() != 0) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 12);
            // 12-column grid: four ways per row when there are more than three, otherwise three
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public int getSpanSize(int position) {
                    // The row width is chosen from the list size at layout time, so after
                    // updateData swaps in a longer list the grid changes from 3 to 4 cells per row
                    // on the next layout.
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 9846, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (proxyResult.isSupported) {
                        return (Integer) proxyResult.result;
                    } else if (DeliveryWayFragment.this.deliveryModels == null || DeliveryWayFragment.this.deliveryModels.size() <= 3) {
                        return 4;
                    } else {
                        return 3;
                    }
                }
            });
            // The decoration depends on the GridLayoutManager set on the next line, because
            // getItemOffsets casts the layout manager.
            this.wayList.addItemDecoration(new MarginDecoration(this.mContext));
            this.wayList.setLayoutManager(gridLayoutManager);
            this.adapter = new DeliveryWayAdapter(this.mContext, this.deliveryModels);
            this.adapter.setOnItemClickListener(new DeliveryWayItemClickListener(this));
            this.wayList.setAdapter(this.adapter);
            this.confirmButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the slot as "titleDate week timeSlot" and stores its start and end times for
     * saveDeliveryData. The time row is made visible even if it was hidden for this way.
     */
    private void showSelectedTime(CheckoutDeliveryModel.ReserveDeliveryInfo checkReserveDelivery, CheckoutDeliveryModel.ReserveTime checkReserveTime) {
        if (!PatchProxy.proxy(new Object[]{checkReserveDelivery, checkReserveTime}, this, patchRedirect, false, 9829, new Class[]{CheckoutDeliveryModel.ReserveDeliveryInfo.class, CheckoutDeliveryModel.ReserveTime.class}, Void.TYPE).isSupported) {
            this.timeContentText.setText(checkReserveDelivery.titleDate + " " + checkReserveDelivery.week + " " + checkReserveTime.timeSlot);
            this.startTime = checkReserveTime.startTime;
            this.endTime = checkReserveTime.endTime;
            this.timeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the distance view on each call. An empty or null distance hides it rather than
     * leaving an old value on screen.
     */
    private void showDistance(String distance) {
        if (!PatchProxy.proxy(new Object[]{distance}, this, patchRedirect, false, 9833, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (StringUtils.isEmpty(distance)) {
                ViewUtils.hide(this.rootView.findViewById(R.id.tv_distance));
                return;
            }
            ViewUtils.show(this.rootView.findViewById(R.id.tv_distance));
            ((TextView) this.rootView.findViewById(R.id.tv_distance)).setText(distance);
        }
    }

    /**
     * Rebuilds the row of day-label chips from scratch each time, so chips from a previously shown
     * way never remain.
     */
    private void renderDateLabels(List<CheckoutDeliveryModel.ReserveDateLabels> labels) {
        if (!PatchProxy.proxy(new Object[]{labels}, this, patchRedirect, false, 9836, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (labels != null && labels.size() > 0) {
                this.iconView.setVisibility(View.VISIBLE);
                if (this.timeContainer.getVisibility() != View.VISIBLE) {
                    this.timeContainer.setVisibility(View.VISIBLE);
                }
                // Old chips are removed before the new ones are added, so a rebind of the same way
                // does not duplicate them.
                this.timeContainer.removeAllViews();
                for (int i = 0; i < labels.size(); i++) {
                    TextView tv = new TextView(this.mContext);
                    tv.setTextColor(Color.parseColor("#353535"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f);
                    tv.setText(labels.get(i).labelName);
                    // The chip flagged selected becomes the recorded selection. If several are
                    // flagged, the last one wins, because each overwrites selectedLabelView and
                    // selectedLabelIndex.
                    if (labels.get(i).isSelected) {
                        tv.setSelected(true);
                        tv.setTextColor(Color.parseColor("#FF463C"));
                        tv.setTypeface(Typeface.DEFAULT_BOLD);
                        this.selectedLabelView = tv;
                        this.selectedLabelIndex = i;
                    } else {
                        tv.setSelected(false);
                    }
                    tv.setBackgroundResource(R.drawable.delivery_day_select_drawable);
                    // The tag stores the chip's index in labels, so a click handler can find its
                    // label.
                    tv.setTag(Integer.valueOf(i));
                    tv.setPadding(StringUtils.dpToPx(this.mContext, 7), StringUtils.dpToPx(this.mContext, 6), StringUtils.dpToPx(this.mContext, 7), StringUtils.dpToPx(this.mContext, 6));
                    this.timeContainer.addView(tv);
                    // LinearLayout supplies the layout params only during addView, so the 8dp left
                    // margin can be set only after the chip is added; the first chip stays flush
                    // left.
                    if (i != 0) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
                        params.leftMargin = StringUtils.dpToPx(this.mContext, 8);
                        tv.setLayoutParams(params);
                    }
                    tv.setOnClickListener(new DeliveryDateClickListener(this, labels, tv));
                }
                return;
            }
            // INVISIBLE, not GONE, keeps the icon's space in the layout when there are no labels.
            this.timeContainer.setVisibility(View.GONE);
            this.iconView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks the first day whose holiday flag equals isHoliday and has at least one slot, then
     * selects that day's first slot. Example: days [workday with no slots, workday with two slots,
     * holiday] and isHoliday false selects the second day and its slot 0.
     */
    private void selectDefaultReserve(List<CheckoutDeliveryModel.ReserveDeliveryInfo> reserveDeliveries, boolean isHoliday) {
        if (!PatchProxy.proxy(new Object[]{reserveDeliveries, new Byte(isHoliday ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9838, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            int j;
            CheckoutDeliveryModel.ReserveTime reserveTime;
            // First pass clears every day and slot flag, so at most one day and one slot stay
            // selected. If no day matches in the second pass, everything stays cleared and the
            // time text is left as it was.
            for (int i = 0; i < reserveDeliveries.size(); i++) {
                CheckoutDeliveryModel.ReserveDeliveryInfo info = reserveDeliveries.get(i);
                if (info != null) {
                    info.isSelected = false;
                    List<CheckoutDeliveryModel.ReserveTime> reserveTimes = info.reserveTimeList;
                    if (reserveTimes != null && reserveTimes.size() > 0) {
                        for (j = 0; j < reserveTimes.size(); j++) {
                            reserveTime = reserveTimes.get(j);
                            reserveTime.isSelected = false;
                        }
                    }
                }
            }
            for (int index = 0; index < reserveDeliveries.size(); index++) {
                CheckoutDeliveryModel.ReserveDeliveryInfo reserveDeliveryInfo = reserveDeliveries.get(index);
                if (isHoliday) {
                    if (reserveDeliveryInfo != null && reserveDeliveryInfo.isHoliday) {
                        List<CheckoutDeliveryModel.ReserveTime> reserveTimeList = reserveDeliveryInfo.reserveTimeList;
                        if (reserveTimeList != null && reserveTimeList.size() > 0) {
                            reserveDeliveryInfo.isSelected = true;
                            reserveTime = reserveTimeList.get(0);
                            reserveTime.isSelected = true;
                            showSelectedTime(reserveDeliveryInfo, reserveTime);
                            // Returns at the first match; later matching days are left unselected.
                            return;
                        }
                    }
                } else if (reserveDeliveryInfo != null && !reserveDeliveryInfo.isHoliday) {
                    List<CheckoutDeliveryModel.ReserveTime> workdayTimeList = reserveDeliveryInfo.reserveTimeList;
                    if (workdayTimeList != null && workdayTimeList.size() > 0) {
                        reserveDeliveryInfo.isSelected = true;
                        reserveTime = workdayTimeList.get(0);
                        reserveTime.isSelected = true;
                        showSelectedTime(reserveDeliveryInfo, reserveTime);
                        return;
                    }
                }
            }
        }
    }

    // dayType 1 picks the first non-holiday slot, 2 the first holiday slot
    void selectReserveByDayType(int dayType, List<CheckoutDeliveryModel.ReserveDeliveryInfo> reserveDeliveries) {
        if (!PatchProxy.proxy(new Object[]{new Integer(dayType), reserveDeliveries}, this, patchRedirect, false, 9837, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            // A null or empty list leaves every flag untouched. Day type 3, or any value other
            // than 1 and 2, also changes nothing.
            if (reserveDeliveries == null || reserveDeliveries.isEmpty()) {
                return;
            }
            if (dayType != 3) {
                if (dayType == 1) {
                    selectDefaultReserve(reserveDeliveries, false);
                    return;
                }
                if (dayType == 2) {
                    selectDefaultReserve(reserveDeliveries, true);
                }
            }
        }
    }

    /**
     * Sends the current choices through onSaveData. Nothing is sent when the index is out of range
     * or the listener is null.
     */
    void saveDeliveryData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9827, new Class[0], Void.TYPE).isSupported) {
            CheckoutDeliveryModel model = null;
            // Bounds check on selectedWayIndex: with three ways, an index of 3 leaves model null
            // and nothing is saved.
            if (this.selectedWayIndex >= 0 && this.selectedWayIndex < this.deliveryModels.size()) {
                model = this.deliveryModels.get(this.selectedWayIndex);
            }
            if (model != null) {
                String labelId = "";
                List<CheckoutDeliveryModel.ReserveDateLabels> dateLabels = model.reserveDateLabelsList;
                // The label id is sent as text and is empty when the stored label index falls
                // outside this way's labels. Example: selectedLabelIndex 2 with labels of ids [1,
                // 2, 3] sends "3".
                if (dateLabels != null && dateLabels.size() > 0 && this.selectedLabelIndex >= 0
                        && this.selectedLabelIndex < dateLabels.size()) {
                    CheckoutDeliveryModel.ReserveDateLabels dateLabel = dateLabels.get(this.selectedLabelIndex);
                    if (dateLabel != null) {
                        labelId = "" + dateLabel.labelId;
                    }
                }
                // A way without reserve days must not carry over the times of a way chosen
                // earlier, so both are blanked here too.
                if (model.reserveDeliveryInfoList == null || model.reserveDeliveryInfoList.size() == 0) {
                    this.startTime = "";
                    this.endTime = "";
                }
                // checkoutParam carries the town id stored in LocationPrefs, not a value taken
                // from the model.
                String checkoutParam = new LocationPrefs(this.mContext).getTownId();
                String cabinetCode = this.selectedCabinet != null && !StringUtils.isEmpty(this.selectedCabinet.getCabinetCode())
                        ? this.selectedCabinet.getCabinetCode() : "";
                if (this.listener != null) {
                    this.listener.onSaveData(labelId, model.shipPageType, "", checkoutParam, this.startTime, this.endTime, cabinetCode);
                    // Tracking is sent only after onSaveData has been called, and only when a
                    // listener is set.
                    AppLogger.track(getContext(), 2213, 7521, "", "", 0,
                            "floor=\u914d\u9001\u65b9\u5f0f#type=\u786e\u5b9a");
                }
            }
        }
    }

    /**
     * Replaces the list shown in the open sheet. An empty or null list keeps the old data and fee
     * rule, but the index is still reset and the grid still redrawn.
     */
    public final void updateData(List<CheckoutDeliveryModel> deliveryList, String feeRule) {
        if (!PatchProxy.proxy(new Object[]{deliveryList, feeRule}, this, patchRedirect, false, 9839, new Class[]{List.class, String.class}, Void.TYPE).isSupported && this.adapter != null) {
            if (deliveryList != null && deliveryList.size() > 0) {
                this.feeRule = feeRule;
                // The fragment and the adapter are both given the new list, so saveDeliveryData
                // and getSpanSize read the same entries the grid shows.
                this.deliveryModels = (ArrayList) deliveryList;
                this.adapter.replaceAll(deliveryList);
            }
            // Reset to 0 before the redraw; binding the item flagged selected sets the true index
            // again.
            this.selectedWayIndex = 0;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9840, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * EventBus calls this on the main thread when a PickUpCabinet.CabinetsEntity is posted while
     * the fragment is registered. Events with no cabinet name are dropped and keep the earlier
     * choice.
     */
    public void onEventMainThread(PickUpCabinet.CabinetsEntity event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 9841, new Class[]{PickUpCabinet.CabinetsEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event != null && !StringUtils.isEmpty(event.getCabinetName())) {
            this.selectedCabinet = event;
            this.pickUpAddressText.setText(event.getCabinetName());
            showDistance(event.getDistanceDisplay());
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted( getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd( getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryWayFragment");
    }

    /**
     * Binds one tab per delivery way. Binding the selected tab also drives the fragment's detail
     * panel and selection fields, so a rebind (for example after notifyDataSetChanged) repaints
     * the whole sheet from the model flags.
     */
    class DeliveryWayAdapter extends SuperAdapter<CheckoutDeliveryModel> {
        public static ChangeQuickRedirect patchRedirect;

        DeliveryWayAdapter(Context context, List<CheckoutDeliveryModel> list) {
            super(context, list, R.layout.delivery_way_item_layout);
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CheckoutDeliveryModel data) {
            CheckoutDeliveryModel item = data;
            if (!PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), item}, this, patchRedirect, false, 9851, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CheckoutDeliveryModel.class}, Void.TYPE).isSupported) {
                holder.setText(R.id.tv_delivery_way_name, item.shipTypeName);
                TextView tv = (TextView) holder.getView(R.id.tv_delivery_way_name);
                // The model's isSelected flag, not a click, decides the selected look, so the
                // click handler is expected to update the flags and refresh.
                if (item.isSelected) {
                    tv.setSelected(true);
                    // -1 is opaque white as an ARGB int.
                    tv.setTextColor(-1);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    DeliveryWayFragment.this.selectedWayIndex = layoutPosition;
                    String shipTypeFreight = null;
                    // Bounds check against deliveryModels: if the adapter's list and the
                    // fragment's list differ in size, the panel is not refreshed for this
                    // position.
                    if (!PatchProxy.proxy(new Object[]{new Integer(layoutPosition)}, DeliveryWayFragment.this, DeliveryWayFragment.patchRedirect, false, 9831, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && layoutPosition >= 0 && layoutPosition < DeliveryWayFragment.this.deliveryModels.size()) {
                        CheckoutDeliveryModel checkoutDeliveryModel = DeliveryWayFragment.this.deliveryModels.get(layoutPosition);
                        if (checkoutDeliveryModel != null) {
                            shipTypeFreight = checkoutDeliveryModel.shipTypeFreight;
                            String deliveryTip = checkoutDeliveryModel.shipTypeTips;
                            if (!PatchProxy.proxy(new Object[]{shipTypeFreight, deliveryTip}, DeliveryWayFragment.this, DeliveryWayFragment.patchRedirect, false, 9835, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                // Price and tip rows are each hidden when their text is empty, so
                                // a way without a freight value shows no stale price.
                                if (StringUtils.isEmpty(shipTypeFreight)) {
                                    DeliveryWayFragment.this.priceText.setVisibility(View.GONE);
                                } else {
                                    DeliveryWayFragment.this.priceText.setVisibility(View.VISIBLE);
                                    DeliveryWayFragment.this.priceText.setText(shipTypeFreight);
                                }
                                if (StringUtils.isEmpty(deliveryTip)) {
                                    DeliveryWayFragment.this.priceTipText.setVisibility(View.GONE);
                                } else {
                                    DeliveryWayFragment.this.priceTipText.setVisibility(View.VISIBLE);
                                    DeliveryWayFragment.this.priceTipText.setText(deliveryTip);
                                }
                            }
                            // Chips are drawn first from the model flags; the reserve check below
                            // may change those flags and draw them again.
                            DeliveryWayFragment.this.renderDateLabels(checkoutDeliveryModel.reserveDateLabelsList);
                            if (!PatchProxy.proxy(new Object[]{checkoutDeliveryModel}, DeliveryWayFragment.this, DeliveryWayFragment.patchRedirect, false, 9834, new Class[]{CheckoutDeliveryModel.class}, Void.TYPE).isSupported && checkoutDeliveryModel != null) {
                                TextView textView = (TextView) DeliveryWayFragment.this.rootView.findViewById(R.id.tv_delivery_time_title);
                                // The time-row title is one of two fixed texts, chosen by whether
                                // shipTypeId equals "11".
                                if ("11".equals(checkoutDeliveryModel.shipTypeId)) {
                                    if (textView != null) {
                                        textView.setText("自提时间");
                                    }
                                } else if (textView != null) {
                                    textView.setText("送货时间");
                                }
                                ColorFontPosition deliveryDate = checkoutDeliveryModel.deliveryDate;
                                if (deliveryDate == null || StringUtils.isEmpty(deliveryDate.str)) {
                                    DeliveryWayFragment.this.timeLayout.setVisibility(View.GONE);
                                } else {
                                    DeliveryWayFragment.this.timeLayout.setVisibility(View.VISIBLE);
                                    // The date string is drawn with the colour and position info
                                    // in deliveryDate, in red and with the boolean flag passed as
                                    // true to RichTextBuilder.buildFromPosition.
                                    DeliveryWayFragment.this.timeContentText.setText(RichTextBuilder.buildFromPosition(deliveryDate, "#FF463C", true));
                                }
                                // With no reserve days the bespeak row is hidden, the time row is
                                // no longer clickable and the stored times are cleared. Otherwise
                                // the row is shown and a tap on the time row opens the bespeak
                                // flow.
                                if (checkoutDeliveryModel.reserveDeliveryInfoList == null || checkoutDeliveryModel.reserveDeliveryInfoList.size() <= 0) {
                                    DeliveryWayFragment.this.startTime = "";
                                    DeliveryWayFragment.this.endTime = "";
                                    DeliveryWayFragment.this.bespeakLayout.setVisibility(View.GONE);
                                    DeliveryWayFragment.this.timeLayout.setOnClickListener(null);
                                } else {
                                    DeliveryWayFragment.this.bespeakLayout.setVisibility(View.VISIBLE);
                                    DeliveryWayFragment.this.timeLayout.setOnClickListener(new DeliveryWayBespeakClickListener(DeliveryWayFragment.this));
                                    // Only the first day flagged selected is used, because of the
                                    // break after it; its selected slot replaces the date text set
                                    // above.
                                    for (int i = 0; i < checkoutDeliveryModel.reserveDeliveryInfoList.size(); i++) {
                                        CheckoutDeliveryModel.ReserveDeliveryInfo checkReserveDelivery = checkoutDeliveryModel.reserveDeliveryInfoList.get(i);
                                        if (checkReserveDelivery != null && checkReserveDelivery.isSelected) {
                                            if (!PatchProxy.proxy(new Object[]{checkReserveDelivery}, DeliveryWayFragment.this, DeliveryWayFragment.patchRedirect, false, 9828, new Class[]{CheckoutDeliveryModel.ReserveDeliveryInfo.class}, Void.TYPE).isSupported && checkReserveDelivery != null) {
                                                // Reads the model at selectedWayIndex, which this
                                                // bind has just set to layoutPosition, so cur is the
                                                // same way as checkoutDeliveryModel.
                                                CheckoutDeliveryModel cur = DeliveryWayFragment.this.deliveryModels.get(DeliveryWayFragment.this.selectedWayIndex);
                                                // For shipTypeId "1" the stored label index is checked
                                                // against this way's labels; when it is out of range,
                                                // no fallback is applied.
                                                if (cur.shipTypeId.equals("1")) {
                                                    List<CheckoutDeliveryModel.ReserveDateLabels> reserveDateLabels = cur.reserveDateLabelsList;
                                                    int labelIndex = DeliveryWayFragment.this.selectedLabelIndex;
                                                    int labelId = reserveDateLabels != null && labelIndex >= 0 && labelIndex < reserveDateLabels.size() && reserveDateLabels.get(labelIndex) != null
                                                            ? reserveDateLabels.get(labelIndex).labelId : 0;
                                                    // selected slot does not match the chosen day label: fall back to label 3
                                                    if ((checkReserveDelivery.isHoliday && labelId == 1) || (!checkReserveDelivery.isHoliday && labelId == 2)) {
                                                        // Sets isSelected to true only on labels whose id is
                                                        // 3 and clears it on all others. Example: ids [1, 2,
                                                        // 3], chosen label id 1 and a holiday slot leave
                                                        // only the third chip selected, and renderDateLabels
                                                        // then sets selectedLabelIndex to 2.
                                                        if (!PatchProxy.proxy(new Object[]{reserveDateLabels}, DeliveryWayFragment.this, DeliveryWayFragment.patchRedirect, false, 9830, new Class[]{List.class}, Void.TYPE).isSupported && reserveDateLabels != null && reserveDateLabels.size() > 0) {
                                                            for (int k = 0; k < reserveDateLabels.size(); k++) {
                                                                CheckoutDeliveryModel.ReserveDateLabels dateLabel = reserveDateLabels.get(k);
                                                                if (dateLabel != null) {
                                                                    dateLabel.isSelected = dateLabel.labelId == 3;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Redrawn for every "1" way, even when no fallback
                                                    // happened, so selectedLabelIndex is written again
                                                    // from the flags.
                                                    DeliveryWayFragment.this.renderDateLabels(reserveDateLabels);
                                                }
                                                // Shows the first slot flagged selected in that day.
                                                // When none is flagged, the date text set above
                                                // stays on screen.
                                                for (int j = 0; j < checkReserveDelivery.reserveTimeList.size(); j++) {
                                                    CheckoutDeliveryModel.ReserveTime checkReserveTime = checkReserveDelivery.reserveTimeList.get(j);
                                                    if (checkReserveTime.isSelected) {
                                                        DeliveryWayFragment.this.showSelectedTime(checkReserveDelivery, checkReserveTime);
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!PatchProxy.proxy(new Object[]{checkoutDeliveryModel}, DeliveryWayFragment.this, DeliveryWayFragment.patchRedirect, false, 9832, new Class[]{CheckoutDeliveryModel.class}, Void.TYPE).isSupported && checkoutDeliveryModel != null) {
                                // The self-pickup row appears only for shipTypeId "11". It shows
                                // the model's cabinet name and distance when one is present, and a
                                // tap opens the cabinet map for this way.
                                if (checkoutDeliveryModel.shipTypeId.equals("11")) {
                                    DeliveryWayFragment.this.selfPickUpLayout.setVisibility(View.VISIBLE);
                                    if (checkoutDeliveryModel.pickUpCabinet != null) {
                                        DeliveryWayFragment.this.pickUpAddressText.setText(checkoutDeliveryModel.pickUpCabinet.getCabinetName());
                                        DeliveryWayFragment.this.showDistance(checkoutDeliveryModel.pickUpCabinet.getDistanceDisplay());
                                    }
                                    DeliveryWayFragment.this.selfPickUpLayout.setOnClickListener(new PickUpCabinetMapClickListener(DeliveryWayFragment.this, checkoutDeliveryModel));
                                    return;
                                }
                                // For other ways the row is hidden and its click handler removed,
                                // so a tap cannot open the cabinet map for a way that has no
                                // pickup.
                                DeliveryWayFragment.this.selfPickUpLayout.setVisibility(View.GONE);
                                DeliveryWayFragment.this.selfPickUpLayout.setOnClickListener(null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Unselected tabs are reset in full, because a recycled holder may still carry the
                // selected look.
                tv.setTextColor(Color.parseColor("#353535"));
                tv.setTypeface(Typeface.DEFAULT);
                tv.setSelected(false);
            }
        }
    }
}
