/*
 * Finishes saving the buyer's order message. Once the save request passes checkResponse, the text
 * now in the input field is written to the product order's customer-message entry and to the list
 * model, and loading is switched off. A failed check changes neither model and leaves the loading
 * state as it is.
 */
package com.dangdang.buy2.checkout.callback2;

import android.widget.EditText;

import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.request.SaveMessageRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CustomerMessageCallback
    implements ApiRequest.RequestCallback2
{

    CustomerMessageCallback(CheckoutPresenter presenter, SaveMessageRequest response, CheckoutListModel listModel, EditText messageInput)
    {
        this.presenter = presenter;
        this.response = response;
        this.listModel = listModel;
        this.messageInput = messageInput;
    }

    @Override
    public final void callBack()
    {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8698, new Class[0], Void.TYPE).isSupported)
            return;
        if(response.checkResponse())
        {
            // The text is read from the EditText when the reply arrives, so edits made while the
            // request was in flight are stored too. getProductOrder and getCustomerMessage must
            // both return non-null here.
            listModel.getProductOrder().getCustomerMessage().setContent(messageInput.getText().toString());
            listModel.setCustomerMessage(messageInput.getText().toString());
            // Loading is cleared only on success.
            presenter.view.setLoading(false);
        }
    }

    final CheckoutPresenter presenter;
    final SaveMessageRequest response;
    final CheckoutListModel listModel;
    final EditText messageInput;
    public static ChangeQuickRedirect changeQuickRedirect;
}
