/*
 * Shows the wallet screen: balance, points, gift-card and coupon totals come from intent extras,
 * two asynchronous requests for coupon and gift-card data are started, and taps on five rows are
 * routed to other screens through URL schemes. GiftCardView and CouponView each render one entry,
 * splitting an amount at its decimal point into an integer text and a fraction text. formatDate
 * shortens a full timestamp to a dotted date. The screen's own methods and the setters first call
 * PatchProxy.proxy and return early when a redirect reports isSupported. Lifecycle methods are
 * bracketed by NBS instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.request.CouponListRequest;
import com.dangdang.request.GiftCardDdmoneyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.ParseException;
import java.text.SimpleDateFormat;

@NBSInstrumented
public class MyWalletActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Static redirect handed to every PatchProxy.proxy call in the outer class; when a proxy
     * result reports isSupported, the method returns at once and its body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout activeLayout;
    private LinearLayout balanceLayout;
    private LinearLayout pointsLayout;
    private LinearLayout giftCardLayout;
    private LinearLayout couponLayout;
    /**
     * These list containers and value texts are package-private, so other code in this package can
     * reach them, unlike the private row and text fields.
     */
    LinearLayout giftCardListLayout;
    LinearLayout couponListLayout;
    private TextView balanceText;
    private TextView pointsText;
    TextView giftCardText;
    TextView couponText;

    /**
     * A Handler created during field initialization binds to the Looper of the thread constructing
     * the activity.
     */
    Handler handler = new Handler();

    /**
     * Four gradient backgrounds in a fixed order, so any index into this array must lie between 0
     * and 3.
     */
    int[] gradientIds = new int[] {
            R.drawable.bg_gradient_yellow,
            R.drawable.bg_gradient_red,
            R.drawable.bg_gradient_blue,
            R.drawable.bg_gradient_green,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the proxy check so that the early return below can still close it
        // with activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3941,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_layout);
        setTitleInfo(getString(R.string.my_wallet));
        // Views are looked up only after setContentView; before it, findViewById returns null and
        // the setOnClickListener calls below would throw.
        activeLayout = (LinearLayout)findViewById(R.id.ll_wallet_jihuo);
        balanceLayout = (LinearLayout)findViewById(R.id.ll_wallet_yu_e);
        pointsLayout = (LinearLayout)findViewById(R.id.ll_wallet_jifen);
        giftCardLayout = (LinearLayout)findViewById(R.id.ll_wallet_lipinka);
        couponLayout = (LinearLayout)findViewById(R.id.ll_wallet_liquan);

        giftCardListLayout = (LinearLayout)findViewById(R.id.ll_wallet_lipinka_list);
        couponListLayout = (LinearLayout)findViewById(R.id.ll_wallet_liquan_list);

        balanceText = (TextView)findViewById(R.id.tv_wallet_yu_e_value);
        pointsText = (TextView)findViewById(R.id.tv_wallet_jifen_value);
        giftCardText = (TextView)findViewById(R.id.tv_wallet_lipinka_value);
        couponText = (TextView)findViewById(R.id.tv_wallet_liquan_value);

        // These five rows share this activity as click listener, and onClick tells them apart by
        // view id.
        activeLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        pointsLayout.setOnClickListener(this);
        giftCardLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);

        // Both requests are started asynchronously, each with a callback that receives this
        // activity and the request object.
        loadCoupon();
        loadGiftCard();

        // Without an intent or extras, the four value texts keep whatever the layout defines.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String balanceStr = bundle.getString("yue");
                // A missing or empty extra becomes "0"; for example, an absent "jifen" extra shows
                // "0分" instead of "null分", which plain string concatenation of null would give.
                balanceStr = TextUtils.isEmpty(balanceStr) ? "0" :balanceStr;
                String pointsStr = bundle.getString("jifen");
                pointsStr = TextUtils.isEmpty(pointsStr) ? "0" : pointsStr;
                String giftCardStr = bundle.getString("lipinka");
                giftCardStr = TextUtils.isEmpty(giftCardStr) ? "0" : giftCardStr;
                String couponStr = bundle.getString("liquan");
                couponStr = TextUtils.isEmpty(couponStr) ? "0" : couponStr;

                // Units are appended here, so extras are expected to hold bare numbers; the coupon
                // count is wrapped in a sentence rather than given a unit.
                balanceText.setText(balanceStr + "元");
                pointsText.setText(pointsStr + "分");
                giftCardText.setText(giftCardStr + "元");
                couponText.setText("共" + couponStr + "张未使用礼券");


            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit call on the early return keeps every onClickEventEnter paired with an
        // onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3942, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Ids outside these five cases fall through without routing; each case builds a route from
        // a scheme-only URL and starts it immediately.
        switch (view.getId()) {
            case R.id.ll_wallet_yu_e:
                UrlDispatcher.getInstance().route(this, "balance://").start();
                break;
            case R.id.ll_wallet_jihuo:
                UrlDispatcher.getInstance().route(this, "activemoney://").start();
                break;
            case R.id.ll_wallet_jifen:
                UrlDispatcher.getInstance().route(this, "cpoints://").start();
                break;
            case R.id.ll_wallet_lipinka:
                UrlDispatcher.getInstance().route(this, "ddmoney://").start();
                break;
            case R.id.ll_wallet_liquan:
                UrlDispatcher.getInstance().route(this, "coupon://").start();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void loadCoupon () {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3945, new Class[0], void.class).isSupported) {
            return;
        }
        CouponListRequest request = new CouponListRequest(this);
        request.setFinishEnable(true);
        request.asyncRequest(new WalletLoadCallback(this, request), false);
    }

    private void loadGiftCard () {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3946, new Class[0], void.class).isSupported) {
            return;
        }
        // The request is told not to show toasts, while the coupon request keeps its default.
        GiftCardDdmoneyRequest request = new GiftCardDdmoneyRequest(this, "1");
        request.setFinishEnable(true);
        request.setShowToast(false);
        request.asyncRequest(new WalletRequestCallback(this, request), false);
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into "yyyy.MM.dd", dropping the time part; a redirect
     * result, when supported, is returned instead.
     */
    final String formatDate(String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 3944,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Building both formats per call means no SimpleDateFormat instance is shared between
        // threads, which that class does not support.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy.MM.dd");

        try {
            // DateFormat.parse reads from the start of the string and may leave trailing text
            // unparsed, so extra characters after the seconds do not cause a failure.
            return outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When parsing fails, the input string is returned unchanged, so callers always get
        // something displayable.
        return date;
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event is only recorded; the superclass result is always returned, so back and
		// other keys behave as in the base activity.
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onRestart() {
        // Begin and end calls surround super.onRestart so the recorded span covers exactly the
        // superclass work.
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

    /**
     * Empty override: title-side operations trigger nothing on this screen.
     */
    @Override
    public void setTitleOperate(TitleOperateSide titlePosition) {

    }

    /**
     * Inner, non-static view, so each instance holds a reference to the enclosing activity;
     * inflating with this as root attaches the layout beneath it, and the four texts are then
     * found in that subtree.
     */
    final class GiftCardView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextView faceValueText;
        private TextView remainValueText;
        private TextView remainValueDecimalText;
        private TextView overTimeText;

        public GiftCardView(Context context) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.lipinka_tab_layout, this);

            faceValueText = (TextView)view.findViewById(R.id.tv_my_wallet_lipinka_tab_face_value);
            remainValueText = (TextView)view.findViewById(R.id.tv_my_wallet_lipinka_tab_remain_value);
            remainValueDecimalText = (TextView)view.findViewById(R.id.tv_my_wallet_lipinka_tab_remain_value_decimal);
            overTimeText = (TextView)view.findViewById(R.id.tv_my_wallet_lipinka_tab_over_time);
        }
        public final void setFaceValue (String facevalue) {
            if (PatchProxy.proxy(new Object[]{facevalue}, this, changeQuickRedirect, false, 3957,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            faceValueText.setText(facevalue);
        }

        public final void setRemainValue (String remainvalue) {
            if (PatchProxy.proxy(new Object[]{remainvalue}, this, changeQuickRedirect, false, 3958,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            // Null or empty input returns early, leaving both amount texts with their previous
            // content.
            if (TextUtils.isEmpty(remainvalue)) {
                return;
            }
            // The regex escapes the dot; for example, "100.50" splits into "100" and "50", shown
            // as "100" plus ".50", and ".5" gives "" plus ".5".
            String[] str = remainvalue.split("\\.");
            // split drops trailing empty strings, so "100." yields one element and the whole
            // "100." goes into the integer text with an empty fraction.
            if (str.length == 1) {
                remainValueText.setText(remainvalue);
                remainValueDecimalText.setText("");
            } else if (str.length > 1) {
                remainValueText.setText(str[0]);
                remainValueDecimalText.setText("." + str[1]);
            }
        }

        public final void setOverTime (String overTime) {
            if (PatchProxy.proxy(new Object[]{overTime}, this, changeQuickRedirect, false, 3959,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            overTimeText.setText(overTime);
        }
    }



    /**
     * Same inflate-into-self structure as GiftCardView, with five texts for a coupon's value,
     * titles and validity.
     */
    final class CouponView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextView faceValueText;
        private TextView faceValueDecimalText;
        private TextView titleText;
        private TextView subTitleText;
        private TextView validTimeText;

        public CouponView(Context context) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.liquan_tab_layout, this);

            faceValueText = (TextView)view.findViewById(R.id.tv_my_wallet_liquan_tab_liquan_facevalue);
            faceValueDecimalText = (TextView)view.findViewById(R.id.tv_my_wallet_liquan_tab_liquan_facevalue_decimal);
            titleText = (TextView)view.findViewById(R.id.tv_my_wallet_liquan_tab_liquan_title);
            subTitleText = (TextView)view.findViewById(R.id.tv_my_wallet_liquan_tab_liquan_sub_title);
            validTimeText = (TextView)view.findViewById(R.id.tv_my_wallet_liquan_tab_valid_time);

        }
        public final void setFaceValue (String facevalue) {
            if (PatchProxy.proxy(new Object[]{facevalue}, this, changeQuickRedirect, false, 3953,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (TextUtils.isEmpty(facevalue)) {
                return;
            }
            // Input "." splits into an empty array, so neither branch runs and the old face-value
            // texts stay visible.
            String[] str = facevalue.split("\\.");
            if (str.length == 1) {
                faceValueText.setText(facevalue);
                faceValueDecimalText.setText("");
            } else if (str.length > 1) {
                faceValueText.setText(str[0]);
                faceValueDecimalText.setText("." + str[1]);
            }

        }
        public final void setTitleText (String title) {
            if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 3954,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            titleText.setText(title);
        }
        public final void setSubTitle (String subTitle) {
            if (PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 3955,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            subTitleText.setText(subTitle);
        }

        /**
         * Validity text is set verbatim; no date formatting happens here, so a raw timestamp would
         * display as given.
         */
        public final void setValidTime (String validTime) {
            if (PatchProxy.proxy(new Object[]{validTime}, this, changeQuickRedirect, false, 3956,
                    new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            validTimeText.setText(validTime);
        }
    }
}
