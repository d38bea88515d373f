/*
 * Maps URL scheme keys to factory methods that each build a BaseTransferAction from a Context and
 * a url string. Every method carries a @RouteMapping listing the keys it answers, and returns a
 * new action whose class and constructor arguments are fixed for that route. Before building, most
 * methods ask PatchProxy, through the static changeQuickRedirect hook, whether a replacement is
 * installed, and return that result when isSupported is set; a handful of routes skip the hook.
 * The router is a lazily created singleton reached through getInstance, and most actions receive
 * the router itself (this) as their first constructor argument. No method checks or changes
 * context or url or calls into the action it returns, and the feedback route alone also writes the
 * static StringUtils.lastRouteUrl.
 */
package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Declares no constructor, so Java supplies a public no-argument one next to getInstance. Nothing
 * here stops a caller from creating a second router with new, and the routes pass whichever
 * instance they run on to the actions.
 */
public class PagerTransferAction {
    /**
     * The hook handed to every PatchProxy.proxy call in this class. The routes act only on the
     * isSupported flag and the result that the call returns. Because the field is static and is
     * read again on each call, a value assigned at runtime applies to the very next route call
     * without rebuilding the singleton.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the one shared router once getInstance has built it. It is volatile so that a thread
     * reading it outside the lock sees a fully constructed object and not a reference published
     * before the constructor finished.
     */
    private static volatile PagerTransferAction instance;

    /**
     * Returns the shared router, creating it on first use. The proxy step runs before the null
     * check, so a patch can hand back its own PagerTransferAction instead. In that case the
     * instance field is never set by this call.
     */
    public static PagerTransferAction getInstance() {
        // Unlike the route methods, this call passes null as the target and true as the static
        // flag, because getInstance is static. The argument list and the parameter types are both
        // empty, and PagerTransferAction.class is the expected return type.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27558, new Class[0], PagerTransferAction.class);
        // When a patch answers, its result is returned at once. The cached field is left
        // untouched, so a later call with the hook cleared still builds and caches a fresh
        // instance.
        if (proxy.isSupported) {
            return (PagerTransferAction) proxy.result;
        }
        // This first check runs without a lock, so once the field is set, every later call returns
        // without synchronizing.
        if (instance == null) {
            // The lock is the class object, so any code that also synchronizes on
            // PagerTransferAction.class waits for the first construction to finish.
            synchronized (PagerTransferAction.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from building two routers: the thread that enters second sees the field
                // already set and skips creation.
                if (instance == null) {
                    // The write goes to the volatile field only after the constructor has
                    // returned, which is what lets the unlocked check above rely on it.
                    instance = new PagerTransferAction();
                }
            }
        }
        // Reads the volatile field again, so a caller that found it set by another thread gets
        // that thread's instance.
        return instance;
    }

    /**
     * Pattern shared by every patched route: the Object[] holds the arguments and the Class[]
     * holds their parameter types, in the same order as the method's parameters. BaseTransferAction.class
     * is the expected return type. The integer is different for every method in this class. When
     * the result reports isSupported, proxy.result is cast to BaseTransferAction, so a patch must return
     * that type or the cast throws ClassCastException. Otherwise the body runs. Neither context
     * nor url is checked for null here; both go to the action unchanged.
     */
    @RouteMapping("dangdang://")
    public BaseTransferAction startMainDangDang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27559, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Passes the router, then context and url, then context and url again in the same order.
        // Because each pair repeats the same two types, swapping the two Context or the two String
        // positions would still compile, so the order has to be checked against the
        // PagerFallbackAction constructor by hand.
        return new PagerFallbackAction(this, context, url, context, url);
    }

    @RouteMapping("index://")
    public BaseTransferAction startMainIndex(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27560, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // IndexAction is built from context and url alone, with no router reference.
        // ShopGoodsAction, ShopSearchAction and ExtraParamsAction are built in the same
        // two-argument shape.
        return new IndexAction(context, url);
    }

    @RouteMapping("login://")
    public BaseTransferAction startLogin(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27561, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Uses the DefaultTransferAction overload that takes one integer, here 4215. This class
        // builds DefaultTransferAction in four shapes: context and url alone, plus an integer,
        // plus a boolean, or plus both. Each route picks its shape and its literal values, and
        // they are passed through unchanged.
        return new DefaultTransferAction(context, url, 4215);
    }

    @RouteMapping("myorder://")
    public BaseTransferAction startMyOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27562, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderUrlAction gets the router followed by two copies of the context and url pair. The
        // oldmyorder key further down builds a different class, OldMyOrderAction, with the same
        // argument layout, so the two keys are not interchangeable.
        return new OrderUrlAction(this, context, url, context, url);
    }

    /**
     * The underscore and no-underscore spellings both land on this one method. Changing the body
     * or the patch for it therefore affects both keys at once.
     */
    @RouteMapping({"follow_shop://", "followshop://"})
    public BaseTransferAction startShopFocus(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27563, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6115 together with the true flag. This is the four-argument
        // DefaultTransferAction shape, which passes both extra values.
        return new DefaultTransferAction(context, url, 6115, true);
    }

    @RouteMapping("recharge://")
    public BaseTransferAction startRecharge(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27564, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4702 with no flag, using the three-argument DefaultTransferAction overload.
        return new DefaultTransferAction(context, url, 4702);
    }

    /**
     * Two spellings of one key, one with an underscore and one without, handled by the single
     * method below.
     */
    @RouteMapping({"shop_category://", "shopcategory://"})
    public BaseTransferAction startShopCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27565, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Like IndexAction, ShopGoodsAction is built from context and url only and never sees the
        // router.
        return new ShopGoodsAction(context, url);
    }

    /**
     * Both spellings reach the same ShopTransferAction2 build, so the two keys cannot differ in
     * behavior without splitting the method.
     */
    @RouteMapping({"shop_desc://", "shopdesc://"})
    public BaseTransferAction startShopDesc(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27566, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopTransferAction2 takes the router and then the repeated context and url pair.
        // ShopTransferAction, built by the shopmidsearch route, is a separate class that takes
        // only the router, context and url.
        return new ShopTransferAction2(this, context, url, context, url);
    }

    /**
     * Both the underscore and the compact form of the list key map here.
     */
    @RouteMapping({"shop_category_list://", "shopcategorylist://"})
    public BaseTransferAction startShopCategoryList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27567, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Built with the three-argument shape (router, context, url). There is no repeated pair,
        // unlike its shop_desc neighbor.
        return new ShopCategoryListAction(this, context, url);
    }

    /**
     * Both search spellings share this method and its single patch id, 27568.
     */
    @RouteMapping({"shop_search://", "shopsearch://"})
    public BaseTransferAction startShopSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27568, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Two-argument build with no router reference, the same shape as IndexAction and
        // ShopGoodsAction.
        return new ShopSearchAction(context, url);
    }

    @RouteMapping("wishlist://")
    public BaseTransferAction startWishList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27569, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4009 plus the true flag, the same four-argument shape as the follow_shop route.
        return new DefaultTransferAction(context, url, 4009, true);
    }

    @RouteMapping("history://")
    public BaseTransferAction startHistory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27570, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4048 only.
        return new DefaultTransferAction(context, url, 4048);
    }

    @RouteMapping("productreview://")
    public BaseTransferAction startProductReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27571, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PidTabHandler takes the router and then context and url twice, in the order context,
        // url, context, url.
        return new PidTabHandler(this, context, url, context, url);
    }

    @RouteMapping("express://")
    public BaseTransferAction startExpress(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27572, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderIdHandler takes only the router, context and url, with no duplicates.
        return new OrderIdHandler(this, context, url);
    }

    @RouteMapping("review://")
    public BaseTransferAction startReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27573, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4067 with the true flag.
        return new DefaultTransferAction(context, url, 4067, true);
    }

    @RouteMapping("address://")
    public BaseTransferAction startAddress(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27574, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4045 with the true flag, the same shape as the review route above it.
        return new DefaultTransferAction(context, url, 4045, true);
    }

    @RouteMapping("coupon://")
    public BaseTransferAction startCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27575, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CouponAction gets the router and two copies of the context and url pair. The
        // couponcenter, couponproduct and coupondetails keys elsewhere build other classes.
        return new CouponAction(this, context, url, context, url);
    }

    @RouteMapping("ddmoney://")
    public BaseTransferAction startDDMoney(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27576, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LoginTransfer gets the router and the repeated context and url pair.
        return new LoginTransfer(this, context, url, context, url);
    }

    @RouteMapping("mytask://")
    public BaseTransferAction startMyTask(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27577, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AccountTransfer is given context twice but url only once, as router, context, url,
        // context. A constructor change must keep that four-argument order.
        return new AccountTransfer(this, context, url, context);
    }

    @RouteMapping("balance://")
    public BaseTransferAction startAccountBalance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27578, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PagerSkipAction gets the router and the context and url pair twice.
        return new PagerSkipAction(this, context, url, context, url);
    }

    @RouteMapping("cpoints://")
    public BaseTransferAction startCredit(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27579, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LoginCheckAction takes the five-argument shape of router, context, url, context, url.
        return new LoginCheckAction(this, context, url, context, url);
    }

    @RouteMapping("activemoney://")
    public BaseTransferAction startActiveMoney(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27580, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Three-argument build: the router, context and url.
        return new ActiveMoneyAction(this, context, url);
    }

    @RouteMapping("discount://")
    @Deprecated
    public BaseTransferAction startDiscount(Context context, String url) {
        // There is no PatchProxy step, so a patch cannot replace this route and the
        // DefaultTransferAction is always built with only the true flag and no integer.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("revieworder://")
    public BaseTransferAction startReviewOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27581, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ReviewOrderAction for revieworder. The oldrevieworder key builds OldReviewOrderAction
        // instead, with the same five-argument layout.
        return new ReviewOrderAction(this, context, url, context, url);
    }

    @RouteMapping("deliverorder://")
    public BaseTransferAction startSendOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27582, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderIndexTab2Action is built here for deliverorder, while confirmorder below builds
        // OrderIndexTab3Action. Both use the router plus two context and url pairs.
        return new OrderIndexTab2Action(this, context, url, context, url);
    }

    @RouteMapping("confirmorder://")
    public BaseTransferAction startConfirmOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27583, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderIndexTab3Action, the sibling of the deliverorder route's OrderIndexTab2Action, with
        // the identical argument layout.
        return new OrderIndexTab3Action(this, context, url, context, url);
    }

    @RouteMapping("payorder://")
    public BaseTransferAction startPayOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27584, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The payorder key builds ReaderInstallOrderAction with the router and two context and url
        // pairs. oldpayorder builds OldPayOrderAction instead.
        return new ReaderInstallOrderAction(this, context, url, context, url);
    }

    /**
     * Two keys share one method, so order and orderdetailnewly URLs always produce the same action
     * class.
     */
    @RouteMapping({"order://", "orderdetailnewly://"})
    public BaseTransferAction startOrderDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27585, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderPageAction gets the router followed by context, url, context, url.
        return new OrderPageAction(this, context, url, context, url);
    }

    @RouteMapping("mabao://")
    public BaseTransferAction startMumBabyClub(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27586, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6904 only.
        return new DefaultTransferAction(context, url, 6904);
    }

    @RouteMapping("fb://")
    public BaseTransferAction startPocketFeedBack(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27587, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PocketFeedbackAction takes the router, context and url. The fb_init key builds
        // FeedbackHandler with a five-argument shape instead, so the two keys are handled
        // separately.
        return new PocketFeedbackAction(this, context, url);
    }

    @RouteMapping("cms://")
    public BaseTransferAction startCMS(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27588, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PageIdAction2 takes the five-argument shape. The mapinfo route builds PageIdAction, a
        // different class, with only three arguments.
        return new PageIdAction2(this, context, url, context, url);
    }

    @RouteMapping("search://")
    public BaseTransferAction startSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27589, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SearchAction gets the router, context and url. The legendsearch and funnysearch keys
        // build SearchTransferAction instead.
        return new SearchAction(this, context, url);
    }

    @RouteMapping("setting://")
    public BaseTransferAction startSetUp(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27590, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4203 only.
        return new DefaultTransferAction(context, url, 4203);
    }

    @RouteMapping("reco://")
    public BaseTransferAction startReco(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27591, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // NullBundleRedirectPlaceholder is built with the router and two context and url pairs.
        return new NullBundleRedirectPlaceholder(this, context, url, context, url);
    }

    @RouteMapping("barcodescan://")
    public BaseTransferAction startBarCodeScan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27592, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CameraFeatureAction takes the router, context, url, context, url.
        return new CameraFeatureAction(this, context, url, context, url);
    }

    @RouteMapping("kill://")
    public BaseTransferAction startKill(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27593, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PageIdTransferAction with three arguments. The readinglist route builds the separate
        // PageIdTransferAction2 with the same three.
        return new PageIdTransferAction(this, context, url);
    }

    @RouteMapping("cstel://")
    public BaseTransferAction startHotTel(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27594, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4072 only.
        return new DefaultTransferAction(context, url, 4072);
    }

    @RouteMapping("feedback://")
    public BaseTransferAction startFeedback(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27595, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Writes the shared static StringUtils.lastRouteUrl before the action is built. The write
        // happens only on the unpatched path: when a patch answers this route, the field keeps
        // whatever value it had before. It is also set even if the returned action is never run.
        StringUtils.lastRouteUrl = "feedback://";
        // FeedbackAction takes the router and then the context and url pair twice. It is built
        // after the static write, so its constructor can already see the new lastRouteUrl value.
        return new FeedbackAction(this, context, url, context, url);
    }

    @RouteMapping("torretra://")
    public BaseTransferAction startFeedbackFlutter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27596, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ExtraUrlTransferAction receives url twice but context only once, as router, context,
        // url, url.
        return new ExtraUrlTransferAction(this, context, url, url);
    }

    @RouteMapping("rncoreerror://")
    public BaseTransferAction startRnCoreError(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27597, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain two-argument DefaultTransferAction, with no integer and no flag.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("ddrn://")
    public BaseTransferAction startDDRN(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27598, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4049 only.
        return new DefaultTransferAction(context, url, 4049);
    }

    @RouteMapping("help://")
    public BaseTransferAction startHelp(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27599, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4051 only, next to the ddrn route's 4049.
        return new DefaultTransferAction(context, url, 4051);
    }

    @RouteMapping("update://")
    public BaseTransferAction startUpdate(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27600, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // UpdateTransferAction takes the router and the context and url pair twice.
        return new UpdateTransferAction(this, context, url, context, url);
    }

    @RouteMapping("about://")
    public BaseTransferAction startAbout(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27601, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AboutTransferAction repeats context but not url, in the order router, context, url,
        // context.
        return new AboutTransferAction(this, context, url, context);
    }

    @RouteMapping("bang://")
    public BaseTransferAction startBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27602, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductListTransferAction takes the five-argument shape.
        return new ProductListTransferAction(this, context, url, context, url);
    }

    @RouteMapping("bagcs://")
    public BaseTransferAction startBag(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27603, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction with only context and url.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("raffle://")
    public BaseTransferAction startRaffle(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27604, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // RaffleTransferAction takes router, context, url, context, repeating context only.
        return new RaffleTransferAction(this, context, url, context);
    }

    @RouteMapping("shop://")
    public BaseTransferAction startShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27605, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LegacyUrlTransferAction puts the duplicates in the reverse order, url before context:
        // router, context, url, url, context. Copying an argument list from a five-argument
        // neighbor would therefore misplace them, though the types would reject that swap at
        // compile time.
        return new LegacyUrlTransferAction(this, context, url, url, context);
    }

    /**
     * The compact and underscore spellings of the activity key share this method. The separate
     * shopactivity_new and shop_activity_new keys each have their own method and action class
     * further down.
     */
    @RouteMapping({"shopactivity://", "shop_activity://"})
    public BaseTransferAction startShopActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27606, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LegacyUrlRedirectAction uses the same url-then-context tail as LegacyUrlTransferAction
        // above it.
        return new LegacyUrlRedirectAction(this, context, url, url, context);
    }

    @RouteMapping("reg://")
    public BaseTransferAction startReg(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27607, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // RegisterTransferAction takes router, context, url, context.
        return new RegisterTransferAction(this, context, url, context);
    }

    @RouteMapping("lottery://")
    public BaseTransferAction startLottery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27608, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LotteryAction takes the router, context and url.
        return new LotteryAction(this, context, url);
    }

    @RouteMapping("guan://")
    public BaseTransferAction startGuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27609, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // GuanAction repeats url only: router, context, url, url.
        return new GuanAction(this, context, url, url);
    }

    @RouteMapping("flash_price://")
    public BaseTransferAction startFlashPrice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27610, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction with no extra values.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("securitycenter://")
    public BaseTransferAction startSecurityCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27611, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The boolean-only overload, passing true and no integer, the same shape as the deprecated
        // discount route.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("shake://")
    public BaseTransferAction startShake(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27612, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShakeAction takes the router, context and url.
        return new ShakeAction(this, context, url);
    }

    @RouteMapping("seckill://")
    public BaseTransferAction startSecKill(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27613, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SecKillAction takes url twice and context once. The seckillproduct key builds
        // ProductInfoHandler instead.
        return new SecKillAction(this, context, url, url);
    }

    @RouteMapping("chic://")
    public BaseTransferAction startMixChicNow(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27614, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ChicChannelAction takes the router and two context and url pairs. The chicup key below
        // builds FashionChicNowAction with the same layout.
        return new ChicChannelAction(this, context, url, context, url);
    }

    @RouteMapping("go://")
    public BaseTransferAction startMixGo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27615, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // GoChannelAction follows the same five-argument layout as the chic and tone routes around
        // it.
        return new GoChannelAction(this, context, url, context, url);
    }

    @RouteMapping("tone://")
    public BaseTransferAction startMixTone(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27616, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ToneChannelAction, the third of the three sibling channel routes, with the same layout.
        return new ToneChannelAction(this, context, url, context, url);
    }

    @RouteMapping("9k9://")
    public BaseTransferAction start9K9(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27617, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Mix9K9Action takes router, context, url, context, url.
        return new Mix9K9Action(this, context, url, context, url);
    }

    @RouteMapping("msgcenter://")
    public BaseTransferAction startMyMessage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27618, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MyMessageAction with the five-argument shape. The msgcenterlist key builds
        // ClassNameTitleHandler instead.
        return new MyMessageAction(this, context, url, context, url);
    }

    @RouteMapping("ticket://")
    public BaseTransferAction startGetCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27619, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // GetCouponAction takes the router, context and url.
        return new GetCouponAction(this, context, url);
    }

    @RouteMapping("bind-phone://")
    public BaseTransferAction startBindPhone(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27620, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction. The bindphone key without a hyphen has its own method
        // and patch id but builds the same plain action, and bind_mobile_new builds
        // PhoneTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("category://")
    public BaseTransferAction startCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27621, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CategoryEntryAction takes the router and two context and url pairs.
        return new CategoryEntryAction(this, context, url, context, url);
    }

    @RouteMapping("install://")
    public BaseTransferAction startInstall(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27622, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // InstallReaderAction takes the url-then-context tail: router, context, url, url, context.
        return new InstallReaderAction(this, context, url, url, context);
    }

    @RouteMapping("login-h5://")
    public BaseTransferAction startLoginH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27623, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain two-argument DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("goup://")
    public BaseTransferAction startFashionGo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27624, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FashionGoAction takes the five-argument shape, the counterpart of the go route's
        // GoChannelAction.
        return new FashionGoAction(this, context, url, context, url);
    }

    @RouteMapping("chicup://")
    public BaseTransferAction startFashionChicNow(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27625, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FashionChicNowAction takes the same layout as FashionGoAction.
        return new FashionChicNowAction(this, context, url, context, url);
    }

    @RouteMapping("toneup://")
    public BaseTransferAction startFashionTone(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27626, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FashionToneAction completes the three fashion routes, each with router, context, url,
        // context, url.
        return new FashionToneAction(this, context, url, context, url);
    }

    @RouteMapping("babyup://")
    public BaseTransferAction startFashionBaby(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27627, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ActionRedirectHandler takes router, context, url, context, url.
        return new ActionRedirectHandler(this, context, url, context, url);
    }

    @RouteMapping("bookup://")
    public BaseTransferAction startFashionBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27628, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ActionForwardHandler takes the same five arguments as ActionRedirectHandler above it.
        return new ActionForwardHandler(this, context, url, context, url);
    }

    @RouteMapping("fb_init://")
    public BaseTransferAction startPocket(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27629, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FeedbackHandler gets the router and two context and url pairs. Unlike the feedback
        // route, this one does not write StringUtils.lastRouteUrl.
        return new FeedbackHandler(this, context, url, context, url);
    }

    @RouteMapping("questioning_record")
    public BaseTransferAction startQuestionRecord(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27630, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("wait_delivery://")
    public BaseTransferAction startWaitDelivery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27631, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction, the same as the wait_payment route below.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("wait_payment://")
    public BaseTransferAction startWaitPayment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27632, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction, the same as the wait_delivery route, although each has
        // its own patch id (27631 and 27632).
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("tel://")
    public BaseTransferAction startCallTell(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27633, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TextContentHandler takes the router, context and url. The mail route builds
        // ReplacedTextContentHandler with the same three.
        return new TextContentHandler(this, context, url);
    }

    @RouteMapping("mail://")
    public BaseTransferAction sendEmail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27634, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ReplacedTextContentHandler takes router, context and url.
        return new ReplacedTextContentHandler(this, context, url);
    }

    @RouteMapping("returnedlist://")
    public BaseTransferAction selfReturn(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27635, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("wallet://")
    public BaseTransferAction startMyWallet(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27636, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AssetsHandler takes router, context, url, context.
        return new AssetsHandler(this, context, url, context);
    }

    @RouteMapping("childrenbook://")
    public BaseTransferAction startChildrenBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27637, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ChildrenBookRankHandler takes the five-argument shape.
        return new ChildrenBookRankHandler(this, context, url, context, url);
    }

    @RouteMapping("returned://")
    public BaseTransferAction startReturned(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27638, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4422 with true. Of the related keys, returnedlist passes only true, returnednew
        // builds VueReverseHomeAction, and returnedapply builds OrderDetailAction.
        return new DefaultTransferAction(context, url, 4422, true);
    }

    @RouteMapping("seckillproduct://")
    public BaseTransferAction startSecKillLookSame(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27639, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductInfoHandler takes router, context, url, context.
        return new ProductInfoHandler(this, context, url, context);
    }

    @RouteMapping("index_search://")
    public BaseTransferAction startIndexSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27640, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("maincategory://")
    public BaseTransferAction startMainCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27641, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6415 only.
        return new DefaultTransferAction(context, url, 6415);
    }

    @RouteMapping("cart://")
    public BaseTransferAction startMainCART(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27642, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ItemPromotionHandler takes the router, context and url.
        return new ItemPromotionHandler(this, context, url);
    }

    @RouteMapping("personal_center://")
    public BaseTransferAction startMainPersonalCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27643, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("msgcenterlist://")
    public BaseTransferAction startMsgList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27644, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ClassNameTitleHandler takes router, context, url, context.
        return new ClassNameTitleHandler(this, context, url, context);
    }

    @RouteMapping("ddebook")
    public BaseTransferAction startDDEBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27645, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PidRedirectHandler uses the url-then-context tail: router, context, url, url, context.
        return new PidRedirectHandler(this, context, url, url, context);
    }

    @RouteMapping("bookbang://")
    public BaseTransferAction startDDBookBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27646, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // BookBangHandler repeats context only. The shopbookbang and guanbookbang keys build other
        // classes.
        return new BookBangHandler(this, context, url, context);
    }

    @RouteMapping("ntalker://")
    public BaseTransferAction startNtalker(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27647, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopChatHandler takes the five-argument shape.
        return new ShopChatHandler(this, context, url, context, url);
    }

    @RouteMapping("double11://")
    public BaseTransferAction startDouble11(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27648, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PageIdHandler takes the router, context and url.
        return new PageIdHandler(this, context, url);
    }

    @RouteMapping("ddfaxian://")
    public BaseTransferAction startFaxian(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27649, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6001 only.
        return new DefaultTransferAction(context, url, 6001);
    }

    @RouteMapping("recommendbrowse://")
    public BaseTransferAction startForU(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27650, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CpathHandler takes the router, context and url.
        return new CpathHandler(this, context, url);
    }

    @RouteMapping("areastores://")
    public BaseTransferAction startAreaStores(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27651, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("awardcoupon://")
    public BaseTransferAction startAwardCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27652, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AwardCouponRoute takes router, context, url, context, url.
        return new AwardCouponRoute(this, context, url, context, url);
    }

    @RouteMapping("pointslottery://")
    public BaseTransferAction startLuckyDraw(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27653, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LuckyDrawRoute repeats context only.
        return new LuckyDrawRoute(this, context, url, context);
    }

    @RouteMapping("exchangecoupon://")
    public BaseTransferAction startExchangeCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27654, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ExchangeCouponTransferAction takes router, context, url, context.
        return new ExchangeCouponTransferAction(this, context, url, context);
    }

    @RouteMapping("reissueinvoice://")
    public BaseTransferAction startReissueInvoice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27655, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ReissueInvoiceTransferAction takes the five-argument shape.
        return new ReissueInvoiceTransferAction(this, context, url, context, url);
    }

    @RouteMapping("worth://")
    public BaseTransferAction startWorth(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27656, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6693 only. The other worth keys below each build their own action class.
        return new DefaultTransferAction(context, url, 6693);
    }

    @RouteMapping("worthproduct://")
    public BaseTransferAction startWorthProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27657, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WorthProductAction takes the router and two context and url pairs, like every worth
        // route from here to worthactivity.
        return new WorthProductAction(this, context, url, context, url);
    }

    @RouteMapping("worthbrandlist://")
    public BaseTransferAction startWorthBrandList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27658, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WorthBrandListAction, with the same five-argument layout as its worth siblings.
        return new WorthBrandListAction(this, context, url, context, url);
    }

    @RouteMapping("worthactivitylist://")
    public BaseTransferAction startWorthActivityList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27659, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WorthActivityListAction takes the five-argument layout.
        return new WorthActivityListAction(this, context, url, context, url);
    }

    @RouteMapping("worthawait://")
    public BaseTransferAction startWorthAwait(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27660, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WorthAwaitAction takes the five-argument layout.
        return new WorthAwaitAction(this, context, url, context, url);
    }

    @RouteMapping("worthbrand://")
    public BaseTransferAction startWorthBrand(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27661, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WorthBrandAction takes the five-argument layout.
        return new WorthBrandAction(this, context, url, context, url);
    }

    @RouteMapping("worthactivity://")
    public BaseTransferAction startWorthActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27662, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WorthActivityAction, the last worth route, with the same five arguments.
        return new WorthActivityAction(this, context, url, context, url);
    }

    @RouteMapping("bookshelf://")
    public BaseTransferAction startShujia(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27663, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6700 with true.
        return new DefaultTransferAction(context, url, 6700, true);
    }

    @RouteMapping("childrenbang://")
    public BaseTransferAction startDDChildrenBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27664, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ChildrenBangTransferAction takes the five-argument shape. The guanchildrenbang key
        // builds ChildrenBangAction with three arguments.
        return new ChildrenBangTransferAction(this, context, url, context, url);
    }

    @RouteMapping("shopbookbang://")
    public BaseTransferAction startBookBangShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27665, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // BookBangShopAction takes router, context, url, context, url.
        return new BookBangShopAction(this, context, url, context, url);
    }

    @RouteMapping("tracert://")
    public BaseTransferAction startTraceroute(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27666, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TraceRouteAction takes the router, context and url.
        return new TraceRouteAction(this, context, url);
    }

    @RouteMapping("userinfo://")
    public BaseTransferAction startUserinfo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27667, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6116 with true. The ddprofile route builds an identical DefaultTransferAction,
        // so the two keys behave alike unless a patch handles one of them.
        return new DefaultTransferAction(context, url, 6116, true);
    }

    @RouteMapping("faxianbang://")
    public BaseTransferAction startReadingStatistic(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27668, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("hotsearch://")
    public BaseTransferAction startTopSearchTopic(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27669, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TopSearchTopicAction takes the five-argument shape. hotproduct builds
        // TopSearchProductAction with the same layout.
        return new TopSearchTopicAction(this, context, url, context, url);
    }

    @RouteMapping("hotproduct://")
    public BaseTransferAction startTopSearcProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27670, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TopSearchProductAction takes router, context, url, context, url.
        return new TopSearchProductAction(this, context, url, context, url);
    }

    @RouteMapping("firstpro://")
    public BaseTransferAction startFirstpro(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27671, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6903 only, next to the mabao route's 6904.
        return new DefaultTransferAction(context, url, 6903);
    }

    @RouteMapping("product_base_list://")
    public BaseTransferAction startProductBaseList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27672, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("ddshop://")
    public BaseTransferAction startDDShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27673, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // DDShopAction takes the five-argument shape. ddshop_new builds ActivityAction2 instead.
        return new DDShopAction(this, context, url, context, url);
    }

    @RouteMapping("ddshopsearch://")
    public BaseTransferAction startDDShopSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27674, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopSearchTransfer takes router, context, url, context.
        return new ShopSearchTransfer(this, context, url, context);
    }

    @RouteMapping("ddshopcategory://")
    public BaseTransferAction startDDShopCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27675, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopCategoryTransfer takes the same four-argument layout as ShopSearchTransfer.
        return new ShopCategoryTransfer(this, context, url, context);
    }

    /**
     * Both mall keys reach one method and one patch id, 27676.
     */
    @RouteMapping({"giantmall://", "giantmallnew://"})
    public BaseTransferAction startGaintMall(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27676, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ItemIdTransfer takes the router, context and url.
        return new ItemIdTransfer(this, context, url);
    }

    @RouteMapping("ddphotoshop://")
    public BaseTransferAction startPhotoShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27677, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("ddphotoshopsearch://")
    public BaseTransferAction startPhotoShopSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27678, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction, the same as ddphotoshop above.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("coinorder://")
    public BaseTransferAction startCoinOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27679, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CoinOrderTransfer takes the router, context and url.
        return new CoinOrderTransfer(this, context, url);
    }

    @RouteMapping("coin://")
    public BaseTransferAction startCoinMain(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27680, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6750 only.
        return new DefaultTransferAction(context, url, 6750);
    }

    @RouteMapping("promotelist://")
    public BaseTransferAction startPromotionList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27681, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PromotionTransfer takes the url-then-context tail.
        return new PromotionTransfer(this, context, url, url, context);
    }

    @RouteMapping("orderreview://")
    public BaseTransferAction startOrderReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27682, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderDetailTransfer takes the five-argument shape.
        return new OrderDetailTransfer(this, context, url, context, url);
    }

    @RouteMapping("couponcenter://")
    public BaseTransferAction startCouponCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27683, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6836 only.
        return new DefaultTransferAction(context, url, 6836);
    }

    @RouteMapping("selfcouponget://")
    public BaseTransferAction startSelfCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27684, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CouponTransfer takes router, context, url, context, url.
        return new CouponTransfer(this, context, url, context, url);
    }

    @RouteMapping("ddreader://")
    public BaseTransferAction startDDReader(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27685, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ReaderOpenTransfer takes the five-argument shape.
        return new ReaderOpenTransfer(this, context, url, context, url);
    }

    @RouteMapping("live://")
    public BaseTransferAction startLiveMain(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27686, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 24001, the largest literal passed to DefaultTransferAction in this class.
        // ddlivelist below builds the identical action.
        return new DefaultTransferAction(context, url, 24001);
    }

    @RouteMapping("ddlivelist://")
    public BaseTransferAction startLiveListMain(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27687, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The same integer 24001 as the live route, so both keys produce equal
        // DefaultTransferAction builds under different patch ids (27686 and 27687).
        return new DefaultTransferAction(context, url, 24001);
    }

    @RouteMapping("livedetail://")
    public BaseTransferAction startLiveDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27688, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ChannelTransfer takes the five-argument shape. liveplay builds ChannelListTransfer with
        // the same layout.
        return new ChannelTransfer(this, context, url, context, url);
    }

    @RouteMapping("liveplay://")
    public BaseTransferAction startLivePlay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27689, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ChannelListTransfer takes router, context, url, context, url.
        return new ChannelListTransfer(this, context, url, context, url);
    }

    @RouteMapping("auction://")
    public BaseTransferAction startAuction(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27690, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionTransfer takes the five-argument shape, like the day, hour and week routes after
        // it.
        return new AuctionTransfer(this, context, url, context, url);
    }

    @RouteMapping("auctionday://")
    public BaseTransferAction startAuctionDay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27691, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionActivityDayTransfer takes the five-argument layout.
        return new AuctionActivityDayTransfer(this, context, url, context, url);
    }

    @RouteMapping("auctionhour://")
    public BaseTransferAction startAuctionHour(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27692, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionPlayHourTransfer takes the same five arguments.
        return new AuctionPlayHourTransfer(this, context, url, context, url);
    }

    @RouteMapping("auctionweek://")
    public BaseTransferAction startAuctionWeek(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27693, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionActivityWeekTransfer takes the same five arguments.
        return new AuctionActivityWeekTransfer(this, context, url, context, url);
    }

    @RouteMapping("auctionschedule://")
    public BaseTransferAction startAuctionSchedule(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27694, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionScheduleAction takes router, context, url, context, url.
        return new AuctionScheduleAction(this, context, url, context, url);
    }

    @RouteMapping("auctionactivity://")
    public BaseTransferAction startAuctionActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27695, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionActivityAction takes the five-argument layout.
        return new AuctionActivityAction(this, context, url, context, url);
    }

    @RouteMapping("myauction://")
    public BaseTransferAction startMyAuction(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27696, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MyAuctionAction takes the five-argument layout.
        return new MyAuctionAction(this, context, url, context, url);
    }

    @RouteMapping("auctionproduct://")
    public BaseTransferAction startAuctinProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27697, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionProductAction takes the five-argument layout.
        return new AuctionProductAction(this, context, url, context, url);
    }

    @RouteMapping("auctionpayrecognizance://")
    public BaseTransferAction startAuctionPayRecognizance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27698, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionPayRecognizanceAction repeats context only, the four-argument form.
        return new AuctionPayRecognizanceAction(this, context, url, context);
    }

    @RouteMapping("auctionchargerecognizance://")
    public BaseTransferAction startAuctionChargeRecognizance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27699, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionChargeRecognizanceAction takes the same four-argument form as the pay route
        // above.
        return new AuctionChargeRecognizanceAction(this, context, url, context);
    }

    @RouteMapping("webhttp://")
    public BaseTransferAction startHttpWeb(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27700, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("buynow://")
    public BaseTransferAction startBuyNow(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27701, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // BuyNowAction takes the router, context and url.
        return new BuyNowAction(this, context, url);
    }

    @RouteMapping("scanlogin://")
    public BaseTransferAction startScanLogin(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27702, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // QrCodeScanAction repeats url only: router, context, url, url.
        return new QrCodeScanAction(this, context, url, url);
    }

    @RouteMapping("booklist://")
    public BaseTransferAction startBookListSquare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27703, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6869 only. booklistsearch below uses the plain form.
        return new DefaultTransferAction(context, url, 6869);
    }

    @RouteMapping("booklistsearch://")
    public BaseTransferAction startBookListSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27704, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("coupondetails://")
    public BaseTransferAction startCouponDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27705, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("settleh5://")
    public BaseTransferAction startSettleH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27706, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // NullBundleLoginAction takes the router, context and url.
        return new NullBundleLoginAction(this, context, url);
    }

    @RouteMapping("mcheckout://")
    public BaseTransferAction startH5CheckOut(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27707, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // NullBundleLoginRedirectAction takes three arguments. The newmcheckout key builds
        // CheckoutTransferAction instead.
        return new NullBundleLoginRedirectAction(this, context, url);
    }

    /**
     * The book list detail key and the book detail key share this method, so both build
     * ReplyBookAction.
     */
    @RouteMapping({"booklistdetail://", "bookdetail://"})
    public BaseTransferAction startBookListDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27708, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ReplyBookAction takes the five-argument shape.
        return new ReplyBookAction(this, context, url, context, url);
    }

    @RouteMapping("fzproduct://")
    public BaseTransferAction startFZProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27709, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CategoryFilterAction is the fz counterpart of the bhproduct route's CategoryAction. Both
        // take router, context, url, context, url.
        return new CategoryFilterAction(this, context, url, context, url);
    }

    @RouteMapping("fz://")
    public BaseTransferAction startFZ(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27710, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FzFlagAction takes the five-argument shape, while the matching bh key builds a
        // DefaultTransferAction with 6896.
        return new FzFlagAction(this, context, url, context, url);
    }

    @RouteMapping("fzproductsingle://")
    public BaseTransferAction startFZProductSingle(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27711, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SingleCategoryFzAction parallels SingleCategoryAction on the bhproductsingle key.
        return new SingleCategoryFzAction(this, context, url, context, url);
    }

    @RouteMapping("fzshop://")
    public BaseTransferAction startFZShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27712, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopCategoryFzAction parallels ShopCategoryAction on the bhshop key.
        return new ShopCategoryFzAction(this, context, url, context, url);
    }

    @RouteMapping("bhproduct://")
    public BaseTransferAction startBHProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27713, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CategoryAction takes the five-argument shape.
        return new CategoryAction(this, context, url, context, url);
    }

    @RouteMapping("bh://")
    public BaseTransferAction startBH(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27714, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6896 only, where the fz route builds FzFlagAction.
        return new DefaultTransferAction(context, url, 6896);
    }

    @RouteMapping("bhproductsingle://")
    public BaseTransferAction startBHProductSingle(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27715, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SingleCategoryAction takes router, context, url, context, url.
        return new SingleCategoryAction(this, context, url, context, url);
    }

    @RouteMapping("bhshop://")
    public BaseTransferAction startBHShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27716, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopCategoryAction takes the five-argument shape.
        return new ShopCategoryAction(this, context, url, context, url);
    }

    @RouteMapping("servicecenter://")
    public BaseTransferAction startServiceCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27717, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TopicsWebAction takes router, context, url, context, url.
        return new TopicsWebAction(this, context, url, context, url);
    }

    @RouteMapping("setpaymentpassword://")
    public BaseTransferAction startSetPaymentPassword(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27718, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("bindphone://")
    public BaseTransferAction startBindPhoneDirect(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27719, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction, the same build as the hyphenated bind-phone route but
        // under patch id 27719 instead of 27620.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("19e://")
    public BaseTransferAction start19E(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27720, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionWebAction repeats context only: router, context, url, context.
        return new AuctionWebAction(this, context, url, context);
    }

    @RouteMapping("couponproduct://")
    public BaseTransferAction startCouponProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27721, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CouponApplyAction takes the router, context and url.
        return new CouponApplyAction(this, context, url);
    }

    @RouteMapping("bindemail://")
    public BaseTransferAction startBindEmailDirect(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27722, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("addcart://")
    public BaseTransferAction startAddCart(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27723, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LoggerAction takes the url-then-context tail.
        return new LoggerAction(this, context, url, url, context);
    }

    @RouteMapping("giftcard://")
    public BaseTransferAction startGiftCardGuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27724, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PageTabAction takes the router, context and url.
        return new PageTabAction(this, context, url);
    }

    @RouteMapping({"ddshop_new://"})
    public BaseTransferAction startDDShopNew(Context context, String url) {
        // The patch id 27829 sits outside the run of its neighbors (27724 above, 27725 below). The
        // four routes from here to shop_activity_new use 27829 through 27832, so ids do not follow
        // the order of the methods in the file.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27829, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ActivityAction2 takes router, context, url, url, context. brandseckill builds the
        // separate ActivityAction with three arguments.
        return new ActivityAction2(this, context, url, url, context);
    }

    @RouteMapping({"shop_new://"})
    public BaseTransferAction startShopNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27830, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopAction takes the url-then-context tail, like the other three new routes in this
        // group.
        return new ShopAction(this, context, url, url, context);
    }

    @RouteMapping({"shopactivity_new://"})
    public BaseTransferAction startShopActivityNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27831, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopActivityAction takes router, context, url, url, context.
        return new ShopActivityAction(this, context, url, url, context);
    }

    /**
     * Unlike the older shopactivity and shop_activity spellings, which share one method, this key
     * and shopactivity_new have separate methods and different action classes.
     */
    @RouteMapping({"shop_activity_new://"})
    public BaseTransferAction startShopActivityNew2(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27832, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopActivityAltAction takes the same url-then-context layout as ShopActivityAction.
        return new ShopActivityAltAction(this, context, url, url, context);
    }

    @RouteMapping("guessyoulike://")
    public BaseTransferAction startGuessYouLike(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27725, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CategoryPageAction takes the router, context and url. newguessyoulike builds
        // CategoryListAction with the same three.
        return new CategoryPageAction(this, context, url);
    }

    @RouteMapping("newguessyoulike://")
    public BaseTransferAction startNewGuessYouLike(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27726, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CategoryListAction takes router, context and url.
        return new CategoryListAction(this, context, url);
    }

    @RouteMapping("myrecognizancebalance://")
    public BaseTransferAction startAuctionMyRecognizance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27727, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuctionDepositAction repeats context only.
        return new AuctionDepositAction(this, context, url, context);
    }

    @RouteMapping("zerobooklist://")
    public BaseTransferAction startZeroBookList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27728, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ZeroBookListAction takes the five-argument shape, like the detail and mine routes that
        // follow.
        return new ZeroBookListAction(this, context, url, context, url);
    }

    @RouteMapping("zerobookdetail://")
    public BaseTransferAction startZeroBookDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27729, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ZeroBookDetailAction takes router, context, url, context, url.
        return new ZeroBookDetailAction(this, context, url, context, url);
    }

    @RouteMapping("zerobookmine://")
    public BaseTransferAction startZeroBookMy(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27730, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ZeroBookMyAction takes the five-argument layout.
        return new ZeroBookMyAction(this, context, url, context, url);
    }

    @RouteMapping("pintuanlist://")
    public BaseTransferAction startPintuanList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27731, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PintuanListAction takes the five-argument shape, shared by the four pintuan-related
        // routes here.
        return new PintuanListAction(this, context, url, context, url);
    }

    @RouteMapping("pintuandetail://")
    public BaseTransferAction startPintuanDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27732, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PintuanDetailAction takes the five-argument layout.
        return new PintuanDetailAction(this, context, url, context, url);
    }

    @RouteMapping("mypintuan://")
    public BaseTransferAction startMyPintuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27733, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MyPintuanAction takes the five-argument layout.
        return new MyPintuanAction(this, context, url, context, url);
    }

    @RouteMapping("tuandetail://")
    public BaseTransferAction startPintuanProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27734, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The tuandetail key builds PintuanProductAction with the same five arguments.
        return new PintuanProductAction(this, context, url, context, url);
    }

    @RouteMapping("imgshare://")
    public BaseTransferAction startImgShare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27735, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ImageShareAction takes router, context, url, context, url.
        return new ImageShareAction(this, context, url, context, url);
    }

    @RouteMapping("guessufind://")
    public BaseTransferAction startGuessUFind(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27736, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6938 only.
        return new DefaultTransferAction(context, url, 6938);
    }

    @RouteMapping("newproduct://")
    public BaseTransferAction startNewProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27737, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // NewProductAction repeats context only.
        return new NewProductAction(this, context, url, context);
    }

    @RouteMapping("mypoints://")
    public BaseTransferAction startNewPoints(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27738, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MyPointsAction takes router, context, url, context. mypointsebook builds
        // PointsEbookAction with three arguments.
        return new MyPointsAction(this, context, url, context);
    }

    /**
     * Three comment-detail keys share this method and its single patch id, 27739.
     */
    @RouteMapping({"reviewdetail://", "commentdetail://", "newcommentdetail://"})
    public BaseTransferAction startCommentDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27739, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentDetailAction takes the five-argument shape.
        return new CommentDetailAction(this, context, url, context, url);
    }

    @RouteMapping("wonderfulcomment://")
    public BaseTransferAction startC(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27740, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentListAction takes router, context, url, context.
        return new CommentListAction(this, context, url, context);
    }

    @RouteMapping("replydetail://")
    public BaseTransferAction startCommentReply(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27741, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // StatOnlyAction repeats context only.
        return new StatOnlyAction(this, context, url, context);
    }

    @RouteMapping("purchasecoupon://")
    public BaseTransferAction startPurchaseCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27742, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PurchaseCouponAction takes router, context, url, context.
        return new PurchaseCouponAction(this, context, url, context);
    }

    @RouteMapping("pointsdraw://")
    public BaseTransferAction startPointDraw(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27743, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PointsDrawAction takes the four-argument form with context repeated.
        return new PointsDrawAction(this, context, url, context);
    }

    @RouteMapping("jianshuproduct://")
    public BaseTransferAction startJianshuProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27744, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductIndexAction takes the five-argument shape, like each jianshu route through
        // jianshudatacenter.
        return new ProductIndexAction(this, context, url, context, url);
    }

    @RouteMapping("jianshucommission://")
    public BaseTransferAction startJianshuCommission(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27745, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommissionAction takes router, context, url, context, url.
        return new CommissionAction(this, context, url, context, url);
    }

    @RouteMapping("jianshuvisit://")
    public BaseTransferAction startJianshuVisit(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27746, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // VisitIndexAction takes the five-argument layout.
        return new VisitIndexAction(this, context, url, context, url);
    }

    @RouteMapping("jianshuactivity://")
    public BaseTransferAction startJianshuActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27747, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // HotActivityAction takes the five-argument layout.
        return new HotActivityAction(this, context, url, context, url);
    }

    @RouteMapping("jianshusetting://")
    public BaseTransferAction startJianshuSetting(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27748, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AccountManageAction takes the five-argument layout.
        return new AccountManageAction(this, context, url, context, url);
    }

    @RouteMapping("jianshudatacenter://")
    public BaseTransferAction startJianshuDataCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27749, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // DataCenterAction, the last jianshu route, with the same five arguments.
        return new DataCenterAction(this, context, url, context, url);
    }

    @RouteMapping("booklisteditor://")
    public BaseTransferAction startBookListEditor(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27750, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // EditorPickAction repeats context only.
        return new EditorPickAction(this, context, url, context);
    }

    @RouteMapping("mapinfo://")
    public BaseTransferAction startMapInfo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27751, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PageIdAction takes three arguments, while PageIdAction2 on the cms route takes five.
        return new PageIdAction(this, context, url);
    }

    @RouteMapping("guanbookbang://")
    public BaseTransferAction startGuanBookBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27752, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // BangRankAction takes the router, context and url.
        return new BangRankAction(this, context, url);
    }

    @RouteMapping("guanchildrenbang://")
    public BaseTransferAction startGuanChildrenBang(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27753, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ChildrenBangAction takes three arguments. The childrenbang key builds
        // ChildrenBangTransferAction with five.
        return new ChildrenBangAction(this, context, url);
    }

    @RouteMapping("writebookdetail://")
    public BaseTransferAction startPublishBookDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27754, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // BookReplyAction takes the router, context and url.
        return new BookReplyAction(this, context, url);
    }

    @RouteMapping("faxianfeed://")
    public BaseTransferAction startFaxianFeed(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27755, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ClickFromAction takes the five-argument shape.
        return new ClickFromAction(this, context, url, context, url);
    }

    @RouteMapping("faxiandetail://")
    public BaseTransferAction startFaXianDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27756, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FaxianDetailAction takes router, context, url, context, url.
        return new FaxianDetailAction(this, context, url, context, url);
    }

    @RouteMapping("writebooksquare://")
    public BaseTransferAction startWriteBookSquare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27757, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // H5IndexAction repeats context only.
        return new H5IndexAction(this, context, url, context);
    }

    @RouteMapping("writebookmyworks://")
    public BaseTransferAction startWriteBookMy(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27758, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MyUploadAction takes the five-argument shape.
        return new MyUploadAction(this, context, url, context, url);
    }

    @RouteMapping("writebookpreread://")
    public BaseTransferAction startWriteBookPreRead(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27759, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProbationAction takes the five-argument shape.
        return new ProbationAction(this, context, url, context, url);
    }

    @RouteMapping("discussprice://")
    public BaseTransferAction startDiscussPrice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27760, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ChatCustomerAction takes the router, context and url.
        return new ChatCustomerAction(this, context, url);
    }

    @RouteMapping("discusspricelist://")
    public BaseTransferAction startDiscussPriceList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27761, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6982 only.
        return new DefaultTransferAction(context, url, 6982);
    }

    @RouteMapping("followlist://")
    public BaseTransferAction startMyFollowList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27762, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FollowAction takes the five-argument shape.
        return new FollowAction(this, context, url, context, url);
    }

    @RouteMapping("communityhotpromo://")
    public BaseTransferAction startHotPromo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27763, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // NavTypeAction takes the router, context and url.
        return new NavTypeAction(this, context, url);
    }

    @RouteMapping("communitywritebookreview://")
    public BaseTransferAction startWriteBookReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27764, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6962, one more than the 6961 passed by the next route.
        return new DefaultTransferAction(context, url, 6962);
    }

    @RouteMapping("communitywritebooklist://")
    public BaseTransferAction startWriteBookList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27765, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6961 only.
        return new DefaultTransferAction(context, url, 6961);
    }

    @RouteMapping("communitywishlist://")
    public BaseTransferAction startCommunityWishList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27766, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CustomerLoginAction takes the url-then-context tail.
        return new CustomerLoginAction(this, context, url, url, context);
    }

    @RouteMapping("writebookrule://")
    public BaseTransferAction startWriteBookRule(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27767, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // UpStaticWebAction repeats context only.
        return new UpStaticWebAction(this, context, url, context);
    }

    @RouteMapping("mybalance://")
    public BaseTransferAction startMyBalance(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27768, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // BalanceWebAction takes router, context, url, context. The balance route builds
        // PagerSkipAction instead.
        return new BalanceWebAction(this, context, url, context);
    }

    @RouteMapping("recommendindex://")
    public BaseTransferAction startRecommendIndex(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27769, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6958 only.
        return new DefaultTransferAction(context, url, 6958);
    }

    @RouteMapping("returnednew://")
    public BaseTransferAction startReturnNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27770, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // VueReverseHomeAction repeats context only.
        return new VueReverseHomeAction(this, context, url, context);
    }

    @RouteMapping("returnedapply://")
    public BaseTransferAction startReturnApply(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27771, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderDetailAction takes the url-then-context tail. It is a different class from
        // OrderDetailTransfer and OrderDetailTransferAction used elsewhere.
        return new OrderDetailAction(this, context, url, url, context);
    }

    @RouteMapping("spulist://")
    public BaseTransferAction startSpuList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27772, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductListParamsAction takes the router, context and url.
        return new ProductListParamsAction(this, context, url);
    }

    @RouteMapping("similarrecommend://")
    public BaseTransferAction startSimilar(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27773, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductInfoAction takes the five-argument shape, unlike ProductInfoHandler's four.
        return new ProductInfoAction(this, context, url, context, url);
    }

    @RouteMapping("ordercomment://")
    public BaseTransferAction startOrderComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27774, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentProductAction repeats url only. The cancel, reason, refund and expedite routes
        // below use the same router, context, url, url layout.
        return new CommentProductAction(this, context, url, url);
    }

    @RouteMapping("canceldetail://")
    public BaseTransferAction startCancelDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27775, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CancelOrderAction takes router, context, url, url.
        return new CancelOrderAction(this, context, url, url);
    }

    @RouteMapping("cancelreason://")
    public BaseTransferAction startCancelReason(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27776, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderStatusAction takes the url-repeated four-argument form.
        return new OrderStatusAction(this, context, url, url);
    }

    @RouteMapping("refundlist://")
    public BaseTransferAction startReFundList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27777, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // RefundOrderAction takes router, context, url, url.
        return new RefundOrderAction(this, context, url, url);
    }

    @RouteMapping("expediteorder://")
    public BaseTransferAction startShipmenturge(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27778, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderPhoneAction takes the same four arguments as the refund route.
        return new OrderPhoneAction(this, context, url, url);
    }

    @RouteMapping("returnedprogress://")
    public BaseTransferAction startReturnedProgress(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27779, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProcessPageAction repeats context only.
        return new ProcessPageAction(this, context, url, context);
    }

    @RouteMapping("olddeliverorder://")
    public BaseTransferAction startOldSendOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27780, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OldSendOrderAction takes the five-argument shape. Each of the five old order routes here
        // builds its own Old class with this layout.
        return new OldSendOrderAction(this, context, url, context, url);
    }

    @RouteMapping("oldrevieworder://")
    public BaseTransferAction startOldReviewOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27781, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OldReviewOrderAction takes router, context, url, context, url.
        return new OldReviewOrderAction(this, context, url, context, url);
    }

    @RouteMapping("oldpayorder://")
    public BaseTransferAction startOldPayOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27782, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OldPayOrderAction takes the five-argument layout.
        return new OldPayOrderAction(this, context, url, context, url);
    }

    @RouteMapping("oldmyorder://")
    public BaseTransferAction startOldMyOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27783, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OldMyOrderAction takes the five-argument layout.
        return new OldMyOrderAction(this, context, url, context, url);
    }

    @RouteMapping("oldconfirmorder://")
    public BaseTransferAction startOldConfirmOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27784, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OldConfirmOrderAction takes the five-argument layout.
        return new OldConfirmOrderAction(this, context, url, context, url);
    }

    @RouteMapping("redenvelopeshare://")
    public BaseTransferAction startRedEnvelopeShare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27785, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // RedEnvelopeShareAction takes the url-then-context tail.
        return new RedEnvelopeShareAction(this, context, url, url, context);
    }

    @RouteMapping("bookcommentedit://")
    public BaseTransferAction startBookCommentDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27786, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // BookCommentDetailAction takes the five-argument shape, although its key is the comment
        // edit one. The bookcommentdetail key builds CommentTransferAction.
        return new BookCommentDetailAction(this, context, url, context, url);
    }

    @RouteMapping("vip://")
    public BaseTransferAction startVip(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27787, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // VipWebAction takes router, context, url, context, url.
        return new VipWebAction(this, context, url, context, url);
    }

    @RouteMapping("guancategory://")
    public BaseTransferAction startGuanCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27788, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // GuanCategoryAction takes the router, context and url.
        return new GuanCategoryAction(this, context, url);
    }

    @RouteMapping("ddprofile://")
    public BaseTransferAction startDDFile(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27789, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 6116 with true, identical to the userinfo route's build.
        return new DefaultTransferAction(context, url, 6116, true);
    }

    @RouteMapping("checkinvoice://")
    public BaseTransferAction startCheckInvoice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27790, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CheckInvoiceAction repeats url only.
        return new CheckInvoiceAction(this, context, url, url);
    }

    @RouteMapping("invoicedetail://")
    public BaseTransferAction startInvoiceDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27791, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // InvoiceDetailAction takes the router, context and url.
        return new InvoiceDetailAction(this, context, url);
    }

    @RouteMapping("gotoread://")
    public BaseTransferAction startGoToRead(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27792, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // GoToReadAction takes the five-argument shape.
        return new GoToReadAction(this, context, url, context, url);
    }

    @RouteMapping("directebook://")
    public BaseTransferAction startDirecteBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27793, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // DirecteBookAction takes router, context, url, url.
        return new DirecteBookAction(this, context, url, url);
    }

    @RouteMapping("reading21://")
    public BaseTransferAction startShareReadSchedule(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27794, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShareReadScheduleAction takes the five-argument shape.
        return new ShareReadScheduleAction(this, context, url, context, url);
    }

    @RouteMapping("ddreaderfullscreen://")
    public BaseTransferAction startH5Reader(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27795, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // H5ReaderAction takes router, context, url, context, url.
        return new H5ReaderAction(this, context, url, context, url);
    }

    @RouteMapping("communitytasklist://")
    public BaseTransferAction startCommunityTaskList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27796, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7102 with true.
        return new DefaultTransferAction(context, url, 7102, true);
    }

    @RouteMapping("gamemenu://")
    public BaseTransferAction startGameMenu(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27797, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("ddshopping://")
    public BaseTransferAction startWXLaunchDDShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27798, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WXLaunchDDShopAction takes the five-argument shape, as does the ddking route's action
        // below.
        return new WXLaunchDDShopAction(this, context, url, context, url);
    }

    @RouteMapping("ddking://")
    public BaseTransferAction startWXLaunchDDKing(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27799, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WXLaunchDDKingAction takes router, context, url, context, url.
        return new WXLaunchDDKingAction(this, context, url, context, url);
    }

    @RouteMapping("mixpage://")
    public BaseTransferAction startMixPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27800, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ExtraParamsAction is built from context and url only, with no router reference.
        return new ExtraParamsAction(context, url);
    }

    @RouteMapping("product://")
    public BaseTransferAction startMagicProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27801, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PidTemplateOneAction takes the five-argument shape. groupproduct builds
        // PidTemplateTwoAction with the same arguments.
        return new PidTemplateOneAction(this, context, url, context, url);
    }

    @RouteMapping("groupproduct://")
    public BaseTransferAction startGroupProduct(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27802, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PidTemplateTwoAction takes router, context, url, context, url.
        return new PidTemplateTwoAction(this, context, url, context, url);
    }

    @RouteMapping("dialogdemo://")
    public BaseTransferAction startDemo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27803, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("xiaodangjia://")
    public BaseTransferAction gotoXiaoDangJia(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27804, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WebUrlAction takes the url-then-context tail. The reward_argular route builds
        // WebUrlTransferAction with only three arguments.
        return new WebUrlAction(this, context, url, url, context);
    }

    @RouteMapping("brandseckill://")
    public BaseTransferAction startBrandSecKill(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27805, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ActivityAction takes the router, context and url.
        return new ActivityAction(this, context, url);
    }

    @RouteMapping("myddeditfloor://")
    public BaseTransferAction startMyDDEditFloor(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27806, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7004 only.
        return new DefaultTransferAction(context, url, 7004);
    }

    @RouteMapping("myddcollections://")
    public BaseTransferAction startMyDDCollections(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27807, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MyDDCollectionsAction takes the router, context and url.
        return new MyDDCollectionsAction(this, context, url);
    }

    @RouteMapping("starbuylist://")
    public BaseTransferAction startStarRank(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27808, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // StarRankAction takes the router, context and url.
        return new StarRankAction(this, context, url);
    }

    /**
     * Four recommend keys share this method, the most aliases of any route here, so all four build
     * ParamsAction under patch id 27809.
     */
    @RouteMapping({"recommendmall://", "recommendworthbuying://", "recommendnew://", "recommendshop://"})
    public BaseTransferAction startRecommandMall(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27809, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ParamsAction takes the router, context and url.
        return new ParamsAction(this, context, url);
    }

    @RouteMapping("topic://")
    public BaseTransferAction startTopic(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27810, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductPidAction takes the router, context and url.
        return new ProductPidAction(this, context, url);
    }

    @RouteMapping("richfind://")
    public BaseTransferAction startRichDiscovery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27811, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7131 only.
        return new DefaultTransferAction(context, url, 7131);
    }

    @RouteMapping("richexcerptlist://")
    public BaseTransferAction startBookExcertp(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27812, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("topiccomment://")
    public BaseTransferAction startTopicList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27813, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductTopicAction takes the router, context and url.
        return new ProductTopicAction(this, context, url);
    }

    @RouteMapping("fxdetail://")
    public BaseTransferAction startFxDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27814, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // FxArticleAction takes the five-argument shape.
        return new FxArticleAction(this, context, url, context, url);
    }

    @RouteMapping("videodetail://")
    public BaseTransferAction startVideoDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27815, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The videodetail key builds FxArticleDetailAction with five arguments. ddvideodetail and
        // ddfindvideodetail build other classes.
        return new FxArticleDetailAction(this, context, url, context, url);
    }

    @RouteMapping("videolist://")
    public BaseTransferAction startVideoList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27816, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // VideoListAction takes router, context, url, context, url.
        return new VideoListAction(this, context, url, context, url);
    }

    @RouteMapping("finddetail://")
    public BaseTransferAction startFeedDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27817, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The finddetail key builds VideoPlayAction with the five-argument shape.
        return new VideoPlayAction(this, context, url, context, url);
    }

    @RouteMapping("groupbuyhome://")
    public BaseTransferAction startPinTuanHome(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27818, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PidsAction takes the router, context and url.
        return new PidsAction(this, context, url);
    }

    @RouteMapping("groupshow://")
    public BaseTransferAction startPinTuanSpice(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27819, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShowIdAction takes three arguments. groupshowone builds a DefaultTransferAction with
        // 7308 instead.
        return new ShowIdAction(this, context, url);
    }

    @RouteMapping("qa://")
    public BaseTransferAction startProductQA(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27820, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PidCheckAction takes the router, context and url.
        return new PidCheckAction(this, context, url);
    }

    @RouteMapping("qadetail://")
    public BaseTransferAction startProductQADetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27821, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // QuestionBundleAction takes the router, context and url.
        return new QuestionBundleAction(this, context, url);
    }

    @RouteMapping("myqa://")
    public BaseTransferAction startMyQa(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27822, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 8902 with true.
        return new DefaultTransferAction(context, url, 8902, true);
    }

    @RouteMapping("paycenter://")
    public BaseTransferAction startPayCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27823, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("myddarticlehistory://")
    public BaseTransferAction startCommunityHistory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27824, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true, the same build as paycenter above.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("qareview://")
    public BaseTransferAction startProductQAReview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27825, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("topich5://")
    public BaseTransferAction startTopicH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27826, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TopicCommentAction takes the five-argument shape, but on the topich5 key. topiccommenth5
        // builds TopicInfoAction.
        return new TopicCommentAction(this, context, url, context, url);
    }

    @RouteMapping("topiccommenth5://")
    public BaseTransferAction startTopicCommentH5(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27827, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TopicInfoAction takes router, context, url, context, url.
        return new TopicInfoAction(this, context, url, context, url);
    }

    @RouteMapping("disputes://")
    public BaseTransferAction startDisputesDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27828, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // DisputeAction repeats context only.
        return new DisputeAction(this, context, url, context);
    }

    @RouteMapping("pricereductionnotification://")
    public BaseTransferAction startPriceReductionNotification(Context context, String url) {
        // The id 27833 continues from 27828 on the route above, skipping the 27829 to 27832 block
        // used by the new shop routes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27833, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SaleBundleAction takes the router, context and url.
        return new SaleBundleAction(this, context, url);
    }

    @RouteMapping("hybrid://")
    public BaseTransferAction startH5PageAnalysis(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27834, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // HybridAction takes the five-argument shape.
        return new HybridAction(this, context, url, context, url);
    }

    @RouteMapping("checkoutsucceed://")
    public BaseTransferAction checkoutOk(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27835, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // UrlBundleAction takes router, context, url, context, url.
        return new UrlBundleAction(this, context, url, context, url);
    }

    @RouteMapping("newcheckout://")
    public BaseTransferAction newCheckout(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27836, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7501 with true.
        return new DefaultTransferAction(context, url, 7501, true);
    }

    @RouteMapping("newcomment://")
    public BaseTransferAction startNewComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27837, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ArticleCommentAction takes the five-argument shape.
        return new ArticleCommentAction(this, context, url, context, url);
    }

    @RouteMapping("replycommentdetail://")
    public BaseTransferAction startReplyComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27838, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentParamsBuilder takes the router, context and url.
        return new CommentParamsBuilder(this, context, url);
    }

    @RouteMapping("ebookbalance://")
    public BaseTransferAction startMyGoldBell(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27839, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("searchspecialreclist://")
    public BaseTransferAction startSearchSpecialRec(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27840, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SpecialParamBuilder takes the router, context and url.
        return new SpecialParamBuilder(this, context, url);
    }

    @RouteMapping("commentcenter://")
    public BaseTransferAction commentCenter(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27841, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("commitcomment://")
    public BaseTransferAction commitComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27842, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderInfoAction takes the five-argument shape. newcommitcomment builds
        // OrderInfoCopyAction with the same layout.
        return new OrderInfoAction(this, context, url, context, url);
    }

    @RouteMapping("newcommitcomment://")
    public BaseTransferAction newCommitComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27843, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderInfoCopyAction takes router, context, url, context, url.
        return new OrderInfoCopyAction(this, context, url, context, url);
    }

    @RouteMapping("commentsucceed://")
    public BaseTransferAction commentSucceed(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27844, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductOrderParamsBuilder takes the router, context and url.
        return new ProductOrderParamsBuilder(this, context, url);
    }

    @RouteMapping("silverdetail://")
    public BaseTransferAction silverDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27845, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TypeParamBuilder takes the router, context and url.
        return new TypeParamBuilder(this, context, url);
    }

    @RouteMapping("silvershop://")
    public BaseTransferAction silverShop(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27846, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4182 with true.
        return new DefaultTransferAction(context, url, 4182, true);
    }

    @RouteMapping("messagecenter://")
    public BaseTransferAction message(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27847, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 5117 only. The msgcenter and messagelist keys build other classes.
        return new DefaultTransferAction(context, url, 5117);
    }

    @RouteMapping("leadin://")
    public BaseTransferAction leadinBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27848, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SourceParamBuilder takes the router, context and url.
        return new SourceParamBuilder(this, context, url);
    }

    @RouteMapping("ddcollect://")
    public BaseTransferAction startDDCollect(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27849, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7904 with true.
        return new DefaultTransferAction(context, url, 7904, true);
    }

    @RouteMapping("mycommunity://")
    public BaseTransferAction startHomePage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27850, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CustTabParamBuilder takes the router, context and url.
        return new CustTabParamBuilder(this, context, url);
    }

    @RouteMapping("findcollection://")
    public BaseTransferAction startFindCollections(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27851, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TabParamBuilder takes the router, context and url.
        return new TabParamBuilder(this, context, url);
    }

    @RouteMapping("findreaddetail://")
    public BaseTransferAction startFindReadDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27852, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductIdParamBuilder takes the router, context and url.
        return new ProductIdParamBuilder(this, context, url);
    }

    @RouteMapping("ddfindvideodetail://")
    public BaseTransferAction startVideoDetial(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27853, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // VideoParamBuilder takes the router, context and url.
        return new VideoParamBuilder(this, context, url);
    }

    @RouteMapping("preactivity://")
    public BaseTransferAction startPreActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27854, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7911 only.
        return new DefaultTransferAction(context, url, 7911);
    }

    @RouteMapping("newcouponactivity://")
    public BaseTransferAction startCouponActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27855, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TabCategoryParamBuilder takes the router, context and url.
        return new TabCategoryParamBuilder(this, context, url);
    }

    @RouteMapping("traininfo://")
    public BaseTransferAction startUserInfoSubmitActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27856, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TrainInfoAction takes the url-then-context tail.
        return new TrainInfoAction(this, context, url, url, context);
    }

    @RouteMapping("discountcoupon://")
    public BaseTransferAction startDiscountCouponActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27857, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 4173 with true.
        return new DefaultTransferAction(context, url, 4173, true);
    }

    @RouteMapping("ntalkerlist://")
    public BaseTransferAction ntalkerList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27858, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("ddtalker://")
    public BaseTransferAction ddtalker(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27859, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopPageTransferAction repeats url only. ddim below builds ShopTrackTransferAction with
        // the url-then-context tail.
        return new ShopPageTransferAction(this, context, url, url);
    }

    @RouteMapping("ddim://")
    public BaseTransferAction ddim(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27860, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopTrackTransferAction takes router, context, url, url, context.
        return new ShopTrackTransferAction(this, context, url, url, context);
    }

    @RouteMapping("cashbuycoupon://")
    public BaseTransferAction startCashBuyCoupon(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27861, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // IdTransferAction takes the router, context and url.
        return new IdTransferAction(this, context, url);
    }

    @RouteMapping("legendsearch://")
    public BaseTransferAction startLegendSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27862, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // SearchTransferAction takes router, context, url, url. funnysearch builds the identical
        // action but without the patch step.
        return new SearchTransferAction(this, context, url, url);
    }

    @RouteMapping("legendcategory://")
    public BaseTransferAction startLegendCategory(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27863, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CategoryTransferAction takes the url-then-context tail, the same layout that
        // FunnyCategoryHandler gets on funnycategory.
        return new CategoryTransferAction(this, context, url, url, context);
    }

    /** The funny search list (FunnyLegendProductListActivity), the name SearchSchemeRewriter gives search://. */
    @RouteMapping("funnysearch://")
    public BaseTransferAction startFunnySearch(Context context, String url) {
        // No PatchProxy step, so a patch installed for the legendsearch route does not reach this
        // key, even though both build SearchTransferAction with the same four arguments.
        return new SearchTransferAction(this, context, url, url);
    }

    /** The funny list for a category (funnycategory://, the name SearchSchemeRewriter gives category://). */
    @RouteMapping("funnycategory://")
    public BaseTransferAction startFunnyCategory(Context context, String url) {
        // FunnyCategoryHandler takes router, context, url, url, context, and there is no patch
        // hook in front of it.
        return new FunnyCategoryHandler(this, context, url, url, context);
    }

    @RouteMapping("newddpay://")
    public BaseTransferAction starDDPay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27864, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("newddpayresult://")
    public BaseTransferAction starDDPayResult(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27865, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PayResultTransferAction repeats url only.
        return new PayResultTransferAction(this, context, url, url);
    }

    @RouteMapping("salebooklist://")
    public BaseTransferAction startSaleBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27866, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderIdTransferAction takes the router, context and url.
        return new OrderIdTransferAction(this, context, url);
    }

    @RouteMapping("mastersearch://")
    public BaseTransferAction startMasterSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27867, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("dangdudetail://")
    public BaseTransferAction startDangduDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27868, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductDetailTransferAction takes the five-argument shape. specialbooklist builds
        // ProductDetailTransferAction2 with url repeated instead.
        return new ProductDetailTransferAction(this, context, url, context, url);
    }

    @RouteMapping("replacepay://")
    public BaseTransferAction startReplacePay(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27869, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // OrderDetailTransferAction takes the router, context and url.
        return new OrderDetailTransferAction(this, context, url);
    }

    @RouteMapping("hundredteamlist://")
    public BaseTransferAction startHundredList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27870, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ActivityTransferAction takes the router, context and url.
        return new ActivityTransferAction(this, context, url);
    }

    @RouteMapping("activitylotterylist://")
    public BaseTransferAction startLotteryList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27871, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 9020 only. activitylotterymy passes 9022 with true.
        return new DefaultTransferAction(context, url, 9020);
    }

    @RouteMapping("activitylotterydetail://")
    public BaseTransferAction startLotteryDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27872, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ActivityIdTransferAction repeats context only.
        return new ActivityIdTransferAction(this, context, url, context);
    }

    @RouteMapping("activitylotterymy://")
    public BaseTransferAction startMyLottery(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27873, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 9022 with true.
        return new DefaultTransferAction(context, url, 9022, true);
    }

    @RouteMapping("minastore://")
    public BaseTransferAction startGame(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27874, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("groupshowone://")
    public BaseTransferAction startPinTuanOneYuan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27875, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7308 only.
        return new DefaultTransferAction(context, url, 7308);
    }

    @RouteMapping("hotpromotions://")
    public BaseTransferAction startHotPromotions(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27876, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 8824 only.
        return new DefaultTransferAction(context, url, 8824);
    }

    @RouteMapping("ddvideodetail://")
    public BaseTransferAction startVideoDetailNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27877, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PageMapTransferAction takes the router, context and url.
        return new PageMapTransferAction(this, context, url);
    }

    @RouteMapping("productarrivenotify://")
    public BaseTransferAction startProductArriveNotify(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27878, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductShopTransferAction takes the router, context and url.
        return new ProductShopTransferAction(this, context, url);
    }

    @RouteMapping("couponpool://")
    public BaseTransferAction startCouponPool(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27879, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // GroupBuyTransferAction takes three arguments. mycouponpool builds a
        // DefaultTransferAction with 7360 and true.
        return new GroupBuyTransferAction(this, context, url);
    }

    @RouteMapping("mycouponpool://")
    public BaseTransferAction startMyCouponPool(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27880, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7360 with true.
        return new DefaultTransferAction(context, url, 7360, true);
    }

    @RouteMapping("bookcommentdetail://")
    public BaseTransferAction startBookCommentDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27881, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentTransferAction takes the five-argument shape. CommentTransferAction2 and
        // CommentTransferAction2Detail, built elsewhere, take three.
        return new CommentTransferAction(this, context, url, context, url);
    }

    @RouteMapping("bookcommentcombine://")
    public BaseTransferAction startBookTopicPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27882, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentCombineAction takes router, context, url, context, url.
        return new CommentCombineAction(this, context, url, context, url);
    }

    @RouteMapping("bookshelflist://")
    public BaseTransferAction startBookShelfList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27883, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true. The four bookshelf routes from here to
        // bookshelfsearch all make this same build under their own patch ids.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("bookshelfsort://")
    public BaseTransferAction startBookShelfSort(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27884, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The same true-only build as bookshelflist.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("bookshelfsale://")
    public BaseTransferAction startBookShelfSale(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27885, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The same true-only build as bookshelflist.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("bookshelfsearch://")
    public BaseTransferAction startBookShelfSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27886, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The same true-only build as bookshelflist, under patch id 27886.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("myactivity://")
    public BaseTransferAction startNewYearActivity(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27887, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7406 only.
        return new DefaultTransferAction(context, url, 7406);
    }

    @RouteMapping("publishbookcommentchallenge://")
    public BaseTransferAction startPublishBookCommentChallenge(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27888, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("bookcommentresult://")
    public BaseTransferAction startPublishBookCommentResult(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27889, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("addbookdetail://")
    public BaseTransferAction startCreatReadplan(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27890, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AddReadPlanAction takes the router, context and url.
        return new AddReadPlanAction(this, context, url);
    }

    @RouteMapping("searchbook://")
    public BaseTransferAction startSearchBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27891, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("bookcommentcombinelist://")
    public BaseTransferAction startBookActionList(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27892, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7161, next to the 7160 passed by the ddreadfeedback route.
        return new DefaultTransferAction(context, url, 7161);
    }

    @RouteMapping("bookcommentwritten://")
    public BaseTransferAction startAddBookComment(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27893, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentTransferAction2 takes the router, context and url.
        return new CommentTransferAction2(this, context, url);
    }

    @RouteMapping("contentcreate://")
    public BaseTransferAction startContentCreate(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27894, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ApplyIdTransferAction takes three arguments. The redordergetcash route builds the same
        // class with the same arguments.
        return new ApplyIdTransferAction(this, context, url);
    }

    @RouteMapping("postvideo://")
    public BaseTransferAction startPostVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27895, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ReadTransferAction takes three arguments, and buygoodbook builds the identical action.
        return new ReadTransferAction(this, context, url);
    }

    @RouteMapping("videopreview://")
    public BaseTransferAction startVideoPreview(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27896, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // VideoTransferAction takes three arguments. videoplay builds VideoTransferAction2 with
        // five.
        return new VideoTransferAction(this, context, url);
    }

    @RouteMapping("ddreadfeedback://")
    public BaseTransferAction startRichFeedback(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27897, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Integer 7160 with true.
        return new DefaultTransferAction(context, url, 7160, true);
    }

    @RouteMapping("authorpage://")
    public BaseTransferAction startAuthorPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27898, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // AuthorTransferAction takes three arguments. authorvideopage uses the plain
        // DefaultTransferAction.
        return new AuthorTransferAction(this, context, url);
    }

    @RouteMapping("authorvideopage://")
    public BaseTransferAction startAuthorVideoPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27899, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("readingbookdetail://")
    public BaseTransferAction startReadBookDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27900, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ReadingPlanTransferAction takes the router, context and url.
        return new ReadingPlanTransferAction(this, context, url);
    }

    @RouteMapping("onelogin://")
    public BaseTransferAction startOneLogin(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27901, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("lotterytool://")
    public BaseTransferAction startWXLotteryTool(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27902, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MiniProgramTransferAction takes the five-argument shape.
        return new MiniProgramTransferAction(this, context, url, context, url);
    }

    @RouteMapping("shareassist://")
    public BaseTransferAction startShareAssist(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27903, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ApplyInfoTransferAction takes the router, context and url.
        return new ApplyInfoTransferAction(this, context, url);
    }

    @RouteMapping("readinglist://")
    public BaseTransferAction startDDMixPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27904, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PageIdTransferAction2 takes the same three arguments as PageIdTransferAction on the kill
        // route, but it is a different class.
        return new PageIdTransferAction2(this, context, url);
    }

    @RouteMapping("shopmidsearch://")
    public BaseTransferAction startShopMidSearch(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27905, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopTransferAction takes three arguments, unlike the five passed to ShopTransferAction2
        // on the shop_desc route.
        return new ShopTransferAction(this, context, url);
    }

    @RouteMapping("reward_argular")
    public BaseTransferAction startRewardArgular(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27906, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // WebUrlTransferAction takes the router, context and url.
        return new WebUrlTransferAction(this, context, url);
    }

    @RouteMapping("bookreplycommentdetail")
    public BaseTransferAction startBookReplyCommentDetail(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27907, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CommentTransferAction2Detail takes the router, context and url.
        return new CommentTransferAction2Detail(this, context, url);
    }

    @RouteMapping("redordergetcash://")
    public BaseTransferAction starRedOrder(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27908, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The same ApplyIdTransferAction build as contentcreate, under patch id 27908 instead of
        // 27894.
        return new ApplyIdTransferAction(this, context, url);
    }

    @RouteMapping("buygoodbook://")
    public BaseTransferAction startBuyGoodBookDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27909, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The same ReadTransferAction build as postvideo, under patch id 27909 instead of 27895.
        return new ReadTransferAction(this, context, url);
    }

    @RouteMapping("thirdaccount://")
    public BaseTransferAction startThirdAccount(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27910, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("bookhotdiscuss://")
    public BaseTransferAction startHotDiscussPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27911, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // The plain DefaultTransferAction.
        return new DefaultTransferAction(context, url);
    }

    @RouteMapping("messagelist://")
    public BaseTransferAction startMsgCenterDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27912, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // TypeTitleTransferAction takes the router, context and url.
        return new TypeTitleTransferAction(this, context, url);
    }

    @RouteMapping("miniproducts://")
    public BaseTransferAction startMiniProducts(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27913, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductTransferAction takes the router, context and url.
        return new ProductTransferAction(this, context, url);
    }

    @RouteMapping("topicpkdetail://")
    public BaseTransferAction startPkDetailPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27914, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PkTransferAction repeats url only.
        return new PkTransferAction(this, context, url, url);
    }

    @RouteMapping("location://")
    public BaseTransferAction startLocationPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27915, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // LocationTransferAction takes router, context, url, url.
        return new LocationTransferAction(this, context, url, url);
    }

    @RouteMapping("ranklist://")
    public BaseTransferAction startHotBookBangPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27916, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // RankTransferAction takes the router, context and url.
        return new RankTransferAction(this, context, url);
    }

    @RouteMapping("bookhotproduct://")
    public BaseTransferAction startBookhotProductPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27917, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("giftsandextrabuy://")
    public BaseTransferAction startGiftsAndExtraBuyPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27918, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("trial_reading://")
    public BaseTransferAction startTrialReadingPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27919, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // Boolean-only DefaultTransferAction with true.
        return new DefaultTransferAction(context, url, true);
    }

    @RouteMapping("bind_mobile_new://")
    public BaseTransferAction startBindMobileNew(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27920, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PhoneTransferAction takes three arguments, where the bind-phone and bindphone keys use
        // the plain DefaultTransferAction.
        return new PhoneTransferAction(this, context, url);
    }

    @RouteMapping("digestshare://")
    public BaseTransferAction startBookDigestShare(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27921, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // DigestTransferAction takes the router, context and url.
        return new DigestTransferAction(this, context, url);
    }

    @RouteMapping("videoplay://")
    public BaseTransferAction startPlayVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27922, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // VideoTransferAction2 takes router, context, url, context, url.
        return new VideoTransferAction2(this, context, url, context, url);
    }

    @RouteMapping("newmcheckout://")
    public BaseTransferAction startH5NewCheckOut(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27923, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // CheckoutTransferAction repeats url only. The older mcheckout key builds
        // NullBundleLoginRedirectAction.
        return new CheckoutTransferAction(this, context, url, url);
    }

    @RouteMapping("mypointsebook://")
    public BaseTransferAction startPointSeeBook(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27924, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // PointsEbookAction takes the router, context and url.
        return new PointsEbookAction(this, context, url);
    }

    @RouteMapping("myredpacket://")
    public BaseTransferAction startMyRedPacket(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27925, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // MyRedPacketAction takes the router, context and url.
        return new MyRedPacketAction(this, context, url);
    }

    @RouteMapping("smartbooklist://")
    public BaseTransferAction startMindBookListPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27926, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ShopDetailTransferAction takes router, context, url, url.
        return new ShopDetailTransferAction(this, context, url, url);
    }

    @RouteMapping("specialbooklist://")
    public BaseTransferAction startCOmmentBookListPage(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27927, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // ProductDetailTransferAction2 repeats url only, where ProductDetailTransferAction on
        // dangdudetail takes five arguments.
        return new ProductDetailTransferAction2(this, context, url, url);
    }

    @RouteMapping("recordvideo://")
    public BaseTransferAction startRecordVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27928, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // RecordVideoAction takes the router, context and url.
        return new RecordVideoAction(this, context, url);
    }

    @RouteMapping("editvideo://")
    public BaseTransferAction startEditVideo(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27929, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // EditVideoAction takes the router, context and url.
        return new EditVideoAction(this, context, url);
    }

    /** The shop stocking page (FirenzeMainActivity). */
    @RouteMapping("firenze://")
    public BaseTransferAction startFirenze(Context context, String url) {
        // No PatchProxy step, so this route always builds FirenzeAction from the router, context
        // and url.
        return new FirenzeAction(this, context, url);
    }

    /** The shop stocking page's add page (FirenzeAddActivity), which its add button opens. */
    @RouteMapping("firenze_add://")
    public BaseTransferAction startFirenzeAdd(Context context, String url) {
        // Unhooked like the firenze route above. FirenzeAddAction gets the same three arguments.
        return new FirenzeAddAction(this, context, url);
    }

    @RouteMapping("demo://")
    public BaseTransferAction startDemoo(Context context, String url) {
        // Patch id 27930 is the highest in the class, one above the 27929 used by editvideo.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27930, new Class[]{Context.class, String.class}, BaseTransferAction.class);
        if (proxy.isSupported) {
            return (BaseTransferAction) proxy.result;
        }
        // DemoPageAction takes the router, context and url.
        return new DemoPageAction(this, context, url);
    }
}
