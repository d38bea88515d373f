/*
 * Edits an order's invoice title over a see-through background. onCreate fills the title field and
 * the content text from the intent extras order_id, invoice_title and invoice_content. The right
 * title button saves: an empty trimmed title raises a toast, otherwise UpdateInvoiceRequest runs
 * with the order id, the trimmed title and the content string received at start. Tapping the
 * background hides the keyboard and closes the screen.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.UpdateInvoiceRequest;

public class UpdateInvoiceActivity extends NormalActivity implements View.OnClickListener {

    private ImageView backImage;
    private View backgroundView; //背景

    UpdateInvoiceRequest invoiceRequest;

    private EditText titleEdit;

    private CheckBox contentCheckBox;

    private String orderId;

    private String invoiceTitle;
    private String invoiceContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.RGBA_8888);
        // Called before setContentView, which Android requires for window features such as
        // dropping the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dd_activity_update_invoice);


        backImage = (ImageView) findViewById(R.id.normal_title_back);
        backImage.setImageResource(R.drawable.fuxk_cancel);

        backgroundView = findViewById(R.id.transparent_background);
        backgroundView.setOnClickListener(this);


        titleEdit = (EditText) findViewById(R.id.dd_update_invoice_title);
        contentCheckBox = (CheckBox) findViewById(R.id.dd_update_invoice_content);

        setTitleOperateRight(R.string.save_invoice, -1);

        setTitleInfo(getString(R.string.dd_update_invoice_title));

        Intent starter = this.getIntent();
        if (starter != null) {
            orderId = starter.getStringExtra("order_id");
            invoiceTitle = starter.getStringExtra("invoice_title");
            titleEdit.setText(invoiceTitle);
            Selection.setSelection(titleEdit.getText(), titleEdit.length());//光标到最后


            invoiceContent = starter.getStringExtra("invoice_content");
            // The content is only shown as the checkbox text; saving sends the stored
            // invoiceContent string and reads nothing back from the checkbox.
            contentCheckBox.setText(invoiceContent);
        }
    }

    final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window's own token, so no focused view is needed.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transparent_background: //点击半透明背景
                // Hides any keyboard opened for the title field, then closes the screen without
                // sending a request.
                hideKeyboard();
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleSide) {
        switch (titleSide) {
            case RIGHT:
                //保存
                boolean valid = true;
                // Whitespace-only input counts as empty: "  " trims to "", the tip toast shows and
                // no request is built.
                if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
                    showTitleToast(getString(R.string.dd_update_invoice_title_tips), Toast.LENGTH_SHORT);
                    valid = false;
                }

                if (valid) {
                    // The title is trimmed again here, so the value sent matches the one just
                    // checked; for example, " ABC " is sent as "ABC".
                    invoiceRequest = new UpdateInvoiceRequest(this, orderId, titleEdit.getText().toString().trim(), invoiceContent);
                    invoiceRequest.execute(new InvoiceUpdateCallback(this), false);
                }
                break;

            default:
                break;
        }
    }
}
