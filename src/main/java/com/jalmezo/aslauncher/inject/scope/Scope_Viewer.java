/*
 * Scope annotation for a viewer level, kept at runtime like the other scopes.
 */
package com.jalmezo.aslauncher.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope_Viewer {
}
