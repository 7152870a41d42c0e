package model;

/** One row of the language list: the locale code, its display name and whether it is ticked. */
public final class LanguageItem {
    public final String code;
    public final String name;
    public boolean selected;

    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
