/*
 * Builds a list-based page from a LayoutInfo entry: the constructor inflates a root layout holding
 * a DDIndexListView, adds a header layout to it and binds an ArrayAdapter subclass. setEntry walks
 * the entry's component map, sends the image-scroll component to the header's poster pager and
 * turns the other recognized components, sorted by their numeric keys, into list rows.
 * EntryAdapter picks one of three row layouts from each item's runtime type, while
 * PosterPageAdapter creates one image page per poster image and the page listener keeps the shared
 * pilotLamp indicator on the selected page. Most methods with a body first call PatchProxy and,
 * when it reports the call as supported, return its result instead of running their own code.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.listener.ItemEventCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelIndexCustomImg;
import com.dangdang.buy2.model.ModelIndexCustomImgs;
import com.dangdang.buy2.model.ModelIndexCustomText;
import com.dangdang.core.log.DebugLog;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 粉子广
 */
public class IndexViewCustomFZG extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 标题颜色选取
    private String[] colorSet = null;
    // 标题
    private String titleName = "";
    ItemEventCallback dataHolder = null;
    /**
     * Poster page indicator, assigned in setPoster and read by the page-change listener, so it is
     * null until a poster component has been handled.
     */
    WidgetPilotLamp pilotLamp;
    /**
     * Inflated once in init. It holds the list, title and back views that setEntry looks up, and
     * getContentView returns it.
     */
    private View rootView;
    private DDIndexListView listView;
    private EntryAdapter adapter;
    Context context;
    /**
     * Header added to the list in setHeaderView. setPoster finds the poster views inside it, so
     * init must have run first.
     */
    private View headerView;

    public IndexViewCustomFZG(Context context) {
        this(context, null);
    }

    /**
     * init runs before colorSet is loaded, which is fine because the colors are only read later,
     * when text-link rows are drawn.
     */
    public IndexViewCustomFZG(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        DebugLog.logEvent(context, 1002, 0, "", 0, 0);
        colorSet = context.getResources().getStringArray(R.array.index_11_color_set);
    }

    /**
     * 初始化
     */
    private void init() {
        // When the Robust redirect reports this call as supported, the patched code has already
        // run and the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.index_main_5_0_fz, null);
        listView = (DDIndexListView) rootView.findViewById(R.id.list_layout);
        // The header is created before the adapter is bound, so a later setEntry call can fill the
        // poster inside it.
        setHandlerView();
        adapter = new EntryAdapter(context);
        listView.bindAdapter(adapter);
        listView.setRefreshListener(new HeaderRefreshListener(this));
    }

    /**
     * 初始化头部view
     */
    private void setHandlerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeaderView();

    }

    /**
     * 设置头部view
     */
    private void setHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerView = LayoutInflater.from(context).inflate(R.layout.index_new_5_0_fz, null);
        listView.addHeaderView(headerView);
    }

    /**
     * 获取 Entry [ 分发数据]
     */
    public final void setEntry(Entry entry) {
        if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 21296, new Class[]{Entry
                .class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entry is ignored, and an entry that is not a LayoutInfo also falls through
        // without any effect.
        if (entry == null) {
            return;
        }
        if (entry instanceof LayoutInfo) {
            LayoutInfo entries = (LayoutInfo) entry;
            HashMap<String, EntryView> map = entries.layoutMap;
            ArrayList<Integer> sortOrder = new ArrayList<>();
            ArrayList views = new ArrayList<>();
            // HashMap iteration order is unspecified, so row keys are only collected here and
            // ordered by the sort below.
            Set<String> keys = map.keySet();
            for (String key : keys) {
                EntryView model = map.get(key);
                String stuId = model.componentId;
                // componentId must not be null. Component "7" is cast to EntryViewImageScroll and
                // fed to the header poster rather than becoming a row.
                if (stuId.equals("7")) {
                    // 海报1
                    EntryView.EntryViewImageScroll scrollView = (EntryView.EntryViewImageScroll) map.get(key);
                    setPoster(scrollView);
                } else if (stuId.equals("150") || stuId.equals("146") || stuId.equals("148")) {
                    // The map key must be a decimal integer string, or Integer.valueOf throws
                    // NumberFormatException; for example "12" becomes 12.
                    sortOrder.add(Integer.valueOf(key));
                }
            }
            TextView title = (TextView) rootView.findViewById(R.id.fuxk_fz_title);
            // The map must contain the key "0", whose pageName becomes the page title; a missing
            // key gives a NullPointerException.
            title.setText(map.get("0").pageName);
            View back = rootView.findViewById(R.id.fuxk_fz_back);
            back.setOnClickListener(new EmptyClickListener(this));
            // Keys are compared as Integers rather than strings, so "10" is not placed before "9"
            // the way a text comparison would place it.
            Collections.sort(sortOrder, new IntegerComparator(this));
            for (Integer sort : sortOrder) {
                EntryView view = map.get(String.valueOf(sort));
                if ("144".equals((view).componentId)) {
                    for (ModelIndexCustomText.CustomTextItem ctItem : ((ModelIndexCustomText) view).itemList) {
                        views.add(ctItem);
                    }
                } else if ("150".equals((view).componentId)) {
                    // A "150" component is cast to EntryViewTextMarquee and expanded into its text
                    // links, one row each; a marquee with three links adds three rows.
                    for (EntryView.EntryViewTextLink tuLink : ((EntryView.EntryViewTextMarquee) view).getLinkList()) {
                        views.add(tuLink);
                    }
                } else {
                    // Other collected components ("146" and "148") each become a single row
                    // holding the component itself.
                    views.add(map.get(String.valueOf(sort)));
                }
            }
            // When no row component was found, the adapter is left untouched.
            if (!views.isEmpty()) {
                addEntries(views);
            }

        }
    }

    /**
     * 添加Entry集合
     */
    private void addEntries(ArrayList<EntryView> entries) {
        if (PatchProxy.proxy(new Object[]{entries}, this, changeQuickRedirect, false, 21294, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.addItems(entries);
    }


    /**
     * 海报
     */
    private void setPoster(EntryView.EntryViewImageScroll scrollView) {
        if (PatchProxy.proxy(new Object[]{scrollView}, this, changeQuickRedirect, false, 21295, new Class[]{EntryView.EntryViewImageScroll.class}, Void.TYPE).isSupported) {
            return;
        }
        // The poster section is only made visible when a component "7" exists.
        headerView.findViewById(R.id.poster).setVisibility(VISIBLE);
        DDChildViewPager viewPager = (DDChildViewPager) headerView.findViewById(R.id.poster_viewpager);
        pilotLamp = (WidgetPilotLamp) headerView.findViewById(R.id.poster_viewpager_);
        //设置头部view轮播图上的点点
        pilotLamp.setBackgrounds(R.drawable.point_index_white, R.drawable.point_index_half_black);
        final ArrayList<EntryView.EntryViewImage> imageArrayList = scrollView.getImageList();
        // The indicator gets one dot per image and starts on page 0, matching the pager's initial
        // page.
        pilotLamp.setCount(imageArrayList.size());
        pilotLamp.selectPage(0);
        PosterPageAdapter pageAdapter = new PosterPageAdapter(imageArrayList);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The NBS enter and exit calls bracket both return paths, so every enter is
                // matched by an exit.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 21298, new Class[]{int.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                pilotLamp.selectPage(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The click listener receives the same image list the pager shows, so a clicked position
        // maps to the same image.
        viewPager.setOnItemClickListener(new ItemClickListener(this,imageArrayList));
    }

    public final View getContentView() {
        return rootView;
    }

    public final void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * Rows are built entirely in getView, which is why the superclass gets resource id 0.
     */
    final class EntryAdapter extends ArrayAdapter<EntryView> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final IndexViewCustomFZG fzg = IndexViewCustomFZG.this;

        public EntryAdapter(Context context) {
            super(context, 0);
        }

        /**
         * 逐个添加，添加期间锁住传入的列表
         */
        public void addItems(List<EntryView> entries) {
            if (PatchProxy.proxy(new Object[]{entries}, this, changeQuickRedirect, false, 21305, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Holds the list's monitor for the whole iteration. Each ArrayAdapter.add call
            // notifies the adapter's observers by default, so the list is refreshed once per added
            // item.
            synchronized (entries) {
                Iterator<EntryView> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    add(iterator.next());
                }
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View layout = convertView;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 21306, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            EntryView view = getItem(position);
            // A recycled row has its children cleared, and a fresh LinearLayout is created when
            // none is supplied.
            if (layout == null) {
                layout = new LinearLayout(context);
            } else if (layout instanceof ViewGroup) {
                ((ViewGroup) layout).removeAllViews();
            }
            // Dispatch is by runtime type. An item of any other type gets back the bare layout
            // from above, with no content.
            if (view instanceof EntryView.EntryViewTextLink) {
                EntryView.EntryViewTextLink tview = (EntryView.EntryViewTextLink) view;
                // The builders inflate a new view and return it, so the passed layout is not part
                // of the returned row.
                layout = getTextLinkView((LinearLayout) layout, tview, position);
            } else if (view instanceof ModelIndexCustomImg) {
                ModelIndexCustomImg item146View = (ModelIndexCustomImg) view;
                layout = get146Item((LinearLayout) layout, item146View);
            } else if (view instanceof ModelIndexCustomImgs) {
                ModelIndexCustomImgs item148View = (ModelIndexCustomImgs) view;
                layout = get148Item((LinearLayout) layout, item148View);
            }
            return layout;
        }

        private View getTextLinkView(LinearLayout layout, final EntryView.EntryViewTextLink tview, final int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{layout, tview, new Integer(position)}, this, changeQuickRedirect, false, 21307, new Class[]{LinearLayout.class, EntryView.EntryViewTextLink.class, Integer.TYPE}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.index_5_0_text_topic_item, null);
            TextView msgTv = (TextView) view.findViewById(R.id.item_msg);
            ImageView colorFlag = (ImageView) view.findViewById(R.id.color_flag);
            // The color cycles through colorSet by row position. With four colors, row 5 uses
            // index 1. An empty color array would make the modulo throw ArithmeticException.
            colorFlag.setBackgroundColor(Color.parseColor(colorSet[position % colorSet.length]));
            msgTv.setText(tview.linkWord);
            // The listener receives the adapter and the link item, so the click can act on the
            // link that this row shows.
            view.setOnClickListener(new TextLinkClickListener(this,tview));
            return view;
        }

        private View get146Item(LinearLayout layout, final ModelIndexCustomImg iview) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{layout, iview}, this, changeQuickRedirect, false, 21308, new Class[]{LinearLayout.class, ModelIndexCustomImg.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.content_index_custom_item_146_layout, null);
            TextView titleTV = (TextView) view.findViewById(R.id.fuxk_index_146_title);
            ImageView img = (ImageView) view.findViewById(R.id.fuxk_index_148_img_0);
            titleTV.setText(iview.title);
            // iview.item must be non-null, since its img_url is read for the single image.
            ImageLoader.getInstance().load(context, iview.item.img_url, img);
            view.setOnClickListener(new ImgItemClickListener(this,iview));
            return view;
        }

        private View get148Item(LinearLayout layout, final ModelIndexCustomImgs iview) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{layout, iview}, this, changeQuickRedirect, false, 21309, new Class[]{LinearLayout.class, ModelIndexCustomImgs.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.content_index_custom_item_148_layout, null);
            TextView title = (TextView) view.findViewById(R.id.fuxk_index_148_title);
            ImageView img0 = (ImageView) view.findViewById(R.id.fuxk_index_148_img_0);
            ImageView img1 = (ImageView) view.findViewById(R.id.fuxk_index_148_img_1);
            ImageView img2 = (ImageView) view.findViewById(R.id.fuxk_index_148_img_2);
            title.setText(iview.title);
            //载入图片
            ImageLoader.getInstance().load(context, iview.imgList.get(0).img_url, img0);
            ImageLoader.getInstance().load(context, iview.imgList.get(1).img_url, img1);
            ImageLoader.getInstance().load(context, iview.imgList.get(2).img_url, img2);
            //小图点击
            img0.setOnClickListener(new ImgListFirstClickListener(this,iview));
            img1.setOnClickListener(new ImgListSecondClickListener(this,iview));
            img2.setOnClickListener(new ImgListThirdClickListener(this,iview));
            return view;
        }
    }

    /**
     * 海报 PagerAdapter
     */
    class PosterPageAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        final IndexViewCustomFZG outer = IndexViewCustomFZG.this;
        /**
         * Keeps the same list object that setPoster passed in, so the pages read from the list
         * that the indicator and click listener also use.
         */
        private ArrayList<EntryView.EntryViewImage> images;

        public PosterPageAdapter(ArrayList<EntryView.EntryViewImage> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21301, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The page count equals the image count, which matches the indicator count set in
            // setPoster.
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the page view itself, so identity
            // comparison is enough.
            return view == object;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 21302, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }

            // The page view passed as the key object is removed from the container.
            View view = (View) object;
            // The key is the page view, so it is cast back and removed from the pager container.
            if (view != null) {
                (container).removeView(view);

            }
        }

        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 21303, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }

            // A new container is made for each page and added to the pager.
            View layout = new LinearLayout(context);
            (container).addView(layout);

            // The page is a new LinearLayout each time, so it is always a ViewGroup and the image
            // is always added.
            if (layout instanceof ViewGroup) {
                if (((ViewGroup) layout).getChildCount() > 0) {
                    ((ViewGroup) layout).removeAllViews();
                }
                // The image fills the page in both directions.
                ImageView iconImg = new ImageView(context);
                iconImg.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                // The position comes from the pager and stays within 0 to getCount() - 1, which
                // indexes the image list directly.
                EntryView.EntryViewImage idoc = images
                        .get(position);
                ImageLoader.getInstance().load(context,
                        idoc.imageUrl, iconImg);
                //图片点击事件
                iconImg.setOnClickListener(new PosterImageClickListener(this, idoc));
                ((ViewGroup) layout).addView(iconImg);
            }
            // This view becomes the key that the pager later passes to isViewFromObject and
            // destroyItem.
            return layout;
        }
    }

}
