/*
 * Renders a card with a header and up to four product slots. The constructor sizes the card and
 * the four product images from the screen width. bindComponent styles the corners and background,
 * fills the header from a TopicFloor2, then sends up to four ProductItem2 entries through
 * bindItem. bindItem picks the slot's views by position and hands them to bindBookItem, which
 * shows the slot, loads its images and sets its click listener. Each method first lets PatchProxy
 * consult changeQuickRedirect and returns at once if that call reports it handled the work.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.ProductItem2;
import com.dangdang.buy2.home.pit.TopicFloor2;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 四大金刚 组件
 */
public class HomeFourBangVH extends BaseComponentVH {
    private TextView titleView;
    /**
     * Package-private, unlike most of its neighbours, as is labelImage below; both are handed to
     * image listeners that receive this holder.
     */
    ImageView titleImage;
    ImageView labelImage;

    private EasyTextView subTitleView;
    private View bgView;

    private RelativeLayout titleLayout;
    private RelativeLayout bookLayout1;
    private RelativeLayout bookLayout2;
    private RelativeLayout bookLayout3;
    private RelativeLayout bookLayout4;

    private ImageView bookImage1;
    private ImageView bookImage2;
    private ImageView bookImage3;
    private ImageView bookImage4;

    private ImageView tabImage1;
    private ImageView tabImage2;
    private ImageView tabImage3;
    private ImageView tabImage4;

    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;
    private TextView nameView4;

    /**
     * Holds the list of the last bound floor, replaced on every bindComponent call.
     */
    private List<BaseHomeItem> items;

    public HomeFourBangVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Card width is the screen width minus 24dp, and the height keeps a 351:150 ratio; with a
        // 1080 px screen and dpToPx(24f) giving 72, width is 1008 and height is 1008*150/351 = 430
        // after integer division.
        layoutParams.width = StringUtils.getScreenWidth(context) - DensityUtils.dpToPx(24f);
        layoutParams.height = layoutParams.width * 150 / 351;
        itemView.setLayoutParams(layoutParams);

        titleView = itemView.findViewById(R.id.tv_title);
        titleImage = itemView.findViewById(R.id.iv_title);
        labelImage = itemView.findViewById(R.id.iv_label);
        subTitleView = itemView.findViewById(R.id.etv_sub_title);
        bgView = itemView.findViewById(R.id.view_bg);

        titleLayout = itemView.findViewById(R.id.rl_title);
        bookLayout1 = itemView.findViewById(R.id.rl_book1);
        bookLayout2 = itemView.findViewById(R.id.rl_book2);
        bookLayout3 = itemView.findViewById(R.id.rl_book3);
        bookLayout4 = itemView.findViewById(R.id.rl_book4);

        bookImage1 = itemView.findViewById(R.id.iv_book1);
        bookImage2 = itemView.findViewById(R.id.iv_book2);
        bookImage3 = itemView.findViewById(R.id.iv_book3);
        bookImage4 = itemView.findViewById(R.id.iv_book4);

        tabImage1 = itemView.findViewById(R.id.iv_tab1);
        tabImage2 = itemView.findViewById(R.id.iv_tab2);
        tabImage3 = itemView.findViewById(R.id.iv_tab3);
        tabImage4 = itemView.findViewById(R.id.iv_tab4);

        nameView1 = itemView.findViewById(R.id.tv_name1);
        nameView2 = itemView.findViewById(R.id.tv_name2);
        nameView3 = itemView.findViewById(R.id.tv_name3);
        nameView4 = itemView.findViewById(R.id.tv_name4);

        // 初始化大小
        int bookImageSize = (StringUtils.getScreenWidth(context) - DensityUtils.dpToPx(24f + 40 + 8)) / 4;
        setSquareSize(bookImage1, bookImageSize);
        setSquareSize(bookImage2, bookImageSize);
        setSquareSize(bookImage3, bookImageSize);
        setSquareSize(bookImage4, bookImageSize);
    }

    /**
     * 设置正方形
     */
    private void setSquareSize(View view, int size) {
        // Width and height are both set to size, so the view must already have layout params, or
        // getLayoutParams returns null and the writes fail.
        if (PatchProxy.proxy(new Object[]{view, size}, this, changeQuickRedirect, false, 14699,
                new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }


    /**
     * Static, so one value is shared by all instances; every PatchProxy.proxy call in this class
     * reads it before running the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bindComponent(@NonNull BaseFloor baseFloor) {
        if (PatchProxy.proxy(new Object[]{baseFloor}, this, changeQuickRedirect, false, 14700,
                new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // 设置圆角
        applyCornerStyle(baseFloor.getIndex());

        // 设置背景样式
        setBackgroundStyle(baseFloor.getIndex());

        // Floors that are not TopicFloor2 skip all header setup, so the title, subtitle, click
        // listener and label keep whatever an earlier bind left on this recycled holder.
        if (baseFloor instanceof TopicFloor2) {
            TopicFloor2 topicFloor2 = (TopicFloor2) baseFloor;
            ShapeBuilder.create().setGradient(GradientDrawable.Orientation.TOP_BOTTOM, topicFloor2.bgGradient1, topicFloor2.bgGradient2).into(bgView);
            // titleStyle 1 shows a text title and style 2 shows an image title; any other value
            // changes neither view's visibility.
            if (topicFloor2.titleStyle == 1) {
                ViewUtils.show(titleView);
                ViewUtils.hide(titleImage);
                // 标题设置
                titleView.setText(topicFloor2.titleText);
            } else if (topicFloor2.titleStyle == 2) {
                ViewUtils.hide(titleView);
                ViewUtils.show(titleImage);
                // 标题设置
                ImageLoader.getInstance().loadCallbackOnly(getContext2(), topicFloor2.titleImgUrl, new HomeFourBangImageListener(this));
            }

            if (!StringUtils.isEmpty(topicFloor2.subTitle2)) {
                subTitleView.setMainText(topicFloor2.subTitle2);
            } else {
                // An empty subtitle is replaced by a single space rather than empty text.
                subTitleView.setMainText(" ");
            }

            // The title row is clickable and shows the trailing arrow icon only when a link
            // exists; otherwise both the listener and the tail text are cleared, so a reused
            // holder does not keep an old target.
            if (!StringUtils.isEmpty(topicFloor2.linkUrl)) {
                titleLayout.setOnClickListener(new HomeFourBangClickListener(this, topicFloor2));
                subTitleView.setTailTextRes(R.string.icon_font_arrow_right);
            } else {
                titleLayout.setOnClickListener(null);
                subTitleView.setTailText((CharSequence) "");
            }

            if (!StringUtils.isEmpty(topicFloor2.labelImgUrl)) {
                ViewUtils.show(labelImage);
                ImageLoader.getInstance().loadCallbackOnly(getContext2(), topicFloor2.labelImgUrl, new HomeFourBangAspectImageListener(this, topicFloor2));
            } else {
                ViewUtils.hide(labelImage);
            }
        }

        // All four slots are hidden first and only filled slots are shown again in bindBookItem;
        // INVISIBLE keeps their space, so with two items slots 3 and 4 stay blank but the row
        // layout does not shift.
        bookLayout1.setVisibility(View.INVISIBLE);
        bookLayout2.setVisibility(View.INVISIBLE);
        bookLayout3.setVisibility(View.INVISIBLE);
        bookLayout4.setVisibility(View.INVISIBLE);
        // 商品绑定
        items = baseFloor.getItems();
        if (!ListUtils.isEmpty(items)) {
            // At most four items are bound; extra items are ignored, and entries that are not
            // ProductItem2 leave their slot invisible.
            int loopCount = Math.min(4, items.size());
            for (int i = 0; i < loopCount; i++) {
                BaseHomeItem item = items.get(i);
                if (item instanceof ProductItem2) {
                    bindItem(i, (ProductItem2) item);
                }
            }
        }
    }

    /**
     * 商品绑定
     */
    private void bindItem(int position, final ProductItem2 item) {
        if (PatchProxy.proxy(new Object[]{position, item}, this, changeQuickRedirect, false, 14701,
                new Class[]{int.class, ProductItem2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only positions 0 to 3 map to a slot; any other position binds nothing.
        if (position == 0) {
            bindBookItem(position, item, bookLayout1, bookImage1, tabImage1, nameView1);
        } else if (position == 1) {
            bindBookItem(position, item, bookLayout2, bookImage2, tabImage2, nameView2);

        } else if (position == 2) {
            bindBookItem(position, item, bookLayout3, bookImage3, tabImage3, nameView3);

        } else if (position == 3) {
            bindBookItem(position, item, bookLayout4, bookImage4, tabImage4, nameView4);
        }
    }

    /**
     * The parameters shadow the fields of the same name, so this method works only on the slot
     * views passed in, not on slot 1.
     */
    private void bindBookItem(int position, final ProductItem2 item, RelativeLayout bookLayout1, ImageView bookImage1, ImageView tabImage1, TextView nameView1) {
        if (PatchProxy.proxy(new Object[]{position, item, bookLayout1, bookImage1, tabImage1, nameView1}, this, changeQuickRedirect, false, 14702,
                new Class[]{int.class, ProductItem2.class, RelativeLayout.class, ImageView.class, ImageView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        bookLayout1.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(getContext2(), item.imgUrl, bookImage1);

        ImageLoader.getInstance().displayImage(getContext2(), item.smallImgUrl, tabImage1);

        nameView1.setText(item.productName);
        // The listener carries both the item and its slot position, so a click can be attributed
        // to the slot it came from.
        bookLayout1.setOnClickListener(new HomeFourBangPositionClickListener(this, item, position));
    }

}
