/*
 * Runs a chat screen that sends a typed prompt to a remote chat service and shows the replies as a
 * scrolling list. onCreateView binds the views once and keeps the binding. onViewCreated may show
 * a one-time confirmation dialog, then hands the buttons to listeners along with the fragment and
 * an integer code. After a prompt is added, onMessagesChanged redraws the list and calls
 * requestChatAnswer. That method opens a progress dialog and posts the current prompt through the
 * view model's repository. Errors go to onChatError, and replies go to ChatGptResponseHandler. The
 * messages list, prompt, loadingDialog and stored context are shared by these steps.
 */
package com.tools.prompter.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.app.teleprompter.application.MainApplication
import com.example.chatgpt.retrofit.repository.Repository
import com.example.chatgpt.retrofit.request.ChatGptRequest
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.prompter.R
import com.tools.prompter.activities.MainActivity

import engine.app.fcm.GCMPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import factory.ChatViewModelFactory

import viewmodel.ChatViewModel

import config.AppConfig

import app.ads.banner.ConsentManager
import app.ads.banner.MultiActionClickListener

import app.dashboard.ChatAdapter

import app.dialogs.PrompterBaseFragment
import app.dialogs.RecordingDialogClickListener

import databinding.ChatFragmentBinding

import listeners.ChatClickListener
import chat.ChatMessage
import app.callbacks.ChatGptResponseHandler

class ChatFragment : PrompterBaseFragment(R.layout.chat_fragment) {
    /**
     * Created lazily in onViewCreated from the stored context.
     */
    @JvmField var preferences: GCMPreferences? = null
    /**
     * Taken from the application in onCreateView, only while still null.
     */
    @JvmField var repository: Repository? = null

    @JvmField var adapter: ChatAdapter? = null
    @JvmField val messages = ArrayList<ChatMessage>()
    @JvmField var chatViewModel: ChatViewModel? = null
    /**
     * Read when requestChatAnswer builds the request, so it must hold the new prompt before that
     * call.
     */
    @JvmField var prompt: String = ""

    /**
     * Keeps the first context passed to onAttach, and later attaches do not replace it. It stays
     * null before attach, so the context!! in requestChatAnswer throws if called earlier.
     */
    @JvmField var context: Context? = null
    override fun onAttach(context: Context) {
        // Store the context only if it hasn't been set before
        if (this.context == null) {
            this.context = context
        }
        // Call the super method to handle the default behavior
        super.onAttach(context)
    }

    /**
     * Does nothing unless the stored context is a MainActivity.
     */
    fun navigateBack() {
        val mainActivity = context as? MainActivity
        mainActivity?.onBackPressed()
    }

    /**
     * Built only when null, so a later onCreateView reuses the same binding and root view.
     */
    @JvmField var binding: ChatFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            val view = inflater.inflate(R.layout.chat_fragment, container, false)
            // Bind the required child views, failing with the ID of the first missing one
            var missingId = R.id.button
            run bind@{
                val button = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind
                missingId = R.id.button1
                val button1 = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@bind
                missingId = R.id.tv_empty_place_holder
                // This view and header_layout are only checked for presence, not stored.
                // refreshChat finds the placeholder by ID instead.
                ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
                missingId = R.id.et_ask_question
                val etAskQuestion =
                    ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: return@bind
                missingId = R.id.loading_layout
                val loadingView = ViewBindings.findChildViewById<View>(view, missingId) ?: return@bind
                // The loading layout's children are tracked in a separate ID. A miss here skips
                // the return and reaches the throw below, which names the inner view.
                var missingLoadingId = R.id.lottie_animation
                if (ViewBindings.findChildViewById<LottieAnimationView>(loadingView, missingLoadingId) != null) {
                    missingLoadingId = R.id.tv_loading
                    if (ViewBindings.findChildViewById<AppCompatTextView>(loadingView, missingLoadingId) != null) {
                        // Requires the loading layout to be a RelativeLayout; any other type
                        // throws ClassCastException.
                        loadingView as RelativeLayout
                        missingId = R.id.send_layout
                        val sendLayout =
                            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
                        missingId = R.id.recycler_view
                        val recyclerView =
                            ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
                        missingId = R.id.header_layout
                        ViewBindings.findChildViewById<RelativeLayout>(view, missingId) ?: return@bind
                        missingId = R.id.toolbar
                        val toolbar =
                            ViewBindings.findChildViewById<MaterialToolbar>(view, missingId) ?: return@bind
                        // Assigned only after every lookup succeeded, which is what the null check
                        // after the block relies on.
                        binding = ChatFragmentBinding(
                            view as ConstraintLayout, button, button1, etAskQuestion, sendLayout,
                            recyclerView, toolbar
                        )
                        return@bind
                    }
                }
                // Reached only when lottie_animation or tv_loading is absent from the loading
                // layout.
                throw NullPointerException(
                    "Missing required view with ID: " + loadingView.resources.getResourceName(missingLoadingId)
                )
            }
            if (binding == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
        if (repository == null)
            // The cast throws if the fragment has no activity or its application is not a
            // MainApplication.
            repository = (activity?.application as MainApplication).repository
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // chatViewModel stays null until the first requestChatAnswer, so nothing is removed before
        // a request was made.
        chatViewModel?.repository?.getChatGPTResponce()
            ?.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialize SharedPreferences if needed
        if (preferences == null) {
            preferences = GCMPreferences(context)
        }
        // Show a dialog if the user has not seen the GPT prompt
        if (preferences?.isGPTPromptShown == false) {
            context?.let { safeContext ->
                val responseHandler = ChatGptResponseHandler(this, 0)

                MaterialAlertDialogBuilder(
                    safeContext, R.style.ThemeOverlay_Material3_Dialog_Alert
                ).apply {
                    val dialogView = layoutInflater.inflate(R.layout.gtp_alert_dialog, null)
                    setView(dialogView)
                    // Not cancelable, so the dialog closes only through its buttons' listeners.
                    setCancelable(false)

                    // Created before the listeners so each listener receives this dialog instance.
                    val dialog = create()
                    // The !! throws if gtp_alert_dialog lacks either button ID.
                    val positiveButton = dialogView.findViewById<MaterialButton>(R.id.yes_button)!!
                    val negativeButton = dialogView.findViewById<MaterialButton>(R.id.no_button)!!

                    positiveButton.setOnClickListener(
                        RecordingDialogClickListener(
                            this@ChatFragment, responseHandler, dialog, 3
                        )
                    )
                    negativeButton.setOnClickListener(
                        RecordingDialogClickListener(
                            responseHandler, this@ChatFragment, dialog
                        )
                    )
                    dialog.show()
                }
            }
        }
        // onCreateView either sets binding or throws, so this block normally runs.
        binding?.apply {
            // Set up toolbar navigation
            toolbar.setNavigationOnClickListener(ChatClickListener(this@ChatFragment, 0))
            // Set up button click listener
            button.setOnClickListener(ChatClickListener(this@ChatFragment, 1))
            // Button1 Click
            button1.setOnClickListener(ChatClickListener(this@ChatFragment, 2))
            // Unlike the other listeners, this one also receives the binding, with code 5.
            sendLayout.setOnClickListener(MultiActionClickListener(this@ChatFragment, this, 5))
        }
    }

    /**
     * Redraws the bubbles after the list changed; the empty-chat hint shows only with no
     * messages, and a pending request's progress dialog is closed once an answer arrived.
     */
    fun refreshChat() {
        // Redraws the whole list rather than single items.
        adapter?.notifyDataSetChanged()
        // Scrolls to the last index, for example position 2 with three messages. The emptiness
        // guard keeps it from asking for -1.
        if (messages.isNotEmpty()) binding?.recyclerView?.scrollToPosition(messages.size - 1)
        view?.findViewById<View>(R.id.tv_empty_place_holder)?.visibility =
            if (messages.isEmpty()) View.VISIBLE else View.GONE
        // On an empty list lastOrNull gives null, and null == false is false, so the dialog stays
        // open.
        if (messages.lastOrNull()?.isUser == false) dismissLoadingDialog()
    }

    /** The service failed or could not be reached: close the progress dialog and say so. */
    fun onChatError() {
        dismissLoadingDialog()
        showToast(context?.resources?.getString(R.string.chat_answer_failed))
    }

    /** A new prompt was added by the send button: show it and ask for the answer. */
    fun onMessagesChanged() {
        refreshChat()
        // Refreshes first so the new prompt is visible before the progress dialog covers the
        // screen.
        requestChatAnswer(this)
    }

    companion object {
        /**
         * The static form lets Java callers pass the fragment explicitly.
         */
        @JvmStatic
        fun requestChatAnswer(
            chatFragment: ChatFragment,
        ) {
            chatFragment.apply {
                println("ChatFragment.writeAnswer dfasjhlksjdlfshk >>>>> ")
                // The context!! throws if the fragment was never attached. When ConsentManager
                // reports unavailable, only a toast is shown and no request is sent.
                if (ConsentManager.isAvailable(context!!)) {
                    context?.let { safeContext ->
                        try {
                            // Any earlier progress dialog is closed before a new one is stored, so
                            // loadingDialog refers only to the latest one. Failures here are
                            // printed and ignored.
                            loadingDialog?.dismiss()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            loadingDialog = Dialog(safeContext)
                            loadingDialog?.apply {
                                setContentView(R.layout.progress_dialog)
                                // A transparent window background leaves only the progress_dialog
                                // layout visible.
                                window?.setBackgroundDrawableResource(android.R.color.transparent)
                                setCancelable(false)
                                show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // With the fragment as owner, repeated calls return the same view model, and
                    // the factory is used only on the first call. The result is kept in the field
                    // so onDestroyView can remove observers.
                    chatViewModel = ViewModelProvider(
                        this,
                        ChatViewModelFactory((activity?.application as MainApplication).repository)
                    )[ChatViewModel::class.java]
                    // The prompt is captured now, so later edits to the field do not change this
                    // request.
                    val request = ChatGptRequest(AppConfig.APP_IDS, prompt)
                    context?.let { safeContext ->
                        chatViewModel?.let { chatViewModel ->
                            // Send the request to the chat service in the view model's scope
                            chatViewModel.viewModelScope.launch(Dispatchers.IO) {
                                // The error callback ignores both of its arguments and calls
                                // onChatError. A successful result goes to a new
                                // ChatGptResponseHandler with code 1.
                                chatViewModel.repository.postChatGPTApi(request, safeContext, { _, _ -> onChatError() }) { ChatGptResponseHandler(chatFragment, 1).invoke(it) }
                            }
                        }
                    }
                } else {
                    showToast(context?.resources?.getString(R.string.not_available))
                }
            }
        }
    }
}
