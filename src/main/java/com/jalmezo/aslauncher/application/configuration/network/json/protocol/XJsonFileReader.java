package com.jalmezo.aslauncher.application.configuration.network.json.protocol;

/**
 * 读取Json文件接口
 */
public interface XJsonFileReader {
    /**
     * Read the json file
     *
     * @return json file content
     */
    byte[] readJsonFile(String fileName);
}
