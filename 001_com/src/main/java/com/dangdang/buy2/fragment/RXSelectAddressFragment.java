/*
 * Shows a two-level pick list of RXReverseReason entries and highlights the entry whose title
 * equals selectedTitle. It starts in mode 4 with the constructor's reasons, where tapping an entry
 * sends a ChildAddressRequest for that entry's id, handled by RXReverseReasonCallback. In mode 5,
 * a tap reports the current title and the tapped title from titleReasons to the host activity
 * through AddressSelectListener, then pops this fragment. The back button restores the first list,
 * while the top blank area and the cancel button close the fragment. The adapter shares its list
 * with the fragment, so a list swap only needs notifyDataSetChanged.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.model.RXReverseReason;
import com.dangdang.request.ChildAddressRequest;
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
import java.util.List;

/**
 * 原因选择列表页面.
 */
@NBSInstrumented
public class RXSelectAddressFragment extends NormalFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Draws whichever list its reasons field points to. The fragment swaps that reference and
     * calls notifyDataSetChanged, so the adapter keeps no copy of its own.
     */
    final class AddressAdapter extends BaseAdapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Replaced with the fragment's list in onCreateView.
         */
        List<RXReverseReason> reasons = new ArrayList();

        AddressAdapter() {
        }

        @Override
        public final int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13124, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return reasons.size();
        }

        @Override
        public final Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 13125, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return reasons.get(position);
        }

        /**
         * Row ids are simply positions, so the position and id that onItemClick receives agree.
         */
        @Override
        public final long getItemId(int position) {
            return (long) position;
        }

        /**
         * Reuses convertView and its ViewHolder tag when the list passes one, so findViewById runs
         * only for new rows. Every bound row sets both the text color and the icon visibility,
         * because a recycled row may still show the previous item's highlight. selectedTitle must
         * be non-null here, since equals is called on it.
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 13126, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            if (convertView == null) {
                // Inflated with a null parent, so the layout params on the row's root element in
                // XML are not applied.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.product_address_lv_item, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.product_address_lv_item_tv);
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.product_address_lv_item_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RXReverseReason item = reasons.get(position);
            viewHolder.titleView.setText(item.title);
            if (RXSelectAddressFragment.this.selectedTitle.equals(item.title)) {
                viewHolder.titleView.setTextColor(getActivity().getResources().getColor(R.color.new_red));
            } else {
                viewHolder.titleView.setTextColor(getActivity().getResources().getColor(R.color.fuxk_base_color_black));
            }
            viewHolder.iconView.setVisibility(RXSelectAddressFragment.this.selectedTitle.equals(item.title) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
    /**
     * Holds one row's views in that row's tag, so getView can rebind them without lookups.
     */
    final class ViewHolder {
        TextView titleView;
        ImageView iconView;

        ViewHolder() {
        }
    }

    /**
     * Implemented by the host activity; onAttach throws if the host does not implement it.
     */
    public interface AddressSelectListener {
        void onAddressSelected(String currentTitle, String selectedTitle);
    }

    private View contentView;
    /**
     * Set invisible in onCreateView and again on each back tap, which returns to the first list.
     */
    View backView;
    private ImageView cancelView;
    private View topBlankView;
    private ListView provinceListView;
    /**
     * First-level list from the constructor. In mode 4, onItemClick reads ids from this list
     * rather than from the adapter.
     */
    List<RXReverseReason> reasons = new ArrayList();
    /**
     * Read by mode 5 taps. Its entries must line up with the rows shown at that time, because the
     * tapped position indexes it directly.
     */
    List<RXReverseReason> titleReasons = new ArrayList();
    AddressAdapter adapter;
    AddressSelectListener callback;
    /**
     * Row index of the last tap, stored before the mode is checked.
     */
    int selectedPosition = 0;
    /**
     * Selects what a row tap does: 4 requests the entries under the tapped one, 5 reports the
     * tapped title and closes, and any other value ignores taps.
     */
    int mode = 4;
    /**
     * Row scrolled into view when the list is first built.
     */
    private int initialPosition = 0;
    String selectedTitle;

    /**
     * The list, title and start position come in as constructor arguments rather than through a
     * Bundle, so they live only in this instance's fields.
     */
    public RXSelectAddressFragment(List<RXReverseReason> reasons, String selectedTitle, int initialPosition) {
        this.reasons = reasons;
        this.selectedTitle = selectedTitle;
        this.initialPosition = initialPosition;
    }

    /**
     * The NBS end hook runs on both return paths to match the begin call. The layout is inflated
     * without a parent and returned as the fragment's root.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.RXSelectAddressFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13117, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.RXSelectAddressFragment");
            return view;
        }
        contentView = inflater.inflate(R.layout.product_select_address_ppw, null);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13119, new Class[0], Void.TYPE).isSupported) {
            backView = this.contentView.findViewById(R.id.product_select_address_back);
            cancelView = this.contentView.findViewById(R.id.product_select_address_cancel);
            topBlankView = this.contentView.findViewById(R.id.product_select_address_top_blank);
            // The content panel gets a listener only so that its taps are consumed; onClick has no
            // branch for it.
            this.contentView.findViewById(R.id.product_select_address_content).setOnClickListener(this);
            topBlankView.setOnClickListener(this);
            backView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
            // The first list is the top level, so there is nothing to go back to yet.
            backView.setVisibility(View.INVISIBLE);
            provinceListView = this.contentView.findViewById(R.id.product_select_address_province_lv);
            provinceListView.setOnItemClickListener(this);
            adapter = new AddressAdapter();
            // The adapter shares this list by reference.
            adapter.reasons = reasons;
            provinceListView.setAdapter(adapter);
            provinceListView.setSelection(initialPosition);
        }
        View createdView = this.contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.RXSelectAddressFragment");
        return createdView;
    }

    /**
     * Uses the host activity as the selection callback. A host that does not implement
     * AddressSelectListener gets a RuntimeException at attach time, before any tap can happen.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 13118, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        if (activity instanceof AddressSelectListener) {
            callback = (AddressSelectListener) activity;
            return;
        }
        throw new RuntimeException(activity.toString() + " must implement CancelPhotoCallBak");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13120, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (view == backView) {
            // Returns to the first level: mode 4, back button hidden, and the adapter pointed at
            // the constructor's list again.
            mode = 4;
            backView.setVisibility(View.INVISIBLE);
            adapter.reasons = reasons;
            adapter.notifyDataSetChanged();
        } else if (view == topBlankView) {
            // The top blank area closes the fragment in the same way cancel does.
            popBack();
        } else if (view == cancelView) {
            popBack();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * In mode 4, tapping row 2, for example, sends the id of reasons.get(2) as a string; the async
     * callback receives both this fragment and the request. In mode 5, the host receives the title
     * the fragment was opened with plus the tapped title, and then the fragment pops itself. The
     * NBS item-click exit and the Sensors list event run on every path.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(position), new Long(l)}, this, patchRedirect, false, 13121, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            return;
        }
        selectedPosition = position;
        if (mode == 4) {
            ChildAddressRequest request = new ChildAddressRequest(getActivity(), String.valueOf(reasons.get(selectedPosition).id));
            request.asyncRequest(new RXReverseReasonCallback(this, request));
        } else if (mode == 5) {
            callback.onAddressSelected(selectedTitle, String.valueOf(titleReasons.get(selectedPosition).title));
            popBack();
        }
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }

    /**
     * Pops the top back-stack entry immediately rather than scheduling it, and does nothing once
     * the fragment has no activity.
     */
    public final void popBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13122, new Class[0], Void.TYPE).isSupported && getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * NBS tracing starts before the base onCreate, and the end hook runs after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause to the NBS session, with whether the fragment is visible, before the
        // base pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // NBS resume hooks bracket the super call, so the traced span covers the platform's resume
        // work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.RXSelectAddressFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.RXSelectAddressFragment");
    }

    @Override
    public void onStart() {
        // NBS start hooks bracket the super call, so the traced span covers the platform's start
        // work.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.RXSelectAddressFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.RXSelectAddressFragment");
    }
}
