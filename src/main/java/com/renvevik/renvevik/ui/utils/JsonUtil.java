/*
 * Converts objects to JSON and back through one shared Gson instance, built on first use. It
 * formats dates as year-month-day, a literal T, then hour:minute:second, with no time zone.
 */
package com.renvevik.renvevik.ui.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtil {

    private static Gson gson;

    public static <T> String parseToJsonString(T t){
        if (gson == null){
            buildGson();
        }
        return gson.toJson(t);
    }

    /**
     * Returns Object, so callers cast the result to the class they passed as type.
     */
    public static <T extends Class> Object getObjectFromJson(String data, T type){
        if (gson == null){
            buildGson();
        }
        return gson.fromJson(data, type);
    }

    private static void buildGson(){
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();
    }
}
