package com.dormelin.weeye.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The alarm messages received for the cameras, kept in SQLite with their read state.
 */
public class AlertMsgDb extends SQLiteOpenHelper {
    private static final String DB_NAME = "alert_msg.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "alert_msg";
    private static AlertMsgDb mInstance;
    private final Context mContext;

    private AlertMsgDb(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * One helper for the application; a new application (a new process) gets its own.
     */
    public static synchronized AlertMsgDb getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (mInstance == null || mInstance.mContext != app) {
            mInstance = new AlertMsgDb(app);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (msgID INTEGER PRIMARY KEY, snNum TEXT, imgUrl TEXT,"
                + " isRead TEXT, imageAlertType INTEGER, faceName TEXT, decibel INTEGER, createDate TEXT,"
                + " tumbnailPic TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Stores a message as unread unless it says otherwise. A msgID already stored is kept as it is.
     */
    public void insertAlertMsg(DeviceAlarmMessage msg) {
        ContentValues values = new ContentValues();
        values.put("msgID", msg.getMsgID());
        values.put("snNum", msg.getSnNum());
        values.put("imgUrl", msg.getImgUrl());
        values.put("isRead", TextUtils.isEmpty(msg.getIsRead()) ? "N" : msg.getIsRead());
        values.put("imageAlertType", msg.getImageAlertType());
        values.put("faceName", msg.getFaceName());
        values.put("decibel", msg.getDecibel());
        values.put("createDate", msg.getCreateDate());
        values.put("tumbnailPic", msg.getTumbnailPic());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * The camera's messages, newest first; urList holds imgUrl split on ",".
     */
    public List<DeviceAlarmMessage> getAlertMsgList(String snNum) {
        List<DeviceAlarmMessage> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null, "snNum = ?", new String[]{snNum},
                null, null, "createDate DESC")) {
            while (c.moveToNext()) {
                DeviceAlarmMessage msg = new DeviceAlarmMessage();
                msg.setMsgID(c.getLong(c.getColumnIndexOrThrow("msgID")));
                msg.setSnNum(c.getString(c.getColumnIndexOrThrow("snNum")));
                msg.setImgUrl(c.getString(c.getColumnIndexOrThrow("imgUrl")));
                msg.setIsRead(c.getString(c.getColumnIndexOrThrow("isRead")));
                msg.setImageAlertType(c.getInt(c.getColumnIndexOrThrow("imageAlertType")));
                msg.setFaceName(c.getString(c.getColumnIndexOrThrow("faceName")));
                msg.setDecibel(c.getInt(c.getColumnIndexOrThrow("decibel")));
                msg.setCreateDate(c.getString(c.getColumnIndexOrThrow("createDate")));
                msg.setTumbnailPic(c.getString(c.getColumnIndexOrThrow("tumbnailPic")));
                if (!TextUtils.isEmpty(msg.getImgUrl())) {
                    msg.setUrList(new ArrayList<>(Arrays.asList(msg.getImgUrl().split(","))));
                }
                list.add(msg);
            }
        }
        return list;
    }

    public void updateAlertMsgIsRead(long msgID) {
        ContentValues values = new ContentValues();
        values.put("isRead", "Y");
        getWritableDatabase().update(TABLE, values, "msgID = ?", new String[]{String.valueOf(msgID)});
    }
}
