/*
 * Reads and writes cached chat users through HxUserMsgDB: insert stores an HxUserVO as a row and
 * query looks one up by its chat account. Rows are keyed on user_count, so saving the same account
 * again replaces the earlier row.
 */
package com.meldano.hxim.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 本地环信用户的存取
 */
public class HxUserMsgHelper {
	private HxUserMsgDB dbHelper;

	public HxUserMsgHelper(Context context) {
		dbHelper = new HxUserMsgDB(context);
	}

	public void insert(HxUserVO vo) {
		ContentValues values = new ContentValues();
		values.put("user_count", vo.getUser_count());
		values.put("user_id", vo.getUser_id());
		values.put("user_nickname", vo.getUser_nickname());
		values.put("user_icon", vo.getUser_icon());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// replace deletes any row with the same user_count primary key before inserting, so
		// repeated saves act as an update.
		db.replace(HxUserMsgDB.TABLE, null, values);
	}

	/**
	 * 按环信账号查询，没有则返回空的HxUserVO（getUser_count()为null）
	 */
	public HxUserVO query(String user_count) {
		HxUserVO vo = new HxUserVO();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The account is passed as a bound ? argument rather than pasted into the SQL text.
		Cursor cursor = db.query(HxUserMsgDB.TABLE, null, "user_count=?", new String[] { user_count }, null, null, null);
		// The primary key allows at most one match, so only the first row is read; with no match
		// every field of vo stays null.
		if (cursor.moveToFirst()) {
			vo.setUser_count(cursor.getString(cursor.getColumnIndex("user_count")));
			vo.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
			vo.setUser_nickname(cursor.getString(cursor.getColumnIndex("user_nickname")));
			vo.setUser_icon(cursor.getString(cursor.getColumnIndex("user_icon")));
		}
		cursor.close();
		return vo;
	}
}
