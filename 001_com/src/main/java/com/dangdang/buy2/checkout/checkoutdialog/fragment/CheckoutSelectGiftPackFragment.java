/*
 * Shows the checkout dialog's gift-wrap selection sheet as a panel as tall as the screen minus the
 * status bar. The panel slides in on the first resume and slides back out when closed. Its data
 * comes through the IBindLogic set with setBindLogic: the current gift pack marks the selected
 * package in a grid adapter and starts an asynchronous GiftPackageRequest whose callback gets this
 * fragment. onCreateView builds views, then data, then listeners, because each step uses what the
 * one before created. Image and confirm clicks on a package go to the bound logic, which also gets
 * the page-name updates.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.main.AgileLayoutManager;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftPackAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.GiftPackAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CurrectGiftPackEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.buy2.checkout.request.GiftPackageRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 礼品包装
 */
@NBSInstrumented
public class CheckoutSelectGiftPackFragment extends NormalFragment implements View.OnClickListener{

    /**
     * Robust patch hook; a method with a leading PatchProxy check runs the patch instead of its
     * body when the hook supports it.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 动画
     */
    private ValueAnimator slideAnimator;
    /**
     * 动画是否开始
     */
    private boolean animationStarted;
    /** 礼品包装列表 */
    List<GiftPackageListEntity> giftPacks = new ArrayList<>();
    /**
     * Root view inflated in onCreateView; initViews and initAnimation both read it, so it must
     * exist before they run.
     */
    View containerView;
    private RecyclerView giftPackList;

    private Context context;

    /**
     * Source of the current gift pack, the request parameters and the click actions. It must be
     * set before onCreateView, and the image and confirm clicks need it to be non-null.
     */
    CheckoutGiftPackAdapter.IBindLogic bindLogic;

    /**
     * Screen height minus status bar height; it is both the panel height and the distance the
     * panel slides.
     */
    private float sheetHeight;

    private EasyTextView closeView;

    /**
     * Built over giftPacks, so the grid starts empty and shows whatever that list later holds.
     */
    GiftPackAdapter adapter;

    /**
     * Created in resetData only when a current gift pack exists and the fragment is not being
     * removed.
     */
    GiftPackageRequest jsonLoader;

    private View emptyView;

    /**
     * Stays null when no bind logic is set or it reports no current pack; then no selection is
     * marked and no request is sent.
     */
    private CurrectGiftPackEntity currentGiftPack;

    /**
     * Attaches an empty arguments bundle; all inputs come through setBindLogic.
     */
    public static CheckoutSelectGiftPackFragment newInstance() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 9736, new Class[]{}, CheckoutSelectGiftPackFragment.class)) {
            return (CheckoutSelectGiftPackFragment) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 9736, new Class[]{}, CheckoutSelectGiftPackFragment.class);
        }
        CheckoutSelectGiftPackFragment fragment = new CheckoutSelectGiftPackFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

   /**
    * Returns this so it can be chained after newInstance().
    */
   public final CheckoutSelectGiftPackFragment setBindLogic(CheckoutGiftPackAdapter.IBindLogic bindLogic) {
        this.bindLogic = bindLogic;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, 9737, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, 9737, new Class[]{Bundle.class}, Void.TYPE);
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public void onAttach(Context context) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 9738, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 9738, new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Saved for initViews and initAnimation, which use it for the adapter and for resource
        // lookups.
        this.context = context;
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment", container);
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9739, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            View patchedView = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9739, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment");
            return patchedView;
        }
        containerView = LayoutInflater.from(mContext).inflate(R.layout.checkout_dialog_select_gift_pack_view, container, false);
        // initViews creates the adapter, views and animator that resetData and initListener use,
        // so these three calls must keep this order.
        initViews();
        resetData();
        initListener();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment");
        return containerView;
    }

    private void initViews() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9742, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9742, new Class[0], Void.TYPE);
            return;
        }
        closeView = (EasyTextView) containerView.findViewById(R.id.etv_select_close_dialog);
        giftPackList = (RecyclerView) containerView.findViewById(R.id.rv_gift_pack);
        // Twenty-column grid; AgileLayoutManager, built with 10, decides each item's span.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 20);
        layoutManager.setSpanSizeLookup(new AgileLayoutManager(10));
         adapter = new GiftPackAdapter(context, giftPacks);
        giftPackList.setLayoutManager(layoutManager);

        giftPackList.setAdapter(adapter);
        emptyView = containerView.findViewById(R.id.v_empty);
        // Needs containerView already inflated, because it replaces that view's layout params.
        initAnimation();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment");
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9741, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9741, new Class[0], Void.TYPE);
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment");
            return;
        }
        super.onResume();
        // animationStarted limits the slide-in to the first resume, so later resumes do not replay
        // it.
        if (!animationStarted) {
            slideAnimator.start();
            animationStarted = true;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment");
    }

    private void initAnimation() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9740, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9740, new Class[0], Void.TYPE);
            return;
        }
        // Example: a 2340px screen with a 63px status bar gives a sheetHeight of 2277.
        float height = StringUtils.getScreenHeight(mContext);
        int statusBarHeight = 0;

        // Looks up the platform status bar height dimension; a resourceId of 0 means it was not
        // found, which leaves the height at 0 and makes the sheet the full screen height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        sheetHeight = height - statusBarHeight;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) sheetHeight);
        // Full width with bottom gravity anchors the panel at the bottom of a FrameLayout parent.
        layoutParams.gravity = Gravity.BOTTOM;
        containerView.setLayoutParams(layoutParams);

        // Runs from -sheetHeight to 0 over 250 ms, and the update listener gets the same
        // layoutParams object set on containerView. reverse() later runs it from 0 back to
        // -sheetHeight.
        slideAnimator = ValueAnimator.ofFloat(-sheetHeight, 0);
        slideAnimator.setDuration(250);
        slideAnimator.addUpdateListener(new GiftPackAnimatorUpdateListener(this, layoutParams));
    }


    private void resetData() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9743, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9743, new Class[0], Void.TYPE);
            return;
        }
        if (null != bindLogic){
            currentGiftPack = bindLogic.bind().currentGiftPack();
        }
        if (currentGiftPack != null) {
            // getPackageTypeId must hold a decimal integer, because Integer.parseInt throws
            // NumberFormatException on anything else.
            adapter.setSelectedPackageId(Integer.parseInt(currentGiftPack.getPackageTypeId()));
            // No request is sent while the fragment is being removed; bindLogic is non-null here
            // because currentGiftPack is only assigned from it.
            if (!isRemoving()) {
                // Built from the activity of the dialog fragment that holds this sheet and from
                // the presenter's params, both reached through the bound logic.
                jsonLoader = new GiftPackageRequest(bindLogic.bind().getAdapter().getDialogFragment().getActivity(),bindLogic.bind().getAdapter().getPresenter().getParams());
                // Loads without showing the loading indicator.
                jsonLoader.setShowLoading(false);
                jsonLoader.asyncJsonRequest(new GiftPackRequestCallback(this));
            }

        }
    }

    private void initListener() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9744, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9744, new Class[0], Void.TYPE);
            return;
        }
        closeView.setOnClickListener(this);
        // The adapter gets this fragment as its click listener, which is how the iv_gift_pack and
        // etv_gift_pack_confirm clicks reach onClick.
        adapter.setClickListener(this);
        emptyView.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 9745, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 9745, new Class[]{View.class}, Void.TYPE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The close button and the empty area share one path: the slide animation is reversed
        // after a GiftPackAnimatorListener is attached to it.
        switch (v.getId()) {
            case R.id.etv_select_close_dialog:
            case R.id.v_empty:
                // This case has its own patch check; when it is patched, the animation is not
                // touched.
                if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 9746, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 9746, new Class[0], Void.TYPE);
                } else if (null != slideAnimator) {
                    slideAnimator.addListener(new GiftPackAnimatorListener(this));
                    slideAnimator.reverse();
                }
                break;
            case R.id.iv_gift_pack:
                // Logs the event for viewing the large image before that image is shown.
                AppLogger.logEvent(context, 2211, 7519, "", "", 0, "floor=礼品包装-选择包装#type=查看包装大图");
                // Passes the String tag stored under the key Integer.MIN_VALUE to showBigImage, so
                // the image view must carry a String under that key.
                bindLogic.bind().showBigImage((String) v.getTag(Integer.MIN_VALUE));
                break;
            case R.id.etv_gift_pack_confirm:
                // The confirm view's plain tag must hold the GiftPackageListEntity for its row.
                GiftPackageListEntity giftPack = (GiftPackageListEntity) v.getTag();
                if (patchRedirect != null && PatchProxy.isSupport(new Object[]{giftPack}, this, patchRedirect, false, 9747, new Class[]{GiftPackageListEntity.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{giftPack}, this, patchRedirect, false, 9747, new Class[]{GiftPackageListEntity.class}, Void.TYPE);
                } else {
                    bindLogic.bind().selectGiftPack(giftPack);
                }
                // These page-name updates run whether or not the selection went through the patch:
                // GIFT_PACK becomes the entered page and SELECT_GIFT_PACK is removed.
                bindLogic.bind().setEnterPageName("GIFT_PACK");
                bindLogic.bind().removePageName("SELECT_GIFT_PACK");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPause() {
        // The remaining lifecycle methods only wrap the super call with performance-session hooks.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSelectGiftPackFragment");
    }
}
