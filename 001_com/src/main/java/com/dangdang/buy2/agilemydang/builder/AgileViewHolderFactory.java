/*
 * Creates the view holder for one page module from its numeric view type, inflating that module's
 * layout against the given parent. The context comes from the host as a weak reference, and every
 * created holder receives that same reference. The parent is kept in a field so that inflate can
 * take layout parameters from it. Type 0 wraps a content view supplied by the caller instead of
 * inflating one. After release the context reference is gone, so createViewHolder returns null.
 */
package com.dangdang.buy2.agilemydang.builder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.main.AgileHost;
import com.dangdang.buy2.agilemydang.main.Releasable;
import com.dangdang.buy2.agilemydang.viewholder.AgileCollectVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileComponentVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileEbookBannerVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileEbookVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileFiveCommonVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileFollowVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileFourCommonVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileGrouponVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileGuessLikeVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileHeadVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileHomePageVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileHotsallVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileMamBabyVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileOrderVH;
import com.dangdang.buy2.agilemydang.viewholder.AgilePromotionVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileRecommendVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileShopVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileSmallAppVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileToolsVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileVoucherVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileWalletVH;
import com.dangdang.buy2.agilemydang.viewholder.AgileWeiMengVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class AgileViewHolderFactory implements Releasable {
    public static ChangeQuickRedirect patchRedirect;
  /**
   * Held weakly, so the factory itself does not keep the context reachable.
   */
  private WeakReference<Context> contextRef;
  private AgileHost host;
  private LayoutInflater inflater;
  /**
   * Last holder created. A viewType with no case leaves it unchanged, so that call returns the
   * previous holder, or null if none was made yet.
   */
  private AgileComponentVH holder;
  private ViewGroup parent;

  /**
   * Without a context reference the factory stays empty, and createViewHolder returns null for
   * every type.
   */
  public AgileViewHolderFactory(AgileHost host) {
    if (host.getContextRef() == null) {
      return;
    }

    this.contextRef = host.getContextRef();
    this.host = host;
    this.inflater = LayoutInflater.from(this.contextRef.get());
  }

  /**
   * 根据模块类型ID创建对应的模块
   */
  public final AgileComponentVH createViewHolder(ViewGroup parent, int viewType, View contentView) {
          // A redirect in patchRedirect that supports this method returns its own holder instead
          // of the switch below.
          PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent,new Integer(viewType),contentView}, this, patchRedirect,false, 6231, new Class[]{ViewGroup.class,Integer.TYPE,View.class}, AgileComponentVH.class);
      if(proxyResult.isSupported) {
          return (AgileComponentVH) proxyResult.result;
      }
    // if the context is null already, return directly
    if (this.contextRef == null || this.contextRef.get() == null) {
      return null;
    }

    // Stored before the switch because inflate reads it as the parent that supplies layout
    // parameters.
    this.parent = parent;

    // The types match the module ids from AgileModuleListBuilder. For example, code
    // app_my_guesslike maps to 15, which builds an AgileGuessLikeVH over the guess-like layout.
    switch (viewType) {
      case 15:
        holder = new AgileGuessLikeVH(contextRef, inflate(R.layout.agile_mydd_guess_like_view));
        break;
      case 16:
        holder = new AgileHotsallVH(contextRef, inflate(R.layout.agile_mydd_hotsall_view));
        break;
      case 12:
        holder = new AgileVoucherVH(contextRef, inflate(R.layout.agile_mydd_voucher_view));
        break;
      case 1:
        holder = new AgileWalletVH(contextRef, inflate(R.layout.agile_mydd_asset_view));
        break;
      case 21:
        holder = new AgileSmallAppVH(contextRef, inflate(R.layout.agile_mydd_small_root_view));
        break;
      case 14:
        holder = new AgileWeiMengVH(contextRef, inflate(R.layout.agile_mydd_weimeng_view));
        break;
      case 2:
        holder = new AgileOrderVH(contextRef, inflate(R.layout.agile_mydd_order_view));
        break;
      case 7:
        holder = new AgileShopVH(contextRef, inflate(R.layout.agile_mydd_shop_view));
        break;
      case 6:
        holder = new AgileCollectVH(contextRef, inflate(R.layout.agile_mydd_collect_view));
        break;
      case 0:
        // The head holder wraps the caller's contentView as given, and no layout is inflated for
        // it.
        holder = new AgileHeadVH(contextRef, contentView);
        break;
      case 5:
        // Types 5, 17 and 20 inflate the same layout but wrap it in different holder classes.
        holder = new AgileFourCommonVH(contextRef, inflate(R.layout.agile_mydd_four_common_view));
        break;
      case 17:
        holder = new AgileFiveCommonVH(contextRef, inflate(R.layout.agile_mydd_four_common_view));
        break;
      case 20:
        holder = new AgileToolsVH(contextRef, inflate(R.layout.agile_mydd_four_common_view));
        break;
      case 8:
        holder = new AgileHomePageVH(contextRef, inflate(R.layout.agile_mydd_mypage_view));
        break;
      case 18:
        holder = new AgileRecommendVH(contextRef, inflate(R.layout.agile_mydd_recommend_view));
        break;
      case 19:
        holder = new AgileFollowVH(contextRef, inflate(R.layout.agile_mydd_follow_prodcut_shop_history_view));
        break;
      case 9:
        holder = new AgileMamBabyVH(contextRef, inflate(R.layout.agile_mydd_mam_baby_view));
        break;
      case 10:
        holder = new AgilePromotionVH(contextRef, inflate(R.layout.agile_mydd_promotion_view));
        break;
      case 11:
        holder = new AgileGrouponVH(contextRef, inflate(R.layout.agile_mydd_groupon_view));
        break;
      case 3:
        holder = new AgileEbookBannerVH(contextRef, inflate(R.layout.agile_mydd_ebook_banner_view));
        break;
      case 4:
        holder = new AgileEbookVH(contextRef, inflate(R.layout.agile_mydd_ebook_view));
        break;
    }
    return holder;
  }

    private View inflate(int layoutId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(layoutId)},this,patchRedirect,false,6232,new Class[]{Integer.TYPE},View.class);
        if(proxyResult.isSupported)
            return (View) proxyResult.result;
        // attachToRoot is false: the parent only provides layout parameters, and the view is not
        // added to it here.
        return inflater.inflate(layoutId, parent, false);
    }

  @Override public final void release() {
    // Clears all references. Afterwards createViewHolder returns null because contextRef is null.
    inflater = null;
    parent = null;
    holder = null;
    host = null;
    contextRef = null;
  }
}
