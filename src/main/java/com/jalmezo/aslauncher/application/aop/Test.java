/*
 * Empty class with no fields or methods.
 */
package com.jalmezo.aslauncher.application.aop;

public class Test {
}
