/*
 * Runtime-retained method marker; ViewOnClickAspectJ skips annotated methods and shows a toast
 * while the network is disconnected.
 */
package com.jalmezo.aslauncher.application.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface PointCut_onClick {
}
