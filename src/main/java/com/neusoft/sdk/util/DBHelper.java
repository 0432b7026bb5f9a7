/*
 * Opens the SDK's SQLite file neusoft_sdk.db at schema version 4 and defines its five tables:
 * userInfo, recordInfo, accountList, errorInfo and locationInfo. A new database gets all five from
 * onCreate; an existing one at an older version gets from onUpgrade the tables that its version
 * lacks. Every statement is CREATE TABLE IF NOT EXISTS, so running a step twice leaves existing
 * tables and rows untouched. No table declares a primary key or index.
 */
package com.neusoft.sdk.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 操作数据库的公共类
 */
@NBSInstrumented
public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
        // oldVersion on next open, so a new table must be added both to onCreate and to a matching
        // block in onUpgrade.
        super(context, "neusoft_sdk.db", null, 4);// 数据库版本，升级时变更

    }

    /**
     * 创建所有数据表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 上传的用户登录信息表
        if (!(db instanceof SQLiteDatabase)) {
            // For a non-null db the instanceof test is true, so this branch is skipped and the SQL
            // goes to NBSSQLiteInstrumentation.execSQL below; each table below repeats this
            // pattern.
            db.execSQL("CREATE table IF NOT EXISTS userInfo "
                    + "(ID int,msg varchar(1000));");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS userInfo "
                    + "(ID int,msg varchar(1000));");
        }

        // 上传的业务行为数据表
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE table IF NOT EXISTS recordInfo "
                    + "(PID int,msg varchar(1000));");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS recordInfo "
                    + "(PID int,msg varchar(1000));");
        }

        // 上传的用户绑定账号表
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE table IF NOT EXISTS accountList "
                    + "(ID int,name varchar(100));");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS accountList "
                    + "(ID int,name varchar(100));");
        }

        // 上传的异常数据
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE table IF NOT EXISTS errorInfo "
                    + "(ID int,name varchar(200),reason varchar(3000));");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS errorInfo "
                    + "(ID int,name varchar(200),reason varchar(3000));");
        }
        // 定位信息表
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE table IF NOT EXISTS locationInfo "
                    + "(ID int,Loc varchar(50),Country varchar(50),Province varchar(50),City varchar(50));");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS locationInfo "
                    + "(ID int,Loc varchar(50),Country varchar(50),Province varchar(50),City varchar(50));");
        }
    }

    /**
     * 根据旧版本号补建缺少的表
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // These are independent ifs, not else-ifs: every block whose threshold is at or above
        // oldVersion runs, so an upgrade from 2 adds errorInfo and locationInfo, while one from 1
        // also adds userInfo.
        if (oldVersion <= 1) {
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("CREATE table IF NOT EXISTS userInfo "
                        + "(ID int,msg varchar(1000));");
            } else {
                NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS userInfo "
                        + "(ID int,msg varchar(1000));");
            }
        }

        if (oldVersion <= 2) {
            // 上传的异常数据
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("CREATE table IF NOT EXISTS errorInfo "
                        + "(ID int,name varchar(200),reason varchar(3000));");
            } else {
                NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS errorInfo "
                        + "(ID int,name varchar(200),reason varchar(3000));");
            }
        }

        // Any database below version 4 gets locationInfo here; its columns must stay identical to
        // the onCreate definition so both paths give the same schema.
        if (oldVersion <= 3) {
            // 定位信息表
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("CREATE table IF NOT EXISTS locationInfo "
                        + "(ID int,Loc varchar(50),Country varchar(50),Province varchar(50),City varchar(50));");
            } else {
                NBSSQLiteInstrumentation.execSQL(db, "CREATE table IF NOT EXISTS locationInfo "
                        + "(ID int,Loc varchar(50),Country varchar(50),Province varchar(50),City varchar(50));");
            }
        }

    }

}
