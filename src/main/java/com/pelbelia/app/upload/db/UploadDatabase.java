package com.pelbelia.app.upload.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zentato.pelbelia.entity.UploadTask;

/**
 * The upload queue's database (upload.db). Version 2 added the task type (download, face, remote),
 * version 3 the target of remote uploads (url, uploadPath).
 */
@Database(entities = {UploadTask.class}, version = 3, exportSchema = false)
public abstract class UploadDatabase extends RoomDatabase {
    private static volatile UploadDatabase instance;

    public abstract UploadTaskDao uploadTaskDao();

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE upload_task ADD COLUMN type INTEGER NOT NULL DEFAULT 0");
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE upload_task ADD COLUMN url TEXT");
            db.execSQL("ALTER TABLE upload_task ADD COLUMN uploadPath TEXT");
        }
    };

    public static UploadDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), UploadDatabase.class, "upload.db")
                            .addMigrations(migration1To2, migration2To3)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
