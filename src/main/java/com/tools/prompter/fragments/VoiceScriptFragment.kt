/*
 * Lets the user write a prompter script by typing or speaking and then save it as a record.
 * Tapping the mic or voice control launches the system speech recognizer, and recognized text is
 * appended to the input field through the speechLauncher callback. The save and send controls both
 * call saveScript, which builds a fresh PreferenceRecord from the input, title and card color and
 * hands it to viewModel.saveRecord. The save control then also starts a recording with that record
 * when the host is MainActivity. The title label opens a rename dialog, and the purchase control
 * opens the billing list.
 */
package com.tools.prompter.fragments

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
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.data.model.PreferenceRecord
import app.ads.banner.AdsHelper
import app.callbacks.ScriptTextWatcher
import app.callbacks.ScriptTitleLambda
import app.ui.clicks.SwitchClickListener
import app.dialogs.PrompterBaseFragment
import databinding.VoiceScriptBinding
import views.ViewLookup as ViewFinder
import java.util.Locale

@AndroidEntryPoint
class VoiceScriptFragment : PrompterBaseFragment(R.layout.fragment_voice_script_layout), View.OnClickListener {
    /**
     * Only the first context passed to onAttach is kept; later attaches leave it unchanged.
     */
    @JvmField var hostContext: Context? = null
    @JvmField var binding: VoiceScriptBinding? = null
    /**
     * Holds the record from the most recent non-empty save, or null before any such save; the
     * recording start and the rename dialog both read it.
     */
    @JvmField var scriptEntry: PreferenceRecord? = null
    /**
     * Zero is the not-yet-read sentinel checked in onViewCreated; the value is copied into
     * colorCode on each save.
     */
    private var cardColor: Int = 0


    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which the activity result API requires. The callback only acts on RESULT_OK with non-null
     * data.
     */
    val speechLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                // The spoken text is returned as a list of strings. We use the first element.
                val results =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

                results?.get(0)?.let { spokenText ->
                    // Append the recognized text to the current text in the EditText.
                    val currentText = binding?.inputEdit?.text.toString()
                    // For example, current text "hello" and spoken "world" become "hello world",
                    // while an empty field takes "world" alone.
                    val newText = if (currentText.isEmpty()) spokenText else {
                        currentText.plus(" ".plus(spokenText))
                    }
                    binding?.inputEdit?.setText(newText)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        if (hostContext == null) {
            hostContext = context
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Views are looked up one by one so that a missing one can be reported by its id
        var missingId = R.id.purchaseButton
        // The labeled run block returns null at the first lookup that fails, and missingId then
        // still holds that view's id for the exception message. headerLayout and appBar must exist
        // but are not passed to VoiceScriptBinding.
        binding = run findViews@{
            val purchaseButton = ViewFinder.findChildViewById(R.id.purchaseButton, view) as MaterialButton?
                ?: return@findViews null
            missingId = R.id.saveButton
            val saveButton = ViewFinder.findChildViewById(R.id.saveButton, view) as AppCompatButton?
                ?: return@findViews null
            missingId = R.id.micIcon
            val micIcon = ViewFinder.findChildViewById(R.id.micIcon, view) as AppCompatImageView?
                ?: return@findViews null
            missingId = R.id.cardView
            val cardView = ViewFinder.findChildViewById(R.id.cardView, view) as CardView?
                ?: return@findViews null
            missingId = R.id.contentLayout
            val contentLayout = ViewFinder.findChildViewById(R.id.contentLayout, view) as ConstraintLayout?
                ?: return@findViews null
            missingId = R.id.headerLayout
            ViewFinder.findChildViewById(R.id.headerLayout, view) as ConstraintLayout?
                ?: return@findViews null
            missingId = R.id.iconView
            val iconView = ViewFinder.findChildViewById(R.id.iconView, view) as AppCompatImageView?
                ?: return@findViews null
            missingId = R.id.sendButton
            val sendButton = ViewFinder.findChildViewById(R.id.sendButton, view) as AppCompatImageView?
                ?: return@findViews null
            missingId = R.id.voiceButton
            val voiceButton = ViewFinder.findChildViewById(R.id.voiceButton, view) as AppCompatImageView?
                ?: return@findViews null
            missingId = R.id.appBar
            ViewFinder.findChildViewById(R.id.appBar, view) as AppBarLayout?
                ?: return@findViews null
            missingId = R.id.headerText
            val headerText = ViewFinder.findChildViewById(R.id.headerText, view) as AppCompatTextView?
                ?: return@findViews null
            missingId = R.id.inputEdit
            val inputEdit = ViewFinder.findChildViewById(R.id.inputEdit, view) as AppCompatEditText?
                ?: return@findViews null
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                ?: return@findViews null
            missingId = R.id.subtitleText
            val subtitleText = ViewFinder.findChildViewById(R.id.subtitleText, view) as AppCompatTextView?
                ?: return@findViews null
            missingId = R.id.titleLabel
            val titleLabel = ViewFinder.findChildViewById(R.id.titleLabel, view) as AppCompatTextView?
                ?: return@findViews null
            missingId = R.id.editLabel
            val editLabel = ViewFinder.findChildViewById(R.id.editLabel, view) as AppCompatTextView?
                ?: return@findViews null
            missingId = R.id.divider
            val divider = ViewFinder.findChildViewById(R.id.divider, view)
                ?: return@findViews null
            VoiceScriptBinding(
                view as ConstraintLayout, purchaseButton, saveButton, micIcon, cardView, contentLayout,
                iconView, sendButton, voiceButton, headerText, inputEdit, toolbar, subtitleText,
                titleLabel, editLabel, divider
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        // The toolbar's navigation tap is routed through SwitchClickListener with this fragment
        // and the value 7.
        binding?.toolbar?.setNavigationOnClickListener(SwitchClickListener(this, 7))

        // Zero means the theme color has not been read yet. The field outlives the view, so a
        // later onViewCreated on the same instance paints the card in the theme color read
        // first, the one stored with each save.
        if (cardColor == 0) {
            cardColor = PrompterBaseFragment.getThemeColor(hostContext)
            binding?.cardView?.setCardBackgroundColor(cardColor)
        } else binding?.cardView?.setCardBackgroundColor(cardColor)


        binding?.titleLabel?.setOnClickListener(this)
        // A tap on the title or on the edit label opens the rename (onClick).
        binding?.editLabel?.setOnClickListener(this)
        binding?.micIcon?.setOnClickListener(this)
        binding?.voiceButton?.setOnClickListener(this)
        binding?.saveButton?.setOnClickListener(this)
        binding?.purchaseButton?.setOnClickListener(this)
        binding?.sendButton?.setOnClickListener(this)
        // The same textWatcher instance is created once per fragment, so each new view gets that
        // one watcher attached to its input field.
        binding?.inputEdit?.addTextChangedListener(textWatcher)


        // The superclass call runs last, after binding and the listeners are in place.
        super.onViewCreated(view, savedInstanceState)
    }

    private val textWatcher = ScriptTextWatcher(this, 5)

    /**
     * The mic and voice taps share one branch, and every other id is matched inside the else
     * branch by explicit comparisons. Ids not listed there do nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.micIcon, R.id.voiceButton-> {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // The recognizer is asked for the device's default locale as a language tag,
                    // such as "en-US".
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
                    putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speaking))
                }

                // launch throws ActivityNotFoundException when no installed activity handles the
                // recognize-speech intent, which is caught here so the tap shows a toast instead
                // of crashing.
                try {
                    speechLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    // Handle the case where the device does not have a speech recognition service installed.
                    showToast(resources.getString(R.string.speech_to_text_not_supported))
                }
            }
            else -> {
                if (view?.id == R.id.purchaseButton) {
                    // Opens the billing list from the host activity, tagged with the key
                    // "VOICE_SCRIPT".
                    AdsHelper.openBillingList(requireActivity(), "VOICE_SCRIPT")
                } else if (view?.id == R.id.saveButton) {
                    // If the input is empty, saveScript leaves scriptEntry unchanged, so the
                    // record from an earlier save, if any, is the one passed on below.
                    saveScript()
                    // Recording only starts when the host is MainActivity and a record exists,
                    // using the false flag.
                    if (hostContext is MainActivity) {
                        scriptEntry?.let {
                            (hostContext as MainActivity).startRecording(it, false)
                        }
                    }
                } else if (view?.id == R.id.sendButton) {
                    saveScript()
                } else if (view?.id == R.id.editLabel || view?.id == R.id.titleLabel) {
                    hostContext?.let {
                        // The dialog receives the current record, which may be null, and a
                        // ScriptTitleLambda built on this fragment as its callback.
                        showEditDialog(it, scriptEntry, ScriptTitleLambda(this, 3))
                    }
                }
            }
        }
    }

    /**
     * Nothing is saved when the binding, the input field or its text is missing or the text is
     * empty. Each save builds a new PreferenceRecord stamped with the current time instead of
     * changing the previous one.
     */
    private fun saveScript() {
        binding?.let { binding ->
            binding.inputEdit?.let { inputEdit ->
                inputEdit.text?.let { inputText ->
                    if (inputText.isNotEmpty()) {
                        scriptEntry = PreferenceRecord().apply {
                            createdAt = System.currentTimeMillis()
                        }
                        scriptEntry?.let { preferenceRecord ->
                            preferenceRecord.scriptText = binding.inputEdit?.text?.toString()
                        }
                        val titleName = binding.titleLabel?.text
                        // An empty title falls back to the first 15 characters of the script. For
                        // example, "Welcome to the show" becomes "Welcome to the ", and text of 15
                        // characters or fewer is used whole.
                        if (titleName.toString().isEmpty()) {
                            scriptEntry?.let {
                                var name = binding.inputEdit?.text.toString()
                                // This check always passes here, because the outer guard already
                                // requires non-empty input.
                                if (name.isNotEmpty()) {
                                    if (name.length > 15) name = name.substring(0,15) // limit text length
                                }
                                it.scriptTitle = name
                            }
                        } else {
                            scriptEntry?.let {
                                it.scriptTitle = binding.titleLabel?.text.toString()
                            }
                        }

                        // The card color is saved with the record in colorCode, including the theme
                        // color read on first view creation.
                        scriptEntry?.colorCode = cardColor
                        // The record goes to the view model from the base fragment, and the saved
                        // toast is shown right after this call returns.
                        viewModel.saveRecord(scriptEntry)
                        showToast(hostContext?.resources?.getString(R.string.saved))
                    }
                }
            }
        }
    }

}
