/*
 * Dialog where the user types a book extraction code and submits it for binding, with a tip text
 * whose marked ranges are colored and tappable. newInstance packs the page data and request
 * parameters into arguments, onCreate unpacks them, and onViewCreated wires the close and submit
 * buttons and builds the tips from that data, so the arguments must be present before the view is
 * created. Submitting goes through activeBookCode, which reuses one bind request and hands the
 * response to a separate callback class. The host gets results through the ActiveBookCodeCallback
 * registered with setListener, and lifecycle methods also report to a performance-monitoring
 * session.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BookExtractionSubPage;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.request.BookExtractionCodeBindRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.List;

/**
 * 实物书兑换码弹窗
 */
@NBSInstrumented
public class ActiveBookCodeFragment extends DialogFragment {
    /**
     * Hot-patch hook; each patchable method first offers its call to PatchProxy and returns the
     * patch's result when one is supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView closeButton;
    EditText inputNumber;
    private TextView activeBookCodeButton;
    private LinearLayout bookCodeTipContainer;
    private BookExtractionSubPage bookExtractionPage;
    /**
     * Package-private, like the input, request and code fields, so classes in this package can
     * reach it; stays null until setListener is called.
     */
    ActiveBookCodeCallback listener;
    /**
     * Created on the first submit and reused afterwards.
     */
    BookExtractionCodeBindRequest activeBookCodeRequest;
    /**
     * Request parameters read from the arguments and handed to the bind request when it is first
     * built.
     */
    HashMap<String, String> rootParams;
    /**
     * Code sent on each submit; nothing in this class assigns it, so it must be set before
     * activeBookCode runs.
     */
    String bookCode;

    /**
     * Implemented by the host to learn about close taps and successful activation; registered
     * through setListener.
     */
    public interface ActiveBookCodeCallback {
        /**
         * 关闭按钮回调
         */
        void onActiveBookCodeClose();

        /**
         * 激活成功回调
         */
        void onActiveSuccess(CheckoutBaseModel<CheckoutMainModel> result, int activeState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The monitoring begin/end pair must close on both return paths, so the patched branch
        // also calls fragmentOnCreateViewEnd.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8166, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment");
            return patchedView;
        }
        // Puts the activity window in pan mode, so when the keyboard opens the window shifts to
        // keep the focused code field visible instead of resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.active_book_delivery_code_layout, null, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment");
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation;

        // The boolean is passed to the patch proxy as a byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transit, enter ? (byte) 1 : (byte) 0, nextAnim}, this, changeQuickRedirect, false, 8167, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        if (result.isSupported) {
            return (Animation) result.result;
        }
        if (enter) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_top_out);
        }
        return animation;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8168, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        closeButton = (EasyTextView) view.findViewById(R.id.fragment_close);
        // Close and submit use separate listener classes that each receive this fragment.
        closeButton.setOnClickListener(new ActiveBookCodeClickListener(this));
        inputNumber = view.findViewById(R.id.input_number);
        // Focus goes to the code field at once so typing can start without a tap.
        inputNumber.requestFocus();
        activeBookCodeButton = (TextView) view.findViewById(R.id.btn_active_book_code);
        bookCodeTipContainer = (LinearLayout) view.findViewById(R.id.ll_book_code_tip_container);
        activeBookCodeButton.setOnClickListener(new ActiveBookCodeSubmitClickListener(this));
        // Runs last because it adds into bookCodeTipContainer, which must already be looked up.
        initFriendlyTips();
    }

    private void initFriendlyTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8169, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // bookExtractionPage comes from the arguments read in onCreate and is used without a null
        // check, so the fragment must be created with that data, as newInstance does.
        BookExtractionSubPage.FriendlyTipsEntity friendlyTipsEntity = bookExtractionPage.getFriendlyTips();
        // Without tips the container is left as inflated.
        if (friendlyTipsEntity != null) {
            TextView friendlyTipsTv = new TextView(getContext());
            friendlyTipsTv.setTextColor(Color.parseColor("#999999"));
            friendlyTipsTv.setText(buildFriendlyTips(friendlyTipsEntity.getTips(), friendlyTipsEntity.getEvents()));
            // LinkMovementMethod is what lets the clickable spans receive taps; the transparent
            // highlight hides the default pressed background on a tapped span.
            friendlyTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
            friendlyTipsTv.setHighlightColor(Color.TRANSPARENT);
            friendlyTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Adds 8dp of extra space between lines, with a multiplier of 1.
            friendlyTipsTv.setLineSpacing(CommonUtils.dpToPx(getContext(), 8), 1);
            bookCodeTipContainer.addView(friendlyTipsTv);
        }
    }

    /**
     * Marks each event's range [start, start + length) with a click span and a color span, so an
     * event with start 4 and length 6 covers characters 4 through 9. Null or empty event lists and
     * null entries add nothing. A range past the end of the text makes setSpan throw, and getColor
     * must be a string Color.parseColor accepts, otherwise it throws IllegalArgumentException.
     */
    private SpannableString buildFriendlyTips(String tips, List<BookExtractionSubPage.EventEntity> events) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tips, events}, this, changeQuickRedirect, false, 8170, new Class[]{String.class, List.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }

        SpannableString tipSpannableString = new SpannableString(tips);
        if (events != null && events.size() > 0) {
            for (int i = 0; i < events.size(); i++) {
                BookExtractionSubPage.EventEntity eventEntity = events.get(i);
                if (eventEntity != null) {
                    tipSpannableString.setSpan(new ActiveBookCodeLinkSpan(this, eventEntity), eventEntity.getStart(), eventEntity.getStart() + eventEntity.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor(eventEntity.getColor())), eventEntity.getStart(), eventEntity.getStart() + eventEntity.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return tipSpannableString;
    }

    public final void setListener(ActiveBookCodeCallback listener) {
        this.listener = listener;
    }

    /**
     * 提交提货码激活请求并上报点击
     */
    void activeBookCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is built once with the root parameters and the loading and toast flags;
        // later submits reuse it and only change the code.
        if (activeBookCodeRequest == null) {
            activeBookCodeRequest = new BookExtractionCodeBindRequest(getContext(), rootParams);
            activeBookCodeRequest.setShowLoading(true);
            activeBookCodeRequest.setShowToast(true);
        }
        activeBookCodeRequest.setExtractionCodePwd(bookCode);
        // Fully qualified to name the top-level callback class in this package, not the nested
        // interface with the same simple name.
        activeBookCodeRequest.asyncRequest(new com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeCallback(this));
        // Logs the submit tap with fixed event ids and a preset floor and type label.
        AppLogger.onEvent(getContext(), 2209, 7517, "", "", 0,
                "floor=\u56fe\u4e66\u63d0\u8d27\u7801-\u6fc0\u6d3b\u63d0\u8d27\u7801#type=\u786e\u5b9a");
    }

    /**
     * The only place in this class that sets the arguments onCreate reads, so the keys data and
     * RootParams must match there. Both values are stored as Serializable, so they survive the
     * fragment being recreated.
     */
    public static ActiveBookCodeFragment newInstance(BookExtractionSubPage bookExtraction, HashMap<String, String> rootParams) {
        // Static method, so the proxy gets a null target and the static flag set to true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bookExtraction, rootParams}, null, changeQuickRedirect, true, 8164, new Class[]{BookExtractionSubPage.class, HashMap.class}, ActiveBookCodeFragment.class);
        if (result.isSupported) {
            return (ActiveBookCodeFragment) result.result;
        }
        ActiveBookCodeFragment activeBookCodeFragment = new ActiveBookCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bookExtraction);
        bundle.putSerializable("RootParams", rootParams);
        activeBookCodeFragment.setArguments(bundle);
        return activeBookCodeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check, and fragmentOnCreateEnd is called on both exits
        // so the trace is closed either way.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8165, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both fields stay null.
        if (bundle != null) {
            bookExtractionPage = (BookExtractionSubPage) bundle.getSerializable("data");
            rootParams = (HashMap<String, String>) bundle.getSerializable("RootParams");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * This and the next two overrides only report pause, resume and start to the monitoring
     * session around the super calls.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.ActiveBookCodeFragment");
    }
}
