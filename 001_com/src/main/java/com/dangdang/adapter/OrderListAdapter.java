/*
 * Binds each OrderType, a parent order with one or more OrderInfo packages, to a list row. The
 * first package fills the row's own views, and each further package gets a freshly inflated child
 * row in packagesContainer. Status labels are read once from resources and compared by string
 * equality with each package's status to choose the colouring and which buttons appear. Clicks go
 * to small listener classes that keep a reference back to the adapter. Receipt confirmation flows
 * through showActionDialog, ConfirmReceiptDialogListener and sendConfirmRequest, with the dialog
 * field shared so only one dialog is kept at a time.
 */
package com.dangdang.adapter;

import android.annotation.SuppressLint;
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
import com.dangdang.request.ExpressSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Deprecated
public final class OrderListAdapter extends ArrayAdapter<OrderType> {
    /**
     * Hook read by every PatchProxy call in this class. When a patch reports the call as
     * supported, that method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set on the product count view when the first package has no products, so text left from a
     * recycled row is cleared.
     */
    String blankText = "";
    private String placeholderText = "";
    private LayoutInflater inflater;
    Handler mHandler = new Handler();
    Context mContext;
    /**
     * Localized status labels loaded in the constructor. getView compares them with each package's
     * status text, so a status only triggers its colouring or buttons when it matches one of these
     * resource strings exactly, and a null status would throw.
     */
    private String waitSelfGetStatus = "";
    /* 待支付商品状态 */
    private String waitPayStatus = "";
    private String servicedStatus = "";
    private String successStatus = "";
    /* 取消的商品状态 */
    private String cancelStatus = "";
    /* 交易失败 */
    private String failedStatus = "";
    private String deliveredStatus = "";
    /**
     * The dialog most recently shown by showActionDialog, or null. DismissDialogListener closes it
     * through this field.
     */
    CommonDialog dialog = null;
    /**
     * When true, getView shows the selection checkbox on every row; otherwise the checkbox is
     * GONE.
     */
    boolean editMode = false;
    boolean flag = false;

    public OrderListAdapter(Context context) {
        // Resource id 0 is passed because getView inflates its own layouts and never uses
        // ArrayAdapter's default view creation.
        super(context, 0);
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
        waitSelfGetStatus = context.getString(R.string.wait_selfget);
        successStatus = context.getString(R.string.deal_success);
        servicedStatus = context.getString(R.string.order_serviced);
        failedStatus = context.getString(R.string.deal_failed);
        waitPayStatus = context.getString(R.string.wait_payfor);
        deliveredStatus = context.getString(R.string.order_delivered);
        cancelStatus = context.getString(R.string.cancel);
    }

    /**
     * Only stores the flag. Rows already on screen keep their checkbox visibility until the list
     * binds them again, so callers must trigger a refresh such as notifyDataSetChanged.
     */
    public final void setEditMode(boolean mode) {
        editMode = mode;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public final View getView(final int position, View cView, ViewGroup parent) {
        // If a patch handles this call, the patch's view is returned and none of the binding below
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, cView, parent}, this, changeQuickRedirect, false, 664, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Each order must have at least one OrderInfo, since element 0 is read throughout; an
        // empty list throws IndexOutOfBoundsException.
        final OrderType o = getItem(position);
        ViewHolder mViewHolder = new ViewHolder();
        // A recycled view without a tag is inflated anew, because the holder stored as the tag is
        // what lets the view's children be reused without repeating the findViewById lookups.
        if (cView == null || cView.getTag() == null) {
            cView = inflater.inflate(R.layout.my_product_order_item, null);
            mViewHolder.timeView = (TextView) cView.findViewById(R.id.myorder_item_time);
            mViewHolder.countView = (TextView) cView.findViewById(R.id.pro_count);
            mViewHolder.packageView = (TextView) cView.findViewById(R.id.order_pag);
            mViewHolder.statusView = (TextView) cView.findViewById(R.id.myorder_item_status);
            mViewHolder.totalView = (TextView) cView.findViewById(R.id.total);
            mViewHolder.orderIdView = (TextView) cView.findViewById(R.id.order_id);
            mViewHolder.operateButton = (Button) cView.findViewById(R.id.myorder_item_operate_rb);
            mViewHolder.receiveConfirmButton = (Button) cView.findViewById(R.id.receive_confirm);
            mViewHolder.logisticsButton = (Button) cView.findViewById(R.id.wuliu);
            mViewHolder.unreadView = cView.findViewById(R.id.unread);
            mViewHolder.imageView = (ImageView) cView.findViewById(R.id.img);
            mViewHolder.checkBox = (CheckBox) cView.findViewById(R.id.my_order_check);
            // Done once per inflated row. The enlargement is posted so it runs after the checkbox
            // has been laid out.
            enhanceCheckboxClickableArea(mViewHolder.checkBox);
            mViewHolder.packagesContainer = (LinearLayout) cView.findViewById(R.id.add_ll);
            cView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) cView.getTag();
        }
        //是否可见未读区域
        mViewHolder.unreadView.setVisibility(o.getOrderInfoList().get(0).isReaded() ? View.VISIBLE : View.INVISIBLE);
        mViewHolder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mViewHolder.timeView.setText(mContext.getString(R.string.order_time1, o.getOrderInfoList().get(0).getOrderdate()));
        mViewHolder.orderIdView.setText(mContext.getString(R.string.order_num1, o.getParent_id()));
        // Statuses for waiting for payment, delivered and waiting for self-pickup are wrapped in a
        // coloured HTML font tag; any other status is shown as plain text.
        if (o.getOrderInfoList().get(0).getStatus().equals(waitPayStatus)
                || o.getOrderInfoList().get(0).getStatus().equals(deliveredStatus)
                || o.getOrderInfoList().get(0).getStatus().equals(waitSelfGetStatus)) {
            mViewHolder.statusView.setText(Html.fromHtml("<font color='#d70000'>" + o.getOrderInfoList().get(0).getStatus() + "</font>"));
        } else {
            mViewHolder.statusView.setText(o.getOrderInfoList().get(0).getStatus());
        }
        // order_total is formatted with the first package's payableprice. buildPriceText then
        // colours everything after the first five characters.
        mViewHolder.totalView.setText(buildPriceText(mContext.getString(R.string.order_total, o.getOrderInfoList().get(0).payableprice)));
        /** 包含商品*/
        if (o.getOrderInfoList().get(0).getWaitPayList().size() > 0) {
            ImageLoader.getInstance().displayImage(mContext, o.getOrderInfoList().get(0).getWaitPayList().get(0).product_img, mViewHolder.imageView);
            mViewHolder.countView.setText(Html.fromHtml("<font color='#d70000'>" + o.getOrderInfoList().get(0).getWaitPayList().size() + "</font>" + mContext.getString(R.string.order_pro_count)));
        } else {
            // Clearing both views keeps a recycled row from showing the previous order's image and
            // count.
            mViewHolder.imageView.setImageDrawable(null);
            mViewHolder.countView.setText(blankText);
        }
        /** 待支付按钮处理*/
        if (o.getOrderInfoList().get(0).getStatus().equals(waitPayStatus)) {
            mViewHolder.operateButton.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.operateButton.setVisibility(View.GONE);
        }
		/**确认收货按钮*/
        if (o.getOrderInfoList().get(0).getStatus().equals(waitSelfGetStatus)
                || o.getOrderInfoList().get(0).getStatus().equals(deliveredStatus)) {
            mViewHolder.receiveConfirmButton.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.receiveConfirmButton.setVisibility(View.GONE);
        }
		/**物流*/
        if (o.getOrderInfoList().get(0).getStatus().equals(deliveredStatus)
                || o.getOrderInfoList().get(0).getStatus().equals(servicedStatus)
                || o.getOrderInfoList().get(0).getStatus().equals(successStatus)
                || o.getOrderInfoList().get(0).getStatus().equals(failedStatus)) {
            mViewHolder.logisticsButton.setVisibility(View.GONE);
        } else {
            mViewHolder.logisticsButton.setVisibility(View.GONE);
        }
        /** 父包裹订单*/
        if (o.getOrderInfoList().size() > 1) {
            // Old child rows are removed first so that a recycled row does not pile up packages
            // from earlier orders.
            mViewHolder.packagesContainer.removeAllViews();
            mViewHolder.packageView.setVisibility(View.VISIBLE);
            mViewHolder.packageView.setText(mContext.getString(R.string.order_package1, "1"));
            for (int i = 1; i < o.getOrderInfoList().size(); i++) {
                View view = inflater.inflate(R.layout.dd_my_product_order_child_item, null);
                TextView packagesText = (TextView) view.findViewById(R.id.order_package);
                TextView totalTextView = (TextView) view.findViewById(R.id.total1);
                TextView timeView = (TextView) view.findViewById(R.id.time1);
                TextView countTextView = (TextView) view.findViewById(R.id.pro_count1);
                TextView statusTextView = (TextView) view.findViewById(R.id.status1);
                Button wlButton = (Button) view.findViewById(R.id.wuliu1);
                Button receiveConfirmButton = (Button) view.findViewById(R.id.query_receive1);
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                final OrderType.OrderInfo childInfo = o.getOrderInfoList().get(i);
                // Package numbers are one-based, so i = 1 gives package 2. The same string goes to
                // PackageClickListener, so the detail screen gets the matching label.
                final String pag = String.valueOf(i + 1);
                packagesText.setText(mContext.getString(R.string.order_package, pag));
                if (childInfo.getStatus().equals(waitPayStatus) || childInfo.getStatus().equals(deliveredStatus)
                        || childInfo.getStatus().equals(waitSelfGetStatus)) {
                    statusTextView.setText(Html.fromHtml("<font color='#d70000'>" + childInfo.getStatus() + "</font>"));
                } else {
                    statusTextView.setText(childInfo.getStatus());
                }
                /** 待支付按钮处理*/
                if (childInfo.getStatus().equals(waitPayStatus)) {
                    mViewHolder.operateButton.setVisibility(View.VISIBLE);
                }
		        /**确认收货按钮*/
                if (childInfo.getStatus().equals(waitSelfGetStatus)
                        || childInfo.getStatus().equals(deliveredStatus)) {
                    receiveConfirmButton.setVisibility(View.VISIBLE);
                } else {
                    receiveConfirmButton.setVisibility(View.GONE);
                }
                /**物流*/
                if (childInfo.getStatus().equals(deliveredStatus) || childInfo.getStatus().equals(servicedStatus)
                        || childInfo.getStatus().equals(successStatus) || childInfo.getStatus().equals(failedStatus)) {
                    wlButton.setVisibility(View.GONE);
                } else {
                    wlButton.setVisibility(View.GONE);
                }
                // Child rows show getPrice(), whereas the main row shows payableprice.
                totalTextView.setText(buildPriceText(mContext.getString(R.string.order_total, childInfo.getPrice())));
                timeView.setText(mContext.getString(R.string.order_time1, childInfo.getOrderdate()));
                /** 包含商品*/
                if (childInfo.getWaitPayList().size() > 0) {
                    ImageLoader.getInstance().displayImage(mContext, childInfo.getWaitPayList().get(0).product_img, imageView);
                    countTextView.setText(Html.fromHtml("<font color='#d70000'>" + childInfo.getWaitPayList().size() + "</font>"
                            + mContext.getString(R.string.order_pro_count)));
                }
                /** 物流*/
                wlButton.setOnClickListener(new LogisticsClickListener(this, childInfo));
                /** 确认收货*/
                receiveConfirmButton.setOnClickListener(new ConfirmReceiveClickListener(this, childInfo));
                view.setOnClickListener(new PackageClickListener(this,childInfo,o,pag));
                mViewHolder.packagesContainer.addView(view);
            }
            // A multi-package order gives the pay button the whole order. The single-package
            // branch below also passes its only OrderInfo to a different pay listener.
            mViewHolder.operateButton.setOnClickListener(new PayCenterClickListener(this, o));
        } else {
            mViewHolder.packageView.setVisibility(View.GONE);
            mViewHolder.packagesContainer.removeAllViews();
            final OrderType.OrderInfo finfo = o.getOrderInfoList().get(0);
            mViewHolder.operateButton.setOnClickListener(new PresalePayClickListener(this, o, finfo));
        }
        // Even a single-package row is labelled package 1 when its first order id differs from the
        // parent id.
        if (!o.getOrderInfoList().get(0).getOrderid().equals(o.getParent_id())) {
            mViewHolder.packageView.setVisibility(View.VISIBLE);
            mViewHolder.packageView.setText(mContext.getString(R.string.order_package1, "1"));
        }
        /** 订单编辑选择*/
        mViewHolder.checkBox.setOnClickListener(new CsOrderSelectClickListener(this, o));
		/** 确认收货*/
        mViewHolder.receiveConfirmButton.setOnClickListener(new OrderStatisticsClickListener(this, o));
	    /** 物流*/
        mViewHolder.logisticsButton.setOnClickListener(new LogisticsClickListener2(this, o));
        // A tap anywhere on the row goes to the same CsOrderSelectClickListener as the checkbox,
        // bound to this order.
        cView.setOnClickListener(new CsOrderSelectClickListener(this, o));
        return cView;
    }

    /* Enlarges the touch area of the given view by 50px on each side once it is laid out. */
    private void enhanceCheckboxClickableArea(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 665, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Posting puts the TouchAreaExpander runnable on the view's message queue, so it runs
        // after the current layout pass, once the checkbox has real bounds.
        view.post(new TouchAreaExpander(this, view));
    }

    /* type 0 shows the rating prompt, type 1 asks to confirm receipt of the given order. */
    void showActionDialog(View view, int type, String orderId) {
        if (PatchProxy.proxy(new Object[]{view, type, orderId}, this, changeQuickRedirect, false, 667, new Class[]{View.class, int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any dialog still showing is dismissed and dropped first, so at most one dialog from this
        // adapter is on screen and DismissDialogListener closes the newest.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // For any type other than 0 or 1, nothing is shown. In that case, if no dialog was
        // showing, the field keeps its old reference.
        if (type == 0) {
            dialog = new CommonDialog.CommonDialogBuilder(mContext).setMessage(R.string.grade_message)
                    .setLeftButton(R.string.last_time_do, new DismissDialogListener(this))
                    .setRightButton(R.string.str_grade, new CallServiceDialogListener(this))
                    .show();
        } else if (type == 1) {
            // The clicked view and order id travel with the confirm listener, so
            // sendConfirmRequest receives them only when the user confirms.
            dialog = new CommonDialog.CommonDialogBuilder(mContext)
                    .setMessage(R.string.confirm_message)
                    .setLeftButton(R.string.confirm_back, new DismissDialogListener(this))
                    .setRightButton(R.string.confirm_it, new ConfirmReceiptDialogListener(this, view, orderId))
                    .show();
        }
    }
    /**
     * Sends the confirm-receipt request for one order asynchronously. ConfirmReceiptCallback
     * receives the request object and the clicked view so it can act on them when the response
     * arrives.
     */
    void sendConfirmRequest(View view, String orderId) {
        if (PatchProxy.proxy(new Object[]{view, orderId}, this, changeQuickRedirect, false, 666, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ExpressSubmitRequest confirmRequest = new ExpressSubmitRequest(mContext, orderId);
        confirmRequest.asyncRequest(new ConfirmReceiptCallback(this, confirmRequest, view), false);
    }

    /**
     * Colours the characters from index 5 to the end of text with the product price colour; in a
     * 12-character string, indexes 5 to 11 are coloured. The text must have at least five
     * characters, or setSpan throws. INCLUSIVE_EXCLUSIVE means text later inserted at the span's
     * start is coloured too, while text inserted at its end is not.
     */
    private SpannableStringBuilder buildPriceText(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{5, text}, this, changeQuickRedirect, false, 668, new Class[]{Integer.TYPE, String.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.product_big_price_color)), 5, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Cached child views of one row, stored as the row's tag so a recycled row skips the lookups.
     * packagesContainer holds the child package rows.
     */
    final class ViewHolder {
        TextView timeView;
        TextView countView;
        TextView statusView;
        TextView packageView;
        TextView totalView;
        TextView orderIdView;
        Button operateButton;
        Button receiveConfirmButton;
        Button logisticsButton;
        ImageView imageView;
        CheckBox checkBox;
        LinearLayout packagesContainer;
        View unreadView;
    }
}
