/*
 * Presenter behind the product activity: the constructor reads the product id, tabs and template
 * from the activity's Intent, picks a tab strategy and sets up the component cache. Helpers for
 * fragments, view holders, floor data, models, dialogs, animations and clicks are built on first
 * use and mostly registered through setHelper, so release() can release them in one pass. getItems
 * stores the builder's floor list in items, which reportLogs, resetState and getCurrentTab then
 * read. Row refreshes reach the adapter directly, or through a posted Runnable while RecyclerView
 * lays out. Most methods first offer the call to PatchProxy and return its result when isSupported
 * is true.
 */
package com.dangdang.buy2.magicproduct.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.adapter2.ComponentFactory;
import com.dangdang.buy2.magicproduct.adapter2.ComponentRegistry;
import com.dangdang.buy2.magicproduct.adapter2.ComponentVHFactory;
import com.dangdang.buy2.magicproduct.adapter2.FloorListBuilder;
import com.dangdang.buy2.magicproduct.adapter2.FragmentProvider;
import com.dangdang.buy2.magicproduct.adapter2.ModelFactory;
import com.dangdang.buy2.magicproduct.adapter2.PresenterCache;
import com.dangdang.buy2.magicproduct.adapter2.ProductDataProvider;
import com.dangdang.buy2.magicproduct.adapter2.TabFragmentProvider;
import com.dangdang.buy2.magicproduct.callback.MagicProductCallback;
import com.dangdang.buy2.magicproduct.callback.ProductClickHandler;
import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.detail.LabelToggleListener;
import com.dangdang.buy2.magicproduct.detail.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.helper.FlyCartAnimator;
import com.dangdang.buy2.magicproduct.helper.MagicDialogHelper;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.model.BaseFloorModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.strategy.GroupBuyTab;
import com.dangdang.buy2.magicproduct.strategy.MagicTab;
import com.dangdang.buy2.magicproduct.strategy.ProductTab;
import com.dangdang.buy2.magicproduct.track.MagicTabTitles;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter实现
 */
public final class MagicProductPresenter implements FragmentProvider, MagicProductView {

   /**
    * Weak so the presenter does not keep the activity alive; set in the constructor, nulled by
    * release(), and read through getContext(), which then yields null.
    */
   public          WeakReference<Context>      contextRef;
   private         ProductDataProvider         dataHelper;
   /**
    * Every helper passed to setHelper, in registration order; release() calls release() on each,
    * then drops the list. Created on the first setHelper call.
    */
   private         List<Releasable>            pendingHelpers;
   private         ComponentRegistry           panelHelper;
   private         ModelFactory                itemHelper;
   private         FlyCartAnimator             trackHelper;
   private         MagicDialogHelper           pageHelper;
   private         LocationPrefs               contextHelper;
   private         ComponentVHFactory      componentHelper;
   private         FragmentProvider            fragmentHelper;
   /**
    * The page view, which the constructor sets to the same activity held by contextRef; null after
    * release(), which makes isLoading() return true.
    */
   private         MagicProductPageView host;
   /**
    * Read by initMode and by the first createComponentViewHolder call; refreshData later
    * overwrites it with 3, but neither the tab strategy nor the view-holder factory already built
    * is rebuilt.
    */
   private         int                         templateType   = 1;
   private         MagicTab                    mode;
   private         RecyclerView                recyclerView;
   private         RecyclerView.Adapter        adapter;
   /**
    * Floor models last returned by dataHelper in getItems; null before that and after release(),
    * so getVisibleItems may return null and getCurrentTab falls back to 0.
    */
   private         List<BaseFloorModel>        items;
   private         ProductClickHandler         clickListener;
   /**
    * Page state for the open product: the id from the Intent goes into its title field, alongside
    * tab, commentTab and the cloth flag; its product field is what getProduct returns.
    */
   private         MagicProduct       productModel;


   /**
    * Static hook read by every PatchProxy.proxy call here; when an installed patch claims a method
    * (isSupported), that method returns the patch result and skips its own body.
    */
   public static ChangeQuickRedirect patchRedirect;

   /**
    * Tears the presenter down: each registered helper is released first, while the fields still
    * point at them, then the references to helpers, items, product state, adapter, context and
    * page view are cleared.
    */
   public final void release() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16021, new Class[0],
                           Void.TYPE).isSupported) {
        return;
      }

      if (this.pendingHelpers != null) {
         for (Releasable helper : this.pendingHelpers) {
            helper.release();
         }

         // Clearing and nulling the list after the loop means a second release() call skips the
         // loop, so no helper is released twice this way.
         this.pendingHelpers.clear();
         this.pendingHelpers = null;
      }

      this.itemHelper = null;
      this.dataHelper = null;
      this.fragmentHelper = null;
      this.componentHelper = null;
      this.pageHelper = null;
      this.trackHelper = null;
      this.clickListener = null;
      if (this.items != null) {
         this.items.clear();
         this.items = null;
      }

      this.productModel = null;
      this.adapter = null;
      this.contextRef = null;
      this.host = null;
   }

   /**
    * Sends one debug event per floor model whose loggerMax flag is set and whose logger text is
    * non-empty; the message is the title MagicTabTitles gives for the model's viewType followed by
    * that text. Does nothing before getItems has filled items or after release().
    */
   public final void reportLogs() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16023, new Class[0],
               Void.TYPE).isSupported) {
         return;
      }

      if (this.items != null) {
         for (BaseFloorModel model : this.items) {
            if (model.loggerMax && !TextUtils.isEmpty(model.logger)) {
               DebugLog.logEventDetailed(this.getContext(), 1010, 6547, "", "", 0,
                                       MagicTabTitles.getTitle(model.viewType) + model.logger);
            }
         }
      }

   }

   /**
    * Like the next two methods, delegates to a TabFragmentProvider built on first use, so the
    * fragment lists come from that provider rather than from this class's own fields.
    */
   @Override
   public final List<Fragment> getFragmentsByType(int type) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {type}, this, patchRedirect, false, 16024,
                           new Class[] {Integer.TYPE}, List.class);
      if (result.isSupported) {
            return (List) result.result;
      } else {
         this.initFragmentHelper();
         return this.fragmentHelper.getFragmentsByType(type);
      }
   }

   @Override
   public final List<Fragment> getAllFragments() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16025, new Class[0],
                           List.class);
      if (result.isSupported) {
        return (List) result.result;
      } else {
         this.initFragmentHelper();
         return this.fragmentHelper.getAllFragments();
      }
   }

   @Override
   public final List<Fragment> getPreloadFragments() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16026, new Class[0],
                           List.class);
      if (result.isSupported) {
         return  (List) result.result;
      } else {
         this.initFragmentHelper();
         return this.fragmentHelper.getPreloadFragments();
      }
   }

   /**
    * Called before each fragment delegation; builds the provider once and registers it for
    * release(), and later calls find the field set and do nothing.
    */
   private void initFragmentHelper() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16027, new Class[0],
                           Void.TYPE).isSupported) {
        return;
      }

      if(fragmentHelper==null){
         fragmentHelper = new TabFragmentProvider(this);
         setHelper(fragmentHelper);
      }
   }

   @Override
    public final ComponentVH createComponentViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, patchRedirect, false, 16028,
                new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (result.isSupported) {
            return (ComponentVH) result.result;
        }
        // The factory is built only on the first call, so the flag computed below is fixed at that
        // moment and later template or product changes do not affect it. productModel.product must
        // be set by then, because its is_presale field is read.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16029, new Class[0], ComponentVHFactory.class).isSupported && this.componentHelper == null) {
            boolean isPresale = this.productModel.product.is_presale == 1 || this.productModel.product.is_presale == 2 || this.productModel.product.is_presale == 4;
            // Example: with the KvStore flag on, is_presale 0 and templateType 3 give true;
            // is_presale 2 or templateType 2 gives false.
            boolean enablePlan = KvStore.getInstance().getBoolean("product_202006_ab") && !isPresale && (this.templateType == 1 || this.templateType == 3);
            this.componentHelper = new ComponentFactory(this, enablePlan);
            setHelper(this.componentHelper);
        }
        return this.componentHelper.createViewHolder(parent, viewType);
    }

   @Override
   public final List<BaseFloorModel> getItems() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16030, new Class[0],
                           List.class);
      if (result.isSupported) {
          return (List) result.result;
      } else {
         // Builds the FloorListBuilder on the first call and registers it for release().
         if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16031, new Class[0],
                  ProductDataProvider.class).isSupported) {
            if (this.dataHelper == null) {
               this.dataHelper = new FloorListBuilder(this);
               this.setHelper(this.dataHelper);
            }
         }

         // Runs on every getItems call, so items is replaced with whatever list the builder
         // returns now; getVisibleItems hands out this same reference without rebuilding.
         this.items = this.dataHelper.getProducts();
         return this.items;
      }
   }

   /**
    * Looks up through the shared ModelFactory, the same one putItem writes to and whose models
    * getViewCache returns.
    */
   @Override
   public final BaseFloorModel getItemAt(int position) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {position}, this, patchRedirect, false, 16032,
                           new Class[] {Integer.TYPE}, BaseFloorModel.class);
      if (result.isSupported) {
         return (BaseFloorModel) result.result;
      } else {
         this.getItemHelper();
         return this.itemHelper.getModel(position);
      }
   }

   /**
    * Lazily builds the single ModelFactory and registers it with setHelper; getItemAt,
    * getViewCache and putItem all go through this instance.
    */
   private ModelFactory getItemHelper() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16033, new Class[0],
                           ModelFactory.class);
      if (result.isSupported) {
         return (ModelFactory) result.result;
      } else {
         if (this.itemHelper == null) {
            this.itemHelper = new ModelFactory(this);
            this.setHelper(this.itemHelper);
         }

         return this.itemHelper;
      }
   }

   /**
    * Lazily builds one FlyCartAnimator that both bind methods below use, so the bottom-bar and
    * header views share one animator.
    */
   private FlyCartAnimator getTrackHelper() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16035, new Class[0],
                           FlyCartAnimator.class);
      if (result.isSupported) {
         return (FlyCartAnimator) result.result;
      } else {
         if (this.trackHelper == null) {
            this.trackHelper = new FlyCartAnimator(this);
            this.setHelper(this.trackHelper);
         }

         return this.trackHelper;
      }
   }

    @Override
    public final void selectTab(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, patchRedirect, false, 16036
                , new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same lazy pattern as the other helpers, inlined: the dialog helper is created once, then
        // each call only changes its type before showing the dialog again.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16034
                , new Class[0], MagicDialogHelper.class);
        MagicDialogHelper helper;
        if (result.isSupported) {
            helper = (MagicDialogHelper) result.result;
        } else {
            if (this.pageHelper == null) {
                this.pageHelper = new MagicDialogHelper(this);
                this.setHelper(this.pageHelper);
            }
            helper = this.pageHelper;
        }
        helper.type = type;
        helper.showDialog();
    }

   @Override
   public final void bindBottomViews(View addToCart, View buyNow, View wishlist,
                                    View likeIcon, View dotView) {
      if (PatchProxy.proxy(new Object[] {addToCart, buyNow, wishlist, likeIcon, dotView},
                           this, patchRedirect, false, 16037,
                           new Class[] {View.class, View.class, View.class, View.class, View.class},
                           Void.TYPE).isSupported) {
        return;
      }

      this.getTrackHelper().startFlyToCart(addToCart, buyNow, wishlist, likeIcon, dotView);
   }

   @Override
   public final void bindHeaderViews(View header, View footer) {
      if (PatchProxy.proxy(new Object[] {header, footer}, this, patchRedirect, false, 16038,
                           new Class[] {View.class, View.class}, Void.TYPE).isSupported) {
         return;
      }

      this.getTrackHelper().startScaleFade(header, footer);
   }

   /**
    * Returns true whenever the page cannot be used: context collected or released, activity
    * finishing, or host cleared by release(). Only a live, non-finishing context with a host gives
    * false.
    */
   @Override
   public final boolean isLoading() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16039, new Class[0],
                           Boolean.TYPE);
      if (result.isSupported) {
         return (Boolean) result.result;
      } else if (this.getContext() == null) {
         return true;
      } else if (this.getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
         return true;
      } else {
         return this.host == null;
      }
   }

   /**
    * Created once with the context current at the first call; it is not passed to setHelper, and
    * release() does not clear it.
    */
   @Override
   public final LocationPrefs getShareHelper() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16040, new Class[0],
                           LocationPrefs.class);
      if (result.isSupported) {
         return (LocationPrefs) result.result;
      } else {
         if (this.contextHelper == null) {
            this.contextHelper = new LocationPrefs(this.getContext());
         }

         return this.contextHelper;
      }
   }

   @Override
   public final MagicTab getScrollListener() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16041, new Class[0],
                           MagicTab.class);
      if (result.isSupported) {
          return (MagicTab) result.result;
      } else {
         // Builds the tab strategy here if the constructor did not, for example when a patch
         // skipped its initMode call.
         if (this.mode == null) {
            this.initMode();
         }

         return this.mode;
      }
   }

   private void initMode() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16011, new Class[0],
                           Void.TYPE).isSupported) {
         return;
      }

      if (this.mode != null) {
      } else {
         // Any templateType other than 1, 2 or 3 leaves mode null, so getScrollListener then
         // returns null.
         switch(this.templateType) {
            case 1:
            case 3:
               this.mode = new ProductTab(this);
               break;
            case 2:
               this.mode = new GroupBuyTab(this);
               break;
            default:
               break;
         }

         // Registers the new tab for release(); the cast requires each MagicTab created above to
         // implement Releasable, otherwise a ClassCastException follows.
         setHelper((Releasable) this.mode);
      }
   }

   /**
    * Returns the current template selector held in templateType.
    */
   @Override
   public final int getScrollOffset() {
      return templateType;
   }

   /**
    * Only switches the template selector to 3; no data is fetched and no helper or tab is rebuilt.
    */
   @Override
   public final void refreshData() {
      templateType = 3;
   }

   @Override
   public final void resetState() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16043, new Class[0],
                           Void.TYPE).isSupported) {
        return;
      }

      if (this.items != null) {
         this.items.clear();
      }
      // getViewCache goes through getItemHelper, so this creates the ModelFactory if none exists
      // yet; the SparseArray cleared is that factory's models.
      if (getViewCache() != null) {
         getViewCache().clear();
      }
      if (this.items != null) {
         this.items.clear();
      }

      // Resets the product state in place; the MagicProduct object itself stays, so getPriceModel
      // keeps returning the same instance.
      if (productModel != null) {
         productModel.reset();
      }
   }

   @Override
   public final SparseArray<BaseFloorModel> getViewCache() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16044, new Class[0],
                           SparseArray.class);
      if (result.isSupported) {
         return (SparseArray) result.result;
      } else {
         return this.getItemHelper().models;
      }
   }

    @Override
    public final void putItem(int position, BaseFloorModel model) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), model}, this, patchRedirect, false, 16045, new Class[]{Integer.TYPE, BaseFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        getItemHelper().putModel(position, model);
    }

    @Override
    public final void setMode(MagicTab mode) {
        if (!PatchProxy.proxy(new Object[]{mode}, this, patchRedirect, false, 16012
                , new Class[]{MagicTab.class}, Void.TYPE).isSupported) {
            // The old tab is removed from pendingHelpers before the new one is registered, so
            // release() will not release a tab that is no longer in use; the old tab is not
            // released here either.
            Releasable tab = (Releasable) this.mode;
            if (!PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 16054
                    , new Class[]{Releasable.class}, Void.TYPE).isSupported && this.pendingHelpers != null) {
                this.pendingHelpers.remove(tab);
            }
            this.mode = mode;
            setHelper((Releasable)mode);
        }
    }

    /**
     * Lazily builds the PresenterCache whose component presenters are looked up by integer through
     * getHolder; getPrimaryHelper uses 0, loadProduct uses 1 and getComponentAt passes its
     * argument through.
     */
    @Override
    public final ComponentRegistry getFloatLayer() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect
                , false, 16013, new Class[0], ComponentRegistry.class);
        if (result.isSupported) {
            return (ComponentRegistry) result.result;
        } else {
            if (this.panelHelper == null) {
                this.panelHelper = new PresenterCache(this);
                this.setHelper(this.panelHelper);
            }

            return this.panelHelper;
        }
    }

    /**
     * Casts holder 0 to ProductDetailPresenter; canLoadMore, onResume and the constructor all
     * depend on that holder having this type.
     */
    private ProductDetailPresenter getPrimaryHelper() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16014
                , new Class[0], ProductDetailPresenter.class);
        if (result.isSupported) {
            return (ProductDetailPresenter) result.result;
        } else {
            return (ProductDetailPresenter) this.getFloatLayer().getHolder(0);
        }
    }

    /**
     * floorType goes straight through as the cache index, so 0 and 1 return the same presenters
     * that getPrimaryHelper and loadProduct use.
     */
    @Override
    public final BasePresenter getComponentAt(int floorType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(floorType)}, this, patchRedirect
                , false, 16016, new Class[]{Integer.TYPE}, BasePresenter.class);
        if (result.isSupported) {
            return (BasePresenter) result.result;
        } else {
            return this.getFloatLayer().getHolder(floorType);
        }
    }

   /**
    * Returns the number of floor models in items, or 0 while items is null (before getItems or
    * after release()).
    */
   @Override
   public final int getCurrentTab() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16049, new Class[0],
                           Integer.TYPE);
      if (result.isSupported) {
         return (Integer) result.result;
      } else {
         return this.items == null ? 0 : this.items.size();
      }
   }

   @Override
   public final void setRecyclerView(RecyclerView view) {
      this.recyclerView = view;
   }

   @Override
   public final void setAdapter(RecyclerView.Adapter adapter) {
      this.adapter = adapter;
   }

   /**
    * Read by the posted row Runnables when they run, so they see whatever adapter is current then,
    * including null after release().
    */
   public final RecyclerView.Adapter getAdapter() {
      return this.adapter;
   }

   /**
    * Returns the cached list without asking dataHelper, so it is null until getItems has run.
    */
   @Override
   public final List<BaseFloorModel> getVisibleItems() {
      return this.items;
   }

   @Override
   public final WeakReference<Context> getActivityRef() {
      return this.contextRef;
   }

    /**
     * Null after release() or once the activity has been garbage-collected; isLoading treats
     * either case as an unusable page.
     */
    @Override
    public final Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16050
                , new Class[0], Context.class);
        if (result.isSupported) {
            return (Context) result.result;
        } else {
            return this.contextRef == null ? null : (Context) this.contextRef.get();
        }
    }

   @Override
   public final View.OnClickListener getClickListener() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16051, new Class[0],
                           View.OnClickListener.class);
      if (result.isSupported) {
         return (View.OnClickListener) result.result;
      } else {
         // Shares the clickListener field with getTabBar, so both return the same
         // ProductClickHandler once either has created it.
         if (this.clickListener == null) {
            this.clickListener = new ProductClickHandler(this);
            setHelper(this.clickListener);
         }

         return this.clickListener;
      }
   }

   @Override
   public final MagicProductCallback getTabBar() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16052, new Class[0],
                           MagicProductCallback.class);
      if (result.isSupported) {
          return (MagicProductCallback) result.result;
      } else {
         if (this.clickListener == null) {
            this.clickListener = new ProductClickHandler(this);
         }

         return this.clickListener;
      }
   }

   /**
    * Appends without checking for duplicates, so a helper added twice is released twice by
    * release().
    */
   @Override
   public final void setHelper(Releasable releasable) {
      if (PatchProxy.proxy(new Object[] {releasable}, this, patchRedirect, false, 16053,
                           new Class[] {Releasable.class}, Void.TYPE).isSupported) {
         return;
      }

      if (this.pendingHelpers == null) {
         this.pendingHelpers = new ArrayList();
      }

      this.pendingHelpers.add(releasable);
   }

    /**
     * True when the ProductDetailPresenter at holder 0 reports isLoaded.
     */
    public final boolean canLoadMore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16009
                , new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.getPrimaryHelper().isLoaded();
    }

    /**
     * Refreshes row i through notifyItemChanged rather than removing it. Negative indexes, indexes
     * above getItemCount and a missing adapter are ignored, and without a RecyclerView nothing is
     * notified.
     */
    @Override
    public final void removeItemAt(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 16046
                , new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.adapter == null || i < 0) {
            return;
        }
        if (i > this.adapter.getItemCount()) {
            return;
        }
        if (this.recyclerView != null) {
            // RecyclerView throws IllegalStateException when notified while it computes a layout,
            // so the change is posted to run after the current pass.
            if (this.recyclerView.isComputingLayout()) {
                this.recyclerView.post(new ItemChangedRunnable(this, i));
            } else {
                this.adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Same flow as removeItemAt, for a range: a negative start or count, a start past
     * getItemCount, or a missing adapter or RecyclerView means no notification. Example: start 2
     * with count 3 marks rows 2, 3 and 4 changed.
     */
    @Override
    public final void updateItemRange(int startPosition, int itemCount) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(startPosition), Integer.valueOf(itemCount)}, this, patchRedirect, false, 16047
                , new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || itemCount < 0 || this.adapter == null || startPosition < 0) {
            return;
        }
        if (startPosition > this.adapter.getItemCount()) {
            return;
        }
        if (this.recyclerView != null) {
            if (this.recyclerView.isComputingLayout()) {
                this.recyclerView.post(new ItemRangeChangedRunnable(this, startPosition, itemCount));
            } else {
                this.adapter.notifyItemRangeChanged(startPosition, itemCount);
            }
        }
    }

    @Override
    public final MagicProductPageView getPageView() {
        return this.host;
    }

    /**
     * Passes the product id stored in productModel.title, with false, to holder 1 of the component
     * cache; that holder must implement LabelToggleListener or the cast fails.
     */
    public final void loadProduct() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16017
                , new Class[0], Void.TYPE).isSupported) {
            LabelToggleListener labelToggleListener;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16015
                    , new Class[0], LabelToggleListener.class);
            if (result.isSupported) {
                labelToggleListener = (LabelToggleListener) result.result;
            } else {
                labelToggleListener = (LabelToggleListener) this.getFloatLayer().getHolder(1);
            }
            labelToggleListener.onLabelSelected(this.productModel.title, false);
        }
    }

    /**
     * Returns null only while productModel is null, which happens after release(); otherwise
     * returns productModel.product.
     */
    @Override
    public final Product getProduct() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16018
                , new Class[0], Product.class);
        if (result.isSupported) {
            return (Product) result.result;
        } else if (this.productModel == null) {
            return null;
        } else {
            return this.productModel.product;
        }
    }

    @Override
    public final MagicProduct getPriceModel() {
        return this.productModel;
    }

    /**
     * The activity serves as both context and page view. Everything after the cloth flag needs an
     * Activity context with an Intent; without one, no id, tab or template is read, and no tab or
     * components are set up here.
     */
    public MagicProductPresenter(MagicProductActivity magicProductActivity) {
        contextRef = new WeakReference(magicProductActivity);
        host = magicProductActivity;
        productModel = new MagicProduct();
        productModel.clothProduct = KvStore.getInstance().getBoolean("cloth_product");
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16007
                , new Class[0], Void.TYPE).isSupported && getContext() != null) {
            Intent intent = null;
            if (getContext() instanceof Activity) {
                intent = ((Activity) getContext()).getIntent();
            }
            if (intent != null) {
                productModel.title = intent.getStringExtra("PID");
                // Without a product id the activity is finished and construction stops here.
                if (TextUtils.isEmpty(productModel.title)) {
                    host.finish();
                    return;
                }
                // Missing extras fall back to tab 0 and commentTab -1.
                productModel.tab = intent.getIntExtra("tab", 0);
                productModel.commentTab = intent.getIntExtra("commentTab", -1);
                // The template extra arrives as a string. 1 is the fallback passed to
                // NumberParser, so templateType 1 or 3 selects ProductTab, 2 selects GroupBuyTab,
                // and any other value leaves mode null.
                templateType = NumberParser.parseInt(intent.getStringExtra("template"), 1);
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16010
                        , new Class[0], Void.TYPE).isSupported) {
                    initMode();
                    // Sets up the component cache right away instead of waiting for the first
                    // lookup.
                    getFloatLayer().initComponents();
                }
                // The title shown is the tab strategy's id parameter followed by the product id;
                // getScrollListener builds the tab if the patched branch above skipped initMode.
                host.showTitle(getScrollListener().getIdParam() + productModel.title);
                getPrimaryHelper().openEbookH5();
            }
        }
    }

    /**
     * Each resume asks the product-detail presenter at holder 0 to reload immediately.
     */
    public final void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16008
                , new Class[0], Void.TYPE).isSupported) {
            getPrimaryHelper().reloadNow();
        }
    }
}
