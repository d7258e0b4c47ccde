package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

import java.util.UUID;

public class Tool {
    /**
     * A new random id for this install (32 hex digits), kept by DataUtils as "udi".
     */
    public static String createUdi() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
