/*
 * Renders the electronic gift card section of checkout, where the user picks between a
 * payment-password tab and a mobile-captcha tab. bind copies titles and tips from the
 * CheckoutElectronicGiftCardModel, seeds the captcha input with the stored mobile and preselects
 * the password tab when the model marks it checked. onClick switches tabs: the captcha tab is
 * switched right here, while the password tab goes through an AsyncRequestDialog with a
 * PayPasswordCallback. selectedWay, the presenter kept in callback and the current captcha watcher
 * are the state shared between bind and clicks.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutElectronicGiftCardModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.request.AsyncRequestDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CheckoutDDGiftCardViewHolder extends CheckoutBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect78;
    /**
     * Presenter saved from bind; onClick uses it to report the password type and the chosen way
     * id.
     */
    CheckoutContract.Presenter<CheckoutListModel> callback;
    Context context;
    CheckoutElectronicGiftCardModel giftCardModel;
    EasyTextView numberView;
    EasyTextView passwordView;
    private TextView tipsView;
    private TextView titleView;
    /**
     * Watcher currently attached to captchaInput, kept so that the next bind can remove it before
     * adding its own.
     */
    private TextWatcher captchaWatcher;
    /**
     * Field initialisers run after the super constructor has set itemView, so this lookup already
     * has the row's view.
     */
    EditText captchaInput = (EditText) this.itemView.findViewById(R.id.input_number);
    /**
     * Way currently chosen: empty until a tab is picked, "PAY_PASSWORD" after the password tab,
     * "NUMMBER" after the captcha tab. A tap on the password tab while it holds "PAY_PASSWORD" is
     * ignored.
     */
    String selectedWay = "";

    public CheckoutDDGiftCardViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.titleView = (TextView) view.findViewById(R.id.textView6);
        this.tipsView = (TextView) view.findViewById(R.id.textView7);
        this.passwordView = (EasyTextView) view.findViewById(R.id.ddpassword);
        this.numberView = (EasyTextView) view.findViewById(R.id.number);
        // The input stays hidden until the captcha tab is chosen.
        this.captchaInput.setVisibility(View.GONE);
    }

    @Override
    public final void bind(CheckoutListModel checkoutListModel, CheckoutContract.Presenter<CheckoutListModel> presenter, int i) {
        if (PatchProxy.proxy(new Object[]{checkoutListModel, presenter, Integer.valueOf(i)}, this, patchRedirect78, false, 9074, new Class[]{CheckoutListModel.class, CheckoutContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(checkoutListModel, presenter, i);
        // The whole section is set up only when the list model carries a gift card model;
        // otherwise the views keep their previous content and listeners.
        if (checkoutListModel != null && checkoutListModel.getCheckoutElectronicGiftCardModel() != null) {
            presenter.requirePhone();
            this.giftCardModel = checkoutListModel.getCheckoutElectronicGiftCardModel();
            if (presenter != null) {
                this.callback = presenter;
            }
            this.passwordView.setOnClickListener(this);
            this.numberView.setOnClickListener(this);
            this.titleView.setText(this.giftCardModel.getTitle());
            this.tipsView.setText(this.giftCardModel.getTips());
            if (this.giftCardModel.getWayPaymetPassword() != null) {
                this.passwordView.setText(this.giftCardModel.getWayPaymetPassword().getTitle());
            }
            if (this.giftCardModel.getWayMobileCaptcha() != null) {
                this.numberView.setText(this.giftCardModel.getWayMobileCaptcha().getTitle());
                // The text is set while the watcher from the previous bind, if any, is still
                // attached; the new watcher is only added further down.
                this.captchaInput.setText(this.giftCardModel.getWayMobileCaptcha().getCaptchaedMobile());
                presenter.onMobileChanged(this.captchaInput);
            }
            // Only a checked password way changes the selection here: setPasswordType(0), password
            // tab styled as selected, captcha input hidden. Otherwise the tabs keep their current
            // styling and visibility.
            if (this.giftCardModel.getWayPaymetPassword() != null && this.giftCardModel.getWayPaymetPassword().isChecked()) {
                this.callback.setPasswordType(0);
                highlightTab(this.passwordView);
                unhighlightTab(this.numberView);
                this.captchaInput.setVisibility(View.GONE);
                if (this.callback != null) {
                    this.callback.setSelectedId(this.giftCardModel.getWayPaymetPassword().getWay());
                }
                this.selectedWay = "PAY_PASSWORD";
            }
            // Removing the old watcher first stops repeated binds from stacking watchers on the
            // same EditText, each of which would fire on every text change.
            if (this.captchaWatcher != null) {
                this.captchaInput.removeTextChangedListener(this.captchaWatcher);
            }
            this.captchaWatcher = new GiftCardTextWatcher(this, presenter);
            this.captchaInput.addTextChangedListener(this.captchaWatcher);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect78, false, 9075, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view.getId() == R.id.ddpassword) {
            // Tapping the already chosen password tab returns early, so no second request dialog
            // is started.
            if (this.selectedWay.equals("PAY_PASSWORD")) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Unlike the captcha tab, nothing is highlighted and selectedWay is not changed here;
            // the dialog, this holder and the tapped view are handed to PayPasswordCallback.
            AsyncRequestDialog asyncRequestDialog = new AsyncRequestDialog(view.getContext());
            asyncRequestDialog.asyncRequest(new PayPasswordCallback(this, asyncRequestDialog, view));
        } else if (view.getId() == R.id.number) {
            highlightTab(this.numberView);
            unhighlightTab(this.passwordView);
            // Type 1 marks the captcha way, paired with type 0 for the password way in bind.
            this.callback.setPasswordType(1);
            // Selecting the captcha tab reveals the input.
            this.captchaInput.setVisibility(View.VISIBLE);
            if (this.callback != null && this.giftCardModel.getWayMobileCaptcha() != null) {
                this.callback.setSelectedId(this.giftCardModel.getWayMobileCaptcha().getWay());
            }
            this.selectedWay = "NUMMBER";
        }
        // Every exit from onClick pairs the enter call with onClickEventExit, including the
        // patched and early-return paths above.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Selected-tab style: text and stroke in one accent color, a light fill and the bold style
     * (1).
     */
    final void highlightTab(EasyTextView easyTextView) {
        if (!PatchProxy.proxy(new Object[]{easyTextView}, this, patchRedirect78, false, 9076, new Class[]{EasyTextView.class}, Void.TYPE).isSupported) {
            easyTextView.setTextColor(Color.parseColor("#FF4433"));
            easyTextView.strokeColor(Color.parseColor("#FF4433")).solidColor(Color.parseColor("#FFF1F1")).apply();
            easyTextView.setTypeface(Typeface.defaultFromStyle(1));
        }
    }

    /**
     * Unselected-tab style: a neutral text and stroke color, a solid fill of -1 (opaque white as
     * ARGB) and the normal style (0).
     */
    final void unhighlightTab(EasyTextView easyTextView) {
        if (!PatchProxy.proxy(new Object[]{easyTextView}, this, patchRedirect78, false, 9077, new Class[]{EasyTextView.class}, Void.TYPE).isSupported) {
            easyTextView.setTextColor(Color.parseColor("#353535"));
            easyTextView.strokeColor(Color.parseColor("#353535")).solidColor(-1).apply();
            easyTextView.setTypeface(Typeface.defaultFromStyle(0));
        }
    }
}
