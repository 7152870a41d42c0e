package engine.app.server.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
}
