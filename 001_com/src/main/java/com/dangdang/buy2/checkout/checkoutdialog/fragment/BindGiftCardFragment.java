/*
 * Shows a bottom panel for binding a gift card, either by card number and password or by a code,
 * and passes each submission to the IBindLogic set through setBindLogic. onCreateView inflates the
 * layout and then calls three setup methods in order. initView finds the views, sizes the root and
 * builds the slide animator; initData reads the model from the arguments and styles the rule text;
 * setOnClickListener wires the close and bind views to one shared listener. The animator starts
 * once, on the first onResume, and onClose reverses it and hides the keyboard. Between onStart and
 * onStop the activity's soft-input mode is pan, and onStop sets it back to resize.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CardContract;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutGiftCardAdapter;
import com.dangdang.buy2.checkout.models.CheckoutBindModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.RichTextBuilder;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BindGiftCardFragment extends NormalFragment implements CardContract.CardCallback {

    /**
     * Hot-patch redirect read by the PatchProxy.proxy calls below; when a patch claims a method,
     * the call reports isSupported and the method returns early, using the patch's result where
     * one is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    View rootView;
    EditText cardNumberInput;
    EditText cardKeyInput;
    private EasyTextView closeView;
    private TextView bindButton;
    private EasyTextView ruleTextView;

    /**
     * Read from the BUNDLE_DATA argument in initData; stays null if the arguments or the
     * parcelable are missing.
     */
    CheckoutBindModel model;
    /**
     * Set through setBindLogic; the submit methods and initData's removePage calls all go through
     * bindLogic.bind(), so it must be set before a submission happens.
     */
    CheckoutGiftCardAdapter.IBindLogic bindLogic;
    private ValueAnimator slideAnimator;
    /**
     * Keeps the entry animation to the first onResume, so coming back to the fragment does not
     * replay it.
     */
    private boolean animationStarted;
    /**
     * One listener instance serves the close view, the bind button and the tappable spans in the
     * rule text.
     */
    private View.OnClickListener clickListener = new BindGiftCardClickListener(this);

    /**
     * 使用给定的编码绑定，编码为空时不处理
     */
    void submitCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 8186, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty covers both null and "", so neither reaches the bind logic; any other
        // code is passed unchanged to handleLink.
        if (!TextUtils.isEmpty(code)) {
            bindLogic.bind().handleLink(code);
        }
    }

    /**
     * 校验卡号和密码后绑定礼品卡
     */
    void submitCard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8187, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String cardNumber = cardNumberInput.getText().toString();
        // The card number is checked before the password, so when both are empty only the
        // card-number toast appears.
        if (CommonUtils.isEmptyString(cardNumber)) {
            ToastManager.getInstance(getActivity()).showToast("请输入卡号");
            return;
        }
        String password = cardKeyInput.getText().toString();
        if (CommonUtils.isEmptyString(password)) {
            ToastManager.getInstance(getActivity()).showToast("请输入密码");
            return;
        }
        // Reached only when both fields are non-empty; the raw, untrimmed text is passed to
        // submitBinding.
        bindLogic.bind().submitBinding(cardNumber, password);
    }

    /**
     * Returns this so it can be chained after newInstance. The logic is a plain field and is not
     * in the arguments, so a fragment recreated by the system has none until this is called again.
     */
    public final BindGiftCardFragment setBindLogic(final CheckoutGiftCardAdapter.IBindLogic bindLogic) {
        this.bindLogic = bindLogic;
        return this;
    }

    public static BindGiftCardFragment newInstance(CheckoutBindModel model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 8177, new Class[]{CheckoutBindModel.class}, BindGiftCardFragment.class);
        if (proxyResult.isSupported) {
            return (BindGiftCardFragment) proxyResult.result;
        }

        // Puts the model under BUNDLE_DATA, the key initData reads, so the model is also restored
        // when the system recreates the fragment from its arguments.
        Bundle bundle = new Bundle();
        BindGiftCardFragment fragment = new BindGiftCardFragment();
        bundle.putParcelable("BUNDLE_DATA", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8178, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
            return view;
        }
        // Inflates without attaching to container, so the FrameLayout params that initView sets on
        // rootView are the ones that take effect.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.checkout_card_bind_layout, container, false);
        // initView must run first, because initData and setOnClickListener use the views it looks
        // up.
        initView();
        initData();
        setOnClickListener();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
        return rootView;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8179, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
            return;
        }
        // Pan mode moves the window when the keyboard opens instead of resizing it under the
        // bottom-anchored panel; onStop restores resize mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8184, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
            return;
        }
        super.onResume();
        // slideAnimator is built in initView, which runs in onCreateView before the first resume.
        if (!animationStarted) {
            slideAnimator.start();
            animationStarted = true;
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.BindGiftCardFragment");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onStop();
    }

    @Override
    public final void onClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The end listener is added and then the animator runs backward toward minus the panel
        // height. The keyboard is hidden straight away rather than after the animation ends.
        if (null != slideAnimator) {
            slideAnimator.addListener(new BindGiftCardAnimatorEndListener(this));
            slideAnimator.reverse();
        }
        hideInput();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8182, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        cardNumberInput = (EditText) rootView.findViewById(R.id.et_card_num);
        cardKeyInput = (EditText) rootView.findViewById(R.id.et_card_key);

        bindButton = (TextView) rootView.findViewById(R.id.tv_card_bind);

        ruleTextView = (EasyTextView) rootView.findViewById(R.id.tv_rule);

        closeView = (EasyTextView) rootView.findViewById(R.id.etv_checkout_dialog_close);

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel height is the screen height scaled by 470/667; for example, a 1334-pixel
        // screen gives 1334 * 470 / 667 = 940, and the cast to int drops any fraction.
        float result = CommonUtils.getScreenHeight(mContext) * 470f / 667f;
        FrameLayout.LayoutParams lpRoot = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) result);
        // Bottom gravity keeps the panel pinned to the bottom edge of its FrameLayout parent.
        lpRoot.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(lpRoot);
        // The values run from minus the panel height to 0 over 250 ms, and the update listener is
        // given the same lpRoot object that rootView now uses.
        slideAnimator = ValueAnimator.ofFloat(-result, 0f);
        slideAnimator.setDuration(250);
        slideAnimator.addUpdateListener(new BindGiftCardAnimatorUpdateListener(this, lpRoot));

    }

    private void setOnClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8181, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        closeView.setOnClickListener(clickListener);

        bindButton.setOnClickListener(clickListener);
    }

    /**
     * 显示规则，只有在有规则的情况下才显示
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8180, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Missing arguments or a missing model make the bind logic remove the CARD_BIND page, if
        // the logic is set; the rule view is then left as inflated.
        Bundle bundle = getArguments();
        if (bundle == null) {
            if (bindLogic != null) {
                bindLogic.bind().removePage("CARD_BIND");
            }
            return;
        }
        model = bundle.getParcelable("BUNDLE_DATA");
        if (model == null) {
            if (bindLogic != null) {
                bindLogic.bind().removePage("CARD_BIND");
            }
            return;
        }
        // With no rule object or an empty rule string, the rule view is hidden.
        if (model.rule == null || CommonUtils.isEmptyString(model.rule.str)) {
            ViewUtils.hide(ruleTextView);
            return;
        }
        ViewUtils.show(ruleTextView);
        // The rule text, textColor and colorPos are styled together with clickListener.
        // LinkMovementMethod is what lets the resulting spans receive taps.
        SpannableStringBuilder spanTapString = RichTextBuilder.buildStyledText(model.rule.str, model.textColor, model.rule.colorPos, false, clickListener);
        ruleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        ruleTextView.setText(spanTapString);
    }

    /**
     * 隐藏输入法窗口
     */
    private void hideInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8189, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 隐藏键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and the focused view has a
        // window token, since hideSoftInputFromWindow needs that token. HIDE_NOT_ALWAYS leaves a
        // keyboard shown with SHOW_FORCED on screen.
        if (inputMethodManager.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing hooks wrap the lifecycle call; this method and onPause have no patch check.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

}
