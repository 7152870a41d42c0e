/*
 * Orders PreferenceRecord objects by videoDuration through a Kotlin two-argument function that
 * returns -1, 0 or 1. One shared instance gives ascending order and another gives descending
 * order.
 */
package app.callbacks;

import app.data.model.PreferenceRecord;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Compares records by lastModified; DESCENDING_BY_DATE swaps the operands.
public final class ScriptDateComparator extends Lambda implements Function2 {

    /**
     * Case 0: durations 10 and 20 give -1, so the shorter record comes first.
     */
    public static final ScriptDateComparator ASCENDING_BY_DATE = new ScriptDateComparator(2, 0);

    /**
     * Case 1 swaps the operands: the same durations 10 and 20 give 1, so the longer record comes
     * first.
     */
    public static final ScriptDateComparator DESCENDING_BY_DATE = new ScriptDateComparator(2, 1);

    public final int caseIndex;

    public ScriptDateComparator(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                PreferenceRecord firstItem = (PreferenceRecord) p1;
                PreferenceRecord secondItem = (PreferenceRecord) p2;
                // A null record or null duration fails on unboxing with NullPointerException, so
                // every compared record needs a duration.
                long earlier = ((Number) (firstItem != null ? firstItem.videoDuration : null)).longValue();
                long later = ((Number) (secondItem != null ? secondItem.videoDuration : null)).longValue();
                return Integer.valueOf(earlier < later ? -1 : earlier == later ? 0 : 1);
            }
            default: {
                PreferenceRecord secondItem = (PreferenceRecord) p1;
                PreferenceRecord firstItem = (PreferenceRecord) p2;
                long earlier = ((Number) (firstItem != null ? firstItem.videoDuration : null)).longValue();
                long later = ((Number) (secondItem != null ? secondItem.videoDuration : null)).longValue();
                return Integer.valueOf(earlier < later ? -1 : earlier == later ? 0 : 1);
            }
        }
    }
}
