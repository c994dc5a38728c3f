/*
 * Stores face registrations in the face_record table: insert adds a row marked unsynced with the
 * current time, and getUnsynced reads back every row still marked 0, newest first. Both reach the
 * database through the one FaceDBHelper built from the given context.
 */
package com.zentato.pelbelia.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zentato.pelbelia.entity.FaceRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The face registrations kept on the phone (face_record of FaceDBHelper) until the device has
 * them: insert on register, getUnsynced for the list of those not yet synced.
 */
public class FaceRepository {

    private final FaceDBHelper helper;

    public FaceRepository(Context context) {
        helper = new FaceDBHelper(context);
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails; synced
     * starts at 0 so the new row shows up in getUnsynced.
     */
    public long insert(String name, String email, String photoPath) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("email", email);
        values.put("photo_path", photoPath);
        values.put("create_time", System.currentTimeMillis());
        values.put("synced", 0);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.insert("face_record", null, values);
    }

    public List<FaceRecord> getUnsynced() {
        List<FaceRecord> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // The column order here fixes the cursor indexes read below (0 is id through 5 is synced);
        // create_time DESC puts the latest registration first.
        try (Cursor c = db.query("face_record",
                new String[]{"id", "name", "email", "photo_path", "create_time", "synced"},
                "synced = ?", new String[]{"0"}, null, null, "create_time DESC")) {
            while (c.moveToNext()) {
                list.add(new FaceRecord(c.getInt(0), c.getString(1), c.getString(2),
                        c.getString(3), c.getLong(4), c.getInt(5)));
            }
        }
        return list;
    }
}
