/*
 * Loads the user's invoice qualification record and lets them fill in, re-edit, submit or revoke
 * it. onCreate binds the views, builds the nine-entry fields list and starts the record request.
 * The static helpers then switch the page to read-only when a record exists, or to the editable
 * form when none does. Picking an image uses request codes 256 to 258, which onActivityResult maps
 * to field indexes 6 to 8; the path goes to a background ImageCompressTask, and uploadImageFile
 * and onImageUploaded store the resulting URL on that field. submit checks fields in list order
 * and then the authorize flag, and creates or modifies the record depending on editing; revoke
 * deletes it by invoiceId.
 */
package com.dangdang.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.model.TaxInvoiceModel;
import com.dangdang.business.praise.TaxInvoiceListRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.setting.R;
import com.dangdang.setting.request.DeleteInvoiceRequest;
import com.dangdang.setting.request.InvoiceSubmitRequest;
import com.dangdang.setting.request.ModifyInvoiceRequest;
import com.dangdang.setting.request.UploadInvoiceImageRequest;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 完善资质信息页
 */
@NBSInstrumented
public class InvoiceQualificationActivity extends NormalActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect; // patch 热修复标记

    /**
     * Made visible by onInvoiceListLoaded once the record list arrives, for both an empty and a
     * non-empty result.
     */
    View containerView;
    private View editLayout;
    private View submitLayout;
    private EasyTextView authorizeView;
    ImageView businessLicenseImage;
    private TextView businessLicenseUploadView;
    ImageView certificateImage;
    private TextView certificateUploadView;
    ImageView bankLicenseImage;
    private TextView bankLicenseUploadView;
    EasyTextView reviewStatusView;
    // 公司信息相关 START
    EditText companyEdit;
    EditText taxpayerCodeEdit;
    EditText addressEdit;
    EditText phoneEdit;
    EditText bankEdit;
    EditText bankAccountEdit;
    // 公司信息相关 END
    private boolean authorized = false;
    /**
     * When true, submit sends a modify request for invoiceId instead of creating a new record;
     * only the edit button sets it.
     */
    private boolean editing = false; // 重填状态
    /**
     * Id of the record shown by showInvoice, used by modifyInvoice and revoke; it stays null if
     * the list came back empty.
     */
    String invoiceId;
    /**
     * Built by initFields in a fixed order: indexes 0 to 5 are typed fields with an editView, and
     * 6 to 8 are image fields with an uploadView. markUploaded, showLocalImage and
     * onActivityResult all address the image fields by these indexes.
     */
    private List<QualificationField> fields;

    // Called from the request and task callbacks.
    static void onImageUploaded(InvoiceQualificationActivity activity, int index, String url) {
        // Stores url on the field at index and switches its upload button to the re-upload state;
        // markUploaded applies the bounds rule.
        activity.markUploaded(index, url);
    }

    /**
     * Sends the local file at path as an upload request with the request's own toast turned off.
     * The callback is given index and path so the result can be matched to the right field.
     */
    static void uploadImageFile(InvoiceQualificationActivity activity, String path, int index) {
        if (PatchProxy.proxy(new Object[]{path, new Integer(index)}, activity, changeQuickRedirect, false, 38050, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        UploadInvoiceImageRequest request = new UploadInvoiceImageRequest(activity.mContext, path);
        request.setShowToast(false);
        request.asyncUploadRequest(new InvoiceSubmitCallback(activity, request, index, path));
    }

    /**
     * Picks the page mode from the record list. Only the first record is displayed, so with two
     * records the second is ignored.
     */
    static void onInvoiceListLoaded(InvoiceQualificationActivity activity, List list) {
        if (PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 38040, new Class[]{List.class}, Void.TYPE).isSupported)
            return;
        // A null or empty list means no record exists yet, so the editable form with
        // required-field markers is shown instead.
        if (!ListUtils.isEmpty(list)) {
            activity.showInvoice((TaxInvoiceModel) list.get(0));
            activity.updateViewState(false);
        } else {
            activity.updateViewState(true);
        }
        // Runs on both branches, so the content appears only after the mode has been set.
        ViewUtils.show(activity.containerView);
    }

    /**
     * Shows a local file in the preview for a field index: 6, 7 and 8 select the licence,
     * certificate and bank licence images, and any other index does nothing. An empty path returns
     * before any loading.
     */
    static void showLocalImage(InvoiceQualificationActivity activity, int index, String path) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), path}, activity, changeQuickRedirect, false, 38051, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported
                || TextUtils.isEmpty(path))
            return;
        switch (index) {
            case 6:
                ImageLoader.getInstance().loadImageFile(activity.mContext, new File(path), activity.businessLicenseImage);
                break;
            case 7:
                ImageLoader.getInstance().loadImageFile(activity.mContext, new File(path), activity.certificateImage);
                break;
            case 8:
                ImageLoader.getInstance().loadImageFile(activity.mContext, new File(path), activity.bankLicenseImage);
                break;
            default:
                break;
        }
    }

    /**
     * Switches to read-only mode: EditTexts are disabled, upload buttons are hidden and editLayout
     * is shown.
     */
    static void showReadOnlyState(InvoiceQualificationActivity activity) {
        activity.updateViewState(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so activityCreateEndIns runs on both the patched
        // early return and the normal path to close it.
        NBSTraceEngine.startTracing(this.getClass().getName());

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38036, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_qualification);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * Binds the header and upload views and routes every click to onClick. The three upload
     * TextViews must be looked up here before initFields runs, because initFields stores them
     * inside the image entries.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View backView = findViewById(R.id.back_tv);
        View submitView = findViewById(R.id.submit_tv);
        View revokeView = findViewById(R.id.revoke_tv);
        View editView = findViewById(R.id.edit_tv);
        View confirmationView = findViewById(R.id.confirmation_tv);
        containerView = findViewById(R.id.container);
        editLayout = findViewById(R.id.edit_layout);
        submitLayout = findViewById(R.id.submit_layout);
        authorizeView = (EasyTextView) findViewById(R.id.authorize_tv);
        businessLicenseImage = (ImageView) findViewById(R.id.business_license_iv);
        businessLicenseUploadView = (TextView) findViewById(R.id.business_license_upload_tv);
        certificateImage = (ImageView) findViewById(R.id.certificate_iv);
        certificateUploadView = (TextView) findViewById(R.id.certificate_upload_tv);
        bankLicenseImage = (ImageView) findViewById(R.id.bank_license_iv);
        bankLicenseUploadView = (TextView) findViewById(R.id.bank_license_upload_tv);
        reviewStatusView = (EasyTextView) findViewById(R.id.review_status_tv);

        backView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        revokeView.setOnClickListener(this);
        editView.setOnClickListener(this);
        confirmationView.setOnClickListener(this);
        authorizeView.setOnClickListener(this);
        businessLicenseUploadView.setOnClickListener(this);
        certificateUploadView.setOnClickListener(this);
        bankLicenseUploadView.setOnClickListener(this);

        // fields must exist before loadQualification, because the load result is applied through
        // showInvoice, markUploaded and updateViewState, which all read it.
        initFields();

        loadQualification();
    }

    /**
     * Creates a fresh fields list from the six label/EditText pairs and the three image labels.
     * Each entry carries its request parameter key, a label used both for the required marker and
     * for validation toasts, and an empty starting value.
     */
    private void initFields() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fields = new ArrayList<>();

        TextView companyLabel = (TextView) findViewById(R.id.company_tv);
        companyEdit = (EditText) findViewById(R.id.company_et);
        TextView taxpayerCodeLabel = (TextView) findViewById(R.id.number_tv);
        taxpayerCodeEdit = (EditText) findViewById(R.id.number_et);
        TextView addressLabel = (TextView) findViewById(R.id.address_tv);
        addressEdit = (EditText) findViewById(R.id.address_et);
        TextView phoneLabel = (TextView) findViewById(R.id.phone_tv);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        TextView bankLabel = (TextView) findViewById(R.id.bank_tv);
        bankEdit = (EditText) findViewById(R.id.bank_et);
        TextView bankAccountLabel = (TextView) findViewById(R.id.bank_account_tv);
        bankAccountEdit = (EditText) findViewById(R.id.bank_account_et);
        TextView licenseLabel = (TextView) findViewById(R.id.business_license_tv);
        TextView certificateLabel = (TextView) findViewById(R.id.certificate_tv);
        TextView bankLicenseLabel = (TextView) findViewById(R.id.bank_license_tv);

        // The order here defines the indexes used elsewhere; inserting a field before the image
        // entries would move them away from 6 to 8.
        fields.add(new QualificationField("companyName", "单位名称", "", companyLabel, companyEdit, null));
        fields.add(new QualificationField("taxpayerCode", "纳税人识别号", "", taxpayerCodeLabel, taxpayerCodeEdit, null));
        fields.add(new QualificationField("companyAddress", "注册地址", "", addressLabel, addressEdit, null));
        fields.add(new QualificationField("companyTel", "注册电话", "", phoneLabel, phoneEdit, null));
        fields.add(new QualificationField("depositBank", "开户银行", "", bankLabel, bankEdit, null));
        fields.add(new QualificationField("bankAccount", "银行账户", "", bankAccountLabel, bankAccountEdit, null));
        // Image entries have no editView, so submit reads their value instead. It starts as the
        // empty string and is filled only by markUploaded.
        fields.add(new QualificationField("licenseImgUrl", "营业执照", "", licenseLabel, null, businessLicenseUploadView));
        fields.add(new QualificationField("taxpayerImgUrl", "纳税人资格证", "", certificateLabel, null, certificateUploadView));
        fields.add(new QualificationField("accountPermitImgUrl", "银行开户行许可证", "", bankLicenseLabel, null, bankLicenseUploadView));
    }

    /**
     * Requests the record list with the request's own toast turned off, handing the activity and
     * request to InvoiceDataCallback. errorLayoutOnClick calls it again as a retry.
     */
    private void loadQualification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38039, new Class[0], Void.TYPE).isSupported)
            return;
        TaxInvoiceListRequest request = new TaxInvoiceListRequest(mContext);
        request.setShowToast(false);
        request.asyncJsonRequest(new InvoiceDataCallback(this, request));
    }

    /**
     * Fills the read-only form from model. The six text values go into the EditTexts, the three
     * image URLs are loaded into the previews and stored on fields 6 to 8, and the record id is
     * kept for modify and delete.
     */
    private void showInvoice(TaxInvoiceModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 38041, new Class[]{TaxInvoiceModel.class}, Void.TYPE).isSupported)
            return;
        // A check icon is shown only for reviewState 1; any other state shows the description text
        // alone.
        String icon = model.reviewState == 1 ? getString(R.string.icon_font_round_checked) : "";
        reviewStatusView.setIconText(icon).setContentText(model.reviewStateDesc).apply();
        companyEdit.setText(model.companyName);
        taxpayerCodeEdit.setText(model.taxpayerCode);
        addressEdit.setText(model.companyAddress);
        phoneEdit.setText(model.companyTel);
        bankEdit.setText(model.depositBank);
        bankAccountEdit.setText(model.bankAccount);
        ImageLoader.getInstance().loadImage(mContext, model.licenseImgUrl, businessLicenseImage);
        ImageLoader.getInstance().loadImage(mContext, model.taxpayerImgUrl, certificateImage);
        ImageLoader.getInstance().loadImage(mContext, model.accountPermitImgUrl, bankLicenseImage);
        // Storing the existing URLs lets a later edit pass submit's image checks without uploading
        // every image again.
        markUploaded(6, model.licenseImgUrl);
        markUploaded(7, model.taxpayerImgUrl);
        markUploaded(8, model.accountPermitImgUrl);
        invoiceId = model.id;
    }

    /**
     * 标记已上传的图片
     */
    private void markUploaded(int index, String value) {
        // Writes value into the field at index and, for image fields, relabels the upload button
        // to 重新上传 and marks it selected. This class calls it only with indexes 6 to 8.
        if (PatchProxy.proxy(new Object[]{new Integer(index), value}, this, changeQuickRedirect, false, 38042, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported)
            return;
        // With nine fields, an index of 9 or more is ignored.
        if (index < ListUtils.size(fields)) {
            QualificationField field = fields.get(index);
            if (field != null) {
                field.value = value;
                TextView uploadView = field.uploadView;
                if (uploadView != null) {
                    uploadView.setText("重新上传");
                    uploadView.setSelected(true);
                }
            }
        }
    }

    /**
     * true puts the page in form mode and false in read-only mode. Form mode hides the review
     * status and editLayout, shows the upload buttons and submitLayout, prefixes each label with a
     * colored asterisk and enables the EditTexts; read-only mode does the reverse.
     */
    private void updateViewState(boolean invoiced) {
        if (PatchProxy.proxy(new Object[]{new Byte(invoiced ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38043, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        reviewStatusView.setVisibility(invoiced ? View.GONE : View.VISIBLE);

        businessLicenseUploadView.setVisibility(invoiced ? View.VISIBLE : View.GONE);
        certificateUploadView.setVisibility(invoiced ? View.VISIBLE : View.GONE);
        bankLicenseUploadView.setVisibility(invoiced ? View.VISIBLE : View.GONE);

        editLayout.setVisibility(invoiced ? View.GONE : View.VISIBLE);
        submitLayout.setVisibility(invoiced ? View.VISIBLE : View.GONE);
        for (QualificationField field : fields) {
            // label for required
            TextView labelView = field.labelView;
            if (labelView != null) {
                if (invoiced) {
                    // For example, label 单位名称 becomes "* 单位名称", and the span from 0 to 1 colors
                    // only the asterisk #ff463c.
                    SpannableString spannableLabel = new SpannableString("* " + field.label);
                    spannableLabel.setSpan(new ForegroundColorSpan(Color.parseColor("#ff463c")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    labelView.setText(spannableLabel);
                } else {
                    // restore originally
                    labelView.setText(field.label);
                }
            }
            // value for multiline
            EditText editView = field.editView;
            if (editView != null) {
                // Single-line while editable. In read-only mode, setSingleLine(false) lets long
                // values wrap over several lines.
                editView.setEnabled(invoiced);
                editView.setSingleLine(invoiced);
            }
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38044, new Class[0], Void.TYPE).isSupported)
            return;
        // Hides the soft keyboard after super.finish, so a field left focused does not keep it
        // open.
        super.finish();
        KeyboardUtils.hideKeyboard(mContext);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38045, new Class[0], Void.TYPE).isSupported)
            return;
        // Retries the record load after the base class has handled the tap on the error layout.
        super.errorLayoutOnClick();
        loadQualification();
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter/exit calls and the click tracking are paired on both the
        // patched early return and the normal path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38046, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.back_tv) {
            finish();
        } else if (id == R.id.submit_tv) {
            submit();
        } else if (id == R.id.revoke_tv) {
            revoke();
        } else if (id == R.id.edit_tv) {
            // Edit switches to form mode, resets the box to unticked so the user must confirm
            // again, and sets editing so that submit modifies the existing record.
            updateViewState(true);
            if (authorized) {
                toggleAuthorize();
            }
            editing = true;
        } else if (id == R.id.authorize_tv) {
            toggleAuthorize();
        } else if (id == R.id.confirmation_tv) {
            String url = "cms://page_id=mix_20190115_lfay_cp_cp";
            UrlDispatcher.getInstance().resolveAction(mContext, url).execute();
        } else if (id == R.id.business_license_upload_tv) {
            // Request codes 256, 257 and 258 come back to onActivityResult, which maps them to
            // field indexes 6, 7 and 8.
            requestPickImage(256);
        } else if (id == R.id.certificate_upload_tv) {
            requestPickImage(257);
        } else if (id == R.id.bank_license_upload_tv) {
            requestPickImage(258);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 校验并提交资质信息
     */
    private void submit() {
        // Validates and sends the form; an empty fields list returns without a toast.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38052, new Class[0], Void.TYPE).isSupported
                || ListUtils.isEmpty(fields))
            return;
        Map<String, String> params = new HashMap<>();
        Iterator<QualificationField> iterator = fields.iterator();
        // Fields are checked in list order, and the first gap stops everything. For example, with
        // 单位名称 filled and 纳税人识别号 blank, the toast reads 请填写纳税人识别号 and no request is sent. Text
        // values are trimmed, so a field holding only spaces counts as empty.
        while (iterator.hasNext()) {
            QualificationField field = iterator.next();
            EditText editView = field.editView;
            if (editView != null) {
                String text = editView.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastManager.show("请填写" + field.label);
                    return;
                }
                params.put(field.key, text);
            } else {
                // An image entry passes only once markUploaded has stored a non-empty URL.
                if (TextUtils.isEmpty(field.value)) {
                    ToastManager.show("请上传" + field.label);
                    return;
                }
                params.put(field.key, field.value);
            }
        }
        // Authorization is checked only after all nine fields pass.
        if (!authorized) {
            ToastManager.show("确认同意《增票资质确认书》");
            return;
        }
        // editing decides between creating a new record and updating invoiceId.
        if (!editing) {
            createInvoice(params);
        } else {
            modifyInvoice(params);
        }
    }

    /**
     * Sends the collected key/value map as a new record, with the request's own toast off; the
     * result goes to InvoiceInfoCallback.
     */
    private void createInvoice(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38053, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        InvoiceSubmitRequest request = new InvoiceSubmitRequest(mContext, params);
        request.setShowToast(false);
        request.asyncJsonRequest(new InvoiceInfoCallback(this, request));
    }

    /**
     * Sends the same map as createInvoice, together with the invoiceId of the displayed record.
     */
    private void modifyInvoice(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38054, new Class[]{Map.class}, Void.TYPE).isSupported)
            return;
        ModifyInvoiceRequest request = new ModifyInvoiceRequest(mContext, invoiceId, params);
        request.setShowToast(false);
        request.asyncJsonRequest(new InvoiceTitleCallback(this, request));
    }

    /**
     * Deletes the record by invoiceId, which is set only after a record has been shown.
     */
    private void revoke() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38055, new Class[0], Void.TYPE).isSupported)
            return;
        DeleteInvoiceRequest request = new DeleteInvoiceRequest(mContext, invoiceId);
        request.setShowToast(false);
        request.asyncJsonRequest(new InvoiceFinishCallback(this, request));
    }

    /**
     * Requests the storage permissions first. PickImagePermissionCallback receives requestCode so
     * the picker result can be routed back to the right field.
     */
    private void requestPickImage(int requestCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, 38047, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        PermissionRequester.create()
                .setCallback(new PickImagePermissionCallback(this, requestCode))
                .requestPermissionsWithOptions(this, false, PermissionUtils.codeSix, PermissionUtils.storagePermissions());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 38048, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported)
            return;
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are used. A cancelled pick, an unresolvable path
        // or an unknown request code leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            String imagePath = ImageUtils.getPathFromResult(mContext, data);
            if (!TextUtils.isEmpty(imagePath)) {
                if (requestCode == 256) {
                    uploadImage(imagePath, 6);
                } else if (requestCode == 257) {
                    uploadImage(imagePath, 7);
                } else if (requestCode == 258) {
                    uploadImage(imagePath, 8);
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String imagePath, int type) {
        // Hands the path and field index to an ImageCompressTask on BackgroundExecutor; an empty
        // path does nothing.
        if (PatchProxy.proxy(new Object[]{imagePath, new Integer(type)}, this, changeQuickRedirect, false, 38049, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        if (!TextUtils.isEmpty(imagePath)) {
            BackgroundExecutor.getInstance().execute(new ImageCompressTask(InvoiceQualificationActivity.this, imagePath, type));
        }
    }

    /**
     * 更新授权状态
     */
    private void toggleAuthorize() {
        // Flips authorized and redraws the box for the new state. Going from false to true shows
        // icon_font_6b1 in #ff463c; going from true to false shows icon_font_6af in #bebebe.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38056, new Class[0], Void.TYPE).isSupported)
            return;
        if (authorized) {
            authorizeView.setTextColor(Color.parseColor("#bebebe"));
            authorizeView.setText(R.string.icon_font_6af);
        } else {
            authorizeView.setTextColor(Color.parseColor("#ff463c"));
            authorizeView.setText(R.string.icon_font_6b1);
        }
        authorized = !authorized;
    }

    /**
     * One form entry: key is the request parameter name and label is the visible and toast text.
     * In initFields exactly one of editView and uploadView is set, and submit treats an entry
     * whose editView is null as an image whose URL is held in value.
     */
    static final class QualificationField {
        public String key;
        public String value;
        public String label;
        public TextView labelView;
        public EditText editView;
        public TextView uploadView;

        public QualificationField(String key, String label, String value, TextView labelView, EditText editView, TextView uploadView) {
            this.key = key;
            this.label = label;
            this.value = value;
            this.labelView = labelView;
            this.editView = editView;
            this.uploadView = uploadView;
        }
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass calls in the NBS
     * instrumentation hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
}
