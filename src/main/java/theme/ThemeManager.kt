package theme

/**
 * Holds the theme the user picked (1..10; 0 means none picked yet). PrompterBaseFragment maps it to
 * the theme_N colours; any value outside 1..10 keeps the default colour.
 */
class ThemeManager private constructor() {
    @Volatile
    private var selectedTheme = 0

    fun getSelectedTheme(): Int = selectedTheme

    fun setSelectedTheme(theme: Int) {
        selectedTheme = theme
    }

    companion object {
        @JvmStatic
        val instance: ThemeManager by lazy { ThemeManager() }
    }
}
