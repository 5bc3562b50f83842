/*
 * Creates the SQLite schema with two tables: one for clean records, holding a size and a date, and
 * one for protected entries stored as short text. Callers choose the database name and version. On
 * a version upgrade both tables are dropped and recreated empty, so stored rows are lost.
 */
package com.jp.crtecteam.optimizemaster.global;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OptimizeDbHelper extends SQLiteOpenHelper {
    public final String cleanDataTable = "optimizemaster_table_cleandata";
    public final String protectTable = "optimizemaster_table_pretect";
    public OptimizeDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createCleanDataTable = "CREATE TABLE " + cleanDataTable
                + "(" + "_id INTEGER PRIMARY KEY," + "cleansize LONG, cleandate LONG)" + ";";
        db.execSQL(createCleanDataTable);

        String createProtectTable = "CREATE TABLE " + protectTable
                + "(" + "_id INTEGER PRIMARY KEY," + "protect varchar(50))" + ";";
        db.execSQL(createProtectTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String dropCleanDataTable = "DROP TABLE IF EXISTS " + cleanDataTable;
        db.execSQL(dropCleanDataTable);

        String dropProtectTable = "DROP TABLE IF EXISTS " + protectTable;
        db.execSQL(dropProtectTable);

        // Recreate only after both drops, because the CREATE TABLE statements have no IF NOT
        // EXISTS and would fail on an existing table.
        onCreate(db);
    }
}
