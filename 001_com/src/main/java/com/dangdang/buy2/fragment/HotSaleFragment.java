/*
 * Shows a two-column grid of hot-sale products under an optional banner header that carries a
 * countdown clock. onViewCreated builds a fresh HeaderAdapter from data held in the fragment's
 * fields, wires it to a GridLayoutManager and a MarginDecoration, and calls requestData only when
 * no products are held yet. The adapter creates a BannerViewHolder for the header and a
 * HotSaleViewHolder for each product. It records every bound banner holder so clearHeader can stop
 * their timers when the view is rebuilt and in onDestroy. Many methods first ask PatchProxy
 * whether a patch replaces them and return early if so; onCreate, onCreateView, onStart, onResume
 * and onPause also report begin and end points to NBSFragmentSession.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.HeaderRecyclerViewAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.common.view.BannerView;
import com.dangdang.buy2.common.view.HotSaleView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.HeaderSpanSizeLookup;
import com.dangdang.request.DeserveProductsRequest;
import com.dangdang.utils.CountdownHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@NBSInstrumented
public class HotSaleFragment extends Fragment {
    /**
     * Shared with PatchProxy.proxy calls in this class; when a patch reports isSupported, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    ProgressBar loadingBar;
    View emptyView;
    HeaderAdapter adapter;
    /**
     * Header and product lists live on the fragment, not the view, so they survive view recreation
     * and are handed to each new adapter in onViewCreated.
     */
    List<BaseModel> headerItems = new ArrayList<>();
    List<BaseModel> hotSaleItems = new ArrayList<>();
    /**
     * Deadline as a string of seconds and a millisecond offset, passed through the adapter to
     * BannerViewHolder.bindCountDown.
     */
    String countdownEnd = "";
    long countdownOffset = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Begin and end session calls bracket both return paths, so the patched branch also calls
        // fragmentOnCreateViewEnd before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.HotSaleFragment",
                container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 10849,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.fragment.HotSaleFragment");
            return patchedView;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_hot_sale, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.HotSaleFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10850,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        loadingBar = (ProgressBar) view.findViewById(R.id.loading);
        emptyView = view.findViewById(R.id.emptyView);

        // An adapter from an earlier view still has banner holders with running timers;
        // clearHeader cancels them before the adapter is replaced.
        if (adapter != null) {
            adapter.clearHeader();
        }
        adapter = new HeaderAdapter();
        // The header is set only when banner data exists, so an empty list leaves the adapter
        // without a header.
        if (!headerItems.isEmpty()) {
            adapter.setHeader(headerItems);
        }
        // Deadline, offset and data are set before setAdapter, so the first bind already sees
        // them.
        adapter.setDeadline(countdownEnd);
        adapter.setOffset(countdownOffset);
        adapter.setData(hotSaleItems);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // The span lookup asks the adapter per position how many of the two columns an item takes.
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter, layoutManager));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MarginDecoration(getActivity()));
        recyclerView.setAdapter(adapter);

        // A non-empty product list means data arrived earlier, so no new request is sent and the
        // spinner is hidden; otherwise the spinner stays until the request's callback handles it.
        if (hotSaleItems.isEmpty()) {
            requestData();
        } else {
            loadingBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10851, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Stops the countdown timers of every banner holder still tracked, so none keeps ticking
        // after the fragment is gone.
        if (adapter != null) {
            adapter.clearHeader();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.fragment.HotSaleFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10853, new Class[0], void.class).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                    "com.dangdang.buy2.fragment.HotSaleFragment");
            return;
        }
        super.onResume();
        // Logs a page event under the same id 1822 that HotSaleViewHolder uses for item tracking.
        DebugLog.logEventDetailed(getActivity(), 1822, 6000, null, null, 0, null);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.HotSaleFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.HotSaleFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.HotSaleFragment");
    }

    /**
     * Fires the product list request asynchronously with no loading dialog and no toast; the
     * result goes to HotSaleDataCallback, which receives this fragment and the request.
     */
    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10852, new Class[0], void.class).isSupported) {
            return;
        }
        DeserveProductsRequest apiUrlCtrlRequest = new DeserveProductsRequest(getActivity(), "deserve_products_list");
        apiUrlCtrlRequest.setShowLoading(false);
        apiUrlCtrlRequest.setShowToast(false);
        apiUrlCtrlRequest.asyncRequest(new HotSaleDataCallback(this, apiUrlCtrlRequest), false);
    }

    /**
     * Adapter whose header is one banner row with a countdown and whose items are hot-sale
     * products.
     */
    class HeaderAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, List<BaseModel>, BaseModel, BaseModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String deadline;
        private long offset;

        /**
         * A set, so a holder rebound many times is stored once; clearHeader walks it to cancel
         * timers and then sets it to null.
         */
        Set<BannerViewHolder> bannerHolders;

        public HeaderAdapter() {
            bannerHolders = new HashSet<>();
        }

        public final void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public final void setOffset(long offset) {
            this.offset = offset;
        }

        @Override
        public final RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int headerType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, headerType}, this, changeQuickRedirect,
                    false, 10859, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_sale_header, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public final void bindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPos) {
            if (PatchProxy.proxy(new Object[]{holder, headerPos}, this, changeQuickRedirect, false, 10861,
                    new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            List<BaseModel> banners = getHeader();
            BannerViewHolder bvh = (BannerViewHolder) holder;
            bannerHolders.add(bvh);
            bvh.bindCountDown(deadline, offset);
            bvh.bindBanners(banners);
        }

        @Override
        public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect,
                    false, 10860, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            HotSaleView hotSaleView = new HotSaleView(parent.getContext());
            return new HotSaleViewHolder(hotSaleView);
        }

        @Override
        public final void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 10862,
                    new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            HotSaleViewHolder hvh = (HotSaleViewHolder) holder;
            BaseModel bean = getItem(position);
            hvh.hotSaleView.bind(bean);
        }

        @Override
        public final RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int footerType) {
            return null;
        }

        /**
         * Cancels each tracked holder's timer, then drops the set; the null check lets a second
         * call return without work.
         */
        public void clearHeader() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10863, new Class[0],
                    void.class).isSupported) {
                return;
            }
            if (bannerHolders != null) {
                if (bannerHolders.size() > 0) {
                    for (BannerViewHolder bannerViewHolder : bannerHolders) {
                        if (bannerViewHolder != null) {
                            bannerViewHolder.cancelCountDown();
                        }
                    }
                }
                bannerHolders.clear();
                bannerHolders = null;
            }
        }

    }


    /**
     * Header row holder: shows banner images and an hours, minutes and seconds countdown driven by
     * a CountdownHelper it owns.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements CountdownHelper.TickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        TextView hourView;
        TextView minuteView;
        TextView secondView;

        BannerView bannerView;
        /**
         * Null when no countdown runs; replaced on each bindCountDown and released by
         * cancelCountDown.
         */
        CountdownHelper countDownTimer;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (BannerView) itemView.findViewById(R.id.bannerView);
            hourView = (TextView) itemView.findViewById(R.id.hour_tv);
            minuteView = (TextView) itemView.findViewById(R.id.min_tv);
            secondView = (TextView) itemView.findViewById(R.id.second_tv);
        }

        /**
         * Computes the remaining milliseconds and starts a new timer that calls back onTimeUpdated
         * on this holder.
         */
        final void bindCountDown(String countdownEnd, long countdownOffset) {
            if (PatchProxy.proxy(new Object[]{countdownEnd, new Long(countdownOffset)}, this, changeQuickRedirect,
                    false, 10857, new Class[]{String.class, long.class}, void.class).isSupported) {
                return;
            }
            // Cancels a previous timer first, so rebinding the same holder never leaves two timers
            // updating the same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // A deadline that is not a number makes parseLong throw; the exception is caught and
            // printed and no timer is started.
            try {
                // countdownEnd is in seconds; the offset (server minus device time) is subtracted
                long diff = Long.parseLong(countdownEnd) * 1000L - System.currentTimeMillis();
                // Example: deadline 1000 s with now at 940000 ms gives 60000 ms; an offset of 2000
                // leaves 58000, and an offset of -2000 gives 62000.
                if(countdownOffset!=0) {
                    if (countdownOffset > 0) {
                        diff = diff - countdownOffset;
                    } else {
                        diff = diff - countdownOffset;
                    }
                }
                countDownTimer = new CountdownHelper(diff);
                countDownTimer.setListener(this);
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Converts each model to a BannerItem, using imageUrl as the image and extra as the link;
         * a null or empty list leaves the banner view unchanged.
         */
        public final void bindBanners(List<BaseModel> data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10855, new Class[]{List.class},
                    void.class).isSupported) {
                return;
            }
            if (data != null && data.size() > 0) {
                List<BannerPagerAdapter.BannerItem> modelList = new ArrayList<>();
                for (BaseModel model : data) {
                    BannerPagerAdapter.BannerItem item = new BannerPagerAdapter.BannerItem();
                    item.bannerImageUrl = model.imageUrl;
                    item.bannerLinkUrl = model.extra;
                    modelList.add(item);
                }
                bannerView.setBannerData(modelList);
            }
        }

        /**
         * Stops and releases the timer; calling it when no timer runs does nothing.
         */
        void cancelCountDown() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10856, new Class[0],
                    void.class).isSupported) {
                return;
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        @Override
        public final void onTimeUpdated(long diff, long hour, long minute, long second) {
            if (PatchProxy.proxy(new Object[]{new Long(diff), new Long(hour), new Long(minute), new Long(second)}, this,
                    changeQuickRedirect, false, 10858,
                    new Class[]{long.class, long.class, long.class, long.class}, void.class).isSupported) {
                return;
            }
            String h = String.valueOf(hour);
            if (h.length() == 1) {
                h = "0" + h;
            }
            hourView.setText(h);

            String m = String.valueOf(minute);
            if (m.length() == 1) {
                m = "0" + m;
            }
            minuteView.setText(m);

            String s = String.valueOf(second);
            if (s.length() == 1) {
                s = "0" + s;
            }
            secondView.setText(s);
        }

        @Override
        public final void onFinished() {
        }
    }

    /**
     * Holds the product view itself; the cast holds because createItemViewHolder always passes a
     * HotSaleView.
     */
    class HotSaleViewHolder extends RecyclerView.ViewHolder {
        HotSaleView hotSaleView;

        public HotSaleViewHolder(View itemView) {
            super(itemView);
            hotSaleView = (HotSaleView) itemView;
            // Tags every product view with the same page id and floor label for click tracking.
            hotSaleView.setTrackInfo(1822, "floor=爆品");
        }
    }

    /**
     * Adds a top margin to every product cell and splits the column gap into halves on the inner
     * sides, so the two columns sit flush with the list edges.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int margin;

        public MarginDecoration(Context context) {
            // Six density-independent pixels converted for this screen; at a density of 2 this is
            // 12 px, giving a 6 px half on each side of the gap.
            margin = CommonUtils.dpToPx(context, 6);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 10864,
                    new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class},
                    void.class).isSupported) {
                return;
            }
            // Uses the layout position, which counts the header, to pick the column by parity.
            int viewPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            if (adapter.hasHeader()) {
                boolean headerPos = adapter.isHeaderPosition(viewPosition);
                // The header row gets no inset so the banner spans the full width.
                if (headerPos) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    // With a header, parity is the reverse of the header-less branch: odd
                    // positions get the right half-margin and even positions the left, shifting
                    // the columns by one slot.
                    if (viewPosition % 2 == 1) {
                        outRect.set(0, margin, margin / 2, 0);
                    } else {
                        outRect.set(margin / 2, margin, 0, 0);
                    }
                }
            } else {
                // Without a header, position 0 is the left cell: even positions take a right
                // half-margin, odd ones a left half-margin.
                if (viewPosition % 2 == 0) {
                    outRect.set(0, margin, margin / 2, 0);
                } else {
                    outRect.set(margin / 2, margin, 0, 0);
                }
            }
        }
    }
}
