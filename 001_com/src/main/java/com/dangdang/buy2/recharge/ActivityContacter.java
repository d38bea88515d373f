/*
 * Builds a contact picker list for recharge from the device contacts. A background task reads
 * every contact data row, groups names and phone numbers by raw contact id, and flattens them into
 * one entry per phone number. On the main thread the entries are sorted and grouped under A to Z
 * header entries by the pinyin of each name's first character. Unmatched entries are placed first
 * under a "#" header, and the result is handed to the ContacterView.
 */
package com.dangdang.buy2.recharge;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ContacterView;
import com.dangdang.model.ContacterInfo;
import com.dangdang.utils.PinyinConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Deprecated
@NBSInstrumented
public class ActivityContacter extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the 26 uppercase letters A to Z, filled once by the static block from char code 65
     * upward and shared by all instances.
     */
    private static String[] indexLetters = new String[26];
    private ContacterView contacterView;

    private ContacterInfo createHeaderInfo(String tagName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tagName}, this, changeQuickRedirect, false, 18605, new Class[]{String.class}, ContacterInfo.class);
        if (result.isSupported) {
            return (ContacterInfo) result.result;
        }
        ContacterInfo header = new ContacterInfo();
        header.isWordble = true;
        header.name = tagName;
        return header;
    }

    private List<ContacterInfo> sortContacters(List<ContacterInfo> contactList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contactList}, this, changeQuickRedirect, false, 18604, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Sorts the caller's list in place by ContacterInfo's natural order, so entries keep that
        // order within each letter group.
        Collections.sort(contactList);
        List<ContacterInfo> list = new ArrayList<>();
        PinyinConverter converter = new PinyinConverter();
        for (String index : indexLetters) {
            ContacterInfo header = createHeaderInfo(index);
            for (ContacterInfo info : contactList) {
                // An entry matches a letter when the pinyin of its first name character starts
                // with it, ignoring case; entries with an empty name never match any letter.
                if (!TextUtils.isEmpty(info.name) && converter.toPinyin(info.name.charAt(0)).toLowerCase().startsWith(index.toLowerCase())) {
                    // The header is added once, right before the first entry that matches its
                    // letter, so letters with no entries get no header.
                    if (!list.contains(header)) {
                        list.add(header);
                    }
                    list.add(info);
                }
            }
        }
        contactList.removeAll(list);
        // Entries left after removing the placed ones, such as empty names, go first under "#".
        // Example, with Amy and Ben converted to pinyin starting with a and b, plus one empty-name
        // entry: [#, empty-name entry, A, Amy, B, Ben]. With no leftovers, the lettered list is
        // returned alone and no # header appears.
        if (!contactList.isEmpty()) {
            contactList.add(0, createHeaderInfo("#"));
            contactList.addAll(list);
            return contactList;
        }
        return list;
    }

    static {
        for (int i = 0; i < 26; i++) {
            indexLetters[i] = Character.toString((char) (i + 65));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18602, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_contact);
        setTitleInfo(getString(R.string.choose_linkman));
        LinearLayout cl = (LinearLayout) findViewById(R.id.normal_content_layout_);
        this.contacterView = new ContacterView(this);
        cl.addView(this.contacterView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Contacts are read on a background thread by the task; the view is filled later in
        // onPostExecute, so it is empty until then.
        new ContactLoadTask().execute(new String[]{"", null, null});
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private List<ContacterInfo> buildContacterList(HashMap<String, ContacterInfo> cm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cm}, this, changeQuickRedirect, false, 18607, new Class[]{HashMap.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Ids are collected first and removed in a second loop, since removing from the map while
        // iterating its key set would throw ConcurrentModificationException.
        ArrayList<String> surplus = new ArrayList<>();
        List<ContacterInfo> list = new ArrayList<>();
        for (String id : cm.keySet()) {
            // A raw contact with neither a name nor any phone number is dropped; one with only a
            // name is kept as a single entry.
            if (TextUtils.isEmpty(cm.get(id).name) && cm.get(id).phoneList.isEmpty()) {
                surplus.add(id);
            }
        }
        Iterator<String> it = surplus.iterator();
        while (it.hasNext()) {
            cm.remove(it.next());
        }
        for (String id2 : cm.keySet()) {
            if (cm.get(id2).phoneList.isEmpty()) {
                list.add(cm.get(id2));
            } else {
                // Each phone number becomes its own entry with the contact's name in name and the
                // number in onlyNum; for example, a name with two numbers yields two entries.
                // HashMap order is unspecified, so the output order is arbitrary until
                // sortContacters runs.
                for (String pn : cm.get(id2).phoneList) {
                    ContacterInfo ci = new ContacterInfo();
                    ci.name = cm.get(id2).name;
                    ci.onlyNum = pn;
                    list.add(ci);
                }
            }
        }
        return list;
    }

    /**
     * Reads the raw contact rows and groups phone numbers and names per raw contact id.
     */
    private List<ContacterInfo> loadContacters() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18606, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        Uri uri = ContactsContract.Data.CONTENT_URI;
        // Queries all data rows with all columns and no filter, so rows of every mime type are
        // walked here.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        HashMap<String, ContacterInfo> cm = new HashMap<>();
        if (cursor != null) {
            cursor.moveToFirst();
            // The loop ends when the position reaches the row count, which moveToNext sets after
            // the last row. On an empty cursor, moveToFirst leaves the position at the count of 0,
            // so the loop body is skipped.
            while (cursor.getCount() > cursor.getPosition()) {
                String rawcontactid = cursor.getString(cursor.getColumnIndex("raw_contact_id"));
                String data1 = cursor.getString(cursor.getColumnIndex("data1"));
                String minetype = cursor.getString(cursor.getColumnIndex("mimetype"));
                // Every raw contact id gets a map entry even when its row is neither a phone nor a
                // name row, which is why buildContacterList later drops entries with no name and
                // no number.
                if (!cm.containsKey(rawcontactid)) {
                    cm.put(rawcontactid, new ContacterInfo());
                }
                // Phone rows add each non-empty number; name rows set the name, so a later name
                // row for the same id replaces an earlier one.
                if (minetype.equals("vnd.android.cursor.item/phone_v2")) {
                    if (!TextUtils.isEmpty(data1)) {
                        cm.get(rawcontactid).addPhone_no(data1);
                    }
                } else if (minetype.equals("vnd.android.cursor.item/name") && !TextUtils.isEmpty(data1)) {
                    cm.get(rawcontactid).name = data1;
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        return buildContacterList(cm);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    final class ContactLoadTask extends AsyncTask<String, Void, Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<ContacterInfo> contacts = new ArrayList();

        @Override
        public final void onPreExecute() {
        }

        @Override
        public final void onPostExecute(Void result) {
            if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18609, new Class[]{Void.class}, Void.TYPE).isSupported) {
                ActivityContacter.this.contacterView.setContacters(ActivityContacter.this.sortContacters(this.contacts));
                ContacterView view = ActivityContacter.this.contacterView;
            }
        }

        @Override
        public final Void doInBackground(String... params) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18608, new Class[]{String[].class}, Void.class);
            if (result.isSupported) {
                return (Void) result.result;
            }
            // The loaded list is kept in a field, since the task's result type is Void and
            // onPostExecute reads the list from here on the main thread.
            this.contacts = ActivityContacter.this.loadContacters();
            return null;
        }
    }
}
