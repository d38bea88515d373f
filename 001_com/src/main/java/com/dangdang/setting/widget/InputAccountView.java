/*
 * Account input field with a clear button. The constructor inflates the layout, reads an optional
 * hint attribute and finds the input and clear button. It then prefills the input from saved login
 * history and attaches AccountTextWatcher and ClearAccountClickListener, which reach back into the
 * package-private fields. Callers read the text through getAccount and can observe edits with
 * setTextChangeListener; the watcher forwards each change after toggling the clear button.
 */
package com.dangdang.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.buy2.widget.IconFontTextView;
import com.dangdang.helper.DDApplication;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.view.AccountAutoTextView;
import com.dangdang.setting.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * @Description 输入账号view
 */

public class InputAccountView extends RelativeLayout{

    /**
     * Shown only while the input is non-empty; AccountTextWatcher toggles it.
     */
    IconFontTextView clearButton;
    AccountAutoTextView accountInput;
    private View rootView;
    private String hint;

    /**
     * Optional; while it is null, edits only drive the clear button.
     */
    TextChangeListener textChangeListener;

    public InputAccountView(Context context) {
        this(context, null);
    }

    public InputAccountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputAccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.v_input_account_setting, this);

        // Without attrs, as when the view is built in code, hint stays null and no hint is set.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputAccountView);
            hint = typedArray.getString(R.styleable.InputAccountView_hint);
            typedArray.recycle();
        }


        if(!PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 38390,
                new Class[0], Void.TYPE).isSupported) {
            // These lookups must come before the next blocks, which dereference accountInput and
            // clearButton.
            accountInput = (AccountAutoTextView) findViewById(R.id.et_account);
            clearButton = (IconFontTextView) findViewById(R.id.del_account);
        }

        if(!PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 38391,
                new Class[0], Void.TYPE).isSupported) {
            // Prefills only when the history holds at least two entries, using the last one. With
            // a null history or one entry, the field stays empty.
            historyAccounts = LoginStore.getInstance(DDApplication.getInstance()).getUserHistory();
            if (historyAccounts != null && historyAccounts.size() > 1) {
                accountInput.setText(historyAccounts.get(historyAccounts.size() - 1));
            }
            // The hint is applied only when the attribute gave non-empty text.
            if (!TextUtils.isEmpty(hint)) {
                accountInput.setHint(hint);
            }
        }



        if(!PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 38392,
                new Class[0], Void.TYPE).isSupported) {
            // The watcher is added after prefilling, so the prefilled text does not pass through
            // it. The clear button keeps its layout visibility until the first edit.
            accountInput.addTextChangedListener(new AccountTextWatcher(this));
            clearButton.setOnClickListener(new ClearAccountClickListener(this));
        }
    }


    public static ChangeQuickRedirect patchRedirect;

    private ArrayList<String> historyAccounts;

    //提供对外方法获取输入的账号方法
    public final String getAccount() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 38393,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the raw text without trimming; an empty string when nothing is typed.
        return accountInput.getText().toString();
    }

    //提供对外方法获取输入框
    public final AccountAutoTextView getAccountInput() {
        return accountInput;
    }

    //提供监听输入内容变化的方法
    public final void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * 输入框文字变化回调
     */
    public interface TextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }
}
