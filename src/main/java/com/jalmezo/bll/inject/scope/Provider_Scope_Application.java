package com.jalmezo.bll.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 应用全局：将Dagger SingleTon运用到数据模块中
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Provider_Scope_Application {
}
