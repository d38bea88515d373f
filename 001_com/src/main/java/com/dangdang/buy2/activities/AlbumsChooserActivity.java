/*
 * Shows the photo buckets in a list so one can be picked. The buckets load on a background
 * executor through AlbumsChooserLoadTask and are bound in setAdapter. Tapping a bucket finishes
 * with RESULT_OK, carrying its id and name under bucket_Id_extra and title_extra plus
 * selectedPaths as received. The cancel button finishes without setting a result. Both exits use
 * the push_top_out animation.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.BucketAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.model.BucketEntity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 相册目录选择 activity
 */
@NBSInstrumented
public class AlbumsChooserActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	BucketAdapter adapter;
	ArrayList<BucketEntity> buckets;
	/**
	 * Replaced by whatever the launching intent carries, which is null when selected_path_extra is
	 * absent. It is only passed back, never read here.
	 */
	private ArrayList<String> selectedPaths = new ArrayList<String>();

	private TextView photoTv;
	private TextView titleTv;
	private TextView cancelTv;

	ListView albumsListView;
	Handler handler = new AlbumsChooserHandler(this);

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums_chooser);
		initView1();
		initListener();
		loadBuckets();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化view
	 */
	private void initView1() {
		photoTv = (TextView) findViewById(R.id.photo_tv);
		// The header's photo button is hidden on this screen; only cancel gets a listener.
		photoTv.setVisibility(View.GONE);
		titleTv = (TextView) findViewById(R.id.title_tv);
		titleTv.setText(R.string.choose_album);
		cancelTv = (TextView) findViewById(R.id.cancel_tv);
		albumsListView = (ListView) findViewById(R.id.albums_listview);

		initExtraParas();
	}

	/**
	 * 初始化数据
	 */
	private void initExtraParas() {
		Intent intent = getIntent();
		if (intent != null) {
			selectedPaths = (ArrayList<String>) intent.getSerializableExtra("selected_path_extra");
		}
	}

	/**
	 * 初始化Listener
	 */
	private void initListener() {
		cancelTv.setOnClickListener(this);
		albumsListView.setOnItemClickListener(this);
	}

	/**
	 * 读取文件夹列表
	 */
	private void loadBuckets() {
		// buckets must be filled before setAdapter runs, since BucketAdapter is built from that
		// list.
		BackgroundExecutor.getInstance().submit(new AlbumsChooserLoadTask(this));
	}

	/**
	 * 文件夹列表加载完成后设置适配器
	 */
	void setAdapter() {
		adapter = new BucketAdapter(this, buckets);
		albumsListView.setAdapter(adapter);
	}

	/**
	 * 取消选择
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (v.getId() == R.id.cancel_tv) {
			// There is no setResult call, so the caller receives RESULT_CANCELED and keeps its
			// current bucket.
			finish();
			overridePendingTransition(0, R.anim.push_top_out);//退出动画
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 添加列表点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSActionInstrumentation.onItemClickEnter(view, position, this);
		// The item comes from the adapter at the tapped position; a null item is ignored and the
		// screen stays open.
		BucketEntity selected = (BucketEntity) parent.getAdapter().getItem(position);
		if (selected != null) {
			gotoAlbum(selected);
		}
		NBSActionInstrumentation.onItemClickExit();
	}

	/**
	 * 跳转到相簿
	 */
	private void gotoAlbum(BucketEntity selected) {
		Intent intent = new Intent();
		// Key names must match what the caller reads on return: bucket_Id_extra for the id and
		// title_extra for the name.
		intent.putExtra("bucket_Id_extra", selected.bucketId);
		intent.putExtra("selected_path_extra", selectedPaths);
		intent.putExtra("title_extra", selected.bucketName);
		setResult(RESULT_OK, intent);
		finish();
		// An enter animation of 0 means the screen underneath gets no entry animation while this
		// one plays push_top_out.
		overridePendingTransition(0, R.anim.push_top_out);//退出动画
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
