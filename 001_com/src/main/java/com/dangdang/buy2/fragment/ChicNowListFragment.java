/*
 * Shows a mix page as a ListView: non-product sections of a MixViewInfo become list headers from
 * MixViewFactory, and the "single_product" section fills a BoutiqueGridAdapter under a three-tab
 * sort header. Data comes from the fragment arguments or, without them, from a MixViewRequest
 * built from the page id and url parsed out of the action string. pageNumber, sortKey and hasMore
 * are shared: sort taps reset paging and recompute sortKey, reaching the list end starts the next
 * request, and updateFooter mirrors hasMore in the load-more footer. Title and share data reach
 * the host through ShareEntityListener on resume and on back-stack changes.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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

import com.dangdang.adapter.BoutiqueGridAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.ShareEntityListener;
import com.dangdang.buy2.callback.MixViewFactory;
import com.dangdang.buy2.model.MixPrdEntity;
import com.dangdang.buy2.model.MixShareEntity;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.dangdang.buy2.widget.ChicNowListView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.MixViewRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版MIX页的列表页面模块
 */
@NBSInstrumented
public class ChicNowListFragment extends Fragment implements AbsListView.OnScrollListener {
    /**
     * Hot-patch redirect shared by every PatchProxy check in this class; each check passes its own
     * method number and returns early when a patch handles the call.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 新版MIX页存储数据的entity
     */
    MixViewInfo mixViewInfo;
    /**
     * 请求附加参数
     */
    private String requestParam = "";
    /**
     * 自定义的ListView，用于展示列表
     */
    ChicNowListView listView;
    /**
     * 加载更多的布局
     */
    private View footerView;

    /**
     * 加载更多按钮的提示布局，点击加载和正在加载中
     */
    private TextView footerText;

    /**
     * 加载数据的请求
     */
    MixViewRequest requestTask;
    /**
     * 列表-是否有更多数据
     */
    boolean hasMore;
    /**
     * MIX页数据的适配器
     */
    BoutiqueGridAdapter mixAdapter;
    /**
     * 页数
     */
    int pageNumber = 1;
    /**
     * 页面id，从action中解析
     */
    private String pageId;

    /**
     * 排序条件的key
     */
    private String sortKey = "";
    /**
     * 排序头部View
     */
    View sortHeaderView;

    /**
     * 判断是否有排序的View
     */
    private boolean hasSortHeader;

    /**
     * 上次选中的排序项
     */
    private int sortIndex;

    /**
     * 页面间跳转标识
     */
    private String actionUrl;

    /**
     * 左侧排序项View
     */
    private View sortLeftLayout;
    /**
     * 中间排序项View
     */
    private View sortCenterLayout;
    /**
     * 右侧排序项View
     */
    private View sortRightLayout;

    /**
     * 排序位置
     */
    private int sortPosition;

    /**
     * Taken from mix_name in onCreate and handed to the adapter and MixViewFactory; stays null
     * when no MixViewInfo came in the arguments.
     */
    public String mixName;

    /**
     * 屏幕宽度与720的比例
     */
    private float screenScale;
    /**
     * 传给适配器和子View的页面id
     */
    public String prevPageId;

    /**
     * 缓存listView的位置
     */
    int savedFirstPosition;

    /**
     * Pixel offset of the first visible child's top edge, captured in onPause next to
     * savedFirstPosition.
     */
    int savedTop;

    /**
     * The three scroll values are copied on every onScroll call and read by onScrollStateChanged
     * to detect that the last item is in view.
     */
    private int visibleCount;
    private int totalCount;

    private int firstVisible;

    private ProgressBar footerProgress;

    Handler handler = new ListFragmentHandler(this);

    /**
     * Host activity cast in onAttach; stays null when the host does not implement
     * ShareEntityListener, and then title and share updates do nothing.
     */
    private ShareEntityListener titleCallback;

    /**
     * One instance for the fragment's life, so the listener added in onResume is the same object
     * that onPause removes.
     */
    private final ChicNowBackStackListener backStackListener = new ChicNowBackStackListener(this);

    /**
     * Arguments go in a Bundle under the keys onCreate reads back, so a framework-recreated
     * fragment gets the same data.
     */
    public static ChicNowListFragment newInstance(MixViewInfo viewInfo, String action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewInfo, action}, null, patchRedirect, true, 10471, new Class[]{MixViewInfo.class, String.class}, ChicNowListFragment.class);
        if (result.isSupported) {
            return (ChicNowListFragment) result.result;
        }
        ChicNowListFragment browseEarningFragment = new ChicNowListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mix_view_info", viewInfo);
        bundle.putString("action", action);
        browseEarningFragment.setArguments(bundle);
        return browseEarningFragment;
    }

    /**
     * A host of another type makes the cast throw ClassCastException, which is caught and logged
     * so attach still completes with titleCallback null.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 10472, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        try {
            titleCallback = (ShareEntityListener) activity;
        } catch (Exception e) {
            DebugLog.error(" no realize the interface UpdateNormalTitle");
        }
    }

    /**
     * Reads the arguments from newInstance and the screen scale; runs before onCreateView, which
     * decides from mixViewInfo whether to render or request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing session opens before the patch check, so both exits below close it with
        // fragmentOnCreateEnd.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10473, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mixViewInfo = (MixViewInfo) bundle.getSerializable("mix_view_info");
            if (mixViewInfo != null) {
                // Arguments already carry the first page, so the next request starts at page 2 (1
                // becomes 2); without arguments it stays 1.
                pageNumber++;
                mixName = mixViewInfo.mix_name;
            }
            String action = bundle.getString("action");
            if (action != null) {
                String[] actionParams = action.split("://page_id=");
                if (actionParams.length > 1) {
                    actionUrl = actionParams[0];
                    pageId = actionParams[1];
                }
            }
            // prevPageId is filled only when data came in the arguments; a fragment that loads its
            // own data passes null to the adapter.
            if (mixViewInfo != null) {
                prevPageId = pageId;
            }
        }
        // Used to size the sort header; a 1080-pixel-wide screen gives 1080 / 720 = 1.5.
        screenScale = CommonUtils.getScreenWidth(getActivity()) / 720.0f;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Builds list, footer and adapter, then either renders argument data at once or starts the
     * first request with a 200 delay value.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment", container);
        // A patched replacement returns its own view, and the tracing span is closed on that exit
        // too.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10474, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment");
            return patchedView;
        }
        View view = inflater.inflate(R.layout.chic_now_index_fragment_layout, null);
        // A second patch hook guards the view setup; if a patch handles it, listView, footer and
        // adapter are not created here, though renderMixData and updateFooter use them.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10475, new Class[]{View.class}, Void.TYPE).isSupported) {
            footerView = View.inflate(getActivity(), R.layout.productlist2_more, null);
            footerText = (TextView) footerView.findViewById(R.id.productlist2_btn);
            footerProgress = (ProgressBar) footerView.findViewById(R.id.productlist2_progress);

            listView = (ChicNowListView) view.findViewById(R.id.chic_now_index_listview);
            listView.setOnScrollListener(this);
            listView.setRecyclerListener(new ListScrapHeapListener(this));
            mixAdapter = new BoutiqueGridAdapter(getActivity(), prevPageId, mixName);
            mixAdapter.setItemSize(335, 335);
        }
        // Exactly one path runs: without argument data the current page is fetched; with it the
        // data is drawn directly and later pages come from scrolling.
        if (mixViewInfo == null) {
            loadData(200);
        } else {
            renderMixData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment");
        return view;
    }

    /**
     * Walks the view tree depth-first and detaches the callback of every ImageView drawable so the
     * drawables keep no reference to their views; null groups and children are skipped.
     */
    void releaseDrawables(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 10476, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (viewGroup != null) {
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                if (child != null) {
                    if (ViewGroup.class.isInstance(child)) {
                        releaseDrawables((ViewGroup) child);
                    } else if (ImageView.class.isInstance(child)) {
                        Drawable drawable = ((ImageView) child).getDrawable();
                        if (drawable != null){
                            drawable.setCallback(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载数据的操作
     */
    private void loadData(int delay) {
        // Builds a new MixViewRequest from the current pageId, actionUrl, requestParam, pageNumber
        // and sortKey, so callers set pageNumber and sortKey first; the previous requestTask
        // reference is replaced. The delay value goes with this fragment into
        // ListDelayedMessageCallbackB, the callback given to asyncRequest.
        if (PatchProxy.proxy(new Object[]{delay}, this, patchRedirect, false, 10477, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        requestTask = new MixViewRequest(getActivity(), pageId, actionUrl, requestParam, pageNumber, sortKey);

        requestTask.setShowLoading(true);
        ListDelayedMessageCallbackB callback = new ListDelayedMessageCallbackB(this, delay);
        requestTask.asyncRequest(callback, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 10478, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 根据MixViewInfo渲染头部和列表数据
     */
    final void renderMixData() {
        // Turns mixViewInfo into the list: section headers, then the sort header, then the
        // adapter, after pushing title and share data, and finally posts
        // ListScrollRestoreRunnable. Does nothing when mixViewInfo is null.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mixViewInfo != null) {
            updateTitle();
            updateShareInfo();
            mixAdapter.setPageName(pageId);
            mixAdapter.setSourceParam("source=" + mixViewInfo.mix_name);
            if (mixViewInfo != null && mixViewInfo.mix_data != null) {
                ArrayList<MixViewEntity> subViewList = mixViewInfo.mix_data;
                if (subViewList != null && subViewList.size() > 0) {
                    for (MixViewEntity subViewInfo : subViewList) {
                        // A "single_product" section becomes the product grid and its sort header;
                        // with several such sections each re-inflates the header and replaces the
                        // items, so the last wins. Every other type becomes a header in list
                        // order, skipped when MixViewFactory returns null.
                        if (subViewInfo.type.equals("single_product")) {
                            sortHeaderView = View.inflate(getActivity(), R.layout.mix_list_product_sort_layout, null);
                            sortLeftLayout = sortHeaderView.findViewById(R.id.mix_sort_left_layout);
                            sortCenterLayout = sortHeaderView.findViewById(R.id.mix_sort_center_layout);
                            sortRightLayout = sortHeaderView.findViewById(R.id.mix_sort_right_layout);
                            // Default tab selection for a fresh header; applySortSelection
                            // overrides it once sortKey is set.
                            sortHeaderView.findViewById(R.id.mix_sort_left_line).setSelected(true);
                            sortHeaderView.findViewById(R.id.default_text).setSelected(true);
                            sortLeftLayout.setOnClickListener(new ListFilterClickListener(this));
                            sortCenterLayout.setOnClickListener(new ListFilterClickListener1(this));
                            sortRightLayout.setOnClickListener(new ListFilterClickListener2(this));
                            hasSortHeader = true;
                            // A product section means more pages may follow, so the load-more
                            // footer is shown.
                            hasMore = true;
                            updateFooter();
                            mixAdapter.clearItems();
                            mixAdapter.addItems((List<MixPrdEntity>) subViewInfo.data);
                        } else {
                            View subView = MixViewFactory.createView(getActivity(), getFragmentManager(), this, subViewInfo, prevPageId, mixName);
                            if (subView != null) {
                                listView.addHeaderView(subView);
                            }
                        }
                    }
                }
            }

            // Added after the loop, the sort header sits below every section header; its height is
            // 88 scaled by screenScale, e.g. 88 × 1.5 = 132 pixels.
            if (hasSortHeader) {
                int height = Math.round(88.0f * screenScale);
                AbsListView.LayoutParams sortHeaderParams = new AbsListView.LayoutParams(AbsListView.LayoutParams
                        .MATCH_PARENT, height);
                applySortSelection(sortHeaderView);
                sortHeaderView.setLayoutParams(sortHeaderParams);
                listView.addHeaderView(sortHeaderView);
            }
            // All headers are added before setAdapter; older Android releases reject addHeaderView
            // once a ListView has an adapter.
            listView.setAdapter(mixAdapter);
            // Posted to the list's message queue so it runs after adapter and headers are
            // attached.
            listView.post(new ListScrollRestoreRunnable(this));
        }
    }

    /**
     * Unregisters the back-stack listener added in onResume and saves the first visible position
     * and its pixel offset.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        savedFirstPosition = listView.getFirstVisiblePosition();
        // getChildAt(0) is the first visible row; an empty list leaves savedTop at its previous
        // value.
        if (listView.getCount() > 0) {
            View firstChild = listView.getChildAt(0);
            savedTop = (firstChild != null) ? firstChild.getTop() : 0;
        }
    }

    /**
     * Applies a tapped sort tab (0, 1 or 2) and restarts the listing: tab highlights and arrows
     * are updated, which also sets sortKey, then page 1 is requested with a 300 delay value.
     * updateArrowState must run before loadData so the request carries the new sortKey.
     */
    public final void applySortState(View sortHeaderView, int index, String sortType) {
        if (PatchProxy.proxy(new Object[]{sortHeaderView, index, sortType}, this, patchRedirect, false, 10481, new Class[]{View.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        View leftView = sortHeaderView.findViewById(R.id.mix_sort_left_line);
        View centerView = sortHeaderView.findViewById(R.id.mix_sort_center_line);
        View rightView = sortHeaderView.findViewById(R.id.mix_sort_right_line);
        TextView defaultTextView = (TextView) sortHeaderView.findViewById(R.id.default_text);
        TextView discountTextView = (TextView) sortHeaderView.findViewById(R.id.discount_text);
        TextView priceTextView = (TextView) sortHeaderView.findViewById(R.id.price_text);
        ImageView discountImg = (ImageView) sortHeaderView.findViewById(R.id.discount_img);
        ImageView priceImg = (ImageView) sortHeaderView.findViewById(R.id.price_img);

        updateViewTabState(leftView, centerView, rightView, index);
        updateTextTabState(defaultTextView, discountTextView, priceTextView, index);
        updateArrowState(discountImg, priceImg, index);
        pageNumber = 1;
        sortPosition = index;
        // Set before updateFooter so the footer shows the loading state for the new request.
        hasMore = true;
        loadData(300);
        updateFooter();
    }

    /**
     * Repaints a newly inflated sort header from the saved sortPosition and sortKey when
     * renderMixData builds it again. sortKey stays empty until updateArrowState first runs, and
     * then the header keeps its defaults.
     */
    private void applySortSelection(View sortHeaderView) {
        if (PatchProxy.proxy(new Object[]{sortHeaderView}, this, patchRedirect, false, 10482, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(sortKey)) {
            View leftView = sortHeaderView.findViewById(R.id.mix_sort_left_line);
            View centerView = sortHeaderView.findViewById(R.id.mix_sort_center_line);
            View rightView = sortHeaderView.findViewById(R.id.mix_sort_right_line);
            TextView defaultTextView = (TextView) sortHeaderView.findViewById(R.id.default_text);
            TextView discountTextView = (TextView) sortHeaderView.findViewById(R.id.discount_text);
            TextView priceTextView = (TextView) sortHeaderView.findViewById(R.id.price_text);
            ImageView discountImg = (ImageView) sortHeaderView.findViewById(R.id.discount_img);
            ImageView priceImg = (ImageView) sortHeaderView.findViewById(R.id.price_img);
            updateViewTabState(leftView, centerView, rightView, sortPosition);
            updateTextTabState(defaultTextView, discountTextView, priceTextView, sortPosition);
            // The arrow directions are taken from the current sortKey, so nothing toggles here.
            discountImg.setEnabled(!"2".equals(sortKey));
            priceImg.setEnabled(!"4".equals(sortKey));
            // -1 never equals a tab index, so updateArrowState recomputes sortKey from these
            // enabled states without flipping them; e.g. sortPosition 1 with sortKey "2" gives a
            // disabled discount arrow and "2" again.
            sortIndex = -1;
            updateArrowState(discountImg, priceImg, sortPosition);
        }
    }

    /**
     * Sets sortKey from tab and arrow state and marks the selected arrow. Index 0 gives "1". A
     * repeated tap on the same tab flips its arrow: with the discount arrow enabled, tab 1 gives
     * "3", tapping again disables it with the up image for "2", again back to "3". Tab 2 does the
     * same with "5" and "4". Other indexes keep sortKey and deselect both arrows.
     */
    private void updateArrowState(ImageView discountImg, ImageView priceImg, int index) {
        if (PatchProxy.proxy(new Object[]{discountImg, priceImg, index}, this, patchRedirect, false, 10483, new Class[]{ImageView.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (index == 0) {
            sortKey = "1";
        }
        int imageId = R.drawable.arrows_up_selecor;
        if (index == 1) {
            if (index == sortIndex) {
                discountImg.setEnabled(!discountImg.isEnabled());
                discountImg.setImageResource(discountImg.isEnabled() ? R.drawable.arrows_down_selecor : R.drawable.arrows_up_selecor);
            }
            sortKey = discountImg.isEnabled() ? "3" : "2";
        }

        discountImg.setSelected(index == 1);

        if (index == 2) {
            if (sortIndex == index) {
                priceImg.setEnabled(!priceImg.isEnabled());
                priceImg.setImageResource(priceImg.isEnabled() ? R.drawable.arrows_down_selecor : imageId);
            }
            sortKey = priceImg.isEnabled() ? "5" : "4";
        }
        priceImg.setSelected(index == 2);
        sortIndex = index;
    }

    /**
     * Exactly one text is selected for index 0 to 2; any other index clears all three.
     */
    private void updateTextTabState(TextView defaultTextView, TextView discountTextView, TextView priceTextView, int index) {
        if (PatchProxy.proxy(new Object[]{defaultTextView, discountTextView, priceTextView, index}, this, patchRedirect, false, 10484, new Class[]{TextView.class, TextView.class, TextView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        defaultTextView.setSelected(index == 0);
        discountTextView.setSelected(index == 1);
        priceTextView.setSelected(index == 2);
    }

    private void updateViewTabState(View leftView, View centerView, View rightView, int index) {
        if (PatchProxy.proxy(new Object[]{leftView, centerView, rightView, index}, this, patchRedirect, false, 10485, new Class[]{View.class, View.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        leftView.setSelected(index == 0);
        centerView.setSelected(index == 1);
        rightView.setSelected(index == 2);
    }

    /**
     * 获取titleName 并修改
     */
    final void updateTitle() {
        // Sends the title and a logo resource to the host when data and host exist and the
        // fragment is visible. The logo is set only when mix_title is empty and mix_name equals
        // "chic" ignoring case; otherwise 0 is sent, and the title is sent even if empty.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10486, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mixViewInfo != null && titleCallback != null) {
            int titleImgRes = 0;
            String titleName = mixViewInfo.mix_title;
            String mixName = mixViewInfo.mix_name;
            if (TextUtils.isEmpty(titleName)) {
                if (mixName.equalsIgnoreCase("chic")) {
                    titleImgRes = R.drawable.icon_chic_logo;
                } else if (mixName.equalsIgnoreCase("go")) {

                } else if (mixName.equalsIgnoreCase("tone")) {

                }
            }
            // isVisible() is false before the view is attached or while hidden, so such calls show
            // nothing; the back-stack listener calls this again on each stack change.
            if (isVisible()) {
                titleCallback.showToast(titleName, titleImgRes);
            }
        }
    }

    /**
     * 更新分享内容
     */
    final void updateShareInfo() {
        // Resets the host's share data to null, then sends the first element of the first "share"
        // section. The loop stops at that section even when its data is empty, leaving the share
        // null; later "share" sections are never read.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mixViewInfo != null) {
            ArrayList<MixViewEntity> subViewList = mixViewInfo.mix_data;
            if (titleCallback != null) {
                titleCallback.onShareEntity(null);
            }
            if (subViewList != null && subViewList.size() > 0) {
                for (MixViewEntity subViewInfo : subViewList) {
                    if (subViewInfo.type.equals("share")) {
                        ArrayList dataList = subViewInfo.data;
                        if (dataList != null && dataList.size() > 0) {
                            MixShareEntity shareInfo = (MixShareEntity) dataList.get(0);
                            if (titleCallback != null) {
                                titleCallback.onShareEntity(shareInfo);
                            }
                        }
                        break;
                    }
                }// end for loop
            }
        }
    }

    /**
     * 按type把newInfo中的数据合并到target中，append为false时先清空原数据
     */
    static void mergeMixData(ChicNowListFragment fragment, MixViewInfo newInfo, MixViewInfo target, boolean append) {
        // Merges section data by type: for each non-null newInfo entry, every target entry with an
        // equal type gets the new items appended, or replaced when append is false. New sections
        // without a matching type are dropped, and pairs with a null data list are skipped.
        // Example: 20 target items plus 20 new give 40 appended or 20 replaced. The fragment
        // argument feeds only the patch hook.
        if (PatchProxy.proxy(new Object[]{newInfo, target, append ? (byte) 1 : (byte) 0}, fragment, patchRedirect, false, 10488, new Class[]{MixViewInfo.class, MixViewInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<MixViewEntity> newSubViewList = newInfo.mix_data;
        if (newSubViewList != null && newSubViewList.size() > 0) {
            for (MixViewEntity newSubViewInfo : newSubViewList) {
                if (newSubViewInfo != null) {
                    ArrayList<MixViewEntity> targetSubViewList = target.mix_data;
                    String type = newSubViewInfo.type;
                    for (MixViewEntity targetSubViewInfo : targetSubViewList) {
                        if (type.equals(targetSubViewInfo.type)) {
                            ArrayList targetDataList = targetSubViewInfo.data;
                            ArrayList newDataList = newSubViewInfo.data;
                            if (newDataList != null && targetDataList != null) {
                                if (append) {
                                    targetDataList.addAll(newDataList);
                                } else {
                                    targetDataList.clear();
                                    targetDataList.addAll(newDataList);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新列表底部的加载更多布局，没有更多数据时隐藏或移除
     */
    final void updateFooter() {
        // Makes the footer match hasMore. With no more data the footer is removed when
        // CommonUtils.canRemoveFooter() allows it, else hidden and given a 1-pixel height. With
        // more data it is added once, switched to loading text and spinner, and given wrap-content
        // height back when it cannot be removed.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!hasMore) {
            if (CommonUtils.canRemoveFooter()) {
                removeFooterIfNeeded(listView, footerView);
            } else {
                //改变底部view的样式
                footerView.setVisibility(View.GONE);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                footerView.setLayoutParams(params);
            }
        } else {
            if (listView != null) {
                // The count check keeps the footer from being added twice across repeated calls.
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
                showLoadingFooter();
                footerView.setVisibility(View.VISIBLE);
                if (!CommonUtils.canRemoveFooter()) {
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams
                            .MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                    footerView.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 显示加载更多的布局
     */
    private void showLoadingFooter() {
        // Sets the loading text, shows the spinner, and makes the footer visible again if it was
        // GONE.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        footerText.setText(R.string.str_loading);
        footerProgress.setVisibility(View.VISIBLE);
        if (footerView.getVisibility() == View.GONE) {
            footerView.setVisibility(View.VISIBLE);
        }

    }

    private void removeFooterIfNeeded(ListView listView, View footerView) {
        if (PatchProxy.proxy(new Object[]{listView, footerView}, this, patchRedirect, false, 10491, new Class[]{ListView.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
    }

    /**
     * Loads the next page once scrolling stops with the last item in view. Example: first 12,
     * visible 8, total 20 gives 12 + 8 = 20 and loads. Counts include headers and footer, and a
     * total of 0 never triggers.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PatchProxy.proxy(new Object[]{view, scrollState}, this, patchRedirect, false, 10492, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (scrollState == SCROLL_STATE_IDLE && hasMore && firstVisible + visibleCount == totalCount && totalCount > 0) {
            // Cleared before the request so further idle events cannot start a second load for the
            // same page.
            hasMore = false;
            loadData(400);
        }
    }

    /**
     * No patch hook here; this runs on every scroll frame and only caches values for
     * onScrollStateChanged.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisible = firstVisibleItem;
        visibleCount = visibleItemCount;
        totalCount = totalItemCount;
    }

    /**
     * Drops every pending message and callback on handler before the view is torn down, so none
     * runs against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10493, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * Pushes title and share data on each resume and registers the back-stack listener, which
     * onPause removes, so it is registered only while resumed.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10494, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment");
            return;
        }
        super.onResume();
        updateTitle();
        updateShareInfo();
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowListFragment");
    }

}
