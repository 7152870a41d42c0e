/*
 * Edits a script by typing, pasting from the clipboard or dictating through the system speech
 * recognizer, and saves it as a PreferenceRecord through the shared viewModel, optionally handing
 * it on to MainActivity.startRecording. onViewCreated builds the binding by hand from the inflated
 * layout, applies a theme color and routes the clicks of six views to onClick. Every text change
 * passes through textWatcher into applySearch, which shows or hides the save and dictate controls
 * and the status view depending on whether the text is empty and on checkPremiumStatus. scriptData
 * holds the record made by the latest successful save, and the title dialog and recording both
 * receive it. The remaining overrides wrap the fragment's context for Hilt and run inject once per
 * attach.
 */
package com.tools.prompter.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.Navigation
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts
import app.ads.banner.AdsHelper
import app.dialogs.PrompterBaseFragment
import app.callbacks.ScriptTitleLambda
import callbacks.TextScripFragmentInjector
import databinding.TextScriptBinding
import app.data.model.PreferenceRecord
import views.ViewLookup as ViewFinder
import java.util.Locale

/**
 * The fragment is its own click listener, and onClick dispatches on the id of the clicked view.
 */
@AndroidEntryPoint
class TextScripFragment : PrompterBaseFragment(R.layout.text_script), View.OnClickListener {
    /**
     * Stays null until onViewCreated has found every required view, so all later access goes
     * through safe calls.
     */
    @JvmField var binding: TextScriptBinding? = null
    /**
     * Lives on the fragment rather than the view, so a recreated view reuses the color picked the
     * first time.
     */
    @JvmField var themeColor = 0
    /**
     * Set only while still null, so it keeps the first context handed to onAttach; toasts, the
     * theme color lookup and the MainActivity check all use it.
     */
    @JvmField var attachedContext: Context? = null
    /**
     * Replaced by a new record on each save of non-empty text and null until the first such save.
     */
    @JvmField var scriptData: PreferenceRecord? = null

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires; cancelled or empty results are ignored.
     */
    val speechLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != Activity.RESULT_OK || result.data == null) return@registerForActivityResult
            // Takes only the first candidate, trimmed; a missing result list gives an empty
            // string, which the next check drops.
            val spokenText = result.data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.firstOrNull()?.trim().orEmpty()
            if (spokenText.isNotEmpty()) {
                binding?.scriptInput?.let { input ->
                    val currentText = input.text.toString()
                    // For example, "Hello" plus a spoken " world " becomes "Hello world"; an empty
                    // field just receives "world".
                    val combined =
                        if (currentText.isNotEmpty()) "$currentText $spokenText" else spokenText
                    input.setText(combined)
                    // Moves the cursor to the end so further typing continues after the dictated
                    // words.
                    input.setSelection(input.text?.length ?: 0)
                }
            }
        }
    /**
     * Only afterTextChanged does work, and it passes the whole current text, so each edit re-runs
     * applySearch.
     */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            applySearch(s.toString())
        }
    }

    /**
     * Switches the editor controls between the empty-text state and the has-text state.
     * checkPremiumStatus decides the status view through its callback, and that callback's first
     * argument is the only one read.
     */
    fun applySearch(query: String) {
        if (query.isEmpty()) {
            binding?.toggleView?.isSelected = false
            binding?.contentExtraView?.visibility = View.GONE
            binding?.contentActionView?.visibility = View.GONE
            binding?.statusView?.visibility = View.GONE
            // The views are hidden before the check, so the callback only needs to reveal the
            // status view when its first argument is true.
            checkPremiumStatus(
                attachedContext
            ) { isAdded, _ ->
                if (isAdded) {
                    binding?.statusView?.visibility = View.VISIBLE
                }
            }
        } else checkPremiumStatus(
            attachedContext
        ) { isAdded, _ ->
            // The save and dictate icons hidden for the empty text come back with the first character.
            binding?.contentExtraView?.visibility = View.VISIBLE
            binding?.contentActionView?.visibility = View.VISIBLE
            // When the first argument is false, the status view keeps whatever visibility it
            // already had.
            if (isAdded) {
                binding?.statusView?.visibility = View.GONE

            }
        }
    }

    /**
     * Does nothing for a missing binding or empty text. Otherwise it builds a fresh record,
     * inserts it and shows a toast, so pressing save twice inserts two records.
     */
    fun saveScript() {
        if (binding == null || binding?.scriptInput == null || binding?.scriptInput?.text == null) return
        if (binding!!.scriptInput.text!!.length > 0) {
            scriptData = PreferenceRecord()
            // The millisecond timestamp is also what VideoSavedFragment passes to getScriptById to
            // look the record up.
            scriptData!!.createdAt = System.currentTimeMillis()
            if (scriptData != null) scriptData!!.scriptText =
                if (binding != null && binding!!.scriptInput.text != null) binding!!.scriptInput.text
                    .toString() else null

            // Without a typed title, the first 15 characters of the script are used: "Welcome
            // everyone to the show" gives "Welcome everyon".
            if (binding?.scriptTitle?.text.toString().isEmpty()) {
                if (scriptData != null) scriptData!!.scriptTitle =
                    binding?.scriptInput?.text.toString().take(15)
            } else if (scriptData != null) scriptData!!.scriptTitle =
                binding?.scriptTitle?.text.toString()

            // The current theme color is stored with the record in colorCode.
            if (scriptData != null) scriptData!!.colorCode = themeColor
            viewModel.insert(scriptData)
            showToast(attachedContext?.resources?.getString(R.string.script_saved))
        }
    }

    /**
     * Ordering matters: super.onAttach must run before ensureComponentContext, because the wrapper
     * is built from super.getContext(), which is only set once the fragment is attached.
     */
    override fun onAttach(context: Context) {
        if (this.attachedContext == null) {
            this.attachedContext = context
        }
        super.onAttach(context)
        ensureComponentContext()
        inject()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looks up the required views in order and yields the id of the first one that is missing
        val missingId = run {
            // Each lookup returns the missing id from the run block; once every view is found, the
            // method returns at the end of the block instead.
            val billingButton = ViewFinder.findView(R.id.recycler_card, view) as MaterialButton?
                ?: return@run R.id.recycler_card
            val recordButton = ViewFinder.findView(R.id.button_record_script, view) as AppCompatButton?
                ?: return@run R.id.button_record_script
            // A root that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-view exception below.
            val rootLayout = view as ConstraintLayout
            // These two are only checked for presence and are not kept in the binding.
            if ((ViewFinder.findView(R.id.clMain, view) as ConstraintLayout?) == null) return@run R.id.clMain
            if ((ViewFinder.findView(R.id.clEditor, view) as ConstraintLayout?) == null) return@run R.id.clEditor
            val pasteImage = ViewFinder.findView(R.id.image_paste, view) as AppCompatImageView?
                ?: return@run R.id.image_paste
            val saveImage = ViewFinder.findView(R.id.button_save_script, view) as AppCompatImageView?
                ?: return@run R.id.button_save_script
            val micImage = ViewFinder.findView(R.id.image_mic, view) as AppCompatImageView?
                ?: return@run R.id.image_mic
            val scriptEdit = ViewFinder.findView(R.id.etScript, view) as AppCompatEditText?
                ?: return@run R.id.etScript
            val toolbar = ViewFinder.findView(R.id.toolbar, view) as MaterialToolbar?
                ?: return@run R.id.toolbar
            val labelText = ViewFinder.findView(R.id.tvLabel, view) as AppCompatTextView?
                ?: return@run R.id.tvLabel
            val captionText = ViewFinder.findView(R.id.tvCount, view) as AppCompatTextView?
                ?: return@run R.id.tvCount
            val titleText = ViewFinder.findView(R.id.udemy_bottom_sheet_title, view) as AppCompatTextView?
                ?: return@run R.id.udemy_bottom_sheet_title
            val accentView = ViewFinder.findView(R.id.viewAccent, view)
                ?: return@run R.id.viewAccent

            // The root layout fills two of the constructor's slots.
            binding = TextScriptBinding(
                rootLayout, billingButton, recordButton, rootLayout, pasteImage, saveImage,
                micImage, scriptEdit, toolbar, labelText, captionText, titleText, accentView
            )
            toolbar.setNavigationOnClickListener { Navigation.findNavController(view).navigateUp() }
            // Zero means no color has been chosen yet. The first view creation picks and applies
            // the theme color. Any later creation with a color already set paints both views in
            // that color again.
            if (themeColor == 0) {
                themeColor = getThemeColor(attachedContext)
                binding?.themedView?.setBackgroundColor(themeColor)
                binding?.themedLayout?.setBackgroundColor(themeColor)
            } else {
                binding?.themedView?.setBackgroundColor(themeColor)
                binding?.themedLayout?.setBackgroundColor(themeColor)
            }

            // Six views share this fragment as their listener; onClick tells them apart by id.
            binding?.scriptTitle?.setOnClickListener(this)
            binding?.actionImage?.setOnClickListener(this)
            binding?.contentExtraView?.setOnClickListener(this)
            binding?.contentActionView?.setOnClickListener(this)
            binding?.toolView?.setOnClickListener(this)
            binding?.toggleView?.setOnClickListener(this)
            binding?.scriptInput?.addTextChangedListener(textWatcher)

            // Sets up the empty-text state; text that is set or typed later reaches applySearch
            // through the watcher.
            applySearch("")
            super.onViewCreated(view, savedInstanceState)
            return
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The dialog receives scriptData, which is still null if nothing has been saved yet.
            R.id.udemy_bottom_sheet_title -> attachedContext?.let { context ->
                showEditDialog(context, scriptData, ScriptTitleLambda(this, 2))
            }

            R.id.image_paste -> attachedContext?.let { context ->
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                var pasteData = ""

                try {
                    // Any failure, such as a missing service or an empty clip, is swallowed and
                    // leaves pasteData empty.
                    pasteData = clipboard!!.primaryClip!!.getItemAt(0).text.toString()
                } catch (e: Exception) {
                }
                // Existing text gets a space and then the clip, so "Hi" plus "there" becomes "Hi
                // there".
                if (binding?.scriptInput?.text.toString().length > 0) {
                    binding?.scriptInput?.setText(binding?.scriptInput?.text.toString() + " " + pasteData)
                } else
                    binding?.scriptInput?.setText(pasteData)

                binding?.scriptInput?.let { input -> input.setSelection(input.text!!.length) }
            }

            R.id.image_mic -> {
                // Asks for free-form recognition in the device's default language, with a prompt
                // string shown by the recognizer.
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
                }
                // Devices without a speech recognizer throw ActivityNotFoundException, which turns
                // into a toast.
                try {
                    speechLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    showToast(resources.getString(R.string.speech_not_supported))
                }
            }

            R.id.button_save_script -> saveScript()
            R.id.recycler_card -> {
                AdsHelper.openBillingList(requireActivity(), "TEXT_SCRIPT")
            }

            R.id.button_record_script -> {
                // When the text is empty, saveScript leaves scriptData unchanged, so the recording
                // gets the record from the previous save, or none if there is none.
                saveScript()
                // Recording starts only when the first attached context is MainActivity itself.
                if (attachedContext is MainActivity) {
                    if (scriptData != null) {
                        (attachedContext as MainActivity).startRecording(scriptData!!, false)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val result = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater over Hilt's fragment context wrapper, so views inflated by this
        // fragment see that context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this))
    }

    @JvmField var componentContext: ContextWrapper? = null
    override fun getContext(): Context? {
        // Returns null while the fragment is detached, unless the Hilt flag read into
        // contextFixDisabled turns this check off.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }

    /**
     * Builds the wrapper once and reads the flag at the same moment; later calls reuse both.
     */
    fun ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Hilt's checkState fails when the fragment is attached again to a different activity than the
     * one its wrapper was built from.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        inject()
    }

    override fun inject() {
        // The injected flag makes the body run at most once, even though both onAttach overloads
        // call this method.
        if (!injected) {
            injected = true
            // Resolves the Hilt component of this fragment once
            val component = UnsafeCasts.unsafeCast<GeneratedComponentManagerHolder>(this)
                .generatedComponent() as TextScripFragmentInjector
            UnsafeCasts.unsafeCast<TextScripFragment>(this)
        }
    }
}
