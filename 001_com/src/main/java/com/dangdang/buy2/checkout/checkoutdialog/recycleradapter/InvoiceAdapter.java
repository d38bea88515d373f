/*
 * Renders one row per shop: the shop name, a check mark, and either a "not supported" notice or a
 * flex row of invoice-type tabs that is rebuilt on every bind. When the row is checked, the tab
 * whose category equals info.category is bolded and its contents become a second flex row. For the
 * selected content, the notice text is rebuilt by insertIconAfterColorText so that an icon follows
 * each colored span. Clicks go to separate listener classes that receive this adapter, the item
 * and the position. showInvoiceCategoryDialog relies on fragmentManager having been set through
 * setFragmentManager first.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceContent;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutReceiptType;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.RichTextBuilder;
import com.dangdang.model.ColorFontPosition;
import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 发票项
 */

public class InvoiceAdapter extends SuperAdapter<CheckoutInvoiceModel.InvoiceInfo> {


    /**
     * Static hook read by PatchProxy in each method that has a proxy check.
     */
    public static  ChangeQuickRedirect patchRedirect;
    /**
     * Package-visible presenter, reachable by the listener classes that are handed this adapter.
     */
    CheckoutContract.Presenter<CheckoutListModel> checkoutCallback;
    /**
     * Null until setFragmentManager is called, and used only when showing the category dialog.
     */
    FragmentManager fragmentManager;
    /**
     * Null until setTypeCheckListener is called; no method of this class calls it.
     */
    TypeCheckListener typeCheckListener;

    public InvoiceAdapter(Context context, CheckoutContract.Presenter<CheckoutListModel> checkoutCallback) {
        // Starts with no data and uses one row layout for every item.
        super(context, null, R.layout.checkout_dialog_invoice_shop_item);
        this.checkoutCallback = checkoutCallback;
    }

    /**
     * 绑定数据
     *
     * @param holder   SuperViewHolder
     * @param viewType ViewType
     * @param layoutPosition  layoutPosition
     * @param info     item
     */
    @Override
    public final void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CheckoutInvoiceModel.InvoiceInfo info) {
        // A patch that takes this call (id 8494) skips the whole bind.
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(layoutPosition), info}, this, patchRedirect, false, 8494, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, CheckoutInvoiceModel.InvoiceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.setText(R.id.shop_name_tv, info.shopName);
        TextView checkView = (TextView) holder.getView(R.id.check_tv);
        //是否支持开发票
        if (CommonUtils.isEmptyString(info.restrictTips) && !ListUtils.isEmpty(info.receiptTypeList)) {
            //选择发票显示
            holder.setVisibility(R.id.not_support_layout, View.GONE);
            // This branch needs both an empty restrictTips and a non-empty receiptTypeList. With
            // empty tips but no types, the row falls to the unsupported branch and shows the
            // default text.
            checkView.setText(info.isChecked ? R.string.icon_font_round_checked : R.string.icon_font_6af);
            checkView.setSelected(info.isChecked);
            checkView.setVisibility(View.VISIBLE);
            holder.setVisibility(R.id.content_layout, View.VISIBLE);
        } else {
            //不支持发票显示
            holder.setText(R.id.not_support_tv, TextUtils.isEmpty(info.restrictTips) ? "该店铺不支持开发票" : info.restrictTips);
            holder.setVisibility(R.id.not_support_layout, View.VISIBLE);
            checkView.setVisibility(View.GONE);
            holder.setVisibility(R.id.content_layout, View.GONE);
            // Returning early means unsupported rows never build tabs or set the top-layout click
            // listener.
            return;
        }
        List<CheckoutReceiptType> receiptTypeList = info.receiptTypeList;
        FlexboxLayout typeLayout = (FlexboxLayout) holder.getView(R.id.invoice_type_layout);
        FlexboxLayout detailLayout = (FlexboxLayout) holder.getView(R.id.invoice_detail_layout);
        // Holders are recycled, so both flex rows are emptied first; otherwise tabs from the
        // previously bound item would pile up.
        typeLayout.removeAllViews();
        detailLayout.removeAllViews();
        // The detail row, its description and the notice are hidden by default, and only a
        // matching selected tab turns them back on.
        detailLayout.setVisibility(View.GONE);
        holder.setVisibility(R.id.detail_desc_tv, View.GONE);
        holder.setVisibility(R.id.notice_tv, View.GONE);
        int size = ListUtils.size(receiptTypeList);

        //发票类型
        for (int i = 0; i < size; ++i) {
            CheckoutReceiptType receiptType = receiptTypeList.get(i);
            // Inflating with a null root drops the tab layout's root params, so FlexboxLayout
            // gives the view its default params when it is added.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.checkout_invoice_tab_view, null);
            TextView typeTv = (TextView) v.findViewById(R.id.tab_tv);
            EasyTextView easyTextView = (EasyTextView) v.findViewById(R.id.explain_button);
            //显示发票提示
            if (receiptType.isShowHintButton) {
                easyTextView.setVisibility(View.VISIBLE);
                // The hint listener receives the receipt type, so each tab opens its own hint.
                easyTextView.setOnClickListener(new InvoiceReceiptHintClickListener(this, receiptType));
            } else {
                easyTextView.setVisibility(View.GONE);
                easyTextView.setOnClickListener(null);
            }
            typeTv.setText(receiptType.name);
            // The tab click carries the type, the shop info and the position so the listener can
            // act on this row.
            v.setOnClickListener(new InvoiceInfoClickListener(this, receiptType, info, layoutPosition));

            //检测已选项,添加发票详情
            boolean detailCurrent = info.isChecked && info.category == receiptType.category;
            if (detailCurrent) {
                typeTv.setSelected(true);
                typeTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                //清除显示内容
                if (detailLayout.getChildCount() > 0) {
                    detailLayout.removeAllViews();
                }
                //添加发票内容
                for (CheckoutInvoiceContent content : receiptType.contents) {
                    String contentStr = content.name;
                    View v2 = LayoutInflater.from(getContext()).inflate(R.layout.checkout_invoice_tab_view, null);
                    TextView detailTv = (TextView) v2.findViewById(R.id.tab_tv);
                    detailTv.setText(contentStr);
                    // The selected content is found by comparing names with receiptType.content,
                    // and TextUtils.equals treats two nulls as equal.
                    if (TextUtils.equals(receiptType.content, contentStr)) {
                        detailTv.setSelected(true);
                        detailTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        //发票内容声明
                        if (content.colorFontPosition != null && !CommonUtils.isEmptyString(content.colorFontPosition.str)) {
                            ColorFontPosition colFontPosition = insertIconAfterColorText(content.colorFontPosition.str, content.colorFontPosition.colorPos, "&#xe669;");
                            holder.setText(R.id.notice_tv, RichTextBuilder.buildFromPosition(colFontPosition, "#222222", false));
                            holder.setVisibility(R.id.notice_tv, View.VISIBLE);
                            holder.setOnClickListener(R.id.notice_tv, new InvoiceDetailClickListener(this, content, info));
                        }
                    } else {
                        detailTv.setSelected(false);
                        detailTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    // Each content tab's click carries its own name along with its receipt type,
                    // shop info and position.
                    v2.setOnClickListener(new InvoiceContentClickListener(this, contentStr, receiptType, info, layoutPosition));
                    detailLayout.addView(v2);
                }
                holder.setVisibility(R.id.detail_desc_tv, View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
            } else {
                typeTv.setSelected(false);
                typeTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            //添加发票类型
            typeLayout.addView(v);
        }
        //顶部点击
        holder.setOnClickListener(R.id.invoice_top_layout, new InvoiceCheckClickListener(this, info, layoutPosition));
    }

    /**
     * 在每段彩色文字后插入图标,并修正各段的起始位置和长度
     */
    private ColorFontPosition insertIconAfterColorText(String str, List<ColorFontPosition.FontStyle> colorPosList, String icon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str, colorPosList, icon}, this, patchRedirect, false, 8497, new Class[]{String.class, List.class, String.class}, ColorFontPosition.class);
        if (proxyResult.isSupported) {
            return (ColorFontPosition) proxyResult.result;
        }
        // Html.fromHtml turns the entity into the text it stands for, and that text is what gets
        // inserted after each span.
        String htmlStr = Html.fromHtml(icon).toString();
        ColorFontPosition colFontPosition = new ColorFontPosition();
        StringBuffer strbuffer = new StringBuffer(str);
        // The spans are copied into new FontStyle objects, so shifting starts and lengths never
        // changes the caller's list.
        List<ColorFontPosition.FontStyle> tempColorPos = new ArrayList<>();
        tempColorPos.clear();
        if (colorPosList != null && colorPosList.size() > 0) {
            for (int i = 0, len = colorPosList.size(); i < len; ++i) {
                ColorFontPosition.FontStyle colorPos = new ColorFontPosition.FontStyle();
                colorPos.start = colorPosList.get(i).start;
                colorPos.length = colorPosList.get(i).length;
                colorPos.url = colorPosList.get(i).url;
                tempColorPos.add(colorPos);
            }
            // Each earlier insert pushes later spans right by one, so start gains i. For example,
            // with "abcdef" and spans (1,2) and (4,1): the first insert goes at 3, giving
            // "abc?def" and a length of 3. The second span's start becomes 5, its insert goes at
            // 6, and its length becomes 2. This relies on spans arriving in ascending order.
            for (int i = 0; i < tempColorPos.size(); i++) {
                tempColorPos.get(i).start = tempColorPos.get(i).start + i;
                int index = tempColorPos.get(i).start + tempColorPos.get(i).length;
                // The bound is checked against the grown buffer, since index is already shifted.
                if (index >= 0 && index <= strbuffer.length()) {
                    strbuffer.insert(index, htmlStr);
                    // Growing the length by one lets the inserted icon take on the span's color
                    // and url.
                    tempColorPos.get(i).length = tempColorPos.get(i).length + 1;
                }
            }
        }
        // A span whose end falls outside the buffer keeps its shifted start and original length,
        // and no icon is inserted for it.
        colFontPosition.str = strbuffer.toString();
        colFontPosition.colorPos = tempColorPos;
        return colFontPosition;
    }

    /**
     * 显示发票类目弹窗
     */
    void showInvoiceCategoryDialog(CheckoutInvoiceModel.InvoiceInfo info) {
        // A patch that takes this call (id 8495) stops the dialog from being shown.
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 8495, new Class[]{CheckoutInvoiceModel.InvoiceInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built from the shop's invoice info and shown on fragmentManager under a
        // fixed tag.
        CheckoutInvoiceCategoryFragment.newInstance(info).show(fragmentManager, "invoice_category_dialog");
    }

    /**
     * 发票类型点击统计
     */
    void trackInvoiceType(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 8496, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The extra field is "floor=发票#type=" followed by the type, and String.valueOf writes a
        // null type as "null".
        AppLogger.sendEvent(getContext(), 2204, 7512, "", "", 0, "floor=发票#type=".concat(String.valueOf(type)));
    }

    /**
     * 设置FragmentManager
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * 设置TypeCheckListener
     */
    public final void setTypeCheckListener(TypeCheckListener listener) {
        typeCheckListener = listener;
    }

    public interface TypeCheckListener {
        void checkType();
    }

}
