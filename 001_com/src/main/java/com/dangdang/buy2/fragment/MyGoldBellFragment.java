/*
 * Shows the user's gold-bell items, fetched page by page with the user token, as a two-column grid
 * with a full-width footer row, or an empty layout whose button opens a CMS page. onCreateView
 * inflates the layout, and initView wires the views. It then builds the adapter and grid, sends
 * the account request and the page-0 list request, and adds the footer. Scrolling idle onto the
 * footer advances page and requests again until noMoreData is set. refreshList then toggles list,
 * empty layout and footer, and flags the end when a page brings fewer than 10 items. Nearly every
 * method first offers its arguments to PatchProxy and uses the patch result instead of its own
 * body when the patch reports it is supported.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.model.MyGoldBellModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.PurchasedEbookRequest;
import com.dangdang.request.EbookAccountRequest;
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

@NBSInstrumented
public class MyGoldBellFragment extends NormalFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Same CMS address that onClick passes as a literal; changing this field does not change that
     * call.
     */
    private final String pageUrl = "cms://page_id=149497";
    String title;
    RecyclerView recyclerView;
    MyAdapter adapter;
    LinearLayout emptyLayout;
    TextView bellNumView;
    /**
     * Zero-based page index sent with each list request; only the scroll listener advances it, and
     * nothing shown resets it.
     */
    public int page = 0;
    /**
     * Shared state read by the adapter, the span lookup and refreshList; the adapter shows
     * whatever it holds, and showEmpty clears it.
     */
    List<MyGoldBellModel> items = new ArrayList<>();
    /**
     * Set by refreshList once a short page arrives; afterwards, reaching the footer shows the end
     * label instead of requesting.
     */
    public boolean noMoreData;
    /**
     * Kept so refreshList can show or hide it; the adapter holds the same instance as its bottom
     * view.
     */
    View footerView;
    private Button moreButton;
    private View moreProgress;

    public static MyGoldBellFragment newInstance() {
        // Static methods pass null as the receiver; without a supported patch a fresh fragment
        // with no arguments is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 13016, new Class[0], MyGoldBellFragment.class);
        if (result.isSupported) {
            return (MyGoldBellFragment) result.result;
        }
        return new MyGoldBellFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // The NBS begin and end markers bracket both the patched and the normal path, so the
        // timing is closed before the view is returned.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.MyGoldBellFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13017, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            view = (View) result.result;
        } else {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            view = inflater.inflate(R.layout.fragment_my_gold_bell, container, false);
            initView(view);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyGoldBellFragment");
        return view;
    }

    private void initView(View view) {
        // initData must run before initFooterView, because the footer is handed to the adapter
        // that initData creates.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13018, new Class[]{View.class}, Void.TYPE).isSupported) {
            recyclerView = (RecyclerView) view.findViewById(R.id.rv);
            bellNumView = (TextView) view.findViewById(R.id.bell_num);
            emptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout);
            // Only the go button is wired here; onClick checks for its id.
            view.findViewById(R.id.go).setOnClickListener(this);
            initData();
            initFooterView();
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13020, new Class[0], Void.TYPE).isSupported) {
            adapter = new MyAdapter(getContext());
            // Two spans per row; spanSize widens the footer to both.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            manager.setSpanSizeLookup(new spanSize());
            recyclerView.setLayoutManager(manager);
            // Adds a top gap to every row after the first.
            recyclerView.addItemDecoration(new MyDecoration(mContext));
            recyclerView.setAdapter(adapter);
            // Both requests go out once per view creation, each with its loading indicator and
            // toast turned off.
            requestListConfigData();
            requestBells();
        }
    }

    private void requestListConfigData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13019, new Class[0], Void.TYPE).isSupported) {
            // Keyed by the user token; the callback receives both this fragment and the request
            // object.
            EbookAccountRequest req = new EbookAccountRequest(getContext(), StringUtils.getUserToken(getContext()));
            req.setShowLoading(false);
            req.setShowToast(false);
            req.asyncJsonRequest(new MyGoldBellCallback(this, req));
        }
    }

    public class spanSize extends GridLayoutManager.SpanSizeLookup {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public int getSpanSize(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 13038, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (!result.isSupported) {
                // Full width (2) for the footer, for any position past the adapter end, or while
                // no adapter exists; data items take 1. Example: 3 items plus the footer give a
                // count of 4. Positions 0 and 1 fill row one, 2 sits alone in row two, and the
                // footer at 3 does not fit beside it, so it takes row three.
                return (MyGoldBellFragment.this.adapter == null || position >= MyGoldBellFragment.this.adapter.getItemCount() || MyGoldBellFragment.this.adapter.getItemViewType(position) != 0) ? 2 : 1;
            }
            return (Integer) result.result;
        }
    }

    private void initFooterView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13025, new Class[0], Void.TYPE).isSupported) {
            // Inflated with no parent; the adapter later wraps it as the type-1 holder.
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.my_qa_recyclerview_paging_loading_footer, null);
            // Hidden until refreshList finds items to show.
            footerView.setVisibility(View.GONE);
            if (footerView != null) {
                moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
                moreProgress = footerView.findViewById(R.id.list_progress_more);
            }
            // From here on the adapter count is items plus one, and the last position is the
            // footer.
            adapter.addBottomView(footerView);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 13029, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 13030, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Loads more only when scrolling has stopped and the last visible position
                        // is the adapter's last, the footer. Example: 10 items plus the footer
                        // give a count of 11, so position 10 being visible triggers it.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == MyGoldBellFragment.this.adapter.getItemCount() - 1) {
                            // Once the end is known, no request is made; the end label is just
                            // applied again.
                            if (MyGoldBellFragment.this.noMoreData) {
                                MyGoldBellFragment.this.showNoMoreFooter();
                                return;
                            }
                            // page is advanced before requestBells reads it, so the first
                            // scroll-triggered request asks for page 1.
                            MyGoldBellFragment.this.page++;
                            MyGoldBellFragment.this.requestBells();
                        }
                    }
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the patched path the instrumentation exit and click tracking still run, so every
        // enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13021, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.go) {
            // Resolves the CMS page address to an action and starts it from the fragment's
            // context.
            UrlDispatcher.getInstance().resolveAction(this.mContext, "cms://page_id=149497").start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    final void requestBells() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13022, new Class[0], Void.TYPE).isSupported) {
            // The page index goes out as a string with the user token; the callback gets this
            // fragment and the request.
            PurchasedEbookRequest bellCountRequest = new PurchasedEbookRequest(this.mContext, String.valueOf(this.page), StringUtils.getUserToken(this.mContext));
            bellCountRequest.setShowLoading(false);
            bellCountRequest.setShowToast(false);
            bellCountRequest.asyncJsonRequest(new MyGoldBellListCallback(this, bellCountRequest));
        }
    }

    /**
     * Switches between list and empty state after a page has loaded; fewer than 10 new
     * items means there is nothing more to load.
     */
    static void refreshList(MyGoldBellFragment fragment, int count) {
        // The list-or-empty choice and the end check are independent, so an empty first page shows
        // the empty layout and also sets noMoreData. Example: a page of 7 sets noMoreData and the
        // end label; a page of exactly 10 leaves more loading on.
        if (!PatchProxy.proxy(new Object[]{count}, fragment, patchRedirect, false, 13023, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (fragment.items.size() > 0) {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.footerView.setVisibility(View.VISIBLE);
            } else {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.showEmpty();
                fragment.footerView.setVisibility(View.GONE);
            }
            if (count < 10) {
                fragment.noMoreData = true;
                fragment.showNoMoreFooter();
            }
            // A full refresh rebinds every row, so the divider rule in onBindViewHolder sees the
            // new list size.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    final void showEmpty() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13024, new Class[0], Void.TYPE).isSupported) {
            // Clearing drops everything earlier pages loaded; the adapter count falls to the
            // footer alone, if present.
            this.items.clear();
            this.adapter.notifyDataSetChanged();
            this.recyclerView.setVisibility(View.GONE);
            this.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    final void showNoMoreFooter() {
        if (!PatchProxy.proxy(new Object[]{(byte) 1}, this, patchRedirect, false, 13026, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Turns the loading footer into a fixed end-of-list label and hides the spinner.
            this.moreButton.setText("没有更多了");
            this.moreButton.setTextColor(Color.parseColor("#666666"));
            this.moreButton.setTextSize(12.0f);
            this.moreButton.setVisibility(View.VISIBLE);
            this.moreProgress.setVisibility(View.GONE);
            // Disabled so the label cannot be tapped.
            this.moreButton.setEnabled(false);
            this.moreProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Adapter over the fragment's items, with at most one bottom view appended as the last
     * position.
     */
    class MyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect patchRedirect;
        /** The fragment whose page a tapped book opens from. */
        final MyGoldBellFragment fragment = MyGoldBellFragment.this;
        /**
         * Null until addBottomView; while null there is no footer row, and every position is a
         * data item.
         */
        private View bottomView;
        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        public final void addBottomView(View view) {
            if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13031, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.bottomView = view;
                // Runs after the field is set, so getItemCount already counts the footer and the
                // index is its position. Example: with no items the count is 1 and the insertion
                // is at 0.
                notifyItemInserted(getItemCount() - 1);
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13034, new Class[0], Integer.TYPE);
            if (!result.isSupported) {
                // Items plus one for the footer when a bottom view is set.
                return this.bottomView == null ? MyGoldBellFragment.this.items.size() : MyGoldBellFragment.this.items.size() + 1;
            }
            return (Integer) result.result;
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 13035, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (!result.isSupported) {
                // Type 1 only for the last position, and only when a bottom view is set;
                // everything else is type 0, a data item.
                return this.bottomView == null ? 0 : (position != getItemCount() - 1 || this.bottomView == null) ? 0 : 1;
            }
            return (Integer) result.result;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 13032, new Class[]{ViewGroup.class, Integer.TYPE}, BellViewHolder.class);
            if (result.isSupported) {
                return (BellViewHolder) result.result;
            }
            // Type 0 inflates a fresh item layout per holder; type 1 wraps the one stored bottom
            // view rather than inflating.
            if (this.bottomView == null || viewType != 1) {
                View view = LayoutInflater.from(this.context).inflate(R.layout.my_bell_bottom_item, parent, false);
                viewHolder = new BellViewHolder(view, 0, (byte) 0);
            } else {
                viewHolder = new BellViewHolder(this.bottomView, 1, (byte) 0);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Footer holders are not bound, since their view fields stay null.
            if (!PatchProxy.proxy(new Object[]{viewHolder, position}, this, patchRedirect, false, 13033, new Class[]{BellViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported && getItemViewType(position) == 0) {
                BellViewHolder holder = (BellViewHolder) viewHolder;
                // Position doubles as the list index because the footer, when present, comes after
                // all items.
                MyGoldBellModel bellModel = MyGoldBellFragment.this.items.get(position);
                ImageLoader.getInstance().load(this.context, bellModel.productIcon, holder.icon);
                holder.describe.setText(bellModel.productDescribe);
                // Each bind attaches a new listener built from this adapter and this row's model.
                holder.itemView.setOnClickListener(new MyGoldBellBookClickListener(this, bellModel));
                // The data positions in the last grid row have their divider line hidden. For 6
                // items positions 4 and 5 have no line; for 5 items only position 4.
                int size = MyGoldBellFragment.this.items.size();
                if (position >= size - (size % 2 == 0 ? 2 : 1)) {
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Holder for both row types; only data rows look up their child views.
     */
    static class BellViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView describe;
        private TextView line;

        /**
         * The byte argument is ignored; it only selects this constructor.
         */
        BellViewHolder(View itemView, int type, byte flag) {
            this(itemView, type);
        }

        private BellViewHolder(View itemView, int type) {
            super(itemView);
            // For type 1, icon, describe and line stay null.
            if (type == 0) {
                this.icon = (ImageView) itemView.findViewById(R.id.product_icon);
                this.describe = (TextView) itemView.findViewById(R.id.product_describe);
                this.line = (TextView) itemView.findViewById(R.id.line);
            }
        }
    }

    @Override
    public void onResume() {
        // NBS session hooks bracket the base resume; the fragment adds no other resume work.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.MyGoldBellFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyGoldBellFragment");
    }

    @Override
    public void onPause() {
        // Reports the pause together with whether the fragment is visible, before the base pause
        // runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        // Session start is reported before the base start and closed after it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.MyGoldBellFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.MyGoldBellFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate so the whole creation is measured.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Spacing decoration for the two-column grid.
     */
    private class MyDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;
        private int spacing;

        public MyDecoration(Context context) {
            // 20dp is converted to pixels once, at construction.
            this.spacing = StringUtils.dip2px(context, 20);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int i;
            if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 13037, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                super.getItemOffsets(outRect, view, parent, state);
                // Layout positions 0 and 1 form the first row of the two-column grid, so they get
                // no gap; every later position, the footer included, gets the spacing. Example:
                // position 2 gets a 20dp top offset.
                if (((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() > 1) {
                    i = this.spacing;
                } else {
                    i = 0;
                }
                outRect.top = i;
            }
        }
    }
}
