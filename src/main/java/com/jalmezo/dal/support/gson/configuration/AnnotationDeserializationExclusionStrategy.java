/*
 * Gson rule for reading: a field is skipped if it carries GsonExclude with deserialize true, the
 * default, and classes are never skipped.
 */
package com.jalmezo.dal.support.gson.configuration;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationDeserializationExclusionStrategy implements ExclusionStrategy {

    private static final String TAG = AnnotationDeserializationExclusionStrategy.class.getSimpleName();

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Any failure while reading the annotation is logged and the field is kept.
        try {
            GsonExclude annotation = f.getAnnotation(GsonExclude.class);
            return annotation != null && annotation.deserialize();
        } catch (Throwable e) {
            Log.e(TAG, "", e);
        }
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

}
