package com.velmevan.ic2planner.activity;

import static com.velmevan.ic2planner.activity.TestUi.idle;
import static com.velmevan.ic2planner.activity.TestUi.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.util.ReactorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 9: scheme code out and in, the QR code of the share link, the QR scan's result. */
@RunWith(RobolectricTestRunner.class)
public class SchemeCodeTest {

    /** Two dual uranium cells, nuclear reactor, start heat 10. */
    private static final String NUCLEAR_CODE = "0000000000000000000000000A0A0A00000000000A020C020A"
            + "00000000000A0A0A000000000000000000000000000000000000000000rh0arid00";
    /** One uranium cell, fluid reactor, start heat 5. */
    private static final String FLUID_CODE = "000000000000000000000000000A000000000000000A010A00"
            + "0000000000000A00000000000000000000000000000000000000000000rh05rid01";
    /**
     * The share-link prefix. startMain puts LINK plus a code in the intent data, and scan results
     * carry the same form.
     */
    private static final String LINK = "ic2planner://reactor?scheme=";

    @Test
    public void exportAndShareTabsShowTheCodeAndCopyIt() {
        // The grid is loaded from the nuclear code's link, so the export dialog must show that
        // same code.
        MainActivity main = startMain(LINK + NUCLEAR_CODE);
        Fragment tab = openTab(main, R.id.tab_export);
        View dialog = clickForDialog(tab, R.id.get_scheme_code_button, "scheme_code_dialog");
        EditText text = dialog.findViewById(R.id.text_input);
        assertEquals(NUCLEAR_CODE, text.getText().toString());
        // The field is disabled so the code can be copied but not edited.
        assertFalse("read-only", text.isEnabled());
        // Copying puts the code on the clipboard, shows a toast and dismisses the dialog, as the
        // next three asserts check.
        click(dialog, R.id.btn_clipboard);
        assertEquals(NUCLEAR_CODE, clipboard(main).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.scheme_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        assertNull(tab.getChildFragmentManager().findFragmentByTag("scheme_code_dialog"));

        // The simulation gets the fluid code's component ids with 1 as its second argument and
        // start heat 5, the values the fluid code's comment names. The share tab's code must
        // therefore come out as FLUID_CODE.
        int[] ids = ReactorUtils.convertFromGlobal(FLUID_CODE).componentIds;
        SimulationActivity simulation = Robolectric.buildActivity(SimulationActivity.class,
                SimulationActivity.startSimulation(main, 1, ids, 5, 0f)).setup().get();
        // The share tab belongs to the simulation screen, and its fragment sits in
        // controls_container.
        click(simulation.getWindow().getDecorView(), R.id.tab_share);
        Fragment share = simulation.getSupportFragmentManager().findFragmentById(R.id.controls_container);
        click(clickForDialog(share, R.id.get_scheme_code_button, "scheme_code_dialog"), R.id.btn_clipboard);
        assertEquals(FLUID_CODE, clipboard(simulation).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void importTabPastesACodeAndImportsIt() {
        // Without a link the grid starts empty.
        MainActivity main = startMain(null);
        Fragment tab = openTab(main, R.id.tab_import);
        // Rich text, as a browser copies it: one item, described as HTML and as plain text.
        clipboard(main).setPrimaryClip(new ClipData(new ClipDescription("code",
                new String[]{ClipDescription.MIMETYPE_TEXT_HTML, ClipDescription.MIMETYPE_TEXT_PLAIN}),
                new ClipData.Item(FLUID_CODE, "<b>" + FLUID_CODE + "</b>")));
        // The clip is set before the dialog opens. The refusal test shows the paste button
        // disabled when there is nothing to paste.
        View dialog = clickForDialog(tab, R.id.enter_scheme_code, "enter_scheme_dialog");
        // Pasting takes the item's plain text, not its HTML, since the field must hold FLUID_CODE
        // without the tags.
        click(dialog, R.id.btn_clipboard);
        assertEquals(FLUID_CODE, ((EditText) dialog.findViewById(R.id.text_input)).getText().toString());
        // OK imports the code into the grid and closes the dialog.
        click(dialog, R.id.btn_ok);
        assertNull(tab.getChildFragmentManager().findFragmentByTag("enter_scheme_dialog"));
        assertEquals(FLUID_CODE, gridCode(main));
    }

    /** Refused: empty, not a code, an empty grid, a planner code with an unknown old id (26). */
    @Test
    public void enteredCodesThatAreNoSchemeAreRefused() {
        MainActivity main = startMain(null);
        // The empty grid's code is used twice: as an entry to refuse and as the grid's expected
        // unchanged state.
        String emptyGrid = gridCode(main);
        Fragment tab = openTab(main, R.id.tab_import);
        View dialog = clickForDialog(tab, R.id.enter_scheme_code, "enter_scheme_dialog");
        assertFalse("nothing to paste", dialog.findViewById(R.id.btn_clipboard).isEnabled());
        // Base 36, lowest bits first: 10 unused bits, then old ids 26, 7 and 7 (7 is a heat vent).
        String unknownOldId = Long.toString((((7L << 7 | 7L) << 7 | 26L) << 10), 36);
        EditText text = dialog.findViewById(R.id.text_input);
        for (String code : new String[]{"", "not a code!", emptyGrid, unknownOldId}) {
            // The error is cleared before each entry so the assert sees only that entry's error.
            text.setError(null);
            text.setText(code);
            click(dialog, R.id.btn_ok);
            assertEquals(code, main.getString(R.string.wrong_scheme_code), String.valueOf(text.getError()));
            // A refused entry clears the field, keeps the dialog open and leaves the grid
            // untouched.
            assertEquals("", text.getText().toString());
            assertTrue(tab.getChildFragmentManager().findFragmentByTag("enter_scheme_dialog").isAdded());
            assertEquals(emptyGrid, gridCode(main));
        }
    }

    @Test
    public void qrCodeCarriesTheShareLink() throws Exception {
        MainActivity main = startMain(LINK + NUCLEAR_CODE);
        // The QR button starts QRActivity, which Robolectric only records, so the test builds it
        // from the intent.
        openTab(main, R.id.tab_export).requireView().findViewById(R.id.scheme_qr_code_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), intent.getComponent().getClassName());

        QRActivity qr = Robolectric.buildActivity(QRActivity.class, intent).setup().get();
        ImageView image = qr.findViewById(R.id.qr_image);
        // The QR bitmap appears asynchronously. This polls for up to 10 seconds, idling the main
        // looper between checks.
        long end = System.currentTimeMillis() + 10000;
        while (!(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        // The pixels are copied into an ARGB array for ZXing. RGBLuminanceSource, HybridBinarizer
        // and QRCodeReader then decode the image back to text.
        int[] pixels = new int[width * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, bitmap.getHeight(), pixels)))).getText();
        // The decoded text must be the share string for the grid with start heat 10 and 0 as its
        // last argument, matching the nuclear code.
        assertEquals(ReactorUtils.convertToShareString(main.getComponentIds(), 10, 0), decoded);
    }

    @Test
    public void scanResultImportsTheSchemeAndAWrongScanIsRefused() {
        MainActivity main = startMain(null);
        String emptyGrid = gridCode(main);
        // The scan starts for a result. In the default orientation it uses the portrait capture
        // screen; the landscape test below expects the library's own screen.
        ShadowActivity.IntentForResult scan = startScan(main);
        assertEquals(PortraitCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);

        // The scanner's reply is delivered under the "SCAN_RESULT" extra. A link with the empty
        // grid's code is refused with a toast and changes nothing, while the fluid link that
        // follows is imported.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", LINK + emptyGrid));
        assertEquals(main.getString(R.string.wrong_scheme_code), ShadowToast.getTextOfLatestToast());
        assertEquals(emptyGrid, gridCode(main));
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", LINK + FLUID_CODE));
        assertEquals(FLUID_CODE, gridCode(main));
    }

    @Test
    @Config(qualifiers = "land")
    public void scanInLandscapeUsesTheLibrarysCaptureScreen() {
        ShadowActivity.IntentForResult scan = startScan(startMain(null));
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
    }

    /**
     * After setup the main looper is idled so the link in the intent data has been applied before
     * the grid is read.
     */
    private static MainActivity startMain(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Clicks a tab's button and returns the view of the dialog it shows. */
    private static View clickForDialog(Fragment tab, int buttonId, String tag) {
        // The dialog is looked up after click has idled. requireView throws if the dialog has no
        // view yet.
        click(tab.requireView(), buttonId);
        return tab.getChildFragmentManager().findFragmentByTag(tag).requireView();
    }

    private static ShadowActivity.IntentForResult startScan(MainActivity main) {
        click(openTab(main, R.id.tab_import).requireView(), R.id.scan_qr_code_button);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** The code of what the grid holds now. */
    private static String gridCode(MainActivity main) {
        return ReactorUtils.convertToGlobal(main.getComponentIds(), main.getStartHeat(), main.getFactoryId());
    }

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Idling after the tap runs the posted fragment transactions and toasts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }
}
