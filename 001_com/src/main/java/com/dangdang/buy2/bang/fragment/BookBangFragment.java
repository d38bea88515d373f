/*
 * Shows one ranking tab's book list and lets the user narrow it by a top category, a second-level
 * sub-category and a time region, loading pages of books through a BookBangRequest. onCreate reads
 * the Bundle built by newInstance and resolves the starting selection into topCategoryName/Path,
 * secondCategoryName/Path, priceRegion and subCategories. onCreateView then binds views, builds
 * adapters and listeners in a fixed order and loads the first page if the fragment is visible.
 * Each of the four category handlers rewrites those selection fields, refreshes the horizontal
 * strips and flow panels, and calls refreshBangRequest, which resets the request to page 0 and
 * calls requestBooks. The requesting flag blocks overlapping loads, refreshing marks a first-page
 * load until onBooksLoaded clears it, and buildTrackingParams turns the same selection fields into
 * the string pushed to a NormalActivity host.
 */
package com.dangdang.buy2.bang.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BangCategoryAdapter;
import com.dangdang.adapter.BookBangAdapter;
import com.dangdang.adapter.BookbangHorizonalCategoryAdapter;
import com.dangdang.adapter.BookbangHorizonalSeondlyCategoryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityBookBang;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.bang.tab.TabSelectListener;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.track.SourceTracker;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.model.BangTabCategory;
import com.dangdang.model.BangTimeRegionModel;
import com.dangdang.model.BookBangData;
import com.dangdang.request.BangData;
import com.dangdang.request.BookBangRequest;
import com.dangdang.utils.SmoothScrollToCenterLayoutManager;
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

/**
 * 图书、童书分时段榜单
 */
@NBSInstrumented
public class BookBangFragment extends Fragment implements View.OnClickListener,
        BookbangHorizonalCategoryAdapter.OnCategorySelectListener,
        BookbangHorizonalSeondlyCategoryAdapter.OnSecondlyCategorySelectListener {
	/**
	 * Passed to each PatchProxy.proxy call in this class; when the proxy reports the call as
	 * supported, the method returns the proxy's result or skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page id given to AppLogger events and to navigate(); onCreate sets it to 1840 when bangType
     * is 1, else 1750, and to 1911 for shop tabs.
     */
    protected int pageId = 0;
    private EasyTextView showCategoryText;
    private EasyTextView hideCategoryText;
    private BookbangHorizonalSeondlyCategoryAdapter secondlyCategoryAdapter;
    private RecyclerView secondlyRecyclerView;
	RelativeLayout timeSelectLayout;
	private RelativeLayout secondlySelectLayout;

    // ------------------------分类数据----------------------
    private BangData.BangTabInfo bangInfo;
    /**
     * Sub-categories of the selected top category, taken by reference from that BangTabCategory,
     * so the reorderings in onCreate and onCategoryFlowSelected change the model's own list; may
     * be null.
     */
    private ArrayList<BangTabCategory> subCategories;
    private BangTabCategory selectedSubCategory;
    private String extraParam;

    /**
     * From the "onelevelsingle" argument, defaulting to "0"; only forwarded to the request.
     */
    private String oneLevelSingle;

    private BookbangHorizonalCategoryAdapter categoryAdapter;
    // ------------------------分类数据结束----------------------

	EasyTextView sevenDayText;
    private ListView recentDayListView;

    // 一级分类的PATH
    private String topCategoryPath;
    // ------------------------成员属性start----------------------
    private Bundle arguments;
    private String catPath;
    private String secCatPath;
    /**
     * Cleared when a load-more row is appended in onBooksLoaded and set again when that row is
     * tapped.
     */
    boolean hasMore = true;

    ListView bookListView;
	String topCategoryName;
	/**
	 * Copy of bangInfo.categories, reordered so the chosen top category sits right after a leading
	 * "总榜" entry, or first if there is none; positions from the top-category strip and panel index
	 * into this list.
	 */
	public ArrayList<BangTabCategory> topCategories = new ArrayList<BangTabCategory>();
	private ArrayList<BangTimeRegionModel> timeRegions = new ArrayList<BangTimeRegionModel>();
    private String catPathText;
    RelativeLayout categorySelectLayout;
    private RelativeLayout categoryLayout;
    private View categoryLine;
    private TagFlowAdapter<BangTabCategory> secondlyFlowAdapter;
    private CommentFlowLayout secondlyFlowLayout;
    private TagFlowAdapter<BangTabCategory> categoryFlowAdapter;
    private CommentFlowLayout categoryFlowLayout;
    private View lineView;
    /**
     * 回到顶部按钮
     */
    View backToTopView;
    /**
     * 如果没有图书信息，就会显示这个界面
     */
    View emptyView;
    // 错误界面
    LottieErrorView errorView;
    /**
     * True from refreshBangRequest until onBooksLoaded; while set, requestBooks keeps the loading
     * indicator on and a non-empty result scrolls the list back to the top.
     */
    boolean refreshing;
	BookBangRequest bangRequest;
	/**
	 * Set by requestBooks and cleared through clearRequesting; while true, further requestBooks
	 * calls do nothing.
	 */
	boolean requesting;
	private SmoothScrollToCenterLayoutManager categoryLayoutManager;
	private SmoothScrollToCenterLayoutManager secondlyLayoutManager;
	private String secondCategoryPath;
	String secondCategoryName;
	/**
	 * Path of the selected time region; preset from the timeRegion argument and confirmed or
	 * replaced in startLoadData.
	 */
	String timeRegionPath;
	String timeRegionName;
	private String priceRegion;
    // 图书数据集合
	ArrayList<BookBangData> bookList;
    BookBangAdapter bookAdapter;
    // 底部加载更多的视图 封装列表中
	View moreFooterView;
    BangCategoryAdapter timeRegionAdapter;
    /**
     * Listener given to the time-region adapter built in startLoadData.
     */
    TabSelectListener adapterListener = new BookBangCategoryListener(this);
	private int bangType;
	private boolean isShop;
    private String timeRegionArg;

    /**
     * Static hook that resets requesting so the next requestBooks can start; its return value is
     * always false.
     */
    static boolean clearRequesting(BookBangFragment fragment) {
        fragment.requesting = false;
        return false;
    }

    /**
     * Runs after a page has been put into bookList: toggles the empty view, scrolls a fresh
     * first-page result to the top after 20 ms, may append a load-more row, then redraws and ends
     * the refresh.
     */
    static void onBooksLoaded(BookBangFragment fragment) {
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 8128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.bookList.size() > 0) {
            fragment.emptyView.setVisibility(View.GONE);
            if (fragment.refreshing) {
                fragment.bookListView.postDelayed(new BookBangScrollToTopTask(fragment), 20L);
            }
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
        // At page 3 with more pages left, hasMore is cleared and a row with viewType -1 is
        // appended; onBookItemClick treats a tap on that row by removing it, setting hasMore and
        // calling requestBooks.
        if (fragment.bangRequest.page == 3 && !fragment.bangRequest.isLastPage()) {
            fragment.hasMore = false;
            // 追加一个 viewType 为 -1 的“加载更多”条目
            BookBangData data = new BookBangData();
            data.viewType = -1;
            fragment.bookAdapter.addItem(data);
        }
        fragment.bookAdapter.notifyDataSetChanged();
        fragment.refreshing = false;
    }

    /**
     * Packs the arguments under the Bundle keys onCreate reads back; isChildren is read back as
     * bangType and cat_path as catPath.
     */
    public static BookBangFragment newInstance(BangData.BangTabInfo bangTabInfo, int isChildren, String catPathText,
            boolean isShop, String selectCategory, String oneLevelSingle, String reserved, String secCatPath,
            String timeRegion, String catPath) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bangTabInfo, isChildren, catPathText,
                isShop ? (byte) 1 : (byte) 0, selectCategory, oneLevelSingle, reserved, secCatPath, timeRegion,
                catPath}, null, changeQuickRedirect, true, 8107,
                new Class[]{BangData.BangTabInfo.class, Integer.TYPE, String.class, Boolean.TYPE, String.class,
                String.class, String.class, String.class, String.class, String.class}, BookBangFragment.class);
        if (patchProxyResult.isSupported) {
            return (BookBangFragment) patchProxyResult.result;
        }
        BookBangFragment fragment = new BookBangFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bangTabOne", bangTabInfo);
        bundle.putString("selectCategory", selectCategory);
        bundle.putInt("isChildren", isChildren);
        bundle.putString("onelevelsingle", oneLevelSingle);
        bundle.putBoolean("isShop", isShop);
        bundle.putString("catPathText", catPathText);
        bundle.putString("secCatPath", secCatPath);
        bundle.putString("timeRegion", timeRegion);
        bundle.putString("cat_path", catPath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8108, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
		} else {
			super.onCreate(savedInstanceState);
			// Arguments are optional; without them every selection field stays null and the
			// category UI is later hidden.
			arguments = getArguments();
			if (arguments != null) {
				bangInfo = (BangData.BangTabInfo) arguments
						.getSerializable("bangTabOne");
				catPathText = arguments.getString("catPathText");
				// Defaults first: the first top category and its first sub-category supply the
				// names, paths and price before any argument overrides them.
				if (bangInfo != null) {
					timeRegions.clear();
					timeRegions.addAll(bangInfo.timeRegions);
					topCategories.clear();
					topCategories.addAll(bangInfo.categories);
					if(!ListUtils.isEmpty(topCategories)){
						BangTabCategory bangTabCategory = topCategories.get(0);
						if(bangTabCategory != null){
							topCategoryName = bangTabCategory.name;
							topCategoryPath = bangTabCategory.path;
							priceRegion = bangTabCategory.price;
							if(!ListUtils.isEmpty(bangTabCategory.subCategories)){
								subCategories = bangTabCategory.subCategories;
								secondCategoryName = bangTabCategory.subCategories.get(0).name;
								secondCategoryPath = bangTabCategory.subCategories.get(0).path;
							}
							
						}
					}
				}
				isShop = arguments.getBoolean("isShop");
				bangType = arguments.getInt("isChildren");
				catPathText = arguments.getString("catPathText");
				// catPathText becomes the top category only when it exactly equals one of the
				// category names; otherwise the first category's name is kept.
				if(!TextUtils.isEmpty(catPathText)){
					for(BangTabCategory top : topCategories){
						if(catPathText.equals(top.name)){
							topCategoryName = catPathText;
							break;
						}
					}
				}
				// A non-empty timeRegion argument presets timeRegionPath; startLoadData later
				// matches it against the time-region lists.
				timeRegionArg = arguments.getString("timeRegion");
				if(!TextUtils.isEmpty(timeRegionArg)){
					timeRegionPath = timeRegionArg;
				}
				// A non-empty cat_path replaces only the path, so topCategoryPath and
				// topCategoryName can name different categories until the user picks one.
				catPath = arguments.getString("cat_path");
				if(!TextUtils.isEmpty(catPath)){
					topCategoryPath = catPath;
				}
				// With a second-level path, the second category is first reset to the first
				// sub-category of the first top category, then overridden by the last sub-category
				// of the selected top category whose path equals secCatPath; for top A with subs
				// [x, y] and secCatPath equal to y's path, secondCategoryName becomes y's name.
				secCatPath = arguments.getString("secCatPath");
				if(!TextUtils.isEmpty(secCatPath) && !TextUtils.isEmpty(secCatPath) && !TextUtils.isEmpty(topCategoryName)){
					BangTabCategory selectedCategory = null;
					for(BangTabCategory top : topCategories){
						if(topCategoryName.equals(top.name)){
							selectedCategory = top;
							break;
						}
					}
					if(!ListUtils.isEmpty(topCategories.get(0).subCategories)){
						secondCategoryName = topCategories.get(0).subCategories.get(0).name;
						secondCategoryPath = topCategories.get(0).subCategories.get(0).path;
					}
					if(selectedCategory != null && !ListUtils.isEmpty(selectedCategory.subCategories)){
						for(BangTabCategory bangTabCategory : selectedCategory.subCategories){
							if(secCatPath.equals(bangTabCategory.path)){
								secondCategoryName = bangTabCategory.name;
								secondCategoryPath = bangTabCategory.path;
							}
						}
					}
				}
				// Without a second-level path argument, the first sub-category of the selected top
				// category is used.
				if(TextUtils.isEmpty(secCatPath) && !TextUtils.isEmpty(topCategoryName)){
					BangTabCategory selectedCategory = null;
					for(BangTabCategory top : topCategories){
						if(topCategoryName.equals(top.name)){
							selectedCategory = top;
							break;
						}
					}
					if(selectedCategory != null && !ListUtils.isEmpty(selectedCategory.subCategories)){
						subCategories = selectedCategory.subCategories;
						secondCategoryPath = selectedCategory.subCategories.get(0).path;
						secondCategoryName = selectedCategory.subCategories.get(0).name;
					}
				}
				// Missing "onelevelsingle" falls back to "0".
				oneLevelSingle = arguments.getString("onelevelsingle", "0");
				if(bangType == 1){
					pageId = 1840;
				}else{
					pageId = 1750;
				}
				if (isShop){
					pageId = 1911;
				}
				// A null topCategoryName or subCategories, or an empty sub-category list, throws
				// inside this block; the exception is printed and the remaining reordering is
				// skipped.
				try {
					BangTabCategory topSelectCategory = null;
					// 将选中的一级分类移到总榜之后
					if(!"总榜".equals(topCategoryName)){ 
						boolean hasZong = "总榜".equals(topCategories.get(0).name);
						for(BangTabCategory top : topCategories){
							if(topCategoryName.equals(top.name)){
								topSelectCategory = top;
								subCategories = top.subCategories;
								priceRegion = top.price;
							}
						}
						// The re-insert happens only when remove found the entry, so with no name
						// match the list stays as it was.
						if(topCategories.remove(topSelectCategory)){
							topCategories.add(hasZong ? 1 : 0, topSelectCategory);
						}
						
					}
					// Same reordering one level down: a chosen sub-category other than "全部" moves
					// right after a leading "全部", so [全部, x, y] with y chosen becomes [全部, y, x].
					if(!"全部".equals(secondCategoryName) && !TextUtils.isEmpty(secondCategoryName)){
						BangTabCategory secSelectCategory = null;
						boolean isAll = "全部".equals(subCategories.get(0).name);
						for(BangTabCategory bangTabCategory : subCategories){
							if(secondCategoryName.equals(bangTabCategory.name)){
								secSelectCategory = bangTabCategory;
								secondCategoryName = secSelectCategory.name;
							}
						}
						if(subCategories.remove(secSelectCategory)){
							subCategories.add(isAll ? 1 : 0,secSelectCategory);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
		}
	}
    
	@Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.bang.fragment.BookBangFragment",parent);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, savedInstanceState}, this, changeQuickRedirect, false, 8109, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View view = (View) patchProxyResult.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
					"com.dangdang.buy2.bang.fragment.BookBangFragment");
			return view;
        }
        View view = inflater.inflate(R.layout.fragment_bookbang, null);
        // Order matters: the two binding helpers set every view field the later calls use,
        // initBooksTab must create bookList before initListeners and the first load, and
        // loadDataIfVisible runs last so the request sees the fully resolved selection.
        iniTimeTab(view);
		initCategoryTab(view);
        startLoadData();
        refreshCategoryAdapter();
        initSecondlyTab();
        
		initHorizonalTabData();
        // 初始化图书榜单
        initBooksTab();
        initListeners();
        loadDataIfVisible();
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
				"com.dangdang.buy2.bang.fragment.BookBangFragment");
		return view;
    }

    /**
     * Builds both horizontal strips: secondlyRecyclerView lists topCategories and
     * categoryRecyclerView lists the current subCategories, each marking the selected name and
     * smooth-scrolling to it.
     */
    protected void initHorizonalTabData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8121, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		categoryLayoutManager = new SmoothScrollToCenterLayoutManager(getContext());
		secondlyLayoutManager = new SmoothScrollToCenterLayoutManager(getContext());
		updateActivityId();
		secondlyCategoryAdapter = new BookbangHorizonalSeondlyCategoryAdapter(getContext());
		secondlyCategoryAdapter.setCategoryListener(this);
		secondlyRecyclerView.setLayoutManager(secondlyLayoutManager);
		secondlyRecyclerView.setAdapter(secondlyCategoryAdapter);
		if (bangInfo != null && !ListUtils.isEmpty(topCategories)) {
			secondlyCategoryAdapter.setCategories(topCategories, topCategoryName);
			if (!TextUtils.isEmpty(topCategoryName)) {
				// topPosition stays 0 when no name matches; on a match subCategories is re-taken
				// from that top category before the sub-category strip is built.
				int topPosition = 0;
				for (BangTabCategory top : topCategories) {
					if (topCategoryName.equals(top.name)) {
						topPosition = topCategories.indexOf(top);
						subCategories = top.subCategories;
						break;
					}
				}
				secondlyLayoutManager.smoothScrollToPosition(secondlyRecyclerView, new RecyclerView.State(), topPosition);
			}
		}
		categoryAdapter = new BookbangHorizonalCategoryAdapter(getContext());
		categoryRecyclerView.setLayoutManager(categoryLayoutManager);
		// subPosition stays 0 unless secCatPath equals a sub-category path, in which case that
		// entry also becomes the selected second category.
		int subPosition = 0;
		if (!TextUtils.isEmpty(secCatPath) && !ListUtils.isEmpty(subCategories)) {
			for (BangTabCategory sub : subCategories) {
				if (secCatPath.equals(sub.path)) {
					subPosition = subCategories.indexOf(sub);
					secondCategoryName = sub.name;
					secondCategoryPath = sub.path;
					break;
				}
			}
		}
		categoryRecyclerView.setAdapter(categoryAdapter);
		// The sub-category row and its divider are hidden when the chosen top category has no
		// sub-categories.
		if (!ListUtils.isEmpty(subCategories)) {
			categoryAdapter.setCategories(subCategories, secondCategoryName);
			categoryLayout.setVisibility(View.VISIBLE);
			categoryLine.setVisibility(View.VISIBLE);
			categoryLayoutManager.smoothScrollToPosition(categoryRecyclerView, new RecyclerView.State(), subPosition);
		} else {
			categoryLayout.setVisibility(View.GONE);
			categoryLine.setVisibility(View.GONE);
		}
		categoryAdapter.setCategoryListener(this);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8117, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		backToTopView.setOnClickListener(this);
		hideCategoryText.setOnClickListener(this);
		showCategoryText.setOnClickListener(this);
        categoryFlowLayout
                .setItemClickListener((parent, view, i) -> onCategoryFlowSelected(parent, view, i));

		bookListView.setOnItemClickListener((parent, view1, i, l) -> onBookItemClick(parent, view1, i, l));
        bookListView.setOnScrollListener(new BookBangScrollListener(this));
        
    }

    /**
     * Creates bookList and its adapter; the footer is attached hidden before the adapter is set.
     */
    private void initBooksTab() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8116, new Class[0], Void.TYPE).isSupported) {
				return;
			}
        bookList = new ArrayList<>();
        bookAdapter = new BookBangAdapter(getContext(), bookList);
        // moreFooterView is inflated in initCategoryTab, which onCreateView runs first.
        if (moreFooterView != null) {
            bookListView.addFooterView(moreFooterView);
            moreFooterView.setVisibility(View.GONE);
        }
        bookListView.setAdapter(bookAdapter);
    }

    /**
     * 请求图书
     */
	final void requestBooks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8127, new Class[0], Void.TYPE).isSupported
				|| requesting || bangRequest == null || bangRequest.isAllLoaded()) {
            return;
        }
		requesting = true;
        // Only a refresh keeps the loading indicator; paging loads switch it off, and
        // refreshBangRequest switches it back on.
        if (!refreshing)
			bangRequest.setShowLoading(false);
		bangRequest.asyncRequest(new BookBangDataCallback(this));

    }

    /**
     * Sets up the time-region selector and the category-row visibility; it does not request books
     * itself.
     */
    protected void startLoadData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8120, new Class[0], Void.TYPE).isSupported)
            return;
				try {
					// Without tab info or time regions the whole time selector is hidden.
					if(bangInfo == null || ListUtils.isEmpty(timeRegions)){
						sevenDayText.setVisibility(View.GONE);
						lineView.setVisibility(View.GONE);
						timeSelectLayout.setVisibility(View.GONE);
					} else{
						// When the tab has no default time region, the first entry of the first
						// region becomes the default.
						if(TextUtils.isEmpty(bangInfo.defaultTimeRegion) && !ListUtils.isEmpty(timeRegions.get(0).bangTabCategoryList)){
							bangInfo.defaultTimeRegion = timeRegions.get(0).bangTabCategoryList.get(0).path;
						}
						// A default still empty at this point hides the time label and its divider
						// instead of showing the list.
						if(!TextUtils.isEmpty(bangInfo.defaultTimeRegion)){
							timeRegionAdapter = new BangCategoryAdapter(timeRegions, getActivity(), adapterListener);
							recentDayListView.setAdapter(timeRegionAdapter);
						    recentDayListView.setVisibility(View.VISIBLE);
						    sevenDayText.setVisibility(View.VISIBLE);
						    lineView.setVisibility(View.VISIBLE);
						}else{
							sevenDayText.setVisibility(View.GONE);
							lineView.setVisibility(View.GONE);
						}
						categoryLayout.setVisibility(ListUtils.isEmpty(subCategories) ? View.GONE : View.VISIBLE);
						categoryLine.setVisibility(ListUtils.isEmpty(subCategories) ? View.GONE : View.VISIBLE);
						// Selects the time entry whose path equals the timeRegion argument, or the
						// default when there is none; break leaves only the inner loop, so a match
						// in a later region also applies and the last match wins.
						for(BangTimeRegionModel time : timeRegions){
							if(time != null){
								for(BangTabCategory cate : time.bangTabCategoryList){
									if(cate != null && cate.path.equals(TextUtils.isEmpty(timeRegionArg) ? bangInfo.defaultTimeRegion : timeRegionArg)){
										sevenDayText.setLabelText(cate.name);
										timeRegionPath = cate.path;
										timeRegionName = cate.name;
										if(timeRegionAdapter != null){
											timeRegionAdapter.setCategoryFilter(timeRegionName);
											timeRegionAdapter.notifyDataSetChanged();
										}
										break;
									}
								}
							}
						}
						sevenDayText.setRightIcon(R.string.icon_font_6b7);
						// No top categories hides every category row and the full category panel.
						if(bangInfo == null || ListUtils.isEmpty(topCategories)){
							categoryLayout.setVisibility(View.GONE);
							categoryLine.setVisibility(View.GONE);
							categorySelectLayout.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
		
    }

    @Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8129, new Class[0], Void.TYPE).isSupported) {
			return;
		}
				super.onDestroy();
    }

    @Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The instrumentation exit and click tracking still run when the body is skipped.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8130, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		switch (v.getId()) {
			case R.id.tv_show_more:
			{
				if(timeSelectLayout.getVisibility() == android.view.View.VISIBLE){
					timeSelectLayout.setVisibility(View.GONE);
				}
				secondlySelectLayout.setVisibility(View.VISIBLE);
			}
				break;
			case R.id.tv_seven_day:
			{
				// The time panel toggles only when time regions exist.
				if(!ListUtils.isEmpty(timeRegions)){
					if(timeSelectLayout.getVisibility() == View.VISIBLE){
						timeSelectLayout.setVisibility(View.GONE);
						sevenDayText.setRightIcon(R.string.icon_font_6b7);
					}else{
						timeSelectLayout.setVisibility(View.VISIBLE);
						sevenDayText.setRightIcon(R.string.icon_font_6c2);
					}
				}
			}
				break;
			case R.id.rl_select_category:
			case R.id.rl_select_category_secondly:
			case R.id.tv_hide_category:
				secondlySelectLayout.setVisibility(View.GONE);
				break;
			case R.id.rl_select_time:
				timeSelectLayout.setVisibility(View.GONE);
				break;
			case R.id.back_to_top:
			{
				// The actual scroll is done by BookBangDelayedScrollToTop after 20 ms.
				bookListView.postDelayed(new BookBangDelayedScrollToTop(this), 20);
				break;
			}
			case R.id.etv_hide_category:
                // Logs which way the sub-category panel was toggled before changing it.
                AppLogger.logEvent(getContext(), pageId, 6889, "", "", 0, "tab=收起");
                collapseCategoryPanel();
				break;
			case R.id.etv_show_category:
                AppLogger.logEvent(getContext(), pageId, 6889, "", "", 0, "tab=展开");
                showCategoryPanel();
                break;
	
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Null until refreshBangRequest first runs.
     */
    public final BookBangRequest getBangRequest() {
        return bangRequest;
    }


    /**
     * Fragment是否在用户可视区域
     * 只有在用户可视范围内的Fragment会请求数据
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
		if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8122, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
		} else {
			super.setUserVisibleHint(isVisibleToUser);
			loadDataIfVisible();
			// A second proxy check guards only the visibility logging.
			if (!PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8123, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
				if (isVisibleToUser) {
					try {
						updateActivityId();
						String string = "level=2#tab=" + topCategoryName;
						AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, string);
						// The same selection is also logged under the fixed page id 1750,
						// independent of pageId.
						AppLogger.logEvent(getContext(), 1750, 6403, "", "", 0, string);
						if (!TextUtils.isEmpty(secondCategoryName)) {
							AppLogger.logEvent(getContext(), 1750, 6403, "", "", 0, "level=3#tab=" + secondCategoryName);
							AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, "level=3#tab=" + secondCategoryName);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
		}
		
    }


	/**
	 * Publishes buildTrackingParams to the host only when it is a NormalActivity; called after
	 * each selection change so the host holds the latest string.
	 */
	private void updateActivityId() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8124, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        if (getActivity() != null && getActivity() instanceof NormalActivity) {
            ((NormalActivity) getActivity()).setCurrentId(buildTrackingParams());
        }

    }

    /**
     * Loads the first page only while attached (context non-null), visible, and with nothing
     * loaded yet; a null bookList counts as empty.
     */
    private void loadDataIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8119, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		if (getContext() == null) {
			return;
		}
		if (getUserVisibleHint()) {
			if (bookList == null || bookList.size() <= 0) {
				refreshBangRequest();
			}
			
		}
    }

	/**
	 * Binds the time selector and the full top-category panel, sending their clicks to onClick.
	 */
	private void iniTimeTab(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8110, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		secondlyFlowLayout = view.findViewById(R.id.rv_category_secondly);
		lineView = view.findViewById(R.id.tv_line);
		secondlyRecyclerView = view
				.findViewById(R.id.rv_category_horizonal_secondly);
		EasyTextView hideFlag = view.findViewById(R.id.tv_hide_category);
		hideFlag.setOnClickListener(this);
		secondlySelectLayout = view.findViewById(R.id.rl_select_category_secondly);
		secondlySelectLayout.setOnClickListener(this);
		sevenDayText = view.findViewById(R.id.tv_seven_day);
		sevenDayText.setOnClickListener(this);
		// 向下展开的符号
        EasyTextView moreFlag = view.findViewById(R.id.tv_show_more);
        moreFlag.setOnClickListener(this);
        timeSelectLayout = view.findViewById(R.id.rl_select_time);
		timeSelectLayout.setOnClickListener(this);
        recentDayListView = view.findViewById(R.id.lv_category_recently_day);
	}
    /**
     * Binds the sub-category rows, book list, back-to-top, empty and error views; a retry on the
     * error view goes to BookBangRefreshListener.
     */
    private void initCategoryTab(View root) {
		if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 8118, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}

        categorySelectLayout = root.findViewById(R.id.rl_select_category);
        categoryLine = root.findViewById(R.id.view_line);
        categoryFlowLayout = root.findViewById(R.id.rv_category);
        categoryLayout = root.findViewById(R.id.rl_category);
        bookListView = root.findViewById(R.id.lv_book);
        backToTopView = root.findViewById(R.id.back_to_top);
        emptyView = root.findViewById(R.id.loading_empty_layout);
        errorView = root.findViewById(R.id.loading_error_layout);
        errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
        errorView.setOnRetryListener(new BookBangRefreshListener(this));
        showCategoryText = root.findViewById(R.id.etv_show_category);
        hideCategoryText = root.findViewById(R.id.etv_hide_category);
        categoryRecyclerView = root.findViewById(R.id.rv_category_horizonal);
        // The footer is inflated without a parent and shows the loading text on its button.
        moreFooterView = LayoutInflater.from(getContext()).inflate(R.layout.more, null);
        ((Button) moreFooterView.findViewById(R.id.list_btn_more)).setText(getText(R.string.str_loading));
    }

    /**
     * Fills the full top-category flow panel from topCategories with no line limit and routes its
     * item taps to onSecondlyCategorySelected.
     */
    protected void initSecondlyTab() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8111, new Class[0], Void.TYPE).isSupported) {
				return;
			}
        secondlyFlowLayout.setMaxLines(Integer.MAX_VALUE);
		updateActivityId();
		secondlyFlowAdapter = new BookBangCategoryFlowAdapter(this, topCategories);
        secondlyFlowLayout.setAdapter(secondlyFlowAdapter);
        // A separate proxy check guards only the click listener.
        if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8112, new Class[0], Void.TYPE).isSupported) {
            secondlyFlowLayout.setItemClickListener((parent, view, i) -> onSecondlyCategorySelected(parent, view, i));
        }
    	
    }

    /**
     * Handles a tap in the full top-category panel: closes the panel, ignores an unnamed or
     * already-selected category, then moves the choice after "总榜", selects its first sub-category
     * and reloads.
     */
    private void onSecondlyCategorySelected(CommentFlowLayout parent, View view, int position) {
		if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position)}, this, changeQuickRedirect, false, 8136, new Class[]{CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
        secondlySelectLayout.setVisibility(View.GONE);
		// position indexes topCategories as currently ordered.
		BangTabCategory selectCategory = topCategories.get(position);
		if (selectCategory == null) {
			return;
		}
        if(TextUtils.isEmpty(selectCategory.name) || selectCategory.name.equals(topCategoryName)){
			return;
		}
        topCategoryName = selectCategory.name;
		priceRegion = selectCategory.price;
		topCategoryPath = selectCategory.path;
		updateActivityId();
		AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, "level=2#tab=" + topCategoryName);
		if(!"总榜".equals(topCategoryName)){
			// [总榜, A, B] with B tapped becomes [总榜, B, A]; "总榜" itself is never moved.
			boolean isChangePosition = "总榜".equals(topCategories.get(0).name);
			if(topCategories.remove(selectCategory)){
				topCategories.add(isChangePosition ? 1 : 0,selectCategory);
			}
		}
		secondlyCategoryAdapter.setCategories(topCategories, topCategoryName);
		// The chosen entry now sits at index 0 or 1, so scrolling the strip to the start brings it
		// into view.
		secondlyRecyclerView.scrollToPosition(0);
		secondlyFlowAdapter.notifyDataChanged();
		subCategories = selectCategory.subCategories;
		// When the new top category has no sub-categories, the old second-category fields remain,
		// but refreshBangRequest then uses the top path and name instead.
		if(!ListUtils.isEmpty(subCategories)){
			selectedSubCategory = subCategories.get(0);
			secondCategoryName = subCategories.get(0).name;
			secondCategoryPath = subCategories.get(0).path;
			AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, "level=3#tab=" + secondCategoryName);
		}
		if (!ListUtils.isEmpty(subCategories)) {
			categoryAdapter.setCategories(subCategories, secondCategoryName);
			categoryLayout.setVisibility(View.VISIBLE);
			categoryLine.setVisibility(View.VISIBLE);
		} else {
			categoryLayout.setVisibility(View.GONE);
			categoryLine.setVisibility(View.GONE);
		}
		// refreshCategoryAdapter builds a new flow adapter over the new subCategories; the notify
		// after it acts on that new adapter.
		categoryFlowAdapter.notifyDataChanged();
		refreshCategoryAdapter();
        categoryFlowAdapter.notifyDataChanged();
        refreshBangRequest();

    }

    /**
     * Replaces the sub-category flow adapter; needed whenever subCategories points to a different
     * list, since the old adapter was built from the previous one.
     */
    protected void refreshCategoryAdapter() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8113, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			updateActivityId();
        categoryFlowLayout.setMaxLines(Integer.MAX_VALUE);
        categoryFlowAdapter = new BookBangCategoryAdapter(this, subCategories);
        categoryFlowLayout.setAdapter(categoryFlowAdapter);

    }

    @Override
    public final void onCategorySelected2(BangTabCategory category, int position) {
			if (PatchProxy.proxy(new Object[]{category, new Integer(position)}, this, changeQuickRedirect, false, 8114, new Class[]{BangTabCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
				selectedSubCategory = subCategories.get(position);
				if (selectedSubCategory == null || TextUtils.isEmpty(selectedSubCategory.name)) {
						return;
				}
				if (selectedSubCategory.name.equals(secondCategoryName)) {
						return;
				}
				secondCategoryName = selectedSubCategory.name;
				secondCategoryPath = selectedSubCategory.path;
				updateActivityId();
				AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, "level=3#tab=" + secondCategoryName);
				categoryAdapter.setCategories(subCategories, secondCategoryName);
				categoryLayoutManager.smoothScrollToPosition(categoryRecyclerView, new RecyclerView.State(), position);
				categoryFlowAdapter.notifyDataChanged();
				refreshBangRequest();

    }

    /**
     * Horizontal sub-category strip, bound in initCategoryTab.
     */
    private RecyclerView categoryRecyclerView;
    @Override
    public final void onCategorySelected(BangTabCategory category, int position) {
			if (PatchProxy.proxy(new Object[]{category, new Integer(position)}, this, changeQuickRedirect, false, 8115, new Class[]{BangTabCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
		BangTabCategory secondlyCategory = topCategories.get(position);
		if (secondlyCategory == null) {
			return;
		}
		topCategoryName = secondlyCategory.name;
		topCategoryPath = secondlyCategory.path;
		priceRegion = secondlyCategory.price;
		updateActivityId();
		secondlyCategoryAdapter.setCategories(topCategories, topCategoryName);
		secondlyLayoutManager.smoothScrollToPosition(secondlyRecyclerView, new RecyclerView.State(), position);
		secondlyFlowAdapter.notifyDataChanged();
        secondlySelectLayout.setVisibility(View.GONE);

		AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, "level=2#tab=" + topCategoryName);
		subCategories = secondlyCategory.subCategories;
		if(!ListUtils.isEmpty(subCategories)){
			selectedSubCategory = subCategories.get(0);
			secondCategoryName = subCategories.get(0).name;
			secondCategoryPath = subCategories.get(0).path;
			AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, "level=3#tab=" + secondCategoryName);
		}
		if (!ListUtils.isEmpty(subCategories)) {
			categoryAdapter.setCategories(subCategories, secondCategoryName);
			categoryLayout.setVisibility(View.VISIBLE);
			categoryLine.setVisibility(View.VISIBLE);
		} else {
			categoryLayout.setVisibility(View.GONE);
			categoryLine.setVisibility(View.GONE);
		}
		refreshCategoryAdapter();
		categoryFlowAdapter.notifyDataChanged();
        refreshBangRequest();
    }

    /**
     * Handles a tap in the full sub-category panel: ignores the current selection, moves the
     * choice after a leading "全部", closes the panel, scrolls the strip to its start and reloads.
     */
    private void onCategoryFlowSelected(CommentFlowLayout parent, View view, int position) {
		if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position)}, this, changeQuickRedirect, false, 8135, new Class[]{CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
        final BangTabCategory category = subCategories.get(position);
		if (category == null) {
			return;
		}
		if (!TextUtils.isEmpty(secondCategoryName) && secondCategoryName.equals(category.name)) {
			return;
		}

        secondCategoryName = category.name;
        secondCategoryPath = category.path;
		if(!"全部".equals(secondCategoryName)){
			// [全部, x, y] with y tapped becomes [全部, y, x]; "全部" itself is never moved.
			boolean isOne = "全部".equals(subCategories.get(0).name);
			if(subCategories.remove(category)){
				subCategories.add(isOne ? 1 : 0, category);
			}
		}
		updateActivityId();
		AppLogger.logEvent(getContext(), pageId, 6521, "", "", 0, "level=3#tab=" + secondCategoryName);
		categoryFlowAdapter.notifyDataChanged();

        collapseCategoryPanel();

        categoryAdapter.setCategories(subCategories, secondCategoryName);
        categoryRecyclerView.scrollToPosition(0);
        refreshBangRequest();
    }

	@SensorsDataInstrumented
	private void onBookItemClick(AdapterView parent, View view, int position, long id) {
		if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8134, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackListView(parent, view, position);
		} else {
			String floor = "floor=功能图标区-" + position;
			// For bangType 1 the floor part becomes the tab's display name.
			if (bangType == 1) {
				floor = "source=" + bangInfo.bangNameText;
			}
			String params = floor + "#bang_name_text=" + bangInfo.bangNameText + "#cat_path_text=" + topCategoryName + "#time_region_text=";
			if (timeRegions != null && !timeRegions.isEmpty()) {
				// With no chosen time region, the first region's name is used.
				params += TextUtils.isEmpty(timeRegionName) ? timeRegions.get(0).name : timeRegionName;
			}
			ImageView bookView = view.findViewById(R.id.fashion_book_list_img);
			String params2 = params + "#bangCartAB=" + KvStore.getInstance().getInt("book_bang_cancel");
			if (bookList != null && bookList.size() != 0) {
				BookBangData data = null;
				// A position past bookList, such as the footer at index bookList.size(), yields
				// null and nothing is opened.
				if (position < bookList.size()) {
					data = bookList.get(position);
				}
				if (data != null) {
					// The load-more row added by onBooksLoaded: it is removed and the next page
					// requested.
					if (data.viewType == -1) {
						hasMore = true;
						bookAdapter.removeLastItem();
						requestBooks();
					} else {
						// A missing link is built from product_id and stored back on the item.
						if (TextUtils.isEmpty(bookList.get(position).linkUrl)) {
							bookList.get(position).linkUrl = "product://pid=" + bookList.get(position).product_id;
						}
						getContext();
						SourceTracker.setSource("product");
						// Opens the link with options built from the book image and its URL,
						// passing the tracking string and pid under pageId.
						UrlDispatcher.getInstance().resolveAction(getContext(), bookList.get(position).linkUrl).appendParams("#bangCartAB=" + KvStore.getInstance().getInt("book_bang_cancel")).withOptions(ViewAnimationHelper.createOriginBundle(bookView, data.img_url)).navigate(params2, "pid=" + data.product_id, pageId);
					}
				}
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			} else {
				SensorsDataAutoTrackHelper.trackListView(parent, view, position);
			}
		}
	}

    /**
     * Hides the sub-category panel and swaps to the show label; showCategoryPanel does the
     * inverse.
     */
    private void collapseCategoryPanel() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8131, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        categorySelectLayout.setVisibility(View.GONE);
        showCategoryText.setVisibility(View.VISIBLE);
        hideCategoryText.setVisibility(View.GONE);

    }

    private void showCategoryPanel() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8132, new Class[0], Void.TYPE).isSupported) {
				return;
			}
        categorySelectLayout.setVisibility(View.VISIBLE);
        showCategoryText.setVisibility(View.GONE);
        hideCategoryText.setVisibility(View.VISIBLE);

    }


	/**
	 * 获取榜单信息
	 */
	public final String getBangName() {
		if (bangInfo != null) {
			return bangInfo.bangName;
		}
		return "";
	}
	/**
	 * 获取当前选择的一级分类PATH
	 */
	public final String getTopCategoryPath() {
		if (topCategoryPath != null) {
			return topCategoryPath;
		}
		return "";
	}
	
	/**
	 * Unlike the neighbouring getters, this one can return null.
	 */
	public final String getTopCategoryName() {
		return topCategoryName;
	}
	
	public final String getSecondCategoryName() {
		if (secondCategoryName != null) {
			return secondCategoryName;
		}
		return "";
	}

	public final String getTimeRegionPath() {
		if (timeRegionPath != null) {
			return timeRegionPath;
		}
		return "";
	}

	public final String getBangTitle() {
		return bangInfo.bangNameText;
	}

	/**
	 * Only an ActivityBookBang that is not finishing contributes its A/B test params.
	 */
	private boolean isBookBangActivity(Activity activity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 8133, new Class[]{Activity.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
		}
		return activity != null && !activity.isFinishing() && activity instanceof ActivityBookBang;
    }

    /**
     * Joins key=value pairs with '#'; with bangType 0, tab name N, text T, category path p and
     * name C, time name W and path P, and no price, the result is
     * "bookbangid=p#bang_name=N#bang_name_text=T#cat_path_text=C#time_region_text=W#time_region=P".
     * Any other bangType uses "childrenbangid=", and a null field is appended as the text "null".
     */
    private String buildTrackingParams() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8126, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (bangInfo == null) {
            return "";
        }
        StringBuffer params = new StringBuffer();

        if (bangType == 0) {
            params.append("bookbangid=");
        } else {
            params.append("childrenbangid=");
        }
        params.append(topCategoryPath);
        params.append("#bang_name=");
        params.append(bangInfo.bangName);
        params.append("#bang_name_text=");
        params.append(bangInfo.bangNameText);
        params.append("#cat_path_text=");
        params.append(topCategoryName);
        params.append("#time_region_text=");
        params.append(timeRegionName);
        params.append("#time_region=");
        params.append(timeRegionPath);
        if (!TextUtils.isEmpty(priceRegion)) {
            params.append("#price_region=");
            params.append(priceRegion);
        }
        if (isBookBangActivity(getActivity())) {
            params.append(((ActivityBookBang) getActivity()).getAbTestParams());
        }
        return params.toString();
    }

    @Override
	@SensorsDataInstrumented
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
	public void onPause() {
		// Session pause is reported before super.onPause, while start and resume report begin and
		// end around the super call.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),
				isVisible());
		super.onPause();
	}

    @Override
	@SensorsDataInstrumented
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.bang.fragment.BookBangFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.bang.fragment.BookBangFragment");
		SensorsDataAutoTrackHelper.trackFragmentResume(this);
	}

    @Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.bang.fragment.BookBangFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.bang.fragment.BookBangFragment");
	}

    @Override
	@SensorsDataInstrumented
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

	/**
	 * Rebuilds the request for the current selection at page 0 and starts loading; bangRequest is
	 * created on first use and reused afterwards.
	 */
	final void refreshBangRequest() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8125, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (bangRequest == null) {
			bangRequest = new BookBangRequest(getContext());
		}
		if (bangInfo != null) {
			bangRequest.setBangName(bangInfo.bangName);
			bangRequest.setBangNameText(bangInfo.bangNameText);
		}
		// 当前选中分类的PATH
		bangRequest.setCatPath(ListUtils.isEmpty(subCategories) ? topCategoryPath : secondCategoryPath);
		// 价格tab
		bangRequest.setPriceRegion(priceRegion);
		// 当前选中的一二级分类名
		bangRequest.setCatPathText(ListUtils.isEmpty(subCategories) ? topCategoryName : secondCategoryName);
		// 当前选中的时间段
		bangRequest.setTimeRegion(timeRegionPath);
		bangRequest.setShowToast(true);
		bangRequest.setShowLoading(true);
		// Page 0 restarts paging, so the result replaces the list instead of extending it.
		bangRequest.setPage(0);
		bangRequest.setBangType(bangType);
		bangRequest.setOneLevelSingle(oneLevelSingle);
		bangRequest.setExtraParam(extraParam);
		// If a load is still running, requestBooks returns without starting, so this call only
		// updates the request's parameters and leaves refreshing set.
		refreshing = true;
		updateActivityId();
		requestBooks();
		
	}

}
