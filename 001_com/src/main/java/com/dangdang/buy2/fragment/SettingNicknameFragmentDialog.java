/*
 * Bottom-sheet dialog that lets the user edit a nickname. initView binds the layout views, and
 * initData wires the click, editor-action and text-change listeners, applies the byte-length
 * filter and styles the container and handle. onResume fills the field with the current nickname
 * and remembers it in originalNickname. A submit click compares the trimmed text with
 * originalNickname and either just dismisses or sends a ChangeNickname request whose response goes
 * to NicknameSaveCallback. The dialog's own dismiss hides the soft keyboard first, and onDismiss
 * reports nicknameModified to the registered DialogStateListener.
 */
package com.dangdang.buy2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.business.model.DangInfo;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.bottomsheet.BaseBottomSheetDialogFragment;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.request.ChangeNickname;
import com.dangdang.utils.ByteLengthInputFilter;
import com.dangdang.utils.DensityUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置昵称
 */
@NBSInstrumented
public class SettingNicknameFragmentDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener
{
    /**
     * Static redirect hook checked through PatchProxy.proxy at the top of each method; whenever
     * the proxy result is supported, that result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 原始昵称
     */
    String originalNickname;

    /**
     * 昵称是否修改过
     */
    boolean nicknameModified;


    // 头部布局，展示取消按钮和提交按钮
    private TextView cancelView, titleView;

    /**
     * Package-private, unlike the other header views; onClick recognises a submit click by
     * comparing the clicked view with this reference.
     */
    TextView submitView;

    // 顶部把手布局
    private View handleView;

    // 昵称编辑框
    EditText nicknameEdit;

    // 清去昵称内容控件
    EasyTextView closeView;

    // 提示信息控件
    TextView promptView;

    /**
     * Notified from onDismiss; it may stay null, and then dismissal reports nothing.
     */
    private DialogStateListener listener;

    /**
     * Receives the rounded #f3f3f3 background in initData.
     */
    private RelativeLayout containerLayout;

    /**
     * Snapshot read in onResume from DangInfoHolder; a null value or an empty nickname makes
     * onResume fall back to the login name.
     */
    DangInfo dangInfo;

    /**
     * Creates the dialog with height mode state 1 already applied; callers register a listener
     * through setListener to learn on dismissal whether the nickname changed.
     */
    public static SettingNicknameFragmentDialog newInstance()
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13148, new Class[0], SettingNicknameFragmentDialog.class);
        if (proxyResult.isSupported){
            return (SettingNicknameFragmentDialog) proxyResult.result;
        }
        SettingNicknameFragmentDialog settingNicknameFragmentDialog = new SettingNicknameFragmentDialog();
        settingNicknameFragmentDialog.setHeightModeState(1);
        return settingNicknameFragmentDialog;
    }

    public final void setListener(DialogStateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getLayoutID()
    {
        return R.layout.fragment_set_nickname_dialog;
    }

    @Override
    public void initBundle(Bundle bundle)
    {

    }

    @Override
    public void initView()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before initData and onResume, which use these fields without null checks.
        cancelView = (TextView) rootView.findViewById(R.id.tv_cancel);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        submitView = (TextView) rootView.findViewById(R.id.tv_submit);
        handleView = rootView.findViewById(R.id.view_handle);
        nicknameEdit = (EditText) rootView.findViewById(R.id.edit_nickname);
        closeView = (EasyTextView) rootView.findViewById(R.id.etv_close);
        promptView = (TextView) rootView.findViewById(R.id.tv_prompt);
        containerLayout = rootView.findViewById(R.id.rl_container);
    }

    @Override
    public void initData()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13150, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // All three clicks go to onClick, which tells them apart by view identity.
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        titleView.setText("设置昵称");

        // Reset on every initData, so a reused fragment reports false to the listener unless
        // something sets the flag afterwards.
        nicknameModified = false;

        // 背景
        int radius = DensityUtils.dp2px(getContext(), 8);
        // An 8dp radius is converted to pixels once and used for all four corners of the input
        // container.
        ShapeBuilder.create().setCorners(radius, radius, radius, radius).setSolidColor(Color.parseColor("#f3f3f3")).applyTo(containerLayout);

        // 顶部把手
        int handleRadius = DensityUtils.dp2px(getContext(), 2);
        // The handle gets a smaller 2dp radius on every corner and a grey fill.
        ShapeBuilder.create().setCorners(handleRadius, handleRadius, handleRadius, handleRadius).setSolidColor(Color.parseColor("#DCDCDC")).applyTo(handleView);

        nicknameEdit.setOnEditorActionListener(new NicknameEditorActionListener(this));

        // setFilters replaces the whole filter array, so any filters declared in the layout are
        // dropped.
        nicknameEdit.setFilters(new InputFilter[]{new ByteLengthInputFilter()});

        nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this));

        // Posted, so the runnable runs later on the UI thread instead of inside initData.
        nicknameEdit.post(new NicknameFocusRunnable(this));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 13151, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first; the listener then gets the final nicknameModified value, so
        // anything that sets it must do so before the dialog closes.
        super.onDismiss(dialog);
        if (listener != null)
        {
            listener.onDialogStateChanged(this, nicknameModified);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13152, new Class[]{Bundle.class}, Dialog.class);
        if (proxyResult.isSupported) {
            return (Dialog) proxyResult.result;
        }
        // Anonymous BottomSheetDialog whose dismiss hides the keyboard while the decor view still
        // has a window token, and only then closes the window.
        return new BottomSheetDialog(getContext(), getTheme())
        {
            @Override
            public void dismiss()
            {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13161, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                hideKeyboard();
                super.dismiss();
            }
        };

    }

    @Override
    public void onResume()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Any Throwable thrown while reading the data or setting the text is swallowed, which
        // leaves originalNickname and the field as they were.
        try
        {
            // Runs on every resume, so coming back to the screen refills the field from the
            // current data and discards edits that were not saved.
            dangInfo = DangInfoHolder.getInstance().getDangInfo();
            // Falls back to the stored login name when there is no DangInfo, when the H5
            // third-party login flag is set, or when the nickname is empty; for example, a null
            // dangInfo makes originalNickname the login name.
            if (dangInfo == null || DataHelper.isH5ThirdLoginFlag(mContext) || TextUtils.isEmpty(dangInfo.nickname))
            {
                originalNickname = DataHelper.getLoginName(mContext);
                nicknameEdit.setText(DataHelper.getLoginName(mContext));
            }
            else
            {
                originalNickname = dangInfo.nickname;
                nicknameEdit.setText(dangInfo.nickname);
            }
            // Puts the cursor at the end of the prefilled text; this step is skipped for an empty
            // field.
            if(!TextUtils.isEmpty(nicknameEdit.getText())){
                nicknameEdit.setSelection(nicknameEdit.getText().length());
            }
        }
        catch (Throwable ignore)
        {

        }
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
        // The instrumentation enter/exit calls and the click tracking surround every path,
        // including the early return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13154, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == submitView)
        {
            // With an empty field, submit does nothing and the dialog stays open.
            if (!TextUtils.isEmpty(nicknameEdit.getText()))
            {
                // The text is trimmed before the comparison, so " abc " typed over an original
                // "abc" only dismisses and sends no request.
                String nickname = nicknameEdit.getText().toString().trim();
                if (TextUtils.equals(nickname, originalNickname))
                {
                    dismiss();
                }
                else
                {
                    submitNickname(nickname);
                }

            }
        }
        else if (v == cancelView)
        {
            dismiss();
        }
        else if (v == closeView)
        {
            // Clears the field; the attached text watcher sees this change just as it sees a typed
            // edit.
            nicknameEdit.setText("");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 校验昵称是否符合规则
     *
     * @param content
     * @return boolean 符合规则返回true 否则false
     */
    boolean validateNickname(String content)
    {
        // Checks run in order and stop at the first failure, each writing its message into
        // promptView in red: empty text, characters outside a-z, 0-9 and the CJK range, fewer than
        // 4 GBK bytes, then all digits.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 13155, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (TextUtils.isEmpty(content))
        {
            promptView.setText("昵称由中文、小写英文、数字组成");
            promptView.setTextColor(Color.parseColor("#FF463C"));
            return false;
        }

        //只能是小写字母、数字、汉字
        Pattern namePatternCheck = Pattern.compile("^([a-z]|[0-9]|[一-龥])*$");
        // The pattern is anchored at both ends, so find here matches the whole string; "Ab" fails
        // because of the uppercase A.
        Matcher m = namePatternCheck.matcher(content);
        if (!m.find())
        {
            promptView.setText("昵称含特殊字符~");
            promptView.setTextColor(Color.parseColor("#FF463C"));

            return false;
        }

        try
        {
            // Encoding as GBK and decoding as ISO-8859-1 gives one char per byte, so the length is
            // the GBK byte count: each letter or digit counts 1 and each Chinese character 2, so
            // "abc" (3) fails while "ab张" (4) passes.
            int nicknameLen = new String(content.getBytes("GBK"), "iso-8859-1").length();
            if (nicknameLen < 4)
            {
                promptView.setText("昵称由中文、小写英文、数字组成");
                promptView.setTextColor(Color.parseColor("#FF463C"));
                return false;
            }
        }
        catch (UnsupportedEncodingException e)
        {
            // If the encoding is unavailable, the length rule is skipped and validation goes on to
            // the digit check.
            e.printStackTrace();
        }
        // 全数字组成
        Pattern nameIsNumberPattern = Pattern.compile("^\\d+$");
        // Reached only after the length check, so "1234" passes the earlier rules and is rejected
        // here.
        Matcher nameIsNumbermatcher = nameIsNumberPattern.matcher(content);
        if (nameIsNumbermatcher.find())
        {
            promptView.setTextColor(Color.parseColor("#FF463C"));
            promptView.setText("昵称不能为全数字组合");
            return false;
        }
        // A true result leaves promptView unchanged, so an earlier error message is not cleared by
        // this method.
        return true;
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard()
    {
        if (PatchProxy.proxy(new Object[0], this, SettingNicknameFragmentDialog.changeQuickRedirect, false, 13157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both the activity's InputMethodManager and the dialog's decor view are needed;
        // peekDecorView returns null if the decor was never created, and then nothing is hidden.
        InputMethodManager imm = null;
        if (null != getActivity())
        {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        View view = null;
        if (null != getDialog())
        {
            view = getDialog().getWindow().peekDecorView();
        }

        if (null != view && null != imm)
        {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 调用设置昵称接口
     *
     * @param nickname
     */
    final void submitNickname(String nickname)
    {
        if (PatchProxy.proxy(new Object[]{nickname}, this, changeQuickRedirect, false, 13156, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a network, a toast is shown and the dialog stays open with no request sent.
        if (!NetworkUtils.isNetworkAvailable(getContext()))
        {
            ToastManager.getInstance(getContext()).show(R.string.net_setting);
            return;
        }
        // The keyboard is hidden through the activity before the loading display and the request
        // start.
        StringUtils.hideSoftInput(getActivity());
        ChangeNickname changeRequest = new ChangeNickname(getContext(), nickname, "1");
        changeRequest.setShowLoading(true);
        // The response is handled by NicknameSaveCallback, which is given this dialog, the request
        // and the submitted nickname; this method does not wait for it.
        changeRequest.asyncRequest(new NicknameSaveCallback(this, changeRequest, nickname), false);
    }
}
