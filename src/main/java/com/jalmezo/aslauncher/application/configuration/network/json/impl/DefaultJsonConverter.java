/*
 * Turns JSON bytes into objects of a given reflective Type with Gson. It serves both the plain
 * converter interface and the request library's response hook, and the hook forwards to the plain
 * form.
 */
package com.jalmezo.aslauncher.application.configuration.network.json.impl;

import com.google.gson.Gson;
import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonConverter;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.support.request.core.converter.ResponseConverter;
import com.jalmezo.support.request.core.request.XRequest;
import com.jalmezo.support.request.util.XIOUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class DefaultJsonConverter implements XJsonConverter, ResponseConverter {
    /**
     * Uses the Gson instance that DalGsonHelper.getOriginalGson supplies.
     */
    public static DefaultJsonConverter create() {
        return new DefaultJsonConverter(DalGsonHelper.getOriginalGson());
    }

    public static DefaultJsonConverter create(Gson gson) {
        return new DefaultJsonConverter(gson);
    }

    private Gson                     gson;

    private DefaultJsonConverter(Gson gson) {
        this.gson = gson;
    }

    /**
     * The request argument is ignored, so only the response bytes and the type decide the result.
     */
    @Override
    public <T> T convert(XRequest request, byte[] response, Type type) {
        return convert(response, type);
    }

    @Override
    public <T> T convert(byte[] content, Type type) {

        InputStreamReader ioStr = null;

        try {
            // The reader decodes with the platform default charset. Gson parse errors propagate to
            // the caller, and the finally block still closes the reader.
            ioStr = new InputStreamReader(new ByteArrayInputStream(content));
            return gson.fromJson(ioStr, type);
        } finally {
            XIOUtil.closeIO(ioStr);
        }
    }

}
