/*
 * Dialog for filing, or viewing, a complaint about an order's logistics. initViews chooses its
 * mode from reportInfo: when not yet reported it labels up to three radio buttons from
 * reportReason and wires the submit button; when already reported it shows the stored reason and
 * summary with a confirm button. If reportInfo is still null when initViews runs, neither mode is
 * set up, so setReportData has to come first. submitReport checks that a reason was picked, sends
 * the trimmed text with that reason's complainType, and closes the dialog without waiting for the
 * reply.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.BaseDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.LogisticsReportInfo;
import com.dangdang.request.ReportComplaintRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogisticsReportFragment extends BaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private EasyTextView closeText;
    String orderId = "";
    /**
     * Radio button ids in display order; button i is labelled from reportReason.get(i), so at most
     * three reasons appear.
     */
    int[] reasonIds = {R.id.rb_reason_1, R.id.rb_reason_2, R.id.rb_reason_3};
    LogisticsReportInfo reportInfo = null;
    ReportListener listener;

    private View writeLayout;//中间编辑布局
    EditText inputEdit;//输入框
    TextView countText;//字数显示

    private View readLayout;//中间浏览布局
    private TextView titleText;//标题
    Button doneButton;//提交Button

    /**
     * Index into reportReason of the checked reason; -1 means none is chosen, and submitReport
     * refuses to send while it is negative.
     */
    int selectedReason = -1;

    //提交投诉
    void submitReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No reason chosen: a toast asks for one and the dialog stays open.
        if (selectedReason < 0) {
            ToastManager.getInstance(context).showToast("请选择举报理由~");
            return;
        }
        String content = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // The request is sent only when the index lies inside reportReason; with 3 reasons, index
        // 1 sends reportReason.get(1).complainType, while an index past the end sends nothing and
        // the dialog still closes.
        if (reportInfo != null && reportInfo.reportReason != null && selectedReason >= 0
                && selectedReason < reportInfo.reportReason.size()) {
            int complainType = reportInfo.reportReason.get(selectedReason).complainType;
            ReportComplaintRequest request = new ReportComplaintRequest(context, orderId, content, complainType);
            request.asyncRequest(new ReportSubmitCallback(this, request));
        }
        // Closed right away; the reply goes to ReportSubmitCallback, which receives this fragment
        // and the request.
        dismiss();
    }

    /**
     * Stores the data that initViews and submitReport read.
     */
    public final void setReportData(String orderId, LogisticsReportInfo reportInfo) {
        this.reportInfo = reportInfo;
        this.orderId = orderId;
    }

    public final void setReportListener(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_logistics_dialog;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeText = (EasyTextView) contentView.findViewById(R.id.etv_close);
        closeText.setOnClickListener(new ReportDismissClickListener(this));
        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        doneButton = (Button) contentView.findViewById(R.id.btn_done);
        // Already-reported dialogs hide the submit button here; the read branch below shows it
        // again as a confirm button.
        if (reportInfo != null && reportInfo.isAlreadyReported) {
            doneButton.setVisibility(View.GONE);
        }

        //初始化中间写界面的数据
        writeLayout = contentView.findViewById(R.id.ll_report_write);
        countText = (TextView) contentView.findViewById(R.id.tv_current_count);
        inputEdit = (EditText) contentView.findViewById(R.id.et_report_input);
        inputEdit.addTextChangedListener(new ReportCharCountWatcher(this));
        readLayout = contentView.findViewById(R.id.ll_report_read);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10980, new Class[0], Void.TYPE).isSupported) {
            // Without report data both layouts keep their layout-file visibility and the done
            // button gets no click handler.
            if (reportInfo == null)
                return;
            if (!reportInfo.isAlreadyReported) {
                //初始化编辑界面
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10981, new Class[0], Void.TYPE).isSupported) {
                    writeLayout.setVisibility(View.VISIBLE);
                    readLayout.setVisibility(View.GONE);
                    // Reasons beyond three are not shown; with fewer than three, or with null
                    // entries, the remaining buttons keep their layout text.
                    for (int i = 0; i < reasonIds.length; i++) {
                        if (reportInfo.reportReason != null && i < reportInfo.reportReason.size()) {
                            if (reportInfo.reportReason.get(i) != null) {
                                RadioButton rbutton = (RadioButton) writeLayout.findViewById(reasonIds[i]);
                                rbutton.setText(reportInfo.reportReason.get(i).complainReason);
                            }
                        }
                    }

                    //分类单选绑定
                    RadioGroup reasonGroup = (RadioGroup) contentView.findViewById(R.id.rg_report_reason);
                    reasonGroup.setOnCheckedChangeListener(new ReportCheckedChangeListener(this));

                    //提交点击事件
                    doneButton.setOnClickListener(new ReportSubmitClickListener(this));
                }
            } else {
                //初始化阅读界面
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10982, new Class[0], Void.TYPE).isSupported) {
                    writeLayout.setVisibility(View.GONE);
                    readLayout.setVisibility(View.VISIBLE);
                    // Read mode reuses the done button as an always-enabled confirm button.
                    titleText.setText("投诉详情");
                    doneButton.setText("确定");
                    doneButton.setVisibility(View.VISIBLE);
                    doneButton.setEnabled(true);

                    // Without a stored result the two text views keep their layout text.
                    if (reportInfo.result != null) {
                        TextView reasonText = (TextView) readLayout.findViewById(R.id.tv_report);
                        reasonText.setText(reportInfo.result.complainReason);
                        TextView descText = (TextView) readLayout.findViewById(R.id.tv_report_desc);
                        descText.setText(reportInfo.result.summary);
                    }

                    //确定按钮点击事件
                    doneButton.setOnClickListener(new ReportCancelClickListener(this));
                }
            }
        }
    }

    public interface ReportListener {
        void onReportDone();
    }

}
