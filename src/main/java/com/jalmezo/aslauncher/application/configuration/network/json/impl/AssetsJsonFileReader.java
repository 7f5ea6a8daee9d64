/*
 * Reads a named file from the application's assets into a byte array, using the ASApplication
 * singleton's context so callers pass only the file name.
 */
package com.jalmezo.aslauncher.application.configuration.network.json.impl;

import android.content.Context;

import com.jalmezo.aslauncher.application.ASApplication;
import com.jalmezo.aslauncher.application.configuration.network.json.protocol.XJsonFileReader;
import com.jalmezo.support.util.TextUtil;

import java.io.IOException;
import java.io.InputStream;

public class AssetsJsonFileReader implements XJsonFileReader {
    @Override
    public byte[] readJsonFile(String jsonFile) {
        Context context = ASApplication.getInstance().getApplicationContext();
        return readAssetsFile(context, jsonFile);
    }

    /**
     * 读取Assets目录下文件，失败时返回空数组
     */
    private byte[] readAssetsFile(Context context, String jsonFile) {
        try {
            // An empty name and any IOException both end at the empty array below, so callers
            // cannot tell a missing file from an empty one.
            if (!TextUtil.isEmpty(jsonFile)) {
                InputStream inputStream = context.getAssets().open(jsonFile);

                // The buffer length comes from available(), and a single read call fills it.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                return buffer;
            }
        } catch (IOException e) {

        }

        return new byte[0];
    }

}
