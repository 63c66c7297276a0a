/*
 * Writes TopTab objects into the ObjectBox store through a native cursor handle opened within a
 * transaction. Column ids come from the property ids in TopTab_, and put hands the fields over in
 * three collect calls: the first, flagged PUT_FLAG_FIRST, carries four strings, the second four
 * more, and the last, flagged PUT_FLAG_COMPLETE, carries classify plus the numeric fields and
 * returns the stored key. That key is written back into the object. Either nested factory builds
 * the same cursor.
 */
package com.eltaria.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TopTab".
 */
public final class TopTabCursor extends Cursor<TopTab> {
    public final static TopTab_.TopTabIdGetter idGetter = TopTab_.__ID_GETTER;

    /**
     * Column ids are read once from TopTab_ when the class loads, so they always match that
     * metadata.
     */
    public final static int idColumn = TopTab_.id.id;
    public final static int categoryIdColumn = TopTab_.categoryId.id;
    public final static int tabNameColumn = TopTab_.tabName.id;
    public final static int tabTypeColumn = TopTab_.tabType.id;
    public final static int introduceColumn = TopTab_.introduce.id;
    public final static int backgroundUrlColumn = TopTab_.backgroundUrl.id;
    public final static int isSelectColumn = TopTab_.isSelect.id;
    public final static int selecteIconColumn = TopTab_.selecteIcon.id;
    public final static int unselecteIconColumn = TopTab_.unselecteIcon.id;
    public final static int afterFontColorColumn = TopTab_.afterFontColor.id;
    public final static int beforeFontColorColumn = TopTab_.beforeFontColor.id;
    public final static int classifyColumn = TopTab_.classify.id;

    public TopTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopTab_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TopTab entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(TopTab entity) {
        String categoryId = entity.getCategoryId();
        // A null string gets column id 0, which tells the native call to skip that slot; e.g. a
        // TopTab with no categoryId writes nothing for that column.
        int __id2 = categoryId != null ? categoryIdColumn : 0;
        String tabName = entity.getTabName();
        int __id3 = tabName != null ? tabNameColumn : 0;
        String introduce = entity.getIntroduce();
        int __id4 = introduce != null ? introduceColumn : 0;
        String backgroundUrl = entity.getBackgroundUrl();
        int __id5 = backgroundUrl != null ? backgroundUrlColumn : 0;

        // Key 0 is passed here and in the next call; only the final call supplies the real key.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id2, categoryId, __id3, tabName, __id4, introduce,
                __id5, backgroundUrl);

        String selecteIcon = entity.getSelecteIcon();
        int __id7 = selecteIcon != null ? selecteIconColumn : 0;
        String unselecteIcon = entity.getUnselecteIcon();
        int __id8 = unselecteIcon != null ? unselecteIconColumn : 0;
        String afterFontColor = entity.getAfterFontColor();
        int __id9 = afterFontColor != null ? afterFontColorColumn : 0;
        String beforeFontColor = entity.getBeforeFontColor();
        int __id10 = beforeFontColor != null ? beforeFontColorColumn : 0;

        collect400000(cursor, 0, 0,
                __id7, selecteIcon, __id8, unselecteIcon, __id9, afterFontColor, __id10, beforeFontColor);

        String classify = entity.getClassify();
        int __id6 = classify != null ? classifyColumn : 0;

        // Unused string, byte-array and number slots are padded with column id 0. isSelect is
        // stored as 1 or 0, and entity.getId() goes into idColumn as an ordinary value while
        // getEntityId() is the key.
        long __id = collect313311(cursor, entity.getEntityId(), PUT_FLAG_COMPLETE,
                __id6, classify, 0, null, 0, null, 0, null,
                idColumn, entity.getId(), tabTypeColumn, entity.getTabType(), isSelectColumn, entity.isSelect() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned key back means an object first put with key 0 keeps its new key, so
        // a later put of it updates that row instead of adding another.
        entity.setEntityId(__id);
        return __id;
    }

    @Internal
    public static final class TopTabCursorFactory implements CursorFactory<TopTab> {
        @Override
        public Cursor<TopTab> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TopTabCursor(tx, cursor, boxStore);
        }
    }

    @Internal
    public static final class Factory implements CursorFactory<TopTab> {
        @Override
        public Cursor<TopTab> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TopTabCursor(tx, cursor, boxStore);
        }
    }
}
