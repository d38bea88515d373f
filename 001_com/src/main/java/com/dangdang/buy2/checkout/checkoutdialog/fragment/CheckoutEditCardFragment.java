/*
 * Shows a full-height panel for editing a gift pack's greeting card message, sender and receiver.
 * It slides the panel in when first resumed and back out when the back or complete button is
 * tapped. The caller passes a bind logic through setBindLogic before the view is created. Its
 * current gift pack fills the fields in initData and takes the edited text on completion. While
 * started, the host activity's window pans for the soft keyboard instead of resizing. Most methods
 * first ask PatchProxy whether a replacement is supported and, if so, return its result and skip
 * their own body.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftPackAdapter;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CurrectGiftPackEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.LineHeightEditText.LineHeightEditText;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 购物车结算，编辑赠言
 */
@NBSInstrumented
public class CheckoutEditCardFragment extends NormalFragment implements View.OnClickListener {

    /**
     * Dispatch target read by every PatchProxy call below; while it is unset the checks are not
     * supported and each method runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static CheckoutEditCardFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 8238, new Class[0], CheckoutEditCardFragment.class);
        if (proxyResult.isSupported) {
            return (CheckoutEditCardFragment) proxyResult.result;
        }
        // The arguments bundle is empty, so bindLogic is the only input and it lives only in the
        // field. An instance recreated by the system has a null bindLogic and leaves the fields
        // unfilled.
        Bundle bundle = new Bundle();
        CheckoutEditCardFragment checkoutEditCardFragment = new CheckoutEditCardFragment();
        checkoutEditCardFragment.setArguments(bundle);
        return checkoutEditCardFragment;
    }

    private EasyTextView backButton;
    private TextView completeButton;
    private Context context3;
    private CurrectGiftPackEntity giftPack;
    CheckoutGiftPackAdapter.IBindLogic bindLogic;
    private LineHeightEditText cardContentEdit;
    private LineHeightEditText senderNameEdit;
    private LineHeightEditText receiverNameEdit;
    TextView cardNumText;
    View rootView;
    private TextWatcher textWatcher;
    private ValueAnimator slideAnimator;
    private boolean animationStarted;
    private float slideDistance;
    private boolean hiding;

    /**
     * The watcher is built here rather than in onCreateView, so it exists before initListener
     * attaches it to the card content field.
     */
    public CheckoutEditCardFragment() {
        textWatcher = new CardTextCounterWatcher(this);
    }

    /**
     * Returns this so the call can be chained onto newInstance(); it must run before onCreate and
     * onCreateView for the dialog setup and data load to happen.
     */
    public final CheckoutEditCardFragment setBindLogic(CheckoutGiftPackAdapter.IBindLogic iBindLogic) {

        bindLogic = iBindLogic;

        return this;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 8239, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept for initAnimation, which reads the status bar height through it, and for the click
        // event log; onAttach always precedes onCreateView, so it is set by then.
        context3 = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 8240, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return ;
        }
        super.onCreate(savedInstanceState);
        if (bindLogic != null) {
            // Puts the host dialog fragment's view on a software layer. It requires that dialog's
            // view to exist already, or getView() returns null.
            bindLogic.bind().getAdapter().getDialogFragment().getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment",container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 8241, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View result =(View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
            return result;
        }
        // Inflated first because initView, initListener and initData all read views from rootView,
        // in that order.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.checkout_dialog_edit_card_view, container, false);
        initView();
        initListener();
        initData();


        View result =rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
        return result;
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        cardContentEdit.setTextWatcher(textWatcher);
        // Giving the root a click listener makes it consume taps on the panel's empty area;
        // onClick then ignores them.
        rootView.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a bind logic, giftPack stays null and every field is left as inflated.
        if (bindLogic != null) {
            giftPack = bindLogic.bind().currentGiftPack();
        }
        if (giftPack != null) {
            cardContentEdit.addLineWatcher();
            // The message gets a trailing newline, and the counter below subtracts one to leave it
            // out. For example, "Happy birthday" (14 chars) becomes 15 chars and shows "14/126".
            cardContentEdit.setText(giftPack.getGreetingCardMessage() + "\n");
            // The max-lines limit and text color are set after setText, so they apply to the
            // loaded text.
            cardContentEdit.setMaxLinesDefault();
            cardContentEdit.setTextColorValue("#222222");
            receiverNameEdit.setText(giftPack.getGreetingCardReceiver());
            senderNameEdit.setText(giftPack.getGreetingCardSender());
            cardContentEdit.setDashColor("#EDDCD3");
            senderNameEdit.setDashColor("#EDDCD3");
            receiverNameEdit.setDashColor("#EDDCD3");
            cardNumText.setText((cardContentEdit.getText().length() - 1) + "/126");
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8242, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
            return;
        }
        if (bindLogic != null) {
            // Panning instead of resizing while this panel is started keeps the full-height panel
            // from being squeezed by the keyboard; onStop switches the window back to resize.
            bindLogic.bind().getAdapter().getDialogFragment().getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bindLogic != null) {
            bindLogic.bind().getAdapter().getDialogFragment().getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.onStop();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = rootView.findViewById(R.id.etv_checkout_edit_back);
        completeButton = rootView.findViewById(R.id.tv_checkout_edit_complete);
        cardNumText = rootView.findViewById(R.id.tv_card_num);
        cardContentEdit = rootView.findViewById(R.id.let_card_content);
        senderNameEdit = rootView.findViewById(R.id.let_sender_name);
        receiverNameEdit = rootView.findViewById(R.id.let_receiver_name);
        // Runs last in initView, because it replaces rootView's layout params and that needs
        // rootView inflated.
        initAnimation();
    }


    private void initAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel height is the screen height minus the system status bar height. The bar height
        // is looked up by resource name, and is 0 if the lookup fails. For example, 2000 px minus
        // a 60 px bar gives 1940.
        float m = CommonUtils.getScreenHeight(mContext);
        int i = context3.getResources().getIdentifier("status_bar_height","dimen", "android");
        int n = 0;
        if(i>0){
            n = context3.getResources().getDimensionPixelSize(i);
        }
        slideDistance = m-n;
        // Pins the panel to the bottom of its frame at exactly slideDistance high.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) slideDistance);
        layoutParams.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(layoutParams);
        // Animates from -slideDistance to 0 over 300 ms. The update listener gets these same
        // layout params and receives each value as the panel moves into place; reverse() later
        // plays 0 back to -slideDistance.
        slideAnimator = ValueAnimator.ofFloat(-slideDistance, 0);
        slideAnimator.setDuration(300);
        slideAnimator.addUpdateListener(new CardEditMarginUpdateListener(this, layoutParams));
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8248, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
            return;
        }
        super.onResume();
        // Starts the slide-in only on the first resume, so returning from the background does not
        // replay it.
        if (!animationStarted) {
            slideAnimator.start();
            animationStarted = true;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutEditCardFragment");
    }

    private void hideWithAnimation() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The hiding flag makes later taps no-ops once the exit has begun. Otherwise each tap
        // would add another end listener and reverse the animator again.
        if (slideAnimator != null && !hiding) {
            hiding = true;
            slideAnimator.addListener(new CardEditAnimationEndListener(this));
            slideAnimator.reverse();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8250, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return ;
        }
        // Taps on the panel background end here and do nothing.
        if (v == rootView) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        if (id != R.id.etv_checkout_edit_back) {
            if (id == R.id.tv_checkout_edit_complete) {
                DebugLog.logEventDetailed(context3, 2212, 7520, "", "", 0, "floor=礼品包装-编辑贺卡#type=编辑贺卡完成");
                // The content check strips newlines first, so the appended trailing newline alone
                // counts as empty and shows the fill-in prompt.
                if (TextUtils.isEmpty(cardContentEdit.getTextWithoutNewline())) {
                    ToastManager.showQuick("请填写贺卡内容");
                    NBSActionInstrumentation.onClickEventExit();
                    return ;
                }
                int currentLineCount = cardContentEdit.getCurrentLineCount();
                // Counts up to 8 pass; for example, 9 lines shows the limit toast and nothing is
                // saved or hidden.
                if (currentLineCount > 8) {
                    ToastManager.showQuick("贺卡内容不得超过7行");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // This save step has its own patch check. If a replacement is supported, or there
                // is no gift pack, the fields are not written back, but the panel still hides.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8251, new Class[0], Void.TYPE).isSupported && giftPack != null) {
                    // Writes sender, message and receiver, each without newlines, and marks the
                    // greeting card as selected. It then flags the pack as edited, so the caller
                    // can tell this card was filled in here.
                    giftPack.setGreetingCardSender(senderNameEdit.getTextWithoutNewline()).setGreetingCardMessage(cardContentEdit.getTextWithoutNewline()).setGreetingCardReceiver(receiverNameEdit.getTextWithoutNewline()).setIsSelectGreetingCard(true);
                    giftPack.setAleradyEdited(true);
                }
                hideWithAnimation();
            }
        } else {
            // Back hides the panel without saving any edits; ids other than back and complete fall
            // through and do nothing.
            hideWithAnimation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        // Unlike the other lifecycle methods, onPause has no patch check, so the session pause is
        // always reported before the superclass runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }
}
