package app.dashboard

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.callbacks.ScriptDeleteHandler
import app.callbacks.ScriptRenameHandler
import com.tools.prompter.R
import com.tools.prompter.fragments.DashboardFragment
import kotlin.jvm.internal.Ref

/**
 * Items of a dashboard card's options popup: open shows the saved script view, rename opens the
 * edit dialog, delete asks for confirmation; the handlers then write the change and close the popup.
 */
class CardMenuClickListener(
    private val fragment: DashboardFragment,
    private val position: Int,
    popup: PopupMenu
) : PopupMenu.OnMenuItemClickListener {
    private val popupHolder = Ref.ObjectRef<PopupMenu>().apply { element = popup }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val context = fragment.fragmentContext ?: return false
        val record = fragment.adapter?.takeIf { position >= 0 && position < it.itemCount }?.getItem(position)
        return when (item.itemId) {
            R.id.menu_open -> {
                // The saved script view (colour tools, counts) of this card's script.
                fragment.findNavController().navigate(R.id.savedScriptFragment, bundleOf("script_data" to record))
                true
            }
            R.id.menu_rename -> {
                fragment.showEditDialog(context, record, ScriptRenameHandler(record, fragment, popupHolder))
                true
            }
            R.id.menu_delete -> {
                fragment.showConfirmDialog(context, ScriptDeleteHandler(fragment, position, popupHolder))
                true
            }
            else -> false
        }
    }
}
