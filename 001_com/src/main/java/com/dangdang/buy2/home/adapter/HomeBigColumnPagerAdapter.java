/*
 * Feeds a banner pager with PitStyleItem pages, each either a plain image or a background image
 * with titles, a label and a centre image. setData fills the private list, and getCount reports
 * either its size or Integer.MAX_VALUE for endless looping. getView maps any pager position back
 * onto the list by remainder before binding. Views are reused through a tag-held ItemViewHolder,
 * and onDestroy empties both the inherited state and the list. Each method defers to a Robust hot
 * patch when one is installed.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.PitStyleItem;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.autoscrollview.adapter.CommonBannerAdapter;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.uiwidget.textview.SpacingTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HomeBigColumnPagerAdapter extends CommonBannerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect34;

    /**
     * Page data, read by getView, getDataSize and getCount and replaced only through setData.
     */
    private List<PitStyleItem> items2 = new ArrayList<>();
    private Context context2;

    public HomeBigColumnPagerAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, changeQuickRedirect34, false, 13689, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        ItemViewHolder itemViewHolder;
        View resultView;
        //没有缓存View时新建，否则复用
        if (convertView == null) {
            // A new view has its children looked up once and stored as its tag; reused views get
            // them back from the tag, so every convertView passed in must have come from this
            // method.
            itemViewHolder = new ItemViewHolder();
            resultView = LayoutInflater.from(context2).inflate(R.layout.home_banner_img_text_item, container, false);
            itemViewHolder.backgroundImage = resultView.findViewById(R.id.bg_iv);// 背景图
            itemViewHolder.mainTitle = resultView.findViewById(R.id.main_title_tv);//主标题
            itemViewHolder.subTitle = resultView.findViewById(R.id.sub_title_tv);//副标题
            itemViewHolder.centerImage = resultView.findViewById(R.id.center_iv);//中心图
            itemViewHolder.labelText = resultView.findViewById(R.id.label_tv);//标签
            itemViewHolder.imageTextGroup = resultView.findViewById(R.id.img_text_group);//图文组

            resultView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
            resultView = convertView;
        }

        // With no data, the view is returned unbound and without a click listener.
        int dataSize = getDataSize();
        if (dataSize > 0) {
            // Endless looping makes positions run far past the list, so the remainder picks the
            // page: position 7 with 3 pages shows page 1.
            position = position % dataSize;
            PitStyleItem item = items2.get(position);
            // A null entry returns the view unchanged, keeping whatever a reused view last showed.
            if (item == null) {
                return resultView;
            }
            //样式为 "1" 时只显示整张图片
            if ("1".equalsIgnoreCase(item.pitStyle)) {
                // Image-only page: the text group is hidden and imgUrl goes into the background
                // image, while the centre image is not reloaded.
                ViewUtils.hideView(itemViewHolder.imageTextGroup);
                ImageLoader.getInstance().load(context2, item.imgUrl, itemViewHolder.backgroundImage);
            } else {
                // Text page: the group is shown again, because a reused view may have hidden it,
                // and then the titles, label and both images are filled.
                ViewUtils.showView(itemViewHolder.imageTextGroup);
                itemViewHolder.mainTitle.setText(item.mainTitle);
                // Each colour is first asked of PitStyleItem's hot patch; without one, ColorParser
                // reads the item's colour string with the fixed colour given here as default.
                PatchProxyResult mainTitleColorResult = PatchProxy.proxy(new Object[]{}, item, PitStyleItem.patchRedirect29, false, 14281, new Class[]{}, int.class);
                itemViewHolder.mainTitle.setTextColor(mainTitleColorResult.isSupported ? ((Integer) mainTitleColorResult.result).intValue()
                        : ColorParser.parseColor(item.mainTitleColor, Color.parseColor("#141414")));
                itemViewHolder.subTitle.setText(item.subtitle);
                itemViewHolder.subTitle.setLetterSpacing(DensityUtils.toLetterSpacing(2.0F));
                PatchProxyResult subTitleColorResult = PatchProxy.proxy(new Object[]{}, item, PitStyleItem.patchRedirect29, false, 14282, new Class[]{}, int.class);
                itemViewHolder.subTitle.setTextColor(subTitleColorResult.isSupported ? ((Integer) subTitleColorResult.result).intValue()
                        : ColorParser.parseColor(item.subtitleColor, Color.parseColor("#81451D")));
                itemViewHolder.labelText.setText(item.labelText);
                PatchProxyResult labelTextColorResult = PatchProxy.proxy(new Object[]{}, item, PitStyleItem.patchRedirect29, false, 14284, new Class[]{}, int.class);
                itemViewHolder.labelText.setTextColor(labelTextColorResult.isSupported ? ((Integer) labelTextColorResult.result).intValue()
                        : ColorParser.parseColor(item.labelTextColor, Color.parseColor("#81451d")));
                PatchProxyResult labelColorResult = PatchProxy.proxy(new Object[]{}, item, PitStyleItem.patchRedirect29, false, 14283, new Class[]{}, int.class);
                itemViewHolder.labelText.setSolidColor(labelColorResult.isSupported ? ((Integer) labelColorResult.result).intValue()
                        : ColorParser.parseColor(item.labelColor, -1));


                ImageLoader.getInstance().load(context2, item.imgUrl, itemViewHolder.centerImage);
                ImageLoader.getInstance().load(context2, item.bgImgUrl, itemViewHolder.backgroundImage);
            }

            // The listener is given the wrapped data index rather than the raw pager position.
            resultView.setOnClickListener(new PagerClickListener(this, position));
        }
        return resultView;
    }

    @Override
    public void setData(List datas) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect34, false, 13690, new Class[]{List.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Replaces the list's contents in place; a null argument leaves it empty.
        if (items2 != null) {
            items2.clear();

            if (datas != null) {
                items2.addAll(datas);
            }
        }
    }

    @Override
    public void onDestroy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect34, false, 13691, new Class[]{}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // 注意 需要主动把数据清除
        clear();
    }

    // 获取真实的数据长度
    @Override
    public int getDataSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect34, false, 13692, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Real page count, used as the divisor in getView; unlike getCount it is never inflated
        // for looping.
        return ListUtils.size(items2);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect34, false, 13693, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // isInfiniteLoop comes from CommonBannerAdapter; when it is set the pager sees
        // Integer.MAX_VALUE pages and getView wraps them onto the list.
        if (isInfiniteLoop) {
            return Integer.MAX_VALUE;
        } else {
            return ListUtils.size(items2);
        }
    }

    @Override
    public void clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect34, false, 13694, new Class[]{}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Base class state is cleared first, then the page list.
        super.clear();
        if (items2 != null) {
            items2.clear();
        }
    }

    /**
     * Cache of one page view's children, kept as that view's tag so getView does not search the
     * view tree again.
     */
    static final class ItemViewHolder {
        ImageView backgroundImage;
        TextView mainTitle;
        SpacingTextView subTitle;
        ImageView centerImage;

        GradientTextView labelText;
        Group imageTextGroup;
    }
}
