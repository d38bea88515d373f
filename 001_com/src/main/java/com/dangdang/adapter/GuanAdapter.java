/*
 * Builds the rows of a RecyclerView page from a list of GuanInfo items, each drawn by a BaseVH
 * subclass. getItemViewType reads an item's componentId, itemViewType code and modelName (and for
 * some components its level and categoryType) and turns them into an int. onCreateViewHolder turns
 * that int into a holder with an inflated layout or a view built in code. onBindViewHolder gives
 * the holder the page id and the adapter's two shared listeners before calling bind, and
 * onViewDetachedFromWindow calls recycle on each holder whose view leaves the window.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.guan.AdCategoryVH;
import com.dangdang.buy2.guan.AuctionTitleVH;
import com.dangdang.buy2.guan.AuctionVH;
import com.dangdang.buy2.guan.BangGalleryVH;
import com.dangdang.buy2.guan.BangProductVH;
import com.dangdang.buy2.guan.BangTabVH;
import com.dangdang.buy2.guan.BannerVH;
import com.dangdang.buy2.guan.BaseVH;
import com.dangdang.buy2.guan.CategoryProductVH;
import com.dangdang.buy2.guan.CollageVH;
import com.dangdang.buy2.guan.DividerVH;
import com.dangdang.buy2.guan.FiveProductVH;
import com.dangdang.buy2.guan.FooterVH;
import com.dangdang.buy2.guan.FourIconVH;
import com.dangdang.buy2.guan.GalleryProductVH;
import com.dangdang.buy2.guan.GalleryVH;
import com.dangdang.buy2.guan.GridVH;
import com.dangdang.buy2.guan.HorizontalGroupVH;
import com.dangdang.buy2.guan.HorizontalRecommendVH;
import com.dangdang.buy2.guan.HorizontalTwoImgVH;
import com.dangdang.buy2.guan.IconVH;
import com.dangdang.buy2.guan.ImageVH;
import com.dangdang.buy2.guan.NoticeVH;
import com.dangdang.buy2.guan.RecommendVH;
import com.dangdang.buy2.guan.SearchVH;
import com.dangdang.buy2.guan.SecondBuyVH;
import com.dangdang.buy2.guan.ShopBangVH;
import com.dangdang.buy2.guan.SpecialtyMapVH;
import com.dangdang.buy2.guan.StoreBangProductVH;
import com.dangdang.buy2.guan.SubTabVH;
import com.dangdang.buy2.guan.TextNavigationVH;
import com.dangdang.buy2.guan.ThreeImgVH;
import com.dangdang.buy2.guan.ThreeProductVH;
import com.dangdang.buy2.guan.TitleVH;
import com.dangdang.buy2.guan.listener.ClickListener;
import com.dangdang.buy2.guan.listener.ExposeListener;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.AuctionNavigationView;
import com.dangdang.buy2.widget.GuanAdCategoryView;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GuanAdapter extends RecyclerArrayAdapter {
    /**
     * Each overridden method first calls PatchProxy.proxy with this field; when the result reports
     * isSupported, the method returns at once (with the proxy's result where it has one), and its
     * own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept from the constructor and passed to every holder's bind, so it lives as long as this
     * adapter.
     */
    private Context context;

    /**
     * Page id given to holders when the constructor's context is not a NormalActivity; otherwise
     * the constructor overwrites it.
     */
    private int pageId = 1201;
    /**
     * One click listener and one expose listener, each built with this adapter, are shared by all
     * holders rather than made per row.
     */
    private ClickListener clickListener = new GuanAdapterClickHandler(this);
    private ExposeListener exposeListener = new GuanRefreshForwarder(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates BaseVH subclasses.
        BaseVH holder = (BaseVH) viewHolder;
        if (PatchProxy.proxy(new Object[]{holder, i}, this, patchRedirect, false, 500, new Class[]{BaseVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // These are set on every bind, before bind runs, so a holder reused for another position
        // still carries this adapter's page id and listeners.
        holder.setPageId(pageId);
        holder.exposeListener = exposeListener;
        holder.clickListener = clickListener;
        // getItem is untyped here, so the cast relies on the list holding only GuanInfo items.
        holder.bind(context, (GuanInfo) getItem(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        BaseVH holder = null;
        // When the proxy handles the call, its result is returned as the holder and no view is
        // created here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, type}, this, patchRedirect, false, 499, new Class[]{ViewGroup.class, Integer.TYPE}, BaseVH.class);
        if (result.isSupported) {
            return (BaseVH) result.result;
        }
        View view = null;
        // Each case matches a value from getItemViewType: -1 to -3 are the divider, title and
        // footer rows, and 0 to 29 are content components.
        switch (type) {
            case -1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_divider, parent, false);
                holder = new DividerVH(view);
                break;
            case -2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_title, parent, false);
                holder = new TitleVH(view);
                break;
            case -3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_footer, parent, false);
                holder = new FooterVH(view);
                break;
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_search, parent, false);
                holder = new SearchVH(view);
                break;
            case 1:
                // Types 1, 11 and 27 construct their view in code from the parent's context
                // instead of inflating a layout resource.
                Banner banner = new Banner(parent.getContext());
                holder = new BannerVH(banner);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_icon_bar, parent, false);
                holder = new IconVH(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_img, parent, false);
                holder = new ImageVH(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_seckill, parent, false);
                holder = new SecondBuyVH(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_ad, parent, false);
                holder = new RecommendVH(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_grid, parent, false);
                holder = new GridVH(view);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_gallery, parent, false);
                holder = new GalleryVH(view);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_three_img, parent, false);
                holder = new ThreeImgVH(view);
                break;
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_horizontal_view, parent, false);
                holder = new HorizontalGroupVH(view);
                break;
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_notice_view, parent, false);
                holder = new NoticeVH(view);
                break;
            case 11:
                GuanAdCategoryView guanAdCategoryView = new GuanAdCategoryView(parent.getContext());
                holder = new AdCategoryVH(guanAdCategoryView);
                break;
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_four_icon, parent, false);
                holder = new FourIconVH(view);
                break;
            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_five_product, parent, false);
                holder = new FiveProductVH(view);
                break;
            case 14:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_three_product, parent, false);
                holder = new ThreeProductVH(view);
                break;
            case 15:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_gallery_product, parent, false);
                holder = new GalleryProductVH(view);
                break;
            case 16:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_bang_tab, parent, false);
                holder = new BangTabVH(view);
                break;
            case 17:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_bang_product, parent, false);
                holder = new BangProductVH(view);
                break;
            case 18:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_text_navigation, parent, false);
                holder = new TextNavigationVH(view);
                break;
            case 19:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_store_gallery, parent, false);
                holder = new BangGalleryVH(view);
                break;
            case 20:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_shop_bang, parent, false);
                holder = new ShopBangVH(view);
                break;
            case 21:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_store_bang_product, parent, false);
                holder = new StoreBangProductVH(view);
                break;
            case 22:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_flow_tabs, parent, false);
                holder = new SubTabVH(view);
                break;
            case 23:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_category_product, parent, false);
                holder = new CategoryProductVH(view);
                break;
            case 24:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_horizontal_recommend, parent, false);
                holder = new HorizontalRecommendVH(view);
                break;
            case 25:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_specialty_map, parent, false);
                holder = new SpecialtyMapVH(view);
                break;
            case 26:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_two_image, parent, false);
                holder = new HorizontalTwoImgVH(view);
                break;
            case 27:
                AuctionNavigationView auctionNavigationView = new AuctionNavigationView(parent.getContext());
                holder = new AuctionTitleVH(auctionNavigationView);
                break;
            case 28:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_auction, parent, false);
                holder = new AuctionVH(view);
                break;
            case 29:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_collage, parent, false);
                holder = new CollageVH(view);
                break;
            // Any type not listed falls back to a divider row, so holder is never null on return.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guan_divider, parent, false);
                holder = new DividerVH(view);
                break;

        }
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        BaseVH holder = (BaseVH) viewHolder;
        // The proxy check comes first; when it handles the call, neither super nor recycle runs.
        if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 502, new Class[]{BaseVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // super runs first, then recycle runs on every detach of this holder's view, not only when
        // the holder is dropped.
        super.onViewDetachedFromWindow(holder);
        holder.recycle();
    }

    /**
     * Stores the context for bind and, when it is a NormalActivity, takes its getPageID() value in
     * place of the 1201 default.
     */
    public GuanAdapter(Context context) {
        this.context = context;
        if (context instanceof NormalActivity) {
            this.pageId = ((NormalActivity) context).getPageID();
        }
    }

    // Maps component id, item type and model name to a view type created in onCreateViewHolder
    @Override
    public int getItemViewType(int position) {
        // A handled proxy call supplies the view type, and the mapping below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 501, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The fields are compared with "literal".equals(field), so a null field fails that test
        // instead of throwing.
        GuanInfo guanInfo = (GuanInfo) getItem(position);
        String compId = guanInfo.componentId;
        String code = guanInfo.itemViewType;
        String modelName = guanInfo.modelName;
        // Branches are tested in order and the first match wins, so the divider and title codes
        // take precedence over any component id: an item with code dd_item_guan_divider and
        // componentId 449 gets -1, not 0.
        if ("dd_item_guan_divider".equals(code) || "439".equals(compId)) {
            return -1;
        } else if ("dd_item_guan_title".equals(code) || "437".equals(compId)) {
            return -2;
        } else if ("dd_item_guan_footer".equals(code)) {
            return -3;
        } else if ("449".equals(compId)) {
            return 0;
        } else if (("333".equals(compId))||("440".equals(compId))) {
            return 1;
        } else if (("332".equals(compId))&&("new_top".equals(modelName))) {
            return 2;
        } else if ("375".equals(compId)) {
            return 3;
        } else if ("376".equals(compId)||"423".equals(compId)) {
            return 4;
        } else if ("178".equals(compId)) {
            return 5;
        } else if ("377".equals(compId) && "brand_street".equals(modelName)) {
            return 6;
        } else if ("377".equals(compId) && "new_today".equals(modelName)) {
            return 7;
        } else if ("377".equals(compId) && ("new_brand".equals(modelName)||"hot_brand".equals(modelName)||"shopping_mall".equals(modelName)||"tail_article".equals(modelName))) {
            return 3;
        } else if (("424".equals(compId)||"463".equals(compId))) {
            return 8;
        } else if ("329".equals(compId)) {
            return 9;
        } else if ("425".equals(compId)) {
            return 10;
        } else if ("332".equals(compId) && "top".equals(modelName)) {
            return 12;
        } else if ("438".equals(compId)) {
            return 13;
        } else if ("441".equals(compId)) {
            return 14;
        } else if ("442".equals(compId)) {
            return 15;
        } else if ("453".equals(compId)) {
            if ("index".equals(modelName)) {
                return 16;
            } else {
                return 17;
            }
        } else if ("454".equals(compId) || "456".equals(compId) || "458".equals(compId)) {
            return 18;
        } else if ("216".equals(compId)) {
            if ("dd_item_guan_ad_product".equals(code)) {
                return 5;
            } else {
                return 11;
            }
        } else if ("482".equals(compId)) {
            if ("index".equals(modelName)) {
                return 16;
            } else {
                return 21;
            }
        } else if ("483".equals(compId)) {
            return 19;
        } else if ("484".equals(compId)) {
            return 20;
        } else if ("493".equals(compId) || "494".equals(compId)) {
            // 493 and 494 are only shown under modelName index-sanheyi, where level picks the row:
            // 0 gives 16, 1 gives 22, and 2 is split by categoryType, e.g. category gives 23,
            // cainixihuan gives 5, anything else 17.
            if ("index-sanheyi".equals(modelName)) {
                if ("dd_item_guan_footer".equals(guanInfo.itemViewType)) {
                    return -3;
                }
                if (guanInfo.level == 0) {
                    return 16;
                } else if (guanInfo.level == 1) {
                    return 22;
                } else if (guanInfo.level == 2) {
                    if ("cainixihuan".equals(guanInfo.categoryType)) {
                        return 5;
                    } else if ("category".equals(guanInfo.categoryType)) {
                        return 23;
                    } else {
                        return 17;
                    }
                }
            }
            // Another modelName, or a level such as 3 under index-sanheyi, ends here as a divider.
            return -1;
        } else if ("525".equals(compId) || "533".equals(compId)) {
            return 24;
        } else if ("530".equals(compId)) {
            return 25;
        } else if ("532".equals(compId)&& "guan2in1".equals(modelName)) {
            return 26;
        }else if ("534".equals(compId)) {
            if ("dd_item_guan_footer".equals(guanInfo.itemViewType)) {
                return -3;
            }
            // 534 uses level 0 for the auction title 27 and every other level for auction rows 28.
            if (guanInfo.level==0) {
                return 27;
            }else {
                return 28;
            }
        }else if ("547".equals(compId)) {
            return 29;
        }
        else {
            return -1;
        }
    }
}
