/*
 * Keeps a local SQLite copy of a region tree in one table, country_province_city, where each row
 * points to its parent through parent_id: provinces are the rows whose parent is 9000, cities hang
 * under a province id and towns under a city id. onCreate seeds the table from
 * DataHelper.loadAddressList plus one fixed row, and onUpgrade drops and rebuilds it, so rows
 * written through saveCity or updateTown do not survive a version change. Each public method takes
 * its own database handle and closes it before returning. Errors are caught and printed or
 * dropped, so the list readers return whatever was collected before the failure.
 */
package com.dangdang.address;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dangdang.buy2.R;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.Address;
import com.dangdang.model.CountryProvinceCity;

import java.util.ArrayList;
import java.util.List;

public final class AddressDatabaseHelper extends SQLiteOpenHelper {
    private Context context = null;
    /**
     * Both names are read once from string resources here: beijingName labels the fixed row
     * inserted in onCreate, and otherCitiesName is matched against names to filter getProvinces.
     */
    private String beijingName = "";
    private String otherCitiesName = "";

    public AddressDatabaseHelper(Context context) {
        // Schema version 2; when this number differs from the one stored on the device, onUpgrade
        // runs and the table is rebuilt from the seed list.
        super(context, "addressdatabase.db", null, 2);
        this.context = context;
        this.beijingName = context.getString(R.string.beijing);
        this.otherCitiesName = context.getString(R.string.other_cities);
    }

    /**
     * Returns true when at least one row has this id. Any Exception during the query gives false,
     * which makes saveCity insert rather than update; other Throwables are rethrown after the
     * cursor and database are closed.
     */
    private boolean exists(int cityId) {
        boolean exists = false;
        SQLiteDatabase db = getReadableDatabase();
        Cursor pCursor = null;
        try {
            // Only the id column is fetched, since the check needs just the presence of a row.
            pCursor = db.query("country_province_city", new String[]{"id"}, "id = " + cityId, null, null, null, null);
            if (pCursor.moveToNext()) {
                exists = true;
                if (pCursor != null) {
                    pCursor.close();
                }
                db.close();
                return exists;
            }
            if (pCursor != null) {
                pCursor.close();
            }
            db.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            if (pCursor != null) {
                pCursor.close();
            }
            db.close();
            return false;
        } catch (Throwable th) {
            if (pCursor != null) {
                pCursor.close();
            }
            db.close();
            throw th;
        }
    }

    /**
     * Collects available rows under parent 9000 as Province objects, with ids kept as strings. A
     * failure part way through returns the provinces gathered so far, and the finally block closes
     * the cursor and an open database on every path.
     */
    public final List<Address.Province> getProvinces() {
        Cursor pCursor = null;
        List<Address.Province> aProvinces = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        Address.Province province = null;
        try {
            // Sorting by id ascending fixes the order the province list is shown in.
            pCursor = db.query("country_province_city", new String[]{"id", "name"}, "parent_id = 9000 AND is_available = 1", null, null, null, "id asc");
            while (pCursor.moveToNext()) {
                String provinceName = pCursor.getString(1);
                // the "other cities" entry is left out
                if (!provinceName.equals(otherCitiesName)) {
                    province = new Address.Province();
                    province.id = pCursor.getString(0);
                    province.name = pCursor.getString(1);
                    aProvinces.add(province);
                }
            }
            return aProvinces;
        } catch (Exception e) {
            return aProvinces;
        } finally {
            if (pCursor != null) {
                pCursor.close();
            }
            if (db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Lists the available children of provinceId in ascending id order, copying is_cod into
     * City.cod as an int. A province with no such rows gives an empty list, because moveToFirst is
     * false and the loop is skipped.
     */
    public final List<Address.City> getCities(int provinceId) {
        Cursor pCursor = null;
        List<Address.City> cities = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        try {
            pCursor = db.query("country_province_city", new String[]{"id", "name", "is_cod"}, "parent_id = " + provinceId + " AND is_available = 1", null, null, null, "id asc");
            if (pCursor.moveToFirst()) {
                do {
                    Address.City city1 = new Address.City();
                    city1.id = pCursor.getString(0);
                    city1.name = pCursor.getString(1);
                    city1.cod = pCursor.getInt(2);
                    cities.add(city1);
                } while (pCursor.moveToNext());
            }
            if (pCursor != null) {
                pCursor.close();
            }
            if (db.isOpen()) {
                db.close();
            }
            return cities;
        } catch (Exception e) {
            if (pCursor != null) {
                pCursor.close();
            }
            if (db.isOpen()) {
                db.close();
            }
            return cities;
        }
    }

    /**
     * Writes one row keyed on id, updating it if exists reports it present and inserting it
     * otherwise. For example, saveCity(5, ...) with row 5 already stored rewrites all six columns
     * of that row; with no row 5 it adds a new one.
     */
    public final void saveCity(int id, String name, int parentId, int isAvailable, int isCod, int isToDoor) {
        // exists opens and closes its own readable handle, so it has to finish before the writable
        // handle below is taken and later closed.
        boolean isExists = exists(id);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues paramValues = new ContentValues();
        try {
            paramValues.put("id", Integer.valueOf(id));
            paramValues.put("name", name);
            paramValues.put("parent_id", Integer.valueOf(parentId));
            paramValues.put("is_available", Integer.valueOf(isAvailable));
            paramValues.put("is_cod", Integer.valueOf(isCod));
            paramValues.put("is_to_door", Integer.valueOf(isToDoor));
            if (isExists) {
                db.update("country_province_city", paramValues, "id=?", new String[]{id + ""});
            } else {
                db.insert("country_province_city", null, paramValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Works like getCities, but for the children of cityId, and stores is_cod in Town.is_cod.
     */
    public final List<Address.Town> getTowns(int cityId) {
        Cursor pCursor = null;
        List<Address.Town> towns = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        try {
            pCursor = db.query("country_province_city", new String[]{"id", "name", "is_cod"}, "parent_id = " + cityId + " AND is_available = 1", null, null, null, "id asc");
            if (pCursor.moveToFirst()) {
                do {
                    Address.Town town1 = new Address.Town();
                    town1.id = pCursor.getString(0);
                    town1.name = pCursor.getString(1);
                    town1.is_cod = pCursor.getInt(2);
                    towns.add(town1);
                } while (pCursor.moveToNext());
            }
            if (pCursor != null) {
                pCursor.close();
            }
            if (db.isOpen()) {
                db.close();
            }
            return towns;
        } catch (Exception e) {
            if (pCursor != null) {
                pCursor.close();
            }
            if (db.isOpen()) {
                db.close();
            }
            return towns;
        }
    }

    /**
     * Rewrites every column except id on the row with this id. If no row matches, update changes
     * nothing and no row is inserted.
     */
    public final void updateTown(int id, String name, int parentId, int available, int isCod, int isToDoor) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues paramValues = new ContentValues();
        try {
            paramValues.put("name", name);
            paramValues.put("parent_id", Integer.valueOf(parentId));
            paramValues.put("is_available", Integer.valueOf(available));
            paramValues.put("is_cod", Integer.valueOf(isCod));
            paramValues.put("is_to_door", Integer.valueOf(isToDoor));
            db.update("country_province_city", paramValues, "id=?", new String[]{id + ""});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Removes the single row with this id, whatever level it sits at; rows whose parent_id points
     * to it are left as they are.
     */
    public final void deleteTown(int townId) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete("country_province_city", "id=?", new String[]{townId + ""});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Builds the table and fills it inside one transaction, so the seed rows are committed
     * together when setTransactionSuccessful is reached.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table country_province_city (id INTEGER PRIMARY KEY,name TEXT, parent_id INTEGER, is_available INTEGER, is_cod INTEGER, is_to_door INTEGER)");
        List<CountryProvinceCity> addressList = DataHelper.loadAddressList(context);
        db.beginTransaction();
        ContentValues bCv = new ContentValues();
        // Fixed row: id 1, localized Beijing name, parent 111, available, with is_cod and
        // is_to_door both 0.
        bCv.put("id", Integer.valueOf(1));
        bCv.put("name", beijingName);
        bCv.put("parent_id", Integer.valueOf(111));
        bCv.put("is_available", Integer.valueOf(1));
        bCv.put("is_cod", Integer.valueOf(0));
        bCv.put("is_to_door", Integer.valueOf(0));
        db.insert("country_province_city", null, bCv);
        // the first list entry is skipped
        for (int index = 1; index < addressList.size(); index++) {
            ContentValues cv = new ContentValues();
            // Every numeric column of a list entry goes through NumberParser.parseIntOrZero before
            // insert. If an entry repeats id 1 or an id already inserted, SQLiteDatabase.insert
            // returns -1 instead of throwing, and the earlier row is kept.
            cv.put("id", Integer.valueOf(NumberParser.parseIntOrZero(addressList.get(index).id)));
            cv.put("name", addressList.get(index).name);
            cv.put("parent_id", Integer.valueOf(NumberParser.parseIntOrZero(addressList.get(index).parent_id)));
            cv.put("is_available", Integer.valueOf(NumberParser.parseIntOrZero(addressList.get(index).is_available)));
            cv.put("is_cod", Integer.valueOf(NumberParser.parseIntOrZero(addressList.get(index).is_cod)));
            cv.put("is_to_door", Integer.valueOf(NumberParser.parseIntOrZero(addressList.get(index).is_to_door)));
            db.insert("country_province_city", null, cv);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table and reruns onCreate on the same handle, so the stored data is replaced
        // by a fresh copy of the seed list.
        db.execSQL("drop table if exists country_province_city");
        onCreate(db);
    }
}
