/*
 * Static helpers shared by the app's screens: laying out reactor tick results as colored text,
 * deciding when to show a rating prompt, showing and hiding the soft keyboard, grouping digits
 * with dots, and copying a file. The rating helpers share one stored launch count through
 * SharedDataUtils, and -1 in that count means the prompt is switched off. The remaining helpers
 * are independent and keep no state of their own.
 */
package com.velmevan.ic2planner.util;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velmevan.ic2planner.reactor.TickResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import timber.log.Timber;

public final class Util {

    public static final String BROADCAST_DEV_MODE_CHANGED = "BROADCAST_DEV_MODE_CHANGED";

    private Util() {
    }

    public static void fillData(TickResult tickResult, Context context,
                                Editable editable, int factoryId, int startHeat,
                                EnergyUnit energyUnit) {
        // Clearing first means each call replaces the previous results instead of adding to them.
        editable.clear();
        boolean first = true;
        for (ReactorUtils.ResultPair result : ReactorUtils.prepareResults(context, tickResult,
                factoryId, startHeat, false, energyUnit)) {
            // A newline goes only between entries, so the text never ends with a blank line.
            if (first) {
                first = false;
            } else {
                editable.append("\n");
            }
            // Offsets are taken before appending. The value starts one past the key to skip the
            // separating space. For example, on empty text, key "Heat" and value "100" give key
            // 0..4 and value 5..8.
            int keyStart = editable.length();
            int keyEnd = keyStart + result.keyText.length();
            int valueStart = keyEnd + 1;
            int valueEnd = valueStart + result.valueText.length();

            editable.append(result.keyText);
            editable.append(" ");
            editable.append(result.valueText);

            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at a span's edge from taking on its
            // color.
            editable.setSpan(new ForegroundColorSpan(result.keyColor), keyStart, keyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editable.setSpan(new ForegroundColorSpan(result.valueColor), valueStart, valueEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    public static boolean showRateDialog(Context context) {
        int appLaunchCount = SharedDataUtils.getAppLaunchCount(context);
        // -1 is set by hideRateDialog and keeps the prompt off on every later call.
        if (appLaunchCount == -1) {
            return false;
        }
        // Starting from 0, calls that read 0 to 3 only increment the count. The call that reads 4
        // resets it and returns true, so the prompt comes on every fifth call.
        if (appLaunchCount == 4) {
            SharedDataUtils.setAppLaunchCount(context, 0);
            return true;
        }
        SharedDataUtils.setAppLaunchCount(context, appLaunchCount + 1);
        return false;
    }

    public static void hideRateDialog(Context context) {
        SharedDataUtils.setAppLaunchCount(context, -1);
    }

    public static void showKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // This toggles, so calling it while the keyboard is already up may hide it.
                imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    /**
     * Unlike showKeyboard, view must be non-null here.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Walking the reversed digits from the end restores the original order, and i counts the
     * digits still to come. A dot goes in whenever that count is a multiple of three. For example,
     * 1234567 gives "1.234.567".
     */
    public static String formatStringWithDots(long src) {
        String rev = new StringBuilder().append(src).reverse().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = rev.length() - 1; i >= 0; i--) {
            sb.append(rev.charAt(i));
            if (i % 3 == 0 && i != 0) {
                sb.append('.');
            }
        }
        return sb.toString();
    }

    private static final int COPY_FILE_BYTES_SIZE = 1024;

    public static boolean copyFiles(File source, File dest) {
        try {
            if (!source.exists()) {
                throw new FileNotFoundException("Source file doesn't exist!");
            }
            // Any exception here, including a null parent, is caught below and turns into false.
            if (!dest.getParentFile().exists() && !dest.getParentFile().mkdirs()) {
                Timber.w("Failed to create parent folder for: %s", dest.getParentFile().getAbsolutePath());
                return false;
            }
            // An existing dest is kept here, and the FileOutputStream below truncates it before
            // writing.
            if (!dest.exists() && !dest.createNewFile()) {
                Timber.w("Failed to create new file for: %s", dest.getAbsolutePath());
                return false;
            }
            // Both streams are closed when the copy ends, also when it fails partway.
            try (FileInputStream fis = new FileInputStream(source);
                 FileOutputStream fos = new FileOutputStream(dest)) {
                byte[] buffer = new byte[COPY_FILE_BYTES_SIZE];
                int count;
                // read returns -1 at end of file, which ends the loop.
                while ((count = fis.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
            }
            return true;
        } catch (Exception e) {
            // The missing-source exception thrown above also lands here, so every failure returns
            // false rather than propagating.
            Timber.e(e, "Failed to copy files: ");
            e.printStackTrace();
            return false;
        }
    }
}
