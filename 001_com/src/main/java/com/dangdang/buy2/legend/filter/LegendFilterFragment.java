/*
 * Drives a side-drawer filter panel: it shows a list of filter groups, lets the user pick options,
 * and hands the chosen parameters back to its host. A FilterPresenter, created with this fragment
 * as its FilterView, loads the groups and calls back into showItems, updateSummary, setLoading and
 * refresh. The fragment forwards drawer events and button taps to that presenter. The drawer
 * callbacks keep drawerOpen current, and it decides whether new items reach the adapter at once or
 * whether the adapter is refilled from the model when the drawer next opens. Most methods first
 * ask PatchProxy whether a patch handles the call and, if so, return its result instead of running
 * the body.
 */
package com.dangdang.buy2.legend.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.legend.contract.LegendViewCallback;
import com.dangdang.buy2.legend.filter.vh.LegendFilterAddressVH;
import com.dangdang.buy2.legend.filter.vh.LegendFilterNormalVH;
import com.dangdang.buy2.legend.filter.vh.LegendFilterPriceVH;
import com.dangdang.buy2.legend.filter.vh.LegendTeachAreaVH;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class LegendFilterFragment extends NormalFragment implements DrawerLayout.DrawerListener, FilterView {
    /**
     * Patch hook read by the PatchProxy.proxy calls in this class; it is static, so all instances
     * share it.
     */
    public static ChangeQuickRedirect patchRedirect;
    private View rootView;
    private EasyTextView closeButton;
    private EasyTextView sureButton;
    private EasyTextView resetButton;
    RecyclerView recyclerView;
    private FilterPresenter presenter;
    private LegendViewCallback listener;
    private DDCommonAdapter<FilterItem> adapter;
    private FilterResultListener resultListener;
    /**
     * True between onDrawerOpened and onDrawerClosed; after the first load, showItems only pushes
     * items to the adapter while this is set.
     */
    private boolean drawerOpen;
    /**
     * Stays true until showItems first fills the adapter; while it is set, updateSummary prefers
     * the product count stored in the filter parameters.
     */
    private boolean firstLoad = true;

    /**
     * The host that receives the confirmed bundle and dismissal notices; it may stay null, and
     * every use checks it first.
     */
    public final void setResultListener(FilterResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerOpened(@NonNull View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17010, new Class[]{View.class}, Void.TYPE).isSupported
                && !isUnavailable()) {
            drawerOpen = true;
            // Refill from the model on each open, since showItems leaves the adapter untouched
            // while the drawer is closed.
            adapter.setData(presenter.getModel().getItems());
            presenter.track(5101, "");
        }
        SensorsDataAutoTrackHelper.trackDrawerOpened(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onDrawerClosed(@NonNull View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17011, new Class[]{View.class}, Void.TYPE).isSupported
                && !isUnavailable()) {
            drawerOpen = false;
            // Deselect and clear every group's chosen options and collapse the groups
            if (adapter.getData() != null) {
                for (FilterItem group : adapter.getData()) {
                    if (group.selectedOptions != null && !group.selectedOptions.isEmpty()) {
                        for (FilterOption option : group.selectedOptions.values()) {
                            option.selected = false;
                        }
                        group.selectedOptions.clear();
                    }
                    group.expanded = false;
                }
            }
            // Redraw after the selections are cleared so no row still shows a checked option.
            adapter.notifyDataSetChanged();
            // Posted rather than run directly, so the scroll happens on a later pass of the view's
            // message queue, after the data-change notice above.
            recyclerView.post(new ScrollToTopTask(this));
            // Hide any soft keyboard still open from the panel.
            KeyboardUtils.hideKeyboard(this.mContext);
        }
        SensorsDataAutoTrackHelper.trackDrawerClosed(view);
    }

    @Override
    public void onDrawerSlide(@NonNull View view, float f) {

    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    public final void setListener(LegendViewCallback listener) {
        this.listener = listener;
    }

    /**
     * The bundle becomes the fragment arguments, which getFilterArguments later returns.
     */
    public static LegendFilterFragment newInstance(Bundle argument) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{argument}, null, patchRedirect, true, 17012, new Class[]{Bundle.class}, LegendFilterFragment.class);
        if (proxyResult.isSupported) {
            return (LegendFilterFragment) proxyResult.result;
        }
        LegendFilterFragment fragment = new LegendFilterFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legend.filter.LegendFilterFragment", viewGroup);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, viewGroup, bundle}, this, patchRedirect, false, 17013, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.filter.LegendFilterFragment");
            return result;
        }
        // Order matters here: showItems and updateSummary use the adapter and buttons that
        // initView builds, and registerListener needs those buttons, so the views are set up
        // before the first load and before the listeners are attached.
        rootView = inflater.inflate(R.layout.legend_filter_fragment, viewGroup, false);
        presenter = FilterPresenter.create(this);
        initView();
        // Load at once only when the presenter asks for it; otherwise loading waits for
        // refreshArguments or for an error-layout retry.
        if (presenter.isInitLoad()) {
            reloadFilter();
        }
        registerListener();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.filter.LegendFilterFragment");
        return view;
    }

    /**
     * Replaces the filter input and starts a fresh load with a new presenter, which drops any
     * state held by the old one. If the state is saved and no arguments exist yet, the bundle is
     * not stored, but the new presenter is still created and refreshed.
     */
    public final void refreshArguments(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 17014, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Arguments can no longer be replaced once the state is saved, so update them in place
            if (!isStateSaved()) {
                setArguments(bundle);
            } else if (getArguments() != null) {
                getArguments().clear();
                getArguments().putAll(bundle);
            }
            presenter = FilterPresenter.create(this);
            presenter.refresh();
        }
    }

    private void reloadFilter() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17015, new Class[0], Void.TYPE).isSupported) {
            presenter.refresh();
        }
    }

    /**
     * Must run after initView, which assigns the three buttons used here.
     */
    private void registerListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.closeButton.setOnClickListener((View view) -> {
            onCloseClick(view);
        });
        this.sureButton.setOnClickListener((View view) -> {
            onSureClick(view);
        });
        this.resetButton.setOnClickListener((View view) -> {
            onResetClick(view);
        });
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // The close action runs only while the host activity exists and is not finishing; the
        // drawer is closed through the LegendViewCallback, and only if one is set.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17031, new Class[]{View.class}, Void.TYPE).isSupported
                && getActivity() != null && !getActivity().isFinishing()) {
            if (listener != null) {
                listener.setDrawerOpen(false);
            }
            presenter.track(8706, "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSureClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17030, new Class[]{View.class}, Void.TYPE).isSupported) {
            // applyFilters runs before the filter parameters are read, and the host gets the
            // resulting bundle before the drawer is asked to close.
            presenter.getModel().applyFilters();
            Bundle bundle = SearchParams.toBundle(presenter.getModel().getFilterParams());
            if (resultListener != null) {
                resultListener.onFilterConfirmed(bundle);
            }
            if (listener != null) {
                listener.setDrawerOpen(false);
            }
            presenter.track(5103, "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onResetClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17029, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A reset goes through the presenter, and the drawer stays open.
            presenter.reset();
            presenter.track(5102, "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Pads the root by the status-bar height so the panel starts below it, then builds the list.
     * The adapter gets FilterAdapter as its model binder, FilterViewBinder as an interceptor, and
     * a factory that turns view types into holders through createViewHolder.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.rootView.setPadding(0, StatusBarUtil.getStatusBarHeight(this.mContext), 0, 0);
        this.closeButton = (EasyTextView) this.rootView.findViewById(R.id.etv_close);
        this.sureButton = (EasyTextView) this.rootView.findViewById(R.id.etv_sure);
        this.resetButton = (EasyTextView) this.rootView.findViewById(R.id.etv_reset);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rcy);
        // Touches on the blank area outside the panel are handled by DismissOnFinishListener.
        this.rootView.findViewById(R.id.blank).setOnTouchListener(new DismissOnFinishListener(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        this.adapter = new DDCommonAdapter<>(mContext);
        this.adapter.setModelBinder(new FilterAdapter(this));
        this.adapter.addInterceptor(new FilterViewBinder(this));
        this.adapter.addFactory((context, playVo, type) -> createViewHolder(context, playVo, type));
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Maps the adapter's view type to a holder. Type 0 is an address row built on a bare
     * EasyTextView. Types 1 (normal option group) and 2 (price group) both inflate
     * legend_normal_filter, and type 3 uses the teach-area layout.
     */
    private static DDCommonVH createViewHolder(Context context, ViewGroup parent, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, new Integer(i)}, null, patchRedirect, true, 17028, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxyResult.isSupported) {
            return (DDCommonVH) proxyResult.result;
        }
        switch (i) {
            case 0:
                return new LegendFilterAddressVH(context, new EasyTextView(context));
            case 1:
                return new LegendFilterNormalVH(context, LayoutInflater.from(context).inflate(R.layout.legend_normal_filter, parent, false));
            case 2:
                return new LegendFilterPriceVH(context, LayoutInflater.from(context).inflate(R.layout.legend_normal_filter, parent, false));
            case 3:
                return new LegendTeachAreaVH(context, LayoutInflater.from(context).inflate(R.layout.legend_teacharea_filter, parent, false));
            default:
                return null;
        }
    }

    @Override
    public final FragmentActivity getHostActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17018, new Class[0], FragmentActivity.class);
        if (proxyResult.isSupported) {
            return (FragmentActivity) proxyResult.result;
        }
        return getActivity();
    }

    /**
     * Returns the child manager, the same one handleBackPress pops, so anything shown through it
     * is closed by the back key before the drawer.
     */
    @Override
    public final FragmentManager getHostFragmentManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17019, new Class[0], FragmentManager.class);
        if (proxyResult.isSupported) {
            return (FragmentManager) proxyResult.result;
        }
        return getChildFragmentManager();
    }

    @Override
    public final Bundle getFilterArguments() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17020, new Class[0], Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        return getArguments();
    }

    @Override
    public final void showItems(List<FilterItem> filterItems) {
        if (!PatchProxy.proxy(new Object[]{filterItems}, this, patchRedirect, false, 17021, new Class[]{List.class}, Void.TYPE).isSupported
                && !isUnavailable()) {
            // The presenter always receives the items, even when the list below is not refreshed.
            presenter.setFilters(filterItems);
            // Only refresh the list on the first load or while the drawer is showing
            if (firstLoad || drawerOpen) {
                if (firstLoad) {
                    firstLoad = false;
                }
                adapter.setData(filterItems);
            }
        }
    }

    /**
     * Shows the base fragment's error layout; errorLayoutOnClick hides it again and reloads the
     * filters.
     */
    @Override
    public final void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17022, new Class[0], Void.TYPE).isSupported) {
            showErrorLayout();
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissErrorLayout();
        reloadFilter();
    }

    /**
     * Example: with firstLoad still true and the parameters holding "35", the count passed in is
     * replaced by "35", and the button's extra text becomes "(35件商品)". A count of "0" also shows
     * message as a toast, and the button text is still updated.
     */
    @Override
    public final void updateSummary(String count, String message) {
        if (!PatchProxy.proxy(new Object[]{count, message}, this, patchRedirect, false, 17024, new Class[]{String.class, String.class}, Void.TYPE).isSupported
                && !isUnavailable()) {
            // Before the first list arrives, prefer the count carried in the filter parameters
            if (!StringUtils.isEmpty(this.presenter.getModel().getFilterParams().getProductCount()) && this.firstLoad) {
                count = this.presenter.getModel().getFilterParams().getProductCount();
            }
            if (TextUtils.equals(count, "0")) {
                ToastManager.show(message);
            }
            this.sureButton.setExtraText((CharSequence) ("(" + count + "件商品)"));
        }
    }

    @Override
    public final DDCommonAdapter<FilterItem> getAdapter() {
        return this.adapter;
    }

    /**
     * Raises onFilterDismissed to the host whenever the fragment is available and a result
     * listener is set.
     */
    @Override
    public final void setLoading(boolean isLoading) {
        if (!PatchProxy.proxy(new Object[]{new Byte((byte) (isLoading ? 1 : 0))}, this, patchRedirect, false, 17025, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported
                && !isUnavailable() && resultListener != null) {
            resultListener.onFilterDismissed();
        }
    }

    /**
     * Returns true and notifies the host only when a child fragment was popped. It returns false
     * when nothing is stacked or the fragment is unavailable, so the host handles the key.
     * popBackStackImmediate runs at once, so the child is gone before the host hears of it.
     */
    public final boolean handleBackPress() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17026, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (isUnavailable()) {
            return false;
        }
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
            if (resultListener != null) {
                resultListener.onFilterDismissed();
            }
            return true;
        }
        return false;
    }

    /**
     * True when the presenter, its model or its filter parameters are missing, or when there is no
     * context or the activity is missing or finishing. Callbacks return early on true rather than
     * touch the list or the model.
     */
    private boolean isUnavailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17027, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (presenter == null || presenter.getModel() == null || presenter.getModel().getFilterParams() == null) {
            return true;
        }
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) {
            return true;
        }
        return false;
    }

    /**
     * Host callbacks. onFilterConfirmed receives the applied filter parameters as a bundle, and
     * onFilterDismissed is raised by setLoading and by handleBackPress.
     */
    public interface FilterResultListener {
        void onFilterDismissed();

        void onFilterConfirmed(Bundle bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's work falls inside the
        // timed span.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause, together with whether the fragment is
        // visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume so that its time is measured.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legend.filter.LegendFilterFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legend.filter.LegendFilterFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legend.filter.LegendFilterFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legend.filter.LegendFilterFragment");
    }
}
