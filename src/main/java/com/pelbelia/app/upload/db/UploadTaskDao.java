package com.pelbelia.app.upload.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zentato.pelbelia.entity.UploadTask;

import java.util.List;

/**
 * Queries of the upload queue. Unfinished = any status but 3 (done).
 */
@Dao
public interface UploadTaskDao {
    @Insert
    long insert(UploadTask task);

    @Update
    void update(UploadTask task);

    @Delete
    void delete(UploadTask task);

    @Query("DELETE FROM upload_task")
    void deleteAll();

    @Query("SELECT * FROM upload_task WHERE id = :id")
    UploadTask findById(long id);

    @Query("SELECT * FROM upload_task WHERE fileHash = :hash LIMIT 1")
    UploadTask findByHash(String hash);

    @Query("SELECT * FROM upload_task WHERE status != 3 ORDER BY createTime ASC")
    List<UploadTask> findUnfinishedTasks();

    @Query("SELECT * FROM upload_task ORDER BY createTime ASC")
    LiveData<List<UploadTask>> getAllByCreateTimeAsc();
}
