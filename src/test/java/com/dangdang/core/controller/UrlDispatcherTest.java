/*
 * Each test builds a plain activity, sends a link through UrlDispatcher's resolveAction and then
 * dispatch, and reads back, through Robolectric's shadow, the intent that activity started, if
 * any. A link that should open a screen is checked by its intent's action and data, then resolved
 * against the manifest's filters; a link the router should drop is checked by no intent at all.
 */
package com.dangdang.core.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link goes through the app's router to the screen whose manifest filter names its scheme. */
@RunWith(RobolectricTestRunner.class)
public class UrlDispatcherTest {

    @Test
    public void linkOpensTheScreenItNames() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(activity, "checkinvoice://url=http://localhost/a.pdf").dispatch();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("android.intent.action.DD_VIEW", started.getAction());
        assertEquals("dangdang", started.getData().getScheme());
        assertEquals("checkinvoice", started.getData().getHost());
        // MATCH_DEFAULT_ONLY counts only filters with the DEFAULT category, as startActivity
        // itself would.
        ResolveInfo screen = activity.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals("com.dangdang.buy2.activities.InvoicePdfActivity", screen.activityInfo.name);
    }

    @Test
    public void linkThatNoScreenTakesStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UrlDispatcher.getInstance().resolveAction(activity, "nosuchscreen://x=1").dispatch();
        // Null means the shadow recorded no started activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shopSearchLinkWithNoKeywordStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The trailing "&" leaves the link with a shop id and no keyword.
        UrlDispatcher.getInstance().resolveAction(activity, "shopsearch://shopid=123&").dispatch();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
