/*
 * Gathers unrelated helpers in one class that also implements several callbacks. The static
 * methods binary-search a sorted, newline-separated rule list against dot-joined labels, encode
 * protocol names as length-prefixed bytes, and decode base64, hex and UTF-8 text into byte
 * strings. Others read the app's version code and show the update and rate dialogs, where the rate
 * dialog takes its texts and colours from static Slave fields. Each instance carries only the type
 * chosen at construction, which picks the intent openNotification launches. The interface
 * callbacks log, return a fixed value, or do nothing.
 */
package app.ads.banner;

import http.HttpProtocol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.fragment.app.FragmentManager;

import app.ads.ComponentHolder;
import com.tools.prompter.R;
import app.billing.ReviewResultListener;
import app.update.PlayStoreStandIn;
import listener.ResponseListener;
import logging.AppLog;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import engine.app.fcm.NotificationTypeFour;
import engine.app.fcm.NotificationUIResponse;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the response, menu-presenter and Glide lifecycle callbacks so that one object can be
 * passed to each of those APIs; showRateDialog hands a type-1 instance to its review listeners.
 */
public class PromptHandler implements ResponseListener, MenuPresenter.Callback,
        com.bumptech.glide.manager.Lifecycle {

    /**
     * Fixed at construction. openNotification treats 27 as the banner notification and routes
     * every other value, including the 1 and 24 set elsewhere in this class, to the custom-action
     * intent.
     */
    public final int type;

    public PromptHandler(int type) {
        this.type = type;
    }

    // Binary search over the newline-separated entries in domainBytes for the given labels.
    public static final String findMatchingRule(byte[] domainBytes, byte[][] rule, int labelIndex) {
        byte[] ruleBytes = new byte[]{'*'};
        // low and high are byte offsets into domainBytes, not entry indexes, so each probe first
        // has to find the bounds of the entry that contains mid.
        int high = domainBytes.length;
        int low = 0;
        while (low < high) {
            int mid = (low + high) / 2;
            // Steps back to the newline before mid; reaching -1 means mid lies in the first entry,
            // which then starts at offset 0.
            while (mid > -1 && domainBytes[mid] != 10) {
                mid--;
            }
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans forward to the entry's terminating newline starting at offset 1, so every
            // entry has at least one byte, and the last entry must also end with a newline or the
            // read runs past the array.
            while (true) {
                end = start + offset;
                if (domainBytes[end] != 10) {
                    offset++;
                } else {
                    break;
                }
            }
            int length = end - start;
            // The key is the labels from labelIndex onward, joined with dots; for rule {"co","uk"}
            // and labelIndex 0 the compared bytes are "co.uk".
            int currentLabel = labelIndex;
            boolean subtreeResult = false;
            int labelByteIndex = 0;
            int matched = 0;
            int dResult;
            int compareResult;
            while (true) {
                // Set after a label runs out, so the next key byte compared is the '.' separator
                // instead of a label byte.
                if (subtreeResult) {
                    dResult = 46;
                    subtreeResult = false;
                } else {
                    byte labelByte = rule[currentLabel][labelByteIndex];
                    byte[] table = http.BodyCharsets.EMPTY_BYTES;
                    // Both sides are compared as unsigned values, so entries must be sorted in
                    // unsigned byte order for the halving to converge.
                    dResult = labelByte & 0xFF;
                }
                byte domainByte = domainBytes[start + matched];
                byte[] table = http.BodyCharsets.EMPTY_BYTES;
                compareResult = dResult - (domainByte & 0xFF);
                if (compareResult != 0) {
                    break;
                }
                matched++;
                labelByteIndex++;
                // Stops when the entry is exhausted; the length check after the loop then decides
                // whether the key was longer.
                if (matched == length) {
                    break;
                }
                if (rule[currentLabel].length != labelByteIndex) {
                    continue;
                }
                // Stops when the last label is exhausted, which leaves the key no longer than the
                // entry.
                if (currentLabel == rule.length - 1) {
                    break;
                }
                currentLabel++;
                subtreeResult = true;
                // Set to -1 because the separator step reads no label byte; the increment after
                // that step brings the index to 0 for the new label's first byte.
                labelByteIndex = -1;
            }
            // A negative difference means the key sorts before this entry, so the upper part of
            // the range is dropped; a positive one resumes just past this entry's newline.
            if (compareResult < 0) {
                high = mid;
            } else if (compareResult > 0) {
                low = end + 1;
            } else {
                // Every compared byte matched, so the shorter side sorts first. remainingLabels is
                // the rest of the current label plus the full length of each later label, and
                // remainingDomain is what is left of the entry.
                int remainingDomain = length - matched;
                int remainingLabels = rule[currentLabel].length - labelByteIndex;
                for (int k = currentLabel + 1; k < rule.length; k++) {
                    remainingLabels += rule[k].length;
                }
                if (remainingLabels < remainingDomain) {
                    high = mid;
                } else {
                    if (remainingLabels <= remainingDomain) {
                        // Only an exact length match returns the entry as a string; when no probe
                        // matches, the loop ends and null is returned.
                        return new String(domainBytes, start, length, StandardCharsets.UTF_8);
                    }
                    low = end + 1;
                }
            }
        }
        return null;
    }

    /**
     * Returns the protocol name of every protocol except HTTP_1_0, in input order.
     */
    public static ArrayList<String> protocolNames(List protocols) {
        // HTTP_1_0 is dropped by identity comparison with the enum constant, and the remaining
        // entries keep their order. An empty list gives an empty result, and any element that is
        // not an HttpProtocol throws ClassCastException.
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        HttpProtocol http10 = HttpProtocol.HTTP_1_0;
        ArrayList filtered = new ArrayList();
        for (Object element : (Iterable) protocols) {
            if (((HttpProtocol) element) != http10) {
                filtered.add(element);
            }
        }
        ArrayList<String> names = new ArrayList<>(collectionutil.CollectionSizes.sizeOrDefault(filtered));
        for (Object element : filtered) {
            names.add(((HttpProtocol) element).protocol);
        }
        return names;
    }

    /**
     * Takes each name from protocolNames and writes one byte holding name.length(), then the
     * name's UTF-8 bytes, so a name "h2" becomes the three bytes 2, 'h', '2'. HTTP_1_0 never
     * appears because protocolNames removes it.
     */
    public static byte[] encodeProtocols(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        bytestrings.WriteBuffer buffer = new bytestrings.WriteBuffer();
        for (String name : protocolNames(protocols)) {
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }
        return buffer.readByteArray(buffer.size);
    }

    public static mainnav.BackStackEntryHolder createBackStackEntry(Context context, androidx.navigation.NavDestination destination, Bundle arguments, androidx.lifecycle.Lifecycle.State hostLifecycleState, mainnav.ViewModelStoreProvider viewModel) {
        // Each entry gets a new random UUID string as its id, and the constructor's last argument
        // is passed as null.
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
        Intrinsics.checkNotNullParameter(hostLifecycleState, "hostLifecycleState");
        return new mainnav.BackStackEntryHolder(context, destination, arguments, hostLifecycleState, viewModel, id, null);
    }

    // Returns null when the input holds a character outside the base64 alphabets or has a dangling sextet.
    public static bytestrings.ByteStringValue decodeBase64(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$decodeBase64");
        byte[] table = bytestrings.Base64Alphabets.STANDARD;
        int length = str.length();
        // Trailing '=' padding and whitespace are trimmed before sizing, so "TWE=" is processed as
        // the three characters "TWE". An '=' anywhere else falls to the final else branch.
        while (length > 0) {
            char charAt = str.charAt(length - 1);
            if (charAt != '=' && charAt != '\n' && charAt != '\r' && charAt != ' ' && charAt != '\t') {
                break;
            }
            length--;
        }
        // Upper bound on the output, at 3 bytes per 4 characters. Interior whitespace is counted
        // here but skipped below, so the array is trimmed at the end when fewer bytes come out.
        int size = (int) ((((long) length) * 6) / 8);
        byte[] bArr = new byte[size];
        int position = 0;
        int count = 0;
        int word = 0;
        int out = 0;
        while (position < length) {
            char charAt = str.charAt(position);
            int bits;
            // Maps both alphabets onto 0..63: 'A'..'Z' give 0..25, 'a' minus 'G' gives 26, and '0'
            // plus 4 gives 52. '+'/'-' share 62 and '/'/'_' share 63, so standard and URL-safe
            // input decode alike.
            if (65 <= charAt && 90 >= charAt) {
                bits = charAt - 'A';
            } else if (97 <= charAt && 122 >= charAt) {
                bits = charAt - 'G';
            } else if (48 <= charAt && 57 >= charAt) {
                bits = charAt + 4;
            } else if (charAt == '+' || charAt == '-') {
                bits = 62;
            } else if (charAt == '/' || charAt == '_') {
                bits = 63;
            } else if (charAt == '\n' || charAt == '\r' || charAt == ' ' || charAt == '\t') {
                position++;
                continue;
            } else {
                return null;
            }
            // word keeps shifting left, so older groups move above bit 23 and the byte casts
            // ignore them; each flush reads only the last four sextets.
            word = (word << 6) | bits;
            count++;
            if (count % 4 == 0) {
                bArr[out] = (byte) (word >> 16);
                bArr[out + 1] = (byte) (word >> 8);
                bArr[out + 2] = (byte) word;
                out += 3;
            }
            position++;
        }
        // Example "TWE": T=19, W=22 and E=4 give word 79236 with a tail of 3. Shifted by 6 it is
        // 5071104, whose bits 16..23 are 77 ('M') and bits 8..15 are 97 ('a'), so the result is
        // "Ma".
        int tail = count % 4;
        if (tail == 1) {
            return null;
        }
        if (tail == 2) {
            // Two sextets hold 12 bits; shifting left 12 and then right 16 keeps bits 4..11, which
            // form the one full byte, and discards the 4 leftover bits.
            bArr[out] = (byte) ((word << 12) >> 16);
            out += 1;
        } else if (tail == 3) {
            int shifted = word << 6;
            bArr[out] = (byte) (shifted >> 16);
            bArr[out + 1] = (byte) (shifted >> 8);
            out += 2;
        }
        // Trims the array when skipped whitespace made the size estimate too large.
        if (out != size) {
            bArr = Arrays.copyOf(bArr, out);
            Intrinsics.checkNotNullExpressionValue(bArr, "java.util.Arrays.copyOf(this, newSize)");
        }
        return new bytestrings.ByteStringValue(bArr);
    }

    public static bytestrings.ByteStringValue decodeHex(String str) {
        // Each pair of characters becomes one byte, high nibble first: "1f" gives (1 << 4) + 15 =
        // 31. An odd length throws IllegalArgumentException with the input in its message.
        if (str.length() % 2 == 0) {
            int length = str.length() / 2;
            byte[] bArr = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index * 2;
                bArr[index] = (byte) ((hex.HexDigits.decodeHexDigit(str.charAt(charIndex + 1)) + (hex.HexDigits.decodeHexDigit(str.charAt(charIndex)) << 4)) & 255);
            }
            return new bytestrings.ByteStringValue(bArr);
        }
        throw new IllegalArgumentException(("Unexpected hex string: " + str).toString());
    }

    public static bytestrings.ByteStringValue encodeUtf8(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$encodeUtf8");
        byte[] bytes = str.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        bytestrings.ByteStringValue byteString = new bytestrings.ByteStringValue(bytes);
        // Stores the source string on the byte string alongside its UTF-8 bytes.
        byteString.utf8 = str;
        return byteString;
    }

    public static String getVersionCode(Context context) {
        try {
            // Any exception while reading the package info, such as the package name not being
            // found, yields the fixed string "100" instead.
            return "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception unused) {
            return "100";
        }
    }

    public static boolean isDalvik() {
        // True only when the system property equals "Dalvik" exactly; a missing property compares
        // unequal.
        return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    public static bytestrings.ByteStringValue fromByteArrayCopy(byte[] bArr) {
        bytestrings.ByteStringValue empty = bytestrings.ByteStringValue.EMPTY;
        int length = bArr.length;
        bytestrings.BoundsChecks.checkOffsetAndCount(bArr.length, 0, length);
        collections.CopyRangeChecks.checkToIndex(length, bArr.length);
        // The whole array is copied, so later writes to bArr do not change the returned byte
        // string. The offset and index checks above always pass because they cover the full range.
        byte[] copyOfRange = Arrays.copyOfRange(bArr, 0, length);
        Intrinsics.checkNotNullExpressionValue(copyOfRange, "copyOfRange(...)");
        return new bytestrings.ByteStringValue(copyOfRange);
    }

    public static void showUpdateDialog(Context context, String message, boolean forceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Update App");
        builder.setIcon(R.drawable.ic_update);
        builder.setMessage(message);
        // The two listeners differ only in constructor argument order, which selects the
        // constructor and so each button's action; both receive forceUpdate.
        builder.setPositiveButton("UPDATE NOW", new UpdateDialogClickListener(context, forceUpdate));
        builder.setNegativeButton("NO THANKS!", new UpdateDialogClickListener(forceUpdate, context));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Cancelability is set after show(). With forceUpdate, back press and outside touches
        // cannot dismiss the dialog, so only the buttons can close it.
        if (forceUpdate) {
            dialog.setCancelable(false);
        } else {
            dialog.setCancelable(true);
        }
    }

    public static void showRateDialog(boolean useCustomDialog, Activity activity) {
        // The custom branch builds its own dialog from the dialog_rate layout; otherwise the
        // in-app review flow runs.
        if (useCustomDialog) {
            Dialog dialog = new Dialog(activity, R.style.RateDialogTheme);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);
            RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
            LinearLayout dialogRoot = (LinearLayout) dialog.findViewById(R.id.dialog_main_rl);
            System.out.println("PromptHander.rateUsDialog 001 " + Slave.RATE_APP_BG_COLOR + " "
                    + Slave.RATE_APP_rateapptext);
            String bgColor = Slave.RATE_APP_BG_COLOR;
            // Each Slave value overrides the layout default only when it is non-null and
            // non-empty. A colour string that Color.parseColor cannot read throws
            // IllegalArgumentException, and the root's background must be a GradientDrawable for
            // the cast to succeed.
            if (!(bgColor == null || bgColor.equals(""))) {
                GradientDrawable gradientDrawable = (GradientDrawable) dialogRoot.getBackground();
                gradientDrawable.setColor(Color.parseColor(Slave.RATE_APP_BG_COLOR));
                dialogRoot.setBackground(gradientDrawable);
            }
            TextView rateTextView = (TextView) dialog.findViewById(R.id.rate_us_txt_tv);
            String rateText = Slave.RATE_APP_rateapptext;
            if (!(rateText == null || rateText.equals(""))) {
                rateTextView.setText(Slave.RATE_APP_rateapptext);
            }
            TextView headerTextView = (TextView) dialog.findViewById(R.id.rate_txt_tv);
            String headerText = Slave.RATE_APP_HEADER_TEXT;
            if (!(headerText == null || headerText.equals(""))) {
                headerTextView.setText(Slave.RATE_APP_HEADER_TEXT);
            }
            Button submitButton = (Button) dialog.findViewById(R.id.submit_btn_tv);
            Button cancelButton = (Button) dialog.findViewById(R.id.cnl_btn_tv);
            if (!(Slave.RATE_APP_BUTTON_TEXT == null || Slave.RATE_APP_BUTTON_TEXT.isEmpty())) {
                submitButton.setText(Slave.RATE_APP_BUTTON_TEXT);
            }
            if (!(Slave.RATE_APP_BUTTON_TEXT_COLOR == null || Slave.RATE_APP_BUTTON_TEXT_COLOR.isEmpty())) {
                submitButton.setTextColor(Color.parseColor(Slave.RATE_APP_BUTTON_TEXT_COLOR));
            }
            if (!(Slave.RATE_APP_BUTTON_BG == null || Slave.RATE_APP_BUTTON_BG.isEmpty())) {
                submitButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(Slave.RATE_APP_BUTTON_BG)));
            }
            // Every handler receives the activity, and the submit handler also gets the rating bar
            // and the dialog. The dialog is shown only after all three listeners are attached.
            cancelButton.setOnClickListener(new MultiActionClickListener(activity, dialog,0));
            submitButton.setOnClickListener(new SelectionClickListener(ratingBar, 0, activity, dialog));
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(submitButton, activity));
            dialog.show();
            return;
        }

        ComponentHolder holder = new ComponentHolder(activity);
        PromptHandler promptHandler = new PromptHandler(1);
        // Play's fake stands in for the Play Store only when the setting play.store names it.
        ReviewManager reviewManager = PlayStoreStandIn.named() ? PlayStoreStandIn.reviewManager(activity) : ReviewManagerFactory.create(activity);
        // The manager is stored on the holder that both review listeners receive. The same
        // listener class is registered for failure and for completion, each time with that holder
        // and a type-1 PromptHandler.
        holder.second = reviewManager;
        reviewManager.requestReviewFlow().addOnFailureListener(new ReviewResultListener(holder, promptHandler)).addOnCompleteListener(new ReviewResultListener(holder, promptHandler));
    }

    public void openNotification(Context context, NotificationUIResponse notificationUIResponse) {
        // Type 27 opens NotificationTypeFour with the banner image and click extras. Any other
        // type sends the implicit DataHubConstant.CUSTOM_ACTION intent, whose click_type extra
        // comes from the response's type field instead of click_type.
        switch (type) {
            case 27 -> {
                try {
                    Intent intent = new Intent(context, NotificationTypeFour.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                    // Activity. A failure such as no matching activity is logged and not rethrown.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("imgsrc", notificationUIResponse.banner_src);
                    intent.putExtra("clicktype", notificationUIResponse.click_type);
                    intent.putExtra("clickvalue", notificationUIResponse.click_value);
                    context.startActivity(intent);
                } catch (Exception e) {
                    AppLog.log("getNotificationValue.onPostExecute Exception" + e);
                }
            }
            default -> {
                try {
                    Intent intent = new Intent(DataHubConstant.CUSTOM_ACTION);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.putExtra("click_type", notificationUIResponse.type);
                    intent.putExtra("click_value", notificationUIResponse.click_value);
                    context.startActivity(intent);
                } catch (Exception e) {
                    AppLog.log("getNotificationValue.onPostExecute Exception" + e);
                }
            }
        }
    }

    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener lifecycleListener) {
        // Calls onStart as soon as a listener is registered, so every listener is treated as
        // already started; removeListener keeps nothing to undo.
        lifecycleListener.onStart();
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener lifecycleListener) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    @Override
    public void onResponseFailed(int type, String responseString) {
        System.out.println("response INApp reporting Failed  " + responseString);
    }

    @Override
    public void onResponseObtained(int type, Object response) {
        System.out.println("response INApp reporting ok " + response);
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when packageName is not installed; the flag 64 is passed
        // unchanged to getPackageInfo.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    public boolean hasClickableSpan(Spannable spannable) {
        // Always false, whatever spans the text holds.
        return false;
    }

    /**
     * Both arguments are ignored; the instance only gets type 24.
     */
    public PromptHandler(com.bumptech.glide.manager.j_2 glideManager, FragmentManager fragmentManager) {
        type = 24;
    }
}
