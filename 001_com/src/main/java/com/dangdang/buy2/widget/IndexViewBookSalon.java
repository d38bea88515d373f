/*
 * Builds a book-salon home module from a LayoutInfo entry. bindEntry copies layoutMap slots "0" to
 * "7" into a ModelBookSalon and fills the two views inflated in the constructor. salonView gets
 * the title and the comment list. headerView gets the poster, three book items and three text
 * links, and is then attached to the comment list as its header. getContentView hands out
 * salonView, which shows data only after bindEntry has run. The module id used for logging is
 * static, so binds on any instance share it.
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

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelBookSalon;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexViewBookSalon extends LinearLayout {
    /**
     * Consulted by PatchProxy at the top of each method. A call it reports as supported skips that
     * method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so all instances share it. bindEntry rewrites it from the template id, and
     * getModuleId and the comment list see the value from the latest such bind.
     */
    private static int moduleId = 1060;
    Context context;
    String layoutId = "";
    private ModelBookSalon model;
    String pageTag = "";
    private View headerView;
    private View salonView;

    public IndexViewBookSalon(Context context) {
        this(context, null);
    }

    public IndexViewBookSalon(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.context = context;
        // The model and both views are created only when the redirect does not handle the call,
        // and every binding method reads them.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25227, new Class[0], Void.TYPE).isSupported) {
            this.model = new ModelBookSalon();
            // Inflated without a parent. salonView reaches the screen through getContentView, and
            // headerView becomes the comment list's header.
            this.salonView = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_view_book_salon, null);
            this.headerView = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_view_book_salon_header_view, null);
        }
    }

    /**
     * Returns the shared static value: the one from the latest bind on any instance, or 1060
     * before any bind.
     */
    public static int getModuleId() {
        return moduleId;
    }

    private void bindTileLink(View view, EntryView.EntryViewImageTile obj) {
        if (!PatchProxy.proxy(new Object[]{view, obj}, this, patchRedirect, false, 25231, new Class[]{View.class, EntryView.EntryViewImageTile.class}, Void.TYPE).isSupported) {
            // Only the first image of the tile is used, for both the link text and the click
            // target, so its image list must not be empty.
            TextView textView = (TextView) view;
            textView.setText(obj.getImageList().get(0).showWord);
            textView.setOnClickListener(new BookSalonClickListener(this, obj.getImageList().get(0).linkUrl, obj));
        }
    }

    private void bindSkipItem(View view, EntryView.EntryViewImageSkip component, int i) {
        if (!PatchProxy.proxy(new Object[]{view, component, Integer.valueOf(i)}, this, patchRedirect, false, 25233, new Class[]{View.class, EntryView.EntryViewImageSkip.class, Integer.TYPE}, Void.TYPE).isSupported) {
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            // A centred placeholder shows until loadImage delivers the real picture. The index i
            // goes to the click listener as the item's position.
            imageView.setImageResource(R.drawable.default_icon);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            ((TextView) view.findViewById(R.id.text)).setText(component.showWord);
            view.setOnClickListener(new SalonSkipClickListener(this, i, component));
            loadImage(component.imageUrl, imageView);
        }
    }

    private void loadImage(String str, ImageView imageView) {
        // setMagicIcon returning true means it has already set the icon, so the ImageLoader load
        // runs only when it returns false.
        if (!PatchProxy.proxy(new Object[]{str, imageView}, this, patchRedirect, false, 25234, new Class[]{String.class, ImageView.class}, Void.TYPE).isSupported && !DDBusinessUtils.setMagicIcon(str, imageView, true)) {
            ImageLoader.getInstance().load(this.context, str, imageView);
        }
    }

    public final void bindEntry(Entry entry) {
        // Null entries and entries that are not LayoutInfo leave the views untouched.
        if (!PatchProxy.proxy(new Object[]{entry}, this, patchRedirect, false, 25236, new Class[]{Entry.class}, Void.TYPE).isSupported && entry != null) {
            if (entry instanceof LayoutInfo) {
                LayoutInfo layoutData = (LayoutInfo) entry;
                if (!TextUtils.isEmpty(layoutData.templetId)) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric id, which
                    // ends the bind before any view is filled. An empty id skips this block and
                    // keeps the previous moduleId.
                    int templateId = Integer.valueOf(layoutData.templetId).intValue();
                    // the template id selects the module id used for statistics
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(templateId)}, this, patchRedirect, false, 25228, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // Template 1 maps to module 1060 and template 2 to 1064, each with its own
                        // extra event; any other value gives -1000. For "2", this logs event 4145
                        // under 1064, then the event with code 0 below, also under 1064.
                        if (templateId == 1) {
                            moduleId = 1060;
                            AppLogger.logEvent(this.context, moduleId, 4146, "", 0);
                        } else if (templateId == 2) {
                            moduleId = 1064;
                            AppLogger.logEvent(this.context, moduleId, 4145, "", 0);
                        } else {
                            moduleId = -1000;
                        }
                        AppLogger.logEvent(this.context, moduleId, 0, "", 0);
                    }
                }
                // layoutId and mPageId both take the layout's id.
                this.layoutId = layoutData.id;
                ModelBookSalon modelBookSalon = this.model;
                modelBookSalon.mTitle = layoutData.titleName;
                modelBookSalon.mPageId = layoutData.id;
                // Every slot from "0" to "7" must hold the type it is cast to. The binding below
                // dereferences each one, so a missing key fails there.
                modelBookSalon.mPoster = (EntryView.EntryViewImageScroll) layoutData.layoutMap.get("0");
                // The lists are refilled on every call, and the binding below reads indices 0-2.
                this.model.mBangList.clear();
                this.model.mBookList.clear();
                // Slots 1 to 3 become the three text links and slots 4 to 6 the three book items,
                // in key order.
                this.model.mBangList.add((EntryView.EntryViewImageTile) layoutData.layoutMap.get("1"));
                this.model.mBangList.add((EntryView.EntryViewImageTile) layoutData.layoutMap.get("2"));
                this.model.mBangList.add((EntryView.EntryViewImageTile) layoutData.layoutMap.get("3"));
                this.model.mBookList.add((EntryView.EntryViewImageSkip) layoutData.layoutMap.get("4"));
                this.model.mBookList.add((EntryView.EntryViewImageSkip) layoutData.layoutMap.get("5"));
                this.model.mBookList.add((EntryView.EntryViewImageSkip) layoutData.layoutMap.get("6"));
                this.model.mBookComment = (EntryView.EntryViewBookCommentList) layoutData.layoutMap.get("7");
                ModelBookSalon modelBookSalon2 = this.model;
                if (!PatchProxy.proxy(new Object[]{modelBookSalon2}, this, patchRedirect, false, 25229, new Class[]{ModelBookSalon.class}, Void.TYPE).isSupported) {
                    TextView textView = (TextView) this.salonView.findViewById(R.id.title);
                    EntryView.EntryViewImageScroll poster = modelBookSalon2.mPoster;
                    if (!TextUtils.isEmpty(poster.pageName)) {
                        if (poster.pageName.contains("|")) {
                            // split takes a regular expression, so the pipe is escaped: "A|B"
                            // shows "A". An empty pageName leaves the earlier title in place.
                            textView.setText(poster.pageName.split("\\|")[0]);
                        } else {
                            textView.setText(poster.pageName);
                        }
                    }
                    EntryView.EntryViewImageScroll mPoster = modelBookSalon2.mPoster;
                    if (!PatchProxy.proxy(new Object[]{mPoster}, this, patchRedirect, false, 25232, new Class[]{EntryView.EntryViewImageScroll.class}, Void.TYPE).isSupported) {
                        ImageView imageView = (ImageView) this.headerView.findViewById(com.dangdang.buy2.R.id.poster);
                        imageView.setImageResource(R.drawable.default_icon);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        // The poster uses only the first image: its URL for the picture and its
                        // pageId for the click target.
                        loadImage(mPoster.getImageList().get(0).imageUrl, imageView);
                        String str = mPoster.getImageList().get(0).pageId;
                        if (!PatchProxy.proxy(new Object[]{imageView, str, Integer.valueOf(0)}, this, patchRedirect, false, 25235, new Class[]{View.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            imageView.setOnClickListener(new SalonLinkClickListener(this, str));
                        }
                        imageView.setOnClickListener(new SalonPageClickListener(this, str));
                    }
                    bindSkipItem(this.headerView.findViewById(com.dangdang.buy2.R.id.book_large_1), modelBookSalon2.mBookList.get(0), 0);
                    bindSkipItem(this.headerView.findViewById(com.dangdang.buy2.R.id.book_large_2), modelBookSalon2.mBookList.get(1), 1);
                    bindSkipItem(this.headerView.findViewById(com.dangdang.buy2.R.id.book_large_3), modelBookSalon2.mBookList.get(2), 2);
                    bindTileLink(this.headerView.findViewById(com.dangdang.buy2.R.id.bang_1), modelBookSalon2.mBangList.get(0));
                    bindTileLink(this.headerView.findViewById(com.dangdang.buy2.R.id.bang_2), modelBookSalon2.mBangList.get(1));
                    bindTileLink(this.headerView.findViewById(com.dangdang.buy2.R.id.bang_3), modelBookSalon2.mBangList.get(2));
                    View view = this.salonView.findViewById(com.dangdang.buy2.R.id.book_comments);
                    EntryView.EntryViewBookCommentList entryViewBookCommentList = modelBookSalon2.mBookComment;
                    // The comment list is bound only if the view under book_comments is an
                    // ItemViewBookComment. It then receives the entries and the current moduleId.
                    if (!PatchProxy.proxy(new Object[]{view, entryViewBookCommentList}, this, patchRedirect, false, 25230, new Class[]{View.class, EntryView.EntryViewBookCommentList.class}, Void.TYPE).isSupported && (view instanceof ItemViewBookComment)) {
                        ItemViewBookComment itemViewBookComment = (ItemViewBookComment) view;
                        itemViewBookComment.bindEntry(entryViewBookCommentList);
                        itemViewBookComment.setPosition(moduleId);
                        // The header is added only when the list has none, so repeated binds keep
                        // a single copy of the same headerView.
                        if (itemViewBookComment.getHeaderViewsCount() == 0) {
                            itemViewBookComment.addHeaderView(this.headerView);
                        }
                        itemViewBookComment.applyAdapter();
                    }
                }
            }
        }
    }

    public final View getContentView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25237, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Each call stores the refresh child on salonView under tag key -1000, so code holding
        // only the content view can reach it.
        this.salonView.setTag(-1000, this.salonView.findViewById(com.dangdang.buy2.R.id.refresh));
        return this.salonView;
    }

    public final void setPageTag(String str) {
        this.pageTag = str;
    }
}
