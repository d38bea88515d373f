/*
 * Shows a home page as a pull-to-refresh ListView of configured floors, or as a CmsWebView when
 * the entry is one of the web component ids. initialize must run first, because it finds the child
 * views and creates the adapter, handler and floor state that updateData, appendCpcItems and the
 * other static helpers use. updateData takes the "356" floor out of the item list and keeps it
 * with its index so restorePinnedItem can put it back. appendCpcItems adds a header row and rows
 * of product pairs. The adapter builds or reuses a holder for each row type and hands the binding
 * to floorRenderer, passing the dataReady flag, while the static maps in IndexHolders keep ticker
 * positions and horizontal scroll offsets per row between recycles. release cancels work and drops
 * the views, adapter and context.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.request.ConfigRequest;
import com.dangdang.request.HomeRecommendRequest;
import com.dangdang.request.ExposureRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityNewMain;
import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.listener.IndexListener;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.widget.CmsWebView;
import com.dangdang.buy2.widget.CpcAdsItemView;
import com.dangdang.buy2.widget.CpcHeaderView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.MyDDCpcObject;
import com.dangdang.model.MyDDDataObject;
import com.dangdang.utils.ConfigUtils;
import com.dangdang.utils.ViewFactory;
import com.dangdang.utils.ViewBinder;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Hosts both list and web modes. The static helpers below take the instance as a parameter, so
 * they read and change its package-private state directly.
 */
public class IndexRealView extends RelativeLayout {
    int requestFlag;

    /**
     * A non-zero value makes initialize show only the "no more" footer text, with the load-more
     * text and progress indicator hidden.
     */
    int pageType;

    /**
     * Created by updateData for web component ids. The previous one is destroyed before it is
     * replaced, and the current one is destroyed on release.
     */
    CmsWebView cmsWebView;

    /**
     * Index the "356" floor had in the item list before it was removed. -1 means no such floor has
     * been seen yet.
     */
    int pinnedIndex;

    /**
     * Binds every configured floor in getView, which calls it without a null check. It must
     * therefore be set before the adapter renders any floor row.
     */
    public ViewBinder floorRenderer;

    /**
     * Only created here and emptied on release.
     */
    private HashMap<String, TextView> textViewCache;

    private MainPtrFrameLayout refreshFrame;

    private HashMap<String, Integer> valueCache;

    /**
     * Created on the main looper by initialize and set to null by release. appendCpcItems posts to
     * it without a check, so products may only be appended between those two calls.
     */
    Handler mainHandler;

    IndexListener listener;

    /**
     * Set to false by initialize and to true as the first step of release.
     */
    boolean destroyed;

    /**
     * Inflated from index_scroll. release casts it to LinearLayout when it empties it.
     */
    private View headerView;

    /**
     * Found by initialize and set to null by release. Methods that use it without a null check
     * need it to exist.
     */
    ListView listView;

    View loadingIndicator;

    View moreView;

    View noMoreView;

    Context context;

    /**
     * Holds rows of mixed kinds: configured floor items, product pair objects and a data object
     * that stands for the product header.
     */
    IndexListAdapter adapter;

    /**
     * Passed to bind for floors of view type 0. Its timer is cancelled on release.
     */
    IndexHolders.FloorState dataHolder;

    ImageView toTopImage;

    private View footerView;

    private ToTopClickListener toTopListener;

    /**
     * Handed to each CmsWebView that updateData creates, so it has to be set before a web page
     * entry arrives.
     */
    private BaseWebActivity.InJavaScriptLocalObj jsObject;

    private FrameLayout webLayout;
    private int startOffset;
    private int endOffset;

    /**
     * The first floor with component id "356" that updateData found. It is kept outside the
     * adapter until restorePinnedItem inserts it.
     */
    EntryView.IndexConfigureViewEntry.IndexConfigureViewItem pinnedItem;

    /**
     * When true, the next product pair row that is bound sends one exposure request for
     * exposedIds. The flag is then cleared, and the list is emptied once sent.
     */
    boolean pendingExposure;
    List<String> exposedIds;
    /**
     * updateData resets this to false after it adds floors.
     */
    boolean isLoadingMore;
    /**
     * Passed to every bind call. It starts true, and appendCpcItems sets it to false just before
     * the list rebinds. It is volatile, so a write from another thread is seen by the main thread.
     */
    volatile boolean dataReady;
    /**
     * Exactly the rows that appendCpcItems added, header included. This lets a reset remove those
     * rows from the adapter and nothing else.
     */
    List<MyDDDataObject> cpcItems;

    /**
     * Used when the view is created in code. It passes null attributes to the two-argument
     * constructor.
     */
    public IndexRealView(Context context) {
        this(context, null);
    }

    /**
     * Only sets defaults. No child view is looked up here, so the view is not usable until
     * initialize is called.
     */
    public IndexRealView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.toTopListener = new ToTopClickListener();
        this.textViewCache = new HashMap();
        this.valueCache = new HashMap();
        this.mainHandler = null;
        this.listener = null;
        this.destroyed = false;
        this.startOffset = 0;
        this.endOffset = 0;
        this.pinnedItem = null;
        this.pinnedIndex = -1;
        this.pendingExposure = false;
        this.exposedIds = new ArrayList();
        this.isLoadingMore = false;
        // Starts true, so floors bound before any product append receive true.
        dataReady = true;
        this.cpcItems = new ArrayList<>();
    }

    /**
     * Keeps a ticker's position while its row is recycled. The SingleNewsView's current position
     * goes into the static savedPositions map under the holder's list position, and then the news
     * view is destroyed. Example: if the row at list position 5 is showing item 3, the map gets 5
     * -> 3, and getView later starts that row again at item 3. Views without the ticker child or a
     * holder tag store nothing.
     */
    static void saveNewsPosition(View view) {
        if (view != null) {
            SingleNewsView newsView = (SingleNewsView) view.findViewById(R.id.autoview_aview);
            if (newsView != null) {
                IndexHolders.NewsHolder tag = (IndexHolders.NewsHolder) view.getTag();
                if (tag != null) {
                    IndexHolders.NewsHolder.savedPositions.put(tag.position, newsView.getCurrentPosition());
                }
                newsView.destroy();
            }
        }
    }

    /**
     * Gives a floor title image a fixed width from a dimension resource and draws it with
     * FIT_START, so it is aligned to the start edge inside that width.
     */
    static void resizeTitleImage(IndexRealView view, ImageView imageView) {
        if (imageView != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = view.getResources().getDimensionPixelOffset(R.dimen.index_floor_title_imagewidth);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            imageView.setLayoutParams(params);
        }
    }

    /**
     * Appends recommended products as rows of two, led by one header row of mType 8. Example: 5
     * products become size 4, which gives the header plus 2 pairs, and the fifth product is not
     * shown. With a single product, size drops to 0 and only the header row is appended, if none
     * is there yet.
     */
    static void appendCpcItems(IndexRealView view, ArrayList list, boolean reset) {
        // A null or empty list changes nothing, including the header row and dataReady.
        if (list != null) {
            int size = list.size();
            if (size > 0) {
                // products are shown in pairs, an odd last one is dropped
                if (size % 2 != 0) {
                    size--;
                }
                // Stops each remove and add below from refreshing the list by itself.
                // ArrayAdapter's notifyDataSetChanged at the end refreshes once and turns
                // automatic notification back on.
                view.adapter.setNotifyOnChange(false);
                // With reset, the earlier product rows are removed from the end backwards, then
                // the tracking list is emptied. Because the list is now empty, a new header row is
                // added below.
                if (reset) {
                    if (view.cpcItems.size() > 0) {
                        for (int index = view.cpcItems.size() - 1; index >= 0; index--) {
                            MyDDDataObject object = view.cpcItems.get(index);
                            if (object != null) {
                                view.adapter.remove(object);
                            }
                        }
                    }
                    view.cpcItems.clear();
                }
                List<MyDDDataObject> added = new ArrayList<>();
                // A header is only added when no product rows exist yet. Appending a later page
                // therefore does not add a second header.
                if (view.cpcItems.isEmpty()) {
                    MyDDDataObject header = new MyDDDataObject();
                    header.mType = 8;
                    added.add(header);
                }
                for (int index = 0; index < size; index += 2) {
                    MyDDCpcObject pair = new MyDDCpcObject();
                    // Each entry must be a BaseProductInfo.IndexSuggestProduct, or this cast
                    // throws. Index pairs run 0-1, 2-3 and so on up to size.
                    pair.mLeftCpcObj = (BaseProductInfo.IndexSuggestProduct) list.get(index);
                    pair.mRightCpcObj = (BaseProductInfo.IndexSuggestProduct) list.get(index + 1);
                    added.add(pair);
                }
                view.cpcItems.addAll(added);
                view.adapter.addAll(added);
                // Cleared before the refresh, so the rebinds it causes pass false to every floor
                // bind.
                view.dataReady = false;
                view.adapter.notifyDataSetChanged();
                // Posted rather than called, so it runs on the main thread after the current
                // message, including the refresh started above.
                view.mainHandler.post(new CpcLoadedRunnable(view));
            }
        }
    }

    /**
     * Stores how far a countdown floor's horizontal list has scrolled, keyed by the holder's list
     * position. It assumes every item is as wide as the first visible one. Example: items 200 px
     * wide, first visible position 3, whose left edge is at -50, store 200*3 - (-50) = 650. When
     * no item view is found, width and left both stay 0, so 0 is stored.
     */
    static void saveScrollOffset(View view) {
        int itemWidth = 0;
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.seoncdbuy_recyclerview);
            if (recyclerView != null) {
                IndexHolders.SecondBuyHolder tag = (IndexHolders.SecondBuyHolder) view.getTag();
                if (tag != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Returns RecyclerView.NO_POSITION (-1) when nothing is visible. In that case
                    // findViewByPosition finds no view and the stored offset is 0*(-1) - 0 = 0.
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(firstPosition);
                    int left;
                    if (firstView != null) {
                        itemWidth = firstView.getWidth();
                        left = firstView.getLeft();
                    } else {
                        left = 0;
                    }
                    IndexHolders.SecondBuyHolder.scrollOffsets.put(tag.position, itemWidth * firstPosition - left);
                }
            }
        }
    }

    /**
     * Requests the recommended products with no loading dialog and no toast. The callback gets
     * both the view and the request. release cancels requests under HomeRecommendRequest.TAG.
     */
    static void loadCpcData(IndexRealView view) {
        HomeRecommendRequest request = new HomeRecommendRequest(view.context, 0);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.execute(new CpcDataCallback(view, request), false);
    }

    /**
     * Puts the kept "356" floor back at its old index. It does so only when the index is below the
     * current row count, so an index equal to the count, which would append at the end, is
     * skipped. Example: with pinnedIndex 4 and 4 rows, nothing is inserted. Each call inserts
     * again, and nothing here clears pinnedItem.
     */
    static void restorePinnedItem(IndexRealView view) {
        if (view.adapter != null && view.pinnedItem != null && view.pinnedIndex != -1
                && view.pinnedIndex < view.adapter.getCount()) {
            view.adapter.insert(view.pinnedItem, view.pinnedIndex);
        }
    }

    /**
     * Must be called once the layout containing refresh_frame, list_layout and to_top_image is in
     * place, and before updateData or any helper. It creates the handler, adapter and floor state
     * and clears the destroyed flag.
     */
    public final void initialize(Context context, int pageType) {
        ActivityNewMain.isIndexReady = false;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.destroyed = false;
        this.context = context;
        this.pageType = pageType;
        this.refreshFrame = ((MainPtrFrameLayout) findViewById(R.id.refresh_frame));
        refreshFrame.addPtrUIHandler(ptrUiHandler);
        refreshFrame.disableWhenHorizontalMove(true);
        // A new handler object is built on each call. The same kind is given to each CmsWebView.
        refreshFrame.setPtrHandler(createPtrHandler());

        this.listView = ((ListView) findViewById(R.id.list_layout));

        this.headerView = LayoutInflater.from(this.context).inflate(R.layout.index_scroll, null);

        // Header and footer are added before setAdapter, because ListView on older platforms only
        // accepts them before an adapter is set.
        this.listView.addHeaderView(this.headerView);

        this.toTopImage = ((ImageView) findViewById(R.id.to_top_image));
        this.toTopImage.setOnClickListener(this.toTopListener);
        this.adapter = new IndexListAdapter(this.context);
        this.listView.setFooterDividersEnabled(false);
        this.listView.setHapticFeedbackEnabled(false);
        this.listView.setFastScrollEnabled(false);

        this.footerView = LayoutInflater.from(this.context).inflate(R.layout.footer_load_more, null);
        this.moreView = this.footerView.findViewById(R.id.tv_more);
        this.noMoreView = this.footerView.findViewById(R.id.tv_no_more);
        this.loadingIndicator = this.footerView.findViewById(R.id.pb_indicator);
        this.listView.addFooterView(this.footerView);
        // The values 8 and 0 are View.GONE and View.VISIBLE.
        if (this.pageType != 0) {
            this.moreView.setVisibility(8);
            this.noMoreView.setVisibility(0);
            this.loadingIndicator.setVisibility(8);
        }
        this.listView.setAdapter(this.adapter);

        this.listView.setOnScrollListener(this.scrollListener);
        this.listView.setRecyclerListener(this.recycleListener);
        // Replaces any floor state from an earlier initialize.
        this.dataHolder = new IndexHolders.FloorState();
    }

    private PtrHandler createPtrHandler() {
        return new IndexPtrHandler(this);
    }

    /**
     * Stored only; nothing in this class calls it.
     */
    public final void setListener(IndexListener listener) {
        this.listener = listener;
    }

    public final void setJsObject(BaseWebActivity.InJavaScriptLocalObj jsObject) {
        this.jsObject = jsObject;
    }

    /**
     * Created by the field initializer during construction, with this passed in. initialize then
     * registers it on the refresh frame.
     */
    private PtrUIHandler ptrUiHandler = new IndexPtrUIHandler(this);

    /**
     * There are four outcomes. A null entry clears the list. Web component ids switch to a
     * CmsWebView. Any other entry that is not an IndexConfigureViewEntry clears the list. A
     * configured entry fills the adapter.
     */
    public final void updateData(EntryView entryView) {
        if (entryView == null) {
            clearAdapter();
            return;
        }
        // Component ids "3", "64" and "135" show the page in a web view instead of the floor list.
        if (("3".equals(entryView.componentId) || "64".equals(entryView.componentId) || "135"
            .equals(entryView.componentId))) {
            this.webLayout = ((FrameLayout) findViewById(R.id.fragment_index_weblaout));
            this.webLayout.setVisibility(0);
            // The old web content is removed and destroyed before the new one is built, so only
            // one CmsWebView is attached at a time.
            this.webLayout.removeAllViews();
            if (this.cmsWebView != null) {
                this.cmsWebView.destroy();
            }
            // Posted on the default EventBus with isWebPage set to true, so subscribers learn the
            // page is now a web page.
            WebPageEvent webEvent = new WebPageEvent();
            webEvent.isWebPage = true;
            EventBus.getDefault().post(webEvent);
            // Both are set to GONE, so only the web layout is visible.
            this.refreshFrame.setVisibility(8);
            this.listView.setVisibility(8);
            // Built with the application context and the JavaScript object from setJsObject.
            this.cmsWebView = new CmsWebView(this.context.getApplicationContext(), this.jsObject);
            this.cmsWebView.setPageId(entryView.pageId);
            this.cmsWebView.setPtrHandler(createPtrHandler());

            // Wraps the single entry as a layout under the key "0", with the page id as the layout
            // id.
            LayoutInfo layoutInfo = new LayoutInfo();
            layoutInfo.id = entryView.pageId;
            layoutInfo.layoutMap.put("0", entryView);
            this.cmsWebView.setLayoutInfo(layoutInfo);
            this.webLayout.addView(this.cmsWebView.getContentView());
            return;
        }
        if (!(entryView instanceof EntryView.IndexConfigureViewEntry)) {
            clearAdapter();
            return;
        }
        EntryView.IndexConfigureViewEntry indexViewEntry = (EntryView.IndexConfigureViewEntry) entryView;

        // Before initialize the adapter is null, and a configured entry is ignored.
        if (this.adapter != null) {
            // The entry's own list is changed in place: the "356" floor is removed from it.
            ArrayList<EntryView.IndexConfigureViewEntry.IndexConfigureViewItem> items = indexViewEntry.items;

            // the "356" floor is taken out of the list and inserted again later
            boolean hasCpc = false;
            // Only the first "356" floor is taken. The loop stops at it.
            Iterator<EntryView.IndexConfigureViewEntry.IndexConfigureViewItem> iterator = items.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    EntryView.IndexConfigureViewEntry.IndexConfigureViewItem item = iterator.next();
                    if ("356".equals(item.component_id)) {
                        pinnedItem = item;
                        hasCpc = true;
                        break;
                    } else {
                        continue;
                    }
                } else {
                    break;
                }
            }

            // The index is read before removal. Example: [a, 356, b] gives pinnedIndex 1 and
            // leaves [a, b].
            if (pinnedItem != null) {
                pinnedIndex = items.indexOf(pinnedItem);
                items.remove(pinnedItem);
            }
            // If the "356" floor was the only one, the list is now empty and the view is cleared.
            if ((items == null) || (items.size() <= 0)) {
                clearAdapter();
                return;
            }
            // A null adapter means clearAdapter ran earlier. Header, footer and adapter are
            // restored in the order ListView needs: decorations first, adapter last.
            if (listView.getAdapter() == null) {
                if (listView.getHeaderViewsCount() == 0) {
                    listView.addHeaderView(headerView);
                }
                if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
                listView.setAdapter(this.adapter);
            }
            IndexListAdapter indexListAdapter = this.adapter;
            // The items are added after any rows the adapter already holds. Holding the list's
            // lock keeps others that lock it from changing it during the copy.
            synchronized (items) {
                Iterator<EntryView.IndexConfigureViewEntry.IndexConfigureViewItem> iterator1 = items.iterator();
                while (iterator1.hasNext()) {
                    indexListAdapter.add(iterator1.next());
                }
            }

            isLoadingMore = false;
            // Saved ticker positions are keyed by list position. They are dropped because the rows
            // at those positions may now hold other floors.
            IndexHolders.NewsHolder.savedPositions.clear();
            // The config request is only sent when the list contained a "356" floor and
            // ConfigUtils reports state -1. It runs without a loading dialog or toast.
            if ((hasCpc) && (ConfigUtils.getConfigState() == -1)) {
                ConfigRequest dialog = new ConfigRequest(getContext());
                dialog.setShowLoading(false);
                dialog.setShowToast(false);
                dialog.execute(new ConfigCallback(this, dialog));
            }

        }
    }

    /**
     * Header and footer are removed by reference. They come back when updateData next adds floors.
     */
    private void clearAdapter() {
        if (listView.getHeaderViewsCount() > 0) {
            listView.removeHeaderView(headerView);
        }
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(footerView);
        }
        // Leaves the ListView without an adapter. updateData checks for this to know it has to add
        // header, footer and adapter again.
        listView.setAdapter(null);
    }

    private AbsListView.OnScrollListener scrollListener = new IndexScrollListener(this);

    /**
     * Only acts while the list is visible. It does what the to-top button does, without logging an
     * event.
     */
    public final void scrollToTop() {
        if ((this.listView != null) && (this.listView.getVisibility() == 0)) {
            this.listView.requestFocusFromTouch();
            this.listView.setSelection(0);
            this.toTopImage.setVisibility(8);
        }
    }

    /**
     * Looks up an id resource by name in the app's package at run time. It returns 0 when the name
     * is not found or when the lookup throws.
     */
    private static int getResourceId(Context context, String name, String type) {
        int id = 0;
        try {
            id = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Built with resource 0 because getView inflates every row itself.
     */
    private final class IndexListAdapter extends ArrayAdapter<EntryView> {
        /**
         * One header view is created with the adapter and returned for every product header row,
         * whatever convertView is passed.
         */
        private CpcHeaderView cpcHeaderView;

        public IndexListAdapter(Context context) {
            super(context, 0);
            cpcHeaderView = new CpcHeaderView(context);
        }

        @Override
        public final int getItemViewType(int position) {
            EntryView entryView = getItem(position);
            return ViewFactory.getViewType(entryView);
        }

        @Override
        public final int getViewTypeCount() {
            // ListView requires every value getItemViewType returns to fall between 0 and 41.
            return 42;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            int i = 0;
            EntryView entryView = getItem(position);
            if (entryView instanceof MyDDCpcObject) {
                MyDDCpcObject cpcObject = (MyDDCpcObject) entryView;
                if (cpcObject != null) {
                    IndexHolders.CpcHolder holder;
                    // A recycled view is only reused when its tag is a product holder. Otherwise a
                    // new row is inflated.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof IndexHolders.CpcHolder)) {
                        holder = new IndexHolders.CpcHolder();
                        convertView = LayoutInflater.from(context).inflate(R.layout.cpc_list_item, null);
                        holder.leftView = ((CpcAdsItemView) convertView.findViewById(R.id.cpcview_left));
                        holder.container = ((LinearLayout) convertView.findViewById(R.id.cpcview_container));
                        holder.rightView = ((CpcAdsItemView) convertView.findViewById(R.id.cpcview_right));
                        convertView.setTag(holder);
                    } else {
                        holder = (IndexHolders.CpcHolder) convertView.getTag();
                    }
                    holder.leftView.setData(cpcObject.mLeftCpcObj);
                    holder.rightView.setData(cpcObject.mRightCpcObj);
                    // Both products are tagged with the same model name after the views receive
                    // their data.
                    cpcObject.mLeftCpcObj.modelName = "mb_index_reco";
                    cpcObject.mRightCpcObj.modelName = "mb_index_reco";

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
                    // Only the last row in the adapter gets a bottom margin. Every other row is
                    // reset to 0, because a recycled last row may carry the margin.
                    if (position == getCount() - 1) {
                        params.setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_14px));
                    } else {
                        params.setMargins(0, 0, 0, 0);
                    }

                    // Sends at most one exposure request per pendingExposure, for all ids
                    // collected so far, and then empties the list. The log event uses the left
                    // product's request id.
                    if (pendingExposure) {
                        pendingExposure = false;
                        if (!exposedIds.isEmpty()) {
                            ExposureRequest downloader = new ExposureRequest(context.getApplicationContext(), "droid_Index",
                                exposedIds);
                            downloader.execute();
                            exposedIds.clear();
                            AppLogger.logEvent(context, 2002, 6403, null, null, 0,
                                "floor=为你推荐#model_name=mb_index_reco#requestid=" + cpcObject.mLeftCpcObj.requestId);
                        }
                    }

                }
            } else if (entryView instanceof MyDDDataObject) {
                // Any other data object is the product header row, which always gets the shared
                // header view.
                return cpcHeaderView;
            } else {
                // Every other entry is treated as a configured floor item. Another EntryView type
                // would make this cast fail.
                EntryView.IndexConfigureViewEntry.IndexConfigureViewItem item = (EntryView.IndexConfigureViewEntry.IndexConfigureViewItem) entryView;

                switch (getItemViewType(position)) {
                    // The row is tagged with its component id. A view is only reused for the same
                    // component, and it is then returned without binding again. Example: a view
                    // tagged "12" given for item "12" is returned as it is. Given for item "7", a
                    // new view is built and bound with the shared floor state.
                    case 0:
                        if ((convertView == null || !item.component_id.equals((String) convertView.getTag()))) {
                            View layout = ViewFactory.createView(context, entryView);
                            layout.setTag(item.component_id);
                            floorRenderer.bind(context, item, dataHolder, layout, dataReady);
                            return layout;
                        }
                        return convertView;
                    case 1://banner
                    case 37://banner
                        IndexHolders.BannerHolder holder_a;
                        if (convertView == null) {
                            View bannerLayout = ViewFactory.createView(context, entryView);
                            holder_a = new IndexHolders.BannerHolder();
                            holder_a.banner = ((ImageView) bannerLayout.findViewById(R.id.index_banner));
                            bannerLayout.setTag(holder_a);
                            convertView = bannerLayout;
                        } else {
                            holder_a = (IndexHolders.BannerHolder) convertView.getTag();
                        }

                        // Banner floors are bound through their holder. No view is passed.
                        floorRenderer.bind(context, item, holder_a, null, dataReady);
                        return convertView;

                    // All these types share the topic holder layout: a title area plus a row of
                    // images.
                    case 16:
                    case 41:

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
                        IndexHolders.TopicHolder holder_j;
                        if (convertView == null) {
                            convertView = ViewFactory.createView(context, item);
                            holder_j = new IndexHolders.TopicHolder();
                            holder_j.root = convertView;
                            holder_j.defaultBackground = convertView.findViewById(R.id.view_default_backgroud);
                            holder_j.bottomLayout = convertView.findViewById(R.id.bottom_layout);
                            holder_j.headerLine = convertView.findViewById(R.id.index_header_line);
                            holder_j.titleLayout = convertView.findViewById(R.id.index_topic_title_layout);
                            holder_j.titleImage = ((ImageView) convertView.findViewById(R.id.index_topic_title_image));
                            resizeTitleImage(IndexRealView.this, holder_j.titleImage);
                            holder_j.titleText = ((TextView) convertView.findViewById(R.id.index_topic_title_));
                            // Image ids are resolved by name, index_topic_img_0 upward, for
                            // TopicHolder.imageCount slots.
                            i = IndexHolders.TopicHolder.imageCount;
                            for (int j = 0; j < i; j++) {
                                int viewId = getResourceId(context, "index_topic_img_" + j, "id");
                                holder_j.images[j] = ((ImageView) convertView.findViewById(viewId));
                            }
                            convertView.setTag(holder_j);
                        } else {
                            holder_j = (IndexHolders.TopicHolder) convertView.getTag();
                        }
                        // Each image is reset to the default icon before binding, so a recycled
                        // row does not keep its earlier images until bind sets new ones.
                        for (i = 0; i < IndexHolders.TopicHolder.imageCount; ++i) {
                            if (holder_j.images[i] != null)
                                holder_j.images[i].setImageResource(R.drawable.default_icon_white);
                        }
                        floorRenderer.bind(context, item, holder_j, null, dataReady);
                        return convertView;

                    //楼层12，秒杀
                    case 12:
                        IndexHolders.SecondKillHolder holder_f;
                        if (convertView == null) {
                            // The holder keeps the countdown digits, total count and three product
                            // slots.
                            holder_f = new IndexHolders.SecondKillHolder();
                            View layout = ViewFactory.createView(context, entryView);
                            holder_f.titleImage = ((ImageView) layout.findViewById(R.id.index_second_kill_5_6_1_ayout_title_img_id));
                            holder_f.timerHour = ((TextView) layout.findViewById(R.id.timer_hour));
                            holder_f.timerHour1 = ((TextView) layout.findViewById(R.id.timer_hour_1));
                            holder_f.timerMinute = ((TextView) layout.findViewById(R.id.timer_minute));
                            holder_f.timerMinute1 = ((TextView) layout.findViewById(R.id.timer_minute_1));
                            holder_f.timerSecond = ((TextView) layout.findViewById(R.id.timer_second));
                            holder_f.timerSecond1 = ((TextView) layout.findViewById(R.id.timer_second_1));
                            holder_f.totalCount = ((TextView) layout.findViewById(R.id.total_products_count));
                            holder_f.products[0] = ((RelativeLayout) layout.findViewById(R.id.index_second_kill_5_6_1_ayout_product0));
                            holder_f.products[1] = ((RelativeLayout) layout.findViewById(R.id.index_second_kill_5_6_1_ayout_product1));
                            holder_f.products[2] = ((RelativeLayout) layout.findViewById(R.id.index_second_kill_5_6_1_ayout_product2));
                            layout.setTag(holder_f);
                            convertView = layout;
                        } else {
                            holder_f = (IndexHolders.SecondKillHolder) convertView.getTag();
                        }
                        floorRenderer.bind(context, item, holder_f, null, dataReady);
                        return convertView;

                    case 13: //楼层 icon_zhuti
                        IndexHolders.ThemeHolder holder_i;
                        if (convertView == null) {
                            // The holder keeps the item container and the title text, image and
                            // "more" link.
                            holder_i = new IndexHolders.ThemeHolder();
                            View desktopLayout = ViewFactory.createView(context, entryView);
                            holder_i.itemLayout = ((LinearLayout) desktopLayout.findViewById(R.id.zhuti_guans));
                            holder_i.titleLayout = ((RelativeLayout) desktopLayout.findViewById(R.id.index_topic_title_layout));
                            holder_i.titleText = ((TextView) desktopLayout.findViewById(R.id.index_topic_title));
                            holder_i.titleImage = ((ImageView) desktopLayout.findViewById(R.id.index_topic_title_image));
                            resizeTitleImage(IndexRealView.this, holder_i.titleImage);
                            holder_i.moreText = ((TextView) desktopLayout.findViewById(R.id.index_topic_title_more));
                            desktopLayout.setTag(holder_i);
                            convertView = desktopLayout;
                        } else {
                            holder_i = (IndexHolders.ThemeHolder) convertView.getTag();
                        }
                        floorRenderer.bind(context, item, holder_i, null, dataReady);
                        return convertView;

                    case 14: //楼层 桌面楼层
                        IndexHolders.DesktopHolder holder_d;
                        if (convertView == null) {
                            // Only the root view and the container for desktop items are kept.
                            holder_d = new IndexHolders.DesktopHolder();
                            convertView = ViewFactory.createView(context, entryView);
                            holder_d.root = convertView;
                            holder_d.items = ((LinearLayout) convertView.findViewById(R.id.desktop_items));
                            convertView.setTag(holder_d);
                        } else {
                            holder_d = (IndexHolders.DesktopHolder) convertView.getTag();
                        }
                        floorRenderer.bind(context, item, holder_d, null, dataReady);
                        return convertView;

                    case 15: //楼层 商购
                        IndexHolders.ShopHolder holder_g;
                        if (convertView == null) {
                            // The holder keeps the title, channel image, two shop images and three
                            // product slots.
                            holder_g = new IndexHolders.ShopHolder();
                            View shangouLayout = ViewFactory.createView(context, entryView);
                            holder_g.titleLayout = ((RelativeLayout) shangouLayout.findViewById(R.id.index_sahngou_layout_title_id));
                            holder_g.titleImage = ((ImageView) shangouLayout.findViewById(R.id.index_sahngou_layout_title_iv_id));
                            holder_g.moreText = ((TextView) shangouLayout.findViewById(R.id.index_sahngou_layout_more));
                            holder_g.channelImage = ((ImageView) shangouLayout.findViewById(R.id.channel));
                            holder_g.shopImage0 = ((ImageView) shangouLayout.findViewById(R.id.shop0));
                            holder_g.shopImage1 = ((ImageView) shangouLayout.findViewById(R.id.shop1));
                            holder_g.product0 = ((RelativeLayout) shangouLayout.findViewById(R.id.product0));
                            holder_g.product1 = ((RelativeLayout) shangouLayout.findViewById(R.id.product1));
                            holder_g.product2 = ((RelativeLayout) shangouLayout.findViewById(R.id.product2));
                            shangouLayout.setTag(holder_g);
                            convertView = shangouLayout;
                        } else {
                            holder_g = (IndexHolders.ShopHolder) convertView.getTag();
                        }
                        floorRenderer.bind(context, item, holder_g, null, dataReady);
                        return convertView;

                    case 35:
                    case 36://导航
                        IndexHolders.TextNavigationHolder holder_h;
                        if (convertView == null) {
                            // Ten navigation slots are resolved by name, indices 0 to 9, each with
                            // a layout, text and hot icon.
                            holder_h = new IndexHolders.TextNavigationHolder();
                            View layout = ViewFactory.createView(context, entryView);
                            i = 0;
                            while (i < 10) {
                                holder_h.layouts[i] = layout.findViewById(getResourceId(context, "textnavigation_layout_" + i, "id"));
                                holder_h.texts[i] = ((TextView) layout.findViewById(getResourceId(context, "textnavigation_" + i, "id")));
                                holder_h.hotIcons[i] = ((ImageView) layout.findViewById(getResourceId(context, "textnavigation_hot_" + i, "id")));
                                ++i;
                            }
                            holder_h.secondView = layout.findViewById(R.id.textnavigation_secondview);
                            holder_h.line = layout.findViewById(R.id.textnavigation_line);
                            holder_h.verticalLine = layout.findViewById(R.id.textnavigation_vertialline_0);
                            layout.setTag(holder_h);
                            convertView = layout;
                        } else {
                            holder_h = (IndexHolders.TextNavigationHolder) convertView.getTag();
                        }
                        floorRenderer.bind(context, item, holder_h, convertView, dataReady);
                        return convertView;
                    case 34: //倒计时
                        IndexHolders.SecondBuyHolder holder_e1;
                        if (convertView == null) {
                            // Unlike the other holders, this one gets a horizontal RecyclerView
                            // and its own layout manager when the row is built.
                            holder_e1 = new IndexHolders.SecondBuyHolder();
                            convertView = ViewFactory.createView(context, entryView);
                            holder_e1.titleImage = ((ImageView) convertView.findViewById(R.id.index_second_kill_5_6_1_ayout_title_img_id));
                            holder_e1.timerHour = ((TextView) convertView.findViewById(R.id.timer_hour));
                            holder_e1.timerHour1 = ((TextView) convertView.findViewById(R.id.timer_hour_1));
                            holder_e1.timerMinute = ((TextView) convertView.findViewById(R.id.timer_minute));
                            holder_e1.timerMinute1 = ((TextView) convertView.findViewById(R.id.timer_minute_1));
                            holder_e1.timerSecond = ((TextView) convertView.findViewById(R.id.timer_second));
                            holder_e1.timerSecond1 = ((TextView) convertView.findViewById(R.id.timer_second_1));
                            holder_e1.totalCount = ((TextView) convertView.findViewById(R.id.total_products_count));
                            holder_e1.recyclerView = ((RecyclerView) convertView.findViewById(R.id.seoncdbuy_recyclerview));
                            LinearLayoutManager manager = new LinearLayoutManager(context.getApplicationContext());
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            holder_e1.recyclerView.setLayoutManager(manager);
                            holder_e1.position = position;
                            convertView.setTag(holder_e1);
                        } else {
                            holder_e1 = (IndexHolders.SecondBuyHolder) convertView.getTag();
                        }
                        // The position is refreshed on every bind, and saveScrollOffset uses it
                        // as its key.
                        holder_e1.position = position;
                        floorRenderer.bind(context, item, holder_e1, convertView, dataReady);
                        return convertView;

                    case 32://滚动快讯
                        IndexHolders.NewsHolder holder_c;
                        if (convertView == null) {
                            holder_c = new IndexHolders.NewsHolder();
                            View view = ViewFactory.createView(context, entryView);
                            holder_c.newsView = ((SingleNewsView) view.findViewById(R.id.autoview_aview));
                            holder_c.titleImage = ((ImageView) view.findViewById(R.id.autoview_title));
                            holder_c.moreText = ((TextView) view.findViewById(R.id.flashnews_more));
                            view.setTag(holder_c);
                            convertView = view;
                        } else {
                            holder_c = (IndexHolders.NewsHolder) convertView.getTag();
                        }

                        // Like the countdown holder, the news holder's position is refreshed on
                        // every bind. This keeps the savedPositions key in step with the row.
                        holder_c.position = position;
                        // A position with nothing saved starts the ticker at item 0.
                        Integer savedPosition = IndexHolders.NewsHolder.savedPositions.get(position);
                        i = savedPosition == null ? 0 : savedPosition.intValue();
                        holder_c.newsView.setCurrentPosition(i);

                        floorRenderer.bind(context, item, holder_c, convertView, dataReady);
                        return convertView;

                    case 33:
                        // Built once and never bound. A recycled view is returned as it is.
                        if (convertView == null) {
                            View view = ViewFactory.createView(context, entryView);
                            convertView = view;
                        }
                        return convertView;
                    default:
                        // Unknown types get a new empty View each time.
                        return new View(context);
                }
            }
            // Reached by product pair rows, whose convertView was filled above.
            return convertView;
        }
    }

    public final void finishRefresh() {
        // Ends the pull-to-refresh indicator. Before initialize the frame is null, and nothing
        // happens.
        if (this.refreshFrame != null) {
            this.refreshFrame.refreshComplete();
        }
    }

    private AbsListView.RecyclerListener recycleListener = new IndexRecyclerListener(this);

    /**
     * Tears the view down. Set destroyed and cancel the tagged requests first, then drop the
     * queued main-thread work, the floor timer, the renderer and the views. Once context is null,
     * initialize must run again before the view is used.
     */
    public final void release() {
        this.destroyed = true;
        String requestTag = HomeRecommendRequest.TAG;
        com.android.volley.toolbox.RequestQueueHolder.getInstance().cancelAll(requestTag);
        if (this.mainHandler != null) {
            // Removes every pending callback, including a CpcLoadedRunnable that appendCpcItems
            // posted but that has not run yet.
            this.mainHandler.removeCallbacksAndMessages(null);
            this.mainHandler = null;
        }
        if ((this.dataHolder != null) && (this.dataHolder.timer != null)) {
            this.dataHolder.timer.cancel();
            this.dataHolder.timer = null;
            this.dataHolder = null;
        }
        if (this.floorRenderer != null) {
            this.floorRenderer.release();
        }
        if (this.listView != null) {
            if (this.listView.getHeaderViewsCount() > 0) {
                this.listView.removeHeaderView(this.headerView);
            }
            if (this.listView.getFooterViewsCount() > 0) {
                this.listView.removeFooterView(this.footerView);
            }
            this.listView.setAdapter(null);
            this.listView = null;
        }
        if (this.headerView != null) {
            ((LinearLayout) this.headerView).removeAllViews();
            this.headerView = null;
        }
        if (this.footerView != null) {
            ((ViewGroup) this.footerView).removeAllViews();
            this.footerView = null;
        }
        if (this.adapter != null) {
            this.adapter.clear();
            this.adapter = null;
        }
        this.textViewCache.clear();
        this.valueCache.clear();
        this.context = null;
        // The map is static, so this clears saved ticker positions for every instance.
        IndexHolders.NewsHolder.savedPositions.clear();
        if (this.cmsWebView != null) {
            this.cmsWebView.destroy();
        }
    }

    /**
     * Logs the tap, jumps the list to its first row and hides the button. Views with any other id
     * are ignored.
     */
    private final class ToTopClickListener implements View.OnClickListener {
        private ToTopClickListener() {
        }

        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
                case R.id.to_top_image:
                    AppLogger.logEvent(context, 2002, 5108, "", "", 0, "");
                    listView.requestFocusFromTouch();
                    listView.setSelection(0);
                    toTopImage.setVisibility(8);
                    break;
                default:
                    break;
            }
        }
    }

}
