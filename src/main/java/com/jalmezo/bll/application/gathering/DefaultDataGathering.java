package com.jalmezo.bll.application.gathering;

import java.util.HashMap;

/**
 * Implements the sender by discarding every event it is given.
 */
public class DefaultDataGathering implements IDataGathering {
    @Override
    public void gathering(HashMap<String, String> pair, String type) {
    }
}
