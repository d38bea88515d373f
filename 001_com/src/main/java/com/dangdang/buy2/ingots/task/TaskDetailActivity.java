/*
 * Shows one task's detail and lets the user sign it or follow its action. onCreate binds the
 * views, hides the button and sign texts, and reads the TaskInfo passed as "key" to start a
 * TaskDetailRequest. DetailLoadRunnable and SignStatusRunnable reach the package-private fields
 * directly to fill views and to read the requests. The button either starts a TaskSignRequest or
 * opens the task's action URL.
 */
package com.dangdang.buy2.ingots.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.TaskDetail;
import com.dangdang.model.TaskInfo;
import com.dangdang.request.TaskDetailRequest;
import com.dangdang.request.TaskSignRequest;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.buy2.im.ui.util.UrlRouter;

public class TaskDetailActivity extends NormalActivity {

	Context context;
	TextView signedText;
	TextView ingotCountText;
	TextView tomorrowText;
	Button moreButton;
	TextView detailText;
	private TextView titleText;
	ImageView photo;
	ImageView divider;
	TaskSignRequest signTaskRequest;
	TaskDetailRequest detailRequest;
	/**
	 * Starts as an empty TaskDetail so it is never null; DetailLoadRunnable replaces it after a
	 * successful load.
	 */
	TaskDetail taskDetail = new TaskDetail();
	ImageLoader imageLoader;
	String moreText;
	String moneyText;
	private TaskInfo taskInfo = null;
	Handler handler=new Handler();
	private String taskId = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.task_detail);
		context = this;
		imageLoader = ImageLoader.getInstance();
		moreText = getString(R.string.str_task_more);
		moneyText =  getString(R.string.str_task_money);
		signedText = (TextView) this.findViewById(R.id.yiqiandao);
		tomorrowText = (TextView)findViewById(R.id.tom_qiandao);
		ingotCountText = (TextView)findViewById(R.id.yuanbao_count);
		


		moreButton = (Button) this.findViewById(R.id.more);
		detailText = (TextView) this.findViewById(R.id.detail);
		titleText = (TextView)findViewById(R.id.title);
		photo = (ImageView)this.findViewById(R.id.pho);
		divider = (ImageView)findViewById(R.id.fenggexian);
		moreButton.setOnClickListener(new ButtonClickListener());
		// Stays hidden until a successful detail or sign response makes it visible, so it cannot
		// be clicked before taskDetail is loaded.
		moreButton.setVisibility(View.INVISIBLE);
		signedText.setVisibility(View.INVISIBLE);
		ingotCountText.setVisibility(View.INVISIBLE);
		tomorrowText.setVisibility(View.INVISIBLE);

		Intent intent = this.getIntent();
		Object obj = intent.getSerializableExtra("key");
		// If the extra is missing or not a TaskInfo, no request starts and the views stay hidden.
		if (obj instanceof TaskInfo) {
			taskInfo = (TaskInfo) obj;
			taskId = taskInfo.getTid();
			detailRequest = new TaskDetailRequest(this, taskId);
			detailRequest.setCacheEnable(true);
			detailRequest.execute(new DetailLoadListener(this), false);
		}
	}


	final class ButtonClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View view) {
			// Signs only when this is a sign task not yet signed; every other case opens the
			// action URL.
			if (taskDetail.isSignTask() && !taskDetail.getStatus().isSigned()) {
				signTaskRequest = new TaskSignRequest(TaskDetailActivity.this,
						true);
				signTaskRequest.execute(new DetailSignListener(TaskDetailActivity.this),
						false);
			} else {
				String url = taskDetail.getAction();
				UrlRouter.openUrl(TaskDetailActivity.this, url);
				
				BrowseHistoryManager.finishIfActivity(TaskDetailActivity.this,TaskDetailActivity.class.getName());
			}
		}
	}

	@Override
	public void setTitleOperate(TitleOperateSide titleSide) {
	}

}
