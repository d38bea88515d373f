package com.dangdang.buy2.shareassist.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc 规则对话框
 */
public class ShareAssistRuleFragment extends ShareAssistBaseFragment {
    /**
     * Robust patch hook; when a patch for one of these methods is loaded, that method's body is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect83;
    private String rule;

    public static ShareAssistRuleFragment newInstance(String rule) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rule}, null, patchRedirect83, true, 22807, new Class[]{String.class}, ShareAssistRuleFragment.class);
        if (proxyResult.isSupported) {
            return (ShareAssistRuleFragment) proxyResult.result;
        }

        ShareAssistRuleFragment fragment = new ShareAssistRuleFragment();

        Bundle bundle = new Bundle();
        bundle.putString("RULE", rule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect83, false, 22808, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, rule stays null and the TextView is given null.
        if (bundle != null) {
            rule = bundle.getString("RULE");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect83, false, 22809, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        TextView tvRule = (TextView) view.findViewById(R.id.tv_rule);
        tvRule.setText(rule);
        // The base class turns off cancelling by the back key and by outside touches, so this
        // close view is the dialog's only control for leaving.
        view.findViewById(R.id.etv_close).setOnClickListener(new RuleCloseListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.share_assist_rule_fragment;
    }
}
