/*
 * Turns a request's raw response bytes into an object of the given reflective type.
 */
package com.jalmezo.support.request.core.converter;

import com.jalmezo.support.request.core.request.XRequest;

import java.lang.reflect.Type;

public interface ResponseConverter {

    <T> T convert(XRequest request, byte[] response,Type type);

}
