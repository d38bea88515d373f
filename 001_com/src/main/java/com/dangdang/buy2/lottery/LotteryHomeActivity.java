/*
 * Shows a scrolling home page with a banner, a list of lotteries and a flash-sale section, and
 * lets the user turn a reminder on or off for a banner entry. loadData sets isLoading, empties the
 * screen and starts a lottery-list request and a flash-sale request at the same time.
 * showLotteryList and showFlashSaleList each fill their own staging list, and each one writes into
 * displayItems, the adapter's only backing list. Whichever result arrives second adds the
 * flash-sale entries after the first two entries. Each ValueHolder's position field is used as the
 * RecyclerView view type: 10 banner, 11 lottery list, 12 flash-sale title, 13 flash-sale products,
 * 14 bottom footer.
 */
package com.dangdang.buy2.lottery;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.lottery.callback.LotteryItemCallback;
import com.dangdang.buy2.lottery.model.LotteryBanner;
import com.dangdang.buy2.lottery.model.holder.ValueHolder;
import com.dangdang.buy2.lottery.request.LotteryActivityListRequest;
import com.dangdang.buy2.lottery.request.LotteryNoticeRequest;
import com.dangdang.buy2.lottery.request.SeckillActivityRequest;
import com.dangdang.buy2.lottery.viewholder.BaseLotteryVH;
import com.dangdang.buy2.lottery.viewholder.FlashSaleProductVH;
import com.dangdang.buy2.lottery.viewholder.LotteryBannerVH;
import com.dangdang.buy2.lottery.viewholder.LotteryVH;
import com.dangdang.buy2.lottery.viewholder.ViewVH;
import com.dangdang.buy2.secondkill.api.SecondKillProgressRequest;
import com.dangdang.buy2.silver.dialog.SilverSelectDialogFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@NBSInstrumented
public class LotteryHomeActivity extends NormalActivity implements LotteryItemCallback {

    /**
     * Robust redirect hook: when PatchProxy.proxy reports isSupported, a method returns straight
     * away (or returns the proxied result) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    View emptyView;
    RecyclerView recyclerView;
    TextView rightTitleView;
    /**
     * Created in init; reads displayItems directly, so every change to that list must be followed
     * by a notify call.
     */
    LotteryAdapter adapter;
    String pageId;
    /**
     * Weak self-reference that isActivityAlive reads, so a late network result can tell whether
     * this page is gone or finishing.
     */
    WeakReference<LotteryHomeActivity> activityRef;
    /**
     * Adapter backing list in display order. When both requests have returned and flash sales
     * exist, it holds five entries: banner(10), lottery list(11), title(12), products(13),
     * bottom(14).
     */
    ArrayList<ValueHolder> displayItems = new ArrayList<>();
    ArrayList<ValueHolder> bannerItems = new ArrayList<>();
    /**
     * Staging list built by showFlashSaleList. It is either [title, products, bottom] or just
     * [bottom] when there are no flash-sale products.
     */
    ArrayList<ValueHolder> flashSaleItems = new ArrayList<>();
    private TextView backView;
    private View myLotteryView;
    private LinearLayoutManager layoutManager;
    String lastKey = "";
    /**
     * Set by loadData and cleared by showLotteryList or resetLoading. It stops a second reload
     * while one is running, and tells showFlashSaleList whether displayItems is ready to take its
     * entries.
     */
    boolean isLoading = false;

    /**
     * Rebuilds displayItems from the banner and lottery list, then appends any flash-sale entries
     * already staged. An empty list shows emptyView instead and leaves displayItems empty, and the
     * adapter is not notified. Both paths clear isLoading.
     */
    static void showLotteryList(LotteryHomeActivity activity, LotteryBanner lotteryBanner, ArrayList list) {
        if (PatchProxy.proxy(new Object[]{lotteryBanner, list}, activity, changeQuickRedirect, false, 14860, new Class[]{LotteryBanner.class, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.displayItems.clear();
        activity.bannerItems.clear();
        if (!list.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            // The banner holder carries no check that lotteryBanner is non-null; it is wrapped as
            // given and drawn by the type-10 view holder.
            ValueHolder bannerHolder = new ValueHolder<>();
            bannerHolder.setPosition(10);
            bannerHolder.setValue(lotteryBanner);
            activity.bannerItems.add(bannerHolder);
            ValueHolder listHolder = new ValueHolder<>();
            listHolder.setPosition(11);
            listHolder.setValue(list);
            activity.bannerItems.add(listHolder);
            // Index 0 puts the banner and lottery list in front. displayItems was just cleared, so
            // its size is 2 here.
            activity.displayItems.addAll(0, activity.bannerItems);
            if (!activity.flashSaleItems.isEmpty()) {
                // keep the banner and lottery list, replace everything after them
                int size = activity.displayItems.size();
                if (size >= 2) {
                    for (int index = size - 1; index >= 2; index--) {
                        activity.displayItems.remove(index);
                    }
                }
                activity.displayItems.addAll(activity.flashSaleItems);
            }
            // One full refresh covers both the cleared and the re-added entries.
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
        activity.isLoading = false;
    }

    /**
     * Stages the flash-sale entries and, for products that show progress, asks for their buying
     * progress. The footer holder (type 14) is always added, so even an empty list leaves
     * flashSaleItems as [bottom].
     */
    static void showFlashSaleList(LotteryHomeActivity activity, List list) {
        if (PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 14861, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.flashSaleItems.clear();
        if (!list.isEmpty()) {
            ValueHolder titleHolder = new ValueHolder<>();
            titleHolder.setPosition(12);
            activity.flashSaleItems.add(titleHolder);
            ValueHolder productHolder = new ValueHolder<>();
            productHolder.setPosition(13);
            productHolder.setValue(list);
            activity.flashSaleItems.add(productHolder);
            String pageId = activity.pageId;
            // A second Robust hook guards only the progress-request block. If it is taken over,
            // the title and product holders are still staged.
            if (!PatchProxy.proxy(new Object[]{list, pageId}, activity, changeQuickRedirect, false, 14862, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
                int size = list.size();
                StringBuilder builder = new StringBuilder();
                String[] productIds = new String[size];
                for (int index = 0; index < size; index++) {
                    SecondKillProductInfo info = (SecondKillProductInfo) list.get(index);
                    // Products whose showType is "2", "3", "4" or "5" are left out of the progress
                    // query. For example, ids p1, p2, p3 with showTypes "1", "2", "1" build
                    // "p1,p2," minus p2, that is "p1,p3,", and the trailing comma is then removed.
                    if (!info.showType.equals("2") && !info.showType.equals("3") && !info.showType.equals("4")
                            && !info.showType.equals("5")) {
                        builder.append(((SecondKillProductInfo) list.get(index)).product_id + ",");
                        productIds[index] = ((SecondKillProductInfo) list.get(index)).product_id;
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                // Progress is fetched on its own; the callback gets the same list object, so
                // updateBuyingProgress can write into the product objects already held by the
                // type-13 entry.
                SecondKillProgressRequest progressRequest = new SecondKillProgressRequest(activity);
                progressRequest.setRequestParams(pageId, String.valueOf(builder));
                progressRequest.asyncJsonRequest(new LotteryHomeSecondKillCallback(activity, progressRequest, list));
            }
        }
        ValueHolder bottomHolder = new ValueHolder<>();
        bottomHolder.setPosition(14);
        activity.flashSaleItems.add(bottomHolder);
        // Splices into displayItems only when the lottery list has already been shown (not
        // loading, not empty). Otherwise showLotteryList picks up flashSaleItems when it runs. For
        // example, with an empty flash-sale list, [banner, list] becomes [banner, list, bottom].
        if (!activity.isLoading && !activity.displayItems.isEmpty()) {
            // keep the banner and lottery list, replace everything after them
            int size = activity.displayItems.size();
            if (size >= 2) {
                for (int index = size - 1; index >= 2; index--) {
                    activity.displayItems.remove(index);
                }
                activity.displayItems.addAll(activity.flashSaleItems);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies each product's progress from the JSON object, keyed by product_id, into
     * buying_progress2, with 0.0 when the key is absent. Products with showType "2" or "3" are
     * skipped. A null object returns at the first product that would be updated, so nothing
     * changes; the method does not notify the adapter itself.
     */
    static void updateBuyingProgress(LotteryHomeActivity activity, List list, JSONObject progress) {
        if (PatchProxy.proxy(new Object[]{list, progress}, activity, changeQuickRedirect, false, 14863, new Class[]{List.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            SecondKillProductInfo info = (SecondKillProductInfo) list.get(index);
            if (!info.showType.equals("2") && !info.showType.equals("3")) {
                if (progress == null) {
                    return;
                }
                info.buying_progress2 = progress.optDouble(info.product_id, 0.0);
            }
        }
    }

    /**
     * True only while the weak reference still points to a page that is not finishing. A Robust
     * redirect can supply the answer instead.
     */
    static boolean isActivityAlive(LotteryHomeActivity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 14864, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    /**
     * Clears the loading flag so a later loadData can run, and always returns false.
     */
    static boolean resetLoading(LotteryHomeActivity activity) {
        activity.isLoading = false;
        return false;
    }

    /**
     * Retry from the error layout: hides the error view and reloads. The reload is skipped if a
     * load is already in flight.
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14857, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        dismissErrorLayout();
        loadData();
    }

    /**
     * The tracing calls bracket creation on both return paths, so the end call runs even when a
     * Robust redirect takes over.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14855, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_lottery_home_layout);
        // activityRef must be set before loadData, because the request callbacks get this page and
        // may check isActivityAlive.
        this.activityRef = new WeakReference<>(this);
        init();
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Finds the views, attaches the adapter with a vertical linear layout, and wires the back, "my
     * lottery" and title-link clicks. It must run before loadData, which notifies the adapter.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14856, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.emptyView = findViewById(R.id.empty_view);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.layoutManager = new LinearLayoutManager(this);
        this.rightTitleView = (TextView) findViewById(R.id.title_right);
        this.backView = (TextView) findViewById(R.id.etv_back);
        this.myLotteryView = findViewById(R.id.bottom_my_lottery);
        this.adapter = new LotteryAdapter();
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.backView.setOnClickListener(new LotteryHomeBackListener(this));
        this.myLotteryView.setOnClickListener(new LotteryHomeMyListener(this));
        this.rightTitleView.setOnClickListener(new LotteryHomeLinkListener(this));
    }

    /**
     * Returns at once while isLoading is true. On first launch onCreate starts a load and the
     * following onResume is then skipped. Later resumes reload only after the previous load has
     * cleared the flag.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14858, new Class[0], Void.TYPE).isSupported || this.isLoading) {
            return;
        }
        this.isLoading = true;
        // Clearing displayItems marks the lottery list as not shown, so a flash-sale result that
        // arrives first only stages its entries.
        this.displayItems.clear();
        this.adapter.notifyDataSetChanged();
        LotteryActivityListRequest lotteryActivityListRequest = new LotteryActivityListRequest(this);
        lotteryActivityListRequest.setShowToast(false);
        lotteryActivityListRequest.asyncJsonRequest(new LotteryHomeDataCallback(this, lotteryActivityListRequest));
        SeckillActivityRequest seckillActivityRequest = new SeckillActivityRequest(this);
        seckillActivityRequest.setShowToast(false);
        seckillActivityRequest.asyncJsonRequest(new LotteryHomeStateCallback(this, seckillActivityRequest));
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14859, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Reloads on every resume so reminder state and lists are current when the user returns.
        loadData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Called by view holders through setListener. A user who is not logged in is routed to the
     * login scheme. Otherwise, status 0 toggles with mode 0 right away. Any other status toggles
     * with mode 1 only when app notifications are enabled, and shows a type-1 selection dialog
     * when they are off.
     */
    @Override
    public final void onItemSelected(ValueHolder valueHolder, int i) {
        if (PatchProxy.proxy(new Object[]{1000, valueHolder, Integer.valueOf(i)}, this, changeQuickRedirect, false, 14865, new Class[]{Integer.TYPE, ValueHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!AppPreferences.isUserLoggedIn(this.mContext)) {
            UrlDispatcher.getInstance().route(this.mContext, "login://").dispatch();
        } else if (valueHolder != null && valueHolder.getValue() != null) {
            LotteryBanner lotteryBanner = (LotteryBanner) valueHolder.getValue();
            if (lotteryBanner.warnStatus == 0) {
                toggleBanner(lotteryBanner, 0, i);
            } else if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                toggleBanner(lotteryBanner, 1, i);
            } else {
                SilverSelectDialogFragment newInstance = SilverSelectDialogFragment.newInstance();
                newInstance.setType(1);
                newInstance.show(getSupportFragmentManager(), "lottery");
            }
        }
    }

    /**
     * Flips warnStatus between 0 and 1 and redraws the item at position before the notice request
     * runs. mode only travels to the callback.
     */
    private void toggleBanner(LotteryBanner lotteryBanner, int mode, int position) {
        if (PatchProxy.proxy(new Object[]{lotteryBanner, Integer.valueOf(mode), Integer.valueOf(position)}, this, changeQuickRedirect, false, 14866, new Class[]{LotteryBanner.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int newStatus = lotteryBanner.warnStatus == 0 ? 1 : 0;
        Context context = this.mContext;
        int pageID = getPageID();
        int i4 = 7353;
        StringBuilder sb = new StringBuilder();
        sb.append("floor=");
        // The event detail reports the state being switched away from, read before warnStatus is
        // overwritten below.
        sb.append(lotteryBanner.warnStatus == 0 ? "关闭" : "打开");
        DebugLog.logEventDetailed(context, pageID, i4, "", "", 0, sb.toString());
        // The banner is updated and redrawn before the request returns. The callback gets the old
        // mode, the new status and the adapter position.
        lotteryBanner.warnStatus = newStatus;
        // The "banner" payload asks for a partial bind of that one item instead of a full rebind.
        this.adapter.notifyItemChanged(position, "banner");
        LotteryNoticeRequest lotteryNoticeRequest = new LotteryNoticeRequest(this, newStatus);
        lotteryNoticeRequest.asyncJsonRequest(new LotteryHomeBannerCallback(this, lotteryNoticeRequest, lotteryBanner, mode, position, newStatus));
    }

    /**
     * The overrides below only add tracing around the base lifecycle and key handling.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Inner adapter over displayItems: the view type of each row is its holder's position value,
     * and each view holder reports clicks back to the activity.
     */
    class LotteryAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater = LayoutInflater.from(LotteryHomeActivity.this.mContext);

        public LotteryAdapter() {
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            BaseLotteryVH baseLotteryVH;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, 14874, new Class[]{ViewGroup.class, Integer.TYPE}, BaseLotteryVH.class);
            if (proxy.isSupported) {
                return (BaseLotteryVH) proxy.result;
            }
            switch (i) {
                case 10:
                    baseLotteryVH = new LotteryBannerVH(LotteryHomeActivity.this.mContext, this.inflater.inflate(R.layout.lottery_vh_home_banner_layout, viewGroup, false));
                    break;
                case 11:
                    RecyclerView recyclerView = new RecyclerView(LotteryHomeActivity.this.mContext);
                    recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    baseLotteryVH = new LotteryVH(LotteryHomeActivity.this.mContext, recyclerView);
                    break;
                case 12:
                    baseLotteryVH = new ViewVH(LotteryHomeActivity.this.mContext, this.inflater.inflate(R.layout.lottery_vh_home_flash_sale_title_layout, viewGroup, false));
                    break;
                case 13:
                    RecyclerView recyclerView2 = new RecyclerView(LotteryHomeActivity.this.mContext);
                    recyclerView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    baseLotteryVH = new FlashSaleProductVH(LotteryHomeActivity.this.mContext, recyclerView2);
                    break;
                case 14:
                    baseLotteryVH = new ViewVH(LotteryHomeActivity.this.mContext, this.inflater.inflate(R.layout.lottery_vh_home_bottom_layout, viewGroup, false));
                    break;
                default:
                    baseLotteryVH = null;
                    break;
            }
            if (baseLotteryVH != null) {
                // Routes clicks inside any row back to onItemSelected on the activity.
                baseLotteryVH.setListener(LotteryHomeActivity.this);
            }
            return baseLotteryVH;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, 14875, new Class[]{BaseLotteryVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ((BaseLotteryVH) viewHolder).bind(i, LotteryHomeActivity.this.displayItems.get(i));
        }

        @Override
        public int getItemViewType(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 14876, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // The stored position field is the view type, not the adapter index. For example,
            // index 2 after a full load returns 12, the flash-sale title.
            return LotteryHomeActivity.this.displayItems.get(i).getPosition();
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14877, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return LotteryHomeActivity.this.displayItems.size();
        }
    }
}
