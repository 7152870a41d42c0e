/*
 * Serves as a Hilt-aware base fragment that builds a component-wrapped context on attach and gives
 * its subclasses a set of dialog helpers. Attaching creates the context wrapper once and then runs
 * inject. The same wrapper is returned by getContext and used to clone the layout inflater, so the
 * dialog views inflated here resolve through it. The loading and prompt dialogs are kept in fields
 * so later calls can dismiss them, while the other dialogs report the user's choice through
 * callbacks. Companion functions read purchase flags from Slave, pick the theme color and adjust
 * windows and the keyboard without a fragment instance.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import app.ads.banner.AdsHelper
import app.data.model.PreferenceRecord
import app.dispatch.TaskRunnable
import app.listeners.TaggedCallback
import app.navigation.ActionDispatchLambda
import theme.ThemeManager

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.prompter.R
import com.tools.prompter.viewmodels.ScriptViewModel

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave

/**
 * layoutId goes straight to the Fragment constructor, so the default onCreateView inflates that
 * layout.
 */
abstract class PrompterBaseFragment(layoutId: Int) : Fragment(layoutId), GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock in componentManager still sees a fully built
     * manager; it is written only inside that method.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    var gcmPreferences: GCMPreferences? = null
    /**
     * Created once by ensureContextWrapper from the base context and kept afterwards;
     * onAttach(Activity) checks a second attach against it.
     */
    var contextWrapper: ContextWrapper? = null
    /**
     * Read together with the wrapper; when true, getContext keeps returning the wrapper even while
     * the base context is null.
     */
    var contextFixDisabled = false
    /**
     * Set at the start of inject so repeated attaches run its body only once.
     */
    var injected = false
    var pendingItem: PreferenceRecord? = null
    /**
     * Holds the most recent dialog from showLoadingDialog; each call replaces it with a new Dialog
     * rather than reusing it.
     */
    var loadingDialog: Dialog? = null
    var promptDialog: Dialog? = null
    private val componentLock = Any()

    /**
     * Lazy, so it is built on first access through defaultViewModelProviderFactory below and must
     * not be read before the fragment is attached.
     */
    private val scriptViewModel by viewModels<ScriptViewModel>()
    val viewModel: ScriptViewModel get() = scriptViewModel
    /**
     * Returns the same instance as viewModel.
     */
    fun getRepository(): ScriptViewModel = scriptViewModel

    /**
     * Registered in a property initializer, so it runs during construction, as the activity result
     * API requires registration before the fragment is created; results go to TaggedCallback built
     * with this fragment and 6.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaggedCallback(this, 6))

    fun uploadVideo(mContext: Context, videoFilePath: String, callback: (Boolean, String?) -> Unit) {
        // Starts a new plain thread on every call and hands TaskRunnable this fragment and 8;
        // nothing here picks the thread the callback runs on.
        Thread(TaskRunnable(this, mContext, videoFilePath, callback, 8)).start()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ContextWrapper? = contextWrapper
        // Rejects a second attach to a different activity: if a wrapper already exists, its
        // activity must be the one now attaching.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        // Both onAttach overloads repeat these two calls; the null check in ensureContextWrapper
        // and the injected flag make any second run a no-op.
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    override fun getContext(): Context? {
        // Example: after detach with the fix enabled, super.getContext() is null and this returns
        // null; with the fix disabled, the stored wrapper is returned instead.
        return if ((super.getContext() == null) && !contextFixDisabled) {
            null
        } else {
            ensureContextWrapper()
            contextWrapper
        }
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater with a Hilt wrapper, so views inflated through this fragment's
        // layoutInflater, including the dialog layouts below, get that context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        )
    }

    /**
     * The Hilt factory wraps the default one, and scriptViewModel is created through it.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read from the same base context in the same pass, so both fields are set together,
            // once.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun inject() {
        if (!injected) {
            // The flag is set before the work, so a repeated call returns at once.
            injected = true
            val fragmentEntryPoint: FragmentEntryPoint =
                generatedComponent() as FragmentEntryPoint
            val existingUnsafeScript = UnsafeCasts.unsafeCast<PrompterBaseFragment>(this@PrompterBaseFragment)
        }
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override fun componentManager(): FragmentComponentManager {
        // Double-checked locking: the outer check skips the lock once the manager is built, and
        // the inner one stops two threads that both saw null from making two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here because the block above assigns it and nothing clears it.
        return componentManager!!
    }

    fun showToast(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun dismissPromptDialog() {
        try {
            // Dismisses only a dialog that is showing; any exception from dismiss is printed and
            // swallowed, so callers never fail here.
            if (promptDialog != null && promptDialog!!.isShowing) {
                promptDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoadingDialog() {
        try {
            // Same guard and swallowing as dismissPromptDialog, applied to the loading dialog.
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoadingDialog(context: Context) {
        try {
            // Any previous loading dialog is dismissed first, so only the latest one stays on
            // screen and in the field.
            loadingDialog?.apply { dismiss() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            loadingDialog = Dialog(context).apply {
                setContentView(R.layout.dlg_loading)
            }
            loadingDialog?.also {
                it.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Not cancelable, so a back press leaves it up; dismissLoadingDialog is the way to
                // close it.
                it.setCancelable(false)
                it.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the item or its videoPath is null.
     */
    fun showItemDialog(item: PreferenceRecord?, context: Context) {
        // Example: an item with videoPath set calls checkAdFreeStatus, whose boolean goes to an
        // ActionDispatchLambda built with the path, this fragment, the item and 1.
        item?.let {
            it.videoPath?.let { label ->
                checkAdFreeStatus(context, ActionDispatchLambda(context, label, this, item, 1))
            }
        }
    }

    fun showLimitDialog(context: Context, title: String, message: String, showShareOption: Boolean, listener: LimitDialogListener) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.activity_max_video_fails, null)
        val dialog = Dialog(context, R.style.DialogTheme).apply {
            setContentView(dialogView)
            setCancelable(true)
            window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
        }
        // Copies the current attributes, then forces full-screen size and centre gravity;
        // assigning the result back is what applies them.
        dialog.window?.attributes = WindowManager.LayoutParams().apply {
            copyFrom(dialog.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }

        // Each lookup uses !!, so the layout must contain all six ids or this throws.
        val btnReveal = dialogView.findViewById<AppCompatButton>(R.id.btn_reveal)!!
        val textOtherAction = dialogView.findViewById<AppCompatButton>(R.id.text_other_action)!!
        val btnClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_close)!!
        val subtitleView = dialogView.findViewById<AppCompatTextView>(R.id.subtitle)!!
        val textRevealOffer = dialogView.findViewById<AppCompatTextView>(R.id.text_reveal_offer)!!
        val bannerContainer = dialogView.findViewById<LinearLayout>(R.id.ll_top_banner)!!
        // requireActivity throws if the fragment is not attached when the dialog is built.
        bannerContainer.addView(AdsHelper.getInstance().getRectangleBanner(requireActivity(), "LIMIT_PROMPT_"))
        subtitleView.text = title
        textRevealOffer.text = message

        // The share action is shown only when asked for; when hidden it takes no space.
        if(showShareOption) {
            textOtherAction.visibility = View.VISIBLE
        } else {
            textOtherAction.visibility = View.GONE
        }

        // Every button reports to the listener before dismissing. Back or an outside touch also
        // closes this cancelable dialog, but without calling any listener method.
        btnReveal.setOnClickListener {
            listener.onGetPremiumClicked()
            dialog.dismiss()
        }

        textOtherAction.setOnClickListener {
            listener.onShareClicked()
            dialog.dismiss()
        }

        btnClose.setOnClickListener {
            listener.onCancel()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Video action of the item dialog for free users: the preview dialog comes first, and the
     * action gets the user's choice there.
     */
    fun runVideoAction(path: String, mContext: Context, action: (Any?) -> Unit) {
        // The dialog's send button reports true and its share options their mode number (an
        // Int), all through this one callback.
        @Suppress("UNCHECKED_CAST")
        showImagePreviewDialog(path, mContext, action as (Boolean) -> Unit)
    }

    fun showImagePreviewDialog(path: String, mContext: Context, callback: (Boolean) -> Unit) {
        val dialogBuilder = MaterialAlertDialogBuilder(mContext, R.style.MaterialAlertDialog)
        // Inflated with the fragment's inflater, so the Hilt wrapper applies, while the dialog
        // itself is themed from mContext.
        val dialogView = layoutInflater.inflate(R.layout.dialogue_image_preview, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        // Find views
        val mcvClose: AppCompatImageView = dialogView.findViewById(R.id.mcv_close)!!
        val mbtConfirm: MaterialButton = dialogView.findViewById(R.id.mbt_confirm)!!
        val ivImage: AppCompatImageView = dialogView.findViewById(R.id.iv_image)!!

        // Close and confirm only dismiss; neither one calls the callback.
        mcvClose.setOnClickListener {
            alertDialog.dismiss()
        }
        mbtConfirm.setOnClickListener {
            alertDialog.dismiss()
        }

        val imageUri = Uri.parse(path)

        imageUri?.let {
            Glide.with(dialogView)
                .load(it)
                .into(ivImage)
        }

        val rl_whatsapp: RelativeLayout = dialogView.findViewById(R.id.rl_whatspp_share)!!
        // Both share rows use one listener type, told apart by the last argument (0 or 1), and
        // each is given the dialog and the callback.
        rl_whatsapp.setOnClickListener(ShareClickListener(mContext, callback, alertDialog, 0))
        val rl_saveToGallery: RelativeLayout = dialogView.findViewById(R.id.rl_save_to_gallery)!!
        rl_saveToGallery.setOnClickListener(ShareClickListener(mContext, callback, alertDialog, 1))

        val mbtSend: MaterialButton = dialogView.findViewById(R.id.mbt_send)!!
        // The only path in this dialog that passes true directly.
        mbtSend.setOnClickListener {
            callback(true)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    fun showEditDialog(context: Context, item: PreferenceRecord?, callback: (Boolean, String?) -> Any?) {
        val dialogBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog)
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_item, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        // Find views
        val mcvCancel: MaterialButton = dialogView.findViewById(R.id.mcv_cancel)!!
        val mbtConfirm: MaterialButton = dialogView.findViewById(R.id.mcv_confirm)!!
        val etw_rename = dialogView.findViewById<AppCompatEditText>(R.id.etw_rename)!!
        // A null item or a null title leaves the field empty.
        etw_rename.setText(item?.scriptTitle)

        mcvCancel.setOnClickListener {
            callback(false, null)
            alertDialog.dismiss()
        }

        // Returns the field text as typed, even when unchanged or empty; cancel gives false with
        // null, and dismissing by back gives no call.
        mbtConfirm.setOnClickListener {
            callback(true, etw_rename?.text.toString())
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    fun showConfirmDialog(mContext: Context, callback: (Boolean) -> Any?) {
        val dialogBuilder = MaterialAlertDialogBuilder(mContext, R.style.MaterialAlertDialog)
        val dialogView = layoutInflater.inflate(R.layout.dialogue_confirmation, null)
        dialogBuilder.setView(dialogView)

        val alertDialog = dialogBuilder.create()
        // Find views
        val mcvCancel: MaterialButton = dialogView.findViewById(R.id.mcv_cancel)!!
        val mbtConfirm: MaterialButton = dialogView.findViewById(R.id.mcv_confirm)!!

        // Cancel gives false and confirm gives true; closing the dialog any other way calls
        // nothing.
        mcvCancel.setOnClickListener {
            callback(false)
            alertDialog.dismiss()
        }

        mbtConfirm.setOnClickListener {
            callback(true)
            alertDialog.dismiss()
        }

        alertDialog.show()
    }


    companion object {

        @JvmStatic
        fun uploadVideoAsync(mContext: Context, videoFilePath: String, callback: (Boolean, String?) -> Unit) {
            // Same task type as uploadVideo, but with no fragment and 24; callable from Java as a
            // static.
            Thread(TaskRunnable(null, mContext, videoFilePath, callback, 24)).start()
        }

        @JvmStatic
        fun checkPremiumStatus(context: Context?, callback: (Boolean, String?) -> Any?) {
            val purchasedPremium = Slave.hasPurchased(context)
            val ownerKey = Slave.ETC_5
            // A purchase wins, so a buyer always gets false and null. Otherwise ETC_5 is passed on
            // with true only if it is non-null, non-empty and not "0".
            if (purchasedPremium) {
                callback(false, null)
            } else if(ownerKey != null && ownerKey != "" && ownerKey != "0") {
                callback(true, ownerKey)
            } else {
                callback(false, null)
            }

        }

        @JvmStatic
        fun checkAdFreeStatus(context: Context?, callback: (Boolean) -> Any?) {
            val purchasedPremium = Slave.hasPurchased(context)
            val etc3 = Slave.ETC_3
            // Example: no purchase and ETC_3 equal to "1" gives true; any other ETC_3 value, or a
            // purchase, gives false.
            if (purchasedPremium) {
                callback.invoke(false)
            } else if(etc3 != null && etc3 == "1") {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }

        // Function to set the window alpha
        @JvmStatic
        fun setWindowAlpha(host: FragmentActivity, alpha: Float) {
            // Edits the window's attribute object, then assigns it back so the window applies the
            // change; FLAG_DIM_BEHIND is added here and not cleared.
            val layoutParams = host.window.attributes
            layoutParams.alpha = alpha  // 0.0 is fully transparent, 1.0 is fully opaque
            host.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            host.window.attributes = layoutParams
        }

        @JvmStatic
        fun getThemeColor(context: Context?): Int {
            if (context == null) {
                // A null context gives -1 without reading ThemeManager.
                return -1
            }

            // Starts at theme_3, so any selected value outside 1 to 10 keeps it. Example: 7 gives
            // theme_7, while 0 or 11 gives theme_3.
            var color = ContextCompat.getColor(context, R.color.theme_3)

            when (ThemeManager.instance.getSelectedTheme()) {
                1 -> color =
                    ContextCompat.getColor(context, R.color.theme_1)

                2 -> color =
                    ContextCompat.getColor(context, R.color.theme_2)

                3 -> color =
                    ContextCompat.getColor(context, R.color.theme_3)

                4 -> color =
                    ContextCompat.getColor(context, R.color.theme_4)

                5 -> color =
                    ContextCompat.getColor(context, R.color.theme_5)

                6 -> color =
                    ContextCompat.getColor(context, R.color.theme_6)

                7 -> color =
                    ContextCompat.getColor(context, R.color.theme_7)

                8 -> color =
                    ContextCompat.getColor(context, R.color.theme_8)

                9 -> color =
                    ContextCompat.getColor(context, R.color.theme_9)

                10 -> color =
                    ContextCompat.getColor(context, R.color.theme_10)

            }


            return color


        }

        @JvmStatic
        fun hideKeyboard(context: Context, view: View?) {
            // A null view has no window token to pass, so the method returns.
            if (view == null) {
                return
            }
            val imm: InputMethodManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flags of 0 hide the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }
}
