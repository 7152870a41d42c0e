/*
 * Updates the character counter and the limit warning views of an AIScripFragment's text screen
 * for one fixed piece of text. Each instance is a two-argument Kotlin function taking a Boolean
 * and a limit String. The constructor that built it fixes kind, and invoke routes kind 0 to
 * showCounter and any other kind to showCounterWithLimit. Both paths read fragment.binding and
 * fragment.hostContext afresh on every call and skip any view or resource that is null, so a call
 * made with no binding changes nothing.
 */
package app.callbacks;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tools.prompter.R;
import com.tools.prompter.fragments.AIScripFragment;

import databinding.TextScriptBinding;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AIScriptCounterLambda extends Lambda implements Function2 {
    /**
     * Set only by the constructors: 0 when the fragment is passed first, 1 when the text is passed
     * first. Being final, it never changes afterwards.
     */
    public final int kind;
    public final AIScripFragment fragment;
    /**
     * The text whose length is shown, captured when the instance is built, so later edits need a
     * new instance to be counted.
     */
    public final String text;

    public AIScriptCounterLambda(AIScripFragment aIScripFragment, String text) {
        // Arity 2 matches Function2, whose invoke receives the Boolean flag and the limit String.
        super(2);
        this.kind = 0;

        this.fragment = aIScripFragment;
        this.text = text;
    }
    /**
     * Takes the same fields as the first constructor; only the swapped parameter order differs,
     * and it selects kind 1 so the warning views are also updated.
     */
    public AIScriptCounterLambda(String text, AIScripFragment aIScripFragment) {
        super(2);
        this.kind = 1;
        this.text = text;
        this.fragment = aIScripFragment;
    }

    @Override
    public Object invoke(Object limited, Object limit) {
        // The first argument is unboxed as a Boolean, so a null or non-Boolean value throws before
        // any view is touched; the second must be a String or null.
        switch (this.kind) {
            case 0:
                return showCounter(((Boolean) limited).booleanValue(), (String) limit);
            default:
                return showCounterWithLimit(((Boolean) limited).booleanValue(), (String) limit);
        }
    }

    // Shows "length/limit" when a limit is known, otherwise the plain character count.
    private final Unit showCounter(boolean limited, String limit) {
        // A true flag with a null limit falls through to the plain count, so the "length/limit"
        // form needs both.
        if (limited && limit != null) {
            AppCompatTextView counterView = null;
            // binding is null whenever the fragment holds no views, and then the counter is left
            // unchanged.
            TextScriptBinding textScriptBinding = this.fragment.binding;
            if (textScriptBinding != null) {
                counterView = textScriptBinding.counterView;
            }
            if (counterView != null) {
                // The limit is shown as given and never parsed here, so text of 42 characters with
                // limit "500" reads "42/500".
                counterView.setText(this.text.length()+"/"+limit);
            }
        } else {
            TextScriptBinding textScriptBinding2 = this.fragment.binding;
            TextView textView = textScriptBinding2 != null ? textScriptBinding2.counterView : null;
            if (textView != null) {
                String string = null;
                // With no host context or resources the string stays null, and setText(null)
                // leaves the counter empty rather than showing a count.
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
        String string = null;
        if (limited && limit != null) {
            // Integer.parseInt throws NumberFormatException for a limit that is not a decimal
            // integer, and that exception escapes invoke. The test is strictly greater: 501
            // characters against "500" takes the warning branch, while exactly 500 does not.
            if (this.text.length() > Integer.parseInt(limit)) {
                View view = null;
                View view2 = null;
                View view3 = null;
                View view4 = null;
                // Each view is fetched behind its own null check of binding, so a missing binding
                // skips that step without stopping the others.
                if (this.fragment.binding != null) {
                    TextScriptBinding textScriptBinding2 = this.fragment.binding;
                    if (textScriptBinding2 != null) {
                        view = textScriptBinding2.warningIcon;
                    }
                    if (view != null) {
                        // Over the limit, the warning icon and subtitle are shown and the limit
                        // label is hidden.
                        view.setVisibility(View.VISIBLE);
                    }
                }
                if (this.fragment.binding != null) {
                    TextScriptBinding textScriptBinding4 = this.fragment.binding;
                    if (textScriptBinding4 != null) {
                        view2=textScriptBinding4.subtitleView;
                    }
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                }
                if (this.fragment.binding != null) {
                    TextScriptBinding textScriptBinding6 = this.fragment.binding;
                    if (textScriptBinding6 != null) {
                        view3=textScriptBinding6.limitLabel;
                    }
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                }
                if (this.fragment.binding != null) {
                    TextScriptBinding textScriptBinding8 = this.fragment.binding;
                    if (textScriptBinding8 != null) {
                        view4=textScriptBinding8.selectedIndicator;
                    }
                    if (view4 != null) {
                        view4.setSelected(true);
                    }
                }
            } else {
                // At or under the limit, the warning icon and subtitle are hidden and the limit
                // label is shown again, undoing an over-limit state left by an earlier call.
                View view5 = null;
                View view6 = null;
                View view7 = null;
                if (this.fragment.binding != null) {
                    TextScriptBinding textScriptBinding10 = this.fragment.binding;
                    if (textScriptBinding10 != null) {
                        view5=textScriptBinding10.warningIcon;
                    }
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                }
                if (this.fragment.binding != null) {
                    TextScriptBinding textScriptBinding12 = this.fragment.binding;
                    if (textScriptBinding12 != null) {
                        view6=textScriptBinding12.subtitleView;
                    }
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                    }
                }
                if (this.fragment.binding != null) {
                    TextScriptBinding textScriptBinding14 = this.fragment.binding;
                    if (textScriptBinding14 != null) {
                        view7=textScriptBinding14.limitLabel;
                    }
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Runs for both limit outcomes, so the indicator ends selected whether or not the text
            // is over the limit.
            View view11 = null;
            if (this.fragment.binding != null) {
                TextScriptBinding textScriptBinding15 = this.fragment.binding;
                if (textScriptBinding15 != null) {
                    view11=textScriptBinding15.selectedIndicator;
                }
                if (view11 != null) {
                    view11.setSelected(true);
                }
            }
            // The counter is looked up twice through binding, and text is written only once both
            // lookups find it, for example "501/500" when over.
            if (this.fragment.binding != null) {
                TextScriptBinding textScriptBinding16 = this.fragment.binding;
                if ((textScriptBinding16 != null ? textScriptBinding16.counterView : null) != null) {
                    TextScriptBinding textScriptBinding18 = this.fragment.binding;
                    AppCompatTextView appCompatTextView2 = textScriptBinding18 != null ? textScriptBinding18.counterView : null;
                    if (appCompatTextView2 != null) {
                        appCompatTextView2.setText(this.text.length()+"/"+limit);
                    }
                }
            }
        } else {
            // With no usable limit, the views are put in the same state as the under-limit case,
            // and the counter shows the counter_text_msg resource formatted with the length
            // instead of a "length/limit" pair.
            View view8 = null;
            View view9 = null;
            View view10 = null;
            View view12 = null;
            if (this.fragment.binding != null) {
                TextScriptBinding textScriptBinding20 = this.fragment.binding;
                if (textScriptBinding20 != null) {
                    view8=textScriptBinding20.warningIcon;
                }
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                }
            }
            if (this.fragment.binding != null) {
                TextScriptBinding textScriptBinding22 = this.fragment.binding;
                if (textScriptBinding22 != null) {
                    view9=textScriptBinding22.subtitleView;
                }
                if (view9 != null) {
                    view9.setVisibility(View.GONE);
                }
            }
            if (this.fragment.binding != null) {
                TextScriptBinding textScriptBinding24 = this.fragment.binding;
                if (textScriptBinding24 != null) {
                    view10=textScriptBinding24.limitLabel;
                }
                if (view10 != null) {
                    view10.setVisibility(View.VISIBLE);
                }
            }
            if (this.fragment.binding != null) {
                TextScriptBinding textScriptBinding25 = this.fragment.binding;
                if (textScriptBinding25 != null) {
                    view12=textScriptBinding25.selectedIndicator;
                }
                if (view12 != null) {
                    view12.setSelected(true);
                }
            }
            if (this.fragment.binding != null) {
                TextScriptBinding textScriptBinding26 = this.fragment.binding;
                if ((textScriptBinding26 != null ? textScriptBinding26.counterView : null) != null) {
                    TextScriptBinding textScriptBinding28 = this.fragment.binding;
                    AppCompatTextView appCompatTextView3 = textScriptBinding28 != null ? textScriptBinding28.counterView : null;
                    if (appCompatTextView3 != null) {
                        // As in showCounter, a missing host context leaves string null, which
                        // empties the counter.
                        Context context = this.fragment.hostContext;
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                string = resources.getString(R.string.counter_text_msg, Integer.valueOf(this.text.length()));
                            }
                        }
                        appCompatTextView3.setText(string);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
