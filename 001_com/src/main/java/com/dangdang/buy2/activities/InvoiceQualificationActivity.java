/*
 * Shows a company's tax invoice qualification (six text fields and three certificate images) and
 * lets the user fill it in, edit it, submit it or revoke it. On create, initViews binds the views,
 * initFields builds an ordered list of nine InvoiceField entries, and fetchQualification asks the
 * server for existing data. onQualificationLoaded then fills the form in view mode, or opens edit
 * mode when the list is empty. A picked image goes from onActivityResult through background
 * compression and upload, and setFieldValue stores the result by position. submitQualification
 * checks every field and the authorization flag, then sends either a modify request or a new
 * submission.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.TaxInvoiceModel;
import com.dangdang.request.ImageUploadRequest;
import com.dangdang.request.InvoiceDeleteRequest;
import com.dangdang.request.InvoiceModifyRequest;
import com.dangdang.request.TaxInvoiceSelectRequest;
import com.dangdang.request.TaxInvoiceSubmitRequest;
import com.dangdang.utils.ImageUtils;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票增票资质校验
 */
@NBSInstrumented
public class InvoiceQualificationActivity extends NormalActivity implements View.OnClickListener {
    /**
     * When a PatchProxy.proxy call reports isSupported, the code it guards is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    View containerView;
    /**
     * 非编辑模式下显示的布局
     */
    private View editLayout;
    /**
     * 编辑模式下显示的布局
     */
    private View submitLayout;
    private EasyTextView authorizeTextView;
    EasyTextView reviewStatusView;
    EditText companyNameEdit;
    EditText taxpayerCodeEdit;
    EditText companyAddressEdit;
    EditText companyTelEdit;
    EditText depositBankEdit;
    EditText bankAccountEdit;
    ImageView licenseImageView;
    private TextView licenseUploadView;
    ImageView taxpayerImageView;
    private TextView taxpayerUploadView;
    ImageView accountPermitImageView;
    private TextView accountPermitUploadView;

    /**
     * 授权标志
     */
    private boolean authorized = false;
    /**
     * 数据修改标志
     */
    private boolean modified = false;
    /**
     * The order of this list fixes each field's position: 0 to 5 are the text fields, and 6, 7 and
     * 8 are the license, taxpayer and account permit images. The callers of setFieldValue and
     * showLocalImage depend on those numbers.
     */
    private List<InvoiceField> fieldList;

    /**
     * Filled from the loaded model. The modify and delete requests send it, so it stays null until
     * a qualification has been loaded.
     */
    String invoiceId;

    /**
     * A static entry point that takes the activity, so the private setFieldValue can be reached
     * without calling it on the instance directly.
     */
    static void updateFieldValue(InvoiceQualificationActivity activity, int position, String value) {
        activity.setFieldValue(position, value);
    }

    /**
     * 上传压缩后的图片
     */
    static void uploadImageFile(InvoiceQualificationActivity activity, String path, int position) {
        // Uploads only when the proxy does not take the call. The callback gets the request, the
        // position and the local path, so the upload result can be tied back to the field it
        // belongs to.
        if (!PatchProxy.proxy(new Object[]{path, Integer.valueOf(position)}, activity, changeQuickRedirect, false, 3665, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ImageUploadRequest request = new ImageUploadRequest(activity.mContext, path);
            request.setShowToast(false);
            request.asyncUploadRequest(new ImageUploadCallback(activity, request, position, path));
        }
    }

    /**
     * 显示已获取的资质数据，无数据时进入编辑模式
     */
    static void onQualificationLoaded(InvoiceQualificationActivity activity, List<?> list) {
        // The outer proxy check can skip the whole method. The inner one at 3656 skips only the
        // form filling, so the mode switch and the container display still run.
        if (PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 3655, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!ListUtils.isEmpty(list)) {
            // Only the first element is used, even if the list holds more than one.
            TaxInvoiceModel model = (TaxInvoiceModel) list.get(0);
            if (!PatchProxy.proxy(new Object[]{model}, activity, changeQuickRedirect, false, 3656, new Class[]{TaxInvoiceModel.class}, Void.TYPE).isSupported) {
                // A reviewState of 1 shows the checked icon. Any other state shows no icon, but
                // the state description is still shown.
                String reviewIcon = model.reviewState == 1 ? activity.getString(R.string.icon_font_round_checked) : "";
                activity.reviewStatusView.icon(reviewIcon).text(model.reviewStateDesc).apply();
                activity.companyNameEdit.setText(model.companyName);
                activity.taxpayerCodeEdit.setText(model.taxpayerCode);
                activity.companyAddressEdit.setText(model.companyAddress);
                activity.companyTelEdit.setText(model.companyTel);
                activity.depositBankEdit.setText(model.depositBank);
                activity.bankAccountEdit.setText(model.bankAccount);
                ImageLoader.getInstance().load(activity.mContext, model.licenseImgUrl, activity.licenseImageView);
                ImageLoader.getInstance().load(activity.mContext, model.taxpayerImgUrl, activity.taxpayerImageView);
                ImageLoader.getInstance().load(activity.mContext, model.accountPermitImgUrl, activity.accountPermitImageView);
                // The image URLs are stored as field values so that a later submit can send them.
                // setFieldValue also marks each upload button as re-upload, even when the URL is
                // empty.
                activity.setFieldValue(6, model.licenseImgUrl);
                activity.setFieldValue(7, model.taxpayerImgUrl);
                activity.setFieldValue(8, model.accountPermitImgUrl);
                activity.invoiceId = model.id;
            }
            // Existing data opens in read-only mode. An empty result opens edit mode, so a new
            // qualification can be entered.
            activity.setEditMode(false);
        } else {
            activity.setEditMode(true);
        }
        // The container is shown in both branches, only after the first load has finished.
        ViewUtils.show(activity.containerView);
    }

    /**
     * 显示本地图片
     */
    static void showLocalImage(InvoiceQualificationActivity activity, int position, String path) {
        // Only positions 6, 7 and 8 have image views. Any other position, or an empty path, does
        // nothing.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), path}, activity, changeQuickRedirect, false, 3666, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(path)) {
            switch (position) {
                case 6:
                    ImageLoader.getInstance().loadFile(activity.mContext, new File(path), activity.licenseImageView);
                    return;
                case 7:
                    ImageLoader.getInstance().loadFile(activity.mContext, new File(path), activity.taxpayerImageView);
                    return;
                case 8:
                    ImageLoader.getInstance().loadFile(activity.mContext, new File(path), activity.accountPermitImageView);
                    break;
                default:
                    break;
            }
        }
    }

    static void leaveEditMode(InvoiceQualificationActivity activity) {
        activity.setEditMode(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The tracing start is matched with activityCreateEndIns on both the early return and the
        // normal path.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3651, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_qualification);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 获取资质数据
     */
    private void fetchQualification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TaxInvoiceSelectRequest request = new TaxInvoiceSelectRequest(this.mContext);
        // Toasts from the request are turned off. Errors are left to the load callback.
        request.setShowToast(false);
        request.asyncJsonRequest(new InvoiceQualificationLoadCallback(this, request));
    }

    /**
     * 初始化View对象
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View backView = findViewById(R.id.back_tv);
        View reviseView = findViewById(R.id.edit_tv);
        View revokeView = findViewById(R.id.revoke_tv);
        View submitView = findViewById(R.id.submit_tv);
        View checkView = findViewById(R.id.confirmation_tv);
        containerView = findViewById(R.id.container);
        editLayout = findViewById(R.id.edit_layout);
        submitLayout = findViewById(R.id.submit_layout);
        authorizeTextView = (EasyTextView) findViewById(R.id.authorize_tv);
        licenseImageView = (ImageView) findViewById(R.id.business_license_iv);
        licenseUploadView = (TextView) findViewById(R.id.business_license_upload_tv);
        taxpayerImageView = (ImageView) findViewById(R.id.certificate_iv);
        taxpayerUploadView = (TextView) findViewById(R.id.certificate_upload_tv);
        accountPermitImageView = (ImageView) findViewById(R.id.bank_license_iv);
        accountPermitUploadView = (TextView) findViewById(R.id.bank_license_upload_tv);
        reviewStatusView = (EasyTextView) findViewById(R.id.review_status_tv);
        backView.setOnClickListener(this);
        reviseView.setOnClickListener(this);
        revokeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        checkView.setOnClickListener(this);
        authorizeTextView.setOnClickListener(this);
        licenseUploadView.setOnClickListener(this);
        taxpayerUploadView.setOnClickListener(this);
        accountPermitUploadView.setOnClickListener(this);
        // initFields runs before fetchQualification, so fieldList already exists when the loaded
        // data is written into it by position.
        initFields();
        fetchQualification();
    }

    private void initFields() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call rebuilds the list from scratch, adding exactly nine entries.
        fieldList = new ArrayList<>();
        // 单位名称
        TextView nameLabel = (TextView) findViewById(R.id.company_tv);
        companyNameEdit = (EditText) findViewById(R.id.company_et);
        // Text fields pass a null upload view. Their value is read from the EditText at submit
        // time, not from the field's value.
        fieldList.add(new InvoiceField("companyName", "单位名称", "", nameLabel, companyNameEdit, null));
        // 纳税人识别号
        TextView numberLabel = (TextView) findViewById(R.id.number_tv);
        taxpayerCodeEdit = (EditText) findViewById(R.id.number_et);
        fieldList.add(new InvoiceField("taxpayerCode", "纳税人识别号", "", numberLabel, taxpayerCodeEdit, null));
        // 注册地址
        TextView addressLabel = (TextView) findViewById(R.id.address_tv);
        companyAddressEdit = (EditText) findViewById(R.id.address_et);
        fieldList.add(new InvoiceField("companyAddress", "注册地址", "", addressLabel, companyAddressEdit, null));
        // 注册电话
        TextView phoneLabel = (TextView) findViewById(R.id.phone_tv);
        companyTelEdit = (EditText) findViewById(R.id.phone_et);
        fieldList.add(new InvoiceField("companyTel", "注册电话", "", phoneLabel, companyTelEdit, null));
        // 开户银行
        TextView bankLabel = (TextView) findViewById(R.id.bank_tv);
        depositBankEdit = (EditText) findViewById(R.id.bank_et);
        fieldList.add(new InvoiceField("depositBank", "开户银行", "", bankLabel, depositBankEdit, null));
        // 银行账户
        TextView accountLabel = (TextView) findViewById(R.id.bank_account_tv);
        bankAccountEdit = (EditText) findViewById(R.id.bank_account_et);
        fieldList.add(new InvoiceField("bankAccount", "银行账户", "", accountLabel, bankAccountEdit, null));
        // 营业执照
        TextView licenseLabel = (TextView) findViewById(R.id.business_license_tv);
        // Image fields have no EditText, so submit reads their stored value instead. The upload
        // view is the button whose text setFieldValue changes.
        fieldList.add(new InvoiceField("licenseImgUrl", "营业执照", "", licenseLabel, null, licenseUploadView));
        // 纳税人资格证
        TextView taxpayerLabel = (TextView) findViewById(R.id.certificate_tv);
        fieldList.add(new InvoiceField("taxpayerImgUrl", "纳税人资格证", "", taxpayerLabel, null, taxpayerUploadView));
        // 银行开户行许可证
        TextView permitLabel = (TextView) findViewById(R.id.bank_license_tv);
        fieldList.add(new InvoiceField("accountPermitImgUrl", "银行开户行许可证", "", permitLabel, null, accountPermitUploadView));
    }

    private void setFieldValue(int position, String value) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), value}, this, changeQuickRedirect, false, 3657, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A position outside the list is ignored. For example, 9 with nine fields changes nothing.
        if (position < ListUtils.size(this.fieldList)) {
            InvoiceField field = this.fieldList.get(position);
            if (field != null) {
                field.value = value;
                if (field.uploadView != null) {
                    // Setting any value, even null or empty, turns the button into its re-upload
                    // state and marks it selected.
                    field.uploadView.setText("重新上传");
                    field.uploadView.setSelected(true);
                }
            }
        }
    }

    /**
     * 设置编辑模式下的显示
     */
    private void setEditMode(boolean edit) {
        if (PatchProxy.proxy(new Object[]{edit ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3658, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 0 and 8 are View.VISIBLE and View.GONE. Edit mode hides the review status and the
        // edit/revoke bar, and shows the upload buttons and the submit bar.
        reviewStatusView.setVisibility((edit ? 8 : 0));
        licenseUploadView.setVisibility(edit ? 0 : 8);
        taxpayerUploadView.setVisibility(edit ? 0 : 8);
        accountPermitUploadView.setVisibility(edit ? 0 : 8);
        editLayout.setVisibility(edit ? 8 : 0);
        submitLayout.setVisibility(edit ? 0 : 8);
        for (InvoiceField item : fieldList) {
            if (item.labelView != null) {
                if (edit) {
                    // In edit mode each label gets a leading "* ", and only its first character,
                    // the asterisk, is colored by the span. Leaving edit mode restores the plain
                    // label.
                    SpannableString spannedLabel = new SpannableString("* " + item.label);
                    spannedLabel.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#ff463c")),
                            0,
                            1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    item.labelView.setText(spannedLabel);
                } else {
                    item.labelView.setText(item.label);
                }
            }
            if (item.editText != null) {
                // Disabling the EditText makes view mode read-only. Single-line input applies only
                // while editing.
                item.editText.setEnabled(edit);
                item.editText.setSingleLine(edit);
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden after super.finish(), using the focused view in mContext.
        super.finish();
        KeyboardUtils.hideKeyboardFromFocus(this.mContext);
    }

    /**
     * 点击错误页面时重新获取资质数据
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Tapping the error page loads the data again through the same path as the first load.
        fetchQualification();
    }

    /**
     * 处理界面元素的点击事件
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3661, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.back_tv: // 回退
                finish();
                break;
            case R.id.edit_tv:
                // Editing clears any earlier agreement, so the user has to tick the confirmation
                // again. Setting modified makes the next submit send a modify request with
                // invoiceId instead of a new submission.
                setEditMode(true);
                if (authorized) {
                    toggleAuthorized();
                }
                modified = true;
                break;
            case R.id.revoke_tv: // 撤销
                revokeAuthorize();
                break;
            case R.id.submit_tv:
                submitQualification();
                break;
            case R.id.authorize_tv:
                toggleAuthorized();
                break;
            case R.id.confirmation_tv:
                // Opens the confirmation document page through UrlDispatcher.
                UrlDispatcher.getInstance().route(mContext, "cms://page_id=mix_20190115_lfay_cp_cp").navigate();
                break;
            case R.id.business_license_upload_tv: // 营业执照
                // Each upload button uses its own request code. onActivityResult maps 0x100, 0x101
                // and 0x102 to field positions 6, 7 and 8.
                requestPickImage(0x100);
                break;
            case R.id.certificate_upload_tv: // 纳税人资格证
                requestPickImage(0x101);
                break;
            case R.id.bank_license_upload_tv: // 银行开户行许可证
                requestPickImage(0x102);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 请求图片资源
     */
    private void requestPickImage(int requestCode) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode)}, this, changeQuickRedirect, false, 3662, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Storage permissions are requested first. The request code goes with the callback, so the
        // right field can be picked once permission is granted.
        PermissionRequester.create().setCallback(new ImagePickPermissionCallback(this, requestCode))
                .requestWithOptions(this, false, PermissionHelper.requestCodeSix, PermissionHelper.getStoragePermissions());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 3663, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick, or one with no data, changes nothing.
        if (resultCode == -1 && data != null) {
            // A path that cannot be resolved from the returned Uri is dropped without a message.
            String path = ImageUtils.getPathFromUri(this.mContext, data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == 0x100) {
                    uploadImage(path, 6);
                } else if (requestCode == 0x101) {
                    uploadImage(path, 7);
                } else if (requestCode == 0x102) {
                    uploadImage(path, 8);
                }
            }
        }
    }

    /**
     * 上传图片文件
     */
    private void uploadImage(String path, int position) {
        if (PatchProxy.proxy(new Object[]{path, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3664, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            // Compression runs on BackgroundExecutor, not on the UI thread. ImageCompressTask gets
            // the position, so the later upload and preview go to the right field.
            BackgroundExecutor.getInstance().submit(new ImageCompressTask(this, path, position));
        }
    }

    /**
     * 提交认证信息请求
     */
    private void submitQualification() {
        // An empty field list returns at once, so nothing is sent.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3667, new Class[0], Void.TYPE).isSupported || ListUtils.isEmpty(fieldList)) {
            return;
        }
        Map<String, String> parameterMap = new HashMap<>();
        // Fields are checked in list order, and only the first missing one is reported. For
        // example, with the name filled in and the taxpayer code blank, the toast asks for 纳税人识别号
        // and no request is sent.
        for (InvoiceField field : fieldList) {
            if (field.editText != null) {
                // Text values are trimmed, so input made only of spaces counts as empty.
                String value = field.editText.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastManager.showQuick("请填写" + field.label);
                    return;
                }
                parameterMap.put(field.name, value);
            } else {
                if (TextUtils.isEmpty(field.value)) {
                    ToastManager.showQuick("请上传" + field.label);
                    return;
                }
                parameterMap.put(field.name, field.value);
            }
        }
        // The agreement is checked only after all fields pass. The user therefore sees
        // missing-field toasts before the agreement prompt.
        if (!authorized) {
            ToastManager.showQuick("确认同意《增票资质确认书》");
            return;
        }
        // After the edit button, the same parameters go to modifyQualification together with
        // invoiceId. Otherwise a new submission is sent.
        if (modified) {
            modifyQualification(parameterMap);
            return;
        }
        if (!PatchProxy.proxy(new Object[]{parameterMap}, this, changeQuickRedirect, false, 3668, new Class[]{Map.class}, Void.TYPE).isSupported) {
            final TaxInvoiceSubmitRequest request = new TaxInvoiceSubmitRequest(this.mContext, parameterMap);
            request.setShowToast(false);
            request.asyncJsonRequest(new InvoiceQualificationSaveCallback(this, request));
        }
    }

    /**
     * 修改认证信息请求
     */
    private void modifyQualification(Map<String, String> parameterMap) {
        if (PatchProxy.proxy(new Object[]{parameterMap}, this, changeQuickRedirect, false, 3669, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // invoiceId comes from the loaded model, so this relies on an earlier successful load.
        InvoiceModifyRequest request = new InvoiceModifyRequest(this.mContext, invoiceId, parameterMap);
        request.setShowToast(false);
        request.asyncJsonRequest(new InvoiceQualificationSubmitCallback(this, request));
    }


    /**
     * 撤销增票请求
     */
    private void revokeAuthorize() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends only the invoiceId. InvoiceQualificationFinishCallback handles the response.
        InvoiceDeleteRequest request = new InvoiceDeleteRequest(this.mContext, invoiceId);
        request.setShowToast(false);
        request.asyncJsonRequest(new InvoiceQualificationFinishCallback(this, request));
    }

    /**
     * 切换授权标志
     */
    private void toggleAuthorized() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The look is chosen from the current state before the flag flips. When not yet
        // authorized, the label turns red with the 6b1 icon and authorized becomes true. When
        // authorized, it turns grey with the 6af icon and authorized becomes false.
        if (authorized) {
            authorizeTextView.setTextColor(Color.parseColor("#bebebe"));
            authorizeTextView.setText(R.string.icon_font_6af);
        } else {
            authorizeTextView.setTextColor(Color.parseColor("#ff463c"));
            authorizeTextView.setText(R.string.icon_font_6b1);
        }
        authorized = !authorized;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Links a request parameter name and a display label to its views. Exactly one of editText or
     * uploadView is set: text fields use editText, and image fields use uploadView and value.
     */
    final static class InvoiceField {
        /**
         * 字段名称
         */
        public String name;
        /**
         * 标签
         */
        public String label;
        /**
         * 字段值
         */
        public String value;
        /**
         * 标签View
         */
        public TextView labelView;
        /**
         * 编辑框
         */
        public EditText editText;
        /**
         * 图片上传
         */
        public TextView uploadView;

        public InvoiceField(String name, String label, String value, TextView labelView, EditText editText, TextView uploadView) {
            this.name = name;
            this.label = label;
            this.value = value;
            this.labelView = labelView;
            this.editText = editText;
            this.uploadView = uploadView;
        }
    }
}
