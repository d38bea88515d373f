/*
 * Fragment in the password-reset flow that lists the accounts linked to a registered phone and
 * lets the user choose another way to get a code. onCreateView reads the flow state from its
 * arguments and starts an account-list request. It also creates a second ResetPasswordRequest that
 * sendCode reuses. Tapping a row either returns to FRAGMENT_REPASSWORD_CODE or sends a code. A
 * send error can open a rotate-image captcha dialog or a slide verification fragment, and both of
 * these feed back into sendCode. Every switch back to the code screen carries the six keys from
 * buildStateBundle.
 */
package com.dangdang.loginplug.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.adapter.AccountListAdapter;
import com.dangdang.loginplug.model.AccountInfo;
import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.dangdang.verify.view.RotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Map;

@NBSInstrumented
public class RepasswordOtherMethodFragment extends BaseFragment implements View.OnClickListener, DataCallback
{
    /**
     * Patch hook checked by every PatchProxy.proxy call in this class; when a patch handles a
     * call, that method's body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * These six fields mirror the bundle keys read in onCreateView and written by
     * buildStateBundle, so the flow state survives moves between screens.
     */
    private String registerPhone;
    private String phoneCode;
    private String otherAccount;
    private AccountListAdapter adapter;
    private ListView listView;
    /**
     * Rotate-image captcha dialog, created on the first captcha error and reused after that.
     */
    private Dialog dialog;
    private boolean isUserOtherAccount = false;
    private String otherWayType = "";
    private int orderTelNum = 0;
    /**
     * Set on the main thread by showAccountList; it stays null until the account-list request
     * succeeds.
     */
    private ArrayList<AccountInfo> accountList;
    /**
     * Request used for sending codes. onCreateView creates it, and onData creates it if it is
     * still null.
     */
    private ResetPasswordRequest request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 36335, new Class[]{LayoutInflater.class,
                ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported)
        {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment");
            return resultView;
        }
        // Not attached to container, because the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_repassword_account_list, container, false);

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36336, new Class[0], void.class).isSupported)
        {
            listView = (ListView) rootView.findViewById(R.id.lv_list);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36337, new Class[0], void.class).isSupported)
        {
            // Without arguments the fields keep their defaults: false isUserOtherAccount, empty
            // otherWayType, 0 orderTelNum and null strings.
            if (getArguments() != null)
            {
                registerPhone = getArguments().getString("BUNDLE_KEY_REGISTER_PHONE");
                phoneCode = getArguments().getString("BUNDLE_KEY_PHONE_CODE");
                otherAccount = getArguments().getString("BUNDLE_KEY_OTHER_ACCOUNT");
                isUserOtherAccount = getArguments().getBoolean("BUNDLE_KEY_IS_USER_OTHER_ACCOUNT");
                otherWayType = getArguments().getString("BUNDLE_KEY_OTHER_WAY_TYPE");
                orderTelNum = getArguments().getInt("BUNDLE_KEY_ORDER_TEL_NUM");
                // The account list is requested only when a registered phone is present; otherwise
                // the list view gets no adapter.
                if (!TextUtils.isEmpty(registerPhone))
                {
                    // Copied to a local so the callback passes the incoming account to
                    // handleResponse.
                    String account = otherAccount;
                    if (!PatchProxy.proxy(new Object[]{account}, this, patchRedirect, false, 36338, new Class[]{String.class}, void.class).isSupported)
                    {
                        ResetPasswordRequest passwordRequest = new ResetPasswordRequest(mContext);
                        passwordRequest.prepareAccountList(registerPhone);
                        // On completion, handleResponse checks the result and reposts to the main
                        // looper before any view is touched.
                        passwordRequest.asyncRequest(() -> this.handleResponse(passwordRequest, account), false);
                    }
                }
            }
            // Created whether or not the list was requested, so onClick has a request to send
            // codes with.
            request = new ResetPasswordRequest(mContext);
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment");
        return view;
    }

    /**
     * Callback of the account-list request. A null mContext or a failed response drops the result.
     * Otherwise showAccountList is posted to the main looper, since it sets the list adapter.
     */
    private void handleResponse(ResetPasswordRequest passwordRequest, String account)
    {
        if (PatchProxy.proxy(new Object[]{passwordRequest, account}, this, patchRedirect, false, 36351, new Class[]{ResetPasswordRequest.class,
                String.class}, void.class).isSupported)
        {
            return;
        }

        if (mContext != null)
        {
            if (passwordRequest.checkResponse())
            {
                new Handler(Looper.getMainLooper()).post(() -> this.showAccountList(passwordRequest, account));
            }
        }
    }

    /**
     * Marks at most one row as the last account: the first whose account equals the given one,
     * after which the scan stops. For rows a, b, c and account b, only b is marked. A null account
     * matches no row, because equals(null) is false.
     */
    private void showAccountList(ResetPasswordRequest passwordRequest, String account)
    {
        if (PatchProxy.proxy(new Object[]{passwordRequest, account}, this, patchRedirect, false, 36352, new Class[]{ResetPasswordRequest.class,
                String.class}, void.class).isSupported)
        {
            return;
        }
        accountList = passwordRequest.getAccounts();
        for (int i = 0; i < accountList.size(); i++)
        {
            if (accountList.get(i).account.equals(account))
            {
                accountList.get(i).isLastAccount = true;
                break;
            }
        }

        adapter = new AccountListAdapter(mContext, accountList);
        // Row clicks come back to this fragment's onClick.
        adapter.setClickListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * Back returns to the code screen with the current state and returns true.
     */
    @Override
    public final boolean onBackPressed()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36339, new Class[0], boolean.class);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        Bundle bundle = buildStateBundle();
        navigator.switchFragment("FRAGMENT_REPASSWORD_CODE", bundle);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36340, new Class[]{View.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the row view with id linear and an AccountInfo tag reacts; any other click just
        // runs the instrumentation calls.
        if (view.getId() == R.id.linear && view.getTag() != null)
        {
            AccountInfo tag = (AccountInfo) view.getTag();
            // The chosen row becomes the current way, so buildStateBundle and sendCode both see
            // it.
            otherAccount = tag.account;
            isUserOtherAccount = true;
            otherWayType = tag.type;
            orderTelNum = tag.index;
            // The row matching the account passed in needs no new code; it goes straight back to
            // the code screen with the updated state.
            if (tag.isLastAccount)
            {
                Bundle bundle = buildStateBundle();
                navigator.switchFragment("FRAGMENT_REPASSWORD_CODE", bundle);
            }
            else
            {
                // A fresh send starts without a captcha; handleCodeResult asks for one if the
                // returned error code calls for it.
                request.disableCaptcha();
                sendCode("", "");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Packs the six flow fields under the same keys that onCreateView reads. A later return to
     * this fragment therefore restores the same state.
     */
    private Bundle buildStateBundle()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36341, new Class[0], Bundle.class);
        if (result.isSupported)
        {
            return (Bundle) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_REGISTER_PHONE", registerPhone);
        bundle.putString("BUNDLE_KEY_PHONE_CODE", phoneCode);
        bundle.putString("BUNDLE_KEY_OTHER_ACCOUNT", otherAccount);
        bundle.putBoolean("BUNDLE_KEY_IS_USER_OTHER_ACCOUNT", isUserOtherAccount);
        bundle.putString("BUNDLE_KEY_OTHER_WAY_TYPE", otherWayType);
        bundle.putInt("BUNDLE_KEY_ORDER_TEL_NUM", orderTelNum);
        return bundle;
    }

    /**
     * Sends a code by the chosen other way. The captcha key and code are attached only when the
     * request reports that it needs them. Callers without a captcha pass empty strings. The result
     * comes back through postCodeResult.
     */
    private void sendCode(String captchaKey, String captchaCode)
    {
        if (PatchProxy.proxy(new Object[]{captchaKey, captchaCode}, this, patchRedirect, false, 36342, new Class[]{String.class, String.class},
                void.class).isSupported)
        {
            return;
        }

        if (request.isNeedCaptcha())
        {
            request.setCaptcha(captchaKey, captchaCode);
        }
        // Reads the fields that onClick set or that came from the arguments, so those must be
        // assigned before this call.
        request.setOtherWayStep(registerPhone, isUserOtherAccount, otherWayType, orderTelNum);
        request.asyncRequest(this::postCodeResult, false);
    }

    /**
     * Request callback. handleCodeResult touches the dialog and navigation, so it is posted to the
     * main looper.
     */
    private void postCodeResult()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36349, new Class[0], void.class).isSupported)
        {
            return;
        }
        new Handler(Looper.getMainLooper()).post(this::handleCodeResult);
    }

    /**
     * On success, any open captcha dialog is closed and the code screen opens with
     * other_send_success set to true. Error 111 or 46 builds the rotate-image dialog, and 100024
     * opens the slide verification fragment. Any other error code leaves the screen unchanged.
     */
    private void handleCodeResult()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36350, new Class[0], void.class).isSupported)
        {
            return;
        }
        if (request.checkResponse())
        {
            // The dialog exists only after a captcha error, so null is checked first.
            if (null != dialog && dialog.isShowing())
            {
                dialog.dismiss();
            }
            Bundle bundle = buildStateBundle();
            bundle.putBoolean("other_send_success", true);
            navigator.switchFragment("FRAGMENT_REPASSWORD_CODE", bundle);
            return;
        }

        if (request.getErrorCode() == 111 || request.getErrorCode() == 46)// 需图形验证码
        {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36344, new Class[0], void.class).isSupported)
            {
                // Made once and reused. Its content view and listeners are rebuilt on every
                // captcha error.
                if (dialog == null)
                {
                    dialog = new Dialog(mContext, com.dangdang.business.R.style.dialog_base_cms);
                }
                if (mContext != null)
                {
                    View view = LayoutInflater.from(mContext).inflate(com.dangdang.business.R.layout.dialog_rotate_layout, null);
                    RotateImgCodeView rotateCodeView = (RotateImgCodeView) view.findViewById(com.dangdang.business.R.id.rotate_code);
                    Button button = (Button) view.findViewById(com.dangdang.business.R.id.code_button);
                    // Confirm resends with the key and code from the rotate view; another captcha
                    // error comes back to this branch.
                    button.setOnClickListener(clicked -> this.onImgCodeConfirm(rotateCodeView, clicked));
                    dialog.setOnCancelListener(di -> this.onDialogCancel(di));
                    TextView cancel = (TextView) view.findViewById(com.dangdang.business.R.id.cancel_btn);// 点击取消关闭弹框
                    cancel.setOnClickListener(clicked -> this.onCancelClick(clicked));
                    dialog.setContentView(view);
                    // A touch outside cannot close the dialog; only back, through the cancel
                    // listener, or the cancel text can close it.
                    dialog.setCanceledOnTouchOutside(false);
                    rotateCodeView.refresh();
                    dialog.show();
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    int width = mContext.getResources().getDisplayMetrics().widthPixels;
                    // Width is 80% of the screen, truncated to int: a screen 1080 px wide gives
                    // 864 px.
                    attributes.width = (int) (width * 0.8);
                    window.setAttributes(attributes);
                }
            }
        }
        else
        if (request.getErrorCode() == 100024)// 需滑动验证码
        {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36343, new Class[0], void.class).isSupported)
            {
                // The slide verification result returns through onData, because this fragment is
                // registered as its DataCallback.
                ForkVerifyFragment fragment = ForkVerifyFragment.newInstance("findpassword");
                fragment.setResultListener(this);
                // Requires mContext to be a FragmentActivity, since its support fragment manager
                // hosts the dialog.
                fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SLIDEAUTH");
            }
        }
    }

    @SensorsDataInstrumented
    private void onImgCodeConfirm(RotateImgCodeView view, View v)
    {
        if (PatchProxy.proxy(new Object[]{view, v}, this, patchRedirect, false, 36348, new Class[]{RotateImgCodeView.class, View.class},
                void.class).isSupported)
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Resends the code with the values the user produced in the rotate view.
        sendCode(view.getCaptchaKey(), view.getCaptchaCode());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Runs when the dialog is cancelled, for example by back, and dismisses it.
     */
    private void onDialogCancel(DialogInterface dialogInterface)
    {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, patchRedirect, false, 36347, new Class[]{DialogInterface.class}, void.class).isSupported)
        {
            return;
        }

        dialog.dismiss();
    }

    /**
     * Closes the dialog from its cancel text, but only if it is showing.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view)
    {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36346, new Class[]{View.class}, void.class).isSupported)
        {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (dialog.isShowing())
        {
            dialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives the slide verification data. The code is resent with that data as extra parameters
     * and without an image captcha.
     */
    @Override
    public final void onData(Map<String, String> data)
    {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 36345, new Class[]{Map.class}, void.class).isSupported)
        {
            return;
        }
        // request may still be null here, so a new one is created before use.
        if (request == null)
        {
            request = new ResetPasswordRequest(mContext);
        }

        request.setExtraParams(data);
        request.disableCaptcha();
        sendCode("", "");
    }

    /**
     * NBS tracing starts before super and ends after it, so the measured span includes the
     * superclass work; the other lifecycle overrides follow the same pattern.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause()
    {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume()
    {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment");
    }

    @Override
    public void onStart()
    {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment");
    }

}
