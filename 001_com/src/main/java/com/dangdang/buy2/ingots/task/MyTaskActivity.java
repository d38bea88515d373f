/*
 * Lists the user's tasks and opens a task's detail screen on tap. onCreate builds the list and
 * starts a cached TaskListRequest; TaskLoadListener and TaskLoadRunnable then fill taskList and
 * the adapter on the Handler. onItemClick hands the tapped TaskInfo to TaskDetailActivity under
 * the "key" extra. onResume patches the first task's sign state from the application's retryCount.
 */
package com.dangdang.buy2.ingots.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dangdang.adapter.TaskListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.TaskInfo;
import com.dangdang.request.TaskListRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends NormalActivity implements AdapterView.OnItemClickListener{
	
	
	private Context context;
	private ListView listView;
	TaskListAdapter adapter;
	TaskListRequest taskRequest;
	List<TaskInfo> taskList = new ArrayList<TaskInfo>();
	Handler handler=new Handler();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since Android rejects window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.task);
		context = this;
		setTitleInfo(getString(R.string.str_task));
		listView = (ListView) this.findViewById(R.id.list_task);
		listView.setOnItemClickListener(this);
		adapter = new TaskListAdapter(context);
		listView.setAdapter(adapter);

		taskRequest = new TaskListRequest(this);
		taskRequest.setCacheEnable(true);
		// taskList stays empty until TaskLoadRunnable replaces it, so clicks and onResume see no
		// tasks before then.
		taskRequest.execute(new TaskLoadListener(this), false);

	}

	@Override
	public void setTitleOperate(TitleOperateSide titleSide) {

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(this, TaskDetailActivity.class);
		// The "key" name must match what TaskDetailActivity reads with getSerializableExtra.
		intent.putExtra("key", taskList.get(position));
		UrlRouter.startIntentSafely(this, intent);
	}
	@Override
	public void onResume() {
		// Only the first task is checked. If it is unsigned and retryCount is positive, it is
		// marked signed with that count as reward; retryCount 5 gives reward "5". The adapter is
		// refreshed whenever that task was unsigned, even with a count of 0.
		if(!taskList.isEmpty() ){
			TaskInfo taskInfo = taskList.get(0);
			if(!taskInfo.isSign()){
				DDApplication app = (DDApplication)this.getApplication();
				int cout = app.retryCount;
				if(cout > 0){
					taskInfo.setSign(true);
					taskInfo.setReward(String.valueOf(cout));
				}
				adapter.notifyDataSetChanged();
			}
		}
		super.onResume();
	}
	
}
