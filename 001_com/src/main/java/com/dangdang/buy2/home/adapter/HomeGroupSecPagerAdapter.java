/*
 * Feeds a pager with rows of products and fills up to four fixed slots on each page from one
 * ProductRow. setData replaces the rows. getCount reports either the row count or
 * Integer.MAX_VALUE when the inherited isInfiniteLoop flag is set. getView maps each pager
 * position back onto a row with a modulo, so the rows repeat. Each page view is inflated once, and
 * its slot views are cached in a PagerItemHolder stored as the view's tag. clear and onDestroy
 * empty the row list.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.buy2.home.floor.ProductRow;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows up to four products on each page.
 */
public class HomeGroupSecPagerAdapter extends RecyclingPagerAdapter {
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call reports isSupported, the
     * method returns its result and skips the body below.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Backing rows for the pages; it starts empty and is only emptied or refilled in place, so it
     * is never null here.
     */
    private List<ProductRow> items = new ArrayList<ProductRow>();

    Context context;
    String pageTag;

    public HomeGroupSecPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Caches the four slot groups of one inflated page; slots are numbered 1 to 4 in the order
     * getView fills them.
     */
    static final class PagerItemHolder {
        View layout1;
        ImageView img1;
        TextView title1;

        View layout2;
        ImageView img2;
        TextView title2;

        View layout3;
        ImageView img3;
        TextView title3;

        View layout4;
        ImageView img4;
        TextView title4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, container},
                this, patchRedirect, false, 13725, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        PagerItemHolder holder;
        // A null convertView means no recycled page is available, so the layout is inflated and
        // its twelve slot views are looked up once.
        if (convertView == null) {
            holder = new PagerItemHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.home_group_sec_pager_item, container, false);

            holder.layout1 = convertView.findViewById(R.id.layout1);
            holder.layout2 = convertView.findViewById(R.id.layout2);
            holder.layout3 = convertView.findViewById(R.id.layout3);
            holder.layout4 = convertView.findViewById(R.id.layout4);

            holder.img1 = (ImageView) convertView.findViewById(R.id.img1);
            holder.img2 = (ImageView) convertView.findViewById(R.id.img2);
            holder.img3 = (ImageView) convertView.findViewById(R.id.img3);
            holder.img4 = (ImageView) convertView.findViewById(R.id.img4);

            holder.title1 = (TextView) convertView.findViewById(R.id.title1);
            holder.title2 = (TextView) convertView.findViewById(R.id.title2);
            holder.title3 = (TextView) convertView.findViewById(R.id.title3);
            holder.title4 = (TextView) convertView.findViewById(R.id.title4);
            // Storing the holder as the tag lets the else branch recover the cached views from a
            // recycled page.
            convertView.setTag(holder);
        } else {
            holder = (PagerItemHolder) convertView.getTag();
        }
        int realCount = getDataSize();
        // With no rows, the page is returned as inflated or recycled, with no slot touched.
        if (realCount > 0) {
            // With the infinite loop on, position can run far past the row count; the modulo wraps
            // it, e.g. 3 rows and position 7 give row 1.
            int realPos = position % realCount;
            ProductRow row = items.get(realPos);
            final int size = ListUtils.size(row.items);
            // All four slots are cleared first, so a recycled page that showed four products keeps
            // no stale ones when this row has fewer.
            resetItem(holder.layout1, holder.img1, holder.title1);
            resetItem(holder.layout2, holder.img2, holder.title2);
            resetItem(holder.layout3, holder.img3, holder.title3);
            resetItem(holder.layout4, holder.img4, holder.title4);
            // Only the first four products are shown; the default branch ignores any beyond index
            // 3.
            for (int i = 0; i < size; i++) {
                switch (i) {
                    case 0:
                        bindItem(holder.layout1, holder.img1, holder.title1, row.items.get(i));
                        break;
                    case 1:
                        bindItem(holder.layout2, holder.img2, holder.title2, row.items.get(i));
                        break;
                    case 2:
                        bindItem(holder.layout3, holder.img3, holder.title3, row.items.get(i));
                        break;
                    case 3:
                        bindItem(holder.layout4, holder.img4, holder.title4, row.items.get(i));
                        break;
                    default:
                        break;
                }
            }
        }
        return convertView;
    }

    /**
     * Makes one slot visible, loads its image, sets its text and attaches a click listener bound
     * to this product. When price is non-empty the formatted price is shown instead of the title,
     * and a null or empty title becomes an empty string.
     */
    private void bindItem(View layout, ImageView img, TextView title, final ProductItem2 item) {
        if (PatchProxy.proxy(new Object[]{layout, img, title, item}, this, patchRedirect, false, 13726,
                new Class[]{View.class, ImageView.class, TextView.class, ProductItem2.class}, void.class).isSupported) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(context, item.imgUrl, img);
        if (!StringUtils.isEmpty(item.price)) {
            title.setText(PriceFormatter.formatPriceWithSpace(item.price, 0.778f));
        } else {
            title.setText(StringUtils.isEmpty(item.title) ? "" : item.title);
        }

        layout.setOnClickListener(new GroupSecPagerClickListener(this, item));

    }

    /**
     * INVISIBLE rather than GONE keeps an empty slot's space, so the filled slots stay in place;
     * the listener is removed so an empty slot does nothing on tap.
     */
    private void resetItem(View layout, ImageView img, TextView title) {
        layout.setVisibility(View.INVISIBLE);
        layout.setOnClickListener(null);
        img.setImageDrawable(null);
        title.setText("");
    }

    @Override
    public void setData(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 13727, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // Replaces the rows with the given list's elements, and a null list leaves the adapter
        // empty. The raw List is added unchecked, so its elements must be ProductRow or the
        // assignment in getView fails.
        if (items != null) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }
    }

    @Override
    public int getDataSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13728, new Class[]{},
                int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return ListUtils.size(items);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13729, new Class[]{},
                int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // MAX_VALUE lets the pager scroll forward practically without end; getView's modulo maps
        // these positions back onto real rows.
        if (isInfiniteLoop) {
            return Integer.MAX_VALUE;
        } else {
            return ListUtils.size(items);
        }
    }

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13730, new Class[]{}, void.class).isSupported) {
            return;
        }
        // The superclass state is cleared first, then the local rows are dropped.
        super.clear();
        if (items != null) {
            items.clear();
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 13731, new Class[]{}, void.class).isSupported) {
            return;
        }
        // Releasing the adapter amounts to clearing it.
        clear();
    }

    public final void setPageTag(final String pageTag) {
        this.pageTag = pageTag;
    }
}
