package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.core.util.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PagerTransferAction {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class. It is public and static so it
     * can be assigned from outside the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the unsynchronized first check in getInstance never sees a reference whose
     * construction is not yet visible. Without it the double-checked locking below could hand out
     * a half-built object.
     */
    private static volatile PagerTransferAction instance;

    /**
     * Returns the one shared router. Only instances obtained here are shared: the class declares
     * no constructor, so new PagerTransferAction() also compiles and gives a separate object.
     */
    public static PagerTransferAction getInstance() {
        // Static method, so the proxy gets null as the target and true as the static flag. The
        // instance routes below pass this and false instead.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27558, new Class[0], PagerTransferAction.class);
        // When a patch handles this method, its result is returned as is and the lazy creation
        // below never runs.
        if (proxy.isSupported) {
            return (PagerTransferAction) proxy.result;
        }
        // This first check runs without the lock, so once the instance exists, later calls do not
        // contend on the class monitor.
        if (instance == null) {
            synchronized (PagerTransferAction.class) {
                // This check is repeated inside the lock because two threads can both pass the
                // outer check. Only the first one to take the lock creates the instance, and the
                // second then sees it here.
                if (instance == null) {
                    instance = new PagerTransferAction();
                }
            }
        }
        return instance;
    }

    /**
     * Pattern shared by every patched route: the Object[] holds the arguments and the Class[]
     * holds their parameter types, in the same order as the method's parameters. ActionBase.class
     * is the expected return type. The integer is different for every method in this class. When
     * the result reports isSupported, proxy.result is cast to ActionBase, so a patch must return
     * that type or the cast throws ClassCastException. Otherwise the body runs. Neither context
     * nor url is checked for null here; both go to the action unchanged.
     */
    @RouteScheme("dangdang://")
    public ActionBase startMainDangDang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27559, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PagerFallbackAction(this, context, url, context, url);
    }

    @RouteScheme("index://")
    public ActionBase startMainIndex(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27560, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new IndexAction(context, url);
    }

    @RouteScheme("login://")
    public ActionBase startLogin(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27561, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4215);
    }

    @RouteScheme("myorder://")
    public ActionBase startMyOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27562, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderUrlAction(this, context, url, context, url);
    }

    /**
     * Both spellings, with and without the underscore, map to this one method, so they always
     * build the same action.
     */
    @RouteScheme({"follow_shop://", "followshop://"})
    public ActionBase startShopFocus(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27563, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6115, true);
    }

    @RouteScheme("recharge://")
    public ActionBase startRecharge(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27564, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4702);
    }

    /**
     * Both underscore and joined spellings route here.
     */
    @RouteScheme({"shop_category://", "shopcategory://"})
    public ActionBase startShopCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27565, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopGoodsAction(context, url);
    }

    /**
     * Both underscore and joined spellings route here.
     */
    @RouteScheme({"shop_desc://", "shopdesc://"})
    public ActionBase startShopDesc(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27566, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopTransferAction2(this, context, url, context, url);
    }

    /**
     * Both underscore and joined spellings route here.
     */
    @RouteScheme({"shop_category_list://", "shopcategorylist://"})
    public ActionBase startShopCategoryList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27567, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopCategoryListAction(this, context, url);
    }

    /**
     * Both underscore and joined spellings route here.
     */
    @RouteScheme({"shop_search://", "shopsearch://"})
    public ActionBase startShopSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27568, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopSearchAction(context, url);
    }

    @RouteScheme("wishlist://")
    public ActionBase startWishList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27569, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4009, true);
    }

    @RouteScheme("history://")
    public ActionBase startHistory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27570, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4048);
    }

    @RouteScheme("productreview://")
    public ActionBase startProductReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27571, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PidTabHandler(this, context, url, context, url);
    }

    @RouteScheme("express://")
    public ActionBase startExpress(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27572, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderIdHandler(this, context, url);
    }

    @RouteScheme("review://")
    public ActionBase startReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27573, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4067, true);
    }

    @RouteScheme("address://")
    public ActionBase startAddress(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27574, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4045, true);
    }

    @RouteScheme("coupon://")
    public ActionBase startCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27575, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CouponAction(this, context, url, context, url);
    }

    @RouteScheme("ddmoney://")
    public ActionBase startDDMoney(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27576, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LoginTransfer(this, context, url, context, url);
    }

    @RouteScheme("mytask://")
    public ActionBase startMyTask(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27577, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AccountTransfer(this, context, url, context);
    }

    @RouteScheme("balance://")
    public ActionBase startAccountBalance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27578, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PagerSkipAction(this, context, url, context, url);
    }

    @RouteScheme("cpoints://")
    public ActionBase startCredit(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27579, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LoginCheckAction(this, context, url, context, url);
    }

    @RouteScheme("activemoney://")
    public ActionBase startActiveMoney(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27580, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ActiveMoneyAction(this, context, url);
    }

    @RouteScheme("discount://")
    @Deprecated
    public ActionBase startDiscount(Context context, String url) {
        // Uses the (context, url, boolean) constructor, with no integer argument.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("revieworder://")
    public ActionBase startReviewOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27581, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReviewOrderAction(this, context, url, context, url);
    }

    @RouteScheme("deliverorder://")
    public ActionBase startSendOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27582, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderIndexTab2Action(this, context, url, context, url);
    }

    @RouteScheme("confirmorder://")
    public ActionBase startConfirmOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27583, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderIndexTab3Action(this, context, url, context, url);
    }

    @RouteScheme("payorder://")
    public ActionBase startPayOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27584, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReaderInstallOrderAction(this, context, url, context, url);
    }

    @RouteScheme({"order://", "orderdetailnewly://"})
    public ActionBase startOrderDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27585, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderPageAction(this, context, url);
    }

    @RouteScheme("mabao://")
    public ActionBase startMumBabyClub(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27586, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6904);
    }

    @RouteScheme("fb://")
    public ActionBase startPocketFeedBack(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27587, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PocketFeedbackAction(this, context, url);
    }

    @RouteScheme("cms://")
    public ActionBase startCMS(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27588, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PageIdAction2(this, context, url, context, url);
    }

    @RouteScheme("search://")
    public ActionBase startSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27589, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SearchAction(this, context, url);
    }

    @RouteScheme("setting://")
    public ActionBase startSetUp(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27590, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4203);
    }

    @RouteScheme("reco://")
    public ActionBase startReco(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27591, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new NullBundleRedirectPlaceholder(this, context, url, context, url);
    }

    @RouteScheme("barcodescan://")
    public ActionBase startBarCodeScan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27592, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CameraFeatureAction(this, context, url, context, url);
    }

    @RouteScheme("kill://")
    public ActionBase startKill(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27593, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PageIdTransferAction(this, context, url);
    }

    @RouteScheme("cstel://")
    public ActionBase startHotTel(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27594, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4072);
    }

    /**
     * This is the only route here that writes StringUtils.lastRouteUrl.
     */
    @RouteScheme("feedback://")
    public ActionBase startFeedback(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27595, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        // Stores the literal scheme, not the incoming url, so query parameters are not kept. The
        // write happens before the action is built, so it stays set even if the constructor below
        // throws.
        StringUtils.lastRouteUrl = "feedback://";
        return new FeedbackAction(this, context, url, context, url);
    }

    @RouteScheme("torretra://")
    public ActionBase startFeedbackFlutter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27596, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ExtraUrlTransferAction(this, context, url, url);
    }

    @RouteScheme("rncoreerror://")
    public ActionBase startRnCoreError(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27597, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("ddrn://")
    public ActionBase startDDRN(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27598, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4049);
    }

    @RouteScheme("help://")
    public ActionBase startHelp(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27599, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4051);
    }

    @RouteScheme("update://")
    public ActionBase startUpdate(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27600, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new UpdateTransferAction(this, context, url, context, url);
    }

    @RouteScheme("about://")
    public ActionBase startAbout(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27601, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AboutTransferAction(this, context, url, context);
    }

    @RouteScheme("bang://")
    public ActionBase startBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27602, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductListTransferAction(this, context, url, context, url);
    }

    @RouteScheme("bagcs://")
    public ActionBase startBag(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27603, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("raffle://")
    public ActionBase startRaffle(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27604, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new RaffleTransferAction(this, context, url, context);
    }

    @RouteScheme("shop://")
    public ActionBase startShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27605, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LegacyUrlTransferAction(this, context, url, url, context);
    }

    /**
     * Both spellings share one method here. The "_new" variants further down are separate methods
     * that build different classes.
     */
    @RouteScheme({"shopactivity://", "shop_activity://"})
    public ActionBase startShopActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27606, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LegacyUrlRedirectAction(this, context, url, url, context);
    }

    @RouteScheme("reg://")
    public ActionBase startReg(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27607, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new RegisterTransferAction(this, context, url, context);
    }

    @RouteScheme("lottery://")
    public ActionBase startLottery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27608, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LotteryAction(this, context, url, context, url);
    }

    @RouteScheme("guan://")
    public ActionBase startGuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27609, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new GuanAction(this, context, url);
    }

    @RouteScheme("flash_price://")
    public ActionBase startFlashPrice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27610, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("securitycenter://")
    public ActionBase startSecurityCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27611, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("shake://")
    public ActionBase startShake(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27612, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShakeAction(this, context, url, context, url);
    }

    @RouteScheme("seckill://")
    public ActionBase startSecKill(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27613, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SecKillAction(this, context, url, context);
    }

    @RouteScheme("chic://")
    public ActionBase startMixChicNow(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27614, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MixChicNowAction(this, context, url, context, url);
    }

    @RouteScheme("go://")
    public ActionBase startMixGo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27615, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MixGoAction(this, context, url, context, url);
    }

    @RouteScheme("tone://")
    public ActionBase startMixTone(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27616, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MixToneAction(this, context, url, context, url);
    }

    @RouteScheme("9k9://")
    public ActionBase start9K9(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27617, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new Mix9K9Action(this, context, url, context, url);
    }

    @RouteScheme("msgcenter://")
    public ActionBase startMyMessage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27618, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MyMessageAction(this, context, url, context, url);
    }

    @RouteScheme("ticket://")
    public ActionBase startGetCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27619, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new GetCouponAction(this, context, url);
    }

    @RouteScheme("bind-phone://")
    public ActionBase startBindPhone(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27620, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("category://")
    public ActionBase startCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27621, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CategoryEntryAction(this, context, url, context, url);
    }

    @RouteScheme("install://")
    public ActionBase startInstall(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27622, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new InstallAction(this, context, url, url, context);
    }

    @RouteScheme("login-h5://")
    public ActionBase startLoginH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27623, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("goup://")
    public ActionBase startFashionGo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27624, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FashionGoAction(this, context, url, context, url);
    }

    @RouteScheme("chicup://")
    public ActionBase startFashionChicNow(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27625, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FashionChicNowAction(this, context, url, context, url);
    }

    @RouteScheme("toneup://")
    public ActionBase startFashionTone(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27626, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FashionToneAction(this, context, url, context, url);
    }

    @RouteScheme("babyup://")
    public ActionBase startFashionBaby(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27627, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ActionRedirectHandler(this, context, url, context, url);
    }

    @RouteScheme("bookup://")
    public ActionBase startFashionBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27628, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ActionForwardHandler(this, context, url, context, url);
    }

    @RouteScheme("fb_init://")
    public ActionBase startPocket(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27629, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FeedbackHandler(this, context, url, context, url);
    }

    /**
     * The key is registered as written, without the "://" suffix that most keys here carry.
     */
    @RouteScheme("questioning_record")
    public ActionBase startQuestionRecord(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27630, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("wait_delivery://")
    public ActionBase startWaitDelivery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27631, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("wait_payment://")
    public ActionBase startWaitPayment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27632, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("tel://")
    public ActionBase startCallTell(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27633, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TextContentHandler(this, context, url);
    }

    @RouteScheme("mail://")
    public ActionBase sendEmail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27634, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReplacedTextContentHandler(this, context, url);
    }

    @RouteScheme("returnedlist://")
    public ActionBase selfReturn(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27635, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("wallet://")
    public ActionBase startMyWallet(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27636, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AssetsHandler(this, context, url, context);
    }

    @RouteScheme("childrenbook://")
    public ActionBase startChildrenBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27637, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ChildrenBookRankHandler(this, context, url, context, url);
    }

    @RouteScheme("returned://")
    public ActionBase startReturned(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27638, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4422, true);
    }

    @RouteScheme("seckillproduct://")
    public ActionBase startSecKillLookSame(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27639, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductInfoHandler(this, context, url, context);
    }

    @RouteScheme("index_search://")
    public ActionBase startIndexSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27640, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("maincategory://")
    public ActionBase startMainCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27641, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6415);
    }

    @RouteScheme("cart://")
    public ActionBase startMainCART(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27642, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ItemPromotionHandler(this, context, url);
    }

    @RouteScheme("personal_center://")
    public ActionBase startMainPersonalCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27643, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("msgcenterlist://")
    public ActionBase startMsgList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27644, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ClassNameTitleHandler(this, context, url, context);
    }

    /**
     * The key is registered as written, without a "://" suffix.
     */
    @RouteScheme("ddebook")
    public ActionBase startDDEBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27645, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PidRedirectHandler(this, context, url, url, context);
    }

    @RouteScheme("bookbang://")
    public ActionBase startDDBookBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27646, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new BookBangHandler(this, context, url, context);
    }

    @RouteScheme("ntalker://")
    public ActionBase startNtalker(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27647, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopChatHandler(this, context, url, context, url);
    }

    @RouteScheme("double11://")
    public ActionBase startDouble11(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27648, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PageIdHandler(this, context, url);
    }

    @RouteScheme("ddfaxian://")
    public ActionBase startFaxian(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27649, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6001);
    }

    @RouteScheme("recommendbrowse://")
    public ActionBase startForU(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27650, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CpathHandler(this, context, url);
    }

    @RouteScheme("areastores://")
    public ActionBase startAreaStores(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27651, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("awardcoupon://")
    public ActionBase startAwardCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27652, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AwardCouponAction(this, context, url, context, url);
    }

    @RouteScheme("pointslottery://")
    public ActionBase startLuckyDraw(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27653, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LuckyDrawAction(this, context, url, context);
    }

    @RouteScheme("exchangecoupon://")
    public ActionBase startExchangeCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27654, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ExchangeCouponAction(this, context, url, context);
    }

    @RouteScheme("reissueinvoice://")
    public ActionBase startReissueInvoice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27655, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReissueInvoiceAction(this, context, url, context, url);
    }

    @RouteScheme("worth://")
    public ActionBase startWorth(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27656, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6693);
    }

    @RouteScheme("worthproduct://")
    public ActionBase startWorthProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27657, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WorthProductAction(this, context, url, context, url);
    }

    @RouteScheme("worthbrandlist://")
    public ActionBase startWorthBrandList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27658, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WorthBrandListAction(this, context, url, context, url);
    }

    @RouteScheme("worthactivitylist://")
    public ActionBase startWorthActivityList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27659, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WorthActivityListAction(this, context, url, context, url);
    }

    @RouteScheme("worthawait://")
    public ActionBase startWorthAwait(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27660, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WorthAwaitAction(this, context, url, context, url);
    }

    @RouteScheme("worthbrand://")
    public ActionBase startWorthBrand(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27661, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WorthBrandAction(this, context, url, context, url);
    }

    @RouteScheme("worthactivity://")
    public ActionBase startWorthActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27662, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WorthActivityAction(this, context, url, context, url);
    }

    @RouteScheme("bookshelf://")
    public ActionBase startShujia(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27663, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6700, true);
    }

    @RouteScheme("childrenbang://")
    public ActionBase startDDChildrenBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27664, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ChildrenBangTransferAction(this, context, url, context, url);
    }

    @RouteScheme("shopbookbang://")
    public ActionBase startBookBangShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27665, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new BookBangShopAction(this, context, url, context, url);
    }

    @RouteScheme("tracert://")
    public ActionBase startTraceroute(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27666, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TraceRouteAction(this, context, url);
    }

    @RouteScheme("userinfo://")
    public ActionBase startUserinfo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27667, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6116, true);
    }

    @RouteScheme("faxianbang://")
    public ActionBase startReadingStatistic(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27668, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("hotsearch://")
    public ActionBase startTopSearchTopic(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27669, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TopSearchTopicAction(this, context, url, context, url);
    }

    @RouteScheme("hotproduct://")
    public ActionBase startTopSearcProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27670, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TopSearchProductAction(this, context, url, context, url);
    }

    @RouteScheme("firstpro://")
    public ActionBase startFirstpro(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27671, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6903);
    }

    @RouteScheme("product_base_list://")
    public ActionBase startProductBaseList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27672, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("ddshop://")
    public ActionBase startDDShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27673, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DDShopAction(this, context, url, context, url);
    }

    @RouteScheme("ddshopsearch://")
    public ActionBase startDDShopSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27674, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopSearchTransfer(this, context, url, context);
    }

    @RouteScheme("ddshopcategory://")
    public ActionBase startDDShopCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27675, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopCategoryTransfer(this, context, url, context);
    }

    @RouteScheme({"giantmall://", "giantmallnew://"})
    public ActionBase startGaintMall(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27676, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ItemIdTransfer(this, context, url);
    }

    @RouteScheme("ddphotoshop://")
    public ActionBase startPhotoShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27677, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("ddphotoshopsearch://")
    public ActionBase startPhotoShopSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27678, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("coinorder://")
    public ActionBase startCoinOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27679, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CoinOrderTransfer(this, context, url);
    }

    @RouteScheme("coin://")
    public ActionBase startCoinMain(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27680, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6750);
    }

    @RouteScheme("promotelist://")
    public ActionBase startPromotionList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27681, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PromotionTransfer(this, context, url, url, context);
    }

    @RouteScheme("orderreview://")
    public ActionBase startOrderReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27682, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderDetailTransfer(this, context, url, context, url);
    }

    @RouteScheme("couponcenter://")
    public ActionBase startCouponCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27683, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6836);
    }

    @RouteScheme("selfcouponget://")
    public ActionBase startSelfCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27684, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CouponTransfer(this, context, url, context, url);
    }

    @RouteScheme("ddreader://")
    public ActionBase startDDReader(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27685, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReaderOpenTransfer(this, context, url, context, url);
    }

    @RouteScheme("live://")
    public ActionBase startLiveMain(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27686, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 24001);
    }

    /**
     * Same arguments as startLiveMain. Keep the two in step if both schemes should keep behaving
     * alike.
     */
    @RouteScheme("ddlivelist://")
    public ActionBase startLiveListMain(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27687, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 24001);
    }

    @RouteScheme("livedetail://")
    public ActionBase startLiveDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27688, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ChannelTransfer(this, context, url, context, url);
    }

    @RouteScheme("liveplay://")
    public ActionBase startLivePlay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27689, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ChannelListTransfer(this, context, url, context, url);
    }

    @RouteScheme("auction://")
    public ActionBase startAuction(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27690, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionTransfer(this, context, url, context, url);
    }

    @RouteScheme("auctionday://")
    public ActionBase startAuctionDay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27691, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionActivityDayTransfer(this, context, url, context, url);
    }

    @RouteScheme("auctionhour://")
    public ActionBase startAuctionHour(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27692, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionPlayHourTransfer(this, context, url, context, url);
    }

    @RouteScheme("auctionweek://")
    public ActionBase startAuctionWeek(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27693, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionActivityWeekTransfer(this, context, url, context, url);
    }

    @RouteScheme("auctionschedule://")
    public ActionBase startAuctionSchedule(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27694, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionScheduleAction(this, context, url, context, url);
    }

    @RouteScheme("auctionactivity://")
    public ActionBase startAuctionActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27695, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionActivityAction(this, context, url, context, url);
    }

    @RouteScheme("myauction://")
    public ActionBase startMyAuction(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27696, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MyAuctionAction(this, context, url, context, url);
    }

    @RouteScheme("auctionproduct://")
    public ActionBase startAuctinProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27697, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionProductAction(this, context, url, context, url);
    }

    @RouteScheme("auctionpayrecognizance://")
    public ActionBase startAuctionPayRecognizance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27698, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionPayRecognizanceAction(this, context, url, context);
    }

    @RouteScheme("auctionchargerecognizance://")
    public ActionBase startAuctionChargeRecognizance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27699, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionChargeRecognizanceAction(this, context, url, context);
    }

    @RouteScheme("webhttp://")
    public ActionBase startHttpWeb(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27700, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("buynow://")
    public ActionBase startBuyNow(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27701, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new BuyNowAction(this, context, url);
    }

    @RouteScheme("scanlogin://")
    public ActionBase startScanLogin(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27702, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new QrCodeScanAction(this, context, url, url);
    }

    @RouteScheme("booklist://")
    public ActionBase startBookListSquare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27703, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6869);
    }

    @RouteScheme("booklistsearch://")
    public ActionBase startBookListSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27704, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("coupondetails://")
    public ActionBase startCouponDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27705, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("settleh5://")
    public ActionBase startSettleH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27706, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new NullBundleLoginAction(this, context, url);
    }

    @RouteScheme("mcheckout://")
    public ActionBase startH5CheckOut(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27707, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new NullBundleLoginRedirectAction(this, context, url);
    }

    /**
     * Both keys share this method and build the same ReplyBookAction.
     */
    @RouteScheme({"booklistdetail://", "bookdetail://"})
    public ActionBase startBookListDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27708, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReplyBookAction(this, context, url, context, url);
    }

    @RouteScheme("fzproduct://")
    public ActionBase startFZProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27709, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CategoryFilterAction(this, context, url, context, url);
    }

    @RouteScheme("fz://")
    public ActionBase startFZ(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27710, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FzFlagAction(this, context, url, context, url);
    }

    @RouteScheme("fzproductsingle://")
    public ActionBase startFZProductSingle(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27711, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SingleCategoryFzAction(this, context, url, context, url);
    }

    @RouteScheme("fzshop://")
    public ActionBase startFZShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27712, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopCategoryFzAction(this, context, url, context, url);
    }

    @RouteScheme("bhproduct://")
    public ActionBase startBHProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27713, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CategoryAction(this, context, url, context, url);
    }

    @RouteScheme("bh://")
    public ActionBase startBH(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27714, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6896);
    }

    @RouteScheme("bhproductsingle://")
    public ActionBase startBHProductSingle(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27715, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SingleCategoryAction(this, context, url, context, url);
    }

    @RouteScheme("bhshop://")
    public ActionBase startBHShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27716, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopCategoryAction(this, context, url, context, url);
    }

    @RouteScheme("servicecenter://")
    public ActionBase startServiceCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27717, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TopicsWebAction(this, context, url, context, url);
    }

    @RouteScheme("setpaymentpassword://")
    public ActionBase startSetPaymentPassword(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27718, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    /**
     * Separate from startBindPhone, but currently builds the same DefaultTransferAction(context,
     * url).
     */
    @RouteScheme("bindphone://")
    public ActionBase startBindPhoneDirect(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27719, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("19e://")
    public ActionBase start19E(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27720, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuctionWebAction(this, context, url, context);
    }

    @RouteScheme("couponproduct://")
    public ActionBase startCouponProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27721, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CouponApplyAction(this, context, url);
    }

    @RouteScheme("bindemail://")
    public ActionBase startBindEmailDirect(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27722, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("addcart://")
    public ActionBase startAddCart(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27723, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LoggerAction(this, context, url, url, context);
    }

    @RouteScheme("giftcard://")
    public ActionBase startGiftCardGuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27724, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PageTabAction(this, context, url);
    }

    /**
     * The patch ids for this method and the next three run from 27829 to 27832. They are out of
     * sequence with the methods around them, so the ids do not follow declaration order. A new id
     * has to be checked against every method, not just the one above it.
     */
    @RouteScheme({"ddshop_new://"})
    public ActionBase startDDShopNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27829, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ActivityAction2(this, context, url, url, context);
    }

    @RouteScheme({"shop_new://"})
    public ActionBase startShopNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27830, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopAction(this, context, url, url, context);
    }

    @RouteScheme({"shopactivity_new://"})
    public ActionBase startShopActivityNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27831, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopActivityAction(this, context, url, url, context);
    }

    @RouteScheme({"shop_activity_new://"})
    public ActionBase startShopActivityNew2(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27832, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopActivityAltAction(this, context, url, url, context);
    }

    @RouteScheme("guessyoulike://")
    public ActionBase startGuessYouLike(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27725, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CategoryPageAction(this, context, url);
    }

    @RouteScheme("newguessyoulike://")
    public ActionBase startNewGuessYouLike(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27726, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CategoryListAction(this, context, url);
    }

    @RouteScheme("myrecognizancebalance://")
    public ActionBase startAuctionMyRecognizance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27727, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MyRecognizanceBalanceAction(this, context, url, context);
    }

    @RouteScheme("zerobooklist://")
    public ActionBase startZeroBookList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27728, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ZeroBookListAction(this, context, url, context, url);
    }

    @RouteScheme("zerobookdetail://")
    public ActionBase startZeroBookDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27729, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ZeroBookDetailAction(this, context, url, context, url);
    }

    @RouteScheme("zerobookmine://")
    public ActionBase startZeroBookMy(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27730, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ZeroBookMyAction(this, context, url, context, url);
    }

    @RouteScheme("pintuanlist://")
    public ActionBase startPintuanList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27731, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PintuanListAction(this, context, url, context, url);
    }

    @RouteScheme("pintuandetail://")
    public ActionBase startPintuanDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27732, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PintuanDetailAction(this, context, url, context, url);
    }

    @RouteScheme("mypintuan://")
    public ActionBase startMyPintuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27733, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MyPintuanAction(this, context, url, context, url);
    }

    @RouteScheme("tuandetail://")
    public ActionBase startPintuanProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27734, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PintuanProductAction(this, context, url, context, url);
    }

    @RouteScheme("imgshare://")
    public ActionBase startImgShare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27735, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ImgShareAction(this, context, url, context, url);
    }

    @RouteScheme("guessufind://")
    public ActionBase startGuessUFind(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27736, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6938);
    }

    @RouteScheme("newproduct://")
    public ActionBase startNewProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27737, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new NewProductAction(this, context, url, context);
    }

    @RouteScheme("mypoints://")
    public ActionBase startNewPoints(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27738, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new NewPointsAction(this, context, url, context);
    }

    /**
     * Three keys share this method, so all of them build the same CommentDetailAction.
     */
    @RouteScheme({"reviewdetail://", "commentdetail://", "newcommentdetail://"})
    public ActionBase startCommentDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27739, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentDetailAction(this, context, url, context);
    }

    @RouteScheme("wonderfulcomment://")
    public ActionBase startC(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27740, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentListAction(this, context, url, context);
    }

    @RouteScheme("replydetail://")
    public ActionBase startCommentReply(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27741, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new StatOnlyAction(this, context, url, context);
    }

    @RouteScheme("purchasecoupon://")
    public ActionBase startPurchaseCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27742, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PurchaseCouponAction(this, context, url, context);
    }

    @RouteScheme("pointsdraw://")
    public ActionBase startPointDraw(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27743, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PointsDrawAction(this, context, url, context);
    }

    @RouteScheme("jianshuproduct://")
    public ActionBase startJianshuProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27744, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductIndexAction(this, context, url, context, url);
    }

    @RouteScheme("jianshucommission://")
    public ActionBase startJianshuCommission(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27745, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommissionAction(this, context, url, context, url);
    }

    @RouteScheme("jianshuvisit://")
    public ActionBase startJianshuVisit(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27746, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VisitIndexAction(this, context, url, context, url);
    }

    @RouteScheme("jianshuactivity://")
    public ActionBase startJianshuActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27747, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new HotActivityAction(this, context, url, context, url);
    }

    @RouteScheme("jianshusetting://")
    public ActionBase startJianshuSetting(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27748, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AccountManageAction(this, context, url, context, url);
    }

    @RouteScheme("jianshudatacenter://")
    public ActionBase startJianshuDataCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27749, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DataCenterAction(this, context, url, context, url);
    }

    @RouteScheme("booklisteditor://")
    public ActionBase startBookListEditor(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27750, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new EditorPickAction(this, context, url, context);
    }

    @RouteScheme("mapinfo://")
    public ActionBase startMapInfo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27751, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PageIdAction(this, context, url);
    }

    @RouteScheme("guanbookbang://")
    public ActionBase startGuanBookBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27752, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new BangRankAction(this, context, url);
    }

    @RouteScheme("guanchildrenbang://")
    public ActionBase startGuanChildrenBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27753, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ChildrenBangAction(this, context, url);
    }

    @RouteScheme("writebookdetail://")
    public ActionBase startPublishBookDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27754, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new BookReplyAction(this, context, url);
    }

    @RouteScheme("faxianfeed://")
    public ActionBase startFaxianFeed(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27755, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ClickFromAction(this, context, url, context, url);
    }

    @RouteScheme("faxiandetail://")
    public ActionBase startFaXianDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27756, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FaxianDetailAction(this, context, url, context, url);
    }

    @RouteScheme("writebooksquare://")
    public ActionBase startWriteBookSquare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27757, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new H5IndexAction(this, context, url, context);
    }

    @RouteScheme("writebookmyworks://")
    public ActionBase startWriteBookMy(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27758, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MyUploadAction(this, context, url, context, url);
    }

    @RouteScheme("writebookpreread://")
    public ActionBase startWriteBookPreRead(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27759, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProbationAction(this, context, url, context, url);
    }

    @RouteScheme("discussprice://")
    public ActionBase startDiscussPrice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27760, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ChatCustomerAction(this, context, url);
    }

    @RouteScheme("discusspricelist://")
    public ActionBase startDiscussPriceList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27761, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6982);
    }

    @RouteScheme("followlist://")
    public ActionBase startMyFollowList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27762, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FollowAction(this, context, url, context, url);
    }

    @RouteScheme("communityhotpromo://")
    public ActionBase startHotPromo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27763, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new NavTypeAction(this, context, url);
    }

    @RouteScheme("communitywritebookreview://")
    public ActionBase startWriteBookReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27764, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6962);
    }

    @RouteScheme("communitywritebooklist://")
    public ActionBase startWriteBookList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27765, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6961);
    }

    @RouteScheme("communitywishlist://")
    public ActionBase startCommunityWishList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27766, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CustomerLoginAction(this, context, url, url, context);
    }

    @RouteScheme("writebookrule://")
    public ActionBase startWriteBookRule(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27767, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new UpStaticWebAction(this, context, url, context);
    }

    @RouteScheme("mybalance://")
    public ActionBase startMyBalance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27768, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new BalanceWebAction(this, context, url, context);
    }

    @RouteScheme("recommendindex://")
    public ActionBase startRecommendIndex(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27769, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6958);
    }

    @RouteScheme("returnednew://")
    public ActionBase startReturnNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27770, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VueReverseHomeAction(this, context, url, context);
    }

    @RouteScheme("returnedapply://")
    public ActionBase startReturnApply(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27771, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderDetailAction(this, context, url, url, context);
    }

    @RouteScheme("spulist://")
    public ActionBase startSpuList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27772, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductListParamsAction(this, context, url);
    }

    @RouteScheme("similarrecommend://")
    public ActionBase startSimilar(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27773, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductInfoAction(this, context, url, context, url);
    }

    @RouteScheme("ordercomment://")
    public ActionBase startOrderComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27774, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentProductAction(this, context, url, url);
    }

    @RouteScheme("canceldetail://")
    public ActionBase startCancelDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27775, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CancelOrderAction(this, context, url, url);
    }

    @RouteScheme("cancelreason://")
    public ActionBase startCancelReason(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27776, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderStatusAction(this, context, url, url);
    }

    @RouteScheme("refundlist://")
    public ActionBase startReFundList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27777, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new RefundOrderAction(this, context, url, url);
    }

    @RouteScheme("expediteorder://")
    public ActionBase startShipmenturge(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27778, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderPhoneAction(this, context, url, url);
    }

    @RouteScheme("returnedprogress://")
    public ActionBase startReturnedProgress(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27779, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProcessPageAction(this, context, url, context);
    }

    @RouteScheme("olddeliverorder://")
    public ActionBase startOldSendOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27780, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OldSendOrderAction(this, context, url, context, url);
    }

    @RouteScheme("oldrevieworder://")
    public ActionBase startOldReviewOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27781, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OldReviewOrderAction(this, context, url, context, url);
    }

    @RouteScheme("oldpayorder://")
    public ActionBase startOldPayOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27782, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OldPayOrderAction(this, context, url, context, url);
    }

    @RouteScheme("oldmyorder://")
    public ActionBase startOldMyOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27783, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OldMyOrderAction(this, context, url, context, url);
    }

    @RouteScheme("oldconfirmorder://")
    public ActionBase startOldConfirmOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27784, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OldConfirmOrderAction(this, context, url, context, url);
    }

    @RouteScheme("redenvelopeshare://")
    public ActionBase startRedEnvelopeShare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27785, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new RedEnvelopeShareAction(this, context, url, url, context);
    }

    @RouteScheme("bookcommentedit://")
    public ActionBase startBookCommentDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27786, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new BookCommentDetailAction(this, context, url, context, url);
    }

    @RouteScheme("vip://")
    public ActionBase startVip(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27787, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VipAction(this, context, url, context, url);
    }

    @RouteScheme("guancategory://")
    public ActionBase startGuanCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27788, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new GuanCategoryAction(this, context, url);
    }

    @RouteScheme("ddprofile://")
    public ActionBase startDDFile(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27789, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 6116, true);
    }

    @RouteScheme("checkinvoice://")
    public ActionBase startCheckInvoice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27790, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CheckInvoiceAction(this, context, url, url);
    }

    @RouteScheme("invoicedetail://")
    public ActionBase startInvoiceDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27791, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new InvoiceDetailAction(this, context, url);
    }

    @RouteScheme("gotoread://")
    public ActionBase startGoToRead(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27792, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new GoToReadAction(this, context, url, context, url);
    }

    @RouteScheme("directebook://")
    public ActionBase startDirecteBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27793, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DirecteBookAction(this, context, url, url);
    }

    @RouteScheme("reading21://")
    public ActionBase startShareReadSchedule(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27794, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShareReadScheduleAction(this, context, url, context, url);
    }

    @RouteScheme("ddreaderfullscreen://")
    public ActionBase startH5Reader(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27795, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new H5ReaderAction(this, context, url, context, url);
    }

    @RouteScheme("communitytasklist://")
    public ActionBase startCommunityTaskList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27796, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7102, true);
    }

    @RouteScheme("gamemenu://")
    public ActionBase startGameMenu(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27797, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("ddshopping://")
    public ActionBase startWXLaunchDDShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27798, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WXLaunchDDShopAction(this, context, url, context, url);
    }

    @RouteScheme("ddking://")
    public ActionBase startWXLaunchDDKing(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27799, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WXLaunchDDKingAction(this, context, url, context, url);
    }

    @RouteScheme("mixpage://")
    public ActionBase startMixPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27800, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ExtraParamsAction(context, url);
    }

    @RouteScheme("product://")
    public ActionBase startMagicProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27801, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PidTemplateOneAction(this, context, url, context, url);
    }

    @RouteScheme("groupproduct://")
    public ActionBase startGroupProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27802, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PidTemplateTwoAction(this, context, url, context, url);
    }

    @RouteScheme("dialogdemo://")
    public ActionBase startDemo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27803, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("xiaodangjia://")
    public ActionBase gotoXiaoDangJia(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27804, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WebUrlAction(this, context, url, url, context);
    }

    @RouteScheme("brandseckill://")
    public ActionBase startBrandSecKill(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27805, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ActivityAction(this, context, url);
    }

    @RouteScheme("myddeditfloor://")
    public ActionBase startMyDDEditFloor(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27806, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7004);
    }

    @RouteScheme("myddcollections://")
    public ActionBase startMyDDCollections(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27807, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MyDDCollectionsAction(this, context, url);
    }

    @RouteScheme("starbuylist://")
    public ActionBase startStarRank(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27808, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new StarRankAction(this, context, url);
    }

    /**
     * Four keys share this method and all build ParamsAction. Any per-scheme difference has to
     * come from the url the action receives.
     */
    @RouteScheme({"recommendmall://", "recommendworthbuying://", "recommendnew://", "recommendshop://"})
    public ActionBase startRecommandMall(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27809, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ParamsAction(this, context, url);
    }

    @RouteScheme("topic://")
    public ActionBase startTopic(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27810, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductPidAction(this, context, url);
    }

    @RouteScheme("richfind://")
    public ActionBase startRichDiscovery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27811, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7131);
    }

    @RouteScheme("richexcerptlist://")
    public ActionBase startBookExcertp(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27812, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("topiccomment://")
    public ActionBase startTopicList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27813, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductTopicAction(this, context, url);
    }

    @RouteScheme("fxdetail://")
    public ActionBase startFxDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27814, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FxArticleAction(this, context, url, context, url);
    }

    @RouteScheme("videodetail://")
    public ActionBase startVideoDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27815, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new FxArticleDetailAction(this, context, url, context, url);
    }

    @RouteScheme("videolist://")
    public ActionBase startVideoList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27816, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VideoListAction(this, context, url, context, url);
    }

    @RouteScheme("finddetail://")
    public ActionBase startFeedDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27817, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VideoPlayAction(this, context, url, context, url);
    }

    @RouteScheme("groupbuyhome://")
    public ActionBase startPinTuanHome(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27818, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PidsAction(this, context, url);
    }

    @RouteScheme("groupshow://")
    public ActionBase startPinTuanSpice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27819, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShowIdAction(this, context, url);
    }

    @RouteScheme("qa://")
    public ActionBase startProductQA(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27820, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PidCheckAction(this, context, url);
    }

    @RouteScheme("qadetail://")
    public ActionBase startProductQADetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27821, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new QuestionBundleAction(this, context, url);
    }

    @RouteScheme("myqa://")
    public ActionBase startMyQa(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27822, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 8902, true);
    }

    @RouteScheme("paycenter://")
    public ActionBase startPayCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27823, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("myddarticlehistory://")
    public ActionBase startCommunityHistory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27824, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("qareview://")
    public ActionBase startProductQAReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27825, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("topich5://")
    public ActionBase startTopicH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27826, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TopicCommentAction(this, context, url, context, url);
    }

    @RouteScheme("topiccommenth5://")
    public ActionBase startTopicCommentH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27827, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TopicInfoAction(this, context, url, context, url);
    }

    @RouteScheme("disputes://")
    public ActionBase startDisputesDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27828, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DisputeAction(this, context, url, context);
    }

    @RouteScheme("pricereductionnotification://")
    public ActionBase startPriceReductionNotification(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27833, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SaleBundleAction(this, context, url);
    }

    @RouteScheme("hybrid://")
    public ActionBase startH5PageAnalysis(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27834, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new HybridAction(this, context, url, context, url);
    }

    @RouteScheme("checkoutsucceed://")
    public ActionBase checkoutOk(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27835, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new UrlBundleAction(this, context, url, context, url);
    }

    @RouteScheme("newcheckout://")
    public ActionBase newCheckout(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27836, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7501, true);
    }

    @RouteScheme("newcomment://")
    public ActionBase startNewComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27837, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ArticleCommentAction(this, context, url, context, url);
    }

    @RouteScheme("replycommentdetail://")
    public ActionBase startReplyComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27838, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentParamsBuilder(this, context, url);
    }

    @RouteScheme("ebookbalance://")
    public ActionBase startMyGoldBell(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27839, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("searchspecialreclist://")
    public ActionBase startSearchSpecialRec(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27840, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SpecialParamBuilder(this, context, url);
    }

    @RouteScheme("commentcenter://")
    public ActionBase commentCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27841, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("commitcomment://")
    public ActionBase commitComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27842, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderInfoAction(this, context, url, context, url);
    }

    @RouteScheme("newcommitcomment://")
    public ActionBase newCommitComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27843, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderInfoCopyAction(this, context, url, context, url);
    }

    @RouteScheme("commentsucceed://")
    public ActionBase commentSucceed(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27844, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductOrderParamsBuilder(this, context, url);
    }

    @RouteScheme("silverdetail://")
    public ActionBase silverDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27845, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TypeParamBuilder(this, context, url);
    }

    @RouteScheme("silvershop://")
    public ActionBase silverShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27846, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4182, true);
    }

    @RouteScheme("messagecenter://")
    public ActionBase message(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27847, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 5117);
    }

    @RouteScheme("leadin://")
    public ActionBase leadinBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27848, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SourceParamBuilder(this, context, url);
    }

    @RouteScheme("ddcollect://")
    public ActionBase startDDCollect(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27849, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7904, true);
    }

    @RouteScheme("mycommunity://")
    public ActionBase startHomePage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27850, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CustTabParamBuilder(this, context, url);
    }

    @RouteScheme("findcollection://")
    public ActionBase startFindCollections(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27851, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TabParamBuilder(this, context, url);
    }

    @RouteScheme("findreaddetail://")
    public ActionBase startFindReadDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27852, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductIdParamBuilder(this, context, url);
    }

    @RouteScheme("ddfindvideodetail://")
    public ActionBase startVideoDetial(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27853, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VideoParamBuilder(this, context, url);
    }

    @RouteScheme("preactivity://")
    public ActionBase startPreActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27854, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7911);
    }

    @RouteScheme("newcouponactivity://")
    public ActionBase startCouponActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27855, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TabCategoryParamBuilder(this, context, url);
    }

    @RouteScheme("traininfo://")
    public ActionBase startUserInfoSubmitActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27856, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TrainInfoAction(this, context, url, url, context);
    }

    @RouteScheme("discountcoupon://")
    public ActionBase startDiscountCouponActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27857, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 4173, true);
    }

    @RouteScheme("ntalkerlist://")
    public ActionBase ntalkerList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27858, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("ddtalker://")
    public ActionBase ddtalker(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27859, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopPageTransferAction(this, context, url, url);
    }

    @RouteScheme("ddim://")
    public ActionBase ddim(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27860, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopTrackTransferAction(this, context, url, url, context);
    }

    @RouteScheme("cashbuycoupon://")
    public ActionBase startCashBuyCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27861, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new IdTransferAction(this, context, url);
    }

    @RouteScheme("legendsearch://")
    public ActionBase startLegendSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27862, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new SearchTransferAction(this, context, url, url);
    }

    @RouteScheme("legendcategory://")
    public ActionBase startLegendCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27863, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CategoryTransferAction(this, context, url, url, context);
    }

    @RouteScheme("newddpay://")
    public ActionBase starDDPay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27864, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("newddpayresult://")
    public ActionBase starDDPayResult(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27865, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PayResultTransferAction(this, context, url, url);
    }

    @RouteScheme("salebooklist://")
    public ActionBase startSaleBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27866, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderIdTransferAction(this, context, url);
    }

    @RouteScheme("mastersearch://")
    public ActionBase startMasterSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27867, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("dangdudetail://")
    public ActionBase startDangduDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27868, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductDetailTransferAction(this, context, url, context, url);
    }

    @RouteScheme("replacepay://")
    public ActionBase startReplacePay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27869, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new OrderDetailTransferAction(this, context, url);
    }

    @RouteScheme("hundredteamlist://")
    public ActionBase startHundredList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27870, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ActivityTransferAction(this, context, url);
    }

    @RouteScheme("activitylotterylist://")
    public ActionBase startLotteryList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27871, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 9020);
    }

    @RouteScheme("activitylotterydetail://")
    public ActionBase startLotteryDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27872, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ActivityIdTransferAction(this, context, url, context);
    }

    @RouteScheme("activitylotterymy://")
    public ActionBase startMyLottery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27873, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 9022, true);
    }

    @RouteScheme("minastore://")
    public ActionBase startGame(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27874, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("groupshowone://")
    public ActionBase startPinTuanOneYuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27875, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7308);
    }

    @RouteScheme("hotpromotions://")
    public ActionBase startHotPromotions(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27876, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 8824);
    }

    @RouteScheme("ddvideodetail://")
    public ActionBase startVideoDetailNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27877, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VideoTransferAction2(this, context, url);
    }

    @RouteScheme("productarrivenotify://")
    public ActionBase startProductArriveNotify(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27878, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductShopTransferAction(this, context, url);
    }

    @RouteScheme("couponpool://")
    public ActionBase startCouponPool(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27879, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new GroupBuyTransferAction(this, context, url);
    }

    @RouteScheme("mycouponpool://")
    public ActionBase startMyCouponPool(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27880, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7360, true);
    }

    @RouteScheme("bookcommentdetail://")
    public ActionBase startBookCommentDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27881, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentTransferAction(this, context, url, context, url);
    }

    @RouteScheme("bookcommentcombine://")
    public ActionBase startBookTopicPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27882, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentCombineAction(this, context, url, context, url);
    }

    /**
     * This route and the next three (list, sort, sale, search) build identical
     * DefaultTransferAction(context, url, true) instances. Only the scheme key differs.
     */
    @RouteScheme("bookshelflist://")
    public ActionBase startBookShelfList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27883, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("bookshelfsort://")
    public ActionBase startBookShelfSort(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27884, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("bookshelfsale://")
    public ActionBase startBookShelfSale(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27885, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("bookshelfsearch://")
    public ActionBase startBookShelfSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27886, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("myactivity://")
    public ActionBase startNewYearActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27887, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7406);
    }

    @RouteScheme("publishbookcommentchallenge://")
    public ActionBase startPublishBookCommentChallenge(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27888, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("bookcommentresult://")
    public ActionBase startPublishBookCommentResult(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27889, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("addbookdetail://")
    public ActionBase startCreatReadplan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27890, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AddReadPlanAction(this, context, url);
    }

    @RouteScheme("searchbook://")
    public ActionBase startSearchBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27891, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("bookcommentcombinelist://")
    public ActionBase startBookActionList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27892, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7161);
    }

    @RouteScheme("bookcommentwritten://")
    public ActionBase startAddBookComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27893, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentTransferAction2(this, context, url);
    }

    @RouteScheme("contentcreate://")
    public ActionBase startContentCreate(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27894, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ApplyIdTransferAction(this, context, url);
    }

    @RouteScheme("postvideo://")
    public ActionBase startPostVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27895, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReadTransferAction(this, context, url);
    }

    @RouteScheme("videopreview://")
    public ActionBase startVideoPreview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27896, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("ddreadfeedback://")
    public ActionBase startRichFeedback(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27897, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, 7160, true);
    }

    @RouteScheme("authorpage://")
    public ActionBase startAuthorPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27898, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new AuthorTransferAction(this, context, url);
    }

    @RouteScheme("authorvideopage://")
    public ActionBase startAuthorVideoPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27899, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("readingbookdetail://")
    public ActionBase startReadBookDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27900, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReadingPlanTransferAction(this, context, url);
    }

    @RouteScheme("onelogin://")
    public ActionBase startOneLogin(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27901, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("lotterytool://")
    public ActionBase startWXLotteryTool(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27902, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MiniProgramTransferAction(this, context, url, context, url);
    }

    @RouteScheme("shareassist://")
    public ActionBase startShareAssist(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27903, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ApplyInfoTransferAction(this, context, url);
    }

    @RouteScheme("readinglist://")
    public ActionBase startDDMixPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27904, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PageIdTransferAction2(this, context, url);
    }

    @RouteScheme("shopmidsearch://")
    public ActionBase startShopMidSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27905, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopTransferAction(this, context, url);
    }

    /**
     * The key is registered as written, without a "://" suffix.
     */
    @RouteScheme("reward_argular")
    public ActionBase startRewardArgular(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27906, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new WebUrlTransferAction(this, context, url);
    }

    /**
     * The key is registered as written, without a "://" suffix.
     */
    @RouteScheme("bookreplycommentdetail")
    public ActionBase startBookReplyCommentDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27907, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CommentTransferAction2Detail(this, context, url);
    }

    @RouteScheme("redordergetcash://")
    public ActionBase starRedOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27908, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ApplyTransferAction(this, context, url);
    }

    @RouteScheme("buygoodbook://")
    public ActionBase startBuyGoodBookDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27909, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ReadTransferAction2(this, context, url);
    }

    @RouteScheme("thirdaccount://")
    public ActionBase startThirdAccount(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27910, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("bookhotdiscuss://")
    public ActionBase startHotDiscussPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27911, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url);
    }

    @RouteScheme("messagelist://")
    public ActionBase startMsgCenterDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27912, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new TypeTitleTransferAction(this, context, url);
    }

    @RouteScheme("miniproducts://")
    public ActionBase startMiniProducts(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27913, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductTransferAction(this, context, url);
    }

    @RouteScheme("topicpkdetail://")
    public ActionBase startPkDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27914, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PkTransferAction(this, context, url, url);
    }

    @RouteScheme("location://")
    public ActionBase startLocationPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27915, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new LocationTransferAction(this, context, url, url);
    }

    @RouteScheme("ranklist://")
    public ActionBase startHotBookBangPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27916, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new RankTransferAction(this, context, url);
    }

    @RouteScheme("bookhotproduct://")
    public ActionBase startBookhotProductPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27917, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("giftsandextrabuy://")
    public ActionBase startGiftsAndExtraBuyPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27918, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("trial_reading://")
    public ActionBase startTrialReadingPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27919, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DefaultTransferAction(context, url, true);
    }

    @RouteScheme("bind_mobile_new://")
    public ActionBase startBindMobileNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27920, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PhoneTransferAction(this, context, url);
    }

    @RouteScheme("digestshare://")
    public ActionBase startBookDigestShare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27921, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DigestTransferAction(this, context, url);
    }

    @RouteScheme("videoplay://")
    public ActionBase startPlayVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27922, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new VideoTransferAction(this, context, url, context, url);
    }

    @RouteScheme("newmcheckout://")
    public ActionBase startH5NewCheckOut(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27923, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new CheckoutTransferAction(this, context, url, url);
    }

    @RouteScheme("mypointsebook://")
    public ActionBase startPointSeeBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27924, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new PointsEbookAction(this, context, url);
    }

    @RouteScheme("myredpacket://")
    public ActionBase startMyRedPacket(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27925, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new MyRedPacketAction(this, context, url);
    }

    @RouteScheme("smartbooklist://")
    public ActionBase startMindBookListPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27926, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ShopDetailTransferAction(this, context, url, url);
    }

    @RouteScheme("specialbooklist://")
    public ActionBase startCOmmentBookListPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27927, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new ProductDetailTransferAction2(this, context, url, url);
    }

    @RouteScheme("recordvideo://")
    public ActionBase startRecordVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27928, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new RecordVideoAction(this, context, url);
    }

    @RouteScheme("editvideo://")
    public ActionBase startEditVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27929, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new EditVideoAction(this, context, url);
    }

    /**
     * The last patch id in the class is 27930. It is also the largest one in use, counting the
     * out-of-sequence block near startDDShopNew.
     */
    @RouteScheme("demo://")
    public ActionBase startDemoo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27930, new Class[]{Context.class, String.class}, ActionBase.class);
        if (proxy.isSupported) {
            return (ActionBase) proxy.result;
        }
        return new DemoPageAction(this, context, url);
    }
}
