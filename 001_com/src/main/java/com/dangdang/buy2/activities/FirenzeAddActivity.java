/*
 * Screen where the user enters a product link to submit. Whenever it resumes with an empty field,
 * it reads the clipboard, and if that holds an http link it posts FirenzeAddShowRunnable after 300
 * ms. The text watcher keeps productUrl in step with the field and enables submit only while the
 * text is an http link. Submit passes productUrl to FirenzeAddLoadingActivity, and the list button
 * opens FirenzeMainActivity and closes this screen.
 */
package com.dangdang.buy2.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;

public class FirenzeAddActivity extends NormalActivity implements TextWatcher, OnClickListener {
    private Context   context;
    private EditText  urlEdit;                    //商品地址输入框
    TextView          contentText;
    private Button    submitButton;               //提交按钮
    private Button    clipUrlButton;              //快速添加
    private Button    productListButton;          //商品列表
    View              clipPanel;                  //剪贴板提示区域
    private ImageView closeButton;                //关闭提示框
    CharSequence      clipboardText = "";
    private String    productUrl;                 //商品地址

    @Override
    public void setTitleOperate(TitleOperateSide side) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firenze_add);
        context = this;
        // Sets the back listener field from NormalActivity to one that holds this activity.
        listener = new FirenzeAddBackClickListener(this);
        setTitleInfo("店铺上货");
        initView();
    }

    private void initView() {
        urlEdit = (EditText) findViewById(R.id.et_shop_url);
        contentText = (TextView) findViewById(R.id.tv_content);
        submitButton = (Button) findViewById(R.id.btn_submit);
        clipUrlButton = (Button) findViewById(R.id.btn_clip_url);
        productListButton = (Button) findViewById(R.id.btn_product_list);
        clipPanel = findViewById(R.id.rl_clip_panel);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        clipUrlButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        productListButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        urlEdit.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clipboard panel starts hidden on every resume. It can only come back through the
        // delayed runnable below.
        clipPanel.setVisibility(View.GONE);
        if (TextUtils.isEmpty(urlEdit.getText().toString())) {
            //获取剪切板的数据
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = cmb.getPrimaryClip();
                // A missing clip or an empty clip makes this throw, and the catch turns that into
                // "".
                try {
                    clipboardText = clip.getItemAt(0).getText();
                } catch (Exception e) {
                    clipboardText = "";
                }
            } else {
                android.text.ClipboardManager clip = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardText = clip.getText();
            }
            if (clipboardText == null || !URLUtil.isHttpUrl(clipboardText.toString())) {
                return;
            }
            // This Handler is tied to the main looper because onResume runs on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new FirenzeAddShowRunnable(this), 300);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            clipPanel.setVisibility(View.GONE);
        } else if (v == clipUrlButton) {
            if (!TextUtils.isEmpty(clipboardText)) {
                // setText fires afterTextChanged, which updates productUrl and the submit button's
                // state.
                urlEdit.setText(clipboardText);
            }
            clipPanel.setVisibility(View.GONE);
        } else if (v == submitButton) {
            Intent intent = new Intent(context, FirenzeAddLoadingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("productUrl", productUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v == productListButton) {
            Intent intent = new Intent(context, FirenzeMainActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        productUrl = s.toString();
        if (URLUtil.isHttpUrl(productUrl)) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
