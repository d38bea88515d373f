/*
 * Shows a list of cards in a panel pinned to the bottom of the screen, sized to a fixed share of
 * the screen height and slid into place on the first resume. The card list comes in through
 * newInstance arguments, and the CardContract.CardView2 methods let the other side replace or
 * refresh it and change the confirm label later. Card clicks and closing go through the object
 * returned by bindLogic.bind(), so setBindLogic must be called before the view is created; without
 * it the list is never filled and cardAdapter stays null. The bind, close and confirm buttons
 * share one click listener that holds this fragment.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CardContract;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftCardAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckOutCardAdapter;
import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子卡列表对话框
 *
 */

@NBSInstrumented
public class GiftCardListFragment extends NormalFragment implements CardContract.CardView2 {

    /**
     * Static hook read by the PatchProxy.proxy calls; when a call reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read in initCardList and dismiss, where bind() supplies both the card click listener and
     * close().
     */
    CheckoutGiftCardAdapter.IBindLogic bindLogic;

    /**
     * Returns this so it can be chained straight after newInstance.
     */
    public final GiftCardListFragment setBindLogic(CheckoutGiftCardAdapter.IBindLogic bindLogic) {
        this.bindLogic = bindLogic;
        return this;
    }

    View contentView;
    private TextView bindButton;
    private EasyTextView closeButton;
    private ValueAnimator slideAnimator;
    private RecyclerView cardList;
    private boolean animationStarted;
    private TextView confirmButton;

    /**
     * Stores the cards under "check_out_gift_card_data", the key initCardList reads back.
     */
    public static GiftCardListFragment newInstance(ArrayList<CheckoutCardModel> giftCardModels) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{giftCardModels}, null, changeQuickRedirect, true, 8426, new Class[]{ArrayList.class}, GiftCardListFragment.class);
        if (proxyResult.isSupported) {
            return (GiftCardListFragment) proxyResult.result;
        }
        Bundle args = new Bundle();
        GiftCardListFragment fragment = new GiftCardListFragment();
        args.putParcelableArrayList("check_out_gift_card_data", giftCardModels);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8427, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment");
            return view;
        }
        // Inflated against container without attaching, and it has to come before the init calls:
        // initViews sizes this view and finds its children, initCardList fills the list, and
        // initClick needs the buttons already found.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.check_out_gitfcard_list, container, false);
        initViews();
        initCardList();
        initClick();
        View view2 = contentView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment");
        return view2;
    }

    /**
     * Fixes the panel height at 470/667 of the screen and anchors it to the bottom. On a 1334 px
     * screen that is 940.5, cast to 940 px for the params, while the animator runs from -940.5 to
     * 0 over 250 ms. Each update goes to GiftCardListAnimatorUpdateListener, which also receives
     * these same params.
     */
    private void initSlideAnimator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        float height = CommonUtils.getScreenHeight(mContext) * 470.0f / 667.0f;
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        contentLayoutParams.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(contentLayoutParams);
        slideAnimator = ValueAnimator.ofFloat(-height, 0);
        slideAnimator.setDuration(250);
        slideAnimator.addUpdateListener(new GiftCardListAnimatorUpdateListener(this, contentLayoutParams));
    }


    private CheckOutCardAdapter cardAdapter;

    /**
     * With no arguments at all it closes through bindLogic and stops. A null or empty card list
     * hides the RecyclerView and leaves cardAdapter null, so replaceCards and refreshCards need a
     * non-empty initial list. If bindLogic is null, nothing here runs, including setting the
     * confirm label.
     */
    private void initCardList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != bindLogic) {
            Bundle args = getArguments();
            if (null == args) {
                bindLogic.bind().close();
                return;
            }
            cards = args.getParcelableArrayList("check_out_gift_card_data");
            if (null != cards && cards.size() != 0) {
                ViewUtils.show(cardList);
                cardAdapter = new CheckOutCardAdapter(cards, mContext);
                cardAdapter.setClickListener(bindLogic.bind());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                cardList.setLayoutManager(linearLayoutManager);
                cardList.setAdapter(cardAdapter);
            } else {
                ViewUtils.hide(cardList);
            }
            bindLogic.bind();
            // Initial confirm label; setConfirmText can replace it later.
            confirmButton.setText("\u786e\u5b9a");
        }
    }

    /**
     * All three buttons share the one listener instance created with this fragment when the field
     * is initialized.
     */
    private void initClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bindButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initSlideAnimator needs only contentView, so it can run before the view lookups below.
        initSlideAnimator();
        cardList = (RecyclerView) contentView.findViewById(R.id.rcy_checkout_card);
        bindButton = (TextView) contentView.findViewById(R.id.tv_checkout_dialog_bind);
        closeButton = (EasyTextView) contentView.findViewById(R.id.etv_checkout_dialog_close);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_checkout_card_btn);
    }

    /**
     * Filled from the arguments in initCardList; this same list object is handed to the adapter's
     * constructor, and replaceCards refills it in place.
     */
    private List<CheckoutCardModel> cards;
    private View.OnClickListener clickListener = new GiftCardListClickListener(this);

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8432, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment");
            return;
        }
        super.onResume();
        // The flag limits the slide-in to the first resume, so coming back from another screen
        // does not replay it.
        if (!animationStarted) {
            slideAnimator.start();
            animationStarted = true;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detaches the adapter from the RecyclerView before the fragment goes away; cardList is
        // set in onCreateView, so this relies on the view having been built.
        cardList.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Reverses the slide from 0 back to -height, then calls close() right away without waiting for
     * the animation to end; with no bindLogic, only the animation runs.
     */
    @Override
    public final void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != slideAnimator) {
            slideAnimator.reverse();
        }
        //消失dialog外置业务
        if (null != bindLogic) {
            bindLogic.bind().close();
        }
    }

    @Override
    public final void replaceCards(List<CheckoutCardModel> cards1) {
        if (PatchProxy.proxy(new Object[]{cards1}, this, changeQuickRedirect, false, 8435, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        cards.clear();
        cards.addAll(cards1);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void refreshCards() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public final void setConfirmText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8437, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        confirmButton.setText(text);
    }

    /**
     * Unlike the other overrides here, this has no PatchProxy check; it only brackets
     * super.onCreate with NBS tracing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.GiftCardListFragment");
    }
}
