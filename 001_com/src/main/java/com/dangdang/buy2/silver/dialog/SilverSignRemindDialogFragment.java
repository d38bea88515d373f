/*
 * Full-screen reminder dialog showing up to two text pairs from a list of ModelPair. Create it
 * with newInstance and call setRemindItems before the view is built, because init reads the list
 * only once while filling the views. init also attaches listeners to the root view and the bottom
 * image.
 */
package com.dangdang.buy2.silver.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.silver.model.ModelPair;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 签到提醒弹框
 */
public class SilverSignRemindDialogFragment extends
		BaseFullScreenDialogFragment {
	public static ChangeQuickRedirect changeQuickRedirect;
    
	/**
	 * Entry 0 fills the remind texts and entry 1 the ok texts; further entries are ignored, and
	 * null or empty leaves the layout's texts.
	 */
	private List<ModelPair> remindItems;//提醒数据
	private ImageView bottomImage;//底部按钮
	
	public static SilverSignRemindDialogFragment newInstance(){
	    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 20063, new Class[0], SilverSignRemindDialogFragment.class);
	    if (result.isSupported) {
	      return (SilverSignRemindDialogFragment) result.result;
	    }
		return new SilverSignRemindDialogFragment();
	}
	
	@Override
    public void init() {
	    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20064, new Class[0], Void.TYPE).isSupported) {
	      return;
	    }
		TextView remindView = (TextView) mView.findViewById(R.id.tv_remind);
		TextView remindSubView = (TextView) mView.findViewById(R.id.tv_remind_sub);
		View lineView = mView.findViewById(R.id.v_line);
		TextView okView = (TextView) mView.findViewById(R.id.tv_ok);
		TextView okSubView = (TextView) mView.findViewById(R.id.tv_ok_sub);
		
		mView.setOnClickListener(new SignRemindDismissListener(this));
		
        //提醒信息
        if (remindItems != null && remindItems.size() > 0) {
            remindView.setText(remindItems.get(0).first);
            remindSubView.setText(remindItems.get(0).second);
        }
		//确定信息
        if (remindItems != null && remindItems.size() > 1) {
            //显示分割线、第二条信息
            ViewUtils.show(lineView);
            okView.setText(remindItems.get(1).first);
            okSubView.setText(remindItems.get(1).second);
        } else {
            // With fewer than two entries the divider is hidden and the ok texts stay as the
            // layout set them; for example, a one-item list fills only the remind pair.
            ViewUtils.hide(lineView);
        }
        //底部按钮
        bottomImage = (ImageView) mView.findViewById(R.id.iv_botton);
        bottomImage.setOnClickListener(new SignRemindCloseListener(this));
	}

	@Override
    public int statusBarColor() {
	    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20065, new Class[0], Integer.TYPE);
	    if (result.isSupported) {
	      return (Integer) result.result;
	    }
		// An ARGB color: black with alpha 0x80, about half opacity.
		return Color.parseColor("#80000000");
	}
	
	/**
	 * 设置提醒数据
	 */
	public final void setRemindItems(List<ModelPair> items) {
		// Only stores the list; the views change on the next init, not immediately.
		remindItems = items;
	}

	@Override
    public int getLayoutID() {
		return R.layout.silver_sign_remind_dialog;
	}

}
