/*
 * Screen for redeeming a code, where the "type" extra picks one of three layouts: gift-card
 * activation with a password, coupon exchange with a single code, or a code plus phone-number
 * exchange. initUI wires the views, fills in text for the type and starts the matching startup
 * request. Gift-card mode builds a two-column recommendation grid and loads it, and coupon mode
 * sends ActivateCouponRequest2. Submissions go through activate, which checks the phone in mode
 * "2" and hands the inputs to the presenter. onAction, the ActionListener callback, uses the
 * "FROM" extra and the type to decide whether to close the screen, and most methods first run a
 * PatchProxy check that returns at once when it reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.callback.BangCallbacks;
import com.dangdang.buy2.presenter.ActivationPresenterImpl;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.PhoneNumberFormatWatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.model.OutActivateCouponLink;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.request.ActivateCouponRequest2;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：激活优惠券 <br/>
 */
@NBSInstrumented
public class ActivationCardActivity extends NormalActivity implements BangCallbacks.ActionListener {

    /**
     * Shared by every PatchProxy.proxy call in this class; each call also passes its own method
     * number and argument types.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Values of the "type" extra as initUI reads them: "0" drives the gift-card layout with a
     * password field, "1" the single-code coupon exchange, "2" the code plus phone-number
     * exchange.
     */
    private static final String TYPE_PRESENCE = "1";
    private static final String TYPE_COUPON = "0";
    private static final String TYPE_CARD = "2";

    private final String tag = "ActivationCardActivity";
    LinearLayout otherCouponLayout;
    EditText cardInput;
    EditText pwdInput;
    private TextView activationButton;
    private TextView tipsView;
    private EasyTextView backView;
    private TextView titleView;

    private WeakReference<ActivationCardActivity> selfRef;
    ActivationPresenterImpl presenter;
    /**
     * Defaults to TYPE_COUPON, and onCreate replaces it only with a non-empty "type" extra.
     * activate and onAction compare it against the literal "2", which is the same value as
     * TYPE_CARD.
     */
    String type = "0";
    /**
     * Value of the "FROM" extra; an empty value leaves onAction to fall back on the type.
     */
    private String from2 = "";

    /**
     * Passed to adapter.setData in initRecommend. Only the gift-card mode builds the grid, so
     * recommendLayout, recyclerView, layoutManager and adapter stay null in the other modes.
     */
    List<RecommendItem> recommendList = new ArrayList<>();
    ViewGroup recommendLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    DDCommonAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the early-return path still closes it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2868, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_card);
        selfRef = new WeakReference<>(this);
        // Extras are read before initUI because the type decides which views and requests initUI
        // sets up; empty strings keep the defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString("type")))
                type = bundle.getString("type");
            if (!TextUtils.isEmpty(bundle.getString("FROM")))
                from2 = bundle.getString("FROM");
        }
        initUI();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initUI() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2870, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is created before the button listener is attached, since activate calls
        // it.
        presenter = new ActivationPresenterImpl(this);
        otherCouponLayout = (LinearLayout) findViewById(R.id.tv_to_other_coupon_layout);
        cardInput = (EditText) findViewById(R.id.et_card);
        pwdInput = (EditText) findViewById(R.id.et_pwd);
        activationButton = (TextView) findViewById(R.id.btn_activation);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        backView = (EasyTextView) findViewById(R.id.etv_back);
        titleView = (TextView) findViewById(R.id.tv_title);

        activationButton.setOnClickListener(new CardActivationClickListener(this));
        backView.setOnClickListener(new CloseActivationClickListener(this));

        SpannableString ss = null;
        // Any other type matches no case, so ss stays null, the tips view receives null and
        // pwdInput visibility is left untouched.
        switch (type) {
            case TYPE_COUPON:
                pwdInput.setVisibility(View.VISIBLE);
                cardInput.setHint(getString(R.string.activate_card_tip));
                String tips = "礼品卡激活后将与您当前的账号绑定，不可跨账号使用，自 2016年8月24日起使用范围调整为自营和部分商家。";
                // The phrase starts at offset 17 of this text, so the red span covers characters
                // 17 to 21 (end 22, exclusive), which is pos plus the phrase's length of 5.
                int pos = tips.indexOf("不可跨账号");
                ss = new SpannableString(tips);
                ss.setSpan(new ForegroundColorSpan(0xffff0000), pos, pos + "不可跨账号".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleView.setText(mContext.getResources().getString(R.string.activate_coupon_2));
                setCurrentId("type=激活礼品卡");
                // Only the gift-card mode builds the recommendation grid and sends its request.
                initRecommend();
                break;
            case TYPE_PRESENCE:
                pwdInput.setVisibility(View.GONE);
                titleView.setText(mContext.getResources().getString(R.string.activate_coupon_1));
                cardInput.setHint(getString(R.string.activate_coupon_tip));
                ss = new SpannableString(getString(R.string.activate_explain));
                activationButton.setText("立即兑换");
                setCurrentId("type=优惠券兑换");
                // Coupon mode sends ActivateCouponRequest2 at startup instead of loading
                // recommendations.
                initCoupon();
                break;
            case TYPE_CARD:
                pwdInput.setVisibility(View.VISIBLE);
                pwdInput.setHint("请输入手机号");
                titleView.setText("文惠券兑换");
                cardInput.setHint("请输入文惠券码");
                ss = new SpannableString(getString(R.string.activate_wenhui_explain));
                activationButton.setText("立即兑换");
                setCurrentId("type=文惠券兑换");
                break;
        }
        tipsView.setText(ss);
        // Mode "2" reuses the password field as a phone field, with a numeric keyboard and
        // PhoneNumberFormatWatcher. activate removes spaces from this value before checking it,
        // and the other modes take plain text.
        if (type.equals(TYPE_CARD)) {
            pwdInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            pwdInput.addTextChangedListener(new PhoneNumberFormatWatcher(pwdInput));

        } else {
            pwdInput.setInputType(InputType.TYPE_CLASS_TEXT);

        }

    }

    private void initRecommend() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2869, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recommendLayout = (ViewGroup) findViewById(R.id.recommend_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two columns. Vertical scrolling is switched off here and nested scrolling is switched
        // off below, so the grid does not scroll on its own.
        layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        };
        // Fixed size tells RecyclerView that changes to its items do not change the view's own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DDCommonAdapter(this);
        adapter.setModelBinder(new ActivationCardAdapter(this));
        // The adapter is bound to the still-empty list before loadList sends the request.
        adapter.setData(recommendList);
        recyclerView.setAdapter(adapter);
        loadList();
    }

    private void loadList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows a loading indicator but no toast. The response goes to ActivationCardCallback2,
        // which is given both the activity and the request.
        QuerySearchRequest bookCodeRequest = new QuerySearchRequest(mContext);
        bookCodeRequest.setShowLoading(true);
        bookCodeRequest.setShowToast(false);
        bookCodeRequest.asyncJsonRequest(new ActivationCardCallback2(this, bookCodeRequest));
    }

    private void initCoupon() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike loadList, this startup request shows neither a loading indicator nor a toast.
        ActivateCouponRequest2 exchangeRequest = new ActivateCouponRequest2(mContext);
        exchangeRequest.setShowLoading(false);
        exchangeRequest.setShowToast(false);
        exchangeRequest.asyncJsonRequest(new ActivationCardCallback(this, exchangeRequest));
    }

    void activate(String cardNo, String phone) {
        if (PatchProxy.proxy(new Object[]{cardNo, phone}, this, patchRedirect, false, 2875, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // mode is "0" in phone-exchange mode and null otherwise, and it reaches the presenter
        // unchanged.
        String mode = "2".equals(type) ? "0" : null;
        // 文惠券兑换需要校验手机号
        if (type.equals("2")) {
            // These checks run only in mode "2". A failed check shows a toast and returns without
            // calling the presenter.
            if (TextUtils.isEmpty(phone)) {
                ToastManager.makeText(mContext, "手机号不能为空", 2000, 17).show();
                return;
            }
            // Spaces are removed first, so both the check and the presenter see the number without
            // them. For example, "138 0013 8000" becomes "13800138000", whose first character "1"
            // passes.
            phone = phone.replaceAll(" ", "");
            if (!"1".equals(phone.substring(0, 1))) {
                ToastManager.makeText(mContext, "请填写正确的手机号", 2000, 17).show();
                return;
            }
        }
        // In modes other than "2", phone reaches the presenter without any check.
        presenter.activateCard(this, cardNo, phone, mode);
    }

    void showOtherCouponLinks(ArrayList<OutActivateCouponLink> links) {
        if (PatchProxy.proxy(new Object[]{links}, this, patchRedirect, false, 2872, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The container is shown even when every link has empty text, because entries with empty
        // linkText are skipped one by one.
        otherCouponLayout.setVisibility(View.VISIBLE);
        for (OutActivateCouponLink link : links) {
            if (!TextUtils.isEmpty(link.linkText)) {
                addCouponLinkView(link);
            }
        }
    }

    private void addCouponLinkView(OutActivateCouponLink link) {
        if (PatchProxy.proxy(new Object[]{link}, this, patchRedirect, false, 2873, new Class[]{OutActivateCouponLink.class}, Void.TYPE).isSupported) {
            return;
        }
        // 14dp is converted to pixels once and used for both the link text and the right icon.
        int textSize = CommonUtils.dip2px(mContext, 14.0F);
        EasyTextView linkView = new EasyTextView(mContext);
        linkView.setTextColor(Color.parseColor("#FFFF463C"));
        linkView.setTextContent((CharSequence) link.linkText);
        float size = textSize;
        linkView.setTextSizeInPx(size);
        // 有跳转链接时显示右侧箭头图标
        if (!TextUtils.isEmpty(link.linkUrl)) {
            linkView.setIconSizeInPx(size);
            linkView.setRightIconText(R.string.icon_font_669);
        }
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An 18dp top margin separates each link from the one above, and links are appended in
        // list order.
        params.setMargins(0, CommonUtils.dip2px(mContext, 18.0F), 0, 0);
        linkView.setLayoutParams(params);
        otherCouponLayout.addView(linkView);
        // Each link view gets its own listener, which holds the link it was built from.
        linkView.setOnClickListener(new ActivationCardLinkClickListener(this, link));
    }


    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A non-empty FROM decides alone: MYCOUPON and MYDDMONEY both set RESULT_OK and close this
        // activity through DDBusinessUtils, while any other value leaves it open even in mode "2".
        // Only when FROM is empty does mode "2" call finish(), which sets no result.
        if (!TextUtils.isEmpty(from2)) {
            if (from2.equals("MYCOUPON")) {
                setResult(RESULT_OK);
                DDBusinessUtils.destroyActivity(mContext, ActivationCardActivity.class.getName());
            } else if (from2.equals("MYDDMONEY")) {
                setResult(RESULT_OK);
                DDBusinessUtils.destroyActivity(mContext, ActivationCardActivity.class.getName());
            }
        } else if ("2".equals(type)) {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // KeyboardUtils.release is called with this activity only after super.onDestroy has run.
        super.onDestroy();
        KeyboardUtils.release(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the tracing agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        // This and the lifecycle overrides below only surround the superclass call with
        // tracing-agent hooks.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
