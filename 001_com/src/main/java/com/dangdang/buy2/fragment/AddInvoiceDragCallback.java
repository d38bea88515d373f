/*
 * Closes the invoice page when its draggable view is slid out, by calling
 * AddInvoiceFragment.hideInvoice with the held fragment, a null second argument and false.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.DragableView;

/**
 * 发票页拖出监听
 */
final class AddInvoiceDragCallback implements DragableView.OnSlideOutListener {

    private final AddInvoiceFragment fragment;

    AddInvoiceDragCallback(final AddInvoiceFragment invoiceFragment) {
        fragment = invoiceFragment;
    }

    @Override
    public final void onSlideOut() {
        AddInvoiceFragment.hideInvoice(fragment, null, false);
    }
}
