/*
 * Empty marker event posted on RxBus2 when the home key reason arrives.
 */
package com.jalmezo.aslauncher.application.configuration.receiver;

import java.io.Serializable;

public class HomeKeyEvent implements Serializable {

}
