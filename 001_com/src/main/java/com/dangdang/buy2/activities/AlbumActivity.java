/*
 * Lets the user pick up to six photos from a grid. The photo list is loaded on a background
 * executor, and setAdapter then binds it through AlbumGridAdapter. selectedPaths is the shared
 * state: it is seeded from the launching intent when from_publish is true, changed by
 * onItemChecked and removeSelected, and shown on the preview and ok buttons by refreshButtons.
 * Choosing a bucket opens AlbumsChooserActivity with request code 1, and onActivityResult reloads
 * the grid for the bucket that comes back. Finishing either returns the selection as an activity
 * result (from_publish) or starts PublishActivity with it.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.dangdang.adapter.AlbumGridAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 相册
 *
 */
@NBSInstrumented
public class AlbumActivity extends Activity implements View.OnClickListener, AlbumGridAdapter.OnItemCheckedListener {
	AlbumGridAdapter adapter;
	ArrayList<String> photoPaths;
	/**
	 * Starts empty but is replaced by the caller's list when launched with from_publish; that list
	 * can be null, which setAdapter and refreshButtons guard against.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();

	GridView photoGrid;
	private TextView titleTv;
	private TextView photoTv;
	private TextView cancelTv;

	private TextView okTv;

	private TextView previewTv;

	/**
	 * True when launched with from_publish; then save and cancel hand the selection back through
	 * setResult instead of starting PublishActivity.
	 */
	private boolean fromPublish = false;
	private String bucketTitle;
	Handler handler = new AlbumHandler(this);
	/**
	 * Copied into each outgoing intent; getStringExtra leaves it null when the extra is absent.
	 */
	private String topicId = "";

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		// Views must be bound before listeners are attached and before the load task starts,
		// because setAdapter writes to photoGrid and the buttons.
		initView1();
		initListener();

		// The first load passes a null bucket id; after a bucket is chosen, onActivityResult
		// passes that bucket's id.
		loadPhotos(null);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	/**
	 * 初始化View
	 */
	private void initView1() {
		titleTv = (TextView) findViewById(R.id.title_tv);
		photoTv = (TextView) findViewById(R.id.photo_tv);
		cancelTv = (TextView) findViewById(R.id.cancel_tv);
		photoGrid = (GridView) findViewById(R.id.photo_grid);
		previewTv = (TextView) findViewById(R.id.preview_tv);
		okTv = (TextView) findViewById(R.id.ok_tv);
		bucketTitle = getString(R.string.gallery);
		initExtraParas();
	}

	/**
	 * 初始化数据
	 */
	private void initExtraParas() {
		Intent intent = getIntent();
		if (intent != null) {
			fromPublish = intent.getBooleanExtra("from_publish", false);
			if (fromPublish) {
				// Unchecked cast of the caller's list; the same instance is later handed to the
				// adapter and sent back in results.
				selectedPaths = (ArrayList<String>) intent.getSerializableExtra("selected_path_extra");
			}
			topicId = intent.getStringExtra("topic_id");
		}
	}

	/**
	 * 初始化Listener
	 */
	private void initListener() {
		photoTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
		previewTv.setOnClickListener(this);
		okTv.setOnClickListener(this);
		photoGrid.setOnScrollListener(new AlbumScrollListener(this));
	}

	/**
	 * 从本地读取相册
	 */
	private void loadPhotos(String bucketId) {
		// Runs off the UI thread; photoPaths must be filled before setAdapter is invoked.
		BackgroundExecutor.getInstance().submit(new AlbumLoadTask(this, bucketId));
	}

	/**
	 * 照片加载完成后设置适配器
	 */
	void setAdapter() {
		// Covers a from_publish launch whose intent lacked selected_path_extra.
		if (selectedPaths == null) {
			selectedPaths = new ArrayList<String>();
		}
		// The adapter gets the same selectedPaths list that this activity adds to and removes
		// from.
		adapter = new AlbumGridAdapter(this, photoPaths, selectedPaths);
		photoGrid.setAdapter(adapter);
		adapter.setListener(this);
		refreshButtons();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
		// Stops pending image loads once the grid is no longer visible.
		ImageLoader.getInstance().stop();
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		int id = v.getId();
		switch (id) {
			case R.id.cancel_tv:
				// Returns the current selection with RESULT_CANCELED so the caller still receives
				// what was picked.
				if (fromPublish) {
					Intent intent = new Intent();
					intent.putExtra("selected_path_extra", selectedPaths);
					intent.putExtra("topic_id", topicId);
					setResult(RESULT_CANCELED, intent);
					finish();
				} else {
					finish();
				}

				break;
			case R.id.photo_tv:
				chooseBucket();
				break;
			case R.id.preview_tv:
				preview();
				break;
			case R.id.ok_tv:
				save();
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 照片勾选事件
	 */
	@Override
	public final void onItemChecked(CheckBox checkBox, int position, String path, boolean selected) {
		// Limit of six. Once six are selected, any tap unchecks the box. If the path was already
		// selected it is removed (6 becomes 5); otherwise a toast explains the limit. So a seventh
		// photo never gets in, but deselecting still works.
		if (selectedPaths.size() >= 6) {
			// 超过6张
			checkBox.setChecked(false);
			if (!removeSelected(path)) {
				ToastManager.getInstance(AlbumActivity.this).showResource(R.string.album_choose_file_nums_tip);
			}
			return;
		}
		if (selected) {
			// Skips a path that is already present, which would otherwise inflate the count.
			if (!selectedPaths.contains(path)) {
				selectedPaths.add(path);
				refreshButtons();
			}
		} else {
			removeSelected(path);
		}
	}

	/**
	 * Removes every occurrence of path and refreshes the buttons. Returns false when the path was
	 * not selected, which onItemChecked uses to decide whether to show the toast.
	 */
	private boolean removeSelected(String path) {
		if (selectedPaths.contains(path)) {
			Iterator<String> it = selectedPaths.iterator();
			while (it.hasNext()) {
				if (path.equals(it.next())) {
					it.remove();
				}
			}
			refreshButtons();
			return true;
		}
		return false;
	}

	/**
	 * 设置按钮数字
	 */
	final void refreshButtons() {
		if (selectedPaths == null) {
			return;
		}
		// Example: three selected paths give num 3, which enables preview and ok and formats
		// ok_with_num with "3"; an empty list disables both.
		int num = selectedPaths.isEmpty() ? 0 : selectedPaths.size();
		if (num > 0) {
			previewTv.setEnabled(true);
			okTv.setEnabled(true);
			okTv.setText(getString(R.string.ok_with_num, String.valueOf(num)));
		} else {
			previewTv.setEnabled(false);
			okTv.setEnabled(false);
			okTv.setText(getString(R.string.ok));
		}
	}

	/**
	 * 打开相簿选择页面
	 */
	private void chooseBucket() {
		Intent intent = new Intent(this, AlbumsChooserActivity.class);
		// Request code 1 is the only one onActivityResult handles.
		startActivityForResult(intent, 1);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);//打开动画
	}

	/**
	 * 保存选择
	 */
	private void save() {
		// One intent serves both branches; the PublishActivity target only matters when it is
		// started rather than returned as a result.
		Intent intent = new Intent(this, PublishActivity.class);
		intent.putExtra("selected_path_extra", selectedPaths);
		intent.putExtra("topic_id", topicId);
		if (fromPublish) {
			setResult(Activity.RESULT_OK, intent);
		} else {
			startActivity(intent);
		}
		finish();
	}

	/**
	 * 打开预览
	 */
	private void preview() {
		Intent intent = new Intent(this, PreviewActivity.class);
		intent.putExtra("selected_path_extra", selectedPaths);
		startActivity(intent);
		overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				// A cancel from the chooser leaves the current grid and title unchanged.
				if (Activity.RESULT_OK != resultCode) {
					return;
				}
				bucketTitle = data.getStringExtra("title_extra");
				String bucketId = data.getStringExtra("bucket_Id_extra");
				// The title only changes for a non-empty name, but the grid reloads either way.
				if (!CommonUtils.isEmptyString(bucketTitle)) {
					titleTv.setText("" + bucketTitle);
				}
				loadPhotos(bucketId);
				break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (fromPublish) {
			Intent intent = new Intent();
			intent.putExtra("selected_path_extra", selectedPaths);
			intent.putExtra("topic_id", topicId);
			setResult(RESULT_CANCELED, intent);
			finish();
		} else {
			finish();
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
}
