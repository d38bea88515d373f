/*
 * Shows a full-screen, frameless dialog for choosing an address level by level: a horizontal
 * header strip of levels above a ViewPager holding one LegendAddressListFragment per level. When
 * the slide-in animation ends, the first request is made for the city id from the arguments, and
 * AddressLoadCallback writes each reply into this fragment's fields. Picking a level-0 item, or
 * deleting one, sets resetPending, drops the last page and reloads, so the reply appends one page.
 * Swiping to an empty page sets loadingPage, so the reply fills only that page.
 */
package com.dangdang.buy2.legendfunny.address.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.address.AddressConstants;
import com.dangdang.buy2.legendfunny.address.AddressItem;
import com.dangdang.buy2.legendfunny.address.AddressSearchRequest;
import com.dangdang.buy2.legendfunny.address.listener.AddressActionListener;
import com.dangdang.buy2.legendfunny.address.listener.AddressSelectListener;
import com.dangdang.buy2.legendfunny.address.listener.AddressTag;
import com.dangdang.buy2.legendfunny.address.adapter.AddressHeaderAdapter;
import com.dangdang.buy2.legendfunny.address.adapter.AddressPagerAdapter;
import com.dangdang.buy2.legendfunny.filter.AddressArguments;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class LegendAddressFragment extends DialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, AddressSelectListener, AddressActionListener {

    /**
     * Hot-patch hook read by each PatchProxy.proxy call below; when a call is reported as
     * supported, the method returns at once, with the patched result where one is expected.
     */
    public static ChangeQuickRedirect quickRedirect;

    private Context context;
    /**
     * Built from the arguments in onCreate and null without them. loadAddresses reads it
     * unconditionally, so arguments must be set before the first load.
     */
    private AddressArguments params;
    private AddressTag selection;
    private View blankView;
    private View backView;
    private TextView resetView;
    private LinearLayout contentContainer;
    private RecyclerView headerRecycler;
    ViewPager viewPager;
    AddressHeaderAdapter headerAdapter;
    AddressPagerAdapter pagerAdapter;
    /**
     * One page per header level, in header order, so page i shows the children for
     * addressItems.get(i).
     */
    List<LegendAddressListFragment> pages = new ArrayList<>();
    /**
     * Replaced by every full (non-loadingPage) reply; the header strip and the page-to-level
     * pairing both come from it.
     */
    List<AddressItem> addressItems;
    /**
     * Chosen item per level, keyed by AddressItem.index; a reset leaves placeholder items under
     * the two AddressConstants mode keys.
     */
    public SparseArrayCompat<AddressItem> selectedItems = new SparseArrayCompat<>();
    View loadingView;
    /**
     * Keeps argument parsing to the first onCreate on this instance.
     */
    private boolean initialized;
    /**
     * Empty unless the arguments carry CITY_ID. Used for the first request and as the selection on
     * a page appended after a reload.
     */
    String cityId = "";
    /**
     * Header size of the last successful reply; it sets how many pages a rebuild creates and which
     * page the pager opens on.
     */
    int cityCount;
    /**
     * resetPending runs from reloadAddresses until updatePages appends the new page, and blocks
     * onPageSelected meanwhile. loadingPage runs from a swipe onto an empty page until the
     * callback fills it.
     */
    boolean resetPending, loadingPage;
    /**
     * Index of the page that a loadingPage reply fills.
     */
    int currentPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 14436, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // onCreate can run again on the same instance; returning here keeps the fields already
        // loaded.
        if (initialized) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        initialized = true;
        // A frameless dialog with a light theme; onCreateView then strips the window so the layout
        // covers the screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cityId = bundle.getString("CITY_ID", "");
            params = AddressArguments.fromBundle(bundle);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 14437, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 14438, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressFragment");
            return resultView;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // A transparent background, zero decor padding, match-parent size and no dimming let
            // the inflated layout fill the screen and draw its own backdrop.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.dimAmount = 0;
            window.setAttributes(attributes);
        }
        View view = inflater.inflate(R.layout.legend_address_fragment_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 14439, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // A separate patch check covers only the view binding. When it is skipped,
        // contentContainer stays null and animateContent does nothing.
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 14440, new Class[]{View.class}, Void.TYPE).isSupported) {
            blankView = view.findViewById(R.id.view_blank);
            backView = view.findViewById(R.id.etv_back);
            resetView = (TextView) view.findViewById(R.id.tv_reset);
            contentContainer = (LinearLayout) view.findViewById(R.id.ll_content_container);
            loadingView = view.findViewById(R.id.loading_layout);
            blankView.setOnClickListener(this);
            backView.setOnClickListener(this);
            resetView.setOnClickListener(this);
            headerRecycler = (RecyclerView) view.findViewById(R.id.recycler_header);
            headerAdapter = new AddressHeaderAdapter(context);
            // Header taps come back to this fragment through onAddressSelected.
            headerAdapter.setListener(this);
            headerRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            headerRecycler.setAdapter(headerAdapter);
            viewPager = (ViewPager) view.findViewById(R.id.view_pager);
            viewPager.addOnPageChangeListener(this);
            // Pages are nested fragments, so they use the child fragment manager.
            pagerAdapter = new AddressPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
        // Runs after binding so contentContainer exists; the end of this animation triggers the
        // first load through ShowAnimationListener.
        animateContent(true);
    }

    /**
     * Starts an asynchronous search for code, together with the address parameter from params, and
     * hands a new AddressLoadCallback both this fragment and the request, whose fields it reads.
     * An empty code is sent on reset and on swipes to empty pages.
     */
    void loadAddresses(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, quickRedirect, false, 14441, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AddressSearchRequest request = new AddressSearchRequest(context, code, params.getAddressParam());
        // The request's own loading indicator is turned off; this layout's loadingView is hidden
        // by the callback instead.
        request.setShowLoading(false);
        request.asyncJsonRequest(new AddressLoadCallback(this, request));
    }

    void updateHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows addressItems exactly as the callback stored them.
        headerAdapter.setAddresses(addressItems);
        headerAdapter.notifyDataSetChanged();
    }

    // After a reload only the next level page is appended; otherwise all pages are rebuilt and only the last one gets data.
    void updatePages(List<AddressItem> hotAddresses, List<AddressItem> listAddresses) {
        if (PatchProxy.proxy(new Object[]{hotAddresses, listAddresses}, this, quickRedirect, false, 14443, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // reloadAddresses has already removed the last page, so exactly one page is appended. Its
        // level is 1 and its selection is cityId, not the item just picked.
        if (resetPending) {
            resetPending = false;
            LegendAddressListFragment page = LegendAddressListFragment.newInstance(1, hotAddresses, listAddresses);
            page.setSelectedCity(cityId);
            page.setPageListener(this);
            pages.add(page);
        } else {
            pages.clear();
            // Example: cityCount 3 gives empty pages at 0 and 1 and a filled page at 2 selecting
            // addressItems.get(2).id. The empty pages report hasDetails false, so they load when
            // swiped to.
            for (int i = 0; i < cityCount; i++) {
                LegendAddressListFragment page;
                if (i == cityCount - 1) {
                    page = LegendAddressListFragment.newInstance(i, hotAddresses, listAddresses);
                    page.setSelectedCity(addressItems.get(i).id);
                } else {
                    page = new LegendAddressListFragment();
                }
                page.setPageListener(this);
                pages.add(page);
            }
        }
        pagerAdapter.setFragments(pages);
        // Opens the deepest level without a scroll animation.
        viewPager.setCurrentItem(cityCount - 1, false);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14444, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Back and the blank area only start the slide-out; the dialog closes when it ends.
        if (v == backView || v == blankView) {
            animateContent(false);
        } else if (v == resetView) {
            // Reset clears the choices, seeds placeholders under the two mode keys, and logs the
            // event when params exist. It then requests with an empty code. resetPending stays
            // false, so the reply rebuilds every page.
            selectedItems.clear();
            selectedItems.put(AddressConstants.modeNone, new AddressItem());
            selectedItems.put(AddressConstants.modeDefault, new AddressItem());
            if (params != null) {
                DebugLog.logEvent(context, params.getPageId(), 8715, "");
            }
            loadAddresses("");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void onAddressPicked(AddressItem addressItem){
        if (PatchProxy.proxy(new Object[]{addressItem}, this, quickRedirect, false, 14445, new Class[]{AddressItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (addressItem != null) {
            // The item is recorded under its own index first. Index 0 reloads the children of the
            // pick; index 1 closes the dialog at once without the slide-out; other indexes are
            // only recorded.
            selectedItems.put(addressItem.index, addressItem);
            if (addressItem.index == 0){
                reloadAddresses(addressItem.id);
            } else if (addressItem.index == 1) {
                if (selection != null) {
                    AddressItem province = addressItems.get(0);
                    AddressItem city = addressItem;
                    selectedItems.put(AddressConstants.modeNone, province);
                    if (params != null && addressItems.size() > 0) {
                        DebugLog.logEvent(context, params.getPageId(), 8716, "province=" + addressItems.get(0).name + "#city=" + city.name);
                    }
                }
                dismiss();
            }
        }
    }

    @Override
    public final void onAddressDeleted(AddressItem addressItem){
        if (PatchProxy.proxy(new Object[]{addressItem}, this, quickRedirect, false, 14446, new Class[]{AddressItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (addressItem != null) {
            // Records the item, makes it the first page's selection, and reloads from its id, as a
            // level-0 pick does. pages must hold at least one page here.
            selectedItems.put(addressItem.index, addressItem);
            pages.get(0).setSelectedCity(addressItem.id);
            reloadAddresses(addressItem.id);
        }
    }

    private void reloadAddresses(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, quickRedirect, false, 14447, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before the page is removed, so the page change this causes is ignored by
        // onPageSelected, and so updatePages appends instead of rebuilding.
        resetPending = true;
        // The first page is always kept. With pages 0 and 1, page 1 is removed and the reply
        // appends a fresh one at index 1.
        if (pages.size() > 1) {
            pages.remove(pages.size() - 1);
            pagerAdapter.notifyDataSetChanged();
        }
        loadAddresses(code);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // While a reload is pending, page changes start no request and change no header highlight.
        if (PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 14448, new Class[]{int.class}, Void.TYPE).isSupported || resetPending) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        if (position >= 0 && position < pages.size()) {
            currentPage = position;
            // An empty page triggers a loadingPage request with an empty code. The reply fills the
            // page at currentPage, and the per-level choices are cleared.
            if (!pages.get(position).hasDetails()) {
                loadingPage = true;
                loadAddresses("");
                selectedItems.clear();
            }
        }
        // Marks only the header item at position as selected, skipping null items, so the strip
        // highlights the current level.
        if (position >= 0 && position < addressItems.size()) {
            for (int i = 0; i < addressItems.size(); i++) {
                AddressItem item = addressItems.get(i);
                if (item != null) {
                    if (i == position) {
                        item.selected = true;
                    } else {
                        item.selected = false;
                    }
                }
            }
            if (headerAdapter != null) {
                headerAdapter.notifyDataSetChanged();
            }
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onAddressSelected(AddressItem header){
        if (PatchProxy.proxy(new Object[]{header}, this, quickRedirect, false, 14449, new Class[]{AddressItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A header tap moves the pager to that level with animation; onPageSelected then updates
        // the highlight and loads the page if it is empty.
        if (header != null) {
            viewPager.setCurrentItem(header.index);
        }
    }

    private void animateContent(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 14450, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns when onViewCreated skipped binding the views.
        if (contentContainer == null) {
            return;
        }
        if (show) {
            // Slide-in ends in the first load, and slide-out ends in dismiss, through the two
            // listeners.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.moba_push_bottom_in);
            contentContainer.startAnimation(animation);
            animation.setAnimationListener(new ShowAnimationListener(this));
        } else {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.moba_push_top_out);
            animation.setAnimationListener(new DismissAnimationListener(this));
            contentContainer.startAnimation(animation);
        }
    }

    @Override
    public void onPause() {
        // Pause, resume and start only wrap the base calls in tracing-session hooks.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressFragment");
    }
}
