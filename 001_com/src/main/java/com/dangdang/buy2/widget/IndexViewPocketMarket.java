/*
 * Builds the pocket-market module view from a LayoutInfo. It inflates a fixed layout whose refresh
 * view is exposed under tag -1000, copies layoutMap entries into a ModelPocketMarket, then fills
 * the title, two posters, a scrolling text column and a three-row grid of four icons from that
 * model. bindEntry also logs page events whose id depends on templetId, and stores that id in the
 * static pageTypeId that getPageTypeId returns. setStatKey must be called before bindEntry for its
 * value to reach the text column. getView returns the inflated layout, not this LinearLayout.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelPocketMarket;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class IndexViewPocketMarket extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so the last bindEntry on any instance decides what getPageTypeId returns for every
     * instance; it starts at 1060.
     */
    private static int pageTypeId = 1060;
    private ModelPocketMarket model;
    private View rootView;
    private ItemViewUpScrollColumn labaView = null;
    String entryId = "";
    /**
     * Set by setStatKey, and used only when it is non-empty while the text column is bound.
     */
    String groupId = "";

    Context context;

    public IndexViewPocketMarket(Context context) {
        this(context, null);
    }

    /**
     * model and rootView are created only when the proxy does not take over; otherwise both stay
     * null. rootView is inflated without a parent, so it has no layout params until a caller adds
     * it.
     */
    public IndexViewPocketMarket(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25430, new Class[0], Void.TYPE).isSupported) {
            this.model = new ModelPocketMarket();
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.index_view_koudaichaoshi, null);
            // IndexViewHeader.loadLayout looks under tag -1000 for the refresh view to show, hide
            // or wire up.
            this.rootView.setTag(-1000, this.rootView.findViewById(R.id.refresh));
        }
    }

    public static int getPageTypeId() {
        return pageTypeId;
    }

    /**
     * Does nothing for a null or non-LayoutInfo entry, because both checks must pass before any
     * work is done.
     */
    public final void bindEntry(Entry entryView) {
        if (PatchProxy.proxy(new Object[]{entryView}, this, patchRedirect, false, 25438, new Class[]{Entry.class}, Void.TYPE).isSupported) {
            return;
        }
        if (entryView != null) {
            if (entryView instanceof LayoutInfo) {
                LayoutInfo mInfo = (LayoutInfo) entryView;
                if (!TextUtils.isEmpty(mInfo.templetId)) {
                    // A non-empty templetId must be a decimal integer, because Integer.valueOf
                    // throws NumberFormatException for a value such as "2a".
                    int valueOf = Integer.valueOf(mInfo.templetId);
                    if (!PatchProxy.proxy(new Object[]{valueOf}, this, patchRedirect, false, 25431, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // Template 1 logs 4146 under 1060, and template 2 logs 4145 under 1064.
                        // Any other value sets -1000 with no extra event, and every case then logs
                        // event 0 under the chosen id. For example, templetId "2" logs 1064/4145
                        // and then 1064/0.
                        if (valueOf == 1) {
                            pageTypeId = 1060;
                            AppLogger.logEvent(this.context, pageTypeId, 4146, "", 0);
                        } else if (valueOf == 2) {
                            pageTypeId = 1064;
                            AppLogger.logEvent(this.context, pageTypeId, 4145, "", 0);
                        } else {
                            pageTypeId = -1000;
                        }
                        AppLogger.logEvent(this.context, pageTypeId, 0, "", 0);
                    }
                }
                this.entryId = mInfo.id;
                this.model.mTitle = mInfo.titleName;
                this.model.mPageId = mInfo.id;
                // Keys 0 and 1 are posters, 2 is the marquee, and 3 to 14 are icons. A missing key
                // adds null, and a value of another type throws ClassCastException. The lists are
                // cleared first, so each bindEntry starts from its own items at index 0.
                this.model.mPosterList.clear();
                this.model.mIconList.clear();
                this.model.mPosterList.add((EntryView.EntryViewImageTile) mInfo.layoutMap.get("0"));
                this.model.mPosterList.add((EntryView.EntryViewImageTile) mInfo.layoutMap.get("1"));
                this.model.mTextLaba = (EntryView.EntryViewTextMarquee) mInfo.layoutMap.get("2");
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("3"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("4"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("5"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("6"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("7"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("8"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("9"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("10"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("11"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("12"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("13"));
                this.model.mIconList.add((EntryView.EntryViewImageQuery) mInfo.layoutMap.get("14"));
                ModelPocketMarket mModel = this.model;
                // Binding reads fixed positions: posters 0 and 1, and icons 0 to 11 from the
                // twelve adds for keys "3" to "14". A null element from a missing key throws
                // NullPointerException when it is dereferenced.
                if (!PatchProxy.proxy(new Object[]{mModel}, this, patchRedirect, false, 25432, new Class[]{ModelPocketMarket.class}, Void.TYPE).isSupported) {
                    TextView textView = (TextView) this.rootView.findViewById(R.id.title);
                    // mTextLaba must be non-null here. Only the text before the first "|" becomes
                    // the title, so "Snacks|more" shows "Snacks" and "|more" shows an empty title.
                    // The bar is escaped because split takes a regular expression.
                    String pageName = mModel.mTextLaba.pageName;
                    if (!TextUtils.isEmpty(pageName)) {
                        if (pageName.contains("|")) {
                            textView.setText(pageName.split("\\|")[0]);
                        } else {
                            textView.setText(pageName);
                        }
                    }
                    ArrayList<EntryView.EntryViewImageTile> arrayList = mModel.mPosterList;
                    if (!PatchProxy.proxy(new Object[]{arrayList}, this, patchRedirect, false, 25433, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                        // Each poster reads index 0 of its tile's image list, so each tile needs
                        // at least one image, and its position (0 or 1) goes to the click
                        // listener.
                        if (!arrayList.isEmpty()) {
                            ImageView imageView = (ImageView) this.rootView.findViewById(R.id.poster_l);
                            // The default icon is set first, centered, and loadImage is then asked
                            // to replace it with the poster image.
                            imageView.setImageResource(R.drawable.default_icon);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            loadImage(arrayList.get(0).getImageList().get(0).imageUrl, imageView);
                            bindLink(imageView, arrayList.get(0).getImageList().get(0).linkUrl, 0);
                            ImageView imageView2 = (ImageView) this.rootView.findViewById(R.id.poster_r);
                            imageView2.setImageResource(R.drawable.default_icon);
                            imageView2.setScaleType(ImageView.ScaleType.CENTER);
                            loadImage(arrayList.get(1).getImageList().get(0).imageUrl, imageView2);
                            bindLink(imageView2, arrayList.get(1).getImageList().get(0).linkUrl, 1);
                        }
                    }
                    EntryView.EntryViewTextMarquee entryViewTextMarquee = mModel.mTextLaba;
                    if (!PatchProxy.proxy(new Object[]{entryViewTextMarquee}, this, patchRedirect, false, 25434, new Class[]{EntryView.EntryViewTextMarquee.class}, Void.TYPE).isSupported) {
                        this.labaView = (ItemViewUpScrollColumn) this.rootView.findViewById(R.id.laba);
                        this.labaView.bindEntry(entryViewTextMarquee);
                        this.labaView.setVisible(false);
                        this.labaView.applyTextColor("white");
                        // groupId holds the header's mLog value when that value was non-empty;
                        // when groupId is empty, no track name is set.
                        if (!TextUtils.isEmpty(this.groupId)) {
                            this.labaView.setTrackName(this.groupId);
                        }
                    }
                    // Icons fill the grid row by row: list indices 0 to 3 go to row tc, 4 to 7 to
                    // tc1 and 8 to 11 to tc2. For example, tc1_2 gets index 6, which came from
                    // layoutMap key "9", and the index is also given to the click listener.
                    bindIconItem(this.rootView.findViewById(R.id.tc_0), mModel.mIconList.get(0), 0);
                    bindIconItem(this.rootView.findViewById(R.id.tc_1), mModel.mIconList.get(1), 1);
                    bindIconItem(this.rootView.findViewById(R.id.tc_2), mModel.mIconList.get(2), 2);
                    bindIconItem(this.rootView.findViewById(R.id.tc_3), mModel.mIconList.get(3), 3);
                    bindIconItem(this.rootView.findViewById(R.id.tc1_0), mModel.mIconList.get(4), 4);
                    bindIconItem(this.rootView.findViewById(R.id.tc1_1), mModel.mIconList.get(5), 5);
                    bindIconItem(this.rootView.findViewById(R.id.tc1_2), mModel.mIconList.get(6), 6);
                    bindIconItem(this.rootView.findViewById(R.id.tc1_3), mModel.mIconList.get(7), 7);
                    bindIconItem(this.rootView.findViewById(R.id.tc2_0), mModel.mIconList.get(8), 8);
                    bindIconItem(this.rootView.findViewById(R.id.tc2_1), mModel.mIconList.get(9), 9);
                    bindIconItem(this.rootView.findViewById(R.id.tc2_2), mModel.mIconList.get(10), 10);
                    bindIconItem(this.rootView.findViewById(R.id.tc2_3), mModel.mIconList.get(11), 11);
                }
            }
        }
    }

    /**
     * view must contain icon and text children and imageQuery must be non-null. The click listener
     * captures the grid position and the query for later use.
     */
    private void bindIconItem(View view, EntryView.EntryViewImageQuery imageQuery, int i) {
        if (!PatchProxy.proxy(new Object[]{view, imageQuery, i}, this, patchRedirect, false, 25435, new Class[]{View.class, EntryView.EntryViewImageQuery.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            ((TextView) view.findViewById(R.id.text)).setText(imageQuery.text);
            view.setOnClickListener(new PocketMarketQueryClickListener(this, i, imageQuery));
            imageView.setImageResource(R.drawable.default_icon);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            loadImage(imageQuery.imageUrl, imageView);
        }
    }

    /**
     * DDBusinessUtils.setMagicIcon is tried first; only when it returns false is the URL loaded
     * through the shared ImageLoader.
     */
    private void loadImage(String str, ImageView imageView) {
        if (!PatchProxy.proxy(new Object[]{str, imageView}, this, patchRedirect, false, 25436, new Class[]{String.class, ImageView.class}, Void.TYPE).isSupported) {
            if (!DDBusinessUtils.setMagicIcon(str, imageView, true)) {
                ImageLoader.getInstance().load(this.context, str, imageView);
            }
        }
    }

    /**
     * The poster position and link URL are captured by the click listener when it is created, not
     * read from the view later.
     */
    private void bindLink(View view, String str, int i) {
        if (!PatchProxy.proxy(new Object[]{view, str, i}, this, patchRedirect, false, 25437, new Class[]{View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            view.setOnClickListener(new PocketMarketUrlClickListener(this, i, str));
        }
    }

    public final View getView() {
        return this.rootView;
    }

    public final void setStatKey(String key) {
        this.groupId = key;
    }
}
