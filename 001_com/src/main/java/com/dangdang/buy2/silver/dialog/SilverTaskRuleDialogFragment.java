/*
 * Full-screen dialog describing one task: its name, validity period, rules and award text from a
 * SilverTask. setTask must be called before init, which reads the task once while binding the
 * views; with no task, only the close text and listeners are set. Each section is shown with its
 * title only when its text is non-empty and not the literal string "null".
 */
package com.dangdang.buy2.silver.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 任务规则弹框
 */
public class SilverTaskRuleDialogFragment extends BaseFullScreenDialogFragment {
	public static ChangeQuickRedirect changeQuickRedirect;
    
	private TextView awardView;
	private TextView ruleView;
	private TextView dateView;
	private TextView closeView;
	/**
	 * Null means no task; init then leaves the name and section views as the layout defines them.
	 */
	private SilverTaskListModel.SilverTask taskModel;
	private TextView titleView;
	private TextView dateTitleView;
	private TextView ruleTitleView;
	private TextView awardTitleView;
	
	public static SilverTaskRuleDialogFragment newInstance(){
	    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20074, new Class[0], SilverTaskRuleDialogFragment.class);
	    if (result.isSupported) {
	      return (SilverTaskRuleDialogFragment) result.result;
	    }
		return new SilverTaskRuleDialogFragment();
	}
	
	@Override
    public void init() {
	    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20075, new Class[0], Void.TYPE).isSupported) {
	      return;
	    }
		getArguments();
		mView.setOnClickListener(new TaskRuleDismissListener(this));
		
		titleView = (TextView) mView.findViewById(R.id.tv_title);
		awardView = (TextView) mView.findViewById(R.id.tv_task_award);
		ruleView = (TextView) mView.findViewById(R.id.tv_task_rule);
		dateView = (TextView) mView.findViewById(R.id.tv_task_date);
		closeView = (TextView) mView.findViewById(R.id.tv_close);
		dateTitleView = (TextView) mView.findViewById(R.id.tv_task_date_title);
		ruleTitleView = (TextView) mView.findViewById(R.id.tv_task_rule_title);
		awardTitleView = (TextView) mView.findViewById(R.id.tv_task_award_title);
		
		// The close label is set in code, overriding whatever the layout holds.
		closeView.setText("我知道了"); 
		closeView.setOnClickListener(new TaskRuleCloseListener(this));
		if (taskModel != null) {
		    awardView.setText(taskModel.awardRule);
		    titleView.setText(taskModel.taskName);
		    // The literal string "null" counts as missing; for example, validityRule "null" hides
		    // both the date text and its title.
		    if (!TextUtils.isEmpty(taskModel.validityRule) && !taskModel.validityRule.equals("null")) {
		        ViewUtils.show(dateView);
		        ViewUtils.show(dateTitleView);
		        dateView.setText(taskModel.validityRule);
		    } else {
		        ViewUtils.hide(dateView);
		        ViewUtils.hide(dateTitleView);
		    }
		    if (!TextUtils.isEmpty(taskModel.taskRule) && !taskModel.taskRule.equals("null")) {
		        ViewUtils.show(ruleView);
		        ViewUtils.show(ruleTitleView);
		        ruleView.setText(taskModel.taskRule);
		    } else {
		        ViewUtils.hide(ruleView);
		        ViewUtils.hide(ruleTitleView);
		    }
		    // Same rule as the sections above with the branches swapped: empty or "null" hides the
		    // award text and its title, otherwise both are shown and the text is filled.
		    if (TextUtils.isEmpty(taskModel.awardRule) || taskModel.awardRule.equals("null")) {
		        ViewUtils.hide(awardView);
		        ViewUtils.hide(awardTitleView);
		    } else {
		        ViewUtils.show(awardView);
		        ViewUtils.show(awardTitleView);
		        awardView.setText(taskModel.awardRule);
		    }
		    
		}
	}

	@Override
    public int statusBarColor() {
	    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20076, new Class[0], Integer.TYPE);
	    if (result.isSupported) {
	      return (Integer) result.result;
	    }
		// Black with alpha 0x80, about half opacity.
		return Color.parseColor("#80000000");
	}
    
    public final void setTask(SilverTaskListModel.SilverTask task) {
        // Only stores the task; the views reflect it when init next runs.
        taskModel = task;
    }

	@Override
    public int getLayoutID() {
		return R.layout.silver_task_rule_dialog;
	}

}
