/*
 * Lists the gift and add-on purchase floors for a promotion and lets the user pick items and
 * colour or size options. The screen acts as the view for a GiftSelectClickListener presenter:
 * onCreate wires the RecyclerView and the buttons to it, and loadData hands it the intent and asks
 * it to load. The class implements GiftFloorView and ColorSizeCallback, whose methods refresh the
 * list, show errors, close the screen or forward selections to the presenter. start() either opens
 * this activity or, when the gesture flag is set, adds a GiftsAndExtraBuyFragment to the calling
 * activity instead.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GiftsAndExtraBuyAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.cartcallback.GiftFloorView;
import com.dangdang.buy2.cartcallback.GiftSelectClickListener;
import com.dangdang.buy2.fragment.GiftsAndExtraBuyFragment;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.model.GiftFloorModleInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.Promotion;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GiftsAndExtraBuyActivity extends NormalActivity implements View.OnClickListener, ColorSizeCallback, GiftFloorView {
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;
    private EasyTextView backView;
    private TextView addCardButton;
    private TextView titleView;
    private LinearLayoutManager layoutManager;
    private GiftsAndExtraBuyAdapter adapter;
    private GiftSelectClickListener presenter;
    /**
     * Backing list handed to the adapter at creation. showGiftFloors refills this same list in
     * place instead of assigning a new one.
     */
    private List<GiftFloorModleInfo> floorList = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 3428, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifts_extra_buy);
        setPageId(1868);
        setCurrentId("type=new");
        // The presenter is created before the views and registers this activity as its listener,
        // so the wiring below can rely on it being non-null.
        presenter = new GiftSelectClickListener(this);
        presenter.setListener(this);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3429, new Class[0], Void.TYPE).isSupported) {
            recyclerView = (RecyclerView) findViewById(R.id.rv_gift_product);
            backView = (EasyTextView) findViewById(R.id.etv_back);
            addCardButton = (TextView) findViewById(R.id.tv_add_card);
            titleView = (TextView) findViewById(R.id.tv_title);
            layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new GiftsAndExtraBuyAdapter(this, floorList);
            recyclerView.setAdapter(adapter);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3430, new Class[0], Void.TYPE).isSupported) {
            // Item clicks and the add button both go to the presenter. The add button is tagged
            // with 1, and the back button stays with this activity.
            if (presenter != null) {
                adapter.setItemClickListener(presenter);
                addCardButton.setTag(Integer.valueOf(1));
                addCardButton.setOnClickListener(presenter);
            }
            backView.setOnClickListener(this);
        }
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Returns without loading when there is no intent or no presenter. Being offline only shows
     * the error layout; the presenter calls below still run in order.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent == null || presenter == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
        }
        presenter.loadFromIntent(intent);
        presenter.updateStatPrefix();
        // The presenter sets the add button's text itself.
        presenter.updateButtonText(addCardButton);
        presenter.loadGifts();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3432, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the back button is routed here, and it closes the screen.
        if (v.getId() == R.id.etv_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds extras with gift_from_cart, is_monkey_cart and the promotion. With FLAG_IS_GESTURE_
     * set, these extras go to a GiftsAndExtraBuyFragment added to the caller's fragment manager,
     * and a caller that is not a NormalActivity gets nothing at all. Otherwise the activity is
     * started normally.
     */
    public static void start(Context context, Promotion item) {
        if (PatchProxy.proxy(new Object[]{context, item}, null, patchRedirect, true, 3433, new Class[]{Context.class, Promotion.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, GiftsAndExtraBuyActivity.class);
        Bundle bundle = CommonUtils.buildPageBundle(context);
        bundle.putBoolean("gift_from_cart", true);
        bundle.putBoolean("is_monkey_cart", true);
        bundle.putSerializable("promotion", item);
        intent.putExtras(bundle);
        if (KvStore.getInstance().getBoolean("FLAG_IS_GESTURE_")) {
            if (context instanceof NormalActivity) {
                GiftsAndExtraBuyFragment fragment = new GiftsAndExtraBuyFragment();
                fragment.setArguments(intent.getExtras());
                FragmentTransaction transaction = ((NormalActivity) context).getSupportFragmentManager().beginTransaction();
                transaction.add(fragment, "GiftsAndExtraBuy");
                // commitAllowingStateLoss lets the add go through even when the host activity has
                // already saved its state.
                transaction.commitAllowingStateLoss();
                return;
            }
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public final void showGiftFloors(List<GiftFloorModleInfo> floorModleInfoList) {
        // Ignores a null list, or a call made before the adapter exists. Otherwise it clears and
        // refills floorList and redraws every row.
        if (!PatchProxy.proxy(new Object[]{floorModleInfoList}, this, patchRedirect, false, 3434, new Class[]{List.class}, Void.TYPE).isSupported && adapter != null && floorModleInfoList != null) {
            floorList.clear();
            floorList.addAll(floorModleInfoList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty result reuses the base error layout.
        visibleErrorLayout();
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public final void showError(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, patchRedirect, false, 3438, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error message replaces the title text; no dialog is shown.
        titleView.setText(errorMsg);
    }

    @Override
    public final void onReset() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pops the top back stack entry at once rather than finishing the activity.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct product, Object data) {
        if (PatchProxy.proxy(new Object[]{product, data}, this, patchRedirect, false, 3440, new Class[]{ColorSizeEntity.CSProduct.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Default selection and user selection end in the same presenter call.
        presenter.onColorSizeSelected(product, data);
    }

    @Override
    public final void onSelect(ColorSizeEntity.CSProduct product, int type, Object data) {
        if (PatchProxy.proxy(new Object[]{product, Integer.valueOf(type), data}, this, patchRedirect, false, 3441, new Class[]{ColorSizeEntity.CSProduct.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The type argument is not used; only the product and data reach the presenter.
        presenter.onColorSizeSelected(product, data);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Offline: shows a centred toast for 1000 ms and keeps the error layout. Online: reloads,
        // then hides the error layout.
        super.errorLayoutOnClick();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance(this).showWithGravity("网络不可用", 1000, Gravity.CENTER);
        } else {
            loadData();
            dismissErrorLayout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
