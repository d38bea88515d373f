/*
 * Builds the content of a checkout dialog for entering a payment password and handles its three
 * buttons. getContentView inflates the layout and keeps the context, and bindContentView then
 * finds the views and makes this object their click listener. onClick either closes the dialog,
 * hands the typed password to the presenter, or opens PayPwdActivity, and reports a tracking event
 * to the presenter each time. The context saved in getContentView is the one later used to start
 * that activity.
 */
package com.dangdang.buy2.checkout.checkoutdialog.dialogadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.PayPwdActivity;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * @功能 密码输入框
 **/
@NBSInstrumented
public class CheckoutInputPasswordAdapter extends CheckoutDialogBaseAdapter implements View.OnClickListener {
    /**
     * Static and shared by all instances, it is passed to every PatchProxy.proxy call; whenever
     * the proxy result reports isSupported, the method returns at once and its body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in getContentView and null before that, so the forget-password branch of onClick
     * relies on getContentView having run first.
     */
    private Context mContext;
    private TextView title;
    private EasyTextView close;
    private TextView hintTextView;
    private EditText inputPassword;
    private TextView forgetPassword;
    private TextView ok;

    public CheckoutInputPasswordAdapter(CheckoutContract.Presenter<CheckoutListModel> presenter, int position) {
        super(presenter, position);
    }

    @Override
    public View getContentView(Context context, ViewGroup container) {
        // A supported proxy result supplies the view directly, and then mContext stays unset.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, container}, this, changeQuickRedirect, false, 8076, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        mContext = context;
        // attachToRoot is false, so the container only supplies layout params and adding the view
        // is left to the caller.
        View rootView = LayoutInflater.from(context).inflate(R.layout.checkout_input_password_layout, container, false);
        return rootView;
    }

    @Override
    public void bindContentView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 8077, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every id looked up here must exist in the inflated layout, because close, forgetPassword
        // and ok are dereferenced at once to attach this listener.
        this.title = (TextView) rootView.findViewById(R.id.title);
        this.close = (EasyTextView) rootView.findViewById(R.id.fragment_close);
        this.close.setOnClickListener(this);
        this.hintTextView = (TextView) rootView.findViewById(R.id.hint_textview);
        this.inputPassword = (EditText) rootView.findViewById(R.id.input_password);
        this.forgetPassword = (TextView) rootView.findViewById(R.id.forget_password);
        this.forgetPassword.setOnClickListener(this);
        this.ok = (TextView) rootView.findViewById(R.id.ok_tv);
        this.ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8078, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Closing reports the event before close(), so it is recorded even though the dialog goes
        // away.
        if (v.getId() == R.id.fragment_close) {
            getPresenter().showResult(2217, 7503, "floor=\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801#type=\u5173\u95ed");
            close();
        } else if (v.getId() == R.id.ok_tv) {
            // The dialog closes first, and the password is read afterwards from the retained
            // field; the text is passed as typed, with no check, so an empty field sends an empty
            // string under the key "password". The same step value 15 goes to both onDialogResult
            // and onStepChanged.
            close();
            Bundle bundle = new Bundle();
            bundle.putString("password", inputPassword.getText().toString());
            getPresenter().onDialogResult(bundle, 15, getPosition(), false, 0);
            getPresenter().onStepChanged(15);
            getPresenter().showResult(2217, 7525, "floor=\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801#type=\u786e\u5b9a");

        } else if (v.getId() == R.id.forget_password) {
            // Unlike the other buttons, this one leaves the dialog open; the started activity
            // receives IS_HAVE_PAYMENT set to false.
            Intent intent = new Intent();
            intent.putExtra("IS_HAVE_PAYMENT", false);
            intent.setClass(mContext, PayPwdActivity.class);
            PageNavigator.startActivityWithSource(mContext,intent);
            getPresenter().showResult(2217, 7525, "floor=\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801#type=\u5fd8\u8bb0\u5bc6\u7801");
        }
        // Pairs with the enter call at the top, so every path through onClick, the early proxy
        // return included, leaves the instrumentation balanced.
        NBSActionInstrumentation.onClickEventExit();
    }

}
