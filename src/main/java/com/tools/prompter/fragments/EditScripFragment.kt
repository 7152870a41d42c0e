/*
 * Screen for editing a script's text and title, with attach and inflater hooks that set up the
 * Hilt context wrapper and injection before any view exists. onViewCreated checks every required
 * child view, wraps them in a VideoSavedBinding, sends clicks to onClick and text changes to
 * textWatcher, and observes the stored script from viewModel when a "script_data" argument is
 * present. Clicks lead to speech input, the billing list, saving, recording through MainActivity,
 * or a title dialog. Saving copies the editor text and title into scriptData and passes it to
 * viewModel.updateScript. updateCounterState resets the action views for empty text and passes the
 * rest to checkPremiumStatus.
 */
package com.tools.prompter.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import app.ads.banner.AdsHelper
import app.callbacks.EditScriptCounterHandler
import app.callbacks.EditScriptEntryPoint
import app.callbacks.ScriptTextWatcher
import app.callbacks.ScriptTitleLambda
import app.data.model.PreferenceRecord
import app.dialogs.PrompterBaseFragment
import app.listeners.TaggedCallback
import app.prompter.callbacks.CallbackLambda
import observers.LambdaObserver
import app.ui.clicks.SwitchClickListener
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts
import java.util.Locale
import databinding.VideoSavedBinding
import views.ViewLookup

@AndroidEntryPoint
class EditScripFragment : PrompterBaseFragment(R.layout.video_saved), View.OnClickListener {

    /**
     * Null until onViewCreated finds every required view; every access in this class goes through
     * ?., so calls made before then do nothing.
     */
    @JvmField var binding : VideoSavedBinding? = null
    /**
     * Holds the first context given to onAttach(Context); it is used for the MainActivity check,
     * toasts, dialogs and premium checks.
     */
    @JvmField var attachedContext : Context? = null
    @JvmField var index = 0
    /**
     * The record being edited: saveScriptEdits writes text and title into it, and Start hands it
     * to recording only when it is non-null.
     */
    @JvmField var scriptData: PreferenceRecord? = null



    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.")
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        // Only the first context is kept, so a later attach leaves attachedContext pointing at the
        // earlier one.
        if (attachedContext == null) {
            attachedContext = context
        }
        super.onAttach(context)
        // Same order as the Activity overload, wrapper first and then inject; inject's own flag
        // stops a second attach from repeating it.
        ensureContextWrapper()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating through a clone bound to the Hilt fragment context wrapper gives the inflated
        // views that wrapped context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each required view is looked up in turn; the first missing one is reported below
        var missingId = R.id.btnPremium
        val premiumButton = ViewLookup.findChildViewById(R.id.btnPremium, view) as MaterialButton?
        if (premiumButton != null) {
            missingId = R.id.btnStart
            val startButton = ViewLookup.findChildViewById(R.id.btnStart, view) as AppCompatButton?
            if (startButton != null) {
                // Throws ClassCastException if the layout root is not a ConstraintLayout.
                val root = view as ConstraintLayout
                missingId = R.id.clMain
                // clMain and clEditor are only checked for presence and are not stored.
                if ((ViewLookup.findChildViewById(R.id.clMain, view) as ConstraintLayout?) != null) {
                    missingId = R.id.clEditor
                    if ((ViewLookup.findChildViewById(R.id.clEditor, view) as ConstraintLayout?) != null) {
                        missingId = R.id.ivSave
                        val saveImage = ViewLookup.findChildViewById(R.id.ivSave, view) as AppCompatImageView?
                        if (saveImage != null) {
                            missingId = R.id.ivVoice
                            val voiceImage = ViewLookup.findChildViewById(R.id.ivVoice, view) as AppCompatImageView?
                            if (voiceImage != null) {
                                missingId = R.id.etScript
                                val scriptInput = ViewLookup.findChildViewById(R.id.etScript, view) as AppCompatEditText?
                                if (scriptInput != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewLookup.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                                    if (toolbar != null) {
                                        missingId = R.id.tvLabel
                                        val labelText = ViewLookup.findChildViewById(R.id.tvLabel, view) as AppCompatTextView?
                                        if (labelText != null) {
                                            missingId = R.id.tvCount
                                            val counterText = ViewLookup.findChildViewById(R.id.tvCount, view) as AppCompatTextView?
                                            if (counterText != null) {
                                                missingId = R.id.tvTitleLabel
                                                val titleLabel = ViewLookup.findChildViewById(R.id.tvTitleLabel, view) as AppCompatTextView?
                                                if (titleLabel != null) {
                                                    missingId = R.id.viewAccent
                                                    val limitView = ViewLookup.findChildViewById(R.id.viewAccent, view) as View?
                                                    if (limitView != null) {
                                                        binding = VideoSavedBinding(root, premiumButton, startButton, root, saveImage, voiceImage,
                                                            scriptInput, toolbar, labelText, counterText, titleLabel, limitView)
                                                        toolbar.setNavigationOnClickListener(SwitchClickListener(this, 5))
                                                        // findViewById returns null when the view is absent,
                                                        // so unlike the checks above, a layout without
                                                        // llVideo still passes.
                                                        view.findViewById<View>(R.id.llVideo)?.visibility = View.GONE // the saved-video screen's part
                                                        binding?.titleText?.setOnClickListener(this)
                                                        binding?.voiceIcon?.setOnClickListener(this)
                                                        binding?.startButton?.setOnClickListener(this)
                                                        binding?.premiumButton?.setOnClickListener(this)
                                                        binding?.saveIcon?.setOnClickListener(this)

                                                        // Runs before the watcher is attached, so the screen
                                                        // starts in the empty-text state: save icon
                                                        // deselected, and start, premium and counter views
                                                        // hidden.
                                                        updateCounterState("")
                                                        binding?.scriptText?.addTextChangedListener(textWatcher)
                                                        // A missing argument gives null and skips the
                                                        // observation; a value of another type would throw
                                                        // ClassCastException.
                                                        val script = arguments?.getSerializable("script_data") as PreferenceRecord?

                                                        script?.let {
                                                            // Looked up by createdAt; the observer is bound to
                                                            // viewLifecycleOwner, so it stops receiving once
                                                            // this view is destroyed.
                                                            viewModel.getScript(it.createdAt)
                                                                ?.observe(viewLifecycleOwner, LambdaObserver(CallbackLambda(this, 8), 2))
                                                        }

                                                        // Reached only after every view has been found and
                                                        // wired.
                                                        super.onViewCreated(view, savedInstanceState)
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The start button, for example, gives "Missing required view with ID:
        // com.tools.prompter:id/btnStart".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id; a null view or an id not listed here does nothing.
        if(view?.id == R.id.ivVoice) {
            startSpeechInput()
        }
        else if (view?.id == R.id.btnPremium) {
            loadAd()
        }
        else if (view?.id == R.id.btnStart) {
            // Saving first means the record passed to startRecording carries the current editor
            // text; with an empty editor nothing is saved, and scriptData goes out with its
            // earlier contents.
            saveScriptEdits()
            if(attachedContext is MainActivity) {
                scriptData?.let {
                    (attachedContext as MainActivity).startRecording(it, false)
                }
            }
        }
        else if (view?.id == R.id.ivSave) {
            saveScriptEdits()
        }
        else if (view?.id == R.id.tvTitleLabel) {
            // Skipped while no context has been attached.
            attachedContext?.let { ctx ->
                showEditDialog(ctx, scriptData, ScriptTitleLambda(this, 1))
            }
        }
    }

    /**
     * Created with the fragment and attached to the editor in onViewCreated.
     */
    val textWatcher =  ScriptTextWatcher(this, 2)


    fun saveScriptEdits() {
        // Empty or missing editor text leaves scriptData untouched and shows no toast.
        if ((binding?.scriptText?.text != null) && (binding?.scriptText?.text!!.isNotEmpty())) {

            scriptData?.scriptText = binding?.scriptText?.text?.toString()
            // Without a title, the first 15 characters of the script are used as its name
            if(binding?.titleText?.text.toString().isEmpty()) {
                // "Hello world, this is a test" becomes "Hello world, th"; "Note" stays "Note"
                // because the end index is clamped to the text length.
                scriptData?.scriptTitle = binding?.scriptText?.text.toString().substring(0, 15.coerceAtMost(binding?.scriptText?.text.toString().length))
            } else {
                scriptData?.scriptTitle = binding?.titleText?.text.toString()
            }
            // Called even when scriptData is null, in which case the assignments above were
            // skipped.
            viewModel.updateScript(scriptData)
            showToast(attachedContext?.resources?.getString(R.string.script_data_save_message))
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; results go to TaggedCallback.
     */
    val activityLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), TaggedCallback(this@EditScripFragment, 12)
        )

    private fun startSpeechInput() {
        val speechIntent = Intent(
            RecognizerIntent.ACTION_RECOGNIZE_SPEECH
        )
        // Given an hint to the recognizer about what the user is going to say
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // Uses the device default locale as a tag, for example "en-US".
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag()
        )
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_PROMPT, getString(R.string.speaker_title)
        )

        // With no speech recognizer installed, launch throws ActivityNotFoundException and a toast
        // is shown instead of a crash.
        try {
            activityLauncher.launch(speechIntent)
        } catch (e: ActivityNotFoundException) {
            showToast(resources.getString(R.string.open_voice_input_error))
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    private fun loadAd() = AdsHelper.openBillingList(requireActivity(), "EDIT_SCRIPT")

    /**
     * Takes the editor text. Empty text hides the start, premium and counter views and deselects
     * save before the premium check, and checkPremiumStatus always receives an
     * EditScriptCounterHandler built from the text and this fragment.
     */
    fun updateCounterState(s: String) {
        if(s.isEmpty()) {
            binding?.saveIcon?.isSelected = false
            binding?.startButton?.visibility = View.GONE
            binding?.premiumButton?.visibility = View.GONE
            binding?.counterView?.visibility = View.GONE
        }
        // "" uses the (this, s) constructor and "abc" uses ("abc", this); for empty text, both
        // this call and the reset above run.
        if(s.length == 0) {
            checkPremiumStatus(attachedContext, EditScriptCounterHandler(this, s))
        }
        else {
            checkPremiumStatus(attachedContext, EditScriptCounterHandler(s, this))
        }
    }

    override fun getContext(): Context? {
        // Returns null while unattached unless contextFixDisabled is set; otherwise it returns the
        // Hilt wrapper instead of the raw host context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }

    override fun inject() {
        // The injected flag makes this run once per instance, although both onAttach overloads
        // call it.
        if (!injected) {
            injected = true
            val injector =
                UnsafeCasts.unsafeCast<GeneratedComponentManagerHolder>(this).generatedComponent() as EditScriptEntryPoint
            val fragment = UnsafeCasts.unsafeCast<EditScripFragment>(this)
        }
    }


}
