/*
 * Checked exception for a failed download that carries only a message.
 */
package com.jalmezo.bll.rxevents.phrike.exception;

public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message);
    }
}
