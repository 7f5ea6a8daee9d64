/*
 * Request path strings for the file transfer HTTP server; two of them end in an asterisk pattern,
 * and the others are fixed paths.
 */
package com.jalmezo.aslauncher.ui.filefast.core;

public class UrlPattern {
    /**
     * show webpage
     */
    public static final String BROWSE = "*";

    public static final String REMOTE_SEND = "/send*";

    public static final String REMOTE_APPS = "/sendappinfo";

    /**
     * upload snapshot
     */
    public static final String SNAP = "/snapshot";

    /**
     * upload files
     */
    public static final String UPLOAD = "/upload";

}
