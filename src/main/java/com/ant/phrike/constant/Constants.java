/*
 * Times in milliseconds: 15 000 for connecting and 30 000 for reading.
 */
package com.ant.phrike.constant;

public class Constants {
    public static final int CONNECT_TIME = 15 * 1000;
    public static final int READ_TIME = 30 * 1000;
}
