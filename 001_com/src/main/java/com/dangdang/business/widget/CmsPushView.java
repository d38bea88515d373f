/*
 * A top banner view that shows a coupon's title icon, title text and image, and reports taps on
 * its sliding panel to an ActivityClickListener. Construction inflates the layout into this view,
 * looks up its children, and attaches the panel click listener and a layout-change listener. The
 * manager calls bindCoupon and sets clickListener before adding the view. It calls collapse to
 * start the hide before it removes the view.
 */
package com.dangdang.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.model.CMSCouponBean;
import com.dangdang.image.ImageLoader;
import com.dangdang.ui.RoundedRelativeLayout;
import com.dangdang.ui.toptobottom.TopToBottomLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CmsPushView extends RelativeLayout {
    private View rootView;
    private RoundedRelativeLayout topLayout;
    private ImageView appIconView;
    private TextView titleView;
    private RelativeLayout panelLayout;
    private ImageView scImageView;
    TopToBottomLayout slidingLayout;
    /**
     * Package-private so the panel click listener can read its activity type; set by bindCoupon.
     */
    CMSCouponBean couponBean;
    /**
     * Set by the manager after construction; while it is null, panel taps are ignored.
     */
    public ActivityClickListener clickListener;
    public static ChangeQuickRedirect patchRedirect;

    public CmsPushView(Context context) {
        this(context, null);
    }

    public CmsPushView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the children and listeners exist before any bind.
     */
    public CmsPushView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initEvent();
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 2740, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflating with this view as the root attaches the layout as its child, which is why the
        // lookups below can find the children.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.v_cms_push,
                this
        );
        slidingLayout = (TopToBottomLayout) findViewById(R.id.sliding_down_toolbar_layout);
        appIconView = (ImageView) findViewById(R.id.iv_app_icon);
        titleView = (TextView) findViewById(R.id.tv_cms_push);
        scImageView = (ImageView) findViewById(R.id.iv_cms_sc);
        panelLayout = (RelativeLayout) findViewById(R.id.panel);
        topLayout = (RoundedRelativeLayout) findViewById(R.id.rl_top_cms_push);
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        addOnLayoutChangeListener(new FansLayoutListener(this));
        // Panel taps go to CmsPushClickListener, which picks a callback by activity type.
        slidingLayout.setClickListener(new CmsPushClickListener(this));
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
    }

    /**
     * Callbacks for panel taps: onLinkClicked for activity type 1, and onActivityClicked for types
     * 2 and 3.
     */
    public interface ActivityClickListener {

        void onLinkClicked(CMSCouponBean bean);

        void onActivityClicked(CMSCouponBean bean);
    }

    public final void bindCoupon(CMSCouponBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, patchRedirect, false, 2743, new Class[]{CMSCouponBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bean is stored before the images load, so a tap after binding sees it; both images
        // load with the icon view's context.
        couponBean = bean;
        ImageLoader.getInstance().load(appIconView.getContext(), couponBean.titleIcon, appIconView);
        titleView.setText(couponBean.title);
        ImageLoader.getInstance().loadDefault(appIconView.getContext(), couponBean.imgUrl, scImageView);
    }

    public final void collapse() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipped if the sliding layout is missing; otherwise the panel slides up before the
        // manager removes this view.
        if (slidingLayout != null) {
            slidingLayout.slideToolbarUp();
        }
    }
}
