/*
 * Shows one book extraction code in a dialog. newInstance packs the code's sub-page data and the
 * request parameters into the arguments, and onCreate unpacks them once. onViewCreated then finds
 * the views, attaches click listeners and calls bindViews, which fills the image, name, balance,
 * unavailable texts, overlay, selection mark and tip text from that data. setSubPage pushes new
 * data later and rebinds the same views. The static requestUseBookCode and requestCancelBookCode
 * send the apply and cancel requests with the stored context and rootParams, passing this fragment
 * to their response callbacks.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BookExtractionSubPage;
import com.dangdang.buy2.checkout.request.CancelExtractionCodeRequest;
import com.dangdang.buy2.checkout.request.ExtractionCodeUseRequest;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class UseBookCodeFragment extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    private RelativeLayout itemLayout;
    private EasyTextView closeView;
    private CustomRoundAngleImageView bookCodeImage;
    private TextView bookCodeContent;
    private TextView totalPriceView;
    private LinearLayout shadowLayout;
    private TextView cannotUseReasonView;
    private TextView cannotUseDescriptionView;
    private EasyTextView selectedStatusView;
    private LinearLayout tipContainer;
    /**
     * The tip view added by the latest bind, removed before a new one is added.
     */
    private TextView lastTipView;
    /**
     * Set in onAttach and used for image loading, string lookup, tip views and both requests, so
     * it is null until the fragment is attached.
     */
    Context context;
    private TextView activeBookCodeView;
    private TextView useBookCodeButton;
    /**
     * Guards onCreate so the arguments are unpacked only on the first call for this instance.
     */
    private boolean initialized;
    /**
     * Data currently shown; taken from the data argument and replaced by setSubPage.
     */
    BookExtractionSubPage subPage;
    /**
     * 可用书券的余额文案，这里固定写死
     */
    private String balanceLabel = "余额";
    /**
     * Request parameters from the RootParams argument, passed to both requests.
     */
    HashMap<String, String> rootParams;
    /**
     * Amount of the sub-page bound most recently, rewritten on each bind and formatted into the
     * balance text.
     */
    private String amount;
    //书券是否选中
    boolean bookCodeUsed;

    /**
     * Static and taking the fragment as a parameter. It sends subPage's amount with rootParams,
     * turns on the loading indicator and toast, and passes both the fragment and the request
     * object to the response callback.
     */
    static void requestUseBookCode(UseBookCodeFragment fragment) {
        if (PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 9872, new Class[0], void.class).isSupported) {
            return;
        }
        // subPage and context must already be set, because the amount and context go into the
        // request.
        ExtractionCodeUseRequest request = new ExtractionCodeUseRequest(fragment.context, fragment.rootParams,
                fragment.subPage.getAmt());
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncRequest(new UseBookCodeResponseCallback(fragment, request));
    }

    /**
     * Unlike the apply request, the cancel request sends only rootParams and no amount; loading
     * and toast are turned on the same way.
     */
    static void requestCancelBookCode(UseBookCodeFragment fragment) {
        if (PatchProxy.proxy(new Object[0], fragment, patchRedirect, false, 9873, new Class[0], void.class).isSupported) {
            return;
        }
        CancelExtractionCodeRequest request = new CancelExtractionCodeRequest(fragment.context, fragment.rootParams);
        request.setShowToast(true);
        request.setShowLoading(true);
        request.asyncRequest(new UseBookCodeSecondResponseCallback(fragment, request));
    }

    /**
     * Both objects go into the Bundle as Serializable under data and RootParams, the same keys
     * onCreate reads back.
     */
    public static UseBookCodeFragment newInstance(BookExtractionSubPage subPage, HashMap<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subPage, params}, null, patchRedirect, true, 9867, new Class[]{BookExtractionSubPage.class, HashMap.class}, UseBookCodeFragment.class);
        if (result.isSupported) {
            return (UseBookCodeFragment) result.result;
        }
        UseBookCodeFragment fragment = new UseBookCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", subPage);
        bundle.putSerializable("RootParams", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 9868, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // On a repeated onCreate for the same instance, the fields already set are kept and the
        // arguments are not read again.
        if (initialized) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        initialized = true;
        Bundle bundle = getArguments();
        // Without arguments, both fields stay null; bindViews needs a non-null subPage, and
        // newInstance is what supplies it.
        if (bundle != null) {
            subPage = (BookExtractionSubPage) bundle.getSerializable("data");
            // The unchecked cast depends on newInstance having stored a HashMap<String, String>
            // under this key.
            rootParams = (HashMap<String, String>) bundle.getSerializable("RootParams");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 9869, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        // onAttach runs before onCreate in the fragment lifecycle, so context is available by the
        // time the view is bound.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9870, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment");
            return view;
        }
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any container.
        View rootView = inflater.inflate(R.layout.book_delivery_code_item, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment");
        return rootView;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Even when a patch handles the call, the tracker is still told the view was created.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 9871, new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Every view is looked up before bindViews runs, because bindViews writes to all of them.
        itemLayout = view.findViewById(R.id.rl_item_layout);
        closeView = view.findViewById(R.id.fragment_close);
        bookCodeImage = view.findViewById(R.id.iv_book_code);
        bookCodeContent = view.findViewById(R.id.tv_book_code_content);
        totalPriceView = view.findViewById(R.id.tv_total_price);
        shadowLayout = view.findViewById(R.id.ll_shadow_layout);
        cannotUseReasonView = view.findViewById(R.id.tv_cannot_use_reason);
        cannotUseDescriptionView = view.findViewById(R.id.tv_cannot_use_description);
        selectedStatusView = view.findViewById(R.id.etv_selected_status);
        tipContainer = view.findViewById(R.id.ll_book_code_tip_container);
        useBookCodeButton = view.findViewById(R.id.btn_use_book_code);
        // Each listener object receives this fragment, so it can reach the fragment's fields and
        // methods when clicked.
        useBookCodeButton.setOnClickListener(new UseBookCodeClickListener(this));
        activeBookCodeView = view.findViewById(R.id.tv_active_book_code);
        activeBookCodeView.setOnClickListener(new ActivateCodeClickListener(this));
        closeView.setOnClickListener(new CloseDialogClickListener(this));
        // The first bind needs context from onAttach and subPage from onCreate.
        bindViews();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void bindViews() {
        // Can run more than once, from onViewCreated and again from setSubPage, so each step
        // overwrites or resets what the previous bind set.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9874, new Class[0], void.class).isSupported) {
            return;
        }
        // 设置图标
        ImageLoader.getInstance().load(context, subPage.getImgUrl(), bookCodeImage);
        // 设置名称
        bookCodeContent.setText(subPage.getName());
        // amount is refreshed on each bind, so the balance shows the sub-page currently bound.
        amount = subPage.getAmt();
        // 设置余额文案
        totalPriceView.setText(buildPriceSpan(balanceLabel, String.format(context.getString(R.string.limit_market_price), amount)));
        // 设置无法使用文案
        cannotUseReasonView.setText(subPage.getUnavailableTips());

        // The description appears only when the memo is non-empty. Otherwise it is hidden.
        if (!StringUtils.isEmpty(subPage.getUnavailableMemo())) {
            cannotUseDescriptionView.setVisibility(View.VISIBLE);
            cannotUseDescriptionView.setText(subPage.getUnavailableMemo());
        } else {
            cannotUseDescriptionView.setVisibility(View.GONE);
        }
        if (!subPage.isCanUseBookExtractionCode()) {
            // setOnClickListener makes a view clickable even when the listener is null, so the
            // visible overlay consumes the touches over the item.
            shadowLayout.setVisibility(View.VISIBLE);
            // 为了拦截上层的点击事件
            shadowLayout.setOnClickListener(null);
        } else {
            shadowLayout.setVisibility(View.GONE);
        }

        // The selection flag is reset from the data on each bind, replacing any value set on the
        // fragment before the rebind.
        bookCodeUsed = subPage.isUsed();
        refreshSelectedStatus();
        // A new listener object replaces the previous one on each bind.
        itemLayout.setOnClickListener(new ToggleBookExtractionClickListener(this));
        BookExtractionSubPage.FriendlyTipsEntity friendlyTips = subPage.getFriendlyTips();
        if (friendlyTips != null) {
            // Removing the previous bind's tip keeps repeated binds from stacking several tip
            // views in the container.
            if (lastTipView != null) {
                tipContainer.removeView(lastTipView);
            }
            TextView tipView = new TextView(context);
            tipView.setTextColor(Color.parseColor("#999999"));
            tipView.setText(buildTipsSpan(friendlyTips.getTips(), friendlyTips.getEvents()));
            // LinkMovementMethod lets the click spans inside the text receive taps; a highlight
            // colour of 0 is fully transparent, so pressed links show no background.
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
            tipView.setHighlightColor(0);
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Adds 8dp, converted to pixels, between lines while keeping the line-height
            // multiplier at 1.
            tipView.setLineSpacing(StringUtils.dip2px(context, 8), 1);
            tipContainer.addView(tipView);
            lastTipView = tipView;
        }
    }

    /**
     * 刷新选择状态
     */
    final void refreshSelectedStatus() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9875, new Class[0], void.class).isSupported) {
            return;
        }
        // Package-visible, so code holding the fragment can change bookCodeUsed and call this to
        // redraw; selectedStatusView must exist, so the view must already be created.
        if (bookCodeUsed) {
            selectedStatusView.setBackground(getResources().getDrawable(R.drawable.cart_selected));
        } else {
            selectedStatusView.setBackground(getResources().getDrawable(R.drawable.cart_select));
        }
    }

    public final void setSubPage(BookExtractionSubPage subPage) {
        if (PatchProxy.proxy(new Object[]{subPage}, this, patchRedirect, false, 9876, new Class[]{BookExtractionSubPage.class}, void.class).isSupported) {
            return;
        } else {
            // A null argument is ignored and the current data stays shown.
            if (subPage == null) {
                return;
            }
            // The data is replaced and rebound at once, so this must be called only after
            // onViewCreated has found the views.
            UseBookCodeFragment.this.subPage = subPage;
            bindViews();
        }
    }

    /**
     * 构建带可点击链接的提示文案
     *
     * @param summary 整体文案
     * @param events  可点击文案
     */
    private SpannableString buildTipsSpan(String summary, List<BookExtractionSubPage.EventEntity> events) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{summary, events}, this, patchRedirect, false, 9877, new Class[]{String.class, List.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Each non-null event gets two spans over the same range, from its start for its length: a
        // click span built from the event and a text colour from its colour string. For example,
        // start 4 with length 3 covers characters 4 to 6. The range must lie inside summary and
        // the colour must be parseable by Color.parseColor, or setSpan or parseColor throws.
        SpannableString spannableString = new SpannableString(summary);
        // Null or empty events leave the summary as plain text.
        if (events != null && events.size() > 0) {
            for (int i = 0; i < events.size(); i++) {
                BookExtractionSubPage.EventEntity event = events.get(i);
                if (event != null) {
                    // 设置点击事件
                    spannableString.setSpan(new UseBookCodeLinkSpan(UseBookCodeFragment.this, event), event.getStart(),
                            event.getStart() + event.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置颜色
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(event.getColor())),
                            event.getStart(),
                            event.getStart() + event.getLength(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    private SpannableString buildPriceSpan(String label, String amount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{label, amount}, this, patchRedirect, false, 9878, new Class[]{String.class, String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        // Example: the label 余额 is 2 characters, so with a 4-character amount the text is 6
        // characters long. Both spans cover the range 2 to 6, leaving the label unstyled and
        // making the amount red and bold.
        String price = label + amount;
        SpannableString spannableString = new SpannableString(price);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), label.length(), price.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), label.length(), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public final void setListener(UseBookCodeListener listener) {
        // The field stays null until this is called, so code reading it must allow for no
        // listener.
        this.listener = listener;
    }

    UseBookCodeListener listener;

    /**
     * 用户操作监听
     */
    public interface UseBookCodeListener {

        /**
         * 书券选择点击
         */
        void onBtnBookCodeClick();

        /**
         * 关闭弹出层
         */
        void onCloseDialogClick();

        /**
         * 开通书券
         */
        void onToActivePageClick();
    }

    /**
     * Reports hidden-state changes to the analytics tracker after the framework has handled them.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The performance session is paused, using the visibility at that moment, before the
        // framework's onPause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        // The begin and end session calls bracket the framework's onResume, so the timing covers
        // only that call; the resume is reported to the analytics tracker afterwards.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // Start is bracketed the same way, with session-started before and start-end after the
        // framework call.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.UseBookCodeFragment");
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint is reported to the tracker after the framework has stored it.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
