package com.jalmezo.aslauncher.application.configuration.network.json.protocol;

import java.lang.reflect.Type;

/**
 * Json转换器
 */
public interface XJsonConverter {
    /**
     * Converter json to class
     *
     * @param content Source content
     * @param type    The destination type
     */
    <T> T convert(byte[] content, Type type);
}
