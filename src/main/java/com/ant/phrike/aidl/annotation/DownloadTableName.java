/*
 * Names an entity's SQLite table for DBController2; it is not @Inherited, so an unmarked subclass
 * gets its own simple class name.
 */
package com.ant.phrike.aidl.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记下载实体对应的数据库表，value为空时使用类名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DownloadTableName {
    String value() default "";
}
