/*
 * Exposes the views of a chat screen under several names at once. The constructor takes seven
 * views and stores each in one or more fields, so every name for a view reaches the same object.
 * There is no inflate or bind, so the caller finds the views and passes them in.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of chat_fragment (AI chat).
 */
public final class ChatFragmentBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final com.google.android.material.button.MaterialButton button;
    public final com.google.android.material.button.MaterialButton materialButton;
    public final android.widget.LinearLayout bottomBar;
    public final com.google.android.material.button.MaterialButton button1;
    public final androidx.appcompat.widget.AppCompatEditText etAskQuestion;
    public final androidx.appcompat.widget.AppCompatEditText inputField;
    public final androidx.appcompat.widget.AppCompatEditText inputText;
    public final android.widget.LinearLayout sendLayout;
    public final android.widget.LinearLayout sendButton;
    public final android.widget.LinearLayout actionButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView chatList;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public ChatFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, com.google.android.material.button.MaterialButton button, com.google.android.material.button.MaterialButton button1, androidx.appcompat.widget.AppCompatEditText etAskQuestion, android.widget.LinearLayout bottomBar, androidx.recyclerview.widget.RecyclerView recyclerView, com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        // materialButton aliases button, while button1 is a separate view.
        this.materialButton = button;
        this.bottomBar = bottomBar;
        this.button1 = button1;
        this.etAskQuestion = etAskQuestion;
        // etAskQuestion, inputField and inputText all hold the same edit text.
        this.inputField = etAskQuestion;
        this.inputText = etAskQuestion;
        // sendLayout, sendButton and actionButton all point at bottomBar, so a click listener set
        // through any one of them replaces a listener set through another.
        this.sendLayout = bottomBar;
        this.sendButton = bottomBar;
        this.actionButton = bottomBar;
        this.recyclerView = recyclerView;
        // chatList aliases recyclerView, so adapter changes made through either name affect one
        // list.
        this.chatList = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Views of the chat screen the layout does not hold under these names: left null. */
    public android.view.View progressView;
    public android.view.View messagesLayout;
    public android.view.View introLayout;
}
