/*
 * Shows the details of one gift card passed in the "v_card_detail" Intent extra: a header with an
 * animated balance and a background chosen by status, then a stack of title/value rows built by
 * addDetailRow. The bind button shows only for status "未激活" and opens ActivationCouponActivity
 * with the card id. When a result with request code 12345 and RESULT_OK comes back, this screen
 * passes RESULT_OK to its own caller and closes. Most methods first check a PatchProxy redirect
 * and skip their body when it is handled.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class VCardDetailActivity extends NormalActivity implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null when the extra is missing; then no card details are drawn and the bind click does
     * nothing.
     */
    private GiftCardEntity.DdmoneyListBean giftCard;
    private View bindButton;
    /**
     * Receives the header and rows in the order they are added, so the call order in onCreate is
     * the order on screen.
     */
    private LinearLayout detailContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());

        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 5717, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_v_card_detail);

            // The nested checks 5718 (view lookup), 5719 (reading the extra), 5720 (filling in the
            // card) and 5722 (header) each let a redirect replace one step; when an outer step is
            // handled, every step inside it is skipped.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5718, new Class[0], Void.TYPE).isSupported) {
                this.bindButton = findViewById(R.id.v_card_bind_btn);
                this.detailContainer = (LinearLayout) findViewById(R.id.detail_container);
                this.bindButton.setOnClickListener(this);
                findViewById(R.id.back_btn).setOnClickListener(this);

                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5719, new Class[0], Void.TYPE).isSupported) {
                    Intent intent = getIntent();
                    if (intent != null) {
                        this.giftCard = (GiftCardEntity.DdmoneyListBean) intent.getSerializableExtra("v_card_detail");
                        GiftCardEntity.DdmoneyListBean giftCard = this.giftCard;
                        
                        if (giftCard != null) {
                            if (!PatchProxy.proxy(new Object[]{giftCard}, this, patchRedirect, false, 5720, new Class[]{GiftCardEntity.DdmoneyListBean.class}, Void.TYPE).isSupported) {
                                if (!PatchProxy.proxy(new Object[]{giftCard}, this, patchRedirect, false, 5722, new Class[]{GiftCardEntity.DdmoneyListBean.class}, Void.TYPE).isSupported) {
                                    // Inflated with a null parent, so the root's XML layout params
                                    // are not applied and addView gives it the container's default
                                    // params.
                                    View headerView = LayoutInflater.from(this.mContext).inflate(R.layout.header_gift_card_detail, (ViewGroup) null);
                                    TextView balanceTitle = (TextView) headerView.findViewById(R.id.tv_balance_title);
                                    NumberTextView balanceValue = (NumberTextView) headerView.findViewById(R.id.tv_balance);
                                    balanceTitle.setText("当当V卡余额：(元)");
                                    // The unsigned balance text is parsed to a float, with 0.0f
                                    // passed as the fallback, and animated into the
                                    // NumberTextView.
                                    balanceValue.setNumberAnimated(NumberParser.toFloat(giftCard.getRemainValueNoSign(), 0.0f));
                                    // Red background for "可用" or "未激活", grey for any other status.
                                    // A null status also gets grey, because equals is called on
                                    // the literal.
                                    if ("可用".equals(giftCard.getStatus()) || "未激活".equals(giftCard.getStatus())) {
                                        headerView.setBackgroundResource(R.drawable.v_card_red_angle_bg);
                                    } else {
                                        headerView.setBackgroundResource(R.drawable.gradient_bg_grey_rectangle);
                                    }
                                    this.detailContainer.addView(headerView);
                                }
                                // Rows follow the header in this fixed order; the face value and
                                // the balance have "（元）" appended as plain text.
                                addDetailRow("卡号", giftCard.getMoney_id());
                                addDetailRow("有效期", giftCard.getValid_date());
                                addDetailRow("类型", giftCard.getScope_type_txt());
                                addDetailRow("面额", giftCard.getFormatFaceValue() + "（元）");
                                addDetailRow("余额", giftCard.getRemainValueNoSign() + "（元）");
                                // Status text, id 5721: "可用" shows the flag instead when the flag
                                // is "即将到期", "未激活" shows "未绑定", and any other status is shown as
                                // getStatus returns it.
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{giftCard}, this, patchRedirect, false, 5721, new Class[]{GiftCardEntity.DdmoneyListBean.class}, String.class);
                                String statusText;
                                if (result.isSupported) {
                                    statusText = (String) result.result;
                                } else {
                                    statusText = giftCard.getStatus();
                                    if ("可用".equals(giftCard.getStatus())) {
                                        if ("即将到期".equals(giftCard.getFlag())) {
                                            statusText = giftCard.getFlag();
                                        }
                                    } else if ("未激活".equals(giftCard.getStatus())) {
                                        statusText = "未绑定";
                                    }
                                }
                                addDetailRow("状态", statusText);
                                addDetailRow("使用范围", giftCard.getScope_txt());
                                addDetailRow("来源", giftCard.getBuy_source_desc());
                                // GONE rather than INVISIBLE, so for any status other than "未激活"
                                // the button takes no space.
                                ViewUtils.setVisibility(this.bindButton, "未激活".equals(giftCard.getStatus()) ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                }
            }
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Inflates one row with the same null-parent inflation as the header, sets its title and
     * value, and appends it to detailContainer below the earlier rows.
     */
    private void addDetailRow(String title, String value) {
        if (!PatchProxy.proxy(new Object[]{title, value}, this, patchRedirect, false, 5723, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            View rowView = LayoutInflater.from(this.mContext).inflate(R.layout.v_card_detail_content_view, (ViewGroup) null);
            TextView titleTv = (TextView) rowView.findViewById(R.id.title_tv);
            TextView valueTv = (TextView) rowView.findViewById(R.id.value_tv);
            titleTv.setText(title);
            valueTv.setText(value);
            this.detailContainer.addView(rowView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 5724, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 12345 with RESULT_OK closes this screen; any other result leaves
            // it open.
            if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v , this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5725, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (v.getId()) {
                case R.id.back_btn:
                    finish();
                    break;
                case R.id.v_card_bind_btn:
                    // Without a loaded card, the bind click falls through with no action.
                    if (this.giftCard != null) {
                        ActivationCouponActivity.launch(this, this.giftCard.getMoney_id());
                        break;
                    }
                    break;
            }
        }
        // The exit hook runs after the switch whether the redirect handled the click or not.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This override and the lifecycle overrides below only report key and lifecycle events to the
     * NBS agent around the superclass call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onRestart() {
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
