/*
 * Runtime field marker that DBController2 reads by reflection to make table columns; the
 * primaryKey field keys its deletes and id lookups.
 */
package com.ant.phrike.aidl.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需要保存到数据库的字段，value为空时使用字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DownloadFieldName {
    String value() default "";

    boolean primaryKey() default false;
}
