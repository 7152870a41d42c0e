/*
 * Shows a saved script's text in an EditText together with icon toggles that switch editing on or
 * off, colour the text or its background, open the main activity, preview the video, or save.
 * onViewCreated resolves the required views into a SavedScriptBinding and observes the record
 * named by the "script_data" argument. Each emission refills the text and the card and returns the
 * text to read-only. The colour toggles act on the current selection, or on the whole text when
 * the selection starts at 0, and each icon's selected state chooses between applying and clearing.
 * The textWatcher recounts characters and words on every change, and onDestroyView nulls the
 * binding so later callbacks do nothing.
 */
package com.tools.prompter.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import app.dialogs.PrompterBaseFragment
import app.navigation.ViewUpdateLambda
import databinding.SavedScriptBinding
import app.data.model.PreferenceRecord
import views.ViewLookup

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity
import android.text.SpannableString
import androidx.core.content.ContextCompat

class SavedScriptFragment: PrompterBaseFragment(R.layout.saved_script) {
    @JvmField var binding: SavedScriptBinding? = null
    /**
     * Inside this class, `context` refers to this field rather than the fragment's own context
     * getter, and it keeps only the first context passed to onAttach.
     */
    @JvmField var context: Context? = null
    /**
     * Holds the latest observed record, which stays null until the first emission; option5 and
     * option6 both read it.
     */
    @JvmField var preferenceRecord: PreferenceRecord? = null

    override fun onAttach(context: Context) {
        if (this.context == null) {
            this.context = context
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view of the layout is required; the first missing one is reported by its resource name
        fun findRequired(id: Int): View = ViewLookup.find(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val option5 = findRequired(R.id.btnPremium) as MaterialButton
        val option6 = findRequired(R.id.btnStart) as AppCompatButton
        val card = findRequired(R.id.cardScript) as CardView
        findRequired(R.id.clMain) as ConstraintLayout
        findRequired(R.id.clEditor) as ConstraintLayout
        val contentLayout = findRequired(R.id.clContent) as ConstraintLayout
        val option3 = findRequired(R.id.imageView25) as AppCompatImageView
        val option4 = findRequired(R.id.imageView26) as AppCompatImageView
        val option2 = findRequired(R.id.imageView39) as AppCompatImageView
        val option1 = findRequired(R.id.shadow) as AppCompatImageView
        findRequired(R.id.ivVoice) as AppCompatImageView
        findRequired(R.id.appBar) as AppBarLayout
        val textField = findRequired(R.id.etScript) as AppCompatEditText
        val toolbar = findRequired(R.id.toolbar) as MaterialToolbar
        val createdTime = findRequired(R.id.tvLabel) as AppCompatTextView
        val createdDate = findRequired(R.id.tvCreatedDate) as AppCompatTextView
        val countText = findRequired(R.id.tvCount) as AppCompatTextView
        findRequired(R.id.textView83) as AppCompatTextView
        val nameText = findRequired(R.id.tvName) as AppCompatTextView
        val sizeText = findRequired(R.id.size) as AppCompatTextView
        val titleText = findRequired(R.id.title) as AppCompatTextView
        binding = SavedScriptBinding(view as ConstraintLayout, option5, option6, card, contentLayout,
            option3, option4, option2, option1, textField, toolbar, createdTime, createdDate, countText,
            nameText, sizeText, titleText)
        // A selected toolbar marks a secondary state: tapping navigation clears the menu, sends an
        // empty ADD_REQUEST_KEY result, deselects the toolbar and restores the title. When the
        // toolbar is not selected, the tap goes to the home fragment instead.
        toolbar.setNavigationOnClickListener {
            binding?.toolbar?.run {
                if (isSelected){
                    menu.clear()
                    setFragmentResult(SaveEditFragment.ADD_REQUEST_KEY, bundleOf())
                    isSelected = false
                    title = getString(R.string.saved_script)
                }else {
                    findNavController().navigate(R.id.action_global_homeFragment)
                }
            }
        }

        // Without this argument nothing is observed, and the text and card keep their layout
        // defaults.
        val scriptData = arguments?.getSerializable("script_data") as PreferenceRecord?

        if (scriptData != null) {
            viewModel.getScript(scriptData.createdAt)?.observe(viewLifecycleOwner) {
                preferenceRecord = it
                // Setting the text from the record drops any colour spans, because only the plain
                // string is stored.
                binding?.textField?.setText(it?.scriptText)
                ViewUpdateLambda(this, view, 3).invoke(it) // the card: colour, title, date, video
                binding?.option1?.isSelected = false // the text is shown read-only again
            }
        }

        // The watcher is attached after the observer is registered, so the text set on each
        // emission also refreshes the counts.
        binding?.textField?.addTextChangedListener(textWatcher)

        binding?.option1?.setOnClickListener {
            it as AppCompatImageView
            // switchMode reads the state before the flip, which leaves a selected icon meaning the
            // text is editable.
            switchMode(it)
            it.isSelected = !it.isSelected
        }

        // A selected icon means the colour is applied, so the next tap clears it; an unselected
        // icon means the next tap applies it.
        binding?.option2?.setOnClickListener {
            it as AppCompatImageView

            binding?.textField?.run {
                if (it.isSelected) {
                    // A selection starting at 0 is treated as the whole text, so selecting
                    // characters 0 to 4 still affects every character.
                    if (this.getSelectionStart() == 0) {
                        val span = Spannable.Factory.getInstance().newSpannable(this.text)
                        // Every foreground span is removed, including the ones painted on earlier
                        // selections.
                        span.getSpans(0, length(), ForegroundColorSpan::class.java).forEach(span::removeSpan)
                        this.setText(span)
                    } else {
                        val selectedText: String = this.text!!.substring(
                            this.selectionStart, this.selectionEnd)
                        val spans = spannable(selectedText)
                        // Clearing a selection does not remove its spans; it paints the range over
                        // with text_color_primary.
                        spans.makeSpanStyle(selectedText, R.color.text_color_primary)
                        // The selected range is replaced by a styled copy of itself, so selecting
                        // "word" at 3..7 restyles those characters. The cursor then goes to the
                        // end of the restyled range.
                        this.text!!.replace(this.selectionStart, this.selectionEnd, spans)
                        Selection.setSelection(
                            text,
                            this.selectionEnd
                        )
                    }
                }
                else {
                    if (this.getSelectionStart() == 0) {
                        val span = Spannable.Factory.getInstance().newSpannable(this.text)
                        // One span covers 0 to length(), and EXCLUSIVE_EXCLUSIVE means text typed
                        // at either edge does not take the colour.
                        span.setSpan(ForegroundColorSpan(color), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.setText(span)
                    } else {
                        val selectedText: String = this.text!!.substring(
                            this.selectionStart, this.selectionEnd)
                        val spans = spannable(selectedText)
                        // The selected range is painted with the id1 colour.
                        spans.makeSpanStyle(selectedText, R.color.id1)
                        this.text!!.replace(this.selectionStart, this.selectionEnd, spans)
                        Selection.setSelection(
                            text,
                            this.selectionEnd
                        )
                    }
                }
                // The icon is flipped after the change so the next tap does the opposite.
                it.isSelected = !it.isSelected
            }
        }

        // This follows the same pattern as option2 but uses background spans: clearing a selection
        // paints it with the background colour, and applying uses privacy_card, or the theme
        // colour for the whole text.
        binding?.option3?.setOnClickListener {
            it as AppCompatImageView
            binding?.textField?.run {
                if (it.isSelected){
                    if (this.getSelectionStart() == 0) {
                        val span = Spannable.Factory.getInstance().newSpannable(this.text)
                        // Every background span in the text is removed.
                        span.getSpans(0, length(), BackgroundColorSpan::class.java).forEach(span::removeSpan)
                        this.setText(span)
                    } else {
                        val selectedText: String = this.text!!.substring(
                            this.selectionStart, this.selectionEnd)
                        val spans = spannable(selectedText)
                        spans.setSpan(BackgroundColorSpan(ContextCompat.getColor(requireContext(), R.color.background)), 0,
                            selectedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.text!!.replace(this.selectionStart, this.selectionEnd, spans)
                        Selection.setSelection(
                            text,
                            this.selectionEnd
                        )
                    }
                } else {
                    if (this.getSelectionStart() == 0) {
                        val span = Spannable.Factory.getInstance().newSpannable(this.text)
                        span.setSpan(BackgroundColorSpan(color), 0, length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.setText(span)
                    } else {
                        val selectedText: String = this.text!!.substring(
                            this.selectionStart, this.selectionEnd)
                        val spans = spannable(selectedText)
                        spans.setSpan(BackgroundColorSpan(ContextCompat.getColor(requireContext(), R.color.privacy_card)), 0,
                            selectedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.text!!.replace(this.selectionStart, this.selectionEnd, spans)
                        Selection.setSelection(
                            text,
                            this.selectionEnd
                        )
                    }
                }
            }
            it.isSelected = !it.isSelected
        }

        binding?.option4?.setOnClickListener {
            it as AppCompatImageView
            it.isSelected = !it.isSelected
            // The current activity is finished after MainActivity starts, so Back does not return
            // to it.
            startActivity(Intent(context, MainActivity::class.java))
            activity?.finish()
        }

        binding?.option5?.setOnClickListener {
            // Only the record is passed and no "preview_video" argument is set, so the preview
            // screen's loadVideo receives a null path.
            findNavController().navigate(R.id.action_saved_to_video_preview, Bundle().apply {
                putSerializable("script_data", preferenceRecord)
            })
        }

        binding?.option6?.setOnClickListener {
            // The text is read at the moment of the tap, so it includes any unsaved edits.
            saveScript(preferenceRecord, binding?.textField?.text)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Once this is null, any listener or watcher that fires later finds no binding and does
        // nothing.
        binding = null
        super.onDestroyView()
    }

        // Colour of the whole-text spans: the app's theme colour.
    private val color: Int
        get() = getThemeColor(context)

    /** option1: the shown (read-only) text becomes editable while the icon is selected after the tap. */
    fun switchMode(view: View) {
        // Computed from the state before the icon flips: an unselected icon unlocks editing.
        val editable = !view.isSelected
        binding?.textField?.isEnabled = editable
        binding?.textField?.isFocusableInTouchMode = editable
        binding?.textField?.isCursorVisible = editable
        // Clearing focus when locking moves focus away from the now disabled field.
        if (!editable) binding?.textField?.clearFocus()
    }

    private fun spannable(text: String): SpannableString = SpannableString(text)

    private fun SpannableString.makeSpanStyle(text: String, colorRes: Int) {
        // The colour resource is resolved through requireContext, so the fragment must be
        // attached.
        setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorRes)), 0, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** option6: stores the edited text in the record (nothing happens before it was loaded). */
    fun saveScript(record: PreferenceRecord?, text: Editable?) {
        if (record == null) return
        // toString() keeps only the characters, so foreground and background colours are never
        // saved.
        record.scriptText = text?.toString()
        viewModel.update(record)
        showToast(getString(R.string.script_saved))
    }

/**
     * Counts are taken after trimming the ends. Words are split on runs of whitespace, so "a  b"
     * gives ["a", "b"], which is 2 words and 4 characters. Empty or all-whitespace text gives 0
     * and 0.
     */
    val textWatcher: TextWatcher = object : TextWatcher {

        // The lint warning is suppressed because the label is built by string concatenation.
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(text: Editable) {
            var wordCount = 0
            var charCount = 0
            val splitWords = "\\s+".toRegex()
            val trimmedText = text.toString().trim()
            if (trimmedText.isEmpty()) {
                charCount = 0
                wordCount = 0
            } else {
                val words = trimmedText.split(splitWords).toTypedArray()
                wordCount = words.size
                charCount = trimmedText.length
            }

            // The character count comes first: "hello world" trims to 11 characters and splits
            // into 2 words, giving "11 Word 2".
            binding?.text?.text = "$charCount Word $wordCount"
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

        }
    }
}
