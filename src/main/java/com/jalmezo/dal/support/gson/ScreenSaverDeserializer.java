/*
 * Reads a ScreenSaverDataEntity in two passes. A plain Gson parse first fills the entity's fields.
 * The items array is then rebuilt element by element, choosing a concrete feed item class from
 * each element's integer type field. getItem maps that type to ScreenSaverMedia,
 * ScreenSaverScenery or ScreenSaverVideo and parses with the plain Gson instance, which keeps this
 * deserializer from being called again.
 */
package com.jalmezo.dal.support.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalmezo.dal.entity.screensaver.ScreenSaverDataEntity;
import com.jalmezo.dal.entity.screensaver.ScreenSaverFeedItem;
import com.jalmezo.dal.entity.screensaver.ScreenSaverFeedItemType;
import com.jalmezo.dal.entity.screensaver.ScreenSaverMedia;
import com.jalmezo.dal.entity.screensaver.ScreenSaverScenery;
import com.jalmezo.dal.entity.screensaver.ScreenSaverVideo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScreenSaverDeserializer implements JsonDeserializer<ScreenSaverDataEntity> {

    @Override
    public ScreenSaverDataEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Whatever this pass puts in items is replaced below by the typed list.
        ScreenSaverDataEntity in = DalGsonHelper.getOriginalGson().fromJson(json, typeOfT);
        JsonObject obj = json.getAsJsonObject();
        JsonArray it = obj.getAsJsonArray("items");
        List<ScreenSaverFeedItem> items = new ArrayList<ScreenSaverFeedItem>();
        // A missing items array leaves an empty list rather than null. Elements without a type, or
        // whose type maps to no class, are dropped, so three elements with one lacking a type give
        // at most two items.
        if (it != null) {
            for (JsonElement itt : it) {
                JsonElement _type = itt.getAsJsonObject().get("type");
                if (_type != null) {
                    int type = _type.getAsInt();
                    ScreenSaverFeedItem item = getItem(itt, ScreenSaverFeedItemType.convert(type));
                    if (item != null) items.add(item);
                }
            }
        }
        in.setItems(items);
        return in;
    }

    public ScreenSaverFeedItem getItem(JsonElement itt, ScreenSaverFeedItemType type) {
        ScreenSaverFeedItem item = null;
        // Media, app and news elements all share ScreenSaverMedia; any other type leaves item
        // null.
        switch (type) {
            case TYPE_MEDIA:
            case TYPE_APP:
            case TYPE_NEWS:
                item = DalGsonHelper.getOriginalGson().fromJson(itt, ScreenSaverMedia.class);
                break;
            case TYPE_PIC:
                item = DalGsonHelper.getOriginalGson().fromJson(itt, ScreenSaverScenery.class);
                break;
            case TYPE_VIDEO:
                item = DalGsonHelper.getOriginalGson().fromJson(itt, ScreenSaverVideo.class);
                break;
        }
        return item;
    }

}
