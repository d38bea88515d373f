/*
 * Builds list rows for orders, where each OrderType groups one or more OrderInfo packages and the
 * first OrderInfo drives the main row. getView fills a new or recycled row through OrderViewHolder
 * and colours some statuses red. It shows or hides the pay and confirm-receipt buttons by
 * comparing status strings with labels loaded from resources, and it inflates one child view per
 * extra package. Button clicks go to listener classes that call back into the static
 * showOrderDialog and confirmReceipt helpers. Those listeners share the adapter's Handler and its
 * single dialog field, so only one prompt is open at a time.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.OrderType;
import com.dangdang.request.ConfirmReceiptRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public final class OrderAdapter extends ArrayAdapter<OrderType> {
    
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    String defaultText;
    private LayoutInflater inflater;
    private String blankText;
    /**
     * Created with new Handler(), which binds to the constructing thread's Looper. The adapter
     * must therefore be built on a Looper thread, and ConfirmReceiptCallback posts request results
     * there.
     */
    Handler handler;
    /**
     * The one dialog this adapter currently owns. showOrderDialog replaces it, and the dismiss
     * listeners close it.
     */
    CommonDialog dialog;
    /**
     * Status labels read from resources in the constructor. getView compares each OrderInfo status
     * with them using equals, so a status must match the localized string exactly to get its
     * colour or buttons.
     */
    private String cancelLabel;
    private String deliveredLabel;
    private String waitPayLabel;
    private String failedLabel;
    private String servicedLabel;
    private String successLabel;
    private String waitSelfGetLabel;
    /**
     * When true, getView shows each row's check box. Set it through setCheckable; it is read only
     * as rows are rebuilt, so the list must redraw for a change to show.
     */
    boolean checkable;
    boolean busy;
    
    // type 0 shows the grade prompt, type 1 asks to confirm receipt of the given order
    static void showOrderDialog(OrderAdapter adapter, View view, int type, String orderId) {
        if(PatchProxy.proxy(new Object[]{view, type, orderId}, adapter, changeQuickRedirect, false, 699, new Class[]{View.class, int.class, String.class}, void.class).isSupported)
            return;
        // Any open dialog is closed and dropped first, so a new prompt never stacks on an old one.
        // A type other than 0 or 1 shows nothing.
        if(adapter.dialog != null && adapter.dialog.isShowing()) {
            adapter.dialog.dismiss();
            adapter.dialog = null;
        }
        if(type == 0) {
            // show() returns the CommonDialog, which is kept so the left-button listener can
            // dismiss it through the field.
            adapter.dialog = new CommonDialog.CommonDialogBuilder(adapter.context).setMessage(R.string.grade_message)
                    .setLeftButton(R.string.last_time_do, new GradeDialogDismissListener(adapter))
                    .setRightButton(R.string.str_grade, new GradeDialogClickListener(adapter)).show();
            return;
        }
        if(type == 1) {
            // The order id and row view are captured in the confirm listener.
            // ConfirmReceiptRunnable later hides that view if the request succeeds.
            adapter.dialog = new CommonDialog.CommonDialogBuilder(adapter.context).setMessage(R.string.confirm_message)
                    .setLeftButton(R.string.confirm_back, new ConfirmDialogDismissListener(adapter))
                    .setRightButton(R.string.confirm_it, new ConfirmDialogClickListener(adapter, view, orderId)).show();
        }
    }
    
    /**
     * Sends the confirm request asynchronously. The callback holds the same request object so it
     * can read the response once it arrives, and the view so it can hide it.
     */
    static void confirmReceipt(OrderAdapter adapter, View view, String orderId) {
        if(PatchProxy.proxy(new Object[]{view, orderId}, adapter, changeQuickRedirect, false, 698, new Class[]{View.class, String.class}, void.class).isSupported)
            return;
        ConfirmReceiptRequest request = new ConfirmReceiptRequest(adapter.context, orderId);
        request.asyncRequest(new ConfirmReceiptCallback(adapter, request, view), false);
    }
    
    public OrderAdapter(Context pContext){
        // The layout id 0 works only because getView inflates its own rows; ArrayAdapter's default
        // view creation is never used.
        super(pContext,0);
        this.defaultText = "";
        this.blankText = "";
        this.handler = new Handler();
        this.dialog = null;
        this.cancelLabel = "";
        this.deliveredLabel = "";
        this.waitPayLabel = "";
        this.failedLabel = "";
        this.servicedLabel = "";
        this.successLabel = "";
        this.waitSelfGetLabel = "";
        this.checkable = false;
        this.busy = false;
        this.inflater=(LayoutInflater)pContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=pContext;
        // Labels are read once, so a locale change after construction does not reach this
        // adapter's status comparisons.
        waitSelfGetLabel = this.context.getString(R.string.wait_selfget);
        successLabel = this.context.getString(R.string.deal_success);
        servicedLabel = this.context.getString(R.string.order_serviced);
        failedLabel = this.context.getString(R.string.deal_failed);
        waitPayLabel = this.context.getString(R.string.wait_payfor);
        deliveredLabel = this.context.getString(R.string.order_delivered);
        cancelLabel = this.context.getString(R.string.cancel);
    }
    
    public final void setCheckable(boolean pCheckable){
        checkable = pCheckable;
    }
    
    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // A supported PatchProxy result supplies the row view, and the rest of the method is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 696, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if(result.isSupported) 
            return (View)result.result;
        
        // Every branch below reads getOrderInfoList().get(0), so each OrderType must hold at least
        // one OrderInfo, or this throws IndexOutOfBoundsException.
        final OrderType orders = getItem(position);
        View row;
        OrderViewHolder holder;
        // A convertView without a tag is handled like a missing view, so only rows built here are
        // ever cast to OrderViewHolder.
        if(convertView == null || convertView.getTag() == null) {
            holder = new OrderViewHolder();
            row = inflater.inflate(R.layout.my_product_order_item, null);
            holder.timeText = (TextView)row.findViewById(R.id.myorder_item_time);
            holder.proCountText = (TextView)row.findViewById(R.id.pro_count);
            holder.packageText = (TextView)row.findViewById(R.id.order_pag);
            holder.statusText = (TextView)row.findViewById(R.id.myorder_item_status);
            holder.totalText = (TextView)row.findViewById(R.id.total);
            holder.orderIdText = (TextView)row.findViewById(R.id.order_id);
            holder.operateButton = (Button)row.findViewById(R.id.myorder_item_operate_rb);
            holder.receiveConfirmButton = (Button)row.findViewById(R.id.receive_confirm);
            holder.logisticsButton = (Button)row.findViewById(R.id.wuliu);
            holder.unreadDot = row.findViewById(R.id.unread);
            holder.productImage = (ImageView)row.findViewById(R.id.img);
            holder.checkBox = (CheckBox)row.findViewById(R.id.my_order_check);
            // The check box's touch area is widened by posting TouchDelegateExpander. Posting
            // moves the getHitRect call to a later pass of the message queue instead of the moment
            // of inflation. A supported PatchProxy result skips this.
            if(!PatchProxy.proxy(new Object[]{holder.checkBox}, this, changeQuickRedirect, false, 697, new Class[]{View.class}, void.class).isSupported) {
                TouchDelegateExpander checkBoxExpander = new TouchDelegateExpander(this, holder.checkBox);
                holder.checkBox.post(checkBoxExpander);
            }
            holder.childContainer = (LinearLayout)row.findViewById(R.id.add_ll);
            // The tag marks the row as reusable, and later getView calls read the holder back from
            // it.
            row.setTag(holder);
        } else {
            holder = (OrderViewHolder)convertView.getTag();
            row = convertView;
        }
        holder.unreadDot.setVisibility(orders.getOrderInfoList().get(0).isReaded() ? View.VISIBLE : View.INVISIBLE);
        holder.checkBox.setVisibility(checkable ? View.VISIBLE : View.GONE);
        holder.timeText.setText(context.getString(R.string.order_time1, new Object[] {
            orders.getOrderInfoList().get(0).getOrderdate()
        }));
        holder.orderIdText.setText(context.getString(R.string.order_num1, new Object[] {
            orders.getParent_id()
        }));
        // Pending-payment, delivered and awaiting-pickup statuses are wrapped in red font HTML.
        // Every other status is set as plain text.
        if(orders.getOrderInfoList().get(0).getStatus().equals(waitPayLabel) || 
           orders.getOrderInfoList().get(0).getStatus().equals(deliveredLabel) || 
           orders.getOrderInfoList().get(0).getStatus().equals(waitSelfGetLabel))
            holder.statusText.setText(Html.fromHtml((new StringBuilder()).append("<font color='#d70000'>").append(orders.getOrderInfoList().get(0).getStatus()).append("</font>").toString()));
        else
            holder.statusText.setText(orders.getOrderInfoList().get(0).getStatus());
        // formatPrice colours from index 5 to the end, so the order_total text must be at least
        // five characters long.
        holder.totalText.setText(formatPrice(context.getString(R.string.order_total, new Object[] {
            orders.getOrderInfoList().get(0).payableprice
        })));
        // When the pending-payment list is empty, neither the image nor the count text is set
        // here, so both keep what the view held before.
        if(orders.getOrderInfoList().get(0).getWaitPayList().size() > 0) {
            ImageLoader.getInstance().load(context, orders.getOrderInfoList().get(0).getWaitPayList().get(0).product_img, holder.productImage);
            holder.proCountText.setText(Html.fromHtml((new StringBuilder()).append("<font color='#d70000'>").append(orders.getOrderInfoList().get(0).getWaitPayList().size()).append("</font>").append(context.getString(R.string.order_pro_count)).toString()));
        }
        // The pay button shows for the wait-pay status. The package loop below can also switch it
        // on when a later package is waiting for payment.
        if(orders.getOrderInfoList().get(0).getStatus().equals(waitPayLabel))
            holder.operateButton.setVisibility(View.VISIBLE);
        else
            holder.operateButton.setVisibility(View.GONE);
        // Confirm receipt is offered only for delivered or awaiting-pickup packages.
        if(orders.getOrderInfoList().get(0).getStatus().equals(waitSelfGetLabel) || orders.getOrderInfoList().get(0).getStatus().equals(deliveredLabel))
            holder.receiveConfirmButton.setVisibility(View.VISIBLE);
        else
            holder.receiveConfirmButton.setVisibility(View.GONE);
        if(orders.getOrderInfoList().get(0).getStatus().equals(deliveredLabel) || orders.getOrderInfoList().get(0).getStatus().equals(servicedLabel) || orders.getOrderInfoList().get(0).getStatus().equals(successLabel) || orders.getOrderInfoList().get(0).getStatus().equals(failedLabel))
            holder.logisticsButton.setVisibility(View.GONE);
        else
            holder.logisticsButton.setVisibility(View.GONE);
        // With more than one package, the main row is labelled package 1 and each further
        // OrderInfo gets its own child view.
        if(orders.getOrderInfoList().size() > 1) {
            // Children are removed first, because a recycled row may still hold child views from
            // another order.
            holder.childContainer.removeAllViews();
            holder.packageText.setVisibility(View.VISIBLE);
            holder.packageText.setText(context.getString(R.string.order_package1, new Object[] {
                "1"
            }));
            for(int i = 1; i < orders.getOrderInfoList().size(); i++) {
                View child = inflater.inflate(R.layout.dd_my_product_order_child_item, null);
                TextView packageText = (TextView)child.findViewById(R.id.order_package);
                TextView priceText = (TextView)child.findViewById(R.id.total1);
                TextView timeText = (TextView)child.findViewById(R.id.time1);
                TextView proCountText = (TextView)child.findViewById(R.id.pro_count1);
                TextView statusText = (TextView)child.findViewById(R.id.status1);
                Button logisticsButton = (Button)child.findViewById(R.id.wuliu1);
                Button receiveConfirmButton = (Button)child.findViewById(R.id.query_receive1);
                ImageView img = (ImageView)child.findViewById(R.id.img);
                OrderType.OrderInfo childInfo = orders.getOrderInfoList().get(i);
                // The number shown is i + 1: the second OrderInfo (i = 1) is labelled package 2.
                String number = String.valueOf(i + 1);
                packageText.setText(context.getString(R.string.order_package, new Object[] {
                    number
                }));
                if(childInfo.getStatus().equals(waitPayLabel) || childInfo.getStatus().equals(deliveredLabel) || childInfo.getStatus().equals(waitSelfGetLabel))
                    statusText.setText(Html.fromHtml((new StringBuilder()).append("<font color='#d70000'>").append(childInfo.getStatus()).append("</font>").toString()));
                else
                    statusText.setText(childInfo.getStatus());
                // A waiting child can only turn the parent's pay button on, never off, so the main
                // row's choice stands otherwise.
                if(childInfo.getStatus().equals(waitPayLabel))
                    holder.operateButton.setVisibility(View.VISIBLE);
                if(childInfo.getStatus().equals(waitSelfGetLabel) || childInfo.getStatus().equals(deliveredLabel))
                    receiveConfirmButton.setVisibility(View.VISIBLE);
                else
                    receiveConfirmButton.setVisibility(View.GONE);
                if(childInfo.getStatus().equals(deliveredLabel) || childInfo.getStatus().equals(servicedLabel) || childInfo.getStatus().equals(successLabel) || childInfo.getStatus().equals(failedLabel))
                    logisticsButton.setVisibility(View.GONE);
                else
                    logisticsButton.setVisibility(View.GONE);
                priceText.setText(formatPrice(context.getString(R.string.order_total, new Object[] {
                    childInfo.getPrice()
                })));
                timeText.setText(context.getString(R.string.order_time1, new Object[] {
                    childInfo.getOrderdate()
                }));
                if(childInfo.getWaitPayList().size() > 0) {
                    ImageLoader.getInstance().load(context, childInfo.getWaitPayList().get(0).product_img, img);
                    proCountText.setText(Html.fromHtml((new StringBuilder()).append("<font color='#d70000'>").append(childInfo.getWaitPayList().size()).append("</font>").append(context.getString(R.string.order_pro_count)).toString()));
                }
                // Each child's listeners are bound to its own OrderInfo, so confirm and logistics
                // act on that package. A tap on the child opens details with the parent order and
                // the package number.
                logisticsButton.setOnClickListener(new LogisticsClickListener(this, childInfo));
                receiveConfirmButton.setOnClickListener(new ReceiveConfirmClickListener(this, childInfo));
                child.setOnClickListener(new OpenOrderDetailListener(this, childInfo, orders, number));
                holder.childContainer.addView(child);
            }
            
            // With several packages, the pay button acts on the whole OrderType. The
            // single-package branch instead uses PresalePayListener with its one OrderInfo.
            holder.operateButton.setOnClickListener(new PayOrderListener(this, orders));
        } else {
            holder.packageText.setVisibility(View.GONE);
            holder.childContainer.removeAllViews();
            OrderType.OrderInfo orderInfo = orders.getOrderInfoList().get(0);
            holder.operateButton.setOnClickListener(new PresalePayListener(this, orders, orderInfo));
        }
        // If the first package's id differs from the parent id, the order is treated as split even
        // with one package, so the package 1 label reappears after the single-package branch hid
        // it.
        if(!orders.getOrderInfoList().get(0).getOrderid().equals(orders.getParent_id())) {
            holder.packageText.setVisibility(View.VISIBLE);
            holder.packageText.setText(context.getString(R.string.order_package1, new Object[] {
                "1"
            }));
        }
        // Listeners are set on every call, which replaces those left on a recycled row by its
        // previous order.
        holder.checkBox.setOnClickListener(new SelectOrderListener(this, orders));
        holder.receiveConfirmButton.setOnClickListener(new OrderActionListener(this, orders));
        holder.logisticsButton.setOnClickListener(new LogisticsListener(this, orders));
        row.setOnClickListener(new MarkReadOpenListener(this, orders));
        return row;
    }
    
    /**
     * Colours the text from index 5 to its end with product_big_price_color; for example, a
     * 10-character text has characters 5 through 9 coloured. setSpan throws if the text is shorter
     * than 5 characters.
     */
    private SpannableStringBuilder formatPrice(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{5, text}, this, changeQuickRedirect, false, 700, new Class[]{int.class, String.class}, SpannableStringBuilder.class);
        if(result.isSupported) 
            return (SpannableStringBuilder)result.result;
        
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.product_big_price_color)), 5, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }
    
    /**
     * Caches one row's child views so a recycled row needs no new findViewById calls.
     * childContainer holds the per-package child views.
     */
    final class OrderViewHolder {
        
        TextView timeText;
        TextView totalText;
        TextView statusText;
        TextView orderIdText;
        TextView packageText;
        TextView proCountText;
        View unreadDot;
        LinearLayout childContainer;
        Button receiveConfirmButton;
        Button logisticsButton;
        Button operateButton;
        ImageView productImage;
        CheckBox checkBox;
        
        private OrderViewHolder() {
        }
        
    }

}
