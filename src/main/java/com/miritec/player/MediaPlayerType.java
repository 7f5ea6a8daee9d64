/*
 * Source-only annotation holding the int player kinds EXO = 2 and SYSTEM = 3.
 */
package com.miritec.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MediaPlayerType {
    int EXO = 2;
    int SYSTEM = 3;
}
