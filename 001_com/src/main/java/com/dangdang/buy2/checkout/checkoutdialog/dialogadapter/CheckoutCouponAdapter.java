/*
 * Builds the content of a checkout dialog with two tabs, coupons and coupon codes, each hosted by
 * its own fragment. The constructor copies the coupon sub-page from the presenter's main model
 * into one view model per tab. bindContentView must then run so that the fragments, the tab strip
 * and the first page are created, in that order. Tab clicks go through switchPage, which shows one
 * fragment and hides the other in the fragment manager. Both fragments report success through one
 * shared callback, which forwards the result to the presenter and can close the dialog.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment;
import com.dangdang.buy2.checkout.models.CheckoutCouponCodeModel;
import com.dangdang.buy2.checkout.models.CheckoutCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@NBSInstrumented
public class CheckoutCouponAdapter extends CheckoutDialogBaseAdapter implements View.OnClickListener{
    /**
     * Hot-patch hook: each method first offers its call to PatchProxy, and returns early with the
     * patch's result when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab fragments in tab order, with coupons at index 0 and codes at index 1. These indices
     * match the titles array in initIndicator and the position given to switchPage. The list stays
     * null until bindContentView calls initFragments.
     */
    private List<Fragment> mFragments;
    /**
     * Keeps the indicator's selected tab in step with the page shown. It is created in
     * bindContentView before initIndicator attaches the indicator to it.
     */
    FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Stays null when the main model or its coupon entity is null, and the fragments then receive
     * null models.
     */
    private CheckoutCouponModel mCouponModel;
    private CheckoutCouponCodeModel mCodeModel;
    private MagicIndicator mIndicator;

    /**
     * One callback instance is shared by both tab fragments, so a success from either tab takes
     * the same path.
     */
    private ICouponCallback mCouponCallback = new ICouponCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSuccess(int couponType, boolean close) {
            if (PatchProxy.proxy(new Object[]{new Integer(couponType), new Byte(close ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9411, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Reports the result with this adapter's position and the coupon type, passing null
            // and the fixed value 7 as the presenter's arguments. The dialog is closed afterwards
            // only when close is true.
            getPresenter().onDialogResult(null, 7, getPosition(), true, couponType);
            if (close) {
                close();
            }
        }
    };

    public interface ICouponCallback {
        void onSuccess(int couponType, boolean close);
    }

    /**
     * Splits the single coupon sub-page into a coupon-tab model and a code-tab model. Both models
     * are created together, or neither is.
     */
    public CheckoutCouponAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
        CheckoutMainModel model = presenter.getMainModel();
        if (model != null) {
            CouponEntity coupon = model.getCoupon();
            if (coupon != null) {
                CouponEntity.SubPageEntity subPage = coupon.getSubPage();
                mCouponModel = new CheckoutCouponModel();
                mCouponModel.tips = subPage.getTips();
                mCouponModel.isWarningMsgCanClose = subPage.isRuleTipsCanClose();
                mCouponModel.ruleTips = subPage.getRuleTips();
                mCouponModel.couponAll = subPage.getCouponAll();
                mCouponModel.isWarningMsgCanClose = subPage.isWarningMsgCanClose();
                mCodeModel = new CheckoutCouponCodeModel();
                mCodeModel.discountCodeRuleTips = subPage.getDiscountCodeRuleTips();
                mCodeModel.isRuleTipsCanClose = subPage.isRuleTipsCanClose();
                // usedType picks which tab receives the used money and used count. With 1 the code
                // model gets them, with 0 the coupon model does, and any other value leaves both
                // models without them.
                if (subPage.getUsedType() == 1){
                    mCodeModel.usedMoney = subPage.getUsedMoney();
                    mCodeModel.usedNum = subPage.getUsedNum();
                } else if (subPage.getUsedType() == 0) {
                    mCouponModel.usedMoney = subPage.getUsedMoney();
                    mCouponModel.usedNum = subPage.getUsedNum();
                }
            }
        }
    }

    @Override
    public View getContentView(Context context, ViewGroup parent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false, 9402, new Class[]{Context.class, ViewGroup.class}, View.class);
        // The parent is passed only for layout parameters, because attachToRoot is false and the
        // view is returned unattached.
        return patchProxyResult.isSupported ? (View) patchProxyResult.result : LayoutInflater.from(context).inflate(R.layout.checkout_dialog_coupon_layout, parent, false);
    }

    @Override
    public void bindContentView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9403, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters here: the helper must exist before initIndicator attaches to it, and the
        // fragments must exist before switchPage reads them.
        mIndicator = ((MagicIndicator) view.findViewById(R.id.magic_indicator));
        mFragmentContainerHelper = new FragmentContainerHelper();
        // The close label and the shadow view both lead to the same dismiss branch in onClick.
        view.findViewById(R.id.close_tv).setOnClickListener(this);
        view.findViewById(R.id.shadow_view).setOnClickListener(this);

        initFragments();
        initIndicator();
        // The dialog always opens on the coupon tab.
        switchPage(0);
    }

    /**
     * 初始化内部Fragment
     */
    private void initFragments() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mFragments = new ArrayList<>();
        // Both fragments receive the presenter's params, but only the coupon fragment is also
        // given the presenter as its list loader.
        CheckoutCouponFragment fragment = CheckoutCouponFragment.newInstance(mCouponModel, getPresenter().getParams());
        CheckoutCouponCodeFragment codeFragment = CheckoutCouponCodeFragment.newInstance(mCodeModel, getPresenter().getParams());
        fragment.setCheckoutListLoader(getPresenter());
        fragment.setCouponCallback(mCouponCallback);
        codeFragment.setCouponCallback(mCouponCallback);
        mFragments.add(fragment);
        mFragments.add(codeFragment);
    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The title order must match mFragments, because a title's index is passed straight to
        // switchPage. getCount therefore returns 2.
        final String[] titles = new String[]{"优惠券", "优惠码"};
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.notifyDataSetChanged();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, index}, this, changeQuickRedirect, false, 9408, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
                if (patchProxyResult.isSupported) {
                    return (IPagerTitleView) patchProxyResult.result;
                }
                SimplePagerTitleView simplePagerTitleView = new SimpleBoldPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setMinWidth(UIUtil.dip2px(context, 108));
                // The normal and selected colors are the same, so the title text does not change
                // color on selection, and only the indicator line marks the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9410, new Class[]{View.class}, Void.TYPE).isSupported) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Moves the indicator first and then swaps the fragment. Clicking the tab
                        // that is already selected still runs switchPage and logs the event again.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPage(index);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9409, new Class[]{Context.class}, IPagerIndicator.class);
                if (patchProxyResult.isSupported) {
                    return (IPagerIndicator) patchProxyResult.result;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 44.0f));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                // The line uses a single color, so it looks the same under both tabs.
                indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#ff463c"))});
                return indicator;
            }
        });
        // The navigator must be set on the indicator before the helper attaches to it, so the
        // helper drives a fully built tab strip.
        mIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(mIndicator);
    }

    /**
     * 切换Page
     *
     * @param position Page位置
     */
    final void switchPage(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9406, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Hides every other fragment that has already been added. The target is added to the
        // container the first time it is shown and only shown after that. For example, the first
        // call with 0 adds the coupon fragment. A later call with 1 hides it and adds the code
        // fragment. A position outside 0 to 1 throws at mFragments.get.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        for (int i = 0, j = mFragments.size(); i < j; i++) {
            if (i != position) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()){
                    transaction.hide(fragment);
                }
            }
        }

        Fragment fragment = mFragments.get(position);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the host's state has been
        // saved, but the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // Position 0 logs one label and every other position logs the other. The event is logged
        // on every switch, including the first page shown from bindContentView.
        String floor = "floor="+ "优惠券" + "tab" + "#" + "type="+ "优惠码" + "tab";
        if (position == 0){
            floor = "floor="+ "优惠码" + "tab" + "#" + "type="+ "优惠券" + "tab";
        }
        AppLogger.logEvent(getContext(), 2205, 7513, "", "", 0, floor);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9407, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the two close views are handled; clicks from any other view fall through, but the
        // click tracking still runs.
        switch (v.getId()) {
            case R.id.close_tv:
            case R.id.shadow_view:
                String floor = "floor="+ "优惠券" + "#" + "type="+ "关闭";
                // The close event is logged before close() so that the dialog's context is still
                // available for the logger.
                AppLogger.logEvent(getContext(), 2205, 7513, "", "", 0, floor);
                close();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
