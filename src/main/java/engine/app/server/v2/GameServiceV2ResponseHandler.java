/*
 * Turns Slave.GAME_FEATURES_JSON into a list of GameProvidersResponce on demand and keeps it in a
 * synchronized singleton. It parses again only when the JSON text differs from the last parsed
 * text, so repeated calls under one config return the same list.
 */
package engine.app.server.v2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The game features of the engine config: the "game_features" list of the master config (kept as
 * JSON in Slave.GAME_FEATURES_JSON), parsed on demand.
 */
public class GameServiceV2ResponseHandler {
    private static GameServiceV2ResponseHandler instance;
    private String parsedJson;
    private ArrayList<GameProvidersResponce> features = new ArrayList<>();

    public static synchronized GameServiceV2ResponseHandler getInstance() {
        if (instance == null) instance = new GameServiceV2ResponseHandler();
        return instance;
    }

    public synchronized ArrayList<GameProvidersResponce> getGameV2FeaturesListResponse() {
        String json = Slave.GAME_FEATURES_JSON;
        // A null or empty JSON keeps the previous list; before any config arrives that list is
        // empty.
        if (json != null && !json.isEmpty() && !json.equals(parsedJson)) {
            try {
                GameProvidersResponce[] items = new Gson().fromJson(json, GameProvidersResponce[].class);
                features = items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
            } catch (Exception e) {
                features = new ArrayList<>();
            }
            parsedJson = json;
        }
        return features;
    }
}
