/*
 * Holds two shared Gson instances: a plain one, and a configured one that adds GsonExclude-based
 * field exclusion and custom JumpConfig and ScreenSaverDataEntity handling. The custom adapters
 * parse through the plain instance, so they never re-enter themselves.
 */
package com.jalmezo.dal.support.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalmezo.dal.entity.screensaver.ScreenSaverDataEntity;
import com.jalmezo.dal.support.gson.configuration.AnnotationDeserializationExclusionStrategy;
import com.jalmezo.dal.support.gson.configuration.AnnotationSerializationExclusionStrategy;
import com.jalmezo.dal.support.jump.JumpConfigDeserializer;
import com.jalmezo.dal.support.jump.JumpConfigSerializer;
import com.jalmezo.dal.support.jump.entity.JumpConfig;

public final class DalGsonHelper {

    /**
     * This instance has no adapters or exclusion strategies, so fields marked GsonExclude are
     * still read and written through it.
     */
    private static final Gson ORIGINAL_GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static Gson GSON;

    static {
        // JumpConfig gets its deserializer and serializer registered separately, one for each
        // direction. HTML escaping is off, so characters like < and & stay literal.
        GSON = generateOriginalGsonBuilder()
                //增加JumpConfig反序列化
                .registerTypeAdapter(JumpConfig.class, new JumpConfigDeserializer())
                .registerTypeAdapter(JumpConfig.class, new JumpConfigSerializer())
                .registerTypeAdapter(ScreenSaverDataEntity.class, new ScreenSaverDeserializer())
                .disableHtmlEscaping()
                .create();
    }

    private DalGsonHelper() {

    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getOriginalGson() {
        return ORIGINAL_GSON;
    }

    public static GsonBuilder generateOriginalGsonBuilder() {
        return new GsonBuilder()
                .addSerializationExclusionStrategy(new AnnotationSerializationExclusionStrategy())
                .addDeserializationExclusionStrategy(new AnnotationDeserializationExclusionStrategy());
    }

}
