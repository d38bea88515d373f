package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.colorsize.BaseProductBinder;
import com.dangdang.buy2.colorsize.ColorSizeBuilder;
import com.dangdang.buy2.fragment.ColorSizeFragment;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.buy2.productlist.widget.CouponWidget;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.tracking.SessionTimer;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.CategorySearchResultModel;
import com.dangdang.model.CategorySearchYouLike;
import com.dangdang.model.CategorySearchYouLikeBase;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.ScreenItemObject;
import com.dangdang.model.ScreenObject;
import com.dangdang.model.SelectFilter;
import com.dangdang.request.SearchResultRequest;
import com.dangdang.utils.BrowseHistoryStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;
import java.util.List;

@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener, ColorSizeCallback, RefreshCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    LinearLayout emptyLayout;
    public boolean changed;
    String searchQuery;
    int pageNumber;
    String categoryId;
    private boolean destroyed;
    String categoryName;
    public int maxPageNo;
    private boolean hasCategoryId;
    com.dangdang.buy2.productlist.category.ProductListPresenter categoryProvider;
    private CouponWidget couponWidget;
    private int stockOnlyFlag;
    boolean isCategoryMode;
    int listPageIndex;
    Handler delayHandler;
    boolean isPaused;
    SmallCartView.SkuSelectListener cartListener;
    int pageOffset;
    private boolean needsRefresh;
    String sortType;
    com.dangdang.utils.ProductActionHelper.InnovationCallback dataCallback;
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperateSide) {}
    String searchType;
    private Handler uiHandler;
    String keyword;
    boolean filterApplied;
    int pageIndex;
    private EntryView.IndexSearchView searchData;
    PopupWindow filterPopup;
    String abVersionFull;
    List<BaseProductInfo> footPrintList;
    Context context;
    CategorySearchResultModel searchResultModel;
    boolean hasFilterState;
    private RadioGroup head3RankGroup;
    SelectFilter selectFilter;
    com.dangdang.request.SearchResultRequest noResultRequest;
    int lessResultCount;
    RadioGroup head2RankGroup;
    String requestId;
    com.dangdang.request.ProductListRequest2 categoryDataSource;
    boolean isSearchMode;
    CenterDrawableRadioButton allPriceButton;
    RecyclerView productRecycler;
    CategoryInfo selectedCategory;
    private RelativeLayout popupContainer;
    private final int baseValue;
    String abTestFlag;
    private boolean needAdv;
    LinearLayout errorLayout;
    String publisher;
    QuickSortPopupWindow quickSortPopup;
    static final class DisplayMode  {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int LIST_MODE = 1;

        public static final int WATERFALL_MODE = 2;

        private static final int[] modes = { LIST_MODE, WATERFALL_MODE };

        /**
         * A patch result, when supported, replaces this body. Otherwise a clone is returned, so
         * callers cannot change the stored modes.
         */
        public static int[] values() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4261, new Class[0], int[].class);
            if (result.isSupported)
                return (int[])result.result;
            return (int[])modes.clone();
        }
    }
    final class ItemHolder {

        TextView label;

        ScreenObject screenObject;

        ImageView filterBg;

        private ItemHolder() {}

    }
    /* 调起登录页面 */
    public final void openLoginPage() {
        // Every method starts with this patch check. When a patch handles the call, its result is
        // used and the body is skipped.
        if (PatchProxy.proxy(new Object[] { 106 }, this, changeQuickRedirect, false, 4159, new Class[] { int.class }, void.class).isSupported) {
            return;
        }
        // The login page is opened for result with request code 106.
        UrlDispatcher.getInstance().route(this.mContext, "login://").startForResult(106);

    }
    final void startSearch(String keyword)
    {
        if (PatchProxy.proxy(new Object[] {
                keyword
        }, this, changeQuickRedirect, false, 4160, new Class[] {
                String.class
        }, void.class).isSupported)
        {
            return;
        }
        // Open search screens are told to finish before the new one is routed. The logged page id
        // depends on isSearchMode.
        EventBus.getDefault().post(new SearchActivity.FinishEvent());
        if (isSearchMode)
            DebugLog.logEventDetailed(this, 0x40e, 4606, "", "", 0, abTestFlag);
        else
            DebugLog.logEventDetailed(this, 0x43b, 4606, "", "", 0, abTestFlag);
        Bundle bundle = new Bundle();
        bundle.putString("strResult", keyword);
        // searchData is attached only when present. "cid" is always put, even when null.
        if (searchData != null)
            bundle.putSerializable("searchData", searchData);
        bundle.putString("cid", categoryId);
        UrlDispatcher.getInstance().route(mContext, "index_search://").withExtras(bundle).start();
    }
    private void searchByKeyword(boolean ignoreCategoryName)
    {
        if (PatchProxy.proxy(new Object[] {
                ignoreCategoryName ? (byte) 1 : (byte) 0
        }, this, changeQuickRedirect, false, 4161, new Class[] {
                boolean.class
        }, void.class).isSupported)
        {
            return;
        }
        // Priority is searchQuery, then keyword, then the category name, with the selected
        // category's name preferred over categoryName. When ignoreCategoryName is true, or all of
        // these are empty, an empty string is passed.
        String searchStr = "";
        if (!ignoreCategoryName)
        {
            if (!TextUtils.isEmpty(searchQuery))
                searchStr = searchStr + searchQuery;
            else
            if (!TextUtils.isEmpty(keyword))
                searchStr = searchStr + keyword;
            else
            if (!TextUtils.isEmpty(categoryName))
                if (selectedCategory != null && !CommonUtils.isEmptyString(selectedCategory.name))
                    searchStr = searchStr + selectedCategory.name;
                else
                    searchStr = searchStr + categoryName;
        }
        startSearch(searchStr);
    }
    /**
     * This is a field-by-field copy. productTags and other object fields are shared with src, not
     * duplicated.
     */
    private static void copyYouLike(CategorySearchYouLike dest, CategorySearchYouLike src)
    {
        dest.name = src.name;
        dest.image_url = src.image_url;
        dest.callback_url = src.callback_url;
        dest.product_id = src.product_id;
        dest.price = src.price;
        dest.ad_id = src.ad_id;
        dest.show_dangdangsale = src.show_dangdangsale;
        dest.is_phone_price = src.is_phone_price;
        dest.position = src.position;
        dest.promo_flag = src.promo_flag;
        dest.productTags = src.productTags;
    }

    /**
     * These are the same fields as copyYouLike, written into the base type.
     */
    private static void copyYouLikeToBase(CategorySearchYouLikeBase dest, CategorySearchYouLike src)
    {
        dest.name = src.name;
        dest.image_url = src.image_url;
        dest.callback_url = src.callback_url;
        dest.product_id = src.product_id;
        dest.price = src.price;
        dest.ad_id = src.ad_id;
        dest.show_dangdangsale = src.show_dangdangsale;
        dest.is_phone_price = src.is_phone_price;
        dest.position = src.position;
        dest.promo_flag = src.promo_flag;
        dest.productTags = src.productTags;
    }
    private void loadNoResultHint(boolean loadFullProductList)
    {
        if (PatchProxy.proxy(new Object[] {
                loadFullProductList ? (byte) 1 : (byte) 0
        }, this, changeQuickRedirect, false, 4164, new Class[] {
                boolean.class
        }, void.class).isSupported)
        {
            return;
        }
        // "search_less_result" takes priority over "search_none_result" when both flags are 1.
        // With no data source, neither is chosen.
        String noResultIdx = "";
        if (categoryDataSource != null)
        {
            if (categoryDataSource.lessResultEnabled == 1)
                noResultIdx = "search_less_result";
            else
            if (categoryDataSource.noResultEnabled == 1)
                noResultIdx = "search_none_result";
        }
        // The empty and error layouts replace the list only when no hint request is made and the
        // caller asked for the full list.
        if (TextUtils.isEmpty(noResultIdx) || isPaused)
        {
            if (loadFullProductList)
            {
                ViewUtils.hide(productRecycler);
                ViewUtils.show(emptyLayout);
                ViewUtils.show(errorLayout);
            }
        } else
        {
            noResultRequest = new SearchResultRequest(this, noResultIdx);
            noResultRequest.setShowToast(false);
            noResultRequest.setShowLoading(false);
            noResultRequest.loadAd = stockOnlyFlag;
            if (noResultIdx.equals("search_less_result"))
                noResultRequest.setKeywordAndPage(keyword, lessResultCount);
            if (noResultIdx.equals("search_none_result"))
            {
                // This branch reads selectFilter, so it needs a filter to be set.
                String city = (String)selectFilter.getFilter().get("city");
                noResultRequest.setKeywordCity(keyword, city, categoryId);
            }
            // This is set before the request goes out, so later calls show the empty layouts
            // instead of requesting again. Only loadByCid clears it.
            isPaused = true;
            noResultRequest.asyncRequest(new AdapterRefreshCallback(this), false);
        }
    }
    final void trackNoResult()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4166, new Class[0], void.class).isSupported)
        {
            return;
        }
        // mCSYouLikeRight must be non-null whenever searchResultModel is set.
        if (searchResultModel != null)
        {
            String pid = String.valueOf(searchResultModel.mCSYouLikeRight.product_id);
            // The position is logged 1-based, so stored position 0 is logged as "1".
            String position = String.valueOf(1 + searchResultModel.mCSYouLikeRight.position);
            String searchkey = "";
            // The search key is the keyword for "all_search" and the category id for every other
            // searchType.
            if ("all_search".equals(searchType))
                searchkey = keyword;
            else
                searchkey = categoryId;
            if ("all_search".equals(searchType))
            {
                String track = "requestid=" + requestId + "#model_name=mb_search_no_result" + "#pid=" + pid + "#position=" + position + "#search_key=" + searchkey;
                DebugLog.logEventDetailed(context, 0x40e, 6547, "", keyword, 0, track);
            } else
            {
                String track = "requestid=" + requestId + "#model_name=mb_catesearch_no_result" + "#pid=" + pid + "#position=" + position + "#search_key=" + searchkey;
                DebugLog.logEventDetailed(context, 0x43b, 6547, "", categoryId, 0, track);
            }
        }
    }
    /**
     * Stock-only loading needs default sort ("default_0") on "all_search" or "list_category",
     * pageIndex below maxPageNo, and needAdv. Without filter state it also needs no category id
     * and no active filter. With filter state, a filter holding only is_stock=1 also qualifies.
     */
    private boolean isEligibleForStockFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4167, new Class[0], boolean.class);
        if (result.isSupported)
            return (Boolean)result.result;
        if (!hasFilterState)
        {
            if ((("all_search".equals(searchType) && "default_0".equals(sortType)) || ("list_category".equals(searchType) && "default_0".equals(sortType))) && pageIndex < maxPageNo && !hasCategoryId && !hasActiveFilter() && needAdv)
                return true;
        } else
        if ((("all_search".equals(searchType) && "default_0".equals(sortType)) || ("list_category".equals(searchType) && "default_0".equals(sortType))) && pageIndex < maxPageNo)
        {
            if (!hasCategoryId && !hasActiveFilter())
                return needAdv;
            if (selectFilter != null && selectFilter.getFilter() != null && selectFilter.getFilter().size() == 1 && selectFilter.getFilter().get("is_stock") != null && ((String)selectFilter.getFilter().get("is_stock")).equals("1") && needAdv)
                return true;
        }
        return false;
    }

    public final void reloadList()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4168, new Class[0], void.class).isSupported)
        {
            return;
        }
        // The offset is reset so the reload starts from the top. The progress spinner is shown
        // only when reloading the first page.
        pageOffset = 0;
        if (listPageIndex == 1)
            showLoadingProgress();
        requestFirstPage(searchType, listPageIndex, categoryId, sortType, keyword, publisher, stockOnlyFlag);
    }
    public final void loadByCid(String cid)
    {
        if (PatchProxy.proxy(new Object[] {
                cid
        }, this, changeQuickRedirect, false, 4169, new Class[] {
                String.class
        }, void.class).isSupported)
        {
            return;
        }
        // Moving to a different category drops filterApplied. Re-selecting the same cid, or coming
        // from an empty cid, keeps it.
        if (filterApplied && !CommonUtils.isEmptyString(categoryId) && !TextUtils.equals(cid, categoryId))
            filterApplied = false;
        categoryId = cid;
        // Clearing isPaused lets loadNoResultHint request a hint again for the new category.
        isPaused = false;
        pageNumber = 0;
        if (pageIndex == 1)
            showLoadingProgress();
        // The stock-only flag is recomputed on every load, so a change in filter or sort takes
        // effect on the next page request.
        if (isEligibleForStockFilter())
            stockOnlyFlag = 1;
        else
            stockOnlyFlag = 0;
        requestProductPage(searchType, pageIndex, categoryId, sortType, keyword, publisher, stockOnlyFlag);
    }

    @Override
    public void onDestroy()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4170, new Class[0], void.class).isSupported)
        {
            return;
        }
        // The flag is set first, so showColorSizeFragment does nothing from this point on. Pending
        // delayed callbacks are removed so none run after destroy.
        destroyed = true;
        if (delayHandler != null)
            delayHandler.removeCallbacksAndMessages(null);
        // categoryProvider must be non-null here. onResume and onPause rely on it too.
        categoryProvider.destroy();
        com.android.volley.toolbox.RequestQueueHolder.cancel(getApplication(), "droid_ResultPage");
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        // Every return path must close the resume measurement, including the early patched return.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4171, new Class[0], void.class).isSupported)
        {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        categoryProvider.resume();
        // The popup style update is posted 200 ms later on uiHandler rather than run inline.
        if (filterPopup != null)
            uiHandler.postDelayed(new PopupStyleUpdater(this), 200L);
        footPrintList = BrowseHistoryStore.loadBrowseHistory(this);
        SessionTimer.resetSessionTime();
        if ("all_search".equals(searchType))
            DebugLog.logEventDetailed(context, 0x40e, 6000, "", categoryId, 0, abVersionFull);
        else
            DebugLog.logEventDetailed(context, 0x43b, 6000, "", categoryId, 0, abVersionFull);
        // The flag is cleared before reloading so the reload runs once per request. Filter state
        // is reset before the list is fetched again.
        if (needsRefresh)
        {
            needsRefresh = false;
            resetFilterState();
            if (isCategoryMode)
                reloadList();
            else
                loadByCid(categoryId);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4172, new Class[0], void.class).isSupported)
        {
            return;
        }
        super.onPause();
        DebugLog.logEventDetailed(this, getPageID(), 6002, "", getCurrentId(), SessionTimer.getElapsedMillis(), abVersionFull);
        // The animation of a visible filter popup is turned off and applied with update() while
        // the activity pauses.
        if (filterPopup != null && filterPopup.isShowing())
        {
            filterPopup.setAnimationStyle(0);
            filterPopup.update();
        }
        categoryProvider.onPause();
        trackNoResult();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent me)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                me
        }, this, changeQuickRedirect, false, 4173, new Class[] {
                MotionEvent.class
        }, boolean.class);
        if (result.isSupported)
            return (Boolean)result.result;
        return super.dispatchTouchEvent(me);
    }
    private void putFilterValue(String key, String value)
    {
        if (PatchProxy.proxy(new Object[] {
                key, value
        }, this, changeQuickRedirect, false, 4174, new Class[] {
                String.class, String.class
        }, void.class).isSupported)
        {
            return;
        }
        // Null or blank values remove the key instead of being stored. This keeps the entry count
        // used by isFilterEmpty and isEligibleForStockFilter accurate.
        if (value == null || "".equals(value.trim()))
            selectFilter.getFilter().remove(key);
        else
            selectFilter.getFilter().put(key, value);
    }
    private void putFilterText(String key, String value)
    {
        if (PatchProxy.proxy(new Object[] {
                key, value
        }, this, changeQuickRedirect, false, 4175, new Class[] {
                String.class, String.class
        }, void.class).isSupported)
        {
            return;
        } else
        {
            // The display text is stored as given, including null or blank values.
            selectFilter.getFilter_text().put(key, value);
            return;
        }
    }
    public final boolean hasBrandFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4176, new Class[0], boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        } else
        {
            // A brand filter exists when "brandid" is a key, whatever its value.
            return selectFilter.getFilter().containsKey("brandid");
        }
    }
    private String getBrandIdFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4179, new Class[0], String.class);
        if (result.isSupported)
            return (String)result.result;
        // This returns an empty string, not null, when no brand filter is set.
        if (hasBrandFilter())
            return (String)selectFilter.getFilter().get("brandid");
        else
            return "";
    }
    public final boolean hasAttrFilter(String id)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                id
        }, this, changeQuickRedirect, false, 4183, new Class[] {
                String.class
        }, boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        } else
        {
            // Attribute filters are keyed "att[]_" plus the attribute id, for example "att[]_12".
            return selectFilter.getFilter().containsKey((new StringBuilder("att[]_")).append(id).toString());
        }
    }
    private boolean hasAttrValue(String id, String value)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                id, value
        }, this, changeQuickRedirect, false, 4184, new Class[] {
                String.class, String.class
        }, boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        }
        // Without a filter entry for the attribute, this is false before the value is read.
        if (!hasAttrFilter(id))
            return false;
        String attValue = (String)selectFilter.getFilter().get((new StringBuilder("att[]_")).append(id).toString());
        return attValue.contains(id + ":" + value);
    }
    private String buildAttrLabel(ScreenObject attr)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                attr
        }, this, changeQuickRedirect, false, 4186, new Class[] {
                com.dangdang.model.ScreenObject.class
        }, String.class);
        if (result.isSupported)
            return (String)result.result;
        if (!hasAttrFilter(attr.id))
            return null;
        if (!TextUtils.isEmpty((CharSequence)selectFilter.getFilter_text().get((new StringBuilder("att[]_")).append(attr.id).toString())))
            return (String)selectFilter.getFilter_text().get((new StringBuilder("att[]_")).append(attr.id).toString());
        // The filter_text entry for the attribute is preferred above. Otherwise the label is built
        // from the value ids. For example, "att[]_12" = "12:3,12:5" with values 3 "Red" and 5
        // "Blue" gives "Red/Blue". This returns null when the attribute has no filter, and an
        // empty string when no id matches.
        StringBuilder builder = new StringBuilder();
        String attValue = (String)selectFilter.getFilter().get((new StringBuilder("att[]_")).append(attr.id).toString());
        String vals[] = attValue.split(",");
        if (vals.length > 0)
        {
            for (String val : vals)
            {
                // Only pairs with a part after ":" are used, and that part is matched against the
                // ids in attr.value.
                String subs[] = val.split(":");
                if (subs.length > 1)
                {
                    String id = subs[1];
                    for (ScreenItemObject item : attr.value)
                    {
                        if (id.equals(item.id))
                        {
                            builder.append(item.name);
                            builder.append("/");
                        }
                    }

                }
            }

        }
        // This drops the trailing "/" left by the last appended name.
        if (!TextUtils.isEmpty(builder))
            return builder.substring(0, builder.length() - 1);
        else
            return builder.toString();
    }
    /**
     * A filter that holds only "city" counts as no filter, so a selected city alone does not block
     * stock-only loading.
     */
    private boolean hasActiveFilter()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4188, new Class[0], boolean.class);
        if (result.isSupported)
        {
            return (Boolean)result.result;
        } else
        {
            return selectFilter != null && selectFilter.getFilter() != null && !isFilterEmpty();
        }
    }
    /**
     * This returns false, meaning not empty, when there is no filter at all. hasActiveFilter
     * checks for null first, so it still reports no active filter in that case.
     */
    private boolean isFilterEmpty()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4189, new Class[0], boolean.class);
        if (result.isSupported)
            return (Boolean)result.result;
        if (selectFilter != null && selectFilter.getFilter() != null)
            if (selectFilter.getFilter().isEmpty())
                return true;
            else
                return selectFilter.getFilter().size() == 1 && selectFilter.getFilter().containsKey("city");
        else
            return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[] { keyCode, event }, this, changeQuickRedirect, false, 4194, new Class[] { int.class, KeyEvent.class }, boolean.class);
        if(result.isSupported) {
            return (Boolean)result.result;
        } else {
            // Key code 4 is KEYCODE_BACK. An open filter popup is closed first and its container
            // set to GONE (8). Only without a popup does Back leave the page. Both paths return
            // false.
            if(keyCode == 4) {
                if(filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    popupContainer.setVisibility(8);
                } else {
                    onBackPressed();
                }
                boolean state = false;
                return state;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }
    public final void showColorSizeFragment(ColorSizeEntity colorSizeEntity, BaseProductInfo baseProductInfo)
    {
        if (PatchProxy.proxy(new Object[] {
                colorSizeEntity, baseProductInfo
        }, this, changeQuickRedirect, false, 4195, new Class[] {
                com.dangdang.model.ColorSizeEntity.class, com.dangdang.model.BaseProductInfo.class
        }, void.class).isSupported)
        {
            return;
        }
        // After onDestroy no fragment transaction is started.
        if (destroyed)
            return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(com.dangdang.buy2.R.anim.push_bottom_in, com.dangdang.buy2.R.anim.push_top_out);
        // An existing color/size fragment is removed in the same transaction, so only one is ever
        // attached under this tag.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("color_size_fragment");
        if (prev != null)
            ft.remove(prev);
        // The fragment goes on the back stack so Back pops it. commitAllowingStateLoss avoids an
        // exception when this runs after state is saved.
        ft.addToBackStack(null);
        ColorSizeFragment csf = ColorSizeFragment.newInstance(ColorSizeBuilder.create(colorSizeEntity).withSerializable(baseProductInfo).apply(new BaseProductBinder(baseProductInfo)));
        ft.add(com.dangdang.buy2.R.id.normal_fragment_layout, csf, "color_size_fragment").commitAllowingStateLoss();
    }

    @Override
    public final void onSelectDefault(ColorSizeEntity.CSProduct product, Object tag) {

    }
    public void onEventMainThread(ProductListEvent event)
    {
        if (PatchProxy.proxy(new Object[] {
                event
        }, this, changeQuickRedirect, false, 4196, new Class[] {
                com.dangdang.buy2.productlist.model.ProductListEvent.class
        }, void.class).isSupported)
        {
            return;
        }
        // Case 1 has no break. It logs and then falls into case 7, which hides the coupon.
        switch (event.code)
        {
            default:
                return;
            case 1:
                DebugLog.logEventDetailed(mContext, getPageID(), 6306, "", "", 0, "floor=\u641C\u7D22\u8FD4\u5238");
            case 7:
                setCouponVisible(false);
                break;
            case 4:
                // A received coupon shows its hint after 4000 ms. An unreceived one (case 5) waits
                // 10000 ms.
                DebugLog.logEventDetailed(mContext, getPageID(), 6991, "", "", 0, "floor=\u641C\u7D22\u8FD4\u5238");
                couponWidget.setReceived(true);
                setCouponVisible(true);
                categoryProvider.pause();
                categoryProvider.scheduleCouponHint(4000);
                break;
            case 5:
                couponWidget.setReceived(false);
                setCouponVisible(true);
                categoryProvider.pause();
                categoryProvider.scheduleCouponHint(10000);
                break;
            case 6:
                // This reads couponInfo from categoryDataSource, so a data source must exist when
                // event 6 arrives.
                couponWidget.bind(categoryDataSource.couponInfo);
                DebugLog.logEventDetailed(mContext, getPageID(), 6403, "", "", 0, "floor=\u641C\u7D22\u8FD4\u5238");
                setCouponVisible(true);
                categoryProvider.scheduleCouponHint(10000);
                break;
            case 3:
                categoryProvider.claimCoupon();
                break;
            case 2:
                setCouponVisible(false);
                break;
        }
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Both paths return false, so a fling is never consumed here.
        if(null == e1 || null == e2){
            return false;
        }
        return false;
    }
    @Override
    public void onLongPress(MotionEvent event) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
    @Override
    public void onShowPress(MotionEvent event) {

    }
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onStart() {
        // The application state monitor is told about start and stop before the framework call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
