/*
 * Gson rule for writing: a field is left out of the output if it carries GsonExclude with
 * serialize true, the default, and classes are never skipped.
 */
package com.jalmezo.dal.support.gson.configuration;

import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationSerializationExclusionStrategy implements ExclusionStrategy {

    private static final String TAG = AnnotationSerializationExclusionStrategy.class.getSimpleName();

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Any failure while reading the annotation is logged and the field is still written.
        try {
            GsonExclude annotation = f.getAnnotation(GsonExclude.class);
            return annotation != null && annotation.serialize();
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
