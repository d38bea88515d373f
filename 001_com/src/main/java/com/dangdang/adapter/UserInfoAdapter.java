/*
 * Renders a settings-style list of MyUserInfo entries. Each row's type picks one widget: type 1
 * shows an image from a web or local path, type 2 shows a text value with a hint fallback, and
 * type 3 shows an on/off switch icon. Every bind first resets the parts all rows share, such as
 * height, padding and the three hidden widgets. The type switch then turns on only what that row
 * needs, so reused rows don't keep another type's widgets. Row clicks and switch clicks both go to
 * the one listener given to setClickListener, and each clicked view carries its entry as a tag.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.MyUserInfo;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 *  个人信息类adapter,包含图片列表与文本列表
 */
public class UserInfoAdapter extends SuperAdapter<MyUserInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared options for every image row: no error drawable and no placeholder drawable object,
     * but the default person background as the placeholder resource.
     */
    private RequestBuilder imageOptions = new RequestBuilder().setErrorDrawable((Drawable) null)
            .setPlaceholder((Drawable) null)
            .setPlaceholderRes(R.drawable.bg_dduser_person_default);

    /**
     * Null until setClickListener is called. Rows bound before then are given null as their
     * listener.
     */
    private View.OnClickListener clickListener;

    public UserInfoAdapter(Context context) {
        super(context, null, R.layout.item_user_info);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, MyUserInfo info) {

        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(position), info}, this, changeQuickRedirect, false, 1134, new Class[]{SuperViewHolder.class, int.class, int.class, MyUserInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        //各个item共有的属性
        holder.setTag(R.id.rl_click_layout, info);//item对应实体类标记
        holder.setOnClickListener(R.id.rl_click_layout, clickListener);//item总体点击事件
        holder.setText(R.id.tv_item_section, info.getSection());//上方标题
        // All three type-specific widgets are hidden first, so that the switch below shows at most
        // one of them.
        holder.setVisibility(R.id.iv_item_img, View.GONE);
        holder.setVisibility(R.id.tv_item_text, View.GONE);
        holder.setVisibility(R.id.cb_item_switch, View.GONE);
        holder.setVisibility(R.id.usr_info_right_arrow, info.isHideRightArrow ? View.INVISIBLE : View.VISIBLE);
        holder.setVisibility(R.id.tv_points, info.isShowPoint ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_points, TextUtils.isEmpty(info.getIntegrationTips()) ? "" : info.getIntegrationTips());
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.rl_click_layout);
        // The default is a 56 dp height with no padding. This reset is needed because a reused row
        // may still have the image type's 96 dp height and top padding.
        itemLayout.getLayoutParams().height = DensityUtils.dip2px(getContext(), 56);
        itemLayout.setPadding(0, 0, 0, 0);

        //item分类展示属性
        switch (info.getType()) {
            case 1: // image item
                itemLayout.getLayoutParams().height = DensityUtils.dip2px(getContext(), 96);
                itemLayout.setPadding(0, DensityUtils.dip2px(getContext(), 9), 0, 0);
                RoundedImageView view = (RoundedImageView) holder.getView(R.id.iv_item_img);
                view.setVisibility(View.VISIBLE);
                view.setCircle(info.isCircleImg());
                String url = info.getItem();
                String imageUrl = TextUtils.isEmpty(url) || url.contains("http") ? url : "file://" + url;
                ImageLoader.getInstance().loadWithOptionsAndListener(mContext, imageUrl, view, imageOptions, null);
                break;
            case 2: // text item
                holder.setVisibility(R.id.tv_item_text, View.VISIBLE);
                // An empty item shows the hint in the lighter grey. A set item shows its own value
                // in the darker grey.
                holder.setTextColor(R.id.tv_item_text, Color.parseColor(TextUtils.isEmpty(info.getItem()) ? "#C8C8C8" : "#9c9c9c"));
                holder.setText(R.id.tv_item_text, TextUtils.isEmpty(info.getItem()) ? info.getHint() : info.getItem());
                TextView textView = (TextView) holder.getView(R.id.tv_item_text);
                textView.setMaxLines(info.getTextLines());
                break;
            case 3: // switch item
                holder.setVisibility(R.id.cb_item_switch, View.VISIBLE);
                // Only the exact string "enabled" shows the open switch. Any other value,
                // including null, shows it closed.
                holder.setImageResource(R.id.cb_item_switch, "enabled".equals(info.getItem()) ? R.drawable.switch_open_info : R.drawable.switch_close_info);
                // The switch gets its own tag and listener, so a tap on it reaches the same
                // listener with this entry, just like a tap on the row.
                holder.setTag(R.id.cb_item_switch, info);
                holder.setOnClickListener(R.id.cb_item_switch, clickListener);
                break;
            // Unknown types show only the section title, points text and arrow that were set
            // above.
            default:
                break;
        }
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
