/*
 * Room DAO for the creationListInfo table: a row count, every row in id order, a batch insert, and
 * an update that Room matches to a row by its primary key.
 */
package com.cynemex.ai38_1.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai38_1.database.entity.CreationListInfo;

import java.util.List;

@Dao
public interface CreationListInfoDao {
    @Query("SELECT COUNT(*) FROM creationListInfo")
    int getCount();

    @Query("SELECT * FROM creationListInfo ORDER BY id")
    List<CreationListInfo> getAll();

    @Insert
    void inserts(List<CreationListInfo> list);

    @Update
    void update(CreationListInfo info);
}
