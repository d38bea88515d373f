/*
 * Builds the SQL strings for the card table that the abstract DAO layers execute, with pid and
 * type together identifying a row. String values are spliced into quoted literals after escape
 * doubles their single quotes, while integer fields are appended directly. The mutable type field
 * scopes querySql and buildDeleteByTypeSql, so setType must be called before those. Every builder
 * logs its statement through DebugLog.error, and fromCursor turns a result row back into an
 * EntityCard.
 */
package com.dangdang.database;

import android.database.Cursor;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.EntityCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CardDao extends AbstractCardDao {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CardDao(CardDbHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * 转义单引号,避免拼接的SQL被值破坏
     */
    private static String escape(String value) {
        // SQLite reads two quotes inside a literal as one, so it's becomes it''s and the literal
        // 'it''s' matches the stored text. Null passes through, and StringBuilder then appends the
        // text null.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public final String buildDeleteSql(EntityCard dto) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dto}, this, changeQuickRedirect, false, 33180, new Class[]{EntityCard.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        // A null pid is appended as the text null, giving pid='null', which matches only rows
        // holding that literal text.
        sb.append("delete  from card where pid='").append(escape(dto.pid)).append("' and type='").append(dto.type).append("'");
        DebugLog.error("deleteSQL = " + sb.toString());
        return sb.toString();
    }

    @Override
    public final String buildDeleteByTypeSql() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33181, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        // With type still at its initial -1 this yields type='-1' and deletes only rows stored
        // with that type.
        sb.append("delete  from card where type='").append(type).append("'");
        DebugLog.error("deleteSQL = " + sb.toString());
        return sb.toString();
    }

    @Override
    public final String existsSql(EntityCard object) {
        EntityCard dto = object;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dto}, this, changeQuickRedirect, false, 33182, new Class[]{EntityCard.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        // Rows match on both pid and type, so the same pid under two types is two separate
        // records.
        builder.append("select pid,count,price,title");
        builder.append(",adddate,type from card where pid");
        builder.append("='").append(escape(dto.pid));
        builder.append("' and type='").append(dto.type);
        builder.append("'");
        DebugLog.error("isExistSQL = " + builder.toString());
        return builder.toString();
    }

    /**
     * Stays -1 until setType is called. It is shared by querySql and buildDeleteByTypeSql and is
     * not guarded by the lock in AbstractCardDao.
     */
    private int type = -1;

    @Override
    public final String querySql() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33184, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("select pid,count,price,title");
        builder.append(",type,adddate from card where type = '").append(type);
        // adddate holds System.currentTimeMillis() as text, so newest rows come first. Text order
        // equals time order while all values have the same digit count, as 13-digit millisecond
        // values do.
        builder.append("' order by adddate desc ");
        DebugLog.error("querySQL = " + builder.toString());
        return builder.toString();
    }


    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public final String insertSql(EntityCard object) {
        EntityCard dto = object;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{dto}, this, changeQuickRedirect, false, 33183, new Class[]{EntityCard.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("insert into card(pid,count,price");
        builder.append(",title,adddate,type) values ('");
        // Empty or null pid, price and title are stored as -1 instead of null, so a card inserted
        // without a pid is later matched by pid='-1'.
        builder.append((TextUtils.isEmpty(dto.pid) ? "-1" : escape(dto.pid))).append("','");
        builder.append(dto.count).append("','");
        builder.append((TextUtils.isEmpty(dto.price) ? "-1" : escape(dto.price))).append("','");
        builder.append((TextUtils.isEmpty(dto.title) ? "-1" : escape(dto.title))).append("','");
        // adddate is set from the clock here, never from the entity.
        builder.append(System.currentTimeMillis()).append("','");
        builder.append(dto.type).append("')");
        DebugLog.error("insertSQL = " + builder.toString());
        return builder.toString();
    }

    @Override
    public final String updateSql(EntityCard oldObject, EntityCard newObject) {
        EntityCard olddto = oldObject;
        EntityCard newdto = newObject;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{olddto, newdto}, this, changeQuickRedirect, false, 33186, new Class[]{EntityCard.class, EntityCard.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        // Only count and adddate change; price and title keep their inserted values. The row is
        // located by the old object's pid and type, so newObject's pid and type are not used.
        builder.append("update card set ");
        builder.append("count='").append(newdto.count).append("',");
        builder.append("adddate='").append(System.currentTimeMillis()).append("'");
        builder.append(" where pid='").append(escape(olddto.pid)).append("' and type='").append(olddto.type).append("'");
        DebugLog.error("updateSQL = " + builder.toString());
        return builder.toString();
    }

    @Override
    public final EntityCard fromCursor(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 33185, new Class[]{Cursor.class}, EntityCard.class);
        if (result.isSupported) {
            return (EntityCard) result.result;
        }
        // Columns are looked up by name, so the different column orders selected by existsSql and
        // querySql both map correctly.
        EntityCard dto = new EntityCard();
        dto.pid = cursor.getString(cursor.getColumnIndex("pid"));
        dto.count = cursor.getInt(cursor.getColumnIndex("count"));
        dto.title = cursor.getString(cursor.getColumnIndex("title"));
        dto.price = cursor.getString(cursor.getColumnIndex("price"));
        dto.type = cursor.getInt(cursor.getColumnIndex("type"));
        // This is the millisecond text written by insertSql or updateSql.
        dto.adddata = cursor.getString(cursor.getColumnIndex("adddate"));
        return dto;
    }

}
