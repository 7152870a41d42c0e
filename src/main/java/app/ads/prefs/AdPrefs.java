package app.ads.prefs;

import java.util.ArrayList;

/**
 * App-open ad state shared by the screens: whether the next return to the app may show an app-open
 * ad (cleared before the app itself sends the user to a browser or store), the activities that
 * never show one, and whether a share sheet is open.
 */
public class AdPrefs {
    public static AdPrefs instance;
    public static boolean allowAppOpen = true;
    public static ArrayList<String> excludedActivities;
    public static boolean shareInProgress;
}
