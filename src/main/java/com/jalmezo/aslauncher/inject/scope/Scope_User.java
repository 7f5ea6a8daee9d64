/*
 * Scope annotation shared by UserComponent and InteractorModule's providers, giving one interactor
 * each per component.
 */
package com.jalmezo.aslauncher.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface Scope_User {
}
