/*
 * Bottom-sheet dialog for choosing between male and female. initData reads the stored gender from
 * DangInfoHolder, remembers the matching row in originalView and selects it. Row clicks go through
 * selectGender, which keeps one row selected in selectedView and shows only that row's check mark.
 * Submit dismisses when the selection is still originalView and otherwise sends a
 * ProfileChangeRequest whose response goes to SexSaveCallback. onDismiss reports genderChanged to
 * the registered DialogStateListener.
 */
package com.dangdang.buy2.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.model.DangInfo;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ProfileChangeRequest;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 设置性别
 */

@NBSInstrumented
public class SettingSexFragmentDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener
{

    // 头部布局，展示取消按钮和提交按钮
    private TextView cancelView, titleView, submitView;

    // 顶部把手布局
    private View handleView;

    // 保存最初选择控件
    private View originalView;

    // 保存最终选择控件
    private View selectedView;

    // 男性布局
    private RelativeLayout maleLayout;

    // 女性布局
    private RelativeLayout femaleLayout;

    // 男性对号布局
    private EasyTextView maleCheck;

    // 女性对号布局
    private EasyTextView femaleCheck;

    /**
     * Read once in initData; a null value is treated like any gender other than 1 and preselects
     * male.
     */
    DangInfo userInfo;

    /**
     * Notified from onDismiss; when it is null, dismissal reports nothing.
     */
    private DialogStateListener listener;
    /**
     * 性别是否修改过
     */
    boolean genderChanged;
    /**
     * Static redirect hook checked through PatchProxy.proxy in each method; a supported result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the dialog with height mode state 1 applied; callers add a listener through
     * setListener to learn whether the gender changed.
     */
    public static SettingSexFragmentDialog newInstance()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13163, new Class[0], SettingSexFragmentDialog.class);
        if (proxyResult.isSupported){
            return (SettingSexFragmentDialog) proxyResult.result;
        }
        SettingSexFragmentDialog settingSexFragmentDialog = new SettingSexFragmentDialog();
        settingSexFragmentDialog.setHeightModeState(1);
        return settingSexFragmentDialog;
    }

    public final void setListener(DialogStateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getLayoutID()
    {
        return R.layout.fragment_set_sexy_dialog;
    }

    @Override
    public void initBundle(Bundle bundle)
    {

    }

    @Override
    public void initView()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before initData, which uses these views without null checks.
        maleLayout = rootView.findViewById(R.id.rl_male);
        femaleLayout = rootView.findViewById(R.id.rl_female);
        maleCheck = rootView.findViewById(R.id.etv_male_check);
        femaleCheck = rootView.findViewById(R.id.etv_female_check);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        titleView = rootView.findViewById(R.id.tv_title);
        submitView = rootView.findViewById(R.id.tv_submit);
        handleView = rootView.findViewById(R.id.view_handle);
    }

    @Override
    public void initData()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13165, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        titleView.setText("设置性别");
        submitView.setEnabled(true);
        // Reset on each initData; onDismiss reports whatever value the flag holds when the dialog
        // closes.
        genderChanged = false;

        userInfo = DangInfoHolder.getInstance().getDangInfo();
        // Only gender 1 maps to female; any other value or missing info preselects male, so gender
        // 0 and gender 2 both select maleLayout.
        if (userInfo != null && 1 == userInfo.gender)
        {
            // originalView is set before selectGender, so submitGender can compare the final
            // choice against the starting one.
            originalView = femaleLayout;
            selectGender(femaleLayout);
        }
        else
        {
            originalView = maleLayout;
            selectGender(maleLayout);
        }
        int radius = DensityUtils.dp2px(getContext(), 2);
        ShapeBuilder.create().setCorners(radius, radius, radius, radius).setSolidColor(Color.parseColor("#DCDCDC")).applyTo(handleView);

        cancelView.setOnClickListener(this);
    }

    Handler handler = new Handler();

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 13166, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }

        // Base handling runs first; the listener then receives genderChanged as it stands at that
        // moment.
        super.onDismiss(dialog);
        if (listener != null)
        {
            listener.onDialogStateChanged(this, genderChanged);
        }

    }

    private void selectGender(View genderItemView)
    {
        if (PatchProxy.proxy(new Object[]{genderItemView}, this, changeQuickRedirect, false, 13167, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicking the row that is already selected does nothing.
        if (selectedView == genderItemView)
        {
            return;
        }
        // Null only on the first call, which comes from initData.
        if (selectedView != null)
        {
            selectedView.setSelected(false);
        }
        selectedView = genderItemView;
        selectedView.setSelected(true);

        // Check marks follow each layout's selected flag; choosing female makes femaleCheck
        // VISIBLE and maleCheck GONE.
        ViewUtils.setVisibility(maleCheck, maleLayout.isSelected() ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(femaleCheck, femaleLayout.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13168, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both rows share selectGender; identity comparison picks the branch.
        if (maleLayout == v || femaleLayout == v)
        {
            selectGender(v);
        }
        else if (v == submitView)
        {
            submitGender();
        }
        else if (v == cancelView)
        {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 调用设置性别
     */
    private void submitGender()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reference comparison: switching to female and back to male returns to originalView, so
        // the dialog just dismisses with no request.
        if (selectedView == originalView)
        {
            dismiss();

        }
        else
        {
            // Gender defaults to 0 and becomes 1 only when female is selected and male is not, the
            // same mapping initData uses.
            int gender = 0;
            if (!maleLayout.isSelected() && femaleLayout.isSelected())
            {
                gender = 1;
            }
            // The gender is sent as its decimal string with an empty second value, for example "1"
            // for female.
            ProfileChangeRequest request = new ProfileChangeRequest(getContext(), String.valueOf(gender), "");
            request.setShowLoading(true);

            // SexSaveCallback receives the dialog, the request and the chosen gender; this method
            // does not dismiss the dialog itself.
            request.asyncRequest(new SexSaveCallback(this, request, gender));

        }
    }
}
