/*
 * Shows a two-part picker for a reserved delivery slot: a RecyclerView of days and, in a container
 * beside it, a column of time-slot views for the highlighted day. The day list comes in through
 * newInstance arguments, is read back in onCreate and handed to BespeakDayAdapter when the view is
 * first built. updateDeliveryInfos can swap the list later. Binding a highlighted day row is what
 * rebuilds the time-slot column, so the slots follow the adapter's binding rather than a separate
 * selection call. Clicks on days, slots and the close button go to listener objects that each
 * receive this fragment, and a host can register a TimeSelectListener.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.models.CheckoutDeliveryModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Marked for the NBS agent, which is why the lifecycle methods wrap their work in
 * NBSFragmentSession and NBSTraceEngine calls keyed by the class name.
 */
@NBSInstrumented
public class DeliveryTimeFragment extends NormalFragment {

    /**
     * Static hook read by the PatchProxy.proxy calls in the outer class's methods; when a call
     * reports isSupported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Packs the day list under the key "data" so it survives fragment re-creation; onCreate reads
     * the same key back. A null list is stored as null and reads back as null.
     */
    public static DeliveryTimeFragment newInstance(ArrayList<CheckoutDeliveryModel.ReserveDeliveryInfo> delivereInfos) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{delivereInfos}, null, changeQuickRedirect, true, 8382, new Class[]{ArrayList.class}, DeliveryTimeFragment.class);
        if (proxyResult.isSupported) {
            return (DeliveryTimeFragment) proxyResult.result;
        }
        DeliveryTimeFragment deliveryTimeFragment = new DeliveryTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", delivereInfos);
        deliveryTimeFragment.setArguments(bundle);
        return deliveryTimeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8383, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are read here rather than in onCreateView because onCreate runs first, so
        // deliveryInfos is ready when initView builds the adapter. With no arguments the field
        // keeps its empty default list.
        Bundle bundle = getArguments();
        if (null != bundle) {
            deliveryInfos = bundle.getParcelableArrayList("data");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8385, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment");
            return view;
        }
        // A view kept from an earlier onCreateView is reused, but it must first leave its old
        // parent: a View can have only one parent, and adding it again while still attached would
        // throw.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated with a null root, so the layout's own root layout params are not applied
            // here; initView runs only on this first build, never on reuse.
            rootView = inflater.inflate(R.layout.fragment_delivery_time_layout, null);
            initView(rootView);
        }
        View view2 = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment");
        return view2;
    }

    private EasyTextView closeButton;

    /**
     * Finds the close button, the day list and the slot container, then builds the adapter from
     * deliveryInfos, which is why it depends on onCreate having run.
     */
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8388, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        closeButton = (EasyTextView) view.findViewById(R.id.fragment_close);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        timeContainer = (LinearLayout) view.findViewById(R.id.ll_hour_time_container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BespeakDayAdapter(mContext, deliveryInfos);
        recyclerView.setAdapter(adapter);
        ((RecyclerSupportAdapter) adapter).setOnItemClickListener(new DeliveryTimeItemClickListener(this));
        closeButton.setOnClickListener(new DeliveryTimeCloseListener(this));
    }

    private View rootView;
    /**
     * Starts as an empty list; becomes null if the arguments lack a "data" list or
     * updateDeliveryInfos is given null, a case hasSelectedDay tolerates.
     */
    List<CheckoutDeliveryModel.ReserveDeliveryInfo> deliveryInfos = new ArrayList<>();
    private RecyclerView recyclerView;
    BespeakDayAdapter adapter;
    private LinearLayout timeContainer;

    /**
     * onResume, onPause and onStart only bracket the superclass call with NBSFragmentSession
     * reporting.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.DeliveryTimeFragment");
    }


    /**
     * Entering uses push_bottom_in and leaving uses push_top_out; transit and nextAnim are
     * ignored, so any animation set on the transaction is overridden.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transit, Byte.valueOf(enter ? (byte) 1 : (byte) 0), Integer.valueOf(nextAnim)}, this, changeQuickRedirect, false, 8386, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        if (proxyResult.isSupported) {
            return (Animation) proxyResult.result;
        }
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
        }
    }

    /**
     * Does nothing until initView has created the adapter, so a call before the view exists leaves
     * both the field and the list unchanged. After notifyDataSetChanged the rows rebind, and
     * onBind rebuilds the slots for whichever day is highlighted.
     */
    public final void updateDeliveryInfos(List<CheckoutDeliveryModel.ReserveDeliveryInfo> deliveryInfos) {
        if (PatchProxy.proxy(new Object[]{deliveryInfos}, this, changeQuickRedirect, false, 8387, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != adapter) {
            this.deliveryInfos = deliveryInfos;
            adapter.replaceAll(deliveryInfos);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear scan for any day flagged isSelected, skipping null entries; a null or empty list
     * gives false. onBind calls it only for row 0, so each bind of row 0 costs one pass over the
     * list.
     */
    private boolean hasSelectedDay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8384, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (null != deliveryInfos && deliveryInfos.size() > 0) {
            for (int i = 0; i < deliveryInfos.size(); i++) {
                CheckoutDeliveryModel.ReserveDeliveryInfo reserveDeliveryInfo = deliveryInfos.get(i);
                if (null != reserveDeliveryInfo && reserveDeliveryInfo.isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inner, non-static adapter so onBind can reach the fragment's hasSelectedDay,
     * selectedDayIndex and updateReserveTime; every row uses bespeak_day_item_layout.
     */
    class BespeakDayAdapter extends SuperAdapter<CheckoutDeliveryModel.ReserveDeliveryInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CheckoutDeliveryModel.ReserveDeliveryInfo data) {
            if (PatchProxy.proxy(new Object[]{holder, viewType, layoutPosition, data}, this, changeQuickRedirect, false, 8393, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CheckoutDeliveryModel.ReserveDeliveryInfo.class}, Void.TYPE).isSupported) {
                return;
            }
            final TextView tvBespeakDay = (TextView) holder.getView(R.id.tv_bespeak_day);
            // Row text is the date title followed by the week label in brackets: titleDate "X" and
            // week "Y" give "X [Y]".
            tvBespeakDay.setText(data.titleDate + " [" + (data.week) + "]");
            // The first day is highlighted when no day has been selected yet
            if (layoutPosition == 0 && !hasSelectedDay() || data.isSelected) {
                holder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                tvBespeakDay.setTextColor(Color.parseColor("#353535"));
                tvBespeakDay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                holder.setVisibility(R.id.view_selected_flag, View.VISIBLE);
                // The index and the slot column are set during binding, so selectedDayIndex ends
                // up as the last highlighted row that was bound; if two rows both carry
                // isSelected, the later bind wins.
                selectedDayIndex = layoutPosition;
                updateReserveTime(data.reserveTimeList);
            } else {
                holder.itemView.setBackgroundColor(Color.WHITE);
                tvBespeakDay.setTextColor(Color.parseColor("#656565"));
                tvBespeakDay.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.setVisibility(R.id.view_selected_flag, View.INVISIBLE);
            }
        }

        public BespeakDayAdapter(Context context, List<CheckoutDeliveryModel.ReserveDeliveryInfo> items) {
            super(context, items, R.layout.bespeak_day_item_layout);
        }
    }

    /**
     * Position of the highlighted day as last set by onBind; it starts at 0 before any row is
     * bound.
     */
    int selectedDayIndex;

    /**
     * Rebuilds the slot column from scratch: old slot views are removed first, so null or an empty
     * list leaves the column empty. Null entries are skipped but still use up an index, so each
     * tag keeps matching its position in reserveTimeList.
     */
    private void updateReserveTime(List<CheckoutDeliveryModel.ReserveTime> reserveTimeList) {
        if (PatchProxy.proxy(new Object[]{reserveTimeList}, this, changeQuickRedirect, false, 8389, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        timeContainer.removeAllViews();
        if (null != reserveTimeList && reserveTimeList.size() > 0) {
            for (int i = 0; i < reserveTimeList.size(); i++) {
                CheckoutDeliveryModel.ReserveTime reserveTime = reserveTimeList.get(i);
                if (null != reserveTime) {
                    final TextView textView = new TextView(mContext);
                    textView.setText(reserveTime.timeSlot);
                    // A slot flagged isSelected gets the selected background and a bold, distinct
                    // text colour; the others get the normal background and dark text.
                    if (reserveTime.isSelected) {
                        textView.setBackgroundResource(R.drawable.bespeak_hour_solt_select_shape);
                        textView.setTextColor(Color.parseColor("#FF463C"));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        textView.setBackgroundResource(R.drawable.bespeak_hour_solt_normal_shape);
                        textView.setTextColor(Color.parseColor("#353535"));
                    }
                    // The tag holds the slot's position in reserveTimeList, the same list that is
                    // passed to its click listener.
                    textView.setTag(Integer.valueOf(i));
                    textView.setOnClickListener(new ReserveTimeClickListener(this, textView, reserveTimeList));
                    textView.setPadding(CommonUtils.dpToPx(mContext, 19), CommonUtils.dpToPx(mContext, 12), 0, CommonUtils.dpToPx(mContext, 12));
                    timeContainer.addView(textView);
                    // Layout params exist only after addView, which gives the child default
                    // LinearLayout.LayoutParams; setting the 10dp bottom margin before that would
                    // hit a null.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(mContext, 10));
                }
            }
        }
    }

    /**
     * Set only through setTimeSelectListener, so it stays null until a host registers one.
     */
    TimeSelectListener listener;

    public final void setTimeSelectListener(TimeSelectListener timeSelectListener) {
        this.listener = timeSelectListener;
    }

    /**
     * Callbacks a host implements: timeCompleted carries a day plus a start and end string, and
     * onCloseTimeFragment takes no arguments.
     */
    public interface TimeSelectListener {
        void timeCompleted(CheckoutDeliveryModel.ReserveDeliveryInfo data, String startDate, String endDate);

        void onCloseTimeFragment();
    }
}
