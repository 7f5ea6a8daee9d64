/*
 * Reads a JumpConfig by first parsing it with the plain Gson instance. It then re-parses the param
 * object as RouterInfo when the jump type is LAUNCHER_INNER, H5 or THIRD_OUTER. Any exception is
 * logged, and the partly built result, possibly null, is returned rather than thrown.
 */
package com.jalmezo.dal.support.jump;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalmezo.dal.support.gson.DalGsonHelper;
import com.jalmezo.dal.support.jump.entity.JumpConfig;
import com.jalmezo.dal.support.jump.entity.JumpType;
import com.jalmezo.dal.support.jump.entity.RouterInfo;

import java.lang.reflect.Type;

public class JumpConfigDeserializer implements JsonDeserializer<JumpConfig> {

    @Override
    public JumpConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JumpConfig jumpConfig = null;

        try {
            jumpConfig = DalGsonHelper.getOriginalGson().fromJson(json, typeOfT);

            JsonElement element = json.getAsJsonObject().get("param");

            // JsonNull prints as "null", so an explicit null param keeps the plain result.
            if (element == null || jumpConfig == null || "null".equals(element.toString())) {

                return jumpConfig;
            }

            // A param that is not an object, such as a string, keeps whatever the plain parse gave
            // it.
            if (element.isJsonObject()) {

                // The UNKNOWN ordinal is passed to getType. For types outside the three above,
                // parseJumpParam returns null, which clears param.
                int type = jumpConfig.getType(JumpType.UNKNOWN.ordinal());

                jumpConfig.setParam(parseJumpParam(element.getAsJsonObject(), JumpType.convert(type)));
            }

        } catch (Exception e) {
            Log.e("JumpConfig", "", e);
        }

        return jumpConfig;
    }

    /**
     * 解析不同跳转类型的JSON对象
     *
     * @param jsonObject JSON对象
     * @param jumpType   跳转类型
     */
    private RouterInfo parseJumpParam(JsonObject jsonObject, JumpType jumpType) {
        RouterInfo param = null;
        switch (jumpType) {
            case LAUNCHER_INNER:
            case H5:
            case THIRD_OUTER:
                param = DalGsonHelper.getOriginalGson().fromJson(jsonObject, RouterInfo.class);
                break;
        }

        return param;
    }
}
