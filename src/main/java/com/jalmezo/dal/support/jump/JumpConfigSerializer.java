/*
 * Writes a JumpConfig by serializing it with the plain Gson instance and re-parsing that text into
 * a tree. Its param entry is then replaced with RouterInfo's own JSON for the three supported jump
 * types.
 */
package com.jalmezo.dal.support.jump;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.dal.support.jump.entity.JumpConfig;
import com.jalmezo.dal.support.jump.entity.JumpType;
import com.jalmezo.dal.support.jump.entity.RouterInfo;

import java.lang.reflect.Type;

public class JumpConfigSerializer implements JsonSerializer<JumpConfig> {

    @Override
    public JsonElement serialize(JumpConfig src, Type typeOfSrc, JsonSerializationContext context) {

        int type = src.getType(JumpType.UNKNOWN.ordinal());


        // The plain instance is used because the configured one would call this serializer again.
        String result = DalGsonHelper.getOriginalGson().toJson(src);
        JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
        // A null from getJsonObject, for a missing param or another type, is stored as JSON null
        // under param.
        jsonObject.add("param", getJsonObject(src.getParam(), JumpType.convert(type)));
        return jsonObject;
    }

    private JsonObject getJsonObject(RouterInfo param, JumpType type) {

        if (param == null) {
            return null;
        }

        JsonObject jsonObject = null;

        JsonParser parser = new JsonParser();
        switch (type) {
            case LAUNCHER_INNER:
            case H5:
            case THIRD_OUTER:
                jsonObject = parser.parse(DalGsonHelper.getOriginalGson().toJson(param, RouterInfo.class)).getAsJsonObject();
                break;
        }

        return jsonObject;
    }
}
