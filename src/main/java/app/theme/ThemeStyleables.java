/*
 * Holds more constant int attribute-id arrays, ascending in the same way as ResourceStyleables.
 * 16842960 recurs at index 0 of bottomSheetAttrs and at index 1 of rangeSliderAttrs.
 */
package app.theme;

public abstract class ThemeStyleables {

    public static final int[] bottomSheetAttrs = new int[]{
            16842960, 2130969031, 2130969095, 2130969108, 2130969302, 2130969636, 2130969637,
            2130969638, 2130969639, 2130969640, 2130969688,
    };

    public static final int[] switchCompatAttrs = new int[]{
            16842755, 16843245, 2130968687, 2130969586,
    };

    public static final int[] dividerAttrs = new int[]{
            16844014, 2130968578, 2130969490, 2130970036,
    };

    public static final int[] sliderAttrs = new int[]{
            2130969800,
    };

    public static final int[] rangeSliderAttrs = new int[]{
            16842753, 16842960, 2130969698,
    };
}
