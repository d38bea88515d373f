/*
 * Shows a list of personal privilege messages, each with a product name, list price, image and a
 * price note that depends on the message type. getView reuses one holder per row, casts each Entry
 * to PrivilegeItemInfo, shows the unread sign for is_read "0", fills the fields through
 * bindViewHolder, and attaches a new PrivilegeItemClickListener holding the item and holder. That
 * listener calls back into openProduct, which routes to the product's deep link. For message type
 * "5", sub works out the price drop shown.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.model.PrivilegeInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 个人特权列表
 */
public final class PrivilegeListAdapter extends ArrayAdapter<Entry> {
    /**
     * Used for inflating rows, loading strings and loading images; PrivilegeItemClickListener also
     * casts it to the hosting activity.
     */
    Context context;

    public PrivilegeListAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 打开商品页
     */
    void openProduct(String productId) {
        if (PatchProxy.proxy(new Object[]{productId}, this, patchRedirect, false, 886, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds the product URL from the id and hands it to UrlRouter along with this adapter's
        // context.
        UrlRouter.open(context, DeepLinkUrls.getProductUrl(productId));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, patchRedirect, false, 885, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        PrivilegeViewHolder holder = null;
        // A new row inflates the layout and stores its holder as the tag, and a recycled row reads
        // that holder back.
        if (convertView == null) {
            holder = new PrivilegeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.privilege_content, null);
            holder.signImage = (ImageView) convertView.findViewById(R.id.iv_sign);
            holder.privilegeImage = (ImageView) convertView.findViewById(R.id.iv_privilege);
            holder.productName = (TextView) convertView.findViewById(R.id.product_name);
            holder.collectPrice = (TextView) convertView.findViewById(R.id.collect_price);
            holder.promotePrice = (TextView) convertView.findViewById(R.id.has_preferential_price);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_view);
            convertView.setTag(holder);
        } else {
            holder = (PrivilegeViewHolder) convertView.getTag();
        }
        // Hidden on every bind, recycled rows included.
        holder.timeView.setVisibility(View.GONE);
        // Each item must be a PrivilegeItemInfo, or the cast throws, and its is_read must be
        // non-null for the equals call.
        final PrivilegeInfo.PrivilegeItemInfo privilegeItemInfo = (PrivilegeInfo.PrivilegeItemInfo) getItem(position);
        holder.signImage.setVisibility(privilegeItemInfo.is_read.equals("0") ? View.VISIBLE : View.GONE);
        bindViewHolder(holder, privilegeItemInfo);
        // A new listener on each bind ties the click to the item at this position and to this
        // row's holder.
        convertView.setOnClickListener(new PrivilegeItemClickListener(this, privilegeItemInfo, holder));
        return convertView;
    }

    /**
     * 刷新视图
     */
    private void bindViewHolder(PrivilegeViewHolder holder, final PrivilegeInfo.PrivilegeItemInfo item) {
        if (PatchProxy.proxy(new Object[]{holder, item}, this, patchRedirect, false, 887, new Class[]{PrivilegeViewHolder.class, PrivilegeInfo.PrivilegeItemInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        //商品名称
        holder.productName.setText(item.product_name);
        //定价
        if (!TextUtils.isEmpty(item.collect_price)) {
            holder.collectPrice.setText(context.getString(R.string.str_collect_price, item.collect_price));
        } else {
            holder.collectPrice.setText("");
        }

        //到货时间
        holder.timeView.setText(item.validate_date);
        //图片
        ImageLoader.getInstance().load(context, item.img_url, holder.privilegeImage);
        // The message type picks the note: "4" shows the arrived text, "5" the price drop and "6"
        // the promoting text. Any other type leaves promotePrice untouched, so a recycled row
        // keeps its last note. A null type throws on equals.
        String id = item.message_type_id;
        if (id.equals("4")) {
            holder.promotePrice.setText(context.getString(R.string.str_already_arrive));
        } else if (id.equals("5")) {
            // Both prices are needed to compute the drop; if either is missing, the note is
            // cleared.
            if (!TextUtils.isEmpty(item.collect_price) && !TextUtils.isEmpty(item.promote_price)) {
                holder.promotePrice.setText(context.getString(R.string.str_alerady_promote, sub(item.collect_price, item.promote_price)));
            } else {
                holder.promotePrice.setText("");
            }
        } else if (id.equals("6")) {
            holder.promotePrice.setText(context.getString(R.string.str_promoting));
        }
    }

    /**
     * 两数相减，保留两位小数
     */
    private String sub(String a, String b) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{a, b}, this, patchRedirect, false, 888, new Class[]{String.class, String.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Example: a "59.90" and b "45.5" subtract to 14.40, which becomes the double 14.4 and is
        // formatted as "14.40". A price lower than the promote price gives a negative text such as
        // "-1.00". A non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal aData = new BigDecimal(a);
        BigDecimal bData = new BigDecimal(b);
        double result = aData.subtract(bData).doubleValue();
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(result);
    }

    /**
     * View references looked up once per inflated row; PrivilegeItemClickListener uses signImage
     * to hide the unread sign.
     */
    class PrivilegeViewHolder {
        ImageView signImage;
        ImageView privilegeImage;
        TextView productName;
        TextView collectPrice;
        TextView promotePrice;
        TextView timeView;
    }

}
