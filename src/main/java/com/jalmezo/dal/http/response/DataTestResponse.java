package com.jalmezo.dal.http.response;

/**
 * The bare envelope of a test call.
 */
public class DataTestResponse extends BaseHttpResponse {
}
