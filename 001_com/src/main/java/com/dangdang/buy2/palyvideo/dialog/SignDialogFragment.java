/*
 * Full-screen sign-in dialog with two layouts picked by the step argument: a short notice panel
 * for steps 1 and 3, and a long contact form for step 2. newInstance packs a SignInfo and the step
 * into arguments; init binds views, wires clicks and fills the chosen panel. On the form, the
 * grade field opens a GradePopup whose pick comes back through onGradeSelected, and the submit
 * action checks each field before sending a SubmitContactRequest. A successful reply goes to the
 * VideoPresenter and closes the dialog.
 */
package com.dangdang.buy2.palyvideo.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.palyvideo.VideoPresenter;
import com.dangdang.buy2.palyvideo.model.GradeItem;
import com.dangdang.buy2.palyvideo.model.SignInfo;
import com.dangdang.buy2.palyvideo.signin.SubmitContactRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 签到对话框
 */
@NBSInstrumented
public class SignDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, GradeSelectListener {
    public static ChangeQuickRedirect redirect;

    /**
     * Which panel init shows: 2 for the contact form, 1 or 3 for the short notice. It is read from
     * arguments and stays 0 if there are none.
     */
    private int step;
    /**
     * Receives the SignInfo from a successful contact submit; it may stay null, in which case the
     * dialog only closes.
     */
    private VideoPresenter listener;
    private SignInfo signInfo;

    /************** view **************/
    private View rootView;
    private View shortPanel;
    private View longPanel;
    private TextView shortTitle;
    private TextView shortContent;
    private TextView shortAction;
    private ImageView shortActionIcon;
    private EasyTextView shortClose;
    private EasyTextView longClose;
    private TextView longTitle;
    private TextView longContent;
    private TextView longAction;
    private ImageView longActionIcon;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText addressInput;
    private TextView gradeText;
    private GradeItem selectedGrade;

    /**
     * The SignInfo goes into the arguments as a Serializable under "key" and the step under
     * "step", the names init reads back, so the values survive fragment re-creation.
     */
    public static SignDialogFragment newInstance(SignInfo info, int step) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info, step}, null, redirect, true, 20476,
                new Class[]{SignInfo.class, int.class}, SignDialogFragment.class);
        if (result.isSupported) {
            return (SignDialogFragment) result.result;
        }
        SignDialogFragment fragment = new SignDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key", info);
        bundle.putInt("step", step);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_sign;
    }

    /**
     * 首字变红
     *
     * @param textView 标签
     */
    private void highlightFirstChar(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, redirect, false, 20478, new Class[]{TextView.class}, void.class).isSupported) {
            return;
        }
        // The text is turned into a plain String first, so any earlier spans on the label are
        // dropped. An empty label is left untouched, which also keeps the 0..1 span from running
        // past the end.
        String text = textView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // An exclusive-exclusive span over index 0 only, so for a two-character label just the
            // first character turns red.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20477, new Class[0], void.class).isSupported) {
            return;
        }
        rootView = mView.findViewById(R.id.fl_root);
        shortPanel = mView.findViewById(R.id.rl_short);
        longPanel = mView.findViewById(R.id.rl_long);

        shortTitle = mView.findViewById(R.id.tv_title_short);
        shortAction = mView.findViewById(R.id.tv_action);
        shortContent = mView.findViewById(R.id.tv_content_short);
        shortClose = mView.findViewById(R.id.etv_close_short);

        longClose = mView.findViewById(R.id.etv_close_long);
        longTitle = mView.findViewById(R.id.tv_title_long);
        longContent = mView.findViewById(R.id.tv_content_long);
        longAction = mView.findViewById(R.id.tv_action_long);

        TextView name = mView.findViewById(R.id.tv_name);
        TextView phone = mView.findViewById(R.id.tv_phone);
        TextView grade = mView.findViewById(R.id.tv_grade);
        TextView address = mView.findViewById(R.id.tv_address);
        nameInput = mView.findViewById(R.id.et_name);
        phoneInput = mView.findViewById(R.id.et_phone);
        gradeText = mView.findViewById(R.id.et_grade);
        addressInput = mView.findViewById(R.id.et_address);
        shortActionIcon = mView.findViewById(R.id.iv_action);
        longActionIcon = mView.findViewById(R.id.iv_action_long);
        //首字标红
        highlightFirstChar(name);
        highlightFirstChar(phone);
        highlightFirstChar(grade);
        highlightFirstChar(address);


        initListener();   //初始化监听器

        // Reading arguments and filling a panel sit behind their own PatchProxy check, separate
        // from the one at the top of init.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20480, new Class[0], void.class).isSupported) {
            if (getArguments() != null) {
                signInfo = (SignInfo) getArguments().getSerializable("key");
                step = getArguments().getInt("step");
            }
            // Any step other than 1, 2 or 3 matches no case, so panel visibility stays as the
            // layout defines it and no text is filled.
            switch (step) {
                case 2:
                    shortPanel.setVisibility(View.GONE);
                    shortClose.setVisibility(View.GONE);
                    longPanel.setVisibility(View.VISIBLE);
                    longClose.setVisibility(View.VISIBLE);
                    longTitle.setText(signInfo.getTitle());
                    longContent.setText(signInfo.getContent());
                    longAction.setText(signInfo.getButtonContent());
                    nameInput.setText(signInfo.getUsername());
                    phoneInput.setText(signInfo.getPhoneNumber());
                    // An empty grade shows the grey placeholder 选择年级. onClick treats exactly that
                    // text as no grade chosen, so the two strings must stay equal.
                    if (TextUtils.isEmpty(signInfo.getGradeText())) {
                        gradeText.setText("选择年级");
                        gradeText.setTextColor(Color.parseColor("#BEBEBE"));
                    } else {
                        gradeText.setText(signInfo.getGradeText());
                        gradeText.setTextColor(Color.parseColor("#343434"));
                    }
                    addressInput.setText(signInfo.getAddress());
                    break;
                case 1:
                case 3:
                    shortPanel.setVisibility(View.VISIBLE);
                    shortClose.setVisibility(View.VISIBLE);
                    longPanel.setVisibility(View.GONE);
                    longClose.setVisibility(View.GONE);
                    shortTitle.setText(signInfo.getTitle());
                    shortContent.setText(signInfo.getContent());
                    shortAction.setText(signInfo.getButtonContent());
                    break;
            }
        }
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20479, new Class[0], void.class).isSupported) {
            shortAction.setOnClickListener(this);
            shortClose.setOnClickListener(this);
            longClose.setOnClickListener(this);
            longAction.setOnClickListener(this);
            gradeText.setOnClickListener(this);
            // rootView gets a listener, but onClick has no branch for it, so its clicks only go
            // through the tracking calls.
            rootView.setOnClickListener(this);
            longActionIcon.setOnClickListener(this);
            shortActionIcon.setOnClickListener(this);
        }
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 20481, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Alpha 0x66 is 102 of 255, so the status bar is black at about 40% opacity.
        return Color.parseColor("#66000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 20482, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The short panel's action opens signInfo's app link, then closes the dialog and finishes
        // the host activity if it is still attached.
        if (view == shortAction || view == shortActionIcon) {
            UrlDispatcher.getInstance().resolveAction(mContext, signInfo.getAppLink()).execute();
            dismissAllowingStateLoss();
            if (getActivity() != null)
                getActivity().finish();
        } else if (view == shortClose || view == longClose) {
            dismissAllowingStateLoss();
        } else if (view == longAction || view == longActionIcon) {
            // Fields are checked in screen order and only the first failing one is toasted, so the
            // user fixes them one at a time.
            if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20483, new Class[0], void.class).isSupported) {
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    ToastManager.getToast(mContext).show("请输入姓名");
                } else if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                    ToastManager.getToast(mContext).show("请输入手机号");
                } else if (phoneInput.getText().toString().length() < 11) {
                    ToastManager.getToast(mContext).show("请输入正确的手机号");
                } else if (gradeText.getText().toString().equals("选择年级") || signInfo.getGradeValue(gradeText.getText().toString()) == -1) {
                    ToastManager.getToast(mContext).show("请选择年级");
                } else if (TextUtils.isEmpty(addressInput.getText().toString())) {
                    ToastManager.getToast(mContext).show("请输地址");
                } else {
                    // The grade is sent as the getGradeValue result turned into a string, so a
                    // value of 2 goes out as "2". The other fields go as typed.
                    SubmitContactRequest request = new SubmitContactRequest(mContext, nameInput.getText().toString(), phoneInput.getText().toString(), signInfo.getGradeValue(gradeText.getText().toString()) + "", addressInput.getText().toString());
                    //设置参数
                    request.setShowLoading(true);
                    // With setShowToast(false), a failed submit gets no message from
                    // handleSubmitResult either, and the form stays open for another try.
                    request.setShowToast(false);
                    request.setRequestPost(true);
                    // The callback runs once the async request completes and reads the result from
                    // the same request object.
                    request.asyncJsonRequest(() -> handleSubmitResult(request));
                }
            }
        } else if (view == gradeText) {
            // A new popup is built on each tap, with the activity as context and signInfo's grade
            // list.
            GradePopup popup = new GradePopup(getActivity());
            popup.setGrades(signInfo.getGradeList());
            popup.setGradeListener(this);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // x keeps the popup 240dp from the right screen edge, and y sits 8dp above the field's
            // bottom edge. Assuming a density of 3 on a 1080px-wide screen, x = 1080 - 720 = 360;
            // a field at window y 1200 that is 120px tall gives y = 1200 + 120 - 24 = 1296.
            popup.showAtLocation(view, Gravity.TOP | Gravity.LEFT
                    , mContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(mContext, 240.0F)
                    , location[1] + view.getHeight() - StringUtils.dp2px(mContext, 8));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 处理提交结果
     *
     * @param request 请求
     */
    private void handleSubmitResult(SubmitContactRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, redirect, false, 20485,
                new Class[]{SubmitContactRequest.class}, void.class).isSupported) {
            return;
        }
        // Only errorCode 0 counts as success. In that case the presenter gets the reply's SignInfo
        // before the dialog closes; otherwise nothing happens.
        if (request.getErrorCode() == 0) {
            if (listener != null) {
                listener.attachData(request.getSignInfo());
            }
            dismissAllowingStateLoss();
        }
    }

    public final void setListener(VideoPresenter listener) {
        this.listener = listener;
    }

    @Override
    public final void onGradeSelected(GradeItem gradeItem) {
        if (PatchProxy.proxy(new Object[]{gradeItem}, this, redirect, false, 20484,
                new Class[]{GradeItem.class}, void.class).isSupported) {
            return;
        }
        // Shows the picked description in the dark color. onClick later validates and submits this
        // text, not the item itself.
        gradeText.setText(gradeItem.getDescription());
        gradeText.setTextColor(Color.parseColor("#343434"));
        this.selectedGrade = gradeItem;
    }
}
