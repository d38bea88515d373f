/*
 * Shows a list of not-yet-activated gift cards supplied by the caller and lets the user select
 * several and bind them to the logged-in account at once. Entry parameters come from the intent:
 * awardPwdType "1" brings a payment password, "2" a phone number and SMS code, and both bring the
 * card list. The batch_bind button switches the adapter into an edit mode and reveals a bottom
 * bar; the adapter reports selection changes through onSelectionChanged and completion through
 * onConfirm, which closes the page. go_bind asks for confirmation in a dialog whose buttons go to
 * separate listener classes, and errorLayoutOnClick reloads through sendRequest using the same
 * credentials. batchMode belongs to each instance, while batchActive is static and is reset
 * whenever edit mode ends.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GiftCardBatchBindAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.dangdang.request.GiftCardListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
/**
 * Description:批量绑定礼品卡
 */
public class GiftCardBatchBindActivity extends NormalActivity implements View.OnClickListener, GiftCardBatchBindAdapter.SelectionListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while the list is in selection (edit) mode; only the batch_bind click toggles it, and
     * refreshBatchState clears it.
     */
    boolean batchMode = false;
    /**
     * Static, so it outlives this instance; set true when entering edit mode and cleared when
     * leaving it, in refreshBatchState, and in onDestroy if edit mode is still on.
     */
    public static boolean batchActive;
    RelativeLayout bottomBar;
    TextView batchBindButton;

    private RecyclerView recyclerView;
    GiftCardBatchBindAdapter adapter;
    /**
     * Starts as an empty list so the adapter has data even when the intent carries no extras;
     * replaced by the intent's serialized list for password types 1 and 2.
     */
    List<NonActivateGiftCardIdAndPwdModel> giftCards = new ArrayList<NonActivateGiftCardIdAndPwdModel>();
    /****
     * 进入此页面需要带入的参数
     *******/
    private String moneyId;
    /**
     * Chooses which credentials are read and sent: "1" uses payPwd, "2" uses smsCode and
     * pwdMobilePhone, and any other value leaves all three null.
     */
    private String awardPwdType;
    private String payPwd;
    private String smsCode;
    private String pwdMobilePhone;
    private EasyTextView unselectedOval;
    private EasyTextView selectedTick;

    /**
     * Weak self-reference that isActivityAlive checks.
     */
    WeakReference<GiftCardBatchBindActivity> activityRef = new WeakReference<GiftCardBatchBindActivity>(this);


    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3364, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reports false once the reference has cleared or finish() has been called.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    /** Leaves batch mode after a bind, as the adapter does. */
    void refreshBatchState() {
        batchMode = false;
        batchActive = false;
    }

    @Override
    public final void onSelectionChanged(boolean hasSelection) {
        if (PatchProxy.proxy(new Object[]{hasSelection ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3353, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header shows exactly one of the two icons: the tick when the adapter reports any
        // selection, the empty oval otherwise.
        if (hasSelection) {
            selectedTick.setVisibility(View.VISIBLE);
            unselectedOval.setVisibility(View.GONE);
        } else {
            unselectedOval.setVisibility(View.VISIBLE);
            selectedTick.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter calls this through SelectionListener; closing the page is the whole
        // response.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3355, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_card_batch_bind_activity);

        // Parameters must be read before initView, because initData hands giftCards to the
        // adapter.
        tryGetParamFromIntent();
        initView();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3356, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }

        super.onResume();

        // Logs a page-view event on every resume, not only on the first display.
        DebugLog.logEventDetailed(this, 2351, 6000, "", "", 0, "");
        NBSAppInstrumentation.activityResumeEndIns();
    }


    private void tryGetParamFromIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3357, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without extras every parameter stays null and giftCards stays the empty list.
        Bundle bl = getIntent().getExtras();
        if (bl == null) {
            return;
        }
        moneyId = bl.getString("moneyId");
        awardPwdType = bl.getString("awardPwdType");
        // TextUtils.equals accepts a null awardPwdType, which then matches neither branch.
        if (TextUtils.equals("1", awardPwdType)) {
            payPwd = bl.getString("payPwd");
            giftCards = (List<NonActivateGiftCardIdAndPwdModel>) bl.getSerializable("list");
        } else if (TextUtils.equals("2", awardPwdType)) {
            smsCode = bl.getString("smsCode");
            pwdMobilePhone = bl.getString("pwdMobilePhone");
            giftCards = (List<NonActivateGiftCardIdAndPwdModel>) bl.getSerializable("list");
        }

    }


    private void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3359, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom);
        batchBindButton = (TextView) findViewById(R.id.batch_bind);
        unselectedOval = (EasyTextView) findViewById(R.id.oval);

        selectedTick = (EasyTextView) findViewById(R.id.selected_tick);


        batchBindButton.setOnClickListener(this);
        findViewById(R.id.go_bind).setOnClickListener(this);
        // The oval and the selected tick act as a select-all toggle: tapping the empty oval
        // selects every card, tapping the tick clears all of them.
        findViewById(R.id.oval).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        selectedTick.setOnClickListener(this);
        // initData runs after the views are looked up because it needs recyclerView.
        initData();
    }

    private void initData() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new GiftCardBatchBindAdapter(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        if (adapter != null) {
            adapter.setListener(this);
            adapter.setData(giftCards);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

        // Resets both flags only when the page closes while still in edit mode, so the static
        // batchActive does not stay true after this instance is gone.
        if (batchMode) {
            refreshBatchState();
        }

        if (recyclerView != null) {
            // mContext is nulled and giftCards cleared only inside this branch, that is, only when
            // initView had found the list.
            recyclerView.clearOnScrollListeners();
            recyclerView.setLayoutManager(null);
            recyclerView.setAdapter(null);
            recyclerView = null;

            mContext = null;

            giftCards.clear();
        }
    }

    // masked phone number, or masked nickname, of the logged-in account
    private String getCurrentAccount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3360, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The phone number takes priority over the nickname; an empty result shows up as an empty
        // pair of brackets in the confirm dialog.
        String phone = LoginStore.getInstance(mContext).getLoginInfo().getPhone();
        String nickname = LoginStore.getInstance(mContext).getLoginInfo().getNickname();
        if (!TextUtils.isEmpty(phone)) {
            // Keeps the first three characters and everything from index 7 on, masking indexes 3
            // to 6: 12345678901 becomes 123****8901.
            return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        }
        if (!TextUtils.isEmpty(nickname)) {
            // Names longer than two characters keep only their first and last character, so
            // "abcde" becomes "a**e"; one- or two-character names are returned unmasked.
            if (nickname.length() > 2) {
                return nickname.substring(0, 1) + "**" + nickname.substring(nickname.length() - 1, nickname.length());
            }
            return nickname;
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3362, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int id = v.getId();
        if (id == R.id.batch_bind) {
            DebugLog.logEventDetailed(this, 2351, 7722, "", "", 0, "");
            // batchActive is cleared before the toggle when leaving edit mode and set after it
            // when entering, so it always ends equal to the new batchMode.
            if (batchMode) {
                batchActive = false;
            }
            batchMode = !batchMode;
            // Every row is redrawn so the selection controls appear or disappear; the button's
            // label and colour switch between a "done" state and the normal "batch bind" state.
            adapter.setEditMode(batchMode);
            adapter.notifyDataSetChanged();
            bottomBar.setVisibility(batchMode ? View.VISIBLE : View.GONE);
            batchBindButton.setText(batchMode ? "完成" : "批量绑定");
            batchBindButton.setTextColor(Color.parseColor(batchMode ? "#141414" : "#FF463C"));
            if (batchMode) {
                batchActive = true;
            }

        } else if (id == R.id.go_bind) {

            // Nothing happens unless the adapter has at least one selected password and one
            // selected card id; the click-exit marker is still recorded on this early return.
            if (ListUtils.isEmpty(adapter.getSelectedPasswords()) || ListUtils.isEmpty(adapter.getSelectedMoneyIds())) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            // The dialog names the current account. Binding itself starts only from the positive
            // button's GiftCardBatchBindConfirmListener.
            new CommonDialog.CommonDialogBuilder(mContext)
                    .setHeaderText("确定绑定")
                    .setHeaderTextColor(Color.parseColor("#141414"))
                    .setTitleSize(15)
                    .setTitleColor(Color.parseColor("#222222"))
                    .setTitle(new StringBuilder().append("确定在当前账户(").append(getCurrentAccount())
                            .append(")绑定礼品卡吗?绑定后该卡将不能用于其他账号。")
                            .toString())
                    .setPositiveTextColor(Color.parseColor("#FF463C"))
                    .setPositiveBold()
                    .setPositiveButton("确定", new GiftCardBatchBindConfirmListener(this))
                    .setNegativeTextColor(Color.parseColor("#141414"))
                    .setNegativeBold()
                    .setNegativeButton("取消", new GiftCardBatchBindCancelListener(this))
                    .show2();


        } else if (id == R.id.oval) {

            // The icons are swapped here directly; selectAll(true) then marks every card and
            // notifyDataSetChanged redraws the rows.
            if (unselectedOval.getVisibility() == View.VISIBLE) {
                selectedTick.setVisibility(View.VISIBLE);
                unselectedOval.setVisibility(View.GONE);
            }


            adapter.selectAll(true);
            adapter.notifyDataSetChanged();


        } else if (id == R.id.selected_tick) {

            if (selectedTick.getVisibility() == View.VISIBLE) {
                selectedTick.setVisibility(View.GONE);
                unselectedOval.setVisibility(View.VISIBLE);
            }


            adapter.selectAll(false);
            adapter.notifyDataSetChanged();


        } else if (id == R.id.iv_back) {
            finish();
        }


        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error layout's retry reloads the card list with the same moneyId and credentials
        // taken from the intent.
        sendRequest();
    }

    private void sendRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3361, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Credentials are attached according to awardPwdType, mirroring tryGetParamFromIntent; for
        // an unmatched type the request carries only moneyId and the type.
        GiftCardListRequest request = new GiftCardListRequest(mContext, moneyId, awardPwdType);
        if (TextUtils.equals("1", awardPwdType)) {
            request.setPayPassword(payPwd);
        } else if (TextUtils.equals("2", awardPwdType)) {
            request.setMobilePhone(pwdMobilePhone);
            request.setSmsCode(smsCode);
        }
        request.setShowLoading(true);
        // The response is handled by GiftCardBatchBindCallback, which receives both this activity
        // and the request.
        request.asyncJsonRequest(new GiftCardBatchBindCallback(this, request));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // This and the lifecycle overrides below only wrap the superclass call with
        // instrumentation begin/end markers.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
