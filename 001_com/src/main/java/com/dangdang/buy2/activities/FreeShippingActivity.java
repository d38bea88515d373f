/*
 * Shows how much more the user must spend to reach free shipping and offers products that would
 * close the gap. start puts the cart's product id, the free-shipping threshold and the missing
 * amount on the intent. initViews reads them, draws the message and asks FreightPriceRequest for
 * price ranges; loadProductsByRange then asks CartFreightRecommendRequest for the products of one
 * range. A product result from another screen lowers lackMoney and redraws the message, and each
 * resume after the first fetches the cart again. Most method bodies are skipped when the Robust
 * patchRedirect reports that it handles that call.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.FreeShippingAdapter;
import com.dangdang.adapter.PriceRangeAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.FreightPriceRequest;
import com.dangdang.request.CartFreightRecommendRequest;
import com.dangdang.utils.PriceFormatter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class FreeShippingActivity extends NormalActivity {

    /**
     * PatchProxy.proxy checks this redirect at the top of each patchable method; when its result
     * isSupported, the method's own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stays true until the first onResume ends, so the cart is fetched only on later resumes and
     * not right after onCreate has already loaded data.
     */
    private boolean firstResume = true;
    private TextView msgView;
    private RecyclerView priceRangeView;
    RecyclerView recyclerView;
    PriceRangeAdapter priceRangeAdapter;
    FreeShippingAdapter freeShippingAdapter;
    /**
     * Range id that errorLayoutOnClick retries; when it is empty, the retry reloads the price
     * ranges instead. onDestroy empties it.
     */
    String pendingPid;
    private String cartPid;
    /**
     * Amount still missing for free shipping, read from the intent and lowered in
     * onActivityResult; refreshMessage clears the message once this is zero or less.
     */
    double lackMoney;
    double freeShippingMoney;
    /**
     * Both listeners are built with this activity, so taps on a price range or a product can reach
     * back into it.
     */
    private org.byteam.superadapter.OnItemClickListener priceRangeClickListener = new FreeShippingPriceClickListener(this);
    private org.byteam.superadapter.OnItemClickListener freeShippingClickListener = new FreeShippingProductClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4410, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_free_shipping);
            setTitleInfo("");
            initViews();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Layout managers and adapters are attached before any request is sent, so the replies have
     * adapters to fill. Price ranges use a wrapping flexbox layout, and products use a
     * three-column grid spaced by GridDivider.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4411, new Class[0], Void.TYPE).isSupported) {
            msgView = (TextView) findViewById(R.id.msg_tv);
            priceRangeView = (RecyclerView) findViewById(R.id.price_range_rv);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
            priceRangeView.setLayoutManager(flexboxLayoutManager);
            priceRangeAdapter = new PriceRangeAdapter(this);
            priceRangeAdapter.setOnItemClickListener(priceRangeClickListener);
            priceRangeView.setAdapter(priceRangeAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.addItemDecoration(new GridDivider(this));
            freeShippingAdapter = new FreeShippingAdapter(this);
            freeShippingAdapter.setOnItemClickListener(freeShippingClickListener);
            recyclerView.setAdapter(freeShippingAdapter);
            Intent intent = getIntent();
            // Without an intent the message is never drawn, but the price ranges are still loaded.
            if (intent != null) {
                cartPid = intent.getStringExtra("cart_pid");
                // Missing extras default to 0, which makes refreshMessage set empty text.
                lackMoney = intent.getDoubleExtra("free_shipping_lack_money", 0d);
                freeShippingMoney = intent.getDoubleExtra("free_shipping_money", 0d);
                refreshMessage();
            }
            loadFreeShippingData();
        }
    }

    private void loadFreeShippingData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4412, new Class[0], Void.TYPE).isSupported) {
            // Shows a loading indicator but no toast; the callback receives the request as well as
            // this activity.
            FreightPriceRequest request = new FreightPriceRequest(this);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.asyncJsonRequest(new FreeShippingPriceCallback(this, request));
        }
    }

    final void loadProductsByRange(String pid) {
        if (!PatchProxy.proxy(new Object[]{pid}, this, patchRedirect, false, 4413, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Sends the chosen range id together with cartPid, which was read from the intent.
            CartFreightRecommendRequest request = new CartFreightRecommendRequest(this, pid, cartPid);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.asyncJsonRequest(new FreeShippingProductCallback(this, request));
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4415, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
        } else {
            super.onResume();
            // The first resume only clears firstResume. Each later one quietly (no toast, no
            // loading indicator) builds a NewCartRequest for the province held by ProvinceStore
            // and hands it to FreeShippingCartCallback.
            if (!firstResume) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4414, new Class[0], Void.TYPE).isSupported) {
                    ProvinceStore provinceStore = new ProvinceStore(mContext);
                    NewCartRequest request = new NewCartRequest(mContext, provinceStore.getCurrentProvince());
                    request.setShowToast(false);
                    request.setShowLoading(false);
                    request.asyncJsonRequest(new FreeShippingCartCallback(this, request));
                }
            }
            firstResume = false;
            NBSAppInstrumentation.activityResumeEndIns();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 4416, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 4098 with RESULT_OK and non-null data is handled. An error_code
            // other than 0, including the -1 default when the extra is missing, drops the result.
            if (requestCode == 4098 && resultCode == Activity.RESULT_OK && data != null) {
                int errorCode = data.getIntExtra("error_code", -1);
                if (errorCode != 0) {
                    return;
                }
                BaseProductInfo info = (BaseProductInfo) data.getSerializableExtra("product_info");
                if (info != null) {
                    // An unparsable price gives -1, so it, like any price of zero or less, leaves
                    // lackMoney unchanged.
                    double itemPrice = NumberParser.parseDouble(info.price, -1d);
                    if (itemPrice > 0) {
                        // The new amount is whatever PriceFormatter.subtractAmounts returns for
                        // the old amount and the item price; the message is then redrawn.
                        lackMoney = PriceFormatter.subtractAmounts(lackMoney, itemPrice);
                        refreshMessage();
                    }
                }
            }
        }
    }

    final void refreshMessage() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4417, new Class[0], Void.TYPE).isSupported) {
            // When nothing is missing, the text is set to empty rather than the view being hidden.
            if (lackMoney > 0) {
                String formatLackMoney = String.valueOf(StringUtils.formatDouble(lackMoney));
                String formatFreeShippingMoney = String.valueOf(StringUtils.formatDouble
                        (freeShippingMoney));
                String msg = getString(R.string.free_shipping_msg, formatLackMoney,
                        formatFreeShippingMoney);
                SpannableStringBuilder builder = new SpannableStringBuilder(msg);
                // The colour span starts at index 2 and covers the formatted missing amount, so
                // the free_shipping_msg string must put that amount right after its first two
                // characters. For example, a formatted amount of "17.5" colours characters 2 to 6.
                if (formatLackMoney.length() > 0) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("")), 2, 2 + formatLackMoney.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                msgView.setText(builder);
            } else {
                msgView.setText("");
            }
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4418, new Class[0], Void.TYPE).isSupported) {
            super.errorLayoutOnClick();
            // The retry repeats the last range request when pendingPid is set, and otherwise
            // repeats the initial price range load.
            if (!TextUtils.isEmpty(pendingPid)) {
                loadProductsByRange(pendingPid);
            } else {
                loadFreeShippingData();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4419, new Class[0], Void.TYPE).isSupported) {
            // Clears pendingPid and detaches both adapters before super.onDestroy, so neither view
            // keeps an adapter.
            pendingPid = "";
            recyclerView.setAdapter(null);
            priceRangeView.setAdapter(null);
            super.onDestroy();
        }
    }

    /**
     * Entry point. Both amounts arrive as strings and are parsed to doubles here, falling back to
     * 0 when they cannot be parsed, before they go on the intent with the cart pid.
     */
    public static void start(Context context, String cartPid, String freeShippingMoney, String lackMoney) {
        if (!PatchProxy.proxy(new Object[]{context, cartPid, freeShippingMoney, lackMoney}, null, patchRedirect, true, 4420, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(context, FreeShippingActivity.class);
            intent.putExtra("cart_pid", cartPid);
            intent.putExtra("free_shipping_money", NumberParser.parseDouble(
                    freeShippingMoney, 0d));
            intent.putExtra("free_shipping_lack_money", NumberParser.parseDouble(
                    lackMoney, 0d));
            context.startActivity(intent);
        }
    }

    /**
     * Adds spacing around the cells of the product grid; spacing is StringUtils.dpToPx(context,
     * 2).
     */
    class GridDivider extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect patchRedirect;
        private int spacing;

        public GridDivider(Context context) {
            spacing = StringUtils.dpToPx(context, 2);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView
                .State state) {
            if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 4426, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                super.getItemOffsets(outRect, view, parent, state);
                // Left and right get spacing, the top gets twice spacing through the shift, and
                // the bottom gets none; with a spacing of 3 px that is 3, 6, 3, 0.
                outRect.set(spacing, spacing << 1, spacing, 0);
            }
        }
    }

    /**
     * The key and lifecycle overrides from here on only wrap the super calls with NBS
     * instrumentation.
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
