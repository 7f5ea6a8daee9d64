/*
 * Scope annotation: a component with it keeps one instance of each binding that carries it.
 */
package com.jalmezo.aslauncher.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)//注解会在class字节码文件中存在，在运行时可以通过反射获取到
public @interface Scope_Application {
}
