/*
 * Applies a new script title on one of four script screens when a two-argument callback reports
 * that the title was accepted. kind, set by the caller, picks the screen: 0 is AIScripFragment, 1
 * is EditScripFragment, 2 is TextScripFragment, and any other value is VoiceScriptFragment. owner
 * is cast to that type, so a mismatched pair throws ClassCastException. Each handler writes the
 * title to a view in the fragment's binding and to scriptTitle of the fragment's PreferenceRecord,
 * skipping whichever of these is null; a false flag changes nothing.
 */
package app.callbacks;

import android.widget.TextView;


import app.data.model.PreferenceRecord;
import app.dialogs.PrompterBaseFragment;

import com.tools.prompter.fragments.AIScripFragment;
import com.tools.prompter.fragments.EditScripFragment;
import com.tools.prompter.fragments.TextScripFragment;
import com.tools.prompter.fragments.VoiceScriptFragment;

import databinding.TextScriptBinding;
import databinding.VideoSavedBinding;
import databinding.VoiceScriptBinding;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ScriptTitleLambda extends Lambda implements Function2 {
    public final int kind;
    public final PrompterBaseFragment owner;

    public ScriptTitleLambda(PrompterBaseFragment promptFragment, int kind) {
        // Arity 2: invoke receives the Boolean flag and the title String.
        super(2);
        this.kind = kind;
        this.owner = promptFragment;
    }

    @Override
    public Object invoke(Object accepted, Object title) {
        // The first argument is unboxed, so a null flag throws. A null title is written to the
        // view, which then shows nothing, and is stored as null.
        switch (this.kind) {
            case 0:
                return updateAiScriptTitle(((Boolean) accepted).booleanValue(), (String) title);
            case 1:
                return updateEditScriptTitle(((Boolean) accepted).booleanValue(), (String) title);
            case 2:
                return updateTextScriptTitle(((Boolean) accepted).booleanValue(), (String) title);
            default:
                return updateVoiceScriptTitle(((Boolean) accepted).booleanValue(), (String) title);
        }
    }


    private final Unit updateAiScriptTitle(boolean accepted, String title) {
        if (accepted) {
            // The cast happens only after the flag is true, so a rejected title never checks the
            // type of owner.
            AIScripFragment aIScripFragment = (AIScripFragment) this.owner;
            TextScriptBinding textScriptBinding = aIScripFragment.binding;
            TextView textView = null;
            if (textScriptBinding != null) {
                textView = textScriptBinding.titleView;
            }
            if (textView != null) {
                textView.setText(title);
            }
            // The record is changed in place; this only assigns the in-memory field.
            PreferenceRecord preferenceRecord = aIScripFragment.script;
            if (preferenceRecord != null) {
                preferenceRecord.scriptTitle = title;
            }
        }
        return Unit.INSTANCE;
    }



    private final Unit updateEditScriptTitle(boolean accepted, String title) {
        if (accepted) {
            EditScripFragment editScripFragment = (EditScripFragment) this.owner;
            VideoSavedBinding videoSavedBinding = editScripFragment.binding;
            TextView textView = null;
            if (videoSavedBinding != null) {
                textView = videoSavedBinding.titleView;
            }
            if (textView != null) {
                textView.setText(title);
            }
            PreferenceRecord preferenceRecord = editScripFragment.scriptData;
            if (preferenceRecord != null) {
                preferenceRecord.scriptTitle = title;
            }
        }
        return Unit.INSTANCE;
    }



    private final Unit updateTextScriptTitle(boolean accepted, String title) {
        if (!accepted) {
            return Unit.INSTANCE;
        }
        TextScripFragment textScripFragment = (TextScripFragment) this.owner;
        TextScriptBinding textScriptBinding = textScripFragment.binding;
        TextView textView = null;
        if (textScriptBinding != null) {
            // Unlike the other three screens, this one writes the title into subtitleView rather
            // than titleView.
            textView = textScriptBinding.subtitleView;
        }
        if (textView != null) {
            textView.setText(title);
        }
        PreferenceRecord preferenceRecord = textScripFragment.scriptData;
        if (preferenceRecord != null) {
            preferenceRecord.scriptTitle = title;
        }
        return Unit.INSTANCE;
    }



    private final Unit updateVoiceScriptTitle(boolean accepted, String title) {
       if (!accepted) {
          return Unit.INSTANCE;
       }
       VoiceScriptFragment voiceScriptFragment = (VoiceScriptFragment) this.owner;
       VoiceScriptBinding voiceScriptBinding = voiceScriptFragment.binding;
       TextView textView = null;
       if (voiceScriptBinding != null) {
          textView = voiceScriptBinding.titleView;
       }
       if (textView != null) {
          textView.setText(title);
       }
       // The voice screen keeps its record in scriptEntry; a null entry leaves only the view
       // updated.
       PreferenceRecord preferenceRecord = voiceScriptFragment.scriptEntry;
       if (preferenceRecord != null) {
          preferenceRecord.scriptTitle = title;
       }
       return Unit.INSTANCE;
    }

}
