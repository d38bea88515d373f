/*
 * Presenter that loads a coupon's products, builds the rows of a two-column list and times a
 * coupon hint. loadProducts stores the coupon parameters and starts a RecordTask. arrangeProducts
 * pairs each page of raw products into rows appended to displayItems, while bindHeadData swaps the
 * head rows at the front. A CouponHintTask is posted on a WeakActivityHandler, removed by pause
 * and reposted after ten seconds by resume. claimCoupon routes to login or to the coupon page, and
 * onActivityResult turns their results into ProductListEvent codes.
 */
package com.dangdang.buy2.productlist.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dangdang.buy2.productlist.filter.RecordTask;
import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.buy2.productlist.model.ListHeadData;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategorySearchResultModel;
import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ProductListPresenterImpl implements ProductListPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on first schedule and reused, so removeCallbacks in pause can find the posted
     * instance by reference.
     */
    private Runnable couponHintTask;
    private Context context;
    /**
     * Kept so destroy can cancel a load that is still running.
     */
    private RecordTask loadTask;
    /**
     * Last parameters given to loadProducts; claimCoupon does nothing while this is null and reads
     * couponId from it.
     */
    private CouponModel currentParams;
    /**
     * Set only when pause removes an existing hint task; resume clears it after rescheduling.
     */
    private boolean paused;
    private WeakActivityHandler handler;
    /**
     * The same list object is returned by getDisplayItems, so callers see every later change.
     */
    private List<CategorySearchResultModel> displayItems = new ArrayList<>(30);
    /**
     * True when the last row holds one real product and a placeholder on the right, waiting for
     * the next page to fill it.
     */
    private boolean hasHalfRow;
    /**
     * How many rows at the top of displayItems came from bindHeadData.
     */
    private int headCount;

    public ProductListPresenterImpl(Context context) {
        this.context = context;
        // The handler is built from the context, so the context must be an Activity.
        handler = new WeakActivityHandler((Activity) context);
    }

    @Override
    public void loadProducts(CouponModel params, boolean showLoading) {
        // When PatchProxy reports the call handled, the body is skipped; the same guard opens most
        // methods here.
        if (PatchProxy.proxy(new Object[]{params, Byte.valueOf(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 18035, new Class[]{CouponModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        currentParams = params;
        // The task holds the activity only weakly; it is stored before execute so destroy can
        // cancel it.
        final RecordTask task = new RecordTask(new WeakReference<Activity>((Activity) context));
        loadTask = task;
        task.execute(new CouponModel[]{params});
    }

    @Override
    public void scheduleCouponHint(int delayMillis) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(delayMillis)}, this, changeQuickRedirect, false, 18036, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (couponHintTask == null) {
            couponHintTask = new CouponHintTask(this);
        }
        handler.postDelayed(couponHintTask, delayMillis);
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no hint ever scheduled, paused stays false, so resume schedules nothing.
        if (couponHintTask != null) {
            paused = true;
            handler.removeCallbacks(couponHintTask);
        }
    }

    @Override
    public void claimCoupon() {
        // Without loaded parameters there is no coupon id, so nothing happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18038, new Class[0], Void.TYPE).isSupported || currentParams == null) {
            return;
        }
        // Removes the pending hint before leaving the screen; paused lets resume post it again.
        pause();
        if (!AppPreferences.isUserLoggedIn(context)) {
            // Request code 200 brings onActivityResult back here to retry once login succeeds.
            UrlDispatcher.getInstance().route(context, "login://").dispatch(200).start();
        } else {
            // Request code 201 sends the claim outcome to onActivityResult.
            UrlDispatcher.getInstance().route(context, "selfcouponget://id=" + currentParams.couponId).addParams("floor=搜索返券").dispatch(201).start();
        }
    }

    @Override
    public void arrangeProducts(List<BaseProductInfo> rawItems) {
        // Null or empty pages leave the rows and hasHalfRow unchanged. Items are removed from
        // rawItems as they are paired, so the caller's list is changed.
        if (PatchProxy.proxy(new Object[]{rawItems}, this, changeQuickRedirect, false, 18039, new Class[]{List.class}, Void.TYPE).isSupported || rawItems == null || rawItems.size() == 0) {
            return;
        }
        BaseProductInfo left;
        BaseProductInfo right;
        int i;
        CategorySearchResultModel leftItem;
        CategorySearchResultModel model;
        // Fill the right slot of the last row left half-empty by the previous page.
        if (hasHalfRow && displayItems.size() > 0) {
            // The half row is taken off the end and put back afterwards whether or not a product
            // was found; if the page holds only recommend blocks, it stays half-filled and
            // hasHalfRow stays true.
            leftItem = displayItems.remove(displayItems.size() - 1);
            right = null;
            for (i = 0; i < rawItems.size(); i++) {
                left = rawItems.get(i);
                if (!(left instanceof com.dangdang.buy2.productlist.model.RecommendBlock)) {
                    right = left;
                    rawItems.remove(i);
                    break;
                }
            }
            if (right != null) {
                leftItem.mBPIRight = right;
                leftItem.model_type = 0;
                hasHalfRow = false;
            }
            displayItems.add(leftItem);
        } else {
            // A flag left true with an empty list is dropped here.
            hasHalfRow = false;
        }
        // Plain products are paired two per row; recommend blocks take a row of their own.
        i = 0;
        // Example: [P1, B, P2, P3] gives row P1+P2 (P2 pulled across B), then B's own row, then P3
        // with a placeholder and hasHalfRow true.
        while (i < rawItems.size()) {
            left = rawItems.get(i);
            if (!(left instanceof com.dangdang.buy2.productlist.model.RecommendBlock)) {
                right = null;
                // Searches past recommend blocks for the next plain product and removes it so the
                // outer loop does not visit it again.
                for (int j = i + 1; j < rawItems.size(); j++) {
                    BaseProductInfo candidate = rawItems.get(j);
                    if (!(candidate instanceof com.dangdang.buy2.productlist.model.RecommendBlock)) {
                        right = rawItems.remove(j);
                        break;
                    }
                }
                if (right == null) {
                    // A placeholder marked isDatuBalanceItem fills the empty right slot.
                    right = new BaseProductInfo();
                    right.isDatuBalanceItem = true;
                    hasHalfRow = true;
                }
                leftItem = new CategorySearchResultModel();
                leftItem.model_type = 0;
                leftItem.mBPILeft = left;
                leftItem.mBPIRight = right;
                displayItems.add(leftItem);
            } else if (hasHalfRow) {
                if (displayItems.size() > 0) {
                    model = new CategorySearchResultModel((com.dangdang.buy2.productlist.model.RecommendBlock) left);
                    // model_type is copied from the block, which fillFromJson sets to 3 once it
                    // has read products.
                    model.model_type = left.model_type;
                    displayItems.add(displayItems.size() - 1, model);
                }
            } else {
                model = new CategorySearchResultModel((com.dangdang.buy2.productlist.model.RecommendBlock) left);
                model.model_type = left.model_type;
                displayItems.add(model);
            }
            i++;
        }
    }

    @Override
    public void bindHeadData(ListHeadData headData, boolean changed) {
        // A changed head drops every row, products included, and resets pairing.
        if (changed) {
            displayItems.clear();
            hasHalfRow = false;
            headCount = 0;
        }
        // The previous head rows are replaced, the product rows after them stay.
        displayItems.subList(0, Math.min(headCount, displayItems.size())).clear();
        // Example: headCount 2 with 10 rows leaves 8; a new head of 3 rows gives 11 with headCount
        // 3. Math.min covers a list shorter than the recorded head.
        headCount = headData == null ? 0 : headData.rows.size();
        if (headCount > 0) {
            displayItems.addAll(0, headData.rows);
        }
    }

    @Override
    public List<CategorySearchResultModel> getDisplayItems() {
        return displayItems;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 18040, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Login succeeded, so the claim is retried with the same parameters.
            if (requestCode == 200) {
                claimCoupon();
            } else if (requestCode == 201) {
                // A missing extra reads as -1 and falls to event 5; only codes 0 and 500 post
                // event 4.
                int result = data.getIntExtra("coupon_error_code", -1);
                if (result == 0 || result == 500) {
                    EventBus.getDefault().post(new ProductListEvent(4));
                } else {
                    EventBus.getDefault().post(new ProductListEvent(5));
                }
            }
        }
    }

    @Override
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only reschedules a hint that pause had removed, always with a fixed 10000 ms delay,
        // whatever delay was first used.
        if (paused) {
            scheduleCouponHint(10000);
            paused = false;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Lifecycle hook that shares the remove-and-remember logic of pause.
        pause();
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadTask != null) {
            // Cancels a load started by loadProducts, if any.
            loadTask.cancel(true);
        }
        handler = null;
    }

}
