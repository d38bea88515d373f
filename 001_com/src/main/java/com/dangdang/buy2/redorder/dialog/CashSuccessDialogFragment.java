/*
 * Shows a cash-success dialog filled from a CashSuccessData that is passed serialized in the
 * arguments under "DATA". onCreate reads the data back and dismisses the dialog if it is absent.
 * onViewCreated looks up the views, then writes title, price, description and the two button
 * labels. Each button click dispatches its own URL through UrlDispatcher without closing the
 * dialog, and only the close view dismisses it.
 */
package com.dangdang.buy2.redorder.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.redorder.model.CashSuccessData;
import com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CashSuccessDialogFragment extends ShareAssistBaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate; null means dismiss was already requested, and
     * updateView then leaves the views as the layout has them.
     */
    private CashSuccessData data;

    private TextView    titleView;
    private EasyTextView priceView;
    private TextView    contentView;
    private TextView    homeView;
    private TextView    balanceView;
    private View        closeView;

    public static CashSuccessDialogFragment newInstance(CashSuccessData data) {
        CashSuccessDialogFragment dialogFragment = new CashSuccessDialogFragment();

        Bundle bundle = new Bundle();
        // Unlike the red-order dialogs, the data itself goes into the Bundle, so it must be
        // Serializable.
        bundle.putSerializable("DATA", data);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cash_success_fragment_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            data = (CashSuccessData)args.getSerializable("DATA");
        }

        // dismiss is only requested here and onCreate still returns normally, so updateView checks
        // data again instead of assuming it is set.
        if (data == null) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        // Must run after initView, because updateView writes into the fields initView assigns.
        updateView();
    }

    private void initView(View parent) {
        titleView = (TextView)parent.findViewById(R.id.tv_title);
        priceView = (EasyTextView)parent.findViewById(R.id.etv_price);
        contentView = (TextView)parent.findViewById(R.id.tv_content);
        homeView = (TextView)parent.findViewById(R.id.tv_home);
        balanceView = (TextView)parent.findViewById(R.id.tv_balance);
        closeView = parent.findViewById(R.id.etv_close);

        // Only these three views get the listener, so onClick sees no other view.
        homeView.setOnClickListener(this);
        balanceView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    private void updateView() {
        if (data == null) {
            return;
        }

        titleView.setText(data.popupTitle);
        priceView.setPrice(data.finishCash);
        contentView.setText(data.popupDesc);
        homeView.setText(data.leftBtnTitle);
        balanceView.setText(data.rightBtnTitle);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference against the fields set in initView; an empty URL makes
        // the button click do nothing.
        if (view == homeView) {
            if (!StringUtils.isEmpty(data.leftBtnUrl)) {
                UrlDispatcher.getInstance().resolveAction(context, data.leftBtnUrl).execute();
            }
        } else if (view == balanceView) {
            if (!StringUtils.isEmpty(data.rightBtnUrl)) {
                UrlDispatcher.getInstance().resolveAction(context, data.rightBtnUrl).execute();
            }
        } else if (view == closeView) {
            // The close view is the only control that dismisses this dialog; the two URL buttons
            // leave it open.
            dismiss();
        }
    }

}
