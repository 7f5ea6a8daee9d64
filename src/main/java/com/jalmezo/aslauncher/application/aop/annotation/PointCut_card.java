/*
 * Runtime-retained method marker; type names a card, and CardAspectJ skips the method when that
 * card is switched off.
 */
package com.jalmezo.aslauncher.application.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface PointCut_card {
    String type() default "";
}
