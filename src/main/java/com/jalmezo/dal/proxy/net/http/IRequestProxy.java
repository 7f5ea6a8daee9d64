package com.jalmezo.dal.proxy.net.http;

/**
 * The request handed to IResponseConverterProxy.
 */
public interface IRequestProxy {
}
