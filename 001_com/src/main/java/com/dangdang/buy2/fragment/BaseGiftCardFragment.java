/*
 * Abstract base for gift-card screens that supplies shared loading, grid layout and a
 * fly-to-target animation. loadGiftCards and loadCityCards each create a request and hand the
 * caller's Handler to a callback. The city load first gets the province from ProvinceStore, and
 * stores a default when none is set. setupSpanLookup installs GiftCardSpanSizeLookup on a grid,
 * and animateToView moves an ImageView along a curve from one view toward another. The loads and
 * the animation do nothing while mContext is null.
 */
package com.dangdang.buy2.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.utils.anim.AnimatorPath;
import com.dangdang.utils.anim.PathEvaluator;
import com.dangdang.utils.anim.PathPoint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;

public abstract class BaseGiftCardFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to CmsInfoRequest4 by loadGiftCards, so it must be set before that call.
     */
    String cardQuery;
    String cardCategory;
    String cardSource;
    com.dangdang.request.CmsInfoRequest4 cardRequest;
    com.dangdang.request.CartListRequest cityRequest;
    /**
     * Created on the first loadCityCards call and reused after that.
     */
    private ProvinceStore locationHelper;
    /**
     * A single evaluator is shared by every animation this fragment starts.
     */
    PathEvaluator pathEvaluator = new PathEvaluator();
    int[] itemLayouts = {R.layout.gift_card_item_prom, R.layout.item_ecard, R.layout.item_gift_card_floor,
            R.layout.category_search_result_no_more_data, R.layout.view_banner, R.layout.flowlayout_normal};

    /**
     * Target object for ObjectAnimator. The property name "viewLoc" makes the animator call
     * setViewLoc by reflection, so renaming that method breaks the animation.
     */
    public final class LocationTarget {
        private ImageView imageView;

        public LocationTarget(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Moves the view by translation, relative to the margins set in animateToView, so point
         * (0,0) is the view's start position.
         */
        public void setViewLoc(PathPoint point) {
            imageView.setTranslationX(point.x);
            imageView.setTranslationY(point.y);
        }
    }

    public final void loadGiftCards(Handler handler) {
        if (!PatchProxy.proxy(new Object[]{handler}, this, changeQuickRedirect, false, 12370, new Class[]{Handler.class}, Void.TYPE).isSupported && this.mContext != null) {
            this.cardRequest = new com.dangdang.request.CmsInfoRequest4(this.mContext, this.cardQuery);
            // Each call replaces cardRequest with a new request.
            this.cardRequest.asyncRequest(new GiftCardHandlerCallback(this, handler));
        }
    }

    public final void loadCityCards(Handler handler) {
        if (!PatchProxy.proxy(new Object[]{handler}, this, changeQuickRedirect, false, 12371, new Class[]{Handler.class}, Void.TYPE).isSupported && this.mContext != null) {
            Context context = this.mContext;
            // A patch can supply the province; otherwise it comes from ProvinceStore.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12372, new Class[0], String.class);
            String province;
            if (proxy.isSupported) {
                province = (String) proxy.result;
            } else {
                // The outer check has already made sure mContext is non-null, so the helper always
                // exists before getCurrentProvince is called.
                if (this.locationHelper == null && this.mContext != null) {
                    this.locationHelper = new ProvinceStore(this.mContext);
                }
                province = this.locationHelper.getCurrentProvince();
                // fall back to Beijing when no province is stored
                if (StringUtils.isEmpty(province)) {
                    province = "北京";
                    // The default is also written back, so later calls read it from ProvinceStore.
                    this.locationHelper.switchProvince("北京");
                }
            }
            this.cityRequest = new com.dangdang.request.CartListRequest(context, province);
            this.cityRequest.asyncRequest(new GiftCardDelayCallback(this, handler));
        }
    }

    public final void setupSpanLookup(GridLayoutManager manager, SuperAdapter adapter) {
        if (!PatchProxy.proxy(new Object[]{manager, adapter}, this, changeQuickRedirect, false, 12373, new Class[]{GridLayoutManager.class, SuperAdapter.class}, Void.TYPE).isSupported) {
            manager.setSpanSizeLookup(new GiftCardSpanSizeLookup(this, adapter, manager));
        }
    }

    public final void animateToView(ImageView animView, View targetView, View startView) {
        if (!PatchProxy.proxy(new Object[]{animView, targetView, startView}, this, changeQuickRedirect, false, 12374, new Class[]{ImageView.class, View.class, View.class}, Void.TYPE).isSupported && this.mContext != null) {
            int[] startLocat = new int[2];
            startView.getLocationOnScreen(startLocat);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int startX = startLocat[0];
            // Screen coordinates are moved up by 44dp and by the status bar height before being
            // used as margins. If the status bar height is not found, getStatusBarHeight gives -1,
            // which shifts the point one pixel down.
            int startY = (startLocat[1] - StringUtils.dpToPx(this.mContext, 44)) - getStatusBarHeight();
            params.setMargins(startX, startY, 0, 0);
            animView.setLayoutParams(params);
            int[] endLocat = new int[2];
            targetView.getLocationOnScreen(endLocat);
            int offsetX = endLocat[0];
            int offsetY = (endLocat[1] - StringUtils.dpToPx(this.mContext, 44)) - getStatusBarHeight();
            AnimatorPath path = new AnimatorPath();
            path.moveTo(0.0f, 0.0f);
            // Integer division happens before the conversion to float: startX 301 gives -150. Both
            // coordinates of the control point use that value, which bows the curve up and to the
            // left.
            float startOffsetX = -startX / 2;
            // The end point is the target's offset from the start plus 30dp to the right, and the
            // 44dp and status-bar shifts cancel out in the y difference. For example, start (300,
            // 700) and target (800, 200) at density 2 end at (560, -500).
            path.curveTo(0.0f, 0.0f, startOffsetX, startOffsetX, (float) (offsetX - startX + StringUtils.dpToPx(this.mContext, 30)), (float) (offsetY - startY));
            ObjectAnimator animator = ObjectAnimator.ofObject(new LocationTarget(animView), "viewLoc", this.pathEvaluator, path.getPoints().toArray());
            animator.setInterpolator(new AccelerateInterpolator());
            // The motion lasts 500 ms and speeds up toward the target.
            animator.setDuration(500);
            animator.addListener(new GiftCardAnimationListener(this, animView, targetView));
            animator.start();
        }
    }

    private int getStatusBarHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12375, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension does not exist, and -1 is then
        // returned instead of a height.
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }
}
