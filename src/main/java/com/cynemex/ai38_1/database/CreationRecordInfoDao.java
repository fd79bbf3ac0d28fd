/*
 * Room DAO for creationRecordInfo where the reads and the delete are each scoped to one userName
 * and rows cluster by groupId.
 */
package com.cynemex.ai38_1.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai38_1.database.entity.CreationRecordInfo;

import java.util.List;

@Dao
public interface CreationRecordInfoDao {
    @Insert
    void insert(CreationRecordInfo info);

    /** One record of each template the user wrote with. */
    @Query("SELECT * FROM creationRecordInfo WHERE userName = :userName GROUP BY groupId")
    List<CreationRecordInfo> getInfoInUserNameAll(String userName);

    @Query("SELECT * FROM creationRecordInfo WHERE groupId = :groupId AND userName = :userName")
    List<CreationRecordInfo> getInfoInTypeAll(int groupId, String userName);

    /**
     * Drops every row of that groupId for this user only; rows of other users with the same
     * groupId stay.
     */
    @Query("DELETE FROM creationRecordInfo WHERE groupId = :groupId AND userName = :userName")
    void delete(int groupId, String userName);
}
