/*
 * Full-screen dialog that shows the sign rules as one text block. newInstance stores the rule list
 * in the arguments bundle, and init reads it back, joins the entries with blank lines and attaches
 * listeners to the root view and the close text.
 */
package com.dangdang.buy2.silver.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到规则弹框
 */
public class SilverSignRuleDialogFragment extends
		BaseFullScreenDialogFragment {
	public static ChangeQuickRedirect changeQuickRedirect;
    
	private TextView closeView;//关闭按钮
	private TextView ruleView;//规则
	
	public static SilverSignRuleDialogFragment newInstance(List<String> signRule){
	    PatchProxyResult result = PatchProxy.proxy(new Object[] { signRule }, null, changeQuickRedirect, true, 20068, new Class[] { List.class }, SilverSignRuleDialogFragment.class);
	    if (result.isSupported) {
	      return (SilverSignRuleDialogFragment) result.result;
	    }
		Bundle bundle = new Bundle();
		// The list is cast to ArrayList, so callers must pass an ArrayList or null; a null list
		// leaves the rule text empty.
		bundle.putStringArrayList("signRule", (ArrayList<String>) signRule);
		SilverSignRuleDialogFragment dialog = new SilverSignRuleDialogFragment();
		dialog.setArguments(bundle);
		return dialog;
	}
	
	@Override
    public void init() {
	    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20069, new Class[0], Void.TYPE).isSupported) {
	      return;
	    }
		Bundle bundle = getArguments();
		List<String> ruleList = null;
		if (bundle != null) {
			ruleList = bundle.getStringArrayList("signRule");
		}
		
		String ruleString = "";
		if (ruleList != null && ruleList.size() > 0) {
			for (String string : ruleList) {
				// An entry gets no trailing blank line when it equals the last entry, so [a, b]
				// gives a, a blank line, then b; with duplicates such as [x, y, x], the first x
				// also gets no separator, giving xy, a blank line, then x.
				if (ruleList.get(ruleList.size() - 1).equals(string)) {
					ruleString += string;  
				} else {
				    ruleString += string + "\n\n";
				}
			}
		}
		mView.setOnClickListener(new SignRuleDismissListener(this));
		
		ruleView = (TextView) mView.findViewById(R.id.tv_rule);
		ruleView.setText(ruleString);
		
		closeView = (TextView) mView.findViewById(R.id.tv_close);
		closeView.setOnClickListener(new SignRuleCloseListener(this));
	}

	@Override
    public int statusBarColor() {
	    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20070, new Class[0], Integer.TYPE);
	    if (result.isSupported) {
	      return (Integer) result.result;
	    }
		// Black with alpha 0x66, about 40% opacity, a lighter scrim than the 0x80 used by the
		// other dialogs here.
		return Color.parseColor("#66000000");
	}
	
	@Override
    public void onDismiss(@NonNull DialogInterface dialog) {
	    if (PatchProxy.proxy(new Object[] { dialog }, this, changeQuickRedirect, false, 20071, new Class[] { DialogInterface.class }, Void.TYPE).isSupported) {
	      return;
	    }
		// Only forwards to the base class after the patch check.
		super.onDismiss(dialog);
	}

	@Override
    public int getLayoutID() {
		return R.layout.silver_sign_rule_dialog;
	}

}
