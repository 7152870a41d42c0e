/*
 * Holds constant int arrays of attribute ids whose values ascend within every array, with the
 * lower band near 16.8 million always before the higher band near 2.13 billion. When such an array
 * is passed to obtainStyledAttributes, each id's position is its index in the returned TypedArray,
 * so inserting an id shifts every later index. final fixes only each array reference; the elements
 * stay writable by any code that can reach these public fields.
 */
package app.resources;

/**
 * ResourceStyleables class containing attribute arrays
 */
public abstract class ResourceStyleables {

    /**
     * Shared ids: 2130968701, 2130968708, 2130969206, 2130969833 and 2130969995 sit at indexes 0,
     * 1, 13, 26 and 28 here but at 0, 1, 3, 4 and 5 in switchAttrs. An index valid for one array
     * therefore cannot be reused for the other.
     */
    public static final int[] appearanceAttrs = new int[]{
            2130968701, 2130968708, 2130968709, 2130968962, 2130968963, 2130968964, 2130968965,
            2130968966, 2130968967, 2130969008, 2130969041, 2130969042, 2130969076, 2130969206, 2130969214, 2130969222,
            2130969223, 2130969227, 2130969248, 2130969272, 2130969403, 2130969579, 2130969643, 2130969663, 2130969664,
            2130969829, 2130969833, 2130969980, 2130969995,
    };

    /**
     * Holds one id, so its value is read at index 0; visibilityAttrs, badgeAttrs and
     * ThemeStyleables.sliderAttrs have the same shape.
     */
    public static final int[] clickableAttrs = new int[]{
            16842931,
    };

    public static final int[] visibilityAttrs = new int[]{
            16843071,
    };

    public static final int[] switchAttrs = new int[]{
            2130968701, 2130968708, 2130968877, 2130969206, 2130969833, 2130969995,
    };

    public static final int[] tabLayoutAttrs = new int[]{
            16842994, 2130968786, 2130968789, 2130969391, 2130969392, 2130969574, 2130969749,
            2130969767,
    };

    public static final int[] toolbarAttrs = new int[]{
            16843033, 2130969790, 2130969977, 2130969978,
    };

    public static final int[] seekBarAttrs = new int[]{
            16843074, 2130969970, 2130969971, 2130969972,
    };

    /**
     * 16842804 opens this array, recyclerViewAttrs and imageViewAttrs alike, at index 0 in each.
     */
    public static final int[] frameLayoutAttrs = new int[]{
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };

    /**
     * 2130969181, 2130969190, 2130969884 and 2130969939 appear here and again as the last four ids
     * of menuAttrs.
     */
    public static final int[] recyclerViewAttrs = new int[]{
            16842804, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130969054,
            2130969055, 2130969056, 2130969057, 2130969059, 2130969060, 2130969061, 2130969062, 2130969080, 2130969144,
            2130969181, 2130969190, 2130969300, 2130969384, 2130969884, 2130969939,
    };

    /**
     * The longest table; only its first two ids come from the lower band, so the higher band
     * starts at index 2.
     */
    public static final int[] coordinatorAttrs = new int[]{
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
            2130968616, 2130968664, 2130968665, 2130968666, 2130968667, 2130968692, 2130968758, 2130968778, 2130968779,
            2130968780, 2130968781, 2130968782, 2130968791, 2130968792, 2130968819, 2130968830, 2130968890, 2130968891,
            2130968892, 2130968894, 2130968895, 2130968896, 2130968897, 2130968922, 2130968924, 2130968946, 2130968977,
            2130969032, 2130969037, 2130969038, 2130969044, 2130969049, 2130969066, 2130969067, 2130969072, 2130969073,
            2130969075, 2130969222, 2130969241, 2130969387, 2130969388, 2130969389, 2130969390, 2130969393, 2130969394,
            2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969609, 2130969610,
            2130969611, 2130969642, 2130969644, 2130969671, 2130969673, 2130969674, 2130969675, 2130969714, 2130969719,
            2130969722, 2130969723, 2130969778, 2130969779, 2130969846, 2130969907, 2130969909, 2130969910, 2130969911,
            2130969913, 2130969914, 2130969915, 2130969916, 2130969927, 2130969928, 2130969998, 2130969999, 2130970001,
            2130970002, 2130970046, 2130970061, 2130970062, 2130970063, 2130970064, 2130970065, 2130970066, 2130970067,
            2130970068, 2130970069, 2130970070,
    };

    public static final int[] badgeAttrs = new int[]{
            2130968671,
    };

    public static final int[] radioGroupAttrs = new int[]{
            16843016, 2130968816, 2130968817, 2130968818,
    };

    public static final int[] scrollViewAttrs = new int[]{
            16843015, 2130968783, 2130968793, 2130968794,
    };

    /**
     * No lower-band id appears here, so index 0 already holds 2130968688.
     */
    public static final int[] progressBarAttrs = new int[]{
            2130968688, 2130968689, 2130968728, 2130968889, 2130969058, 2130969198, 2130969777,
            2130969950,
    };

    /**
     * Starts with 16842927, the same first id as viewAttrs.
     */
    public static final int[] textInputAttrs = new int[]{
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969042, 2130969047, 2130969485,
            2130969744,
    };

    public static final int[] tooltipAttrs = new int[]{
            16843436, 16843437,
    };

    public static final int[] gridLayoutAttrs = new int[]{
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };

    /**
     * 16842766, 16842960, 16843156, 16843230 and 16843231 sit at indexes 1, 2, 4, 5 and 6 here but
     * at 0 to 4 in gridLayoutAttrs.
     */
    public static final int[] linearLayoutAttrs = new int[]{
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968673,
            2130968961, 2130969234, 2130969235, 2130969588, 2130969742, 2130970004,
    };

    public static final int[] checkBoxAttrs = new int[]{
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969660,
            2130969823,
    };

    /**
     * 16843126 is index 0 here but index 1 in cardViewAttrs.
     */
    public static final int[] chipAttrs = new int[]{
            16843126, 16843465, 2130969599,
    };

    public static final int[] fabAttrs = new int[]{
            2130969601, 2130969607,
    };

    public static final int[] imageViewAttrs = new int[]{
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968678,
            2130968679, 2130968693, 2130968870, 2130968951, 2130969022, 2130969200, 2130969205, 2130969213, 2130969236,
            2130969303, 2130969668, 2130969669, 2130969711, 2130969712, 2130969713, 2130969828, 2130969837, 2130970038,
            2130970052,
    };

    /**
     * Ends with 2130969643, which also appears in appearanceAttrs and viewAttrs.
     */
    public static final int[] cardViewAttrs = new int[]{
            16842930, 16843126, 16843131, 16843362, 2130969643,
    };

    public static final int[] buttonAttrs = new int[]{
            16843044, 16843045, 16843074, 2130969748, 2130969784, 2130969842, 2130969843,
            2130969847, 2130969959, 2130969960, 2130969961, 2130970010, 2130970020, 2130970021,
    };

    public static final int[] menuAttrs = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969181, 2130969190, 2130969884, 2130969939,
    };

    /**
     * The run 2130968962 to 2130968967 fills indexes 5 to 10 here and 3 to 8 in appearanceAttrs.
     */
    public static final int[] viewAttrs = new int[]{
            16842927, 16843072, 2130968784, 2130968878, 2130968879, 2130968962, 2130968963,
            2130968964, 2130968965, 2130968966, 2130968967, 2130969403, 2130969405, 2130969476, 2130969486, 2130969576,
            2130969577, 2130969643, 2130969829, 2130969831, 2130969832, 2130969980, 2130969985, 2130969986, 2130969987,
            2130969988, 2130969989, 2130969990, 2130969992, 2130969993,
    };

    /**
     * 16842970 is index 1 here and also index 1 in imageViewAttrs.
     */
    public static final int[] drawerAttrs = new int[]{
            16842752, 16842970, 2130969603, 2130969606, 2130969949,
    };

    public static final int[] navigationAttrs = new int[]{
            16842964, 2130968710, 2130968711,
    };

    /**
     * Every id here is from the lower band, and 16842994 is index 1 here but index 0 in
     * tabLayoutAttrs.
     */
    public static final int[] searchViewAttrs = new int[]{
            16842960, 16842994, 16842995,
    };
}
