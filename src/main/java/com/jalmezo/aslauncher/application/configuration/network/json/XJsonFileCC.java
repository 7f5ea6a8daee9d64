/*
 * Holds the settings for loading one local JSON file: a path plus an optional reader and
 * converter, set by chained calls, from which an Observable is built. A reader or converter left
 * unset falls back to the XJsonFileManager defaults when the Observable is subscribed.
 */
package com.jalmezo.aslauncher.application.configuration.network.json;

import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonConverter;
import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonFileReader;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * 用于配置操作
 */
public class XJsonFileCC {
    private String                  filePath; //json路径
    private XJsonConverter          XJsonConverter;
    private XJsonFileReader         reader;

    public XJsonFileCC(String filePath) {
        this.filePath = filePath;
    }

    public static XJsonFileCC create(String filePath) {
        return new XJsonFileCC(filePath);
    }

    public String getFilePath() {
        return filePath;
    }

    public XJsonConverter getXJsonConverter() {
        return XJsonConverter;
    }

    /**
     * Returns this so calls can chain, as in create(path).setReader(r).observable(type).
     */
    public XJsonFileCC setXJsonConverter(XJsonConverter XJsonConverter) {
        this.XJsonConverter = XJsonConverter;
        return this;
    }

    public XJsonFileReader getReader() {
        return reader;
    }

    public XJsonFileCC setReader(XJsonFileReader reader) {
        this.reader = reader;
        return this;
    }

    /**
     * Nothing is read here; the file is read and converted only when the returned Observable is
     * subscribed, once for each subscription.
     */
    public <T> Observable<T> observable(Type type) {
        XJsonFileObservable observable = new XJsonFileObservable();
        return observable.create(this, type);
    }

    public <T> Observable<T> observable(Class<T> clazz) {
        XJsonFileObservable observable = new XJsonFileObservable();
        return observable.create(this, clazz);
    }


}
