/*
 * Callbacks for the copy, delete and report actions of a bottom sheet.
 */
package app.dialogs;

public interface BottomSheetActionListener {

    void onCopy(BottomSheetActionListener listener);

    void onDelete(BottomSheetActionListener listener);

    void onReport(BottomSheetActionListener listener);
}
