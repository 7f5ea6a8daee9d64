/*
 * Marks a field for Gson to skip. Both directions default to true, so a bare annotation hides the
 * field entirely.
 */
package com.jalmezo.dal.support.gson.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GsonExclude {
    boolean serialize() default true;

    boolean deserialize() default true;
}
