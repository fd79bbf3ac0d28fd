/*
 * Room database over two tables, one per entity class in @Database, at schema version 1 with no
 * schema export; Room generates the subclass and the two DAO getters.
 */
package com.cynemex.ai38_1.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cynemex.ai38_1.database.entity.CreationListInfo;
import com.cynemex.ai38_1.database.entity.CreationRecordInfo;

/**
 * The writing templates and the writing history.
 */
@Database(entities = {CreationListInfo.class, CreationRecordInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CreationListInfoDao creationListInfoDao();

    public abstract CreationRecordInfoDao creationRecordInfoDao();
}
