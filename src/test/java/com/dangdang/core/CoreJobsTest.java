package com.dangdang.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.util.AddressDbCopyTask;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.AppConfig;
import com.dangdang.ddrn.DDRNBroadCastReceiver;
import com.dangdang.helper.AddressDatabase;
import com.dangdang.shakedebug.activity.ShowCrashLogActivity;
import com.dangdang.shakedebug.activity.ShowDebugActivity;
import com.dangdang.shakedebug.activity.ShowLogListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The core part's screens and receiver, opened the way the app opens them, and the settings and regions data they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest {

    /** The shake opens the debug screen; its buttons fill the link field and open the log screens. */
    @Test
    public void debugScreenListsHostsAndOpensTheLogScreens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent shake = new Intent(app, ShowDebugActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ShowDebugActivity debug = Robolectric.buildActivity(ShowDebugActivity.class, shake).setup().get();

        assertEquals(6, ((ListView) debug.findViewById(R.id.list_host)).getAdapter().getCount());
        debug.findViewById(R.id.btn_product).performClick();
        assertEquals("product://pid=", ((EditText) debug.findViewById(R.id.edit_transfer)).getText().toString());

        debug.findViewById(R.id.btn_show_crash).performClick();
        Intent crash = shadowOf(debug).getNextStartedActivity();
        assertEquals(ShowCrashLogActivity.class.getName(), crash.getComponent().getClassName());
        ShowCrashLogActivity crashLog = Robolectric.buildActivity(ShowCrashLogActivity.class, crash).setup().get();
        // no crash was written: the screen says so instead of staying blank
        assertEquals("暂无崩溃日志", ((TextView) crashLog.findViewById(R.id.tv_crash)).getText().toString());

        debug.findViewById(R.id.btn_show_datalog).performClick();
        Intent logs = shadowOf(debug).getNextStartedActivity();
        assertEquals(ShowLogListActivity.class.getName(), logs.getComponent().getClassName());
        ShowLogListActivity logList = Robolectric.buildActivity(ShowLogListActivity.class, logs).setup().get();
        assertNotNull(((ListView) logList.findViewById(R.id.list_view)).getAdapter());
    }

    /** The RN broadcast stores the chosen domain; one without a flag changes nothing. */
    @Test
    public void rnBroadcastStoresTheDomainFlagOnlyWhenGiven() {
        Application app = RuntimeEnvironment.getApplication();
        Intent withFlag = new Intent("dangdang.rn.communication").putExtra("type", 1).putExtra("flag", 3);
        new DDRNBroadCastReceiver().onReceive(app, withFlag);
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(app).getString("domain_flag", null));

        new DDRNBroadCastReceiver().onReceive(app, new Intent("dangdang.rn.communication").putExtra("type", 1));
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(app).getString("domain_flag", null));
    }

    /** The shipped settings asset gives the client name and scheme that requests and routes use. */
    @Test
    public void settingsAssetIsRead() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("android", AppConfig.getUserClient(app));
        assertEquals("dangdang://", AppConfig.getClientScheme(app));
        assertFalse(AppConfig.isDebug(app));
    }

    /** The start copies the regions database out of the assets; the address lookups read it, an unknown name gives -1. */
    @Test
    public void regionsDatabaseIsCopiedAndQueried() {
        Application app = RuntimeEnvironment.getApplication();
        new AddressDbCopyTask(app, "address2.db").executeOnExecutor(Runnable::run);
        assertTrue(DataHelper.isDatabaseUpdated(app));

        AddressDatabase regions = AddressDatabase.getInstance(app);
        int province = regions.findProvinceIdByPrefix("广东");
        assertEquals(103, province);
        assertEquals(1032, regions.findIdByNamePrefix("深圳", province));
        assertEquals("广州市", regions.findNameById("1031"));
        assertEquals(-1, regions.findIdByName("no such town"));
    }
}
