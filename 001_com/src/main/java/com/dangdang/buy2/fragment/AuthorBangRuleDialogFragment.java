/*
 * A bottom-sheet dialog that shows the ranking rule text and one button that closes it.
 * newInstance puts the text in the "rule" argument, initBundle reads it, initView binds and styles
 * the views, and initData puts the text into the content view. initView must run before initData,
 * because initData writes to contentView.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AuthorBangRuleDialogFragment extends BaseBottomSheetDialogFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String ruleText;

    private TextView submitView;
    private TextView contentView;
    private View handlerView;

    /**
     * The rule text goes in the arguments so that it survives when the dialog is recreated; a null
     * text simply leaves the content empty.
     */
    public static AuthorBangRuleDialogFragment newInstance(String ruleText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ruleText}, null, changeQuickRedirect, true, 12354, new Class[]{String.class}, AuthorBangRuleDialogFragment.class);
        if (result.isSupported) {
            return (AuthorBangRuleDialogFragment) result.result;
        }
        AuthorBangRuleDialogFragment fragment = new AuthorBangRuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rule", ruleText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 12355, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no bundle, ruleText stays null and the content view shows no text.
        if (bundle != null) {
            ruleText = bundle.getString("rule");
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        submitView = rootView.findViewById(R.id.tv_submit);
        contentView = rootView.findViewById(R.id.tv_content);
        handlerView = rootView.findViewById(R.id.top_handler);

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit button only closes the sheet; nothing is returned to the fragment
                // that opened it.
                AuthorBangRuleDialogFragment.this.dismiss();
            }
        });

        // dip2px converts density-independent units to pixels, so the 3 dp corner radius of the
        // gray drag handle scales with screen density.
        int offset = DensityUtils.dip2px(getContext(), 3);
        ShapeBuilder.create()
                .setCornerRadii(offset, offset, offset, offset)
                .setSolidColor(Color.parseColor("#DCDCDC"))
                .applyTo(handlerView);

        offset = DensityUtils.dip2px(getContext(), 12);
        ShapeBuilder.create()
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .setCornerRadii(offset, offset, 0,0)
                .applyTo(rootView);

        offset = DensityUtils.dip2px(getContext(), 50);
        // The button gets a red-to-orange gradient running from bottom-left to top-right, with a
        // 50 dp corner radius.
        ShapeBuilder.create()
                .setGradient(GradientDrawable.Orientation.BL_TR, Color.parseColor("#EA0E0E"), Color.parseColor("#F84C24"))
                .setCornerRadius(offset)
                .applyTo(submitView);

    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        contentView.setText(ruleText);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_author_bang_rule;
    }
}
