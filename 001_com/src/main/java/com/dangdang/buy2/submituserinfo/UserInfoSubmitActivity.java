/*
 * Screen that loads a form template for the parameters passed in the intent, builds one labelled
 * input row per template field plus an optional agreement checkbox line, and posts the entered
 * values back as JSON. onCreate binds the views and starts the template request; InfoLoadCallback
 * then stores templateInfo and dialogTips and calls fill, which records the rows in inputItems.
 * submit reads those rows in order, so it depends on fill having run. When the agreement box is
 * unticked, submit shows UserInfoSubmitDialogFragment, which reports back through setAgreed, and
 * the box's state is kept as a Boolean in the checkbox's view tag.
 */
package com.dangdang.buy2.submituserinfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.submituserinfo.model.TemplateFormBody;
import com.dangdang.buy2.submituserinfo.model.TemplateInfo;
import com.dangdang.buy2.submituserinfo.request.ShopTemplateRequest;
import com.dangdang.buy2.submituserinfo.request.TemplateSubmitRequest;
import com.dangdang.buy2.submituserinfo.patch.RedirectHolder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@NBSInstrumented
public class UserInfoSubmitActivity extends NormalActivity implements UserInfoSubmitDialogFragment.AgreementListener {

    /**
     * One rendered form row, pairing a template field with its inflated row view so submit can
     * read the typed value back from that view's input child.
     */
    public static final class InputItem {
        public static ChangeQuickRedirect redirectPatch;

        /**
         * Unchecked generic cast: a wrong target type is not caught here but fails with
         * ClassCastException where the caller uses the value.
         */
        public final <T extends View> T getView() {
            return (T) view;
        }

        public final void setView(View view) {
            this.view = view;
        }

        public final void setItemInfo(TemplateInfo.FormField formField) {
            itemInfo = formField;
        }

        public final TemplateInfo.FormField getItemInfo() {
            return itemInfo;
        }

        // 1: plain text, 2: phone number, 3: city, 4: baby age, -1: no field info
        public final int getInputType() {
            // When a patch handles this call, its type code is returned instead.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20240, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (itemInfo != null) {
                // Matching uses exact, case-sensitive English field names, so "tel" gives 2 but
                // "Tel" falls through to 1.
                if (itemInfo.getEnName().equals("city")) {
                    return 3;
                }
                if (itemInfo.getEnName().equals("tel")) {
                    return 2;
                }
                if (itemInfo.getEnName().equals("babyAge")) {
                    return 4;
                }
                return 1;
            }
            return -1;
        }

        private TemplateInfo.FormField itemInfo;

        /**
         * Stays null until fill calls setView for this row.
         */
        private View view = null;


        public InputItem() {


        }

    }

    /**
     * Patch hook checked at the start of the activity's methods; when a patch handles a call, that
     * method's normal body is skipped.
     */
    public static ChangeQuickRedirect redirectPatch;

    private TextView titleView;

    LinearLayout inputContainer;

    private TextView submitButton;

    /**
     * Set by InfoLoadCallback from the load response; submit takes its template id for the
     * outgoing form.
     */
    public TemplateInfo templateInfo;

    /**
     * Key-value parameters from the launching intent's "data" extra, minus "action"; the same map
     * goes to both the template load and the submit request.
     */
    HashMap<String, String> intentData;
    /**
     * Null unless the load response included agreement text; while it is null, submit skips the
     * agreement check entirely.
     */
    EasyTextView linkCheckBox;

    /**
     * Text for the agreement dialog, taken from the load response's alert text.
     */
    String dialogTips = "";
    private String defaultType = "5";

    /**
     * Rows in the order fill created them; submit validates and serialises them in this order and
     * stops at the first invalid one.
     */
    List<InputItem> inputItems = new ArrayList<InputItem>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If a patch takes over onCreate, the create-end trace still runs before returning so the
        // tracing calls stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectPatch, false, 20222, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_submit);
        this.setPageId(1945);

        // getSerializableExtra returns null when the extra is absent, which the null checks below
        // allow for.
        intentData = (HashMap<String, String>) getIntent().getSerializableExtra("data");

        if (intentData != null && intentData.containsKey("action")) {
            // "action" is dropped so it is not forwarded as a form parameter to either request.
            intentData.remove("action");
        }

        if (intentData != null) {
            // The page event is logged only when launch data was present.
            DebugLog.logEventDetailed(mContext, 1945, 6000, "", "", 0, "");
        }

        // Unless a patch handles this step, it binds the title, container and submit views and
        // attaches the submit and back click handlers.
        if (!PatchProxy.proxy(new Object[]{}, this, redirectPatch, false, 20223, new Class[]{}, Void.TYPE).isSupported) {
            titleView = (TextView) findViewById(R.id.title);
            inputContainer = (LinearLayout) findViewById(R.id.infoInputRootView);
            submitButton = (TextView) findViewById(R.id.submit);
            submitButton.setOnClickListener(new SubmitClickListener(this));
            ImageView backButton = (ImageView) findViewById(R.id.normal_title_back);
            backButton.setOnClickListener(new BackClickListener(this));
        }

        // Unless a patch handles this step, it starts the template load; the request shows its own
        // loading indicator and error toasts, and the result arrives in InfoLoadCallback.
        if (!PatchProxy.proxy(new Object[]{}, this, redirectPatch, false, 20224, new Class[]{}, Void.TYPE).isSupported) {
            ShopTemplateRequest loader = new ShopTemplateRequest(this);
            loader.setShowLoading(true);
            loader.setShowToast(true);
            loader.setFormParams(intentData);
            loader.asyncJsonRequest(new InfoLoadCallback(this, loader));
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Runs on a submit tap: it either asks for agreement first, or validates every row and sends
     * the form. Nothing is sent if any row fails; the user then sees a toast naming that field.
     */
    void submit() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String submitFormStr = null;
        boolean inputValid = true;

        // A false tag means the agreement is unticked, so this tap only opens the dialog and the
        // rows are neither validated nor sent.
        if (linkCheckBox != null && !(Boolean) linkCheckBox.getTag()) {
            // 同意协议多一级对话框
            UserInfoSubmitDialogFragment.newInstance(dialogTips).show(getSupportFragmentManager(), "user_info_submit");
        } else {
            // A patch may supply the whole JSON string; otherwise it is built from the rows below.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20226, new Class[0], String.class);
            if(!result.isSupported) {
                int i = 0;
                TemplateFormBody submitForm = new TemplateFormBody();
                // The template id from the loaded template ties the submitted values to the form
                // they were entered in.
                submitForm.setTemplateId(templateInfo.getTemplateId());
                submitForm.setData(new ArrayList<TemplateFormBody.FormValue>());

                // Each accepted row increments i and continues; the first rejected row sets
                // inputValid to false and breaks, so later rows are never checked.
                while(true) {
                    if(i >= inputItems.size()) {
                        break;
                    }
                    InputItem item = inputItems.get(i);
                    TemplateFormBody.FormValue formValue = new TemplateFormBody.FormValue();
                    formValue.setEn(item.getItemInfo().getEnName());
                    // The value is read from the row's R.id.input child, the EditText that fill
                    // configured.
                    TextView inputView = (TextView) item.getView().findViewById(R.id.input);
                    String value = inputView.getText().toString();
                    if (item.getInputType() == 2) {
                        // An optional phone is sent as typed, even when empty; a required one must
                        // be exactly 11 characters, so a 10-character entry is rejected. The
                        // length filter set in fill keeps entries from going over 11.
                        if (!item.getItemInfo().isRequired() || value.length() == 11) {
                            formValue.setValue(value);
                            submitForm.getData().add(formValue);
                            ++i;
                            continue;
                        }

                        showInvalidToast(item.getItemInfo().getCnName());
                        inputValid = false;
                        break;
                    } else if (item.getItemInfo().isRequired()) {
                        String trimStr = "";
                        // A patch may provide the stripped string; otherwise only line-feed
                        // characters are removed.
                        PatchProxyResult trimStrResult = PatchProxy.proxy(new Object[]{value}, null, redirectPatch, true, 20228, new Class[]{String.class}, String.class);
                        if (trimStrResult.isSupported) {
                            trimStr = (String) trimStrResult.result;
                        } else {
                            if (value != null) {
                                // Because only line feeds are removed, a value made solely of line
                                // breaks counts as empty, while a value of spaces still passes.
                                Pattern p = Pattern.compile("\n");
                                Matcher m = p.matcher(value);
                                trimStr = m.replaceAll("");
                            }

                        }

                        if (!StringUtils.isNullOrEmpty(trimStr)) {
                            // The original value, line breaks included, is what gets sent; the
                            // stripped copy is used only for the emptiness test.
                            formValue.setValue(value);
                            submitForm.getData().add(formValue);
                            ++i;
                            continue;
                        }

                        showInvalidToast(item.getItemInfo().getCnName());
                        inputValid = false;
                        break;
                    } else {
                        // Optional non-phone fields are sent as typed, including empty strings.
                        formValue.setValue(value);
                        submitForm.getData().add(formValue);
                        ++i;
                    }
                }

                if (inputValid) {
                    // Serialises the whole TemplateFormBody through the tracing wrapper around
                    // gson.toJson; when validation failed, submitFormStr stays null.
                    submitFormStr = NBSGsonInstrumentation.toJson(new Gson(), submitForm);
                }
            } else {
                submitFormStr = (String) result.result;
            }

            // A null or empty string means validation failed or a patch returned nothing, so no
            // request is made.
            if (!StringUtils.isNullOrEmpty(submitFormStr)) {
                TemplateSubmitRequest submitRequest = new TemplateSubmitRequest(this);
                // Sends the JSON as form content, with the same intent parameters as the load;
                // SubmitResultCallback closes the screen once the response check passes.
                submitRequest.setDelayShowLoading(true);
                submitRequest.setShowToast(true);
                submitRequest.setFormContent(submitFormStr);
                submitRequest.setFormParams(intentData);
                submitRequest.asyncRequest(new SubmitResultCallback(this, submitRequest));
            }

        }
    }

    /**
     * Builds form rows from a template. Each field gets an inflated row whose required marker,
     * title, hint and keyboard follow the field, and each row is both added to the container and
     * recorded in inputItems. The agreement line is appended last, below the rows.
     */
    void fill(TemplateInfo info, String text, String linkUrl) {
        if (PatchProxy.proxy(new Object[]{info, text, linkUrl}, this, redirectPatch, false, 20229,
                new Class[]{TemplateInfo.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null template leaves the current rows as they are and adds no agreement line.
        if (info == null) {
            return;
        }
        inputContainer.removeAllViews();
        int count = info.getForms().size();
        for (int i = 0; i < count; i++) {
            InputItem item = new InputItem();
            item.setItemInfo(info.getForms().get(i));
            // The row view may come from a patch through RedirectHolder.redirect; otherwise the
            // standard row layout is inflated.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{this, inputContainer}, null,
                    RedirectHolder.redirect, true, 20252,
                    new Class[]{Context.class, ViewGroup.class}, View.class);
            View itemView;
            if (result.isSupported) {
                itemView = (View) result.result;
            } else {
                // Passing false for attachToRoot gives the view the container's layout params
                // without adding it; it is added explicitly after it is configured.
                itemView = LayoutInflater.from(this).inflate(R.layout.submit_user_info_input, inputContainer, false);
            }
            TextView mainFlag = (TextView) itemView.findViewById(R.id.mainFlag);
            // The required marker is shown only for required fields.
            if (!item.getItemInfo().isRequired()) {
                mainFlag.setVisibility(View.GONE);
            } else {
                mainFlag.setVisibility(View.VISIBLE);
            }
            ((TextView) itemView.findViewById(R.id.title)).setText(item.getItemInfo().getCnName());
            EditText inputView = (EditText) itemView.findViewById(R.id.input);
            // Phone fields get a phone keypad and an 11-character cap; baby-age fields get the
            // phone keypad without a cap.
            if (item.getInputType() == 2) {
                inputView.setInputType(InputType.TYPE_CLASS_PHONE);
                inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            }
            if (item.getInputType() == 4) {
                inputView.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            inputView.setHint(item.getItemInfo().getTip());
            // The view is linked to its item before the row is stored, so submit can find the
            // input later.
            item.setView(itemView);
            inputItems.add(item);
            inputContainer.addView(itemView);
        }
        fillUrlToAgree(text, linkUrl);
    }

    /**
     * Adds the agreement line when the response carried text: an unticked checkbox icon (tag
     * false) and the text, with the span from the first 《 to the last 》 made blue and tappable.
     * Empty text adds nothing and leaves linkCheckBox unchanged, which is null on a first load.
     */
    void fillUrlToAgree(String text, String linkUrl) {
        if (PatchProxy.proxy(new Object[]{text, linkUrl}, this, redirectPatch, false, 20230,
                new Class[]{String.class, String.class}, Void.TYPE).isSupported || TextUtils.isEmpty(text)) {
            return;
        }
        View agreeView = LayoutInflater.from(this).inflate(R.layout.submit_user_info_linkurl, inputContainer, false);
        linkCheckBox = (EasyTextView) agreeView.findViewById(R.id.submit_user_info_linkurl_checkbox);
        // This icon and the grey colour mark the unticked state; fillAgreedStatus switches between
        // this pair and the red ticked pair.
        linkCheckBox.setText(R.string.icon_font_6af);
        linkCheckBox.setTextColor(Color.parseColor("#FF828282"));
        linkCheckBox.setTag(Boolean.FALSE);
        linkCheckBox.setOnClickListener(new AgreeClickListener(this));
        TextView contentView = (TextView) agreeView.findViewById(R.id.submit_user_info_linkurl_content);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(text);
        contentView.setTag(Boolean.FALSE);
        // Any failure while building the spans is ignored, and the plain text set above stays.
        try {
            // the part between the book title marks links to linkUrl
            int start = text.indexOf("\u300a");
            int last = text.lastIndexOf("\u300b");
            // Example: for "Agree 《Terms》 and 《Privacy》", one span runs from the first 《 through
            // the last 》, covering both titles and the " and " between them. If either mark is
            // missing, or 》 comes before 《, the text stays plain.
            if (start >= 0 && last >= 0 && last >= start) {
                SpannableString spannable = new SpannableString(text);
                ProtocolSpan protocolSpan = new ProtocolSpan(this, linkUrl);
                // setSpan's end is exclusive, so adding 1 includes the closing 》 itself.
                int end = last + 1;
                spannable.setSpan(protocolSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentView.setText(spannable);
            }
        } catch (Throwable ignored) {
        }
        // Added after the rows, so the agreement line sits below the last field.
        inputContainer.addView(agreeView);
    }

    /**
     * Toggles the checkbox: a true tag switches to the grey unticked icon and false, otherwise to
     * the red ticked icon and true. Does nothing when no agreement line was built.
     */
    void fillAgreedStatus() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 20231, new Class[0], Void.TYPE).isSupported
                || linkCheckBox == null) {
            return;
        }
        if ((Boolean) linkCheckBox.getTag()) {
            linkCheckBox.setText(R.string.icon_font_6af);
            linkCheckBox.setTextColor(Color.parseColor("#FF828282"));
            linkCheckBox.setTag(Boolean.FALSE);
            return;
        }
        linkCheckBox.setText(R.string.icon_font_6b1);
        linkCheckBox.setTextColor(Color.parseColor("#FFFF463C"));
        linkCheckBox.setTag(Boolean.TRUE);
    }

    /**
     * Shows a toast asking the user to fill in the named field correctly; a null name becomes
     * empty, leaving just the prompt.
     */
    private void showInvalidToast(String itemName) {
        if (PatchProxy.proxy(new Object[]{itemName}, this, redirectPatch, false, 20227, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        itemName = StringUtils.nullToEmpty(itemName);
        ToastManager.getInstance(this).showText("请正确填写" + itemName);
    }

    /**
     * Called back from the agreement dialog. Only true changes anything, setting the ticked icon,
     * colour and tag; false leaves the box as it was.
     */
    @Override
    public final void setAgreed(boolean agreed) {
        // The boolean is passed to the patch call boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(agreed ? (byte) 1 : (byte) 0)}, this, redirectPatch, false, 20232, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (linkCheckBox != null) {
            if (agreed) {
                linkCheckBox.setText(R.string.icon_font_6b1);
                linkCheckBox.setTextColor(Color.parseColor("#FFFF463C"));
                linkCheckBox.setTag(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the tracing agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume, start and stop each wrap the superclass call in begin and end calls to
        // the tracing agent.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
