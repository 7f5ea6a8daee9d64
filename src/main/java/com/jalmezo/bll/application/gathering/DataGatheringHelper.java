/*
 * Gives static access to event reporting. initSender stores one IDataGathering, and both gathering
 * overloads forward to it; events sent before initSender, or after null was passed to it, are
 * dropped.
 */
package com.jalmezo.bll.application.gathering;

import java.util.HashMap;

public class DataGatheringHelper {
    private static IDataGathering dataGathering;

    private DataGatheringHelper() {
    }

    public static void initSender(IDataGathering sender) {
        dataGathering = sender;
    }

    public static void gathering(HashMap pair, String type) {
        if (dataGathering != null) {
            dataGathering.gathering(pair, type);
        }
    }

    /**
     * @param type 数据类型
     * @param pair pair数组必须大于0
     */
    public static void gathering(String type, GatheringPair... pair) {
        // A null or empty varargs array returns without reaching the sender.
        if (pair == null || pair.length == 0) {
            return;
        }
        HashMap map = new HashMap();
        // A repeated key keeps its last value: the pairs (a,1) and (a,2) produce the map {a=2}.
        for (GatheringPair gatheringPair : pair) {
            map.put(gatheringPair.key, gatheringPair.value);
        }
        gathering(map, type);
    }
}
