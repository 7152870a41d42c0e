/*
 * Updates the character counter and the warning, ok and limit views of a VoiceScriptFragment for
 * one fixed text. ScriptTextWatcher, in its default kind, builds an instance on each change and
 * hands it to PrompterBaseFragment.checkPremiumStatus. For non-empty text it passes the text
 * first, making kind 1; for empty text it passes the fragment first, making kind 0. invoke sends
 * kind 0 to showCounter and any other kind to showCounterWithLimit. Both read binding and
 * hostContext again on every call and skip any that are null.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tools.prompter.R;
import com.tools.prompter.fragments.VoiceScriptFragment;

import databinding.VoiceScriptBinding;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class VoiceCounterLambda extends Lambda implements Function2 {
    /**
     * Fixed by which constructor ran: 0 leaves the warning views alone, and 1 also updates them.
     */
    public final int kind;
    public final VoiceScriptFragment fragment;
    /**
     * Captured when the instance is built; its length is what both methods display.
     */
    public final String text;

    public VoiceCounterLambda(VoiceScriptFragment voiceScriptFragment, String text) {
        // Arity 2 matches Function2: a Boolean flag, then the limit as a String or null.
        super(2);
        this.kind = 0;
        this.fragment = voiceScriptFragment;
        this.text = text;
    }
    /**
     * The swapped parameter order selects kind 1; the watcher uses this form for non-empty text.
     */
    public VoiceCounterLambda(String text, VoiceScriptFragment voiceScriptFragment) {
        super(2);
        this.kind = 1;
        this.text = text;
        this.fragment = voiceScriptFragment;
    }

    @Override
    public Object invoke(Object limited, Object limit) {
        // A null or non-Boolean first argument throws while unboxing, before any view changes.
        switch (this.kind) {
            case 0:
                return showCounter(((Boolean) limited).booleanValue(), (String) limit);
            default:
                return showCounterWithLimit(((Boolean) limited).booleanValue(), (String) limit);
        }
    }

    // Shows "length/limit" when a limit is known, otherwise the plain character count.
    private final Unit showCounter(boolean limited, String limit) {
        // Needs both a true flag and a non-null limit; otherwise the plain count is shown.
        if (limited && limit != null) {
            AppCompatTextView counterView = null;
            VoiceScriptBinding voiceScriptBinding = this.fragment.binding;
            if (voiceScriptBinding != null) {
                counterView = voiceScriptBinding.counterView;
            }
            if (counterView != null) {
                // The limit string is printed unparsed, so 12 characters with limit "300" gives
                // "12/300".
                counterView.setText(this.text.length()+"/"+limit);
            }
        } else {
            VoiceScriptBinding voiceScriptBinding2 = this.fragment.binding;
            TextView textView = voiceScriptBinding2 != null ? voiceScriptBinding2.counterView : null;
            if (textView != null) {
                String string = null;
                // A null host context or resources leaves string null, and setText(null) empties
                // the counter.
                Context context = this.fragment.hostContext;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        string = resources.getString(R.string.counter_text_msg, Integer.valueOf(this.text.length()));
                    }
                }
                textView.setText(string);
            }
        }
        return Unit.INSTANCE;
    }

    // Like showCounter, but also toggles the warning views when the text is longer than the limit.
    private final Unit showCounterWithLimit(boolean limited, String limit) {
        View view = null;
        String string = null;
        if (limited && limit != null) {
            // A non-numeric limit makes Integer.parseInt throw NumberFormatException out of
            // invoke. Only a strictly longer text warns: 301 characters against "300" do, exactly
            // 300 do not.
            if (this.text.length() > Integer.parseInt(limit)) {
                View view2 = null;
                View view3 = null;
                View view4 = null;
                View view5 = null;
                // Over the limit, the warning icon and the limit label are shown and the ok icon
                // is hidden, the reverse of the under-limit branch. Unlike AIScriptCounterLambda,
                // the limit label is shown here only when the text is over the limit.
                if (this.fragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding2 = this.fragment.binding;
                    if (voiceScriptBinding2 != null) {
                        view2=voiceScriptBinding2.warningIcon;
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                if (this.fragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding4 =this.fragment.binding;
                    if (voiceScriptBinding4 != null) {
                        view3=voiceScriptBinding4.limitLabel;
                    }
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                    }
                }
                if (this.fragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding6 = this.fragment.binding;
                    if (voiceScriptBinding6 != null) {
                        view4=voiceScriptBinding6.okIcon;
                    }
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                }
                if (this.fragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding8 = this.fragment.binding;
                    if (voiceScriptBinding8 != null) {
                        view5=voiceScriptBinding8.selectedIndicator;
                    }
                    if (view5 != null) {
                        view5.setSelected(true);
                    }
                }
            } else {
                // At or under the limit, the warning icon and limit label are hidden and the ok
                // icon is shown, clearing an over-limit state left by an earlier call.
                View view6 = null;
                View view7 = null;
                View view8 = null;
                if (this.fragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding10 =this.fragment.binding;
                    if (voiceScriptBinding10 != null) {
                        view8=voiceScriptBinding10.warningIcon;
                    }
                    if (view8 != null) {
                        view8.setVisibility(View.GONE);
                    }
                }
                if (this.fragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding12 = this.fragment.binding;
                    if (voiceScriptBinding12 != null) {
                        view6=voiceScriptBinding12.limitLabel;
                    }
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                    }
                }
                if (this.fragment.binding != null) {
                    VoiceScriptBinding voiceScriptBinding14 = this.fragment.binding;
                    if (voiceScriptBinding14 != null) {
                        view7=voiceScriptBinding14.okIcon;
                    }
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Reached after both limit outcomes, so the indicator ends selected either way,
            // undoing the deselection ScriptTextWatcher applies when the text becomes empty.
            if (this.fragment.binding != null) {
                VoiceScriptBinding voiceScriptBinding16 = this.fragment.binding;
                if (voiceScriptBinding16 != null) {
                    view=voiceScriptBinding16.selectedIndicator;
                }
                if (view != null) {
                    view.setSelected(true);
                }
            }
            // Written only once both lookups of counterView through binding succeed; for example,
            // 301 characters with "300" reads "301/300".
            if (this.fragment.binding != null) {
                VoiceScriptBinding voiceScriptBinding18 =this.fragment.binding;
                if ((voiceScriptBinding18 != null ? voiceScriptBinding18.counterView : null) != null) {
                    VoiceScriptBinding voiceScriptBinding20 =this.fragment.binding;
                    TextView textView = voiceScriptBinding20 != null ? voiceScriptBinding20.counterView : null;
                    if (textView != null) {
                        textView.setText(this.text.length()+"/"+limit);
                    }
                }
            }
        }  else {
            // With no usable limit, the views take the same state as in the under-limit branch,
            // and the counter shows the counter_text_msg resource formatted with the length.
            View view9 = null;
            View view10 = null;
            View view11 = null;
            View view12 = null;
            if (this.fragment.binding != null) {
                VoiceScriptBinding voiceScriptBinding22 =this.fragment.binding;
                if (voiceScriptBinding22 != null) {
                    view10=voiceScriptBinding22.warningIcon;
                }
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
            }
            if (this.fragment.binding != null) {
                VoiceScriptBinding voiceScriptBinding24 =this.fragment.binding;
                if (voiceScriptBinding24 != null) {
                    view11=voiceScriptBinding24.limitLabel;
                }
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                }
            }
            if (this.fragment.binding != null) {
                VoiceScriptBinding voiceScriptBinding26 =this.fragment.binding;
                if (voiceScriptBinding26 != null) {
                    view12=voiceScriptBinding26.okIcon;
                }
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
            }
            if (this.fragment.binding != null) {
                VoiceScriptBinding voiceScriptBinding28 = this.fragment.binding;
                if (voiceScriptBinding28 != null) {
                    view9=voiceScriptBinding28.selectedIndicator;
                }
                if (view9 != null) {
                    view9.setSelected(true);
                }
            }
            if (this.fragment.binding != null) {
                VoiceScriptBinding voiceScriptBinding30 = this.fragment.binding;
                if ((voiceScriptBinding30 != null ? voiceScriptBinding30.counterView : null) != null) {
                    VoiceScriptBinding voiceScriptBinding32 = this.fragment.binding;
                    TextView textView2 = voiceScriptBinding32 != null ? voiceScriptBinding32.counterView : null;
                    if (textView2 != null) {
                        // Same null handling as showCounter: no context leaves the counter empty.
                        Context context = this.fragment.hostContext;
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                string = resources.getString(R.string.counter_text_msg, Integer.valueOf(this.text.length()));
                            }
                        }
                        textView2.setText(string);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
