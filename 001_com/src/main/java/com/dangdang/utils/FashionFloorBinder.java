/*
 * Builds and fills the views for a page made of "floors", each an EntryView picked out by its
 * componentId string. It also fills recycled list holders for product, recommend and book cards.
 * createFloorView inflates a detached layout for the id, sometimes refined by belong_to_model or
 * style_type, then calls a private bind method. That method casts the entry to its concrete type,
 * sets texts, loads images through ImageLoader and attaches click listeners. One shared instance
 * keeps the last bound floors and items in fields for the listeners. FloorClickListener copies
 * floorView and productFloor when built, so a bind method must store its floor before creating
 * one. Most methods first offer the call to PatchProxy.proxy and return its result when it is
 * supported.
 */
package com.dangdang.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.BlastingBrandGridAdapter;
import com.dangdang.adapter.BlastingModelGridAdapter;
import com.dangdang.adapter.FashionFreeProductAdapter;
import com.dangdang.adapter.FashionGalleyAdapter;
import com.dangdang.adapter.FashionListAdapter2;
import com.dangdang.adapter.FashionTopHorAdapter;
import com.dangdang.adapter.FashionListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.NameOnListActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.FashionGallery;
import com.dangdang.buy2.widget.HorizontalListView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.autoscrollview.adapter.ImagePagerAdapter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * Binding state lives in plain, unsynchronized fields of the shared instance, and each bind call
 * overwrites the field it uses. A listener that reads a field at tap time, rather than a copy made
 * at construction, sees whatever was bound most recently.
 */
public class FashionFloorBinder {

    /**
     * Passed to each PatchProxy.proxy call in this class. A method runs its own body only when the
     * returned result reports isSupported as false.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily by getInstance and never cleared, so the same binder and its floor fields
     * outlive any single screen.
     */
    private static FashionFloorBinder instance;
    /**
     * Written by bindTopView just before it builds a FloorClickListener, which copies it into its
     * own floorView field.
     */
    private EntryView.FashionFloorView floorView;
    /**
     * Set by bindGallery to 2000 modulo the item count, or 0 for an empty floor, and overwritten
     * through setGalleryIndex.
     */
    int galleryIndex;
    /**
     * Written by bindBookImportantProductView. FloorClickListener copies it at construction for
     * the rank and more-authors taps.
     */
    private EntryView.FashionFloorProductView productFloor;
    /**
     * Overwritten by bindProductCard and bindProductCardBadges with the item being bound, so it
     * only ever holds the last card handled.
     */
    private EntryView.FashionFloorProductView.FashionFloorProductItem productItem;
    /**
     * Set by bindFreeHeader before it builds the header listener. That listener receives the
     * binder and not the floor.
     */
    EntryView.FashionFloorView headerFloor;
    /**
     * Set by bindRecommendCard. The mRootFix case of FloorClickListener reads this field directly
     * when tapped, not a copy.
     */
    private EntryView.FashionFloorProductView.FashionFloorProductItem recommendItem;

    /**
     * Private so that instances only come from getInstance.
     */
    private FashionFloorBinder() {
    }

    /**
     * The binder is one shared instance. Its fields keep whatever floor was bound last; each
     * FloorClickListener keeps the floors current when it was built.
     */
    public static FashionFloorBinder getInstance() {

        // Static method, so the proxy call passes a null target and true for the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33442, new Class[0], FashionFloorBinder.class);
        if (result.isSupported) {
            return (FashionFloorBinder) result.result;
        } else {
            // The first call creates the binder, and every later call returns that same object.
            if (instance == null) {
                instance = new FashionFloorBinder();
            }
        }
        return instance;
    }

    /**
     * Returns a detached view, inflated with a null root, that the caller must add to a parent.
     * Because no root is given, layout params from the XML root only apply once a parent assigns
     * them. A null entry, or an id that matches no branch, yields a blank View.
     */
    public final View createFloorView(Context context, EntryView entry) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, entry}, this, patchRedirect, false, 33443,
                new Class[]{Context.class, EntryView.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The blank View is the fallback result for a null entry, an unknown componentId, or a
        // "276" or "268" entry whose sub-type matches nothing.
        LayoutInflater lfl = LayoutInflater.from(context);
        View retView = new View(context);
        if (entry == null) {
            return retView;
        }

        // The literal is on the left of equals, so a null componentId matches no branch and the
        // blank View is returned.
        if ("252".equals(entry.componentId)) {
            retView = lfl.inflate(R.layout.fashion_top, null);
            bindTopView(context, retView, entry);
        } else if ("254".equals(entry.componentId)) {

            retView = lfl.inflate(R.layout.fashion_top_hor_listt, null);
            bindTopHorView(context, retView, entry);

        } else if ("256".equals(entry.componentId)) {

            // "256": 引爆单品模块
            EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
            // Theme 1 selects the horizontal list branch in bindBlastingModelView, and "go"
            // switches it to 2, the grid layout. Both branches cast to FashionFloorView, so a
            // "256" entry of another type throws ClassCastException.
            int theme = 1;
            if ("go".equals(floor.belong_to_model)) {
                theme = 2;
                retView = lfl.inflate(R.layout.fashion_blasting_model_girdview, null);
            } else {
                retView = lfl.inflate(R.layout.fashion_blasting_model_listview, null);
            }
            bindBlastingModelView(context, retView, entry, theme);
        } else if ("260".equals(entry.componentId)) {
            // "260": 引爆品牌模块

            retView = lfl.inflate(R.layout.fashion_blasting_brand_girdview, null);
            bindBlastingBrandView(context, retView, entry);
        } else if ("258".equals(entry.componentId)) {
            // "258": 专题模块
            retView = lfl.inflate(R.layout.fashion_topics, null);
            bindTopicView(context, retView, entry);
        } else if ("248".equals(entry.componentId)) {
            retView = lfl.inflate(R.layout.fashion_book_top, null);
            bindBookTopView(context, retView, entry);
        } else if ("278".equals(entry.componentId)) {
            retView = lfl.inflate(R.layout.fashion_dress_top, null);
            bindDressTopView(context, retView, entry);
        } else if ("264".equals(entry.componentId)) {
            // "264": Header Section
            retView = lfl.inflate(R.layout.fashion_free_header_img, null);
            bindFreeHeader(context, retView, entry);
        } else if ("266".equals(entry.componentId)) {
            // "266": 自由图书组件的标题
            retView = lfl.inflate(R.layout.fashion_booklsit_title, null);
            bindFreeTitle(retView, entry);
        } else if ("268".equals(entry.componentId)) {
            // "268": 自由图书组件的Item
            int theme = 0;
            EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
            if ("style30".equals(floor.style_type)) {
                retView = lfl.inflate(R.layout.fashion_free_style30, null);
                theme = 1;
            } else if ("style31".equals(floor.style_type)) {
                retView = lfl.inflate(R.layout.fashion_free_style31, null);
                theme = 2;
            } else if ("style32".equals(floor.style_type)) {
                retView = lfl.inflate(R.layout.fashion_free_style32, null);
                theme = 3;
            } else if ("style33".equals(floor.style_type)) {
                retView = lfl.inflate(R.layout.fashion_free_style33, null);
                theme = 4;
            }

            bindItemView(context, retView, entry, theme);
        } else if ("288".equals(entry.componentId)) {

            // "288": 自由组件的商品列表
            retView = lfl.inflate(R.layout.fashion_free_product, null);
            bindFreeProductView(context, retView, entry);
        } else if ("282".equals(entry.componentId)) {
            // "282": 自由组件的分割线
            retView = lfl.inflate(R.layout.fashion_free_line, null);
            bindFreeLineView(retView, entry);
        } else if ("284".equals(entry.componentId)) {
            // "284": 自由组件的专题推荐
            retView = lfl.inflate(R.layout.fashion_free_topic, null);
            bindFreeTopic(context, retView, entry);
        } else if ("270".equals(entry.componentId)) {
            retView = lfl.inflate(R.layout.fashion_booklist_important, null);
            bindBookImportantProductView(context, retView, entry);
        } else if ("276".equals(entry.componentId)) {
            // Only FashionFloorView entries are bound. Empty belong_to_model gives the gallery,
            // "single_img_on_floor" gives the shop title layout and "multiple_img_on_floor" gives
            // the banner poster. Any other value returns the blank View.
            if (entry instanceof EntryView.FashionFloorView) {
                String theme = ((EntryView.FashionFloorView) entry).belong_to_model;
                if (TextUtils.isEmpty(theme)) {
                    retView = lfl.inflate(R.layout.fashion_gallery, null);
                    bindGallery(context, retView, entry);
                } else {
                    if ("single_img_on_floor".equals(theme)) {
                        retView = lfl.inflate(R.layout.fashion_title_shop, null);
                        // bindTitleStringAndBtn checks componentId again, and "276" takes its
                        // image-only branch: the text and button are hidden.
                        bindTitleStringAndBtn(context, retView, entry);
                    } else {
                        if ("multiple_img_on_floor".equals(theme)) {
                            retView = createPosterView(context, entry);
                        }
                    }
                }
            } else {
                return retView;
            }
        } else if ("280".equals(entry.componentId)) {
            // "280": 加载更多
            retView = lfl.inflate(R.layout.fashion_titile_and_image, null);
            bindLoadMoreView(retView, entry);
        } else if ("272".equals(entry.componentId)) {
            // "272": 标题栏
            retView = lfl.inflate(R.layout.fashion_title_shadow, null);
            bindTitleBar(retView, entry);
        } else if ("324".equals(entry.componentId)) {
            // "324": 店铺模块
            retView = lfl.inflate(R.layout.fashion_title_shop, null);
            bindTitleStringAndBtn(context, retView, entry);
        }

        return retView;
    }

    /** Same as createFloorView. */
    public final View createView(Context context, EntryView entry) {
        // Delegates with no proxy check of its own, so the check inside createFloorView is the
        // only one on this path.
        return createFloorView(context, entry);
    }

    public final void bindFreeTopic(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33450, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // The entry is cast to the item type FashionFloorViewItem, not to a floor, so callers must
        // pass a single item entry or a ClassCastException follows.
        EntryView.FashionFloorView.FashionFloorViewItem item = (EntryView.FashionFloorView.FashionFloorViewItem) entry;

        ImageView iv = (ImageView) retView.findViewById(R.id.fashion_free_topic);
        ImageLoader.getInstance().load(context, item.img_url, iv);
        // The listener is given this item, so a tap acts on the item bound here and not on shared
        // binder state.
        iv.setOnClickListener(new FashionFloorItemOnClick(this, context, item));

    }

    /***
     * 绑定时装频道的顶部view
     *
     *@param: @param context
     *@param: @param retView
     *@param: @param entry void
     ****/
    private void bindTopView(Context context, View retView, EntryView entry) {
        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33461, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }

        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;

        TextView fashioonColumnTitle = (TextView) retView.findViewById(R.id.fashioon_column_title);
        TextView fashionColumnSubTitle = (TextView) retView.findViewById(R.id.fashioon_column_sub_title);
        ImageView fashionColBg = (ImageView) retView.findViewById(R.id.fashion_colum_bg);
        RelativeLayout fashionFirst = (RelativeLayout) retView.findViewById(R.id.fashion_frist);
        RelativeLayout fashionSecond = (RelativeLayout) retView.findViewById(R.id.fashion_two);
        RelativeLayout fashionThree = (RelativeLayout) retView.findViewById(R.id.fashion_three);
        RelativeLayout fashionFour = (RelativeLayout) retView.findViewById(R.id.fashion_four);
        TextView fashionNumber1 = (TextView) fashionFirst.findViewById(R.id.fashion_shopping_number);
        ImageView fashionShoppingImg1 = (ImageView) fashionFirst.findViewById(R.id.fashion_goto_img);
        // floor.items must hold at least four entries. Indexes 0 to 3 are read with no size check,
        // so a shorter list throws IndexOutOfBoundsException before any listener is attached. Each
        // slot shows shopping_nums and shopping_text on two lines.
        fashionNumber1.setText(floor.items.get(0).shopping_nums + "\n" + floor.items.get(0).shopping_text);
        TextView fashionNumber2 = (TextView) fashionSecond.findViewById(R.id.fashion_shopping_number);
        ImageView fashionShoppingImg2 = (ImageView) fashionSecond.findViewById(R.id.fashion_goto_img);
        fashionNumber2.setText(floor.items.get(1).shopping_nums + "\n" + floor.items.get(1).shopping_text);
        TextView fashionNumber3 = (TextView) fashionThree.findViewById(R.id.fashion_shopping_number);
        ImageView fashionShoppingImg3 = (ImageView) fashionThree.findViewById(R.id.fashion_goto_img);
        fashionNumber3.setText(floor.items.get(2).shopping_nums + "\n" + floor.items.get(2).shopping_text);
        TextView fashionNumber4 = (TextView) fashionFour.findViewById(R.id.fashion_shopping_number);
        ImageView fashionShoppingImg4 = (ImageView) fashionFour.findViewById(R.id.fashion_goto_img);
        fashionNumber4.setText(floor.items.get(3).shopping_nums + "\n" + floor.items.get(3).shopping_text);


        //背景默认
        if ("chic".equals(floor.belong_to_model)) {
            // The default background depends on belong_to_model: "chic" and "go" each get their
            // own drawable, and any other value keeps the layout's own background.
            fashionColBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_chic));
        } else if ("go".equals(floor.belong_to_model)) {
            fashionColBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_go));
        }

        // The default drawable is set first, so it stays in place when column_bg_url is empty or
        // the "-1" placeholder.
        if (!TextUtils.isEmpty(floor.column_bg_url) && !"-1".equals(floor.column_bg_url)) {
            ImageLoader.getInstance().load(context, floor.column_bg_url, fashionColBg);
        }

        fashioonColumnTitle.setText(floor.column_title);
        fashionColumnSubTitle.setText(floor.column_sub_title);
        // Saved before the listener is built, because FloorClickListener keeps the floor current at
        // construction and reads its four links only when a slot is tapped.
        floorView = floor;
        // A single listener serves all four slots and tells them apart by view id in onClick. Its
        // slot n opens only if the copied floor has more than n items.
        FloorClickListener floorlistener = new FloorClickListener(context);
        fashionFour.setOnClickListener(floorlistener);
        fashionFirst.setOnClickListener(floorlistener);
        fashionSecond.setOnClickListener(floorlistener);
        fashionThree.setOnClickListener(floorlistener);
        ImageLoader.getInstance().loadIntoView(context, floor.items.get(0).img_url, fashionShoppingImg1);
        ImageLoader.getInstance().loadIntoView(context, floor.items.get(1).img_url, fashionShoppingImg2);
        ImageLoader.getInstance().loadIntoView(context, floor.items.get(2).img_url, fashionShoppingImg3);
        ImageLoader.getInstance().loadIntoView(context, floor.items.get(3).img_url, fashionShoppingImg4);

    }

    /**
     * 绑定TopHorView
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindTopHorView(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33457, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
        TextView fashioonColumnTitle = (TextView) retView.findViewById(R.id.fashioon_column_title);
        TextView fashionColumnSubTitle = (TextView) retView.findViewById(R.id.fashioon_column_sub_title);
        ImageView fashionColBg = (ImageView) retView.findViewById(R.id.fashion_colum_bg);
        // 初始化标题
        fashioonColumnTitle.setText(floor.column_title);
        fashionColumnSubTitle.setText(floor.column_sub_title);
        // The theme stays 0 whenever a usable column_bg_url exists. Without one, "tone" keeps 0
        // with the accent drawable and any other model sets 1 with the baby drawable. For example,
        // an empty URL with model "go" gives theme 1.
        int theme = 0;
        if (!TextUtils.isEmpty(floor.column_bg_url) && !"-1".equals(floor.column_bg_url)) {
            ImageLoader.getInstance().loadIntoView(context, floor.column_bg_url, fashionColBg);
        } else {
            if ("tone".equals(floor.belong_to_model)) {
                fashionColBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_accent));
            } else {
                fashionColBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_baby));
                theme = 1;
            }
        }
        // 初始化商品列表
        HorizontalListView listView = (HorizontalListView) retView.findViewById(R.id.horizon_listview);
        FashionTopHorAdapter adapter = new FashionTopHorAdapter(context, theme, floor.items);
        // The adapter reads floor.items directly, so the list shows the items as they were when
        // bound.
        listView.bindAdapter(adapter);
        // The click listener is given the whole floor, so list positions are resolved against this
        // floor's items.
        listView.setOnItemClickListener(new FashionFloorItemClick(this, context, floor));
    }

    /**
     * 绑定书籍Top
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindBookTopView(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33445, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
        // Despite its name, this variable is bound to the sub-title view id and receives
        // column_sub_title. The view with the title id receives column_title.
        TextView fashioonColumnTitle = (TextView) retView.findViewById(R.id.fashioon_column_sub_title);
        RelativeLayout fashionBookLayout = (RelativeLayout) retView.findViewById(R.id.book_category_tab_zone);
        TextView title = (TextView) retView.findViewById(R.id.fashioon_column_title);
        title.setText(floor.column_title);
        // 初始化标题
        fashioonColumnTitle.setText(floor.column_sub_title);
        if (!TextUtils.isEmpty(floor.column_bg_url) && !"-1".equals(floor.column_bg_url)) {
            // The remote image is loaded into the RelativeLayout itself, not into an ImageView.
            // Empty or "-1" falls back to the bg_book drawable instead.
            ImageLoader.getInstance().loadIntoView(context, floor.column_bg_url, fashionBookLayout);
        } else {
            fashionBookLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_book));
        }

    }

    /**
     * 绑定Dress top
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindDressTopView(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33446, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
        RelativeLayout fashionDressTopLayout = (RelativeLayout) retView.findViewById(R.id.fashion_dress_top);
        // The view with the sub-title id receives column_title here. There is no fallback
        // drawable, so without a usable URL the layout keeps its inflated background.
        TextView title = (TextView) retView.findViewById(R.id.fashioon_column_sub_title);
        // 初始化标题
        title.setText(floor.column_title);
        // 底板背景
        if (!TextUtils.isEmpty(floor.column_bg_url) && !"-1".equals(floor.column_bg_url)) {
            ImageLoader.getInstance().loadIntoView(context, floor.column_bg_url, fashionDressTopLayout);
        }

    }

    /**
     * 绑定HorView
     *
     * @param context
     * @param retView
     * @param entry
     * @param theme
     */
    private void bindBlastingModelView(Context context, View retView, EntryView entry, int theme) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry, theme}, this, patchRedirect, false, 33460, new Class[]{Context.class, View.class, EntryView.class, int.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;

        LinearLayout modelRootLayout = (LinearLayout) retView.findViewById(R.id.fashion_model_root);
        // 设置背景颜色
        try {
            if (!TextUtils.isEmpty(floor.bgcolor)) {
                modelRootLayout.setBackgroundColor(Color.parseColor(floor.bgcolor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> list = floor.items;
        // 初始化标题
        if (theme == 1) {
            TextView title = (TextView) retView.findViewById(R.id.fashion_model_listview_textview);
            title.setText(floor.column_title);
            FashionListAdapter2 adpter = new FashionListAdapter2(context, list);
            HorizontalListView listview = (HorizontalListView) retView.findViewById(R.id.horizon_listview);
            listview.bindAdapter(adpter);
            // The listener is given the same list the adapter shows, so click positions index into
            // it directly.
            listview.setOnItemClickListener(new FashionFloorListItemClick(this, context, list));
        } else {
            TextView title = (TextView) retView.findViewById(R.id.fashion_model_girdview_textview);
            title.setText(floor.column_title);
            // 设置标头颜色
            try {
                if (!TextUtils.isEmpty(floor.bgcolor)) {
                    title.setBackgroundColor(Color.parseColor(floor.bgcolor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DDGridView girdView = (DDGridView) retView.findViewById(R.id.fashion_model_girdview_three);
            BlastingModelGridAdapter adapter = new BlastingModelGridAdapter(context, list);
            girdView.setAdapter(adapter);
        }

    }

    /**
     * 绑定该品牌样式
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindBlastingBrandView(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33458, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
        // Brand floors have no title or colour binding here. The adapter receives floor.items as
        // is.
        BlastingBrandGridAdapter adapter = new BlastingBrandGridAdapter(context, floor.items);
        DDGridView girdView = (DDGridView) retView.findViewById(R.id.fashion_model_girdview_two);
        girdView.setAdapter(adapter);
    }

    /**
     * 绑定画廊
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindGallery(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33456, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
        FashionGallery gallery = (FashionGallery) retView.findViewById(R.id.fashion_gallery);
        FashionGalleyAdapter adapter = new FashionGalleyAdapter(context, floor.items);
        // 标题，主题
        TextView title = (TextView) retView.findViewById(R.id.fashioon_column_title);
        TextView subTitle = (TextView) retView.findViewById(R.id.fashioon_column_sub_title);
        title.setText(floor.column_title);
        subTitle.setText(floor.column_sub_title);
        // The sub-title text is set and then hidden, so it is kept in the view but not shown.
        subTitle.setVisibility(View.GONE);
        LinearLayout fashionColumBg = (LinearLayout) retView.findViewById(R.id.fashion_colum_bg);
        LinearLayout fashioonGalleyPos = (LinearLayout) retView.findViewById(R.id.fashioon_gallery_postion);
        // Adds items.size() - 1 indicator bars to a freshly inflated, empty container. For
        // example, 4 items give 3 bars, and a single-item floor gets none.
        if (floor.items.size() > 1) {
            for (int i = 1; i < floor.items.size(); i++) {
                View view = new View(context);
                // Adding the view with no params gives it default LinearLayout params first, so
                // getLayoutParams below returns non-null.
                fashioonGalleyPos.addView(view);
                // 获取定制的view 的布局参数 -- View 自己的参数
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = (int) context.getResources().getDimension(R.dimen.dd_dimen_40px);
                params.height = (int) context.getResources().getDimension(R.dimen.dd_dimen_2px);
                // 修改左外边距
                ViewGroup.MarginLayoutParams ml = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
                ml.setMargins((int) (context.getResources().getDimension(R.dimen.dd_dimen_10px)), 0, 0, 0);// 通过自定义坐标来放置你的控件
                // 修改视觉上的margin
                LinearLayout.LayoutParams lpp = new LinearLayout.LayoutParams(ml);
                // params is the view's own object, mutated in place above, so this call reapplies
                // the same size. The call on the next line then replaces it.
                view.setLayoutParams(params);
                // lpp is built from ml, which copied the mutated params. It therefore carries the
                // dd_dimen_40px by dd_dimen_2px size plus the dd_dimen_10px left margin, and it is
                // the params that stay.
                view.setLayoutParams(lpp);
                view.setBackgroundColor(context.getResources().getColor(R.color.white));
            }

        }
        // An empty floor keeps index 0. With 3 items this stores 2000 % 3 = 2.
        galleryIndex = floor.items.isEmpty() ? 0 : 2000 % floor.items.size();
        if (!TextUtils.isEmpty(floor.column_bg_url) && !"-1".equals(floor.column_bg_url)) {
            ImageLoader.getInstance().loadIntoView(context, floor.column_bg_url, fashionColumBg);
        }
        // The adapter is set before the selection, because setSelection needs the adapter's
        // positions to exist.
        gallery.setAdapter(adapter);
        gallery.setGravity(Gravity.CENTER_HORIZONTAL);
        // 设置起始位置
        gallery.setSelection(floor.items.size() * 2000);
        // Gallery spacing is given in pixels, so 20 here is a raw pixel gap between items.
        gallery.setSpacing(20);
        gallery.setOnItemClickListener(new FashionFloorItemClickListener(this, floor, context));
        gallery.setOnItemLongClickListener(new ConsumeItemLongClickListener(this));
        // The selection listener receives the gallery, the indicator container and the floor, so
        // it can work with the bars added above.
        gallery.setOnItemSelectedListener(new FashionGalleryItemSelectedListener(this, gallery, fashioonGalleyPos, floor, context));
    }

    /**
     * Stores any int as given, with no range check against the item count.
     */
    public final void setGalleryIndex(int i) {
        this.galleryIndex = i;
    }

    /**
     * 绑定FreeHeader
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindFreeHeader(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33455, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
        TextView txtFreeHeader = (TextView) retView.findViewById(R.id.fashion_free_header_text);
        ImageView imgFreeHeader = (ImageView) retView.findViewById(R.id.fashion_free_header_img);
        // headerFloor is stored before the header listener is made. That listener gets only the
        // binder, so any floor it needs comes from the shared field rather than a copy.
        this.headerFloor = floor;
        // A null or empty item list binds nothing, and the layout keeps its inflated text and
        // image.
        if (floor.items != null && floor.items.size() > 0) {
            EntryView.FashionFloorView.FashionFloorViewItem item = floor.items.get(0);
            // Only the first item is used. A description that is empty or "-1" hides the text view
            // instead of showing a placeholder.
            if (!TextUtils.isEmpty(item.text_description) && !"-1".equals(item.text_description)) {
                txtFreeHeader.setVisibility(View.VISIBLE);
                txtFreeHeader.setText(item.text_description);
            } else {
                txtFreeHeader.setVisibility(View.GONE);
            }
            imgFreeHeader.setOnClickListener(new FashionFloorHeaderClickListener(this, context));

            if (!TextUtils.isEmpty(item.img_url) && !"-1".equals(item.img_url)) {
                ImageLoader.getInstance().load(context, item.img_url, imgFreeHeader);
            }

        }

    }

    /**
     * 绑定FreeTitle
     *
     * @param retView
     * @param entry
     */
    private void bindFreeTitle(View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{retView, entry}, this, patchRedirect, false, 33454, new Class[]{View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;

        TextView txtFreeHeader = (TextView) retView.findViewById(R.id.fashion_free_header_text);
        LinearLayout freeRoot = (LinearLayout) retView.findViewById(R.id.fashion_free_root);
        // 设置背景颜色z
        try {
            // An unparsable bgcolor is caught and leaves the root with its layout colour. The
            // title text is still set afterwards.
            if (!TextUtils.isEmpty(floor.bgcolor)) {
                freeRoot.setBackgroundColor(Color.parseColor(floor.bgcolor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtFreeHeader.setText(floor.column_title);

    }

    /**
     * 绑定自由Item view
     *
     * @param context
     * @param retView
     * @param entry
     * @param theme
     */
    private void bindItemView(Context context, View retView, EntryView entry, int theme) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry, theme}, this, patchRedirect, false, 33453, new Class[]{Context.class, View.class, EntryView.class, int.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;

        // Each theme reads a fixed number of items with no size check. Theme 1 needs one item,
        // theme 3 needs two, and themes 2 and 4 need three. Each image gets its own listener class
        // built with the whole floor.
        if (theme == 1) {
            // 1*1
            ImageView img = (ImageView) retView.findViewById(R.id.fashion_free_style30);

            img.setOnClickListener(new FashionFloorFirstItemClick(this, floor, context));

            ImageLoader.getInstance().load(context, floor.items.get(0).img_url, img);
        } else if (theme == 2) {
            // 1*3
            ImageView img1 = (ImageView) retView.findViewById(R.id.fashion_free_style_310);
            ImageView img2 = (ImageView) retView.findViewById(R.id.fashion_free_style_311);
            ImageView img3 = (ImageView) retView.findViewById(R.id.fashion_free_style_312);

            img1.setOnClickListener(new FashionFloorLeadItemClick(this, floor, context));
            img2.setOnClickListener(new FashionFloorSecondItemClick(this, floor, context));
            img3.setOnClickListener(new FashionFloorThirdItemClick(this, floor, context));

            ImageLoader.getInstance().load(context, floor.items.get(0).img_url, img1);
            ImageLoader.getInstance().load(context, floor.items.get(1).img_url, img2);
            ImageLoader.getInstance().load(context, floor.items.get(2).img_url, img3);

        } else if (theme == 3) {

            ImageView img1 = (ImageView) retView.findViewById(R.id.fashion_free_style_320);
            ImageView img2 = (ImageView) retView.findViewById(R.id.fashion_free_style_321);

            img1.setOnClickListener(new FashionFloorFirstItemTap(this, floor, context));
            img2.setOnClickListener(new FashionFloorClickListener(this, floor, context));
            ImageLoader.getInstance().load(context, floor.items.get(0).img_url, img1);
            ImageLoader.getInstance().load(context, floor.items.get(1).img_url, img2);

        } else if (theme == 4) {

            ImageView img1 = (ImageView) retView.findViewById(R.id.fashion_free_style_330);
            ImageView img2 = (ImageView) retView.findViewById(R.id.fashion_free_style_331);
            ImageView img3 = (ImageView) retView.findViewById(R.id.fashion_free_style_332);

            img1.setOnClickListener(new FashionFloorFirstClickListener(this, floor, context));
            img2.setOnClickListener(new FashionFloorSecondClickListener(this, floor, context));
            img3.setOnClickListener(new FashionFloorThirdClickListener(this, floor, context));

            ImageLoader.getInstance().load(context, floor.items.get(0).img_url, img1);
            ImageLoader.getInstance().load(context, floor.items.get(1).img_url, img2);
            ImageLoader.getInstance().load(context, floor.items.get(2).img_url, img3);
        }


    }

    /**
     * 绑定自由Product
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindFreeProductView(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33452, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // This id is cast to FashionFloorProductView, not FashionFloorView, so a "288" entry of
        // the other type throws ClassCastException.
        EntryView.FashionFloorProductView floor = (EntryView.FashionFloorProductView) entry;

        FashionFreeProductAdapter adapter = new FashionFreeProductAdapter(context, floor.items);
        DDGridView istView = (DDGridView) retView.findViewById(R.id.fashion_model_girdview_two);
        istView.setAdapter(adapter);

    }

    /**
     * 绑定自由line
     *
     * @param retView
     * @param entry
     */
    private void bindFreeLineView(View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{retView, entry}, this, patchRedirect, false, 33451, new Class[]{View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;

        View freeline = retView.findViewById(R.id.fashion_freee_line);

        // An empty space_line leaves the layout height. Otherwise the text is parsed as a pixel
        // height, so "20" gives 20. Non-numeric text throws NumberFormatException, and negative
        // values act as the LayoutParams constants, where -1 is MATCH_PARENT.
        if (!TextUtils.isEmpty(floor.space_line)) {
            ViewGroup.LayoutParams params = freeline.getLayoutParams();
            // 动态调整间距

            params.height = Integer.parseInt(floor.space_line);
            freeline.setLayoutParams(params);
        }
    }

    /**
     * 绑定图书Important
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindBookImportantProductView(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33449, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // Kept on the shared binder so the rank and more-authors taps in FloorClickListener can
        // read the first item later. Each listener keeps the floor current when it was built.
        productFloor = (EntryView.FashionFloorProductView) entry;
        ImageView bookImg = (ImageView) retView.findViewById(R.id.fashion_book_list_img);
        TextView bookTitle = (TextView) retView.findViewById(R.id.fashion_book_list_title);
        TextView bookAuthor = (TextView) retView.findViewById(R.id.fashion_book_list_author);
        TextView bookReview = (TextView) retView.findViewById(R.id.fashion_booklist_review_count);
        TextView bookSalePrice = (TextView) retView.findViewById(R.id.fashion_booklist_review_sale_price);
        TextView bookPrice = (TextView) retView.findViewById(R.id.fashion_booklist_review_original_price);
        TextView bookDes = (TextView) retView.findViewById(R.id.fashion_book_list_card_description);

        // 独家标签
        LinearLayout llExcPrice = (LinearLayout) retView.findViewById(R.id.is_exclusive_price);

        TextView txtBangRank = (TextView) retView.findViewById(R.id.fashion_booklist_bangrank);
        TextView txtAuthorMore = (TextView) retView.findViewById(R.id.fashion_booklist_show_author_more);

        RelativeLayout layBangRank = (RelativeLayout) retView.findViewById(R.id.fashion_book_list_bang_rank);
        RelativeLayout layAuthorMore = (RelativeLayout) retView.findViewById(R.id.fashion_book_list_show_author_more);
        TextView producttitle = (TextView) retView.findViewById(R.id.fashioon_column_title);
        ImageView mBookRoot = (ImageView) retView.findViewById(R.id.mBookRoot);
        retView.findViewById(R.id.mRoodContent);

        RatingBar ratingBar = (RatingBar) retView.findViewById(R.id.fashion_booklist_level);

        // Only main_title is bound from the floor itself. The card fields below come from its
        // first item.
        producttitle.setText(productFloor.main_title);
        // 榜单排行条和更多作者条的点击监听
        FloorClickListener fl = new FloorClickListener(context);
        layBangRank.setOnClickListener(fl);
        layAuthorMore.setOnClickListener(fl);
        if (productFloor != null && productFloor.items != null && productFloor.items.size() > 0) {
            EntryView.FashionFloorProductView.FashionFloorProductItem item = productFloor.items.get(0);
            if (item != null) {
                bookTitle.setText(item.card_title);

                // Only the first author is shown. A null array shows the no-author string, but a
                // non-null array must have at least one element.
                if(item.author_name!=null) {
                    bookAuthor.setText(context.getResources().getString(R.string.author) + item.author_name[0]);
                }else{
                    bookAuthor.setText(context.getResources().getString(R.string.author) + context.getResources().getString(R.string.noathor));
                }
                // A review count that is empty or "-1" hides both the count and the rating bar and
                // sets the no-review text.
                if (!TextUtils.isEmpty(item.total_review_count) && !"-1".equals(item.total_review_count)) {
                    ratingBar.setVisibility(View.VISIBLE);
                    bookReview.setVisibility(View.VISIBLE);
                    bookReview.setText(item.total_review_count + context.getResources().getString(R.string.tpl));
                    // Boolean.parseBoolean is true only for "true", ignoring case, so anything
                    // else adds no half star. For example, full_star "4" with has_half_star "true"
                    // rates 4.5. full_star must parse as a double here or an exception is thrown.
                    boolean half = Boolean.parseBoolean(item.has_half_star);
                    double points = Double.parseDouble(item.full_star);
                    if (half) {
                        points = points + 0.5;
                    }
                    ratingBar.setRating((float) points);
                    // A touch listener is set on the rating bar, while the rating itself comes
                    // only from the item data above.
                    ratingBar.setOnTouchListener(new ConsumeTouchListener(this));
                } else {
                    bookReview.setText(context.getResources().getString(R.string.nopl));
                    bookReview.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.GONE);
                }

                bookSalePrice.setText("￥" + item.sale_price);
                bookPrice.setText("￥" + item.original_price);
                // OR-ing STRIKE_THRU_TEXT_FLAG into the current flags strikes through the original
                // price and keeps the paint's other flags.
                bookPrice.getPaint().setFlags(bookPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if (!TextUtils.isEmpty(item.card_description) && !"-1".equals(item.card_description)) {
                    bookDes.setVisibility(View.VISIBLE);
                    bookDes.setText(item.card_description);
                } else {
                    bookDes.setVisibility(View.GONE);
                }
                // The rank row is shown only for a usable bang_rank, so the rank tap in
                // FloorClickListener is reachable only then.
                if (!TextUtils.isEmpty(item.bang_rank) && !"-1".equals(item.bang_rank)) {
                    txtBangRank.setText(item.bang_rank);
                    layBangRank.setVisibility(View.VISIBLE);

                } else {
                    layBangRank.setVisibility(View.GONE);
                }
                // The more-authors row shows a fixed "more" string, not the value of
                // show_author_more. The value only decides visibility.
                if (!TextUtils.isEmpty(item.show_author_more) && !"-1".equals(item.show_author_more)) {
                    txtAuthorMore.setText(context.getResources().getString(R.string.more));
                    layAuthorMore.setVisibility(View.VISIBLE);
                } else {
                    layAuthorMore.setVisibility(View.GONE);
                }
                // The exclusive-price label is shown only for this exact show_price_name value,
                // and any other value hides it.
                if ("item_mobile_exclusive_price".equals(item.show_price_name)) {
                    llExcPrice.setVisibility(View.VISIBLE);
                } else {
                    llExcPrice.setVisibility(View.GONE);
                }
                String url = item.img_url;
                if (!TextUtils.isEmpty(url) && !"-1".equals(url)) {
                    ImageLoader.getInstance().load(context, url, bookImg);
                }
                // The root image comes from the floor's image_url, while bookImg above uses the
                // item's img_url.
                String url_root = productFloor.image_url;
                if (!TextUtils.isEmpty(url_root) && !"-1".equals(url_root)) {
                    ImageLoader.getInstance().load(context, url_root, mBookRoot);

                }
                FashionFloorProductClick productClick = new FashionFloorProductClick(this, context, item);
                // The whole card opens the item, but the rank and more-authors rows have their own
                // listeners, so taps on them go to FloorClickListener.
                retView.setOnClickListener(productClick);

            }

        }

    }

    /**
     * 绑定专题
     *
     * @param context
     * @param retView
     * @param entry
     */
    public final void bindTopicView(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33459, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // Public, and the entry is cast to an item type, so callers hand over a single
        // FashionFloorViewItem rather than a floor.
        EntryView.FashionFloorView.FashionFloorViewItem item = (EntryView.FashionFloorView.FashionFloorViewItem) entry;

        LinearLayout topicL = (LinearLayout) retView.findViewById(R.id.fashion_mTipicTitle);
        LinearLayout topicBgL = (LinearLayout) retView.findViewById(R.id.fashion_topic_img_bac);
        ImageView imgTopic = (ImageView) retView.findViewById(R.id.fashion_topic_img);
        TextView txtTopic = (TextView) retView.findViewById(R.id.fashion_topic_text);
        TextView txtsubTopic = (TextView) retView.findViewById(R.id.fashion_topic_sub_text);
        ImageView imgTopicClick = (ImageView) retView.findViewById(R.id.fashion_topic_more);


        // An empty or "-1" column_title hides the whole title row, including the sub-title and its
        // colour.
        if (!TextUtils.isEmpty(item.column_title) && !"-1".equals(item.column_title)) {
            topicL.setVisibility(View.VISIBLE);
            txtTopic.setText(item.column_title);
            txtsubTopic.setText(item.column_sub_title);
            // 设置背景颜色
            try {
                if(!TextUtils.isEmpty(item.bgcolor)){
                    // bgcolor colours only the sub-title. An unparsable value is caught and leaves
                    // its layout colour.
                    txtsubTopic.setBackgroundColor(Color.parseColor(item.bgcolor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            topicL.setVisibility(View.GONE);
        }
        // Both listeners are attached whatever the data says. The more image's listener cannot
        // fire while that image is GONE below.
        imgTopic.setOnClickListener(new FashionItemClickListener(this, context, item));
        imgTopicClick.setOnClickListener(new FashionFloorMoreLinkClick(this, context, item));

        // 判断是否显示查看更多
        if (!TextUtils.isEmpty(item.more_img_url) && !"-1".equals(item.more_img_url)) {
            topicBgL.setVisibility(View.VISIBLE);
            imgTopicClick.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, item.more_img_url, imgTopicClick);
        } else {
            imgTopicClick.setVisibility(View.GONE);
            topicBgL.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().load(context, item.img_url, imgTopic);

    }

    /**
     * 绑定追加View
     *
     * @param retView
     * @param entry
     */
    private void bindLoadMoreView(View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{retView, entry}, this, patchRedirect, false, 33447, new Class[]{View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // Load-more entries have their own type, FashionFloorLoadMoreView, and a different subtype
        // here throws ClassCastException.
        EntryView.FashionFloorLoadMoreView floor = (EntryView.FashionFloorLoadMoreView) entry;

        ImageView imageBg = (ImageView) retView.findViewById(R.id.fashion_more_img);
        TextView txtTitle = (TextView) retView.findViewById(R.id.fashion_more_text);

        // "on_list" picks one pull-up drawable, and any other model, null included, picks the
        // other.
        if ("on_list".equals(floor.belong_to_model)) {
            imageBg.setBackgroundResource(R.drawable.fashion_pull_up);
        } else {
            imageBg.setBackgroundResource(R.drawable.pull_up);
        }

        txtTitle.setText(floor.waterfall_title);

    }

    /**
     * 绑定TitleBar
     *
     * @param retView
     * @param entry
     */
    private void bindTitleBar(View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{retView, entry}, this, patchRedirect, false, 33448, new Class[]{View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // The title bar shows only permanent_title, with no other fields bound.
        EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;

        TextView pageName = (TextView) retView.findViewById(R.id.page_name);

        pageName.setText(floor.permanent_title);
    }

    /**
     * 绑定ShopBtn
     *
     * @param context
     * @param retView
     * @param entry
     */
    private void bindTitleStringAndBtn(Context context, View retView, EntryView entry) {

        if (PatchProxy.proxy(new Object[]{context, retView, entry}, this, patchRedirect, false, 33469, new Class[]{Context.class, View.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // The caller must pass the fashion_title_shop root, because it is cast straight to
        // RelativeLayout.
        RelativeLayout titleLayout = (RelativeLayout) retView;
        ImageView titleBg = (ImageView) titleLayout.findViewById(R.id.waterfall_title_bg);
        TextView titleTxt = (TextView) titleLayout.findViewById(R.id.waterfall_title_text);
        TextView titleBut = (TextView) titleLayout.findViewById(R.id.waterfall_title_bt);
        // This method serves two component ids with the same layout, so it branches on componentId
        // again. An entry with neither id is left as inflated.
        if ("276".equals(entry.componentId)) {
            if (entry instanceof EntryView.FashionFloorView) {
                EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
                // An empty item list loads no image and leaves the clickable state as inflated,
                // though the text and button below are still hidden.
                if (floor.items != null && floor.items.size() > 0) {
                    EntryView.FashionFloorView.FashionFloorViewItem item = floor.items.get(0);
                    // 加载图片
                    ImageLoader.getInstance().load(context, item.img_url, titleBg);
                    final String url = item.link_url;
                    // A missing link or the "-1" placeholder makes the layout non-clickable.
                    // Otherwise the listener is given the link string captured here.
                    if (!TextUtils.isEmpty(url) && !"-1".equals(url)) {
                        titleLayout.setClickable(true);
                        titleLayout.setOnClickListener(new StringLinkClick(this, context, url));
                    } else {
                        titleLayout.setClickable(false);
                    }
                }
                // 隐藏掉文字
                titleTxt.setVisibility(View.GONE);
                // 隐藏掉按键
                titleBut.setVisibility(View.GONE);
            }

        } else if ("324".equals(entry.componentId)) {
            // Entries of any other type leave the layout untouched. shopView.item is read without
            // a null check, so a shop entry must carry an item.
            if (entry instanceof EntryView.WaterfallFloorShopView) {
                EntryView.WaterfallFloorShopView shopView = (EntryView.WaterfallFloorShopView) entry;
                EntryView.WaterfallFloorShopView.WaterfallFloorShopViewItem item = shopView.item;
                // 加载图片
                ImageLoader.getInstance().load(context, item.img_url, titleBg);
                // 填充文字特殊处理，有的为"null"
                String text = item.text_description;
                // Text that is empty, "null" or "-1", in any case, is made INVISIBLE. That keeps
                // its space, unlike the GONE used in the "276" branch.
                if (TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text) || "-1".equalsIgnoreCase(text)) {
                    titleTxt.setVisibility(View.INVISIBLE);
                } else {
                    titleTxt.setText(item.text_description);
                    titleTxt.setVisibility(View.VISIBLE);
                }
                // Without a usable shop_id, neither the button nor the background gets a listener.
                // With one, both become tappable through two separate listener classes.
                if (TextUtils.isEmpty(item.shop_id) || "-1".equalsIgnoreCase(item.shop_id)) {
                    // 不可以点击
                    titleBut.setVisibility(View.INVISIBLE);
                } else {
                    // 其他才可以点击
                    titleBg.setOnClickListener(new ShopItemClick(this, item, context));
                    titleBut.setVisibility(View.VISIBLE);
                    titleBut.setOnClickListener(new ShopItemTapListener(this, item, context));
                }
            }

        }

    }

    /**
     * 单个作者直接搜索，多个作者弹框选择
     *
     * @param context
     * @param item
     */

    public final void showAuthorChoices(Context context, String[] item) {

        if (PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 33462, new Class[]{Context.class, String[].class},
                void.class).isSupported) {
            return;
        }
        // A null or empty array does nothing. Exactly one name searches directly, and more than
        // one opens a choice dialog.
        if (null != item && item.length > 0) {
            if (item.length == 1) {
                String author = item[0];
                // A single empty name is skipped, and no search starts.
                if (!author.equals("")) {
                    searchByAuthor(context, item[0]);
                }
            } else {
                // This second proxy call guards only the dialog part, under its own patch index,
                // so the single-author path never reaches it.
                if (PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 33463, new Class[]{Context.class, String[].class},
                        void.class).isSupported) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.choose_author);
                // The listener is given the same array shown in the dialog, so the chosen index
                // maps back to a name in it.
                builder.setItems(item, new ChoiceDialogClick(this, context, item));
                builder.create().show();
            }
        }
    }

    /**
     * 作者搜索
     *
     * @param context
     * @param item
     */
    void searchByAuthor(Context context, String item) {

        if (PatchProxy.proxy(new Object[]{context, item}, this, patchRedirect, false, 33464, new Class[]{Context.class, String.class},
                void.class).isSupported) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("cid", "01.00.00.00");
        data.putString("action", "all_search");
        data.putString("keyword", item);
        data.putBoolean("is_prouduct_author_more", true);
        UrlDispatcher.getInstance().route(context, "search://").open(data);
    }

    /**
     * 绑定商品卡片
     *
     * @param context
     * @param holder
     * @param item
     */
	public final void bindProductCard(Context context, FashionListAdapter.ProductViewHolder holder, EntryView item) {

        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, patchRedirect, false, 33466, new Class[]{Context.class, FashionListAdapter.ProductViewHolder.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // Anything other than a product item leaves the holder unchanged.
        if (item != null && item instanceof EntryView.FashionFloorProductView.FashionFloorProductItem) {
            productItem = (EntryView.FashionFloorProductView.FashionFloorProductItem) item;
            ImageLoader.getInstance().load(context, productItem.img_url, holder.image);
            holder.description.setText(productItem.product_description);
            // 独家标签
            if ("item_mobile_exclusive_price".equals(productItem.show_price_name)) {
                holder.exclusivePriceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.exclusivePriceLayout.setVisibility(View.GONE);
            }

            String sale_Price = productItem.sale_price;

            // A trailing ".00" is removed, so "199.00" becomes "199" and takes the digits-only
            // branch. replace removes every ".00", not only the last one.
            if ((!TextUtils.isEmpty(sale_Price)) && (sale_Price.endsWith(".00"))) {
                sale_Price = sale_Price.replace(".00", "");
            }
            // An empty price or the text "null" clears the price and returns. The exclusive label
            // has already been set above, so it is not skipped.
            if (TextUtils.isEmpty(sale_Price) || "null".equalsIgnoreCase(sale_Price)) {
                holder.salePrice.setText("");
                return;
            }
            // Whole numbers get two sizes: the currency sign at 24px and the digits at 35px. For
            // example, "199" becomes "￥199", with [0,1) small and [1,4) large.
            if (TextUtils.isDigitsOnly(sale_Price)) {// 纯数字显示
                String curPrice = "￥" + sale_Price;
                SpannableString ss = new SpannableString(curPrice);
                // 设置符号前的绝对大小
                ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px)), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                 ss.setSpan(new CenterAlignmentSpan(this),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置整数部分的绝对大小
                ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_35px)), 1, curPrice.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.salePrice.setText(ss);
            } else {
                // For "12.50" the text is "￥12.50" and indexOfPoint is 3. "12" in [1,3) is set at
                // 35px, and ".50" in [3,6) at 24px. A price with neither only digits nor a dot
                // gets no new text here.
                if (sale_Price.contains(".")) { // 包含.号的显示
                    String curPrice = "￥" + sale_Price;
                    SpannableString ss = new SpannableString(curPrice);
                    int indexOfPoint = curPrice.indexOf(".");
                    // 设置符号前的绝对大小
                    ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px)), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new CenterAlignmentSpanCopy(this),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 设置整数部分的绝对大小
                    ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_35px)), 1, indexOfPoint,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px)), indexOfPoint,
                            curPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.salePrice.setText(ss);
                }
            }

        }

    }

    /**
     * 绑定推荐卡片
     *
     * @param context
     * @param holder
     * @param item
     */
    public final void bindRecommendCard(Context context, FashionListAdapter.FixHeaderViewHolder holder, EntryView item) {

        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, patchRedirect, false, 33467, new Class[]{Context.class, FashionListAdapter.FixHeaderViewHolder.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        // The cast comes before the null check, and a null item passes the cast. It is kept in
        // recommendItem, which the mRootFix tap reads later.
        recommendItem = (EntryView.FashionFloorProductView.FashionFloorProductItem) item;
        if (recommendItem != null) {
            ImageLoader.getInstance().load(context, recommendItem.img_url, holder.headerImage);
            holder.headerText.setText(recommendItem.recomand_text);
            // The header text background is always set to the white colour resource, whatever the
            // item holds.
            holder.headerText.setBackgroundColor(context.getResources().getColor(R.color.fuxk_base_color_white));
        }

    }

    /**
     * 绑定图书详情卡片
     *
     * @param context
     * @param holder
     * @param item
     */
    public final void bindBookCard(Context context, FashionListAdapter.BookDetailViewHolder holder, EntryView item) {

        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, patchRedirect, false, 33468, new Class[]{Context.class, FashionListAdapter.BookDetailViewHolder.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        EntryView.FashionFloorProductView.FashionFloorProductItem bookItem = (EntryView.FashionFloorProductView.FashionFloorProductItem) item;
        if (bookItem != null) {
            holder.title.setText(bookItem.card_title);
            Resources res = context.getResources();
            String noStr = res.getString(R.string.noathor);
            String publisher = res.getString(R.string.publisher);
            String pubDate = res.getString(R.string.publishDate);
            String p = "";
            // Only the first author is shown. A non-null author_name must have at least one
            // element.
            if(bookItem.author_name!=null) {
                p = bookItem.author_name[0];
                holder.author.setText(res.getString(R.string.author) + p);
            }else{
                holder.author.setText(res.getString(R.string.author) + noStr);
            }
            String reviewCount = bookItem.total_review_count;
            // The rank line shows bang_rank when usable. Otherwise it shows the publisher label
            // with the publisher, or with the no-author string reused as a placeholder.
            if (!TextUtils.isEmpty(bookItem.bang_rank) && !"-1".equals(bookItem.bang_rank)) {
                holder.rank.setText(bookItem.bang_rank);

            } else {
                if (!TextUtils.isEmpty(bookItem.publisher) && !"-1".equals(bookItem.publisher)) {
                    holder.rank.setText(publisher + bookItem.publisher);
                } else {
                    holder.rank.setText(publisher + noStr);
                }
            }
            if (!TextUtils.isEmpty(reviewCount) && !"-1".equals(reviewCount)) {
                // The review count must parse as an int. Below 10 the stars are hidden and
                // publish_date is shown raw. For example, "8" shows the date with no label, while
                // "25" shows "25" plus the review suffix and the stars.
                int temp = Integer.parseInt(reviewCount);
                if (temp < 10) {
                    holder.ratingBar.setVisibility(View.GONE);
                    holder.reviewCount.setText(bookItem.publish_date);
                } else {
                    holder.ratingBar.setVisibility(View.VISIBLE);
                    holder.reviewCount.setText(reviewCount + res.getString(R.string.tpl));
                    boolean half = Boolean.parseBoolean(bookItem.has_half_star);
                    double points = Double.parseDouble(bookItem.full_star);
                    if (half) {
                        points = points + 0.5;
                    }
                    holder.ratingBar.setRating((float) points);
                    // 拦截触摸事件

                    holder.ratingBar.setOnTouchListener(new ConsumeTouchListener2(this));
                }

            } else {
                holder.ratingBar.setVisibility(View.GONE);
                // 显示出版日期
                if (!TextUtils.isEmpty(bookItem.publish_date) && !"-1".equals(bookItem.publish_date)) {
                    // Dates longer than 10 characters are cut to their first 10. For example, a
                    // 19-character value keeps characters 0 to 9 behind the publish-date label.
                    if (bookItem.publish_date.length() < 10) {

                        holder.reviewCount.setText(pubDate + bookItem.publish_date);
                    } else {
                        holder.reviewCount.setText(pubDate + bookItem.publish_date.substring(0, 10));
                    }

                } else {
                    holder.reviewCount.setText(pubDate + noStr);
                }

            }

            // The sale price is shown raw, with no ".00" trimming or size spans, unlike the
            // product cards.
            holder.salePrice.setText("￥" + bookItem.sale_price);

            if (!TextUtils.isEmpty(bookItem.card_description) && !"-1".equals(bookItem.card_description)) {
                holder.cardDescription.setVisibility(View.VISIBLE);
                holder.cardDescription.setText(bookItem.card_description);
            } else {
                holder.cardDescription.setVisibility(View.GONE);
            }
            // 显示是否是独家
            if ("item_mobile_exclusive_price".equals(bookItem.show_price_name)) {
                holder.exclusivePriceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.exclusivePriceLayout.setVisibility(View.GONE);
            }

            String url = bookItem.img_url;

            if (!TextUtils.isEmpty(url) && !"-1".equals(url)) {
                ImageLoader.getInstance().load(context, url, holder.cover);
            }

        }

    }

    private View createPosterView(Context context, EntryView entry) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, entry}, this, patchRedirect, false, 33470, new Class[]{Context.class, EntryView.class},
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Each floor item becomes an EntryViewImage with its image, link and recomand_text.
        // Together with the floor's pageId they form the banner's entry.
        if (entry instanceof EntryView.FashionFloorView) {

            View bannerView;
            LayoutInflater inflater = LayoutInflater.from(context);
            bannerView = inflater.inflate(R.layout.waterfall_title_poster_layout, null);
            RelativeLayout contentLayout = (RelativeLayout) bannerView.findViewById(R.id.poster_container);
            ArrayList<EntryView.EntryViewImage> entryViewImages = new ArrayList<EntryView.EntryViewImage>();
            EntryView.FashionFloorView floor = (EntryView.FashionFloorView) entry;
            for (EntryView.FashionFloorView.FashionFloorViewItem item : floor.items) {
                EntryView.EntryViewImage image = new EntryView.EntryViewImage();
                image.imageUrl = item.img_url;
                image.linkUrl = item.link_url;
                image.showWord = item.recomand_text;
                entryViewImages.add(image);
            }
            EntryView.EntryViewImageScroll entry1 = new EntryView.EntryViewImageScroll();
            entry1.pageId = floor.pageId;
            entry1.addAll(entryViewImages);
            Banner banner = new Banner(context);
            // The banner is created in code, so it gets the banner_id id here, which lets
            // findViewById locate it later.
            banner.setId(R.id.banner_id);
            ImagePagerAdapter adapter = new ImagePagerAdapter(context);
            // Image taps go through ImagePagerLinkClick, which is built with the binder and the
            // context.
            adapter.setOnImageClickListener(new ImagePagerLinkClick(this, context));
            banner.setAdapter(adapter);
            // 自动滚动的时间间隔
            banner.setScrollInterval(5000L);
            // 是否自动滚动
            banner.setAutoScroll(false);
            // 是否无限循环
            banner.setInfiniteLoop(true);
            // The entry and adapter are set before updateData is called.
            banner.setEntry(entry1);
            banner.updateData();
            // 加载到底层中
            contentLayout.addView(banner);

            return bannerView;

        } else {
            // Returns null for entries of any other type. createFloorView only calls this with a
            // FashionFloorView.
            return null;
        }

    }

    public final void bindProductCardBadges(Context context, FashionListAdapter.ProductViewHolder holder, EntryView item) {

        if (PatchProxy.proxy(new Object[]{context, holder, item}, this, patchRedirect, false, 33471, new Class[]{Context.class, FashionListAdapter.ProductViewHolder.class, EntryView.class},
                void.class).isSupported) {
            return;
        }
        if (item != null && item instanceof EntryView.FashionFloorProductView.FashionFloorProductItem) {
            productItem = (EntryView.FashionFloorProductView.FashionFloorProductItem) item;
            String description = productItem.product_description;
            // A description that is empty or the text "null" shows nothing, rather than the
            // literal word.
            if (TextUtils.isEmpty(description) || "null".equalsIgnoreCase(description)) {
                holder.description.setText("");
            } else {
                holder.description.setText(productItem.product_description);
            }
            // 处理价格，单位元，小数部分变小,需要处理纯数字的时候
            String sale_Price = productItem.sale_price;
            if ((!TextUtils.isEmpty(sale_Price)) && (sale_Price.endsWith(".00"))) {
                sale_Price = sale_Price.replace(".00", "");
            }
            int maxLength = 8;// 最大长度为7,当前是长度判断是大于长度7的
            // isLonger is measured after the ".00" trim, so "123.00" gives length 3 and false,
            // while "12345678" gives 8 and true. A null price gives false.
            boolean isLonger = (sale_Price != null && sale_Price.length() >= maxLength) ? true : false;
            if (TextUtils.isEmpty(sale_Price) || "null".equalsIgnoreCase(sale_Price)) {
                // Unlike bindProductCard, there is no early return here, so the badges below are
                // still set when the price is missing.
                holder.salePrice.setText("");
            } else {
                if (TextUtils.isDigitsOnly(sale_Price)) {// 纯数字显示
                    String curPrice = "￥" + sale_Price;
                    SpannableString ss = new SpannableString(curPrice);
                    // 设置符号前的绝对大小
                    ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px)), 0, 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The digits-only branch uses the same 24px and 35px split as bindProductCard,
                    // with its own centering span class.
                    ss.setSpan(new CenterAlignmentSpanTwo(this),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置整数部分的绝对大小
                    ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_35px)), 1, curPrice.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.salePrice.setText(ss);
                } else {
                    if (sale_Price.contains(".")) { // 包含.号的显示
                        String curPrice = "￥" + sale_Price;
                        SpannableString ss = new SpannableString(curPrice);
                        // For "9.9" the text is "￥9.9" and indexOfPoint is 2. "9" in [1,2) is set
                        // at 35px, and ".9" in [2,4) at 24px.
                        int indexOfPoint = curPrice.indexOf(".");
                        // 设置符号前的绝对大小
                        ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px)), 0, 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new CenterAlignmentSpanThree(this),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 设置整数部分的绝对大小
                        ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_35px)), 1,
                                indexOfPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        ss.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_24px)),
                                indexOfPoint, curPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.salePrice.setText(ss);
                    }
                }
            }

            // 是否当当自营,除非data中没有该属性，不然就要走如下的逻辑,相关逻辑判断
            if (TextUtils.isEmpty(productItem.show_dangdangsale) || "null".equalsIgnoreCase(productItem.show_dangdangsale)) {
                // Each badge flag hides the badge when it is empty or the text "null". It shows
                // the badge for "1", hides it for "0", and leaves the current visibility for any
                // other value.
                holder.selfLayout.setVisibility(View.GONE);
            } else {
                if ("1".equals(productItem.show_dangdangsale)) {
                    holder.selfLayout.setVisibility(View.VISIBLE);
                } else if ("0".equals(productItem.show_dangdangsale)) {
                    holder.selfLayout.setVisibility(View.GONE);
                }
            }
            // 是否海外
            if (TextUtils.isEmpty(productItem.is_overseas) || "null".equalsIgnoreCase(productItem.is_overseas)) {
                holder.overseasLayout.setVisibility(View.GONE);
            } else {
                if ("1".equals(productItem.is_overseas)) {
                    holder.overseasLayout.setVisibility(View.VISIBLE);
                } else if ("0".equals(productItem.is_overseas)) {
                    holder.overseasLayout.setVisibility(View.GONE);
                }
            }
            // 其它标签
            if (isLonger && (holder.selfLayout.getVisibility() == View.VISIBLE || holder.overseasLayout.getVisibility() == View.VISIBLE)) {

            } else if (TextUtils.isEmpty(productItem.original_price) || "null".equalsIgnoreCase(productItem.original_price)
                    || TextUtils.isEmpty(productItem.sale_price) || productItem.sale_price.equals("0")) {

            }
            // The exclusive-price label follows the same exact-match rule as the other card
            // binders.
            if (!TextUtils.isEmpty(productItem.show_price_name) && "item_mobile_exclusive_price".equals(productItem.show_price_name)) {
                holder.exclusivePriceLayout.setVisibility(View.VISIBLE);
            } else {
                holder.exclusivePriceLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * An inner, non-static class, so apart from the two copied floors it reads the binder's
     * fields, such as recommendItem, at tap time.
     */
    @NBSInstrumented
    final class FloorClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect patchRedirect;
        private Context context;
        // Floors current when this listener was built, so a later bind does not redirect its taps.
        private EntryView.FashionFloorView floorView = FashionFloorBinder.this.floorView;
        private EntryView.FashionFloorProductView productFloor = FashionFloorBinder.this.productFloor;

        public FloorClickListener(Context context) {

            this.context = context;
        }

        @Override
        public final void onClick(View v) {
            // Every exit path must call onClickEventExit after this enter call, including the
            // early return when a patch handles the click.
            NBSActionInstrumentation.onClickEventEnter(v, this);

            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 33495, new Class[]{View.class},
                    void.class).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // A single listener instance is shared by several views, and the tapped view's id
            // chooses the action. Ids with no case do nothing.
            switch (v.getId()) {
                case R.id.fashion_frist:

                    // Slot n opens only when the copied floor has more than n items. It passes
                    // that item's link_url and main_logger to PageNavigator.
                    if (floorView != null && floorView.items != null && floorView.items.size() > 0) {
                        PageNavigator.openPageWithParam(context, floorView.items.get(0).link_url, floorView.items.get(0).main_logger);
                    }

                    break;

                case R.id.fashion_two:
                    if (floorView != null && floorView.items != null && floorView.items.size() > 1) {
                        PageNavigator.openPageWithParam(context, floorView.items.get(1).link_url, floorView.items.get(1).main_logger);
                    }

                    break;

                case R.id.fashion_three:
                    if (floorView != null && floorView.items != null && floorView.items.size() > 2) {
                        PageNavigator.openPageWithParam(context, floorView.items.get(2).link_url, floorView.items.get(2).main_logger);
                    }
                    break;

                case R.id.fashion_four:
                    if (floorView != null && floorView.items != null && floorView.items.size() > 3) {
                        PageNavigator.openPageWithParam(context, floorView.items.get(3).link_url, floorView.items.get(3).main_logger);
                    }
                    break;
                case R.id.mRootFix:
                    // recommendItem is read live from the binder, not copied, so bindRecommendCard
                    // must have run with a non-null item before this tap.
                    PageNavigator.openPage(context, recommendItem.link_url);
                    break;
                case R.id.fashion_book_list_bang_rank:
                    // 跳转到榜单页面
                    Intent intentBang = new Intent();
                    // Opens NameOnListActivity with rank, category path and title from the copied
                    // floor's first item, so that floor must be non-null with at least one item.
                    intentBang.setClass(context, NameOnListActivity.class);
                    Bundle bundlebang = new Bundle();
                    // productFloor holds the floor bound when this listener was built. Its first
                    // item supplies the rank, category path and title.
                    bundlebang.putString("postion", productFloor.items.get(0).rank);
                    bundlebang.putString("catPath", productFloor.items.get(0).catPath);
                    bundlebang.putString("TITLE", productFloor.items.get(0).path_name);
                    intentBang.putExtras(bundlebang);
                    // The intent is started through PageNavigator.startActivityWithSource rather
                    // than directly from the context.
                    PageNavigator.startActivityWithSource(context, intentBang);
                    break;
                case R.id.fashion_book_list_show_author_more:
                    // The first item's author array is passed on, and showAuthorChoices does
                    // nothing for a null or empty array.
                    showAuthorChoices(context, productFloor.items.get(0).author_name);

                    break;
                default:
                    break;
            }
            // The normal path also calls onClickEventExit, pairing it with the enter call at the
            // start of onClick.
            NBSActionInstrumentation.onClickEventExit();
        }

    }

}
