/*
 * Coordinates one product-list screen. The constructor builds one shared CategoryState and several
 * helpers, each given this presenter, then processes the activity's launch intent. Collaborators
 * are looked up by contract interface through findAction, which maps each interface class to a
 * handler, the activity or this object; requestData, for example, resolves the Presenter entry and
 * starts a load. Floors that also listen to lifecycle events are registered so that
 * onLifecycleEvent forwards each event to them. Each PatchProxy-guarded method returns the proxy's
 * result instead of running its body when the proxy reports the call as supported.
 */
package com.dangdang.buy2.legendfunny.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.legendfunny.contracts.AdapterView2;
import com.dangdang.buy2.legendfunny.contracts.FilterView;
import com.dangdang.buy2.legendfunny.contracts.ModelProvider;
import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.contracts.Tag;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.adapter2.ModelFactory;
import com.dangdang.buy2.legendfunny.adapter2.WidgetFactory;
import com.dangdang.buy2.legendfunny.helper.LegendIntentHandler;
import com.dangdang.buy2.legendfunny.helper.SearchParamsBuilder;
import com.dangdang.buy2.legendfunny.listener.LifecycleListener;
import com.dangdang.buy2.legendfunny.main.FunnyLegendProductListActivity;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.config.FilterIntentHelper;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FunnyLegendPresenter implements ModelProvider, LifecycleListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created by addListener on first use and null until then, so onLifecycleEvent checks for
     * null. There is no duplicate check, so a listener added twice receives each event twice.
     */
    private List<LifecycleListener> childPresenters;
    /**
     * Built on the first getPageModel call rather than in the constructor.
     */
    private FilterIntentHelper pageModel;
    private FunnyLegendProductListActivity activity;
    private CategoryState dataModel;
    private ModelFactory pageController;
    private LegendIntentHandler intentHelper;
    private SearchParamsBuilder statisticsHelper;
    private WidgetFactory floorManager;
    /**
     * Keyed by contract interface class and filled by intiActionMap; a lookup with any other class
     * returns null.
     */
    private HashMap<Class<?>, Tag> actionMap;

    /**
     * Unless the proxy supplies an instance, returns a new presenter whose construction has
     * already handled the activity's intent.
     */
    public static FunnyLegendPresenter newInstance(FunnyLegendProductListActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14622, new Class[]{FunnyLegendProductListActivity.class}, FunnyLegendPresenter.class);
        if (result.isSupported) {
            return (FunnyLegendPresenter) result.result;
        }
        return new FunnyLegendPresenter(activity);
    }

    private FunnyLegendPresenter(FunnyLegendProductListActivity activity) {
        this.activity = activity;
        // Order matters: handleIntent uses intentHelper, which initialModels creates, so the
        // models must exist first.
        initialModels();
        handleIntent();
    }

    private void initialModels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dataModel = new CategoryState();
        // Each helper receives this presenter so it can reach the shared state and the other
        // collaborators.
        pageController = new ModelFactory(this);
        intentHelper = new LegendIntentHandler(this);
        statisticsHelper = new SearchParamsBuilder(this);
        floorManager = new WidgetFactory(this);
        intiActionMap();

    }

    private void intiActionMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        actionMap = new HashMap<>();
        actionMap.put(PopupCallback.class, new ProductListActionHandler(this));
        actionMap.put(Presenter.class, new LegendDataLoader(this));
        // The activity fills two entries, AdapterView2 and FilterView, and the presenter itself
        // answers ModelProvider lookups.
        actionMap.put(AdapterView2.class, activity);
        actionMap.put(ModelProvider.class, this);
        actionMap.put(FilterView.class, activity);
    }

    private void handleIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the Intent the activity was started with; reload runs this again after resetting
        // state.
        intentHelper.handleIntent(activity.getIntent());
    }

    public final void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // State is cleared first so the intent is re-applied onto a fresh model. The category
        // visibility then comes from the page info this re-parse produces.
        dataModel.reset();
        handleIntent();
        activity.setCategoryVisible(dataModel.getPageInfo().isShowCategory());
    }

    /**
     * Callers cast the result to the interface they passed; for example,
     * findAction(Presenter.class) yields the LegendDataLoader. An unregistered class gives null,
     * and the caller's cast-and-call then throws NullPointerException.
     */
    public final Tag findAction(Class<?> clazz) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 14627, new Class[]{Class.class}, Tag.class);
        if (result.isSupported) {
            return (Tag) result.result;
        }
        return actionMap.get(clazz);
    }

    @Override
    public final CategoryState getModel() {
        return dataModel;
    }

    public final void setPageId(int pageId) {
        if (PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 14628, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Page and category IDs are pushed to the activity; the presenter keeps no copy.
        activity.setPageId(pageId);
    }

    public final void setCurrentId(String categoryId) {
        if (PatchProxy.proxy(new Object[]{categoryId}, this, changeQuickRedirect, false, 14629, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.setCurrentId(categoryId);
    }

    public final void addListener(LifecycleListener presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 14630, new Class[]{LifecycleListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (childPresenters == null) {
            childPresenters = new ArrayList<>();
        }
        childPresenters.add(presenter);
    }

    public final void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((Presenter) findAction(Presenter.class)).start();
    }

    public final HashMap<String, String> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14632, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap<String, String>) result.result;
        }
        // LegendDataLoader.start passes this map as the list request's extra parameters.
        return statisticsHelper.buildParams();
    }

    public final Context getContext() {
        // The activity itself is the Context handed to requests and helpers.
        return activity;
    }

    public final View loadFloor(BaseModel floorModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{floorModel}, this, changeQuickRedirect, false, 14633, new Class[]{BaseModel.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // getOrCreateWidget may return null. Lifecycle registration happens before the View check,
        // so a non-View floor that listens to lifecycle events stays registered even though null
        // is returned.
        Bindable floor = floorManager.getOrCreateWidget(floorModel);
        if (floor instanceof LifecycleListener) {
            addListener((LifecycleListener) floor);
        }
        if (floor instanceof View) {
            return (View) floor;
        } else {
            if (floor != null) {
                // Only a non-null, non-View floor is logged; a null floor returns null silently.
                DebugLog.error(floor.getClass().getSimpleName() + "装载的楼层必须是一个View！！！");
            }
            return null;
        }
    }

    public final FilterIntentHelper getPageModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14634, new Class[0], FilterIntentHelper.class);
        if (result.isSupported) {
            return (FilterIntentHelper) result.result;
        }
        if (pageModel == null) {
            pageModel = new FilterIntentHelper(this);
        }
        return pageModel;
    }

    public final ModelFactory getPageController() {
        return pageController;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14635, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Results come back to the same LegendIntentHandler that parsed the launch intent.
        intentHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onLifecycleEvent(Lifecycle.Event event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14636, new Class[]{Lifecycle.Event.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards events in registration order, and does nothing before any listener has been
        // added.
        if (childPresenters != null) {
            for (LifecycleListener presenter : childPresenters) {
                presenter.onLifecycleEvent(event);
            }
        }
    }

    public final Bindable getFloorByName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 14637, new Class[]{String.class}, Bindable.class);
        if (result.isSupported) {
            return (Bindable) result.result;
        }
        // Lookup only: returns whatever WidgetFactory has cached under that name and never creates
        // a widget.
        return floorManager.getCachedWidget(name);
    }

    public final void trackEventById(int eventId) {
        if (PatchProxy.proxy(new Object[]{eventId}, this, changeQuickRedirect, false, 14638, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same as trackEvent with an empty parameter string.
        trackEvent(eventId, "");
    }

    public final void trackEvent(int eventId, String params) {
        if (PatchProxy.proxy(new Object[]{eventId, params}, this, changeQuickRedirect, false, 14639, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logs with the page ID the activity reports at call time.
        DebugLog.logEventDetailed(activity, activity.getPageID(), eventId, "", "", 0, params);
    }

    public final void closePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }

    public final boolean isActivityFinishing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14641, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The callbacks in LegendDataLoader check this before touching state, so responses that
        // arrive after finish are dropped.
        return activity.isFinishing();
    }
}
