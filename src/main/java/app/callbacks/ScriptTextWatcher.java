/*
 * Reacts to edits in text fields on several script screens through one TextWatcher, whose kind
 * picks the owning fragment and the behaviour. Only afterTextChanged for kind 1, and onTextChanged
 * for kinds 0, 2, 3, 4 and the rest, do real work; every other callback only checks that its
 * argument is non-null. The dashboard path filters a card list or restores it. The AI, edit and
 * text paths forward the full text to a fragment method. The saved-script and voice paths pass the
 * text to PrompterBaseFragment.checkPremiumStatus inside a callback object.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.dashboard.CardAdapter;
import app.dialogs.PrompterBaseFragment;
import app.prompter.filters.SearchFilter;

import com.tools.prompter.fragments.AIScripFragment;
import com.tools.prompter.fragments.DashboardFragment;
import com.tools.prompter.fragments.EditScripFragment;
import com.tools.prompter.fragments.SavedScriptFragment;
import com.tools.prompter.fragments.TextScripFragment;
import com.tools.prompter.fragments.VoiceScriptFragment;

import databinding.DashboardBinding;
import databinding.SavedScriptBinding;
import databinding.VoiceScriptBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * One watcher serves several screens. kind sets how owner is cast: 0 AIScripFragment, 1
 * DashboardFragment, 2 EditScripFragment, 3 SavedScriptFragment, 4 TextScripFragment, anything
 * else VoiceScriptFragment. A wrong pairing throws ClassCastException on the first edit.
 */
public final class ScriptTextWatcher implements TextWatcher {
    /**
     * Fixed at construction. Values outside 0 to 4 all take the default branches, which treat
     * owner as a VoiceScriptFragment.
     */
    public final int kind;
    /**
     * Held as the common base type and cast to the concrete fragment in each callback that uses
     * it.
     */
    public final PrompterBaseFragment owner;

    public ScriptTextWatcher(PrompterBaseFragment promptFragment, int kind) {
       this.kind = kind;
       this.owner = promptFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
       switch (this.kind) {
           case 0:
               // Each check throws if a null Editable is passed; for kind 0, that check is all
               // this callback does.
               Intrinsics.checkNotNullParameter(editable, "s");
               return;
           case 1:
               Intrinsics.checkNotNullParameter(editable, "s");
               // The cast sits before the try below, so a mismatched owner still throws out of
               // this callback.
               DashboardFragment dashboardFragment = (DashboardFragment) this.owner;
               Editable editable2 = editable;
               try {
                   AppCompatEditText searchInput;
                   CharSequence charSequence = null;
                   // The query is read from the search input, not from editable. If the binding or
                   // the input is null, charSequence stays null and checkNotNull throws; the outer
                   // catch then prints it and returns.
                   DashboardBinding dashboardBinding = dashboardFragment.binding;
                   if (dashboardBinding != null && (searchInput = dashboardBinding.searchInput)!=null) {
                      charSequence = searchInput.getText();
                   }
                   Intrinsics.checkNotNull(charSequence);
                   // An empty query shows the empty view, calls showEmptyState and gives the
                   // adapter back selectedItems, so clearing the search restores the unfiltered
                   // list.
                   if (charSequence.length() == 0) {
                       DashboardBinding dashboardBinding2 = dashboardFragment.binding;
                       View view = null;
                       if (dashboardBinding2 != null) {
                           view=dashboardBinding2.emptyView;
                       }
                       if (view != null) {
                           view.setVisibility(View.VISIBLE);
                       }
                       dashboardFragment.showEmptyState();
                       CardAdapter adapter = dashboardFragment.adapter;
                       if (adapter != null) {
                           adapter.setItems(dashboardFragment.selectedItems);
                       }
                       return;
                   }
                   // A non-empty query hides the empty view and runs a new SearchFilter over the
                   // adapter with the editable's text. With no adapter, nothing is filtered.
                   DashboardBinding dashboardBinding3 = dashboardFragment.binding;
                   View view2 = null;
                   if (dashboardBinding3 != null) {
                       view2=dashboardBinding3.emptyView;
                   }
                   if (view2 != null) {
                       // INVISIBLE keeps the view's layout space, unlike GONE.
                       view2.setVisibility(View.INVISIBLE);
                   }
                   // Failures inside the filter are printed here, so they do not reach the outer
                   // catch.
                   try {
                        CardAdapter cardAdapter = dashboardFragment.adapter;
                        if (cardAdapter != null) {
                            new SearchFilter(cardAdapter).filter(editable2.toString());
                        }
                   } catch (Exception e) {
                        e.printStackTrace();

                   }
                   return;
               } catch (Exception e) {
                   e.printStackTrace();
                   return;
               }
           case 2:
               Intrinsics.checkNotNullParameter(editable, "s");
               return;
           case 3:
              Intrinsics.checkNotNullParameter(editable, "s");
              return;
           case 4:
               Intrinsics.checkNotNullParameter(editable, "s");
               return;
           default:
               Intrinsics.checkNotNullParameter(editable, "s");
              return;
       }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No kind reacts before a change; every branch only rejects a null sequence.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 2:
              Intrinsics.checkNotNullParameter(charSequence, "s");
              return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 4:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every keystroke, so kinds 0, 2 and 4 pass the complete current text, not just
        // the range given by start, before and count.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                // loadSuggestions receives the whole text on every change, including when it
                // becomes empty.
                String inputText = String.valueOf(charSequence);
                ((AIScripFragment) this.owner).loadSuggestions(inputText);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String text = String.valueOf(charSequence);

                ((EditScripFragment) this.owner).updateCounterState(text);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String searchQuery = String.valueOf(charSequence);
                SavedScriptFragment savedScriptFragment = (SavedScriptFragment) this.owner;
                // Non-empty text goes straight to checkPremiumStatus with the query captured in a
                // SavedSearchLambda, leaving the clear button and the empty-state views as they
                // are.
                if (!(searchQuery.length() == 0)) {
                    PrompterBaseFragment.checkPremiumStatus(savedScriptFragment.context, new SavedSearchLambda(searchQuery, savedScriptFragment));
                    return;
                }
                // Empty text first hides the clear button, empty icon and empty label. It then
                // calls checkPremiumStatus with a SavedSearchLambda built with its arguments in
                // the other order.
                if (savedScriptFragment.binding != null) {
                    SavedScriptBinding savedScriptBinding = savedScriptFragment.binding;
                    View view = null;
                    if (savedScriptBinding != null) {
                       view=savedScriptBinding.clearButton;
                    }
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                if (savedScriptFragment.binding != null) {
                    SavedScriptBinding savedScriptBinding2 = savedScriptFragment.binding;
                    View view2 = null;
                    if (savedScriptBinding2 != null) {
                       view2=savedScriptBinding2.emptyIcon;
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                }
                if (savedScriptFragment.binding != null) {
                    SavedScriptBinding savedScriptBinding3 = savedScriptFragment.binding;
                    View view3 =  null;
                    if (savedScriptBinding3 != null) {
                        view3=savedScriptBinding3.emptyLabel;
                    }
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                }
                PrompterBaseFragment.checkPremiumStatus(savedScriptFragment.context, new SavedSearchLambda(savedScriptFragment, searchQuery));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String query = String.valueOf(charSequence);
                ((TextScripFragment) this.owner).applySearch(query);
                return;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                String scriptText = String.valueOf(charSequence);
                VoiceScriptFragment voiceScriptFragment = (VoiceScriptFragment) this.owner;
                // Non-empty text builds VoiceCounterLambda with the text first, which gives kind
                // 1, so the counter and the warning views are updated against the limit.
                if (!(scriptText.length() == 0)) {
                    PrompterBaseFragment.checkPremiumStatus(voiceScriptFragment.hostContext, new VoiceCounterLambda(scriptText, voiceScriptFragment));
                    return;
                }
                // Empty text first deselects the indicator and hides the ok icon, warning icon and
                // limit label. The kind 0 VoiceCounterLambda passed next only rewrites the
                // counter, so those views stay in this reset state while the counter reads, for
                // example, "0/500" or the zero count.
                if (voiceScriptFragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding = voiceScriptFragment.binding;
                    View view4 = null;
                    if (voiceScriptBinding != null) {
                        view4=voiceScriptBinding.selectedIndicator;
                    }
                    if (view4 != null) {
                        view4.setSelected(false);
                    }
                }
                if (voiceScriptFragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding2 = voiceScriptFragment.binding;
                    View view5 = null;
                    if (voiceScriptBinding2 != null) {
                       view5=voiceScriptBinding2.okIcon;
                    }
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                }
                if (voiceScriptFragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding3 = voiceScriptFragment.binding;
                    View view6 = null;
                    if (voiceScriptBinding3 != null) {
                       view6=voiceScriptBinding3.warningIcon;
                    }
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                    }
                }
                if (voiceScriptFragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding4 = voiceScriptFragment.binding;
                    View view7 = null;
                    if (voiceScriptBinding4 != null) {
                       view7=voiceScriptBinding4.limitLabel;
                    }
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                    }
                }

                PrompterBaseFragment.checkPremiumStatus(voiceScriptFragment.hostContext, new VoiceCounterLambda(voiceScriptFragment, scriptText));
                return;
        }

    }
}
