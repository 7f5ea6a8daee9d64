/*
 * Source-retained int constants naming the two agreement kinds; the annotation itself is gone
 * after compilation.
 */
package com.jalmezo.aslauncher.ui.privacy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PrivacyType{

    int SERVICE_AGREEMENT = 12;

    int USER_AGREEMENT = 14;

}
