/*
 * Drives a floor-based activity page. refresh loads the page and builds one FloorHolder per floor;
 * the view then asks for each floor's content through the load methods. Each load method sends one
 * request whose callback object fills that holder and hides loading. The callbacks write the
 * shared state directly into package-private fields: items, the coupon counts map and currentItem.
 * getItemType maps a floor's enName to a view type, and RecommendCallback later renames and
 * inserts holders, which changes their types. A coupon click either claims through a counts
 * request or routes to a URL, a toast or a product screen.
 */
package com.dangdang.buy2.newyearactivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CouponProductActivity;
import com.dangdang.buy2.newyearactivity.model.ActivityPage;
import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.dangdang.buy2.newyearactivity.model.CouponModule.CouponItem;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.request.FloorBasicInfoRequest;
import com.dangdang.buy2.newyearactivity.request.FloorContentRequest;
import com.dangdang.buy2.newyearactivity.request.FloorDetailRequest;
import com.dangdang.buy2.newyearactivity.request.FloorListRequest;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.CouponTakenRequest;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NewYearActivityPresenter implements ActivityContract.ActivityPresenter<FloorHolder> {

    /**
     * Robust hot-patch hook: each method first asks PatchProxy whether a patch handles the call,
     * and if so returns the patched result, or returns early without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Ordered floors the view renders, indexed by the positions the view passes in.
     * ActivityListCallback clears and refills it and RecommendCallback inserts into it, so
     * positions shift once recommendations load.
     */
    List<FloorHolder> items = new ArrayList<>();
    /**
     * Activity id to claimed count, merged from every CouponTakenRequest response and cleared on
     * each successful page load; getCouponCounts hands out this same map.
     */
    HashMap<String, Integer> couponCounts = new HashMap<>();
    Context context;
    ActivityContract.ActivityView<FloorHolder> view;
    /**
     * Page last loaded with at least one floor; removeItem replays it to the view.
     */
    public ActivityPage selectedActivity;
    /**
     * Floor enName to view type; any name not present maps to 0, the same as the header.
     */
    private Map<String, Integer> itemTypes;
    /**
     * Coupon floor whose data was last set by loadCouponStatus or CouponClaimCallback.
     * claimCoupons casts its data to CouponModule, so a coupon floor must have loaded first.
     */
    FloorHolder currentItem = null;

    // Wraps every floor of the page into a holder and appends it to the item list.
    static void addFloors(NewYearActivityPresenter presenter, ActivityPage page) {
        // An empty floor list adds nothing, and ActivityListCallback then treats the page as
        // empty.
        if (!PatchProxy.proxy(new Object[]{page}, presenter, patchRedirect, false, 17154, new Class[]{ActivityPage.class}, Void.TYPE).isSupported
                && !ListUtils.isEmpty(page.getFloorList())) {
            for (ActivityPage.Floor floor : page.getFloorList()) {
                FloorHolder holder = new FloorHolder();
                holder.setFloor(floor);
                presenter.items.add(holder);
            }
        }
    }

    public NewYearActivityPresenter(Context context, ActivityContract.ActivityView<FloorHolder> view) {
        this.itemTypes = new HashMap<>();
        this.context = context;
        this.view = view;
        // The type table is filled only when no patch takes over; context and view are assigned
        // before this check, so they are set either way.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17152, new Class[0], Void.TYPE).isSupported) {
            this.itemTypes.put("app_myactivity_header", 0);
            this.itemTypes.put("app_myactivity_assets", 1);
            this.itemTypes.put("app_myactivity_coupons", 2);
            this.itemTypes.put("app_myactivity_recommend", 3);
            this.itemTypes.put("STRING_ITEM_RECOMMENT_HEAD_TYPE", 7);
            this.itemTypes.put("STRING_ITEM_RECOMMENT_TYPE", 5);
        }
    }

    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[]{null}, this, patchRedirect, false, 17153, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // ActivityListCallback handles the result, resetting items and counts before rebuilding.
        FloorBasicInfoRequest floorBasicInfoRequest = new FloorBasicInfoRequest(this.context);
        floorBasicInfoRequest.setShowToast(true);
        floorBasicInfoRequest.setShowLoading(true);
        floorBasicInfoRequest.asyncJsonRequest(new ActivityListCallback(this, floorBasicInfoRequest));
    }

    @Override
    public final void showMessage(String content, String url) {
        if (PatchProxy.proxy(new Object[]{content, url}, this, patchRedirect, false, 17155, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.view.onShowDialog(content, url);
    }

    @Override
    public final HashMap<String, Integer> getCouponCounts() {
        return this.couponCounts;
    }

    @Override
    public final void notifyItemUpdate(int position, String path) {
        if (PatchProxy.proxy(new Object[]{position, path}, this, patchRedirect, false, 17157, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no view attached the update is dropped.
        if (this.view != null) {
            this.view.onItemUpdated(position, path);
        }
    }

    @Override
    public final int getItemType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 17158, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if (this.itemTypes == null) {
            return 0;
        }
        // Example: a floor whose enName is "app_myactivity_coupons" yields 2, the type
        // refreshCartItems looks for. A null enName becomes "" and, like any unknown name, yields
        // 0. The position must lie within items.
        FloorHolder item = this.items.get(position);
        String nullToEmpty = StringUtils.nullToEmpty(item.getFloor().getEnName());
        return this.itemTypes.containsKey(nullToEmpty) ? this.itemTypes.get(nullToEmpty) : 0;
    }

    @Override
    public final void loadSubActivity(FloorHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 17159, new Class[]{FloorHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Asks for the floor's sub-list by its enName and pageId; CartCallback fills in the
        // history and cart counts before handing the list to the holder.
        FloorListRequest floorListRequest = new FloorListRequest(this.context);
        floorListRequest.setEnName(holder.getFloor().getEnName());
        floorListRequest.setPageId(holder.getFloor().getPageId());
        floorListRequest.setShowToast(true);
        floorListRequest.setDelayShowLoading(false);
        floorListRequest.asyncJsonRequest(new CartCallback(this, floorListRequest, holder));
    }

    @Override
    public final void loadRecommendFloor(FloorHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 17160, new Class[]{FloorHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The request depends only on the fixed source, not on the holder's floor;
        // RecommendCallback finds the recommend floor itself and inserts the results after it.
        QuerySearchRequest querySearchRequest = new QuerySearchRequest(this.context);
        querySearchRequest.setShowLoading(true);
        querySearchRequest.setShowToast(false);
        querySearchRequest.setSource("mb_activity_reco");
        querySearchRequest.asyncRequest(new RecommendCallback(this, querySearchRequest, holder));
    }

    @Override
    public final void loadActivityDetail(FloorHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 17161, new Class[]{FloorHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A two-step load: ActivityDetailCallback passes the returned coupon module to
        // loadCouponStatus, which may send a second request for counts.
        FloorContentRequest floorContentRequest = new FloorContentRequest(this.context);
        floorContentRequest.setEnName(holder.getFloor().getEnName());
        floorContentRequest.setPageId(holder.getFloor().getPageId());
        floorContentRequest.setShowToast(true);
        floorContentRequest.setDelayShowLoading(false);
        floorContentRequest.asyncJsonRequest(new ActivityDetailCallback(this, floorContentRequest, holder));
    }

    @Override
    public final void loadItemList(FloorHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, patchRedirect, false, 17162, new Class[]{FloorHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ItemListCallback stores the returned detail directly in the holder.
        FloorDetailRequest floorDetailRequest = new FloorDetailRequest(this.context);
        floorDetailRequest.setEnName(holder.getFloor().getEnName());
        floorDetailRequest.setPageId(holder.getFloor().getPageId());
        floorDetailRequest.setShowToast(true);
        floorDetailRequest.setDelayShowLoading(false);
        floorDetailRequest.asyncJsonRequest(new ItemListCallback(this, floorDetailRequest, holder));
    }

    @Override
    public final void claimCoupons(CouponItem couponName) {
        if (PatchProxy.proxy(new Object[]{couponName}, this, patchRedirect, false, 17163, new Class[]{CouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A logged-out user is routed to login with request code 16, and no request is sent.
        if (!AppPreferences.isUserLoggedIn(this.context)) {
            UrlDispatcher.getInstance().route(this.context, "login://").setRequestCode(16).start();
            return;
        }
        // Joins the activity ids of every coupon in the current coupon floor, each followed by a
        // comma, so ids A and B give "A,B,". The tapped coupon only decides, inside
        // CouponCallback, whether a message is shown.
        StringBuilder sb = new StringBuilder();
        for (CouponItem couponItem : ((CouponModule) this.currentItem.getData()).getCoupons()) {
            sb.append(couponItem.getActivityId());
            sb.append(",");
        }
        CouponTakenRequest couponTakenRequest = new CouponTakenRequest(this.context, sb.toString());
        couponTakenRequest.setShowToast(false);
        couponTakenRequest.setShowLoading(false);
        couponTakenRequest.asyncJsonRequest(new CouponCallback(this, couponTakenRequest, couponName));
    }

    @Override
    public final void handleCouponClick(CouponItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 17164, new Class[]{CouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 17168, new Class[]{CouponItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Routing order: an explicit url wins, then a type "10" shop link, then the per-type
        // toasts, and anything else opens the coupon product screen.
        if (!TextUtils.isEmpty(item.url)) {
            UrlDispatcher.getInstance().route(this.context, item.url).start();
            return;
        }
        String type = item.getType();
        if ("10".equals(type) && !TextUtils.isEmpty(item.getTargetUrl())) {
            String trim = item.getTargetUrl().trim();
            if (trim.startsWith("shop://id=")) {
                String[] split = trim.split("=");
                if (split.length > 1) {
                    String str = "shop_activity://id=" + split[1];
                    UrlDispatcher.getInstance().route(this.context, str).setReferrer("").start();
                    return;
                }
            }
        }
        // Types 0, 1, 2, 5 and 6 only show a toast naming the coupon's scope. Every other type,
        // including "10" without a usable shop link, opens CouponProductActivity with the apply id
        // and activity id.
        if ("0".equals(type)) {
            ToastManager.getInstance(this.context).showResource(R.string.coupon_dangdang_all_use);
        } else if ("1".equals(type)) {
            ToastManager.getInstance(this.context).showResource(R.string.coupon_book_and_av);
        } else if ("2".equals(type)) {
            ToastManager.getInstance(this.context).showResource(R.string.coupon_department_store);
        } else if ("5".equals(type)) {
            ToastManager.getInstance(this.context).showResource(R.string.coupon_ebook);
        } else if ("6".equals(type)) {
            ToastManager.getInstance(this.context).showResource(R.string.coupon_all_use);
        } else {
            Intent intent = new Intent();
            intent.setClass(this.context, CouponProductActivity.class);
            intent.putExtra("APPLY_ID", item.getApplyId());
            intent.putExtra("activity_id", item.getActivityId());
            PageNavigator.startActivityWithSource(this.context, intent);
        }
    }

    @Override
    public final void removeItem(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 17165, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Tells the view to drop the row, then resends the last loaded page, if any, through
        // onActivityLoaded.
        if (this.view != null) {
            this.view.onItemRemoved(position);
        }
        if (this.selectedActivity != null) {
            this.view.onActivityLoaded(this.selectedActivity);
        }
    }

    @Override
    public final void refreshCartItems() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17166, new Class[0], Void.TYPE).isSupported || ListUtils.isEmpty(this.items)) {
            return;
        }
        // Re-runs loadCouponStatus for each coupon floor (type 2) whose data is already a
        // CouponModule, skipping floors not yet loaded; each call may send its own counts request.
        for (int i = 0; i < this.items.size(); i++) {
            if (getItemType(i) == 2) {
                FloorHolder holder = this.items.get(i);
                if (holder != null && holder.getData() != null && (holder.getData() instanceof CouponModule)) {
                    loadCouponStatus((CouponModule) holder.getData(), holder);
                }
            }
        }
    }

    /**
     * Shows a coupon floor, fetching claim counts first when the user is logged in;
     * ActivityDetailCallback and refreshCartItems call it.
     */
    public final void loadCouponStatus(CouponModule moduleData, FloorHolder holder) {
        if (PatchProxy.proxy(new Object[]{moduleData, holder}, this, patchRedirect, false, 17167, new Class[]{CouponModule.class, FloorHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // A logged-out user gets the module shown without counts; this path takes the same holder,
        // currentItem and hideLoading steps that CouponClaimCallback takes after its request.
        if (!AppPreferences.isUserLoggedIn(this.context)) {
            holder.setData(moduleData);
            this.currentItem = holder;
            this.view.hideLoading();
            return;
        }
        // Ids are joined as in claimCoupons, each followed by a comma.
        StringBuilder sb = new StringBuilder();
        for (CouponItem couponItem : moduleData.getCoupons()) {
            sb.append(couponItem.getActivityId());
            sb.append(",");
        }
        CouponTakenRequest couponTakenRequest = new CouponTakenRequest(this.context, sb.toString());
        couponTakenRequest.setShowToast(false);
        couponTakenRequest.setShowLoading(false);
        couponTakenRequest.asyncJsonRequest(new CouponClaimCallback(this, couponTakenRequest, holder, moduleData));
    }
}
