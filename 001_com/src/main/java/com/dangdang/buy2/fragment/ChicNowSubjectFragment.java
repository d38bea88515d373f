/*
 * Shows a subject page of mixed content in a list, with a sortable product section and a load-more
 * footer. Data comes either prefetched through the arguments built by newInstance, or from an
 * async MixViewRequest fired in onCreateView. bindMixData gives the non-share entities to a
 * MixViewAdapter and sends the title and share entity to the host activity through
 * ShareEntityListener. The callbacks bindAction, bindView, setResultCallback and setChecked,
 * together with the scroll listener, update shared sort fields (sortType, sortOrder,
 * lastSortColumn) and paging fields (pageIndex, loadingMore, pendingSort), which requestPage then
 * reads. Most methods first offer the call to PatchProxy.proxy and return at once when it reports
 * the call as supported.
 */
package com.dangdang.buy2.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.adapter.MixViewAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.ShareEntityListener;
import com.dangdang.buy2.callback.ItemActionHandler;
import com.dangdang.buy2.callback.ResultCallback2;
import com.dangdang.buy2.callback.ToggleListener;
import com.dangdang.buy2.model.MixShareEntity;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.dangdang.buy2.widget.ChicNowListView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.MixViewRequest;
import com.dangdang.core.utils.CommonUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;

@NBSInstrumented
public class ChicNowSubjectFragment extends Fragment implements AbsListView.OnScrollListener, ToggleListener, ItemActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    ChicNowListView listView;
    private MixViewAdapter adapter;

    /**
     * Last values from onScroll, kept because onScrollStateChanged gets no positions and needs
     * them to detect that the list end is visible.
     */
    private int scrollFirstItem, scrollVisibleCount, scrollTotalCount;
    /**
     * Selected sort column: 0, 1 or 2, matching the three tabs of the sort bar.
     */
    private int sortType;

    ResultCallback2 selectedSort;
    private ShareEntityListener titleListener;
    public String title;
    public  String url;
    /**
     * Page number sent with the next request: 1 for a fresh load, 2 when the first page came
     * prefetched, and reset to 1 whenever a new sort is chosen.
     */
    int pageIndex = 1;

    /**
     * Copies the data of each entity in {@code source} into the entity of the same type in {@code target},
     * either appending to or replacing the existing data.
     */
    static void mergeMixData(ChicNowSubjectFragment fragment, MixViewInfo source, MixViewInfo target, boolean append) {
        // When the proxy handles the call, neither list is touched.
        if (PatchProxy.proxy(new Object[]{source, target, append ? (byte) 1 : (byte) 0}, fragment, changeQuickRedirect, false, 10529, new Class[]{MixViewInfo.class, MixViewInfo.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every non-null source entity is matched against every target entity of equal type, so a
        // duplicated type in target receives the data more than once. Target.mix_data must be
        // non-null whenever source has entries.
        ArrayList<MixViewEntity> sourceList = source.mix_data;
        if (sourceList != null && sourceList.size() > 0) {
            for (MixViewEntity sourceEntity : sourceList) {
                if (sourceEntity != null) {
                    ArrayList<MixViewEntity> targetList = target.mix_data;
                    String type = sourceEntity.type;
                    for (MixViewEntity targetEntity : targetList) {
                        if (type.equals(targetEntity.type)) {
                            ArrayList targetData = targetEntity.data;
                            ArrayList sourceData = sourceEntity.data;
                            if (sourceData != null && targetData != null) {
                                // Example: target data [x] and source data [a, b] of the same type
                                // give [x, a, b] when appending, or [a, b] otherwise; if either
                                // list is null that pair is skipped.
                                if (append) {
                                    targetData.addAll(sourceData);
                                    continue;
                                }
                                targetData.clear();
                                targetData.addAll(sourceData);
                            }
                        }
                    }
                }
            }
        }
    }

    public static ChicNowSubjectFragment newInstance(MixViewInfo mixViewInfo, String action) {
        // Only the proxy result is returned in this case; no arguments are attached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mixViewInfo, action}, null, changeQuickRedirect, true, 10504, new Class[]{MixViewInfo.class, String.class}, ChicNowSubjectFragment.class);
        if (result.isSupported) {
            return (ChicNowSubjectFragment) result.result;
        }
        ChicNowSubjectFragment fragment = new ChicNowSubjectFragment();
        Bundle bundle = new Bundle();
        // onCreate reads back these two argument keys, so the key strings must match there.
        bundle.putSerializable("mix_view_info", mixViewInfo);
        bundle.putString("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills titleListener from the host activity; updateTitle and updateShare do nothing with it
     * while it is null.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 10505, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        try {
            // A host that does not implement ShareEntityListener throws ClassCastException, which
            // is logged, leaving titleListener null instead of crashing.
            titleListener = (ShareEntityListener) activity;
        } catch (Exception e) {
            DebugLog.error(" no realize the interface UpdateNormalTitle");
        }
    }

    private DisplayImageOptions imageOptions;

    /**
     * Reads the arguments from newInstance and builds the image display options; this must run
     * before onCreateView, which depends on mixViewInfo and pageId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10506, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Loading, empty and failed images all show the default icon; images are cached in memory
        // and on disk and decoded as RGB_565 to halve memory per pixel.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_icon).showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon).cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
        if (bundle != null) {
            mixViewInfo = (MixViewInfo) bundle.getSerializable("mix_view_info");
            if (mixViewInfo != null) {
                // A prefetched first page means the next request must fetch page 2, so pageIndex
                // goes from 1 to 2.
                pageIndex += 1;
            }
            String actionPageID = bundle.getString("action");
            if (actionPageID != null) {
                String[] arrayActionPage = actionPageID.split("://page_id=");
                if (arrayActionPage.length > 1) {
                    action = arrayActionPage[0];
                    pageId = arrayActionPage[1];
                }
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Default request action, replaced only when the "action" argument contains the page_id
     * separator.
     */
    private String action = "chicnow";

    private String extraParam = "";

    private String pageId;

    /**
     * Without prefetched data the first page is requested with delay 200; otherwise the data is
     * bound at once. Both paths need init to have created the adapter and footer first.
     */
    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10507, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment");
            return result;
        }
        View rootView = inflater.inflate(R.layout.chic_now_index_fragment_layout, null);
        init(rootView);
        if (mixViewInfo == null) {
            requestPage(200);
        } else {
            bindMixData();
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment");
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10508, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Created together with the fragment; onDestroyView clears its queue.
     */
    Handler handler = new SubjectFragmentHandler(this);

    /**
     * Builds a request from the current page, action, extra parameter, page index and sort order,
     * so callers must set those fields before calling. The delay is handed with this fragment to
     * the callback; callers use 200 for the first page, 300 after a sort change and 400 for
     * loading more.
     */
    private void requestPage(int delay) {
        if (PatchProxy.proxy(new Object[]{delay}, this, changeQuickRedirect, false, 10510, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        request = new MixViewRequest(getActivity(), pageId, action, extraParam, pageIndex, sortOrder);
        // The request's own loading indicator is turned off; progress is shown only by the footer
        // row.
        request.setShowLoading(false);
        request.asyncRequest(new SubjectDelayedMessageCallback(this, delay), false);
    }

    /**
     * Holds the most recent request; each requestPage call replaces it.
     */
    MixViewRequest request;

    private View footerView;
    private ProgressBar footerProgress;
    private TextView footerButton;

    /**
     * Prepares the footer row and the adapter but does not attach the adapter to the list;
     * bindMixData does that once data is present.
     */
    private void init(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10509, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        footerView = View.inflate(getActivity(), R.layout.productlist2_more, null);
        footerButton = (TextView) footerView.findViewById(R.id.productlist2_btn);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.productlist2_progress);

        listView = (ChicNowListView) view.findViewById(R.id.chic_now_index_listview);
        listView.setOnScrollListener(this);
        adapter = new MixViewAdapter(getActivity());
        // This fragment is registered as both data and subject listener of the adapter.
        adapter.setDataListener(this);
        adapter.setSubjectListener(this);

    }

    /**
     * Shows the loading footer while more items can be loaded, otherwise removes or collapses it.
     */
    final void refreshFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // loadingMore decides whether the footer shows a loading state or is removed or collapsed.
        if (loadingMore) {
            if (listView != null) {
                // Adds the footer only once, so repeated calls do not stack footers.
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
                // Second proxy check around the block that sets the loading text and shows the
                // spinner; when it reports supported, that block is skipped but the footer is
                // still made visible below.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10511, new Class[0], Void.TYPE).isSupported) {
                    footerButton.setText(R.string.str_loading);
                    footerProgress.setVisibility(View.VISIBLE);
                    if (footerView.getVisibility() == View.GONE) {
                        footerView.setVisibility(View.VISIBLE);
                    }
                }
                footerView.setVisibility(View.VISIBLE);
                // On levels other than low ones the footer's height is restored to wrap_content,
                // undoing the 1-pixel height set when it was hidden.
                if (!CommonUtils.isLowApiLevel()) {
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                    footerView.setLayoutParams(params);
                }
            }
        } else {
            // Low levels remove the footer; other levels keep it attached, hide it and shrink it
            // to a height of 1 pixel, so showing it again only needs a visibility and height
            // change.
            if (CommonUtils.isLowApiLevel()) {
                removeFooter(listView, footerView);
            } else {
                footerView.setVisibility(View.GONE);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                footerView.setLayoutParams(params);
            }
        }
    }

    /**
     * Removes the footer only when the list has a footer and its adapter is not a MixViewAdapter
     * instance.
     */
    private void removeFooter(ListView list, View footer) {
        if (PatchProxy.proxy(new Object[]{list, footer}, this, changeQuickRedirect, false, 10513, new Class[]{ListView.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list.getFooterViewsCount() > 0 && !(list.getAdapter() instanceof MixViewAdapter)) {
            list.removeFooterView(footer);
        }
    }

    /**
     * Pushes mixViewInfo to the host and the adapter; each call adds its items to the adapter
     * again, so repeated calls with the same data add duplicates.
     */
    final void bindMixData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mixViewInfo != null) {
            updateTitle();
            updateShare();
            // Page id and the mix name, as channel id, are given to the adapter before its items
            // are added.
            adapter.setPageId(pageId);
            adapter.setChannelId(mixViewInfo.mix_name);

            if (mixViewInfo != null && mixViewInfo.mix_data != null) {
                ArrayList<MixViewEntity> list = mixViewInfo.mix_data;
                if (list != null && list.size() > 0) {
                    ArrayList<MixViewEntity> addList = new ArrayList<>();
                    for (MixViewEntity mixViewEntity : list) {
                        if (mixViewEntity != null) {
                            String type = mixViewEntity.type;
                            // Share entities are kept out of the list; updateShare hands them to
                            // the host instead.
                            if (!type.equals("share")) {
                                addList.add(mixViewEntity);
                            } else {
                                if (type.equals("single_product")) {
                                    pageIndex += 1;
                                    loadingMore = true;
                                    refreshFooter();
                                }
                            }
                        }
                    }

                    adapter.addItems(addList);
                }
            }

            // The adapter is attached only now, after its items are added, so the list first draws
            // the full data.
            listView.setAdapter(adapter);
            // Posted to the list's queue so it runs after the current layout pass, with this
            // fragment as its argument.
            listView.post(new SubjectScrollRestoreRunnable(this));
        }
    }

    /**
     * Page data; set from the arguments in onCreate or left null until a request fills it.
     */
    MixViewInfo mixViewInfo;

    /**
     * Passes the page title, or a logo when the title is empty, to the host activity.
     */
    final void updateTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mixViewInfo != null && titleListener != null) {
            String pageTitle = mixViewInfo.mix_title;
            String mixType = mixViewInfo.mix_name;

            int resId = 0;
            // Example: an empty mix_title with mix_name "CHIC" gives the chic logo resource; any
            // other name leaves resId at 0. mix_name must be non-null when the title is empty.
            if (TextUtils.isEmpty(pageTitle)) {
                if (mixType.equalsIgnoreCase("chic")) {
                    resId = R.drawable.icon_chic_logo;
                } else if (mixType.equalsIgnoreCase("go")) {

                } else if (mixType.equalsIgnoreCase("tone")) {

                }
            }
            // Only a visible fragment updates the host, so a hidden page does not overwrite the
            // title of the one shown.
            if (isVisible()) {
                titleListener.showToast(pageTitle, resId);
            }
        }
    }

    /**
     * Passes the first share entity of the page to the host activity.
     */
    final void updateShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mixViewInfo != null) {
            ArrayList<MixViewEntity> mix_data = mixViewInfo.mix_data;
            if (titleListener != null)
                titleListener.onShareEntity(null);
            if (mix_data == null || mix_data.size() <= 0) {
                return;
            }
            // Only the first "share" entity counts; the method returns after it whether or not its
            // data was empty, passing the first data element cast to MixShareEntity.
            for (MixViewEntity mixViewEntity : mix_data) {
                if (mixViewEntity.type.equals("share")) {
                    ArrayList mixLists = mixViewEntity.data;
                    if (mixLists != null && mixLists.size() > 0) {
                        MixShareEntity mixShareEntity = (MixShareEntity) mixLists.get(0);
                        if (titleListener != null)
                            titleListener.onShareEntity(mixShareEntity);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Scroll position saved in onPause: adapter position of the first visible row and that row's
     * top edge in pixels, negative when partly scrolled off.
     */
    int firstVisiblePosition, topOffset;

    /**
     * Unregisters the back stack listener added in onResume and saves the scroll position;
     * listView must already exist, since it is used without a null check.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        firstVisiblePosition = listView.getFirstVisiblePosition();
        // With an empty list topOffset keeps its earlier value.
        if (listView.getCount() > 0) {
            View firstRow = listView.getChildAt(0);
            topOffset = firstRow == null ? 0 : firstRow.getTop();
        }

    }

    /**
     * Passing null to removeCallbacksAndMessages drops every pending message and runnable of the
     * handler, so nothing queued runs against the destroyed views.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Resends title and share whenever the back stack changes, for example when a fragment above
     * this one is popped; it is registered only from onResume to onPause.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10534, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            updateTitle();
            updateShare();
        }
    };

    /**
     * Refreshes title and share on every resume and starts listening to back stack changes;
     * onPause removes the same listener instance, which is why it is a final field.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10519, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment");
            return;
        }
        super.onResume();
        updateTitle();
        updateShare();

        getFragmentManager().addOnBackStackChangedListener(backStackListener);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10520, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Applies a newly chosen sort: updates the three tab lines, the tab texts and the arrows, with
     * switching enabled so a repeated tap on a column flips its order, then restarts paging from
     * page 1.
     */
    @Override
    public final void bindAction(View btnCount, int sortType, String complaint, ResultCallback2 cb) {
        if (PatchProxy.proxy(new Object[]{btnCount, sortType, complaint, cb}, this, changeQuickRedirect, false, 10521, new Class[]{View.class, int.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        View leftLine = btnCount.findViewById(R.id.mix_sort_left_line);
        View centerLine = btnCount.findViewById(R.id.mix_sort_center_line);
        View rightLine = btnCount.findViewById(R.id.mix_sort_right_line);

        TextView tv1 = (TextView) btnCount.findViewById(R.id.default_text);
        TextView tv2 = (TextView) btnCount.findViewById(R.id.discount_text);
        TextView tv3 = (TextView) btnCount.findViewById(R.id.price_text);

        ImageView imgView1 = (ImageView) btnCount.findViewById(R.id.discount_img);
        ImageView imgView2 = (ImageView) btnCount.findViewById(R.id.price_img);

        updateViewTabs(leftLine, centerLine, rightLine, sortType);
        updateTextTabs(tv1, tv2, tv3, sortType);
        updateSortArrows(imgView1, imgView2, sortType, false);

        selectedSort = cb;
        // A new sort starts paging again from the first page, so the stored index is reset before
        // the request.
        pageIndex = 1;
        this.sortType = sortType;
        // loadingMore is set before refreshFooter so the footer shows the loading state while the
        // page is fetched.
        loadingMore = true;
        requestPage(300);
        refreshFooter();
    }

    /**
     * Re-applies the stored sort state to a sort bar being bound; switchSortOrder is true so the
     * order is not flipped again.
     */
    @Override
    public final void bindView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10522, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Restore the sort bar only once a sort order has been chosen
        if (!TextUtils.isEmpty(sortOrder)) {
            View leftLine = view.findViewById(R.id.mix_sort_left_line);
            View centerLine = view.findViewById(R.id.mix_sort_center_line);
            View rightLine = view.findViewById(R.id.mix_sort_right_line);

            TextView tv1 = (TextView) view.findViewById(R.id.default_text);
            TextView tv2 = (TextView) view.findViewById(R.id.discount_text);
            TextView tv3 = (TextView) view.findViewById(R.id.price_text);

            ImageView imgView1 = (ImageView) view.findViewById(R.id.discount_img);
            ImageView imgView2 = (ImageView) view.findViewById(R.id.price_img);

            updateViewTabs(leftLine, centerLine, rightLine, sortType);
            updateTextTabs(tv1, tv2, tv3, sortType);
            updateSortArrows(imgView1, imgView2, sortType, true);
        }
    }

    /**
     * Column of the previous updateSortArrows call; starts at 0, so the first tap on column 1 or 2
     * counts as a column change.
     */
    private int lastSortColumn;

    /**
     * Derives sortOrder from the column and the arrow state: column 0 gives "1", column 1 uses "3"
     * or "2", column 2 uses "5" or "4". When switchSortOrder is false a repeat on the same column
     * flips the order and arrow and enables the arrow; when true the order is kept and the arrow
     * disabled.
     */
    private void updateSortArrows(ImageView img1, ImageView img2, int sortType, boolean switchSortOrder) {
        if (PatchProxy.proxy(new Object[]{img1, img2, sortType, switchSortOrder ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10523, new Class[]{ImageView.class, ImageView.class, int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        int resdownId = R.drawable.arrows_down_selecor;
        int resupId = R.drawable.arrows_up_selecor;

        if (sortType == 0) {
            sortOrder = "1";
        }
        if (sortType == 1) {
            // Example: first tap on column 1 with lastSortColumn 0 and an enabled arrow gives "3";
            // a second tap finds "3", sets "2" and shows the up arrow; a third tap finds "2" and
            // sets "3" with the down arrow.
            if (sortType == lastSortColumn) {
                if (sortOrder.equals("3")) {
                    sortOrder = switchSortOrder ? "3" : "2";
                    img1.setImageResource(switchSortOrder ? resdownId : resupId);
                    img1.setEnabled(switchSortOrder ? false : true);
                } else if (sortOrder.equals("2")) {
                    sortOrder = switchSortOrder ? "2" : "3";
                    img1.setEnabled(switchSortOrder ? false : true);
                    img1.setImageResource(switchSortOrder ? resupId : resdownId);
                }
            } else {
                // On a column change the arrow's enabled state picks the order: enabled gives "3",
                // disabled gives "2".
                sortOrder = img1.isEnabled() ? "3" : "2";
            }
        }
        img1.setSelected(sortType == 1 ? true : false);

        if (sortType == 2) {
            if (lastSortColumn == sortType) {
                if (sortOrder.equals("5")) {
                    sortOrder = switchSortOrder ? "5" : "4";
                    img2.setEnabled(switchSortOrder ? false : true);
                    img2.setImageResource(switchSortOrder ? resdownId : resupId);
                } else if (sortOrder.equals("4")) {
                    sortOrder = switchSortOrder ? "4" : "5";
                    img2.setEnabled(switchSortOrder ? false : true);
                    img2.setImageResource(switchSortOrder ? resupId : resdownId);
                }
            } else {
                // Same rule for column 2: enabled gives "5", disabled gives "4".
                sortOrder = img2.isEnabled() ? "5" : "4";
            }
        }
        img2.setSelected(sortType == 2 ? true : false);
        // Saved last, so the next call can tell a repeated tap from a column change.
        lastSortColumn = sortType;
    }


    /**
     * Marks exactly the text matching sortType as selected; a value outside 0 to 2 selects none.
     */
    private void updateTextTabs(TextView tv1, TextView tv2, TextView tv3, int sortType) {
        if (PatchProxy.proxy(new Object[]{tv1, tv2, tv3, sortType}, this, changeQuickRedirect, false, 10524, new Class[]{TextView.class, TextView.class, TextView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        tv1.setSelected(sortType == 0 ? true : false);
        tv2.setSelected(sortType == 1 ? true : false);
        tv3.setSelected(sortType == 2 ? true : false);
    }

    /**
     * Same selection rule for the three underline views.
     */
    private void updateViewTabs(View leftLine, View centerLine, View rightLine, int sortType) {
        if (PatchProxy.proxy(new Object[]{leftLine, centerLine, rightLine, sortType}, this, changeQuickRedirect, false, 10525, new Class[]{View.class, View.class, View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        leftLine.setSelected(sortType == 0 ? true : false);
        centerLine.setSelected(sortType == 1 ? true : false);
        rightLine.setSelected(sortType == 2 ? true : false);
    }

    // Sort order code sent with the page request
    private String sortOrder = "";

    /**
     * Loads the next page only when scrolling stops, a callback has been set through
     * setResultCallback, loadingMore is true and the last row is visible.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, changeQuickRedirect, false, 10526, new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (scrollState == SCROLL_STATE_IDLE && pendingSort != null) {
            // Example: first 10, visible 5 and total 15 give 10 + 5 == 15, so the request fires;
            // an empty list with total 0 never does.
            if (loadingMore && scrollFirstItem + scrollVisibleCount == scrollTotalCount && scrollTotalCount > 0) {
                // loadingMore is cleared before the request so later idle events do not fire the
                // same request twice.
                loadingMore = false;
                requestPage(400);
            }
        }
    }

    /**
     * Only records positions; it runs on every scroll frame.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollFirstItem = firstVisibleItem;
        scrollVisibleCount = visibleItemCount;
        scrollTotalCount = totalItemCount;
    }

    /**
     * Set by setResultCallback; while null, scrolling to the end loads nothing.
     */
    ResultCallback2 pendingSort;
    /**
     * True while more pages may be loaded; drives both the footer state and the load-more check.
     */
    boolean loadingMore;

    @Override
    public final void setResultCallback(ResultCallback2 cb) {
        if (PatchProxy.proxy(new Object[]{(byte) 1, cb}, this, changeQuickRedirect, false, 10527, new Class[]{boolean.class, ResultCallback2.class}, Void.TYPE).isSupported) {
            return;
        }
        final boolean shouldShowMore = true;
        pendingSort = cb;
        loadingMore = shouldShowMore;
        refreshFooter();
    }

    @Override
    public final void setChecked(boolean check) {
        if (PatchProxy.proxy(new Object[]{check ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10528, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingMore = check;
        refreshFooter();
    }

    /**
     * Only reports start timing around the framework call; unlike most methods it has no proxy
     * check.
     */
    @Override public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowSubjectFragment");
    }
}
