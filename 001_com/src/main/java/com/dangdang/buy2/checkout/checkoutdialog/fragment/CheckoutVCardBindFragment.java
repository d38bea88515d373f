/*
 * Shows a form that binds a card by its key and sends the key to the host through a VCardContract.
 * The tip text and its event ranges come from the master presenter's main model and are shown as
 * colored spans, made clickable where an event has a link. buildRuleText inserts a glyph after
 * each event range and shifts the offsets, then buildLinkText applies the spans. The close button
 * asks the contract to remove this fragment, and the bind button passes the typed key to
 * bind2UseVCard. While started, the activity window pans for the keyboard, and it is set to resize
 * on stop. The contract must be set before onViewCreated for the tips to appear, and it is cleared
 * in onDestroyView.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.callback.VCardContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftCardEntity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CheckoutVCardBindFragment extends NormalFragment implements View.OnClickListener {

    // hot-fix redirect used by the Robust patch hooks
    public static ChangeQuickRedirect changeQuickRedirect;

    private EasyTextView ruleText;
    private EditText cardKeyEdit;
    /**
     * Host callback, assigned by both setVCardContract and setContract. It is null until set and
     * again after onDestroyView, so every use checks for null first.
     */
    VCardContract contract;

    public final void setVCardContract(VCardContract contract) {
        this.contract = contract;
    }

    /**
     * Sets no arguments; all data reaches the fragment later through the contract.
     */
    public static CheckoutVCardBindFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8353, new Class[0], CheckoutVCardBindFragment.class);
        if (proxyResult.isSupported) {
            return (CheckoutVCardBindFragment) proxyResult.result;
        }
        return new CheckoutVCardBindFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8354, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment");
            return patchedView;
        }
        View view = inflater.inflate(R.layout.checkout_v_card_bind_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8355, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Making the root clickable means taps on its empty areas are handled here instead of
        // reaching views behind the fragment.
        view.setOnClickListener(this);
        cardKeyEdit = (EditText) view.findViewById(R.id.et_card_key);
        ruleText = (EasyTextView) view.findViewById(R.id.tv_rule);
        View bindView = view.findViewById(R.id.tv_card_bind);
        view.findViewById(R.id.etv_checkout_dialog_close).setOnClickListener(this);
        bindView.setOnClickListener(this);
        // Reads through the contract, so a contract set after this point leaves the rule text as
        // inflated.
        initRuleText();
    }

    private void initRuleText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each link in the chain (contract, presenter, main model, VCard, sub page, tips) may be
        // null; any null returns early and leaves ruleText untouched.
        if (null == contract) {
            return;
        }
        CheckoutContract.Presenter<CheckoutListModel> presenter = contract.getMasterPresenter();
        if (null == presenter || null == presenter.getMainModel() || null == presenter.getMainModel().getVCard()) {
            return ;
        }
        GiftCardEntity entity = presenter.getMainModel().getVCard();
        if (null == entity || null == entity.getSubPage() || null == entity.getSubPage().getActiveFriendlyTips()) {
            return ;
        }
        String text = entity.getSubPage().getActiveFriendlyTips().getTips();
        List<GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX> events = entity.getSubPage().getActiveFriendlyTips().getEvents();
        ruleText.setText(buildRuleText(text, events));
        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // hides the press color over the tapped span.
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());
        ruleText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Returns null for empty text, and the plain text when there are no events. Otherwise it
     * inserts a glyph after each event and widens that event by one. Example: "abcdef" with events
     * (1,2) and (4,1). At i=0 the glyph goes in at 3, giving "abc*def" and event (1,3). At i=1 the
     * start becomes 5 and the glyph goes in at 6, giving "abc*de*f" and event (5,2). The shift by
     * i holds only when the events are sorted by start and do not overlap.
     */
    private SpannableString buildRuleText(String text, List<GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX> events) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, events}, this, changeQuickRedirect, false, 8357, new Class[]{String.class, List.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }

        if (TextUtils.isEmpty(text)) {
            return null;
        }

        if (ListUtils.isEmpty(events)) {
            return new SpannableString(text);
        }
        int n = events.size();
        List<GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX> tempList =
                new ArrayList<>();
        Spanned mIcon = Html.fromHtml("&#xe669;");
        StringBuilder builder = new StringBuilder(text);
        for (int i = 0; i < n; i++) {
            GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX event = events.get(i);
            // an icon glyph is inserted after each event; earlier inserts shift the offsets by i
            int start = event.getStart() + i;
            int length = event.getLength();
            // start + length is the position just after the event's range in the text as already
            // shifted by earlier inserts.
            builder.insert(start + length, mIcon);
            GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX eventsEntityX =
                    new GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX();
            eventsEntityX.setColor(event.getColor());
            eventsEntityX.setStart(start);
            // The new range covers the original characters plus the inserted glyph, so the color
            // and link extend over the glyph too.
            eventsEntityX.setLength(length + 1);
            eventsEntityX.setLinkUrl(event.getLinkUrl());
            tempList.add(eventsEntityX);
        }
        // builder.toString keeps only the characters, so buildLinkText styles plain text and never
        // sees spans from the inserted glyph.
        return buildLinkText(builder.toString(), tempList);

    }

    /**
     * Applies one span pass per event. Every in-range event gets a ForegroundColorSpan. Events
     * with a non-empty link URL also get a VCardBindLinkSpan that holds this fragment and the
     * event. Both spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not take
     * on the style.
     */
    private SpannableString buildLinkText(String text, List<GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX> colorEvents) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, colorEvents}, this, changeQuickRedirect, false, 8358, new Class[]{String.class, List.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        if (TextUtils.isEmpty(text))
            return null;
        int tLen = text.length();
        SpannableString ss = new SpannableString(text);
        for (GiftCardEntity.SubPageEntity.ActiveFriendlyTipsEntity.EventsEntityX entity : colorEvents) {
            int start = entity.getStart();
            int end = start + entity.getLength();
            // Only events that start at 0 or later and end at or before the text length are styled.
            // Other events are skipped rather than passed to setSpan.
            if (start >= 0 && end <= tLen) {
                if (!TextUtils.isEmpty(entity.getLinkUrl())) {
                    ss.setSpan(new VCardBindLinkSpan(CheckoutVCardBindFragment.this, entity),
                            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Color.RED is the fallback value handed to parseColorOr for the event's color
                // string.
                int color = CommonUtils.parseColorOr(entity.getColor(), Color.RED);
                ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * Entering slides in with push_bottom_in. Leaving uses push_top_out with an
     * AccelerateInterpolator, which replaces any interpolator the resource sets.
     */
    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The boolean is passed to the patch proxy as byte 1 or 0 and declared as Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{transit, enter ? (byte) 1 : (byte) 0, nextAnim}, this, changeQuickRedirect, false, 8359, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        if (proxyResult.isSupported) {
            return (Animation) proxyResult.result;
        }
        if (enter) {
            return AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
        } else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_top_out);
            animation.setInterpolator(new AccelerateInterpolator());
            return animation;
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8360, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment");
            return;
        }
        // Panning while shown shifts the window so the focused key field stays in view instead of
        // resizing the layout. onStop sets resize whatever mode the activity had before.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onStop();
    }

    /**
     * Takes any soft input mode despite the parameter name. It does nothing when the fragment is
     * detached or the activity has no window.
     */
    private void setSoftInputMode(int resize) {
        if (PatchProxy.proxy(new Object[]{resize}, this, changeQuickRedirect, false, 8362, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null == getActivity()) {
            return;
        }
        Window window = getActivity().getWindow();
        if (null == window) {
            return;
        }
        window.setSoftInputMode(resize);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After this the contract is null, so later close or bind clicks and rule building do
        // nothing.
        contract = null;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8364, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        // Close does not pop the fragment itself; it asks the host to remove it through the
        // contract.
        if (id == R.id.etv_checkout_dialog_close) {
            if (null != contract) {
                contract.removeBindingFragment();
            }

        } else if (id == R.id.tv_card_bind) {
            doBind();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void doBind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The key is sent exactly as typed, with no trimming, so a key of only spaces counts as
        // non-empty and is sent.
        String key = cardKeyEdit.getText().toString();
        if (TextUtils.isEmpty(key)) {
            // An empty key shows a quick toast and makes no contract call.
            ToastManager.showQuick("请输入密码");
        } else {
            if (null == contract) {
                return;
            }
            contract.bind2UseVCard(key);
        }
    }

    /**
     * Same effect as setVCardContract; both assign the same field.
     */
    public final void setContract(VCardContract contract) {
        this.contract = contract;
    }

    /**
     * This override and the lifecycle overrides below only add NBS tracing around the super calls.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutVCardBindFragment");
    }
}
