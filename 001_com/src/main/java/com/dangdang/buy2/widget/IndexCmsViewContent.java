/*
 * Builds and runs the home page screen: a title bar with category, search, message and scan
 * buttons, a pull-to-refresh frame, and a ListView whose ContentAdapter renders CMS floors, a
 * shared header row and two-per-row recommended products. init must run once the layout's children
 * exist, since it looks them all up and creates the adapter, controller and listeners that every
 * later method uses. Content arrives through bindTitleView, bindSearchView and bindConfigureEntry,
 * and addCpcProducts appends recommendation batches at the end. The loadImages flag, the
 * pending-tracking flag with its request ids, and the static maps in NewsHolder and
 * CountdownHolder are shared between the adapter, the release code and the helper classes.
 * saveScrollAndRelease and restoreScroll are a pair that detach and reattach the adapter; destroy
 * nulls the list, adapter, controller, handler and context, so it ends the view's use.
 */
package com.dangdang.buy2.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ConciseCategoryActivity;
import com.dangdang.buy2.activities.SearchActivity;
import com.dangdang.buy2.callback.ContentCallback;
import com.dangdang.buy2.index.holder.BannerHolder;
import com.dangdang.buy2.index.holder.CmsController;
import com.dangdang.buy2.index.holder.CountdownHolder;
import com.dangdang.buy2.index.holder.CpcHolder;
import com.dangdang.buy2.index.holder.DesktopHolder;
import com.dangdang.buy2.index.holder.NavigationHolder;
import com.dangdang.buy2.index.holder.NewsHolder;
import com.dangdang.buy2.index.holder.SecondKillHolder;
import com.dangdang.buy2.index.holder.ShangouHolder;
import com.dangdang.buy2.index.holder.TopicHolder;
import com.dangdang.buy2.index.holder.ZhutiHolder;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.search.voice.SearchVoiceWindow;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.core.controller.PageOpener;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.MyDDCpcObject;
import com.dangdang.model.MyDDDataObject;
import com.dangdang.request.HomeRecommendRequest;
import com.dangdang.request.PermissionDialog;
import com.dangdang.request.RecommendTracker;
import com.dangdang.image.ImageLoader;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.loginplug.request.LoginGuideDialog;
import com.dangdang.utils.PageIdConfig;
import com.dangdang.utils.UserUtils;
import com.dangdang.utils.ViewBinder;
import com.dangdang.utils.ViewFactory;

import in.srain.cube.views.ptr.PtrUIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Most fields are package-private because the helper listeners and callbacks built with this read
 * and change them directly.
 */
public class IndexCmsViewContent extends RelativeLayout {

	/**
	 * Set in init, not in the constructors, and nulled by destroy, so it holds a value only
	 * between those two calls.
	 */
	Context 							context;
	ListView 							listView;

	View 								topShadow;
	View 								inputBg;
	ImageView 							toTopImage;

	CmsController 						cmsController;
	private MainPtrFrameLayout 			refreshFrame;
	private ItemClickListener 			clickListener = new ItemClickListener();

	private IndexHeaderView 			floorView;
	ContentAdapter						adapter;
	TextView 							searchText;
	RelativeLayout 						mainTitleLayout; // 首页title容器
	private EntryView.IndexSearchView 	searchView;
	private RelativeLayout 				messageLayout;
	private RelativeLayout 				categoryLayoutHeader;
	private RelativeLayout 				searchLayoutHeader;
	TextView 							messageNumText; // 消息数量
	TextView 							messageNumTextHeader;
	ImageView 							scanImage; // 扫码按钮
	int 								lastScrollY;

	private HashMap<String, TextView> 	titleViews = new HashMap<String, TextView>();
	private HashMap<String, Integer> 	titleIds = new HashMap<String, Integer>();
	/**
	 * Runs the refresh posted by addCpcProducts; destroy removes every pending callback and then
	 * nulls it.
	 */
	Handler 							handler = new Handler();
    ContentCallback 					callback = null;
    /**
     * Set only by destroy.
     */
    boolean 							destroyed = false;
    /**
     * Saved by saveScrollAndRelease and applied by restoreScroll, together with the pixel offset
     * below.
     */
    private int firstVisiblePosition = 0;
    private int firstVisibleOffset = 0;

	/**
	 * The entry with component id "356", held out of the adapter until notifyConfigItemAdded or
	 * refreshOnLogin acts on it.
	 */
	EntryView.IndexConfigureViewEntry.IndexConfigureViewItem configureItem = null;
	int configureIndex = -1;// 为未登录用户构造的项，他的位置索引
	/**
	 * Read and reset by the first recommendation row that ContentAdapter.getView renders, which
	 * then sends cpcRequestIds and clears them.
	 */
	boolean cpcTrackPending = false;// 是否需要上报cpc的标志
	List<String> cpcRequestIds = new ArrayList<String>();

	boolean isLoading = false;
	/**
	 * Passed to every ViewBinder.bind call; volatile so a write made on another thread is seen by
	 * the binding code.
	 */
	volatile boolean loadImages = true;
	// 推荐商品列表项（标题项和每行两个商品的项）
	List<MyDDDataObject> cpcItems = new ArrayList<MyDDDataObject>();
	private PtrUIHandler ptrHandler = new IndexPtrUIHandler(this);
	List<String> reportedIds = new ArrayList<String>();
	private AbsListView.OnScrollListener scrollListener = new IndexScrollListener(this);
	private AbsListView.RecyclerListener recycleListener = new IndexRecycleListener(this);

	private View headerView;
	private View moreView;
	private View noMoreView;
	private View loadingView;

	/**
	 * Child views are not looked up here; init does that after the layout's children exist.
	 */
	public IndexCmsViewContent(Context context, AttributeSet attrs) {
		super(context, attrs);
		AppLogger.log(this.context, 1002, 0, "", 0, 0);
	}
	
	public IndexCmsViewContent(Context context) {
		this(context, null);
	}

	/**
	 * Every findViewById here expects the ids to be present, because the results are used at once
	 * with no null checks.
	 */
	public final void init(Context context) {
		this.context = context;

		topShadow = findViewById(R.id.top_shadow);

		searchText = (TextView)findViewById(R.id.index_search);
		categoryLayoutHeader = (RelativeLayout)findViewById(R.id.index_category_layout_h);
		categoryLayoutHeader.setOnClickListener(clickListener);
		searchLayoutHeader = (RelativeLayout)findViewById(R.id.index_search_layout_h);
		searchLayoutHeader.setOnClickListener(clickListener);
		messageLayout = (RelativeLayout)findViewById(R.id.index_message_layout_h);
		messageLayout.setOnClickListener(clickListener);
		messageNumTextHeader = (TextView)findViewById(R.id.index_message_num_text_h);
		scanImage = (ImageView)findViewById(R.id.index_saomiao);
		scanImage.setOnClickListener(clickListener);
		messageNumText = (TextView)findViewById(R.id.index_message_num_text);
		findViewById(R.id.index_message_layout).setOnClickListener(clickListener);
		findViewById((R.id.index_message)).setOnClickListener(clickListener);

		mainTitleLayout = (RelativeLayout) findViewById(R.id.main_title_relative_layout);
		inputBg = findViewById(R.id.input_bg);		
		// 首页搜索分类消息等都消失，隐藏
		ObjectAnimator.ofFloat(categoryLayoutHeader, "alpha", 1f, 0f).start();
		ObjectAnimator.ofFloat(searchLayoutHeader, "alpha", 1f, 0f).start();
		ObjectAnimator.ofFloat(messageLayout, "alpha", 1f, 0f).start();
		
		findViewById(R.id.index_category).setOnClickListener(clickListener);// 首页分类tab按钮监听
		findViewById(R.id.index_search_layout).setOnClickListener(clickListener);// 首页搜索tab按钮监听
		findViewById(R.id.index_search).setOnClickListener(clickListener);// 首页搜索tab按钮监听

		refreshFrame = (MainPtrFrameLayout) findViewById(R.id.refresh_frame);
		refreshFrame.addPtrUIHandler(ptrHandler);
		refreshFrame.disableWhenHorizontalMove(true);
		refreshFrame.setPtrHandler(new IndexPtrHandler(this));

		listView = (ListView) findViewById(R.id.list_layout);
		// The header and the footer are both added before setAdapter, which is the order ListView
		// needs on older platform versions.
		headerView = LayoutInflater.from(this.context).inflate(R.layout.index_scroll, null);
		listView.addHeaderView(headerView);

		toTopImage = (ImageView)findViewById(R.id.to_top_image);
		toTopImage.setOnClickListener(clickListener);
		adapter = new ContentAdapter(this.context);
		
		listView.setFooterDividersEnabled(false);
		listView.setHapticFeedbackEnabled(false);
		listView.setFastScrollEnabled(false);
		
		final LayoutInflater inflater = LayoutInflater.from(this.context);
		View loadView = inflater.inflate(R.layout.footer_load_more, null);	
		moreView = loadView.findViewById(R.id.tv_more);
		noMoreView = loadView.findViewById(R.id.tv_no_more);
		loadingView = loadView.findViewById(R.id.pb_indicator);
		listView.addFooterView(loadView);
		
		listView.setAdapter(adapter);
		// Creates the header view only when none exists, so a second init keeps the existing one.
		if (floorView == null) {
			// 首次初始化,创建view
			floorView = new IndexHeaderView(this.context);
		}
		listView.setOnScrollListener(scrollListener);
		listView.setRecyclerListener(recycleListener);
		cmsController = new CmsController();
        // Must follow the context assignment, because the login guide dialog is built from that
        // field.
        showLoginGuide();
	}

	// 把推荐商品两两组成一行加到列表末尾，replace为true时先移除已有的推荐项
	void addCpcProducts(ArrayList list, boolean replace) {
		// A null or empty list changes nothing, not even the existing rows.
		if (list != null) {
			int size = list.size();
			if (size > 0) {
				// An odd count drops the last product so every row gets a pair; with 5 products,
				// rows hold items 0 and 1 and items 2 and 3, and item 4 is not shown.
				if (size % 2 != 0) {
					size--;
				}
				// Stops the adapter from redrawing after each remove and addAll;
				// notifyDataSetChanged below redraws once and turns automatic notification back
				// on.
				adapter.setNotifyOnChange(false);
				// Without replace the new batch is appended after the earlier ones, so the list
				// can hold several title rows.
				if (replace) {
					if (cpcItems.size() > 0) {
						for (int index = cpcItems.size() - 1; index >= 0; index--) {
							MyDDDataObject object = cpcItems.get(index);
							if (object != null) {
								adapter.remove(object);
							}
						}
					}
					cpcItems.clear();
				}
				MyDDDataObject titleItem = new MyDDDataObject();
				titleItem.mType = 8;
				// The start of this batch in cpcItems, so addAll adds only the new title and rows
				// and not the batches already in the adapter.
				int batchStart = cpcItems.size();
				cpcItems.add(titleItem);
				for (int index = 0; index < size; index += 2) {
					MyDDCpcObject cpc = new MyDDCpcObject();
					cpc.mLeftCpcObj = (BaseProductInfo.IndexSuggestProduct) list.get(index);
					cpc.mRightCpcObj = (BaseProductInfo.IndexSuggestProduct) list.get(index + 1);
					cpcItems.add(cpc);
				}
				adapter.addAll(cpcItems.subList(batchStart, cpcItems.size()));
				// Rows bound by this redraw skip image loading; the runnable posted next runs
				// after the redraw.
				loadImages = false;
				adapter.notifyDataSetChanged();
				handler.post(new CpcListRefreshRunnable(this));
			}
		}
	}

	/**
	 * Asks quietly, with no loading indicator and no toast; CpcRequestCallback gets both this view
	 * and the request object.
	 */
	void requestCpcProducts() {
		HomeRecommendRequest dialog = new HomeRecommendRequest(context, 0);
		dialog.setShowLoading(false);
		dialog.setShowToast(false);
		dialog.execute(new CpcRequestCallback(this, dialog), false);
	}
    
    public final void setCallback(ContentCallback cb) {
    	callback = cb;
    }
    
	/**
	 * The first title item supplies the category button image, and the second, when present,
	 * supplies the message button image and its click handler; missing items just leave those
	 * buttons alone.
	 */
	public final void bindTitleView(EntryView entity) {
		if(entity != null && entity instanceof EntryView.TitleAndTabView) {
			EntryView.TitleAndTabView title = (EntryView.TitleAndTabView)entity;
			ImageView searchImage = (ImageView)findViewById(R.id.index_category);// 首页分类tab
			ImageView messageImage = (ImageView)findViewById(R.id.index_message);// 首页消息tab
			if (title.items.size() > 0 && title.items.get(0) != null) {
				ImageLoader.getInstance().display(title.items.get(0).image_url, searchImage);
			}
			if (title.items.size() >= 2 && title.items.get(1) != null) {
				messageImage.setOnClickListener(new MessageClickListener(this, title));
				ImageLoader.getInstance().display(title.items.get(1).image_url, messageImage);
			}
			RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.main_title_layout);
			ImageLoader.getInstance().loadBackground(title.head_url, titleLayout);// 首页title背景
		}
	}
	
	/**
	 * A show word of "-1" keeps the current hint text; the stored entry is later sent as
	 * "searchData" when search falls back to URL routing.
	 */
	public final void bindSearchView(EntryView entity) {
		if (entity != null && entity instanceof EntryView.IndexSearchView) {
			EntryView.IndexSearchView search = (EntryView.IndexSearchView)entity;
			TextView searchView = (TextView)findViewById(R.id.index_search);
			if (!"-1".equals(search.show_word)) {
				searchView.setText(search.show_word);
			}
			this.searchView = search;
		}
	}

	/**
	 * For example, items [A, 356, B] give configureIndex 1 and add A then B to the adapter;
	 * notifyConfigItemAdded can later put the 356 entry back at index 1.
	 */
	public final void bindConfigureEntry(EntryView entity) {
		if (entity != null && entity instanceof EntryView.IndexConfigureViewEntry && adapter != null) {
			EntryView.IndexConfigureViewEntry configure = (EntryView.IndexConfigureViewEntry)entity;
			ArrayList<EntryView.IndexConfigureViewEntry.IndexConfigureViewItem> items = configure.items;
			// 含有356组件时需要弹出授权对话框
			boolean showDialog = false;
			// Only the first "356" entry is taken out; the loop stops there.
			for (EntryView.IndexConfigureViewEntry.IndexConfigureViewItem config: items) {
				if ("356".equals(config.component_id)) {
					configureItem = config;
					showDialog = true;
					break;
				}
			}
			if (configureItem != null) {
				configureIndex = items.indexOf(configureItem);
				items.remove(configureItem);
			}

			ContentAdapter contentAdapter = adapter;
			// Holds the items list's monitor while copying it into the adapter, which may notify
			// once for each add.
			synchronized (items) {
				for (EntryView.IndexConfigureViewEntry.IndexConfigureViewItem config : items) {
					contentAdapter.add(config);
				}
			}
			isLoading = false;

			// Clears the saved news ticker positions, so news floors in the new content start from
			// their first entry.
			NewsHolder.newsPositions.clear();

			// 未登录时弹出授权对话框
			if (showDialog && UserUtils.getUserId() == -1) {
				PermissionDialog permission = new PermissionDialog(this.getContext());
				permission.setCancelable(false);
				permission.setCanceledOnTouchOutside(false);
				permission.show(new PermissionDialogCallback(this, permission));
			}
		}
	}

	/**
	 * Looks up an id by name at run time; getIdentifier returns 0 when there is no such resource,
	 * and 0 is also returned if the lookup throws.
	 */
	static int getResourceId(Context context, String imageName, String type) {
		int resId = 0;
		try {
			resId = context.getResources().getIdentifier(imageName, type, context.getPackageName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resId;
	}

	public final void finishRefresh() {
		if(refreshFrame != null) {
			refreshFrame.refreshComplete();
		}
	}
	
	/**
	 * Reattaches the adapter detached by saveScrollAndRelease; the saved position is used only if
	 * it is still in range, so a saved position of 10 with 8 items leaves the list at the top.
	 */
	public final void restoreScroll() {
		listView.setAdapter(adapter);

		if (firstVisiblePosition < adapter.getCount()) {
			listView.setSelectionFromTop(firstVisiblePosition, firstVisibleOffset);
		}
	}

	/**
	 * The data source is snapshotted into cmsController.cache before it is released, so its
	 * contents can be read again later.
	 */
	public final void saveScrollAndRelease() {
		if(cmsController != null && cmsController.dataSource != null) {
			cmsController.cache = cmsController.dataSource.snapshot();
			cmsController.dataSource.release();
		}
		
		firstVisiblePosition = listView.getFirstVisiblePosition();
		View v = listView.getChildAt(0);
		// The pixel top of the first visible child, negative when it is partly scrolled off the
		// top.
		firstVisibleOffset = (v == null) ? 0 : v.getTop();
		
		// Per-child state has to be saved while the children are still attached, before
		// setAdapter(null) below removes them.
		if (listView != null) {
			final int count = listView.getChildCount();
			for (int i = 0; i < count; ++i) {
				View view = listView.getChildAt(i);
				releaseNewsView(view);
				saveRecyclerPosition(view);
			}
		}

		listView.setAdapter(null);
		ViewBinder.getInstance().recycle();
		ImageLoader.getInstance().clearCache();
	}

	/**
	 * Pending recommendation requests and posted callbacks are dropped first, so none of them
	 * arrives after the fields below are nulled.
	 */
	public final void destroy() {
		destroyed = true;
		
		final String tag = HomeRecommendRequest.TAG;
		com.android.volley.toolbox.RequestQueueHolder.getInstance().cancelAll(tag);
		
		if(handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		
		if(cmsController != null && cmsController.dataSource != null) {
			cmsController.dataSource.release();
			cmsController.dataSource = null;
			cmsController = null;
		}
		
		ViewBinder.getInstance().clear();

		if(listView != null) {
			// The header is removed before the adapter is cleared.
			listView.removeHeaderView(headerView);
			listView.setAdapter(null);
			listView = null;
		}

		if(headerView != null) {
			((LinearLayout) headerView).removeAllViews();
			headerView = null;
		}

		if(floorView != null) {
			floorView.removeAllViews();
			floorView = null;
		}

		if(adapter != null) {
			adapter.clear();
			adapter = null;
		}

		titleViews.clear();
		titleIds.clear();
		
		context = null;
		
		removeAllViews();

		// Clears the static news positions, which would otherwise outlive this view.
		NewsHolder.newsPositions.clear();
	}

	public final void disableLoadMore() {
		if (cmsController != null) {
			cmsController.loadMoreEnabled = false;
		}
	}

	/**
	 * Once a user id exists, the held "356" entry is removed from the adapter; if the entry was
	 * never inserted, remove leaves the list as it is.
	 */
	public void refreshOnLogin() {
		// 登录成功，判断是否为已经登录，显示或隐藏引导登录视图
		showLoginGuide();
		if(adapter != null && configureItem != null && UserUtils.getUserId() != -1) {
			adapter.remove(configureItem);
		}
	}

	/**
	 * The dialog neither dismisses itself nor can be cancelled; LoginGuideCallback holds both this
	 * view and the dialog to handle the result.
	 */
	private void showLoginGuide() {
		LoginGuideDialog dialog = new LoginGuideDialog(context);
		dialog.setAutoDismiss(false);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show(new LoginGuideCallback(this, dialog));
	}

	/**
	 * Stores the ticker's current entry in the static map under the row's list position, then
	 * destroys the ticker; case 32 of getView reads that entry back.
	 */
	static void releaseNewsView(View convertView) {
		if (convertView == null) {
			return;
		}

		// A child that has the news view must carry a NewsHolder as its tag, or the cast below
		// throws.
		SingleNewsView newsView = (SingleNewsView) convertView.findViewById(R.id.autoview_aview);
		if(newsView != null) {
			final NewsHolder holder = (NewsHolder) convertView.getTag();
			if (holder != null) {
				NewsHolder.newsPositions.put(holder.position, newsView.getCurrentPosition());
			}
			newsView.destroy();
		}
	}

	/**
	 * Stores a countdown floor's horizontal scroll as one pixel offset under its list position in
	 * CountdownHolder.scrollOffsets.
	 */
	static void saveRecyclerPosition(View view) {
		if (view == null) {
			return;
		}
		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.seoncdbuy_recyclerview); 
		if(recyclerView != null) {
			CountdownHolder holder = (CountdownHolder) view.getTag();
			if(holder != null) {
				LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
				int firstVisiblePosition = manager.findFirstVisibleItemPosition();
				View firstChild = manager.findViewByPosition(firstVisiblePosition);
				int itemWidth = 0;
				int itemLeftTop = 0;
				// When no child is laid out for that position, width and left stay 0 and the
				// stored offset is 0.
				if(firstChild != null) {
					itemWidth = firstChild.getWidth();
					itemLeftTop = firstChild.getLeft();
				}
				
				// Assumes items of equal width: with width 200, first visible item 3 and left edge
				// -50, the offset is 200 * 3 - (-50) = 650.
				int position = itemWidth * firstVisiblePosition - itemLeftTop;
				
				CountdownHolder.scrollOffsets.put(holder.position, position);
			}
		}
	}

	/**
	 * Inserts only when the saved index is below the current count, so with index 5 and exactly 5
	 * items the entry is not inserted.
	 */
	void notifyConfigItemAdded() {
		if(adapter != null && configureItem != null && configureIndex != -1 && configureIndex < adapter.getCount()) {
			adapter.insert(configureItem, configureIndex);
		}
	}

	// 切换顶部标题栏的配色并设置透明度
	void updateTitleStyle(boolean showBlackTitle, float alpha) {
		if (showBlackTitle) {
			topShadow.setBackgroundResource(R.drawable.ic_index_title_bg_black);
			inputBg.setBackgroundResource(R.drawable.ic_home_title_bg);
			searchText.setTextColor(context.getResources().getColor(R.color.index_search_text_gray));
			Drawable drawable = getResources().getDrawable(R.drawable.ic_index_search);
			// Bounds must be set, because setCompoundDrawables uses the drawable's current bounds
			// and does not take its intrinsic size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			searchText.setCompoundDrawables(drawable, null, null, null);
			scanImage.setImageResource(R.drawable.ic_index_scan);
			topShadow.setAlpha(alpha);
			mainTitleLayout.setAlpha(alpha);
		} else {
			topShadow.setBackgroundColor(context.getResources().getColor(R.color.index_header_red));
			inputBg.setBackgroundResource(R.drawable.ic_home_title_bg_change);
			// -1 is the ARGB int for opaque white.
			searchText.setTextColor(-1);
			Drawable drawable = getResources().getDrawable(R.drawable.ic_index_search_change);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			searchText.setCompoundDrawables(drawable, null, null, null);
			scanImage.setImageResource(R.drawable.ic_index_scan_change);
			topShadow.setAlpha(alpha);
			mainTitleLayout.setAlpha(alpha);
		}
	}
	
	/**
	 * Built with resource 0 because getView builds every row itself; the IndexHeaderView it owns
	 * is one instance, returned for every title row.
	 */
	private final class ContentAdapter extends ArrayAdapter<EntryView> {
		private IndexHeaderView headerView;

		public ContentAdapter(Context context) {
			super(context, 0);
			headerView = new IndexHeaderView(context);
		}

		@Override
		public final int getItemViewType(int position) {
			EntryView entry = getItem(position);
			return ViewFactory.getViewType(entry);
		}

		@Override
		public final int getViewTypeCount() {
			// Covers types 0 to 41; ListView requires every value from getItemViewType to be below
			// this count.
			return 42;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			EntryView item = getItem(position);
			// Checked before MyDDDataObject, because pair rows are kept in a list of
			// MyDDDataObject; swapping the checks would draw every pair row as the header.
			if(item instanceof MyDDCpcObject) {
				MyDDCpcObject cpc = (MyDDCpcObject) item;
				if (cpc != null) {
					CpcHolder holder = null;
					// A recycled view is reused only when its tag is a CpcHolder; anything else is
					// replaced with a new row.
					if (convertView == null
							|| convertView.getTag() == null
							|| !(convertView.getTag() instanceof CpcHolder)) {
						holder = new CpcHolder();
						convertView = LayoutInflater.from(context).inflate(R.layout.cpc_list_item, null);
						holder.leftView = (CpcAdsItemView)convertView.findViewById(R.id.cpcview_left);
						holder.container = (LinearLayout)convertView.findViewById(R.id.cpcview_container);
						holder.rightView = (CpcAdsItemView)convertView.findViewById(R.id.cpcview_right);
						convertView.setTag(holder);
					} else {
						holder = (CpcHolder)convertView.getTag();
					}
					holder.leftView.setProduct(cpc.mLeftCpcObj);
					holder.rightView.setProduct(cpc.mRightCpcObj);
					cpc.mLeftCpcObj.modelName="mb_index_reco";
					cpc.mRightCpcObj.modelName="mb_index_reco";
					
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.container.getLayoutParams();
					// Only the last row in the adapter gets the bottom margin; every other row has
					// its margin reset to 0, because views are recycled.
					if(position == getCount() - 1) {
						params.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_14px));
					} else {
						params.setMargins(0, 0, 0, 0);
					}
					
					// Tracking fires once per pending batch, on the first recommendation row drawn
					// after the flag is set, and only when there are request ids.
					if(cpcTrackPending) {
						cpcTrackPending = false;
						if(!cpcRequestIds.isEmpty()) {
							new RecommendTracker(context.getApplicationContext(), "droid_Index", cpcRequestIds).send();
							cpcRequestIds.clear();
							AppLogger.log(IndexCmsViewContent.this.context, 1002, 6403, null, null, 0, "floor=为你推荐#model_name=mb_index_reco#"+"requestid="+cpc.mLeftCpcObj.requestId);
						}
					}
				}

				return convertView;
			} else if(item instanceof MyDDDataObject) {
				return headerView;
			} else {
				// Every other entry must be a configure item, or this cast throws
				// ClassCastException.
				final EntryView.IndexConfigureViewEntry.IndexConfigureViewItem item1 = (EntryView.IndexConfigureViewEntry.IndexConfigureViewItem) item;
				View convertView1 = convertView;

				switch (getItemViewType(position)) {
				case 0:
					// A recycled view whose tag equals the component id is returned as it is, with
					// no new binding; any other view is rebuilt and bound.
					if (convertView1 == null
							|| !item1.component_id.equals((String) convertView1.getTag())) {
						convertView1 = ViewFactory.create(context, item);
						convertView1.setTag(item1.component_id);
						ViewBinder.getInstance().bind(context, item1, cmsController, convertView1, loadImages);
					}
					break;
				case 1:
				case 37: {
					BannerHolder bh;
					if (convertView1 == null) {
						convertView1 = ViewFactory.create(context, item);
						bh = new BannerHolder();
						bh.bannerImage = (ImageView) convertView1.findViewById(R.id.index_banner);
						convertView1.setTag(bh);
					} else {
						bh = (BannerHolder) convertView1.getTag();
					}
					ViewBinder.getInstance().bind(context, item1, bh, null, loadImages);
					break;
				}
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 16:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 38:
				case 39:
				case 40:
				case 41: {
					TopicHolder ht;
					if (convertView1 == null) {
						convertView1 = ViewFactory.create(context, item1);
						ht = new TopicHolder();
						ht.rootView = convertView1;
						ht.defaultBackground = convertView1.findViewById(R.id.view_default_backgroud);
						ht.bottomLayout = convertView1.findViewById(R.id.bottom_layout);
						ht.headerLine = convertView1.findViewById(R.id.index_header_line);
						ht.titleLayout = convertView1.findViewById(R.id.index_topic_title_layout);
						ht.titleImage = (ImageView) convertView1.findViewById(R.id.index_topic_title_image);//题图片
						if(ht.titleImage != null){
							ViewGroup.LayoutParams ispc=ht.titleImage.getLayoutParams();
							ispc.width=getResources().getDimensionPixelOffset(R.dimen.index_floor_title_imagewidth);
							ht.titleImage.setScaleType(ImageView.ScaleType.FIT_START);
							ht.titleImage.setLayoutParams(ispc);

						}
						ht.titleText = (TextView) convertView1.findViewById(R.id.index_topic_title_);
						for (int index = 0; index < TopicHolder.imageCount; ++index) {
							ht.images[index] = (ImageView) convertView1.findViewById(getResourceId(context, "index_topic_img_" + index, "id"));
						}

						convertView1.setTag(ht);
					} else {
						ht = (TopicHolder) convertView1.getTag();
					}

					// Every image is reset to the placeholder before binding, so a recycled floor
					// does not show the old floor's pictures while the new ones load.
					for (int j = 0; j < TopicHolder.imageCount; ++j) {
						if (ht.images[j] != null) {
							ht.images[j].setImageResource(R.drawable.default_icon_white);
						}
					}
					ViewBinder.getInstance().bind(context, item1, ht, null, loadImages);
					break;
				}
				case 12: {
					SecondKillHolder secondKillItem ;
					if(convertView1 == null){
						secondKillItem = new SecondKillHolder();
						convertView1 = ViewFactory.create(context, item);
						secondKillItem.titleImage = (ImageView) convertView1.findViewById(R.id.index_second_kill_5_6_1_ayout_title_img_id);
						secondKillItem.hourText = (TextView) convertView1.findViewById(R.id.timer_hour);
						secondKillItem.hourText1 = (TextView) convertView1.findViewById(R.id.timer_hour_1);
						secondKillItem.minuteText = (TextView) convertView1.findViewById(R.id.timer_minute);
						secondKillItem.minuteText1 = (TextView) convertView1.findViewById(R.id.timer_minute_1);
						secondKillItem.secondText = (TextView) convertView1.findViewById(R.id.timer_second);
						secondKillItem.secondText1 = (TextView) convertView1.findViewById(R.id.timer_second_1);
						secondKillItem.totalCountText = (TextView) convertView1.findViewById(R.id.total_products_count);
						secondKillItem.products[0] = (RelativeLayout) convertView1.findViewById(R.id.index_second_kill_5_6_1_ayout_product0);
						secondKillItem.products[1] = (RelativeLayout) convertView1.findViewById(R.id.index_second_kill_5_6_1_ayout_product1);
						secondKillItem.products[2] = (RelativeLayout) convertView1.findViewById(R.id.index_second_kill_5_6_1_ayout_product2);
						convertView1.setTag(secondKillItem);
					}else{
						secondKillItem= (SecondKillHolder) convertView1.getTag();
					}
					ViewBinder.getInstance().bind(context,item1, secondKillItem, null, loadImages);
					break;
				}
				case 13: {
					ZhutiHolder zhutiHolder ;
					if(convertView1 == null){
						zhutiHolder = new ZhutiHolder();
						convertView1 = ViewFactory.create(context, item);
						zhutiHolder.container = (LinearLayout) convertView1.findViewById(R.id.zhuti_guans);
						zhutiHolder.titleLayout = (RelativeLayout) convertView1.findViewById(R.id.index_topic_title_layout);
						zhutiHolder.titleText = (TextView) convertView1.findViewById(R.id.index_topic_title);
						zhutiHolder.titleImage = (ImageView) convertView1.findViewById(R.id.index_topic_title_image);
						if(zhutiHolder.titleImage != null){
							ViewGroup.LayoutParams ispc=zhutiHolder.titleImage.getLayoutParams();
							ispc.width=getResources().getDimensionPixelOffset(R.dimen.index_floor_title_imagewidth);
							zhutiHolder.titleImage.setScaleType(ImageView.ScaleType.FIT_START);
							zhutiHolder.titleImage.setLayoutParams(ispc);

						}
						zhutiHolder.moreText = (TextView) convertView1.findViewById(R.id.index_topic_title_more);
						convertView1.setTag(zhutiHolder);
					}else{
						zhutiHolder = (ZhutiHolder) convertView1.getTag();
					}
					ViewBinder.getInstance().bind(context,item1, zhutiHolder, null, loadImages);
					break;
				}
				case 14: {
					DesktopHolder desktopHolder ;
					if(convertView1 == null){
						desktopHolder = new DesktopHolder();
						convertView1 = ViewFactory.create(context, item);
						desktopHolder.rootView=convertView1;
						desktopHolder.itemsLayout = (LinearLayout) convertView1.findViewById(R.id.desktop_items);
						convertView1.setTag(desktopHolder);
					}else{
						desktopHolder = (DesktopHolder) convertView1.getTag();
					}
					ViewBinder.getInstance().bind(context, item1,desktopHolder, null, loadImages);
					break;
				}
				case 15: {
					ShangouHolder shangouHolder ;
					if(convertView1 == null){
						shangouHolder = new ShangouHolder();
						convertView1 = ViewFactory.create(context, item);
						shangouHolder.titleLayout = (RelativeLayout) convertView1.findViewById(R.id.index_sahngou_layout_title_id);

						shangouHolder.titleImage = (ImageView) convertView1.findViewById(R.id.index_sahngou_layout_title_iv_id);//题图片
						shangouHolder.moreText = (TextView) convertView1.findViewById(R.id.index_sahngou_layout_more);
						shangouHolder.channelImage = (ImageView) convertView1.findViewById(R.id.channel);
						shangouHolder.shopImage0 = (ImageView) convertView1.findViewById(R.id.shop0);
						shangouHolder.shopImage1 = (ImageView) convertView1.findViewById(R.id.shop1);
						shangouHolder.product0 = (RelativeLayout) convertView1.findViewById(R.id.product0);
						shangouHolder.product1 = (RelativeLayout) convertView1.findViewById(R.id.product1);
						shangouHolder.product2 = (RelativeLayout) convertView1.findViewById(R.id.product2);
						convertView1.setTag(shangouHolder);
					} else {
						shangouHolder = (ShangouHolder) convertView1.getTag();
					}

					ViewBinder.getInstance().bind(context,item1, shangouHolder, null, loadImages);
					break;
				}
				case 32: {
					NewsHolder newsHolder;
					if(convertView1 == null){
						newsHolder = new NewsHolder();
						convertView1 = ViewFactory.create(context, item);
						newsHolder.newsView = (SingleNewsView) convertView1.findViewById(R.id.autoview_aview);
						newsHolder.titleImage = (ImageView) convertView1.findViewById(R.id.autoview_title);//题图片
						newsHolder.moreText = (TextView) convertView1.findViewById(R.id.flashnews_more);
						convertView1.setTag(newsHolder);
					}else{
						newsHolder = (NewsHolder) convertView1.getTag();
					}
					
					// The position is stored so that releaseNewsView can save the ticker under the
					// same key, and the ticker resumes from the saved entry or from 0.
					newsHolder.position = position;
					int pos = 0;
					if (NewsHolder.newsPositions.get(position) != null) {
						pos = NewsHolder.newsPositions.get(position);
					}
					newsHolder.newsView.setCurrentPosition(pos);
					ViewBinder.getInstance().bind(context, item1, newsHolder, convertView1, loadImages);
					break;
				}
				// Created once and returned with no holder and no binding.
				case 33:
					if (convertView1 == null) {
						convertView1 = ViewFactory.create(context, item);
					}
					break;
				case 34: {
					CountdownHolder countdownHolder;
					if(convertView1 == null){
						countdownHolder = new CountdownHolder();
						convertView1 = ViewFactory.create(context, item);
						countdownHolder.titleImage = (ImageView) convertView1.findViewById(R.id.index_second_kill_5_6_1_ayout_title_img_id);
						countdownHolder.hourText = (TextView) convertView1.findViewById(R.id.timer_hour);
						countdownHolder.hourText1 = (TextView) convertView1.findViewById(R.id.timer_hour_1);
						countdownHolder.minuteText = (TextView) convertView1.findViewById(R.id.timer_minute);  
						countdownHolder.minuteText1 = (TextView) convertView1.findViewById(R.id.timer_minute_1);
						countdownHolder.secondText = (TextView) convertView1.findViewById(R.id.timer_second);
						countdownHolder.secondText1 = (TextView) convertView1.findViewById(R.id.timer_second_1);
						countdownHolder.totalCountText = (TextView) convertView1.findViewById(R.id.total_products_count);
						countdownHolder.recyclerView = (RecyclerView) convertView1.findViewById(R.id.seoncdbuy_recyclerview);
						LinearLayoutManager layoutManager = new LinearLayoutManager(context.getApplicationContext());
						layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
						countdownHolder.recyclerView.setLayoutManager(layoutManager);
						
						convertView1.setTag(countdownHolder);
					} else {
						countdownHolder = (CountdownHolder) convertView1.getTag();
					}
					// The position is set on every bind;
					// saveRecyclerPosition stores the scroll offset under this value.
					countdownHolder.position = position;
					ViewBinder.getInstance().bind(context,item1, countdownHolder, convertView1, loadImages);
					
					break;
				}
				case 35:
				case 36: {
					NavigationHolder navigationHolder ;
					if(convertView1 == null){
						navigationHolder = new NavigationHolder();
						convertView1 = ViewFactory.create(context, item);

						// Each slot's views are looked up by the names textnavigation_layout_,
						// textnavigation_ and textnavigation_hot_ followed by the index.
						for(int i=0;i< navigationHolder.itemCount;i++){
							navigationHolder.itemLayouts[i] = convertView1.findViewById(getResourceId(context, "textnavigation_layout_" + i, "id"));
							navigationHolder.itemTexts[i] = (TextView) convertView1.findViewById(getResourceId(context, "textnavigation_" + i, "id"));
							navigationHolder.hotImages[i] = (ImageView) convertView1.findViewById(getResourceId(context, "textnavigation_hot_" + i, "id"));
						}
						navigationHolder.secondView = convertView1.findViewById(R.id.textnavigation_secondview);
						navigationHolder.lineView = convertView1.findViewById(R.id.textnavigation_line);
						navigationHolder.verticalLine = convertView1.findViewById(R.id.textnavigation_vertialline_0);
						convertView1.setTag(navigationHolder);
					}else{
						navigationHolder = (NavigationHolder) convertView1.getTag();
					}
					ViewBinder.getInstance().bind(context, item1, navigationHolder, convertView1, loadImages);
					break;
				}
				// Types that have no case here, such as 17 and 18, get an empty placeholder View.
				default:
					convertView1 = new View(context);
					break;
				}
				return convertView1;
			}
		}
	}
	
	/**
	 * A single listener for the title bar, the duplicate header controls and the back-to-top
	 * button; it picks the action by view id.
	 */
	private final class ItemClickListener implements android.view.View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.index_category:
			case R.id.index_category_layout_h:
				try {
					AppLogger.log(context, 1002, 6415, "", "", 0, "");
					String pageIdByCls = PageIdConfig.getInstance().getPageId(ConciseCategoryActivity.class.getName());
					// A page id is used only when it is a digit string; one too long for an int
					// makes parseInt throw, and the catch below logs that.
					if (!TextUtils.isEmpty(pageIdByCls) && TextUtils.isDigitsOnly(pageIdByCls)) {
						int mainCategoryPageId = Integer.parseInt(pageIdByCls);
						PageOpener.openPage(context, mainCategoryPageId);
					} else {
						// 首页搜索分类tab
						UrlDispatcher.getInstance()
								.route(IndexCmsViewContent.this.context, "maincategory://").open();
					}
				} catch (Exception e) {
					AppLogger.error("DangDang", e.getMessage());
				}
				break;
			case R.id.index_search_layout:
			case R.id.index_search:
			case R.id.index_search_layout_h:
                LocationPrefs helper = new LocationPrefs(IndexCmsViewContent.this.context);
                String locatedCity = helper.getLocationCity();
                // Falls back from the located city to the saved city, and then to "北京" when that
                // is empty or the literal string "null".
                if (TextUtils.isEmpty(locatedCity)) {
                    locatedCity = helper.getCity();
                    if (TextUtils.isEmpty(locatedCity) || "null".equals(locatedCity))
                        locatedCity = "北京";
                }
                AppLogger.log(IndexCmsViewContent.this.context, 1002, 4606, "", 1002, 0, "floor=搜索框#address=" + locatedCity);

				// 首页搜索键盘搜索按钮，进入搜索
				try {
					String pageIdByCls = PageIdConfig.getInstance().getPageId(SearchActivity.class.getName());
					if (!TextUtils.isEmpty(pageIdByCls) && TextUtils.isDigitsOnly(pageIdByCls)) {
						int searchPageId = Integer.parseInt(pageIdByCls);
						PageOpener.openPage(context, searchPageId);
					} else {
						Bundle data = new Bundle();
						data.putSerializable("searchData", searchView);
						UrlDispatcher.getInstance().route(IndexCmsViewContent.this.context, "index_search://").withBundle(data).dispatch();
					}
				} catch (Exception e) {
					AppLogger.error("DangDang", e.getMessage());
				}
				break;
			case R.id.index_message_layout:
			case R.id.index_message:
			case R.id.index_message_layout_h:
				// 首页消息tab
				UrlDispatcher.getInstance().route(v.getContext(), "msgcenter://=true").open();
				break;
			case R.id.index_saomiao:// 首页扫描按钮
				AppLogger.log(context, 1002, 6720, "", 0, 0);
				UrlDispatcher.getInstance().route(IndexCmsViewContent.this.context, "barcodescan://").open();
				break;
			case R.id.to_top_image:
				AppLogger.log(context, 1002, 5108, "", "", 0, "");
				listView.requestFocusFromTouch();
				// Jumps straight to the first row and hides the button.
				listView.setSelection(0);
				toTopImage.setVisibility(View.GONE);
				break;
			case R.id.index_yuyin:
				SearchVoiceWindow mSearchVoiceWindow = new SearchVoiceWindow(context);
				// Expects the context to be an Activity, and uses the parent activity's decor view
				// when this activity is embedded in another one.
				Activity activity = (Activity) context;
				View parentView =(activity.getParent()!=null)?activity.getParent().getWindow().getDecorView():activity.getWindow().getDecorView();
				mSearchVoiceWindow.showAtLocation((parentView), Gravity.BOTTOM, 0, 0);
				AppLogger.log(context, 1002, 4701, "", 1002, 0, "");
				break;
			default:
				break;
			}
		}
	}
}
