/*
 * Binds one courier or carrier row of the delivery screen from an ExpressDetail. The selected flag
 * picks the backgrounds and margins, and the street field supplies the avatar image URL. Whether a
 * phone is present chooses between two layouts: a person line with the phone plus a company block,
 * or a single line of the province and city fields. Taps on that line go to
 * PersonPhoneClickListener or CompanyDialClickListener, both of which dial through this holder's
 * context.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.model.ExpressDetail;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PostManVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    private final ImageView avatar;
    private final TextView companyName;
    private final TextView companyDial;
    private final TextView personName;
    private final TextView statusText;
    private final RelativeLayout rootLayout;
    private final View topView;
    private final View companyLayout;

    @Override
    public void onBind(int position, Object data) {
        ExpressDetail detail = (ExpressDetail) data;
        // Both PatchProxy guards must report the call as unsupported for the local binding to run.
        // Otherwise this method binds nothing.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), detail}, this, patchRedirect, false, 17769, new Class[]{Integer.TYPE, ExpressDetail.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{detail}, this, patchRedirect, false, 17770, new Class[]{ExpressDetail.class}, Void.TYPE).isSupported) {
                this.rootLayout.setBackgroundResource(detail.isSelected() ? R.drawable.logistics_single_pack_delivery_middle_item_bg : R.drawable.logistics_shadow_bg_for_one_delivery_info_new);
                RecyclerView.LayoutParams layoutParams;
                if (detail.isSelected()) {
                    // Selected rows get 7.5dp side margins and a bottom margin of -1dp, which lets
                    // the next item start one dp higher. All values are converted to pixels with
                    // StringUtils.dpToPx for this context.
                    layoutParams = (RecyclerView.LayoutParams) this.rootLayout.getLayoutParams();
                    layoutParams.setMargins(StringUtils.dpToPx(this.context, 7.5D), 0, StringUtils.dpToPx(this.context, 7.5D), StringUtils.dpToPx(this.context, -1.0D));
                    this.rootLayout.setLayoutParams(layoutParams);
                    this.companyLayout.setBackgroundResource(R.drawable.logistics_delivery_company_layout_shape_bg_all);
                } else {
                    this.companyLayout.setBackgroundResource(R.drawable.logistics_delivery_company_layout_shape_bg);
                    // Unselected rows get 4.5dp side and 13dp top padding, plus 8dp side and 10dp
                    // bottom margins.
                    this.rootLayout.setPadding(StringUtils.dpToPx(this.context, 4.5D), StringUtils.dpToPx(this.context, 13.0D), StringUtils.dpToPx(this.context, 4.5D), 0);
                    layoutParams = (RecyclerView.LayoutParams) this.rootLayout.getLayoutParams();
                    layoutParams.setMargins(StringUtils.dpToPx(this.context, 8.0D), 0, StringUtils.dpToPx(this.context, 8.0D), StringUtils.dpToPx(this.context, 10.0D));
                    this.rootLayout.setLayoutParams(layoutParams);
                }

                // The avatar is shown only when the street field is non-empty, and that field is
                // passed to the image loader as the URL.
                if (!StringUtils.isEmpty(detail.getStreet())) {
                    ImageLoader.getInstance().load(this.context, detail.getStreet(), this.avatar);
                    ViewUtils.setVisibility(this.avatar, View.VISIBLE);
                } else {
                    ViewUtils.setVisibility(this.avatar, View.GONE);
                }

                String html;
                Spanned text;

                if (!StringUtils.isEmpty(detail.getPhone())) {
                    // The status reads 正在派件中 only when the district equals the string 300. The
                    // null check comes first, and any other value clears the text so a recycled
                    // row does not keep a stale status.
                    if (detail.getDistrict() != null && detail.getDistrict().equals("300")) {
                        this.statusText.setText("正在派件中");
                    } else {
                        this.statusText.setText("");
                    }

                    // The phone is wrapped in a font tag and parsed by Html.fromHtml, so the name
                    // and the accent-colored phone share one TextView. String concatenation turns
                    // a null name into the word null.
                    html = detail.getName() + " <font color='#F3344A'>" + detail.getPhone() + "</font>";
                    text = Html.fromHtml(html);
                    this.personName.setText(text);
                    if (!TextUtils.isEmpty(detail.getPhone())) {
                        // Each bind attaches a new listener holding this detail, replacing the one
                        // left by the previously bound item.
                        this.personName.setOnClickListener(new PersonPhoneClickListener(this, detail));
                    }

                    this.companyLayout.setVisibility(View.VISIBLE);
                    this.companyName.setVisibility(View.VISIBLE);
                    this.companyDial.setVisibility(View.VISIBLE);
                    this.companyName.setText(detail.getProvince());
                    this.companyDial.setText(detail.getCity());
                } else {
                    // Without a personal phone, the same line shows the province in plain text and
                    // the city in the accent color, and the whole company block is hidden.
                    html = detail.getProvince() + " <font color='#F3344A'>" + detail.getCity() + "</font>";
                    text = Html.fromHtml(html);
                    if (!TextUtils.isEmpty(detail.getCity())) {
                        // A non-empty city makes the line dial it. Otherwise the listener is
                        // cleared so a recycled row cannot dial the previous item's number.
                        this.personName.setOnClickListener(new CompanyDialClickListener(this, detail));
                    } else {
                        this.personName.setOnClickListener(null);
                    }

                    this.personName.setText(text);
                    this.statusText.setText("");
                    this.companyLayout.setVisibility(View.GONE);
                    this.companyName.setVisibility(View.GONE);
                    this.companyDial.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Every child view is looked up once here, and onBind only reads these fields.
     */
    public PostManVH(Context context, View view) {
        super(context, view);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
        this.topView = view.findViewById(R.id.rl_top);
        this.avatar = (ImageView) view.findViewById(R.id.img_delivery_avatar);
        this.personName = (TextView) view.findViewById(R.id.tv_delivery_person_name);
        this.companyName = (TextView) view.findViewById(R.id.tv_delivery_company_name);
        this.companyDial = (TextView) view.findViewById(R.id.tv_delivery_company_dial);
        this.statusText = (TextView) view.findViewById(R.id.tv_delivery_statu);
        this.companyLayout = view.findViewById(R.id.rl_company);
    }
}
