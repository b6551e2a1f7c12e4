/*
 * Drives MainActivity only through the UI: clicks on toolbox and grid items, radio buttons, dialog
 * buttons and back presses. Results are read through getComponentIds, getFactoryId, fragments
 * found by tag and SharedDataUtils. Each dialog is looked up in the fragment manager that owns it,
 * either the activity's own or the controls fragment's child manager. The rate prompt tests build
 * a fresh activity for each app start and rely on the stored launch count.
 */
package com.velmevan.ic2planner.activity;

import static com.velmevan.ic2planner.activity.TestUi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.util.SharedDataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 2, 3, 14, 16 and 17 on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static ActivityController<MainActivity> start() {
        // setup() runs create, start and resume; the idle after it lets posted work such as the
        // rate prompt settle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** The view of item pos in the grid (R.id.recycler_view) or the toolbox (R.id.tool_view). */
    private static View item(MainActivity activity, int listId, int pos) {
        idle();
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so the list
        // scrolls to it and idles first.
        list.scrollToPosition(pos);
        idle();
        // For the toolbox, the position doubles as the component id, so these tests rely on each
        // tool sitting at the index equal to its id.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int image(View item) {
        // Robolectric records the resource a drawable was loaded from, which identifies the
        // picture shown.
        return shadowOf(((ImageView) item.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
    }

    private static Fragment controls(MainActivity activity) {
        // Holds the toolbox or the settings panel, depending on the chosen tab.
        return activity.getSupportFragmentManager().findFragmentById(R.id.controls_container);
    }

    private static void click(Fragment dialog, int buttonId) {
        dialog.getView().findViewById(buttonId).performClick();
        // Idles after the click so the button's effects, such as a dismissed dialog or removed
        // components, are applied before the asserts.
        idle();
    }

    @Test
    public void placeComponentsInNuclearOrFluidReactorAndKeepThemOnRecreation() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        item(activity, R.id.tool_view, ReactorExtras.Id.URANIUM_SINGLE_ROD).performClick();
        item(activity, R.id.recycler_view, 10).performClick();
        item(activity, R.id.recycler_view, 11).performClick();
        // Cell 10 is checked by its picture and cell 11 by the id array; cell 12, never clicked,
        // stays 0, the empty value.
        assertEquals(R.drawable.item_ic_uranium_single_rod, image(item(activity, R.id.recycler_view, 10)));
        assertEquals(ReactorExtras.Id.URANIUM_SINGLE_ROD, activity.getComponentIds()[11]);
        assertEquals(0, activity.getComponentIds()[12]);

        // Switching to the fluid toolbox sets factory id 1, and the heat vent placed on cell 11
        // replaces the uranium rod there.
        controls(activity).getView().findViewById(R.id.fluid_toolbox_radio).performClick();
        item(activity, R.id.tool_view, ReactorExtras.Id.HEAT_VENT).performClick();
        item(activity, R.id.recycler_view, 11).performClick();
        assertEquals(1, activity.getFactoryId());

        // recreate() destroys and rebuilds the activity, and the grid pictures, the factory id and
        // the checked radio must survive the rebuild.
        activity = controller.recreate().get();
        idle();
        assertEquals(R.drawable.item_ic_uranium_single_rod, image(item(activity, R.id.recycler_view, 10)));
        assertEquals(R.drawable.item_ic_heat_vent, image(item(activity, R.id.recycler_view, 11)));
        assertEquals(1, activity.getFactoryId());
        assertTrue(((RadioButton) controls(activity).getView().findViewById(R.id.fluid_toolbox_radio)).isChecked());
    }

    @Test
    public void gregTechItemsOffAsksBeforeRemovingPlacedOnes() {
        MainActivity activity = start().get();
        Fragment toolbox = controls(activity);
        CheckBox gregTech = toolbox.getView().findViewById(R.id.greg_tech_check);
        RecyclerView tools = activity.findViewById(R.id.tool_view);
        // There are 26 tools with the box off and 36 with it on, ten more.
        assertEquals(26, tools.getAdapter().getItemCount());
        gregTech.performClick();
        assertEquals(36, tools.getAdapter().getItemCount());
        item(activity, R.id.tool_view, ReactorExtras.Id.THORIUM_SINGLE_ROD).performClick();
        item(activity, R.id.recycler_view, 0).performClick();
        item(activity, R.id.tool_view, ReactorExtras.Id.URANIUM_SINGLE_ROD).performClick();
        item(activity, R.id.recycler_view, 1).performClick();

        // Unchecking with the thorium rod placed opens the "gt_switch" confirmation in the
        // toolbox's child fragment manager.
        gregTech.performClick();
        idle();
        Fragment confirm = toolbox.getChildFragmentManager().findFragmentByTag("gt_switch");
        click(confirm, R.id.btn_cancel);
        // Cancel keeps the box checked and the rod in cell 0.
        assertTrue(gregTech.isChecked());
        assertEquals(ReactorExtras.Id.THORIUM_SINGLE_ROD, activity.getComponentIds()[0]);

        gregTech.performClick();
        idle();
        click(toolbox.getChildFragmentManager().findFragmentByTag("gt_switch"), R.id.btn_ok);
        // OK removes only the thorium rod from cell 0; the uranium rod in cell 1 stays, the list
        // drops back to 26 and the setting is stored as off.
        assertEquals(0, activity.getComponentIds()[0]);
        assertEquals(ReactorExtras.Id.URANIUM_SINGLE_ROD, activity.getComponentIds()[1]);
        assertEquals(26, tools.getAdapter().getItemCount());
        assertFalse(SharedDataUtils.getGregTechItemsOn(activity));
    }

    @Test
    public void clearAllAsksFirst() {
        MainActivity activity = start().get();
        Fragment toolbox = controls(activity);
        item(activity, R.id.tool_view, ReactorExtras.Id.REACTOR_PLATING).performClick();
        item(activity, R.id.recycler_view, 53).performClick();

        toolbox.getView().findViewById(R.id.clear_button).performClick();
        idle();
        // Cancel on the "remove_components" dialog leaves the plating in place; OK below clears it
        // to 0.
        click(toolbox.getChildFragmentManager().findFragmentByTag("remove_components"), R.id.btn_cancel);
        assertEquals(ReactorExtras.Id.REACTOR_PLATING, activity.getComponentIds()[53]);

        toolbox.getView().findViewById(R.id.clear_button).performClick();
        idle();
        click(toolbox.getChildFragmentManager().findFragmentByTag("remove_components"), R.id.btn_ok);
        assertEquals(0, activity.getComponentIds()[53]);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSlidesTheTabPanel() {
        // A stored count of 4 makes the next start the fifth, which in portrait brings up the rate
        // prompt; here, in landscape, none appears.
        SharedDataUtils.setAppLaunchCount(RuntimeEnvironment.getApplication(), 4);
        MainActivity activity = start().get();
        View panel = activity.findViewById(R.id.tab_container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The closed panel is shifted by its width minus the tab strip's width, for example 400 -
        // 48 = 352 px; the 1 s idle lets the slide finish.
        int distance = panel.getWidth() - activity.findViewById(R.id.tab_layout).getWidth();
        assertTrue(distance > 0);
        assertEquals(distance, panel.getTranslationX(), 0.5f);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rate_dialog"));

        activity.findViewById(R.id.tab_toolbox).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the toolbox tab slides the panel fully in, to translation 0.
        assertEquals(0f, panel.getTranslationX(), 0.5f);

        item(activity, R.id.tool_view, ReactorExtras.Id.HEAT_VENT).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Picking a tool slides the panel back out and shows that tool in selected_tool_image.
        assertEquals(distance, panel.getTranslationX(), 0.5f);
        assertEquals(R.drawable.item_ic_heat_vent,
                shadowOf(((ImageView) activity.findViewById(R.id.selected_tool_image)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.tab_settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the settings tab open, back closes the panel instead of the activity.
        assertEquals(distance, panel.getTranslationX(), 0.5f);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void longPressShowsComponentInfo() {
        MainActivity activity = start().get();
        item(activity, R.id.tool_view, ReactorExtras.Id.URANIUM_SINGLE_ROD).performClick();
        item(activity, R.id.recycler_view, 20).performClick();

        // A long press on the empty cell 21 opens no dialog.
        item(activity, R.id.recycler_view, 21).performLongClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("component_info_dialog"));
        item(activity, R.id.recycler_view, 20).performLongClick();
        idle();
        // Grid info lives in the activity's fragment manager as "component_info_dialog"; toolbox
        // info below lives in the controls fragment's child manager as "component_info_toolbox".
        assertInfo(activity.getSupportFragmentManager().findFragmentByTag("component_info_dialog"),
                R.string.rn_uranium_single_rod, R.string.ri_uranium_single_rod, R.drawable.item_ic_uranium_single_rod);

        item(activity, R.id.tool_view, ReactorExtras.Id.HEAT_VENT).performLongClick();
        idle();
        assertInfo(controls(activity).getChildFragmentManager().findFragmentByTag("component_info_toolbox"),
                R.string.rn_heat_vent, R.string.ri_heat_vent, R.drawable.item_ic_heat_vent);
    }

    /**
     * Compares the dialog's name and description text with the given string resources, and its
     * picture with the given drawable.
     */
    private static void assertInfo(Fragment dialog, int name, int description, int image) {
        assertNotNull(dialog);
        View view = dialog.getView();
        assertEquals(dialog.getString(name), ((TextView) view.findViewById(R.id.component_name_text)).getText().toString());
        assertEquals(dialog.getString(description),
                ((TextView) view.findViewById(R.id.component_description_text)).getText().toString());
        assertEquals(image, shadowOf(((ImageView) view.findViewById(R.id.component_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void settingsLinksOpenABrowserAndDevButtonNeedsDevMode() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.tab_settings).performClick();
        idle();
        View settings = controls(activity).getView();
        // The two arrays are parallel; only the scheme and host of each opened link are compared,
        // so paths may differ.
        int[] buttons = {R.id.visit_forum_button, R.id.visit_site_button, R.id.privacy_policy_button};
        String[] links = {ReactorExtras.IC2_FORUM_URL, ReactorExtras.IC2_SITE_URL, ReactorExtras.PRIVACY_URL};
        for (int i = 0; i < buttons.length; i++) {
            settings.findViewById(buttons[i]).performClick();
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            Uri expected = Uri.parse(links[i]);
            assertEquals(expected.getScheme(), browser.getData().getScheme());
            assertEquals(expected.getHost(), browser.getData().getHost());
        }

        View devButton = settings.findViewById(R.id.dev_settings_button);
        assertEquals(View.GONE, devButton.getVisibility());
        App.getInstance().setDevModeIsOn(true);
        // The flag is set directly and the dev-mode broadcast is sent by hand so the settings
        // panel shows its button; a click then starts DeveloperActivity.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("BROADCAST_DEV_MODE_CHANGED"));
        idle();
        assertEquals(View.VISIBLE, devButton.getVisibility());
        devButton.performClick();
        assertEquals(DeveloperActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment ratePrompt(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("rate_dialog");
    }

    @Test
    public void ratePromptOnFifthStartOpensStoreOnRateNow() {
        for (int i = 0; i < 4; i++) {
            assertNull(ratePrompt(start().get()));
        }
        MainActivity activity = start().get();
        click(ratePrompt(activity), R.id.btn_ok);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.velmevan.ic2planner"), store.getData());
        assertNull(ratePrompt(activity));
    }

    @Test
    public void rateLaterAsksAgainFiveStartsLaterAndNeverStopsIt() {
        SharedDataUtils.setAppLaunchCount(RuntimeEnvironment.getApplication(), 4);
        MainActivity activity = start().get();
        // With the count at 4, the first start prompts; btn_middle opens nothing, the next four
        // starts stay quiet and the fifth after it prompts again. btn_cancel then keeps the prompt
        // away for all six starts checked.
        click(ratePrompt(activity), R.id.btn_middle);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ratePrompt(activity));
        for (int i = 0; i < 4; i++) {
            assertNull(ratePrompt(start().get()));
        }
        activity = start().get();
        click(ratePrompt(activity), R.id.btn_cancel);
        assertNull(shadowOf(activity).getNextStartedActivity());
        for (int i = 0; i < 6; i++) {
            assertNull(ratePrompt(start().get()));
        }
    }

    @Test
    public void backTwiceClosesTheMainScreen() {
        MainActivity activity = start().get();
        // The first back only shows the close-app toast. After 3.1 s the next back counts as a
        // first one again, and only a second back right after it finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.close_app_back_press), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
