package engine.app.server.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Parses the engine's server responses and hands the results to the waiting listeners.
 */
public class DataHubHandler {

    /** Startup chain: which server calls to make next. */
    public interface MasterRequestListener {
        void callCrossPromotionalBanner();

        void callMasterService();
    }

    /** Receives the FCM topic response to act on. */
    public interface NotificationListener {
        void pushFCMNotification(String responseData);
    }

    /** Receives a parsed in-house campaign. */
    public interface InHouseCallBack {
        void onInhouseDownload(InHouse house);
    }

    /**
     * Parses an in-house campaign (an object, or the first element of an array) and delivers it on
     * the main thread; an unreadable or empty response delivers nothing.
     */
    public void parseInHouseService(Context context, String response, final InHouseCallBack callBack) {
        final InHouse house;
        try {
            JsonElement element = JsonParser.parseString(response);
            if (element.isJsonArray()) {
                if (element.getAsJsonArray().size() == 0) return;
                element = element.getAsJsonArray().get(0);
            }
            house = new Gson().fromJson(element, InHouse.class);
        } catch (Exception e) {
            Log.d("DataHubHandler", "parseInHouseService: unreadable response " + e.getMessage());
            return;
        }
        if (house == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callBack.onInhouseDownload(house));
    }

    /** Hands a well-formed FCM topic response to the listener. */
    public void parseFCMTopicData(String response, NotificationListener listener) {
        try {
            JsonParser.parseString(response).getAsJsonObject();
        } catch (Exception e) {
            Log.d("DataHubHandler", "parseFCMTopicData: unreadable response " + e.getMessage());
            return;
        }
        listener.pushFCMNotification(response);
    }

    /**
     * Version data arrived: the engine goes on with the master config and the cross-promotion
     * banner requests.
     */
    public void parseVersionData(Context context, String response, MasterRequestListener listener) {
        Log.d("DataHubHandler", "parseVersionData " + response);
        if (listener == null) return;
        listener.callMasterService();
        listener.callCrossPromotionalBanner();
    }

    /**
     * Master config: a JSON object whose keys name Slave fields. String values fill the String
     * fields, arrays of {provider_id, ad_id, src, clicklink} fill the *_providers lists,
     * LAUNCH_NON_REPEAT_COUNT fills the launch counts and "billing" (the billing plans) is kept as
     * JSON in Slave.BILLING_LIST_JSON, "game_features" in Slave.GAME_FEATURES_JSON. No config sets the
     * purchase flags: they come from billing alone. A readable response is cached in
     * DataHubPreference with the app version; an unreadable one changes nothing.
     */
    public void parseMasterData(Context context, String response, Object callback) {
        JsonObject object;
        try {
            object = JsonParser.parseString(response).getAsJsonObject();
        } catch (Exception e) {
            Log.d("DataHubHandler", "parseMasterData: unreadable response " + e.getMessage());
            return;
        }
        applyToSlave(object);
        if (context == null) return;
        new DataHubPreference(context).setAdsResponse(response);
        // the cache remembers the app version it was stored by: a new version re-reads the bundled config
        new DataHubPreference(context).setAppVersion(engine.app.rest.rest_utils.RestUtils.getVersion(context));
    }

    /** Cross-promotion data: same shape as the master config; cached apart. */
    public void parseCrossPromotionalData(Context context, String response, Object callback) {
        JsonObject object;
        try {
            object = JsonParser.parseString(response).getAsJsonObject();
        } catch (Exception e) {
            Log.d("DataHubHandler", "parseCrossPromotionalData: unreadable response " + e.getMessage());
            return;
        }
        applyToSlave(object);
        if (context != null) new DataHubPreference(context).setDataHubCrossPromotionalBanner(response);
    }

    private static void applyToSlave(JsonObject object) {
        Gson gson = new Gson();
        if (object.has("billing") && object.get("billing").isJsonArray()) {
            Slave.BILLING_LIST_JSON = object.get("billing").toString();
        }
        if (object.has("game_features") && object.get("game_features").isJsonArray()) {
            Slave.GAME_FEATURES_JSON = object.get("game_features").toString();
        }
        for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) {
            java.lang.reflect.Field field;
            try {
                field = Slave.class.getField(entry.getKey());
            } catch (NoSuchFieldException e) {
                continue;
            }
            if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) continue;
            JsonElement value = entry.getValue();
            try {
                Class<?> type = field.getType();
                if (type == String.class && value.isJsonPrimitive()) {
                    field.set(null, value.getAsString());
                } else if (type == long.class && value.isJsonPrimitive()) {
                    field.setLong(null, value.getAsLong());
                } else if (entry.getKey().endsWith("_providers") && value.isJsonArray()) {
                    java.util.ArrayList<engine.app.server.v4.AdsProviders> list = new java.util.ArrayList<>();
                    for (JsonElement item : value.getAsJsonArray()) {
                        list.add(gson.fromJson(item, engine.app.server.v4.AdsProviders.class));
                    }
                    field.set(null, list);
                } else if (entry.getKey().equals("LAUNCH_NON_REPEAT_COUNT") && value.isJsonArray()) {
                    java.util.ArrayList<LaunchNonRepeatCount> list = new java.util.ArrayList<>();
                    for (JsonElement item : value.getAsJsonArray()) {
                        list.add(gson.fromJson(item, LaunchNonRepeatCount.class));
                    }
                    field.set(null, list);
                }
            } catch (Exception e) {
                Log.d("DataHubHandler", "master field " + entry.getKey() + " skipped: " + e.getMessage());
            }
        }
    }
}
