/*
 * Contract for turning a request's raw response bytes into an object of a given reflective type.
 */
package com.jalmezo.dal.proxy.net.http;

import java.lang.reflect.Type;

public interface IResponseConverterProxy {

    <T> T convert(IRequestProxy request, byte[] data, Type clazz);

}
