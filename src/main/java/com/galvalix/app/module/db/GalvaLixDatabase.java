package com.galvalix.app.module.db;

/**
 * GalvaLixAPP的 数据库信息
 */
public class GalvaLixDatabase {

    //数据库名称
    public static final String NAME = "galvalix";

    //数据库版本号
    public static final int VERSION = 1;
}
