package app.ui.attrs;

// Styleable attribute ids: two framework attributes followed by the app's own.
public abstract class AttrIds {
    /**
     * Kept in this order; styleable readers find each attribute by its position.
     */
    public static final int[] attrIds = {16843071, 16843072, 2130968795, 2130968796, 2130968797, 2130968799, 2130968800, 2130968801, 2130968968, 2130968969, 2130968971, 2130968972, 2130968974};
}
