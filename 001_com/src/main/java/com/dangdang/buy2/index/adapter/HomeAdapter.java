/*
 * Drives the home feed list. IndexLayoutMapper chooses each row's view type, and onCreate stores a
 * binder on each new row view as a tag. onBind picks the binder for the row, records the binder
 * and the holder in the HomeDataManager maps, and asks the manager to bind it with the row's
 * FloorModule, or to load floor data when the tab has none. Video rows (type 42) get a VideoBinder
 * built with the controller from setVideoHelper, and videoViews maps their positions to views so
 * getItemAt and getViewAt can serve the video list. Attach and detach are forwarded to tag binders
 * that implement AttachListener, and type-24 rows also post a VisibilityEvent on EventBus.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.buy2.R;
import com.dangdang.buy2.index.IndexLayoutMapper;
import com.dangdang.buy2.index.bindview.BannerViewBinder;
import com.dangdang.buy2.index.bindview.BrandWallBindView;
import com.dangdang.buy2.index.bindview.CollageBinder;
import com.dangdang.buy2.index.bindview.DoubleContentBinder;
import com.dangdang.buy2.index.bindview.EventClickBindView;
import com.dangdang.buy2.index.bindview.FloorBinder;
import com.dangdang.buy2.index.bindview.GridItemBinder;
import com.dangdang.buy2.index.bindview.HomeFloorBinder;
import com.dangdang.buy2.index.bindview.ItemBinder;
import com.dangdang.buy2.index.bindview.RecoProductBinder;
import com.dangdang.buy2.index.bindview.SearchHeaderBinder;
import com.dangdang.buy2.index.bindview.SecondBuyBinder;
import com.dangdang.buy2.index.bindview.SeckillBindView;
import com.dangdang.buy2.index.bindview.SectionItemBinder;
import com.dangdang.buy2.index.bindview.ShopCouponBinder;
import com.dangdang.buy2.index.bindview.ShortBannerStyle;
import com.dangdang.buy2.index.bindview.SubTabBinder;
import com.dangdang.buy2.index.bindview.TabSectionBinder;
import com.dangdang.buy2.index.bindview.TallBannerStyle;
import com.dangdang.buy2.index.bindview.VideoBinder;
import com.dangdang.buy2.index.event.VisibilityEvent;
import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.TabModule;
import com.dangdang.buy2.index.component.VideoItem;
import com.dangdang.buy2.index.viewfactory.ViewBinderFactory;
import com.dangdang.buy2.video.a.VideoListAdapter;
import com.dangdang.buy2.video.c.VideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Multi-type home feed adapter whose view types come from IndexLayoutMapper. Binders are cached in
 * the presenter's binders map under subTitle + title + type, so rows with the same three values
 * reuse one binder.
 */
public class HomeAdapter extends SuperAdapter<IndexItem> implements VideoListAdapter<com.dangdang.buy2.video.b.VideoItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true only by the two-argument constructor. onBind passes it to
     * TabSectionBinder.setSelectable.
     */
    private boolean hasMainPresenter = false;

    /**
     * Creates, by view type, the binders that onCreate stores under mix_page_item_bind_tag.
     */
    private ViewBinderFactory viewFactory;

    /**
     * Owns the holders, binders and tabModules maps that onBind reads and writes, and performs the
     * binding and page loading.
     */
    private HomeDataManager mainPresenter;
    /**
     * Null until setVideoHelper is called. It is handed to each VideoBinder when a type-42 row is
     * created.
     */
    private VideoController videoPresenter;

    /**
     * Maps a layout position to the video row view last bound at that position. getItemAt reads it
     * and clearVideoViews empties it.
     */
    private final ArrayMap<Integer, View> videoViews = new ArrayMap<>();

    public HomeAdapter(Context context, HomeDataManager presenter){
        // Starts with a null item list and no single layout id. View types come from the
        // IndexLayoutMapper returned by offerMultiItemViewType.
        super(context, null, null);
        viewFactory = new ViewBinderFactory(context);
        mainPresenter = presenter;
        hasMainPresenter = true;
    }

    public HomeAdapter(Context context, List<IndexItem> items, HomeDataManager presenter) {
        // Leaves hasMainPresenter false, so TabSectionBinder rows are set as not selectable.
        super(context, items, null);
        viewFactory = new ViewBinderFactory(context);
        mainPresenter = presenter;
    }


    @Override
    public SuperViewHolder onCreate(View itemView, ViewGroup parent, int viewType) {
        // When PatchProxy reports the call as supported, its result is returned and the normal
        // path below is skipped. The same check opens the other overridden methods.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemView, parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 15961, new Class[]{View.class, ViewGroup.class, Integer.TYPE}, SuperViewHolder.class);
        if (proxy.isSupported) {
            return (SuperViewHolder) proxy.result;
        }

        // The base class creates the holder. The binder is then attached to the row view, so
        // onBind finds it again each time the holder is reused.
        SuperViewHolder holder = super.onCreate(itemView, parent, viewType);
        // Video rows use their own tag key, so the video case in onBind and the generic case read
        // different tags.
        if (viewType == 42) {
            VideoBinder videoBinder = new VideoBinder(getContext(), videoPresenter, holder.itemView);
            holder.itemView.setTag(R.id.video_mix_page_bind_tag, videoBinder);
        } else {
            ItemBinder itemBinder = viewFactory.createBinder(holder.itemView, viewType);
            // createBinder can return null. In that case no tag is set, and onBind uses whatever
            // binders already holds for the key.
            if (itemBinder != null) {
                holder.itemView.setTag(R.id.mix_page_item_bind_tag, itemBinder);
            }
        }
        return holder;
    }

    @Override
    public IMulItemViewType<IndexItem> offerMultiItemViewType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15963, new Class[0], IMulItemViewType.class);
        if (proxy.isSupported) {
            return (IMulItemViewType) proxy.result;
        }
        return new IndexLayoutMapper();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, IndexItem data) {
        if (!PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), data}, this, changeQuickRedirect, false, 15962, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, IndexItem.class}, Void.TYPE).isSupported) {
            String linkTitle = data.title;
            String linkTab = data.subTitle;
            // columns holds data.type. It is the third part of the row key and of the view tags.
            int columns = data.type;
            // The row's subTitle, title and type are stored on the view under three integer tag
            // keys, replacing the values from the view's previous row.
            holder.itemView.setTag(1073741824, linkTab);
            holder.itemView.setTag(536870912, linkTitle);
            holder.itemView.setTag(268435456, columns);
            // The key is built by string concatenation. subTitle "a", title "b" and type 7 give
            // "ab7", and a null title or subTitle appears as "null". Rows such as "a"+"bc" and
            // "ab"+"c" share a key, and the later bind replaces the earlier holder.
            mainPresenter.holders.put(linkTab + linkTitle + columns, holder);
            // tabModules is keyed by title alone. A null result here is what lets the check at the
            // end request floor data.
            TabModule tabModule = mainPresenter.tabModules.get(linkTitle);
            FloorModule module = null;
            // Modules are looked up by linkUrl + type, for example linkUrl "x" and type 3 give
            // "x3". module stays null when the tab has no modules or no match.
            if (tabModule != null && tabModule.modules.size() > 0) {
                module = tabModule.modules.get(data.linkUrl + data.type);
            }
            // Starts from the binder cached under the row key. The cases below either keep it,
            // replace it with the binder stored on the view, or create one when none is cached.
            ItemBinder iBinder = mainPresenter.binders.get(linkTab + linkTitle + columns);
            switch (viewType) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 12:
                case 13:
                case 14:
                case 15:
                case 20:
                case 22:
                case 26:
                case 27:
                case 32:
                case 33:
                case 34:
                case 35:
                case 39:
                case 40:
                case 41:
                case 43:
                case 44:
                case 45:
                case 46:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52: {
                    // these binders were created in onCreate and kept as a view tag
                    Object iBinder2 = holder.itemView.getTag(R.id.mix_page_item_bind_tag);
                    if (iBinder2 instanceof ItemBinder) {
                        iBinder = (ItemBinder) iBinder2;
                    }
                    break;
                }
                // From here on, each case creates a binder only when none is cached for the key.
                // One instance therefore serves every row with the same key and keeps its state
                // between binds.
                case 7:
                    if (iBinder == null) {
                        iBinder = new TallBannerStyle();
                    }
                    break;
                case 8:
                    if (iBinder == null) {
                        iBinder = new ShortBannerStyle();
                    }
                    break;
                // app_slide2 is the same image carousel as app_slide1, in the same gallery layout.
                case 9:
                    if (iBinder == null) {
                        iBinder = new ShortBannerStyle();
                    }
                    break;
                case 10:
                    if (iBinder == null) {
                        iBinder = new BannerViewBinder();
                    }
                    break;
                case 11:
                    if (iBinder == null) {
                        iBinder = new BrandWallBindView();
                    }
                    break;
                case 16:
                    if (iBinder == null) {
                        iBinder = new SecondBuyBinder();
                    }
                    break;
                case 17:
                    if (iBinder == null) {
                        // This binder is the only one here built with both this adapter and the
                        // manager.
                        iBinder = new HomeFloorBinder(this, mainPresenter);
                    }
                    break;
                case 18:
                    if (iBinder == null) {
                        iBinder = new BrandWallBindView();
                    }
                    break;
                case 19:
                    if (iBinder == null) {
                        iBinder = new RecoProductBinder(getContext(), mainPresenter);
                    }
                    ((RecoProductBinder) iBinder).itemKey = linkTab;
                    break;
                case 21:
                // Types 21 and 47 share SeckillBindView.
                case 47:
                    if (iBinder == null) {
                        iBinder = new SeckillBindView();
                    }
                    break;
                case 23:
                    if (iBinder == null) {
                        iBinder = new SectionItemBinder();
                    }
                    break;
                case 24:
                    if (iBinder == null) {
                        iBinder = new EventClickBindView();
                    }
                    break;
                case 25:
                    if (iBinder == null) {
                        iBinder = new CollageBinder();
                    }
                    break;
                case 28:
                    if (iBinder == null) {
                        // data.loaded is read only when the binder is first created. Later binds
                        // of rows with the same key keep that first value.
                        iBinder = new SearchHeaderBinder(data.loaded);
                    }
                    break;
                case 29:
                    if (iBinder == null) {
                        iBinder = new ShopCouponBinder();
                    }
                    break;
                case 30: {
                    if (iBinder == null) {
                        iBinder = new TabSectionBinder();
                    }
                    TabSectionBinder binder = (TabSectionBinder) iBinder;
                    // Selectable state and config are applied on every bind, so a cached binder
                    // shows the current row's settings.
                    binder.setSelectable(hasMainPresenter);
                    binder.setConfig(data);
                    break;
                }
                case 31:
                    if (iBinder == null) {
                        iBinder = new SubTabBinder();
                    }
                    ((SubTabBinder) iBinder).setData(data);
                    break;
                case 37:
                    if (iBinder == null) {
                        iBinder = new DoubleContentBinder();
                    }
                    break;
                // app_square_r3c3: a grid of TitleBlock cells, as GridItemBinder binds them.
                case 38:
                    if (iBinder == null) {
                        iBinder = new GridItemBinder();
                    }
                    break;
                case 42: {
                    // Records the view by layout position so getItemAt can read its data tag. A
                    // recycled view can end up recorded under several positions.
                    videoViews.put(layoutPosition, holder.itemView);
                    // Reads the VideoBinder that onCreate stored under the video tag key.
                    Object iBinder2 = holder.itemView.getTag(R.id.video_mix_page_bind_tag);
                    if (iBinder2 instanceof ItemBinder) {
                        iBinder = (ItemBinder) iBinder2;
                    }
                    break;
                }
                // Unlisted types keep the cached binder. If that is null, nothing is bound for the
                // row.
                default:
                    break;
            }
            // The chosen binder is written back under the row key, so the next bind of any row
            // with this key starts from it.
            mainPresenter.binders.put(linkTab + linkTitle + columns, iBinder);
            // setItem runs before bindItem, so the binder holds this row's data when it binds.
            if (iBinder instanceof FloorBinder) {
                ((FloorBinder) iBinder).setItem(data);
            }
            if (iBinder != null) {
                // module can be null here when the tab has no modules or none matches linkUrl +
                // type.
                mainPresenter.bindItem(getContext(), iBinder, holder, module);
            }
            // Floor data is requested only when the tab has no module yet, the title is set and
            // moreUrl is not "1". While tabModule stays null, loadMixPage is called on every
            // bind of the row.
            if (tabModule == null && linkTitle != null && !"1".equals(data.moreUrl)) {
                mainPresenter.loadMixPage(getContext(), data.imageUrl, linkTitle, linkTab, data.extraTitle, data.loading);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SuperViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 15964, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            super.onViewDetachedFromWindow(holder);
            // Type-24 rows post VisibilityEvent(false) on detach, and onViewAttachedToWindow posts
            // true, so subscribers see that row leave and enter the window.
            if (holder.getItemViewType() == 24) {
                EventBus.getDefault().post(new VisibilityEvent(false));
            }
            // Only binders stored under mix_page_item_bind_tag are notified. The VideoBinder is
            // stored under a different key.
            Object iBinder = holder.itemView.getTag(R.id.mix_page_item_bind_tag);
            if (iBinder instanceof AttachListener) {
                ((AttachListener) iBinder).onDetached();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(SuperViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 15965, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            super.onViewAttachedToWindow(holder);
            if (holder.getItemViewType() == 24) {
                EventBus.getDefault().post(new VisibilityEvent(true));
            }
            Object iBinder = holder.itemView.getTag(R.id.mix_page_item_bind_tag);
            if (iBinder instanceof AttachListener) {
                ((AttachListener) iBinder).onAttached();
            }
        }
    }

    @Override
    public final View getViewAt(int position, LinearLayoutManager manager) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position), manager}, this, changeQuickRedirect, false, 15966, new Class[]{Integer.TYPE, LinearLayoutManager.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Returns null for positions out of range and for rows that are not video rows. Otherwise
        // the layout manager returns the view if that position is currently laid out.
        if (position < 0 || position >= getCount() || getItemViewType(position) != 42) {
            return null;
        }
        return manager.findViewByPosition(position);
    }

    @Override
    public final com.dangdang.buy2.video.b.VideoItem getItemAt(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 15967, new Class[]{Integer.TYPE}, com.dangdang.buy2.video.b.VideoItem.class);
        if (proxy.isSupported) {
            return (com.dangdang.buy2.video.b.VideoItem) proxy.result;
        }
        // The item comes from the view recorded for the position in videoViews, not from the
        // adapter's list, so a position with no recorded view returns null.
        if (position >= 0 && position < getCount()) {
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 15970, new Class[]{Integer.TYPE}, com.dangdang.buy2.video.b.VideoItem.class);
            if (proxy2.isSupported) {
                return (com.dangdang.buy2.video.b.VideoItem) proxy2.result;
            }
            if (!(videoViews == null || videoViews.get(position) == null)) {
                // Two types named VideoItem meet here. The tag holds the index component type, and
                // its video field holds the video package type that this method returns.
                Object tag = videoViews.get(position).getTag(R.id.video_mix_page_data_tag);
                if (tag instanceof VideoItem) {
                    com.dangdang.buy2.video.b.VideoItem videoInfo = ((VideoItem) tag).video;
                    if (videoInfo != null) {
                        // Sets the progress extra to 0 on the returned item on every call.
                        videoInfo.putExtra("progress", 0);
                    }
                    return videoInfo;
                }
            }
        }
        return null;
    }

    @Override
    public final void notifyItemChanged2(int position) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 15968, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Passes the payload "video_index" with the change notification, so a partial rebind
            // can tell it apart from a full one.
            notifyItemChanged(position, "video_index");
        }
    }

    /**
     * After this, getItemAt returns null for every position until video rows bind again.
     */
    public final void clearVideoViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15969, new Class[0], Void.TYPE).isSupported && videoViews != null) {
            videoViews.clear();
        }
    }

    /**
     * Affects only video rows created after this call, because onCreate passes the controller into
     * each new VideoBinder.
     */
    public final void setVideoHelper(VideoController helper) {
        videoPresenter = helper;
    }
}
