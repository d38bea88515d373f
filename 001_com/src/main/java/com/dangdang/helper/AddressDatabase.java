/*
 * Opens one shared SQLite helper and looks up rows in its province_city table: an id from an exact
 * name, an id from a name prefix under a parent id, or a name from an id. Each public method first
 * hands its arguments to PatchProxy with its own number, and returns that result instead of
 * running the query when isSupported is set. onCreate and onUpgrade create no schema, so a lookup
 * finds the table only if the database file already has it. Every query opens a readable database,
 * reads one column, and closes the cursor in finally. Exceptions are printed and swallowed,
 * leaving the method's fallback value.
 */
package com.dangdang.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class AddressDatabase extends SQLiteOpenHelper {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Name returned by findNameById when no row matches or the query fails.
     */
    private String defaultName = "";
    /**
     * Created lazily by getInstance and then reused for the whole process.
     */
    private static AddressDatabase instance;

    /**
     * Synchronized, so concurrent first calls still build a single helper; it keeps the
     * application context rather than the caller's.
     */
    public synchronized static AddressDatabase getInstance(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28768,
                new Class[]{Context.class}, AddressDatabase.class);
        if (result.isSupported) {
            return (AddressDatabase) result.result;
        }
        if (instance == null) {
            instance = new AddressDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private AddressDatabase(Context context) {
        // Database file "address2.db" at schema version 4, with the default cursor factory.
        super(context, "address2.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 根据省份（直辖市）id和名字的前缀查询区域信息
     *
     * @param name
     * @return
     */
    public final int findProvinceIdByPrefix(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 28777,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Searches under the fixed parent id 9000; if no name matches, 9000 itself is returned.
        return findIdByNamePrefix(name, 9000);
    }

    /**
     * 遍历所有的数据
     *
     * @param name
     * @param parentId
     * @return
     */
    public final int findIdByNamePrefix(String name, int parentId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name, parentId}, this, changeQuickRedirect, false,
                28782, new Class[]{String.class, int.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            String[] columns = {
                    "id"
            };
            // Appending "%" turns the LIKE into a prefix match; any % or _ inside name also acts
            // as a wildcard.
            String[] selectionArgs = {
                    name + "%", String.valueOf(parentId)
            };
            cursor = NBSSQLiteInstrumentation.query(db,
                    "province_city",
                    columns,
                    "name like ? and parent_id = ?",
                    selectionArgs,
                    null,
                    null,
                    null);
            int id;
            // Each row overwrites parentId, so the last matching row wins. For example, rows with
            // ids 11 and 12 under parent 9000 give 12, and no rows give back the 9000 passed in.
            while (cursor.moveToNext()) {
                id = cursor.getInt(0);
                parentId = id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parentId;
    }

    /**
     * 根据name 获取id
     *
     * @param name
     * @return
     */
    public final int findIdByName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 28783,
                new Class[]{String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // -1 is returned when no row has exactly this name or the query fails.
        int id = -1;
        Cursor cursor = null;
        // This is called outside the try, so an error opening the database reaches the caller
        // instead of being swallowed.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String[] columns = {
                    "id"
            };
            String[] selectionArgs = {
                    name
            };
            cursor = NBSSQLiteInstrumentation.query(db,
                    "province_city",
                    columns,
                    "name = ? ",
                    selectionArgs,
                    null,
                    null,
                    null);
            // If several rows share the name, the id of the last row read is returned.
            while (cursor.moveToNext()) {
                id = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * 根据id 查询name
     *
     * @param id
     * @return
     */
    public final String findNameById(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 28784,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Starts from the empty defaultName, so a missing id yields "" rather than null.
        String name = defaultName;
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            String[] columns = {
                    "name"
            };
            String[] selectionArgs = {
                    id
            };
            cursor = NBSSQLiteInstrumentation.query(db,
                    "province_city",
                    columns,
                    "id = ? ",
                    selectionArgs,
                    null,
                    null,
                    null);
            // The break means only the first matching row's name is used.
            while (cursor.moveToNext()) {
                name = cursor.getString(0);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }
}
