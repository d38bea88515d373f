/*
 * Shows a checkout form for adding an invoice: content options listed from the first invoice in
 * the settle info, plus a typed title. The static helpers take the fragment as a parameter. They
 * read its context and the shop and order IDs from the arguments bundle, then either switch
 * SettleActivity fragments or send the add-invoice request.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SettleActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.model.Invoice;
import com.dangdang.model.SettleInfo;
import com.dangdang.request.AddInvoiceOperate;

import java.util.ArrayList;

public class AddInvoiceFragment extends Fragment
{
  int selectedIndex = -1;
  Context context;
  Bundle args;
  String shopId = "";
  String orderSId = "";
  private SettleInfo settleInfo;
  private DragableView.OnSlideOutListener dragListener = new AddInvoiceDragCallback(this);
  private View rootView;

  /**
   * args must be non-null, since its values are read straight away; missing keys leave shopId,
   * orderSId or settleInfo null rather than the empty-string defaults.
   */
  public AddInvoiceFragment(Context context, Bundle args)
  {
    this.context = context;
    this.args = args;
    this.shopId = this.args.getString("SHOP_ID");
    this.orderSId = this.args.getString("ORDER_S_ID");
    this.settleInfo = ((SettleInfo)this.args.getSerializable("SETTLE_INFO"));
  }

  /**
   * Does nothing unless the context is a SettleActivity. With showInvoiceList true, the invoice
   * list is switched in before the add form, so both switches run in that order.
   */
  static void showInvoiceFragments(AddInvoiceFragment fragment, Bundle bundle, boolean showInvoiceList)
  {
    if (fragment.context instanceof SettleActivity)
    {
      if (showInvoiceList)
        ((SettleActivity)fragment.context).switchFragment("invoice_fragment", null, false, true);
      ((SettleActivity)fragment.context).switchFragment("add_invoice_fragment", bundle, false, true);
    }
  }

  static void submitInvoice(AddInvoiceFragment fragment, Invoice invoice)
  {
    String title = invoice.getInvoice_title();
    String content = invoice.getInvoice_content();
    // Title and content come from the passed invoice, while the shop and order IDs come from the
    // fragment as set in the constructor.
    AddInvoiceOperate operate = new AddInvoiceOperate(fragment.context, title, content, fragment.shopId, fragment.orderSId);
    operate.execute(new AddInvoiceResultCallback(fragment, operate), false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_add_invoice, null);
    ((DragableView)this.rootView.findViewById(R.id.cart_select_content_layout_)).setListener(this.dragListener);
    ((TextView)this.rootView.findViewById(R.id.settle_invoice_title)).setText(R.string.fuxk_settle_invoice_add_invoice_title);
    ArrayList<Invoice> invoiceList = this.settleInfo.getInvoiceList();
    // With no invoices there are no content options, so neither the list adapter nor the submit
    // listener is set, and the submit button does nothing.
    if (!invoiceList.isEmpty())
    {
      ArrayList<String> supportContent = invoiceList.get(0).getSupportContent();
      ListView contentListView = (ListView)this.rootView.findViewById(R.id.invoice_content_list);
      contentListView.setAdapter(new AddInvoiceAdapter(this, supportContent, contentListView));
      EditText invoiceInput = (EditText)this.rootView.findViewById(R.id.invoice_input);
      this.rootView.findViewById(R.id.settle_invoice_submit).setOnClickListener(new InvoiceSubmitClickListener(this, invoiceInput, contentListView));
    }
    return this.rootView;
  }
}
