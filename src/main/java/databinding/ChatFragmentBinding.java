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

    public ChatFragmentBinding(androidx.constraintlayout.widget.ConstraintLayout p0, com.google.android.material.button.MaterialButton p1, com.google.android.material.button.MaterialButton p2, androidx.appcompat.widget.AppCompatEditText p3, android.widget.LinearLayout p4, androidx.recyclerview.widget.RecyclerView p5, com.google.android.material.appbar.MaterialToolbar p6) {
        this.rootView = p0;
        this.button = p1;
        this.materialButton = p1;
        this.bottomBar = p4;
        this.button1 = p2;
        this.etAskQuestion = p3;
        this.inputField = p3;
        this.inputText = p3;
        this.sendLayout = p4;
        this.sendButton = p4;
        this.actionButton = p4;
        this.recyclerView = p5;
        this.chatList = p5;
        this.toolbar = p6;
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
