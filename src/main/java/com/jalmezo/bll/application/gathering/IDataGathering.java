package com.jalmezo.bll.application.gathering;

import java.util.HashMap;

/**
 * Receives each event as a key/value map together with its type string.
 */
public interface IDataGathering {
    void gathering(HashMap<String, String> pair, String type);
}
