/*
 * Hosts a script editor whose text is typed or filled from speech recognition, and which can be
 * saved as a PreferenceRecord through the repository or saved and handed to MainActivity to start
 * recording. onViewCreated resolves each view by id into a TextScriptBinding, colors the toolbar
 * and content, routes the clicks of six views into onClick and seeds the preview and editor from
 * the fragment arguments. The fields binding, script, backgroundColor and hostContext are shared
 * state read by the click handlers, saveScript and loadSuggestions. The speech launcher is
 * registered while the fragment is constructed, so its result callback writes into the binding
 * that onViewCreated set up later.
 */
package com.tools.prompter.fragments

import app.data.model.PreferenceRecord
import app.ads.banner.AdsHelper
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import chat.ChatMessage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.PrompterBaseFragment
import app.ui.clicks.SwitchClickListener
import app.callbacks.ScriptTextWatcher
import app.callbacks.AIScriptCounterLambda
import app.callbacks.ScriptTitleLambda
import views.ViewLookup
import java.util.ArrayList
import java.util.Locale
import databinding.TextScriptBinding

@AndroidEntryPoint
class AIScripFragment :
    PrompterBaseFragment(R.layout.fragment_text_script), View.OnClickListener {
    /**
     * Null until onViewCreated assigns it, so every access below goes through a safe call.
     */
    @JvmField var binding: TextScriptBinding? = null
    /**
     * Zero means no color was chosen; onViewCreated then takes the theme color, and saveScript
     * stores whatever value this holds.
     */
    @JvmField var backgroundColor = 0
    /**
     * Each save replaces this with a new record, and the send button passes the latest one.
     */
    @JvmField var script: PreferenceRecord? = null
    @JvmField var hostContext: Context? = null

    private val textWatcher = ScriptTextWatcher(this, 0)

    override fun onAttach(context: Context) {
        // Only the first attach sets the context; later attaches keep the earlier one.
        if (hostContext == null) hostContext = context
        super.onAttach(context)
    }

    /**
     * A null view or an id without a branch falls through and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.micButton -> {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                    putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
                }
                // launch throws ActivityNotFoundException when no app handles speech recognition;
                // that is caught and a toast is shown instead.
                try {
                    speechLauncher.launch(intent)
                } catch (_: ActivityNotFoundException) {
                    showToast(resources.getString(R.string.speech_not_supported))
                }
            }

            R.id.clearButton -> {
                // The dialog appears only once a context has been attached.
                hostContext?.let { c ->
                    showEditDialog(c, script, ScriptTitleLambda(this, 0))
                }
            }

            R.id.sendButton -> {
                // Saving first makes script hold the current text. With an empty editor nothing is
                // saved, so the previous record, or none, is what gets recorded.
                saveScript()
                if (hostContext is MainActivity) {
                    script?.let {
                        (hostContext as MainActivity).startRecording(it, false)
                    }
                }
            }

            R.id.saveButton -> {
                saveScript()
            }

            R.id.clearAllButton -> {
                AdsHelper.openBillingList(requireActivity(), "AI_SCRIPT")
            }
        }
    }

    /**
     * Does nothing while the editor is empty. Otherwise it builds a fresh record with a new
     * createdAt each time, so the record object from an earlier save is never reused.
     */
    fun saveScript() {
        if (binding?.editText?.text?.isNotEmpty() == true) {
            script = PreferenceRecord()
            script?.createdAt = System.currentTimeMillis()
            script?.scriptText = binding?.let { b -> b.editText.text?.toString() }
            // Without a title, the first 15 characters of the text are used instead.
            script?.scriptTitle = if (binding?.titleText?.text.toString().isEmpty()) {
                var title = binding?.editText?.text.toString()
                // Example: the untitled text "Hello world, this is a test" has 27 characters and
                // gets the title "Hello world, th".
                if (title.length > 15) {
                    title = title.substring(0, 15)
                }
                title
            } else binding?.titleText?.text.toString()
            script?.colorCode = backgroundColor
            getRepository().insert(script)
            showToast(hostContext?.resources?.getString(R.string.recording_saved))
        }
    }

    /**
     * The Activity Result API requires registration before the fragment is created, which is why
     * this is a field initializer.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // Only the first recognition result is used, and it replaces the editor content. A
                // null or empty result leaves the editor unchanged.
                data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
                    .let { text ->
                        if (!text.isNullOrEmpty()) binding?.editText?.setText(text)
                    }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Look up the required views; the last id tried is reported if one is missing.
        var missingId = R.id.clearAllButton
        // The labelled run returns null at the first view that is not found, and the elvis below
        // turns that null into the exception.
        binding = run bind@{
            val clearAllButton =
                ViewLookup.findChildViewById(R.id.clearAllButton, view) as MaterialButton? ?: return@bind null
            missingId = R.id.sendButton
            val sendButton =
                ViewLookup.findChildViewById(R.id.sendButton, view) as AppCompatButton? ?: return@bind null
            // This cast is not covered by the lookup chain. A root of another type fails with
            // ClassCastException instead of the missing-view message.
            val root = view as ConstraintLayout
            missingId = R.id.clMain
            // The clMain and clEditor results are discarded; these lookups only check that the
            // views are present.
            ViewLookup.findChildViewById(R.id.clMain, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.clEditor
            ViewLookup.findChildViewById(R.id.clEditor, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.saveButton
            val saveButton =
                ViewLookup.findChildViewById(R.id.saveButton, view) as AppCompatImageView? ?: return@bind null
            missingId = R.id.micButton
            val micButton =
                ViewLookup.findChildViewById(R.id.micButton, view) as AppCompatImageView? ?: return@bind null
            missingId = R.id.tvMessage
            val previewText =
                ViewLookup.findChildViewById(R.id.tvMessage, view) as AppCompatTextView? ?: return@bind null
            missingId = R.id.etScript
            val editText =
                ViewLookup.findChildViewById(R.id.etScript, view) as AppCompatEditText? ?: return@bind null
            missingId = R.id.toolbar
            val toolbar =
                ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar? ?: return@bind null
            missingId = R.id.tvLabel
            val titleText =
                ViewLookup.findChildViewById(R.id.tvLabel, view) as AppCompatTextView? ?: return@bind null
            missingId = R.id.tvCount
            val counterText =
                ViewLookup.findChildViewById(R.id.tvCount, view) as AppCompatTextView? ?: return@bind null
            missingId = R.id.clearButton
            val clearButton =
                ViewLookup.findChildViewById(R.id.clearButton, view) as AppCompatTextView? ?: return@bind null
            missingId = R.id.viewAccent
            val hintView = ViewLookup.findChildViewById(R.id.viewAccent, view) as View? ?: return@bind null
            TextScriptBinding(
                root, clearAllButton, sendButton, root, saveButton, micButton, previewText,
                editText, toolbar, titleText, counterText, clearButton, hintView
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )

        // The arguments must hold a list of at least two messages: index 0 fills the preview,
        // index 1 the editor. Without them (the DL_AI_SCRIPT deep link) both start empty.
        val argumentData = arguments?.getSerializable("ar_script_data") as ArrayList<ChatMessage>? ?: arrayListOf()

        binding?.toolbar?.apply {
            setNavigationOnClickListener(SwitchClickListener(this@AIScripFragment, 4))
        }

        // When a color was already set, it is not applied here: the toolbar and content turn
        // white, while saveScript still stores the preset value.
        if (backgroundColor == 0) {
            backgroundColor = getThemeColor(hostContext)
            binding?.let { b -> b.toolbar?.let { t -> t.setBackgroundColor(backgroundColor) } }
            binding?.let { b ->
                b.contentBackground.setBackgroundColor(backgroundColor)
            }
        } else {
            binding?.let { b -> b.toolbar?.let { t -> t.setBackgroundColor(Color.WHITE) } }
            binding?.let { b -> b.contentBackground.setBackgroundColor(Color.WHITE) }
        }

        // All six listeners lead into onClick, which dispatches by view id.
        binding?.titleText?.setOnClickListener(this)
        binding?.micButton?.setOnClickListener(this)
        binding?.saveButton?.setOnClickListener(this)
        binding?.clearButton?.setOnClickListener(this)
        binding?.sendButton?.setOnClickListener(this)
        binding?.clearAllButton?.setOnClickListener(this)

        // This runs before the watcher is attached, so the empty-filter reset happens once
        // directly. Because the watcher is attached before the setText calls below, the seeded
        // editor text passes through it.
        loadSuggestions("")
        binding?.editText?.addTextChangedListener(textWatcher)

        // getOrNull keeps short or absent lists from throwing. A missing entry gives null text,
        // which shows as empty.
        binding?.previewText?.text = argumentData.getOrNull(0)?.text


        binding?.editText?.setText(argumentData.getOrNull(1)?.text)

        // The superclass hook runs only after binding and the listeners are in place.
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * An empty filter first unselects send and hides the save, clear and hint views. A non-empty
     * filter skips that reset. Both branches pass the filter and this fragment to the premium
     * check, with the argument order swapped between them.
     */
    fun loadSuggestions(filter: String) {
        if (filter.isEmpty()) {
            binding?.sendButton?.isSelected = false
            binding?.saveButton?.visibility = View.GONE
            binding?.clearButton?.visibility = View.GONE
            binding?.hintView?.visibility = View.GONE

            PrompterBaseFragment.checkPremiumStatus(hostContext, AIScriptCounterLambda(this, filter))
        } else {
            PrompterBaseFragment.checkPremiumStatus(hostContext, AIScriptCounterLambda(filter, this))
        }
    }
}
