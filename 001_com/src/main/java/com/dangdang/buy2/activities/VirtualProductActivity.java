/*
 * Lists products passed in the intent in a vertical RecyclerView under a product-detail title, and
 * closes when the OK button is pressed. onCreate sets the layout, then initView reads the
 * serialized list and a price-visibility flag, builds a VirtualProductAdapter and wires both the
 * button and the item clicks. The remaining lifecycle overrides only wrap the default behaviour
 * with performance instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.VirtualProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;

@NBSInstrumented
public class VirtualProductActivity extends NormalActivity implements
        View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Filled only from the intent extra; it stays null when the intent lacks "product_list".
	 */
	List<BaseProductInfo> productList;
	/**
	 * Defaults to true and stays true when the intent has no needShowPrice extra.
	 */
	private boolean showPrice = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5790,
				new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_virtual_product);

		initView();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5791, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		setTitleInfo(getString(R.string.product_detail));
		// When there is no intent, productList stays null and showPrice keeps its default, and
		// both are still passed to the adapter.
		if (getIntent() != null) {
			// Unchecked cast: the extra must be a List, or this fails with ClassCastException. Its
			// element type is not checked here.
			productList = (List<BaseProductInfo>) getIntent()
					.getSerializableExtra("product_list");
			showPrice = getIntent().getBooleanExtra("needShowPrice", true);
		}
		RecyclerView recyclerview = (RecyclerView) findViewById(R.id.virtual_product_rv);
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		View okBtn = findViewById(R.id.ok_btn);
		// The adapter is later cast to RecyclerSupportAdapter to reach setOnItemClickListener.
		// That cast holds only while VirtualProductAdapter extends that class.
		VirtualProductAdapter adapter = new VirtualProductAdapter(this,
				productList, showPrice);
		recyclerview.setAdapter(adapter);
		okBtn.setOnClickListener(this);
		((RecyclerSupportAdapter) adapter).setOnItemClickListener(new VirtualProductItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5792, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Only ok_btn is registered with this listener, so any other id falls to default and does
		// nothing.
		switch (v.getId()) {
		case R.id.ok_btn:
			finish();
			break;

		default:
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());

		// No key is consumed here, so back keeps its default behaviour.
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
