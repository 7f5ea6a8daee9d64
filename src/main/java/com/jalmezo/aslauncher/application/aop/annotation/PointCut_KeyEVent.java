/*
 * Runtime-retained method marker matched by KeyEventAspectJ; an annotated method that returns
 * non-null resets the screensaver idle time.
 */
package com.jalmezo.aslauncher.application.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface PointCut_KeyEVent {
    String type() default "";
}
