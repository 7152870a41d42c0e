package actions

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

/**
 * The delayed hover switch of a cascading menu: closes the next open level (if any) and, when the
 * hovered item is enabled and has a submenu, opens that submenu (performItemAction flag 4).
 */
class DelayedAction(
    private val owner: Any?,
    private val next: Any?,
    private val item: Any?,
    private val menu: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        (next as ShowingMenu?)?.menu?.close(false)
        val hovered = item as MenuItemImpl
        if (hovered.isEnabled && hovered.hasSubMenu()) {
            (menu as MenuBuilder).performItemAction(hovered, 4)
        }
    }
}
