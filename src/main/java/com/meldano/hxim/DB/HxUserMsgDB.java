/*
 * SQLite helper for the local cache of chat users: database hxuser.db at version 1, with one table
 * keyed by user_count that holds user id, nickname and icon as text.
 */
package com.meldano.hxim.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地环信用户数据库
 */
public class HxUserMsgDB extends SQLiteOpenHelper {
	public static final String DB_NAME = "hxuser.db";
	public static final String TABLE = "hxuser";

	public HxUserMsgDB(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table " + TABLE + " (user_count text primary key, user_id text, user_nickname text, user_icon text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and recreates it, so every cached user is lost.
		db.execSQL("drop table if exists " + TABLE);
		onCreate(db);
	}
}
