/*
 * Int constants for input sources, with UNKNOWN as -1; SOURCE retention means the annotation is
 * dropped at compile time.
 */
package com.jalmezo.aslauncher.ui.main.fragment.mainfragment.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InputSourceType {

    int HDMI_1 = 1;
    int HDMI_2 = 2;
    int AV = 3;
    int VGA = 4;
    int UNKNOWN = -1;

}
