/*
 * Keeps one process-wide default JSON reader and converter plus a debug flag. XJsonFileObservable
 * uses them when a per-file config leaves them unset, and the empty-response interceptor reads the
 * reader directly.
 */
package com.jalmezo.aslauncher.application.configuration.network.json;

import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonConverter;
import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonFileReader;

public class XJsonFileManager {

    private XJsonConverter  XJsonConverter;
    private XJsonFileReader xJsonFileReader;
    private boolean         isDebug;

    /**
     * The nested holder class creates the single instance lazily and thread-safely on the first
     * getInstance call.
     */
    private static class Holder {
        private static XJsonFileManager instance = new XJsonFileManager();
    }

    public static XJsonFileManager getInstance() {
        return Holder.instance;
    }

    /**
     * Stays null until setDefaultXJsonConverter is called.
     */
    public XJsonConverter getXJsonConverter() {
        return XJsonConverter;
    }

    public XJsonFileManager setDefaultXJsonConverter(XJsonConverter XJsonConverter) {
        this.XJsonConverter = XJsonConverter;
        return this;
    }

    public XJsonFileReader getxJsonFileReader() {
        return xJsonFileReader;
    }

    public XJsonFileManager setxJsonFileReader(XJsonFileReader xJsonFileReader) {
        this.xJsonFileReader = xJsonFileReader;
        return this;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public XJsonFileManager setDebug(boolean debug) {
        isDebug = debug;
        return this;
    }


}
