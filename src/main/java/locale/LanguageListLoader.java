package locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Locale;

import engine.app.fcm.GCMPreferences;
import model.LanguageItem;

/**
 * The app's languages and the chosen one: the list shown by LanguageActivity, storing the choice
 * (index and code in GCMPreferences) and applying it to a context.
 */
public final class LanguageListLoader {
    static final String[][] LANGUAGES = {
            {"en", "English"}, {"hi", "हिन्दी"}, {"es", "Español"}, {"fr", "Français"},
            {"de", "Deutsch"}, {"pt", "Português"}, {"it", "Italiano"}, {"ru", "Русский"},
            {"ar", "العربية"}, {"tr", "Türkçe"}, {"in", "Bahasa Indonesia"}, {"ja", "日本語"},
            {"ko", "한국어"}, {"zh", "中文"}};

    private LanguageListLoader() {
    }

    public static ArrayList<LanguageItem> loadLanguages(Context context) {
        ArrayList<LanguageItem> list = new ArrayList<>();
        for (String[] language : LANGUAGES) {
            list.add(new LanguageItem(language[0], language[1]));
        }
        return list;
    }

    /**
     * Stores the chosen language and applies it. A screen that stays open (finishing false) is
     * recreated so it shows the new language at once; a closing one leaves that to the next
     * screen.
     */
    public static void setLanguage(Context context, String code, int index, boolean finishing) {
        GCMPreferences preferences = new GCMPreferences(context);
        preferences.setLanguage(index);
        preferences.setLanguageCode(code);
        applyLocale(context, code);
        if (!finishing && context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    /** The context to use for a screen: the base context with the stored language applied. */
    public static Context wrap(Context base) {
        String code = new GCMPreferences(base).getLanguageCode();
        if (code == null || code.isEmpty()) {
            return base;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    static void applyLocale(Context context, String code) {
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
