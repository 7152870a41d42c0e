package actionbar

import android.view.Menu
import android.view.Window

/** AppCompat ToolbarActionBar's menu source: the window callback and the panel menu it rebuilds. */
class ToolbarActionDelegate(val windowCallback: Window.Callback, private val menu: Menu) {
    fun obtainMenu(): Menu = menu
}
