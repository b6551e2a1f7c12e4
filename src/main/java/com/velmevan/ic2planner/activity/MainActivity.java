/*
 * Hosts the reactor grid editor: a RecyclerView of components laid out REACTOR_WIDTH columns wide,
 * a radio-button tab strip that swaps control fragments into controls_container, and, on landscape
 * layouts, a sliding panel holding those tabs. The grid itself lives in the adapter, while the
 * selected tool id, start heat, checked tab and factory are kept here, and fragments read and
 * change them through the BaseTabFragmentCallback methods. That state is saved in
 * onSaveInstanceState and restored first in onCreate, which otherwise tries to import a scheme
 * from the launching intent's URI. Schemes from the saved list and from scanned QR codes come back
 * through onActivityResult and land in importResult. Touches are also fed to a Combo that opens a
 * dev-mode dialog once its sequence is completed.
 */
package com.velmevan.ic2planner.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.adapter.ComponentRecycleAdapter;
import com.velmevan.ic2planner.dialog.ComponentInfoDialog;
import com.velmevan.ic2planner.dialog.DevModeDialog;
import com.velmevan.ic2planner.dialog.SimpleDialog;
import com.velmevan.ic2planner.fragment.BaseTabFragment;
import com.velmevan.ic2planner.fragment.ExportTabFragment;
import com.velmevan.ic2planner.fragment.ImportTabFragment;
import com.velmevan.ic2planner.fragment.SettingsTabFragment;
import com.velmevan.ic2planner.fragment.SimulationTabFragment;
import com.velmevan.ic2planner.fragment.ToolboxTabFragment;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.component.Component;
import com.velmevan.ic2planner.util.Combo;
import com.velmevan.ic2planner.util.ReactorUtils;
import com.velmevan.ic2planner.util.SharedDataUtils;
import com.velmevan.ic2planner.util.Util;

public class MainActivity extends AppCompatActivity
        implements RadioGroup.OnCheckedChangeListener,
        ComponentRecycleAdapter.NuclearReactorAdapterCallback,
        BaseTabFragment.BaseTabFragmentCallback,
        SimpleDialog.SimpleDialogCallback {

    /**
     * How long after the first back press a second one still closes the activity; handler message
     * 0 clears the flag after this delay.
     */
    private static final long CLOSE_WAIT_DURATION = 3000;
    /**
     * Request code under which a saved scheme is expected to return; its result carries the scheme
     * string in KEY_SCHEME_CODE.
     */
    public static final int  LOAD_SAVED_SCHEME = 1;
    public static final String KEY_SCHEME_CODE   = "SCHEME_CODE";

    /**
     * Keys for the state written in onSaveInstanceState and read back at the start of onCreate.
     */
    private static final String KEY_SELECTED_ID   = "SELECTED_ID";
    private static final String KEY_CHECKED_TAB_ID = "CHECKED_TAB_ID";
    private static final String KEY_START_HEAT     = "START_HEAT";
    private static final String KEY_COMPONENTS    = "COMPONENTS";
    private static final String KEY_FACTORY_ID    = "FACTORY_ID";

    /**
     * Durations in milliseconds for the panel slide and for the toolbox icon shrinking or being
     * restored.
     */
    private static final long   TAB_HIDE_ANIMATION_DURATION  = 500;
    private static final long   TAB_IMAGE_ANIMATION_DURATION = 300;

    /**
     * Set by the first back press; while it is true, the next back press closes the activity.
     */
    private boolean mReadyToClose;
    private RadioGroup    mTabRadioGroup;
    private View mTabContainer;
    /**
     * Id of the component that a grid tap places; 0 means no tool is chosen and the toolbox icon
     * is shown at full size.
     */
    private int mSelectedComponentId = 0;
    private int mCheckedTabId        = R.id.tab_toolbox;
    private int mStartHeat           = 0;
    /**
     * The tool views, the outside touch view and the panel are only looked up on landscape layouts
     * and stay null otherwise, which is why animateTab and setSelectedComponent check them before
     * use.
     */
    private ImageView mSelectedToolView;
    private View mToolImage;
    private View mOutsideTouchView;
    /**
     * Horizontal distance the panel travels when sliding, measured once after the first layout; it
     * stays 0 until then, which makes animateTab return without doing anything.
     */
    private int  mDistance = 0;
    private ComponentRecycleAdapter mComponentAdapter;
    private ComponentFactory        mComponentFactory;

    private Combo mCombo;
    /**
     * Message 0 ends the back-press window; message 1 resets combo progress after a pause in the
     * touch sequence.
     */
    private Handler mCloseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                mReadyToClose = false;
            } else if (msg.what == 1 && mCombo != null) {
                mCombo.reset();
            }
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_main);

        // Built before any touch can arrive, since dispatchTouchEvent uses it without a null check
        // whenever dev mode is off.
        mCombo = new Combo(getWindowManager().getDefaultDisplay());

        int factoryId = 0;
        int[] components = null;
        // Saved state wins over the intent: after a rotation the intent still carries its URI, but
        // the edited grid from the bundle is restored instead.
        if (savedInstanceState != null) {
            mSelectedComponentId = savedInstanceState.getInt(KEY_SELECTED_ID, 0);
            mCheckedTabId = savedInstanceState.getInt(KEY_CHECKED_TAB_ID, R.id.tab_toolbox);
            mStartHeat = savedInstanceState.getInt(KEY_START_HEAT, 0);
            components = savedInstanceState.getIntArray(KEY_COMPONENTS);
            factoryId = savedInstanceState.getInt(KEY_FACTORY_ID, 0);
        } else if (getIntent() != null && getIntent().getData() != null) {
            String uriString = getIntent().getData().toString();
            // Only URIs containing the scheme prefix or the planner URL are passed to the
            // converter; any other link is ignored and the activity opens with factory 0 and no
            // components set.
            if (uriString.contains(ReactorExtras.SCHEME_PREFIX) ||
                    uriString.contains(ReactorExtras.TALONMAGE_PLANNER_URL)) {
                ReactorUtils.ImportResult result = ReactorUtils.convertFromGlobal(uriString);
                // A link the converter cannot read leaves the grid empty.
                if (result != null) {
                    components = result.componentIds;
                    mStartHeat = result.initialHeat;
                    factoryId = result.reactorId;
                }
            }
        }

        // Factory 0 is used when neither the bundle nor the URI supplied one.
        mComponentFactory = ComponentFactory.getInstance(factoryId);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The grid has REACTOR_WIDTH columns, so a flat position p sits in row p / width and
        // column p % width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, ReactorExtras.REACTOR_WIDTH));
        mComponentAdapter = new ComponentRecycleAdapter(mComponentFactory, this);
        if (components != null) {
            mComponentAdapter.setComponents(components);
        }
        recyclerView.setAdapter(mComponentAdapter);

        mTabRadioGroup = findViewById(R.id.tab_layout);
        mTabRadioGroup.setOnCheckedChangeListener(this);
        // check() does not call the listener when the button is already checked, so
        // onCheckedChanged is called directly to make sure the matching fragment is placed;
        // mTabContainer is still null at this point, so its animateTab call does nothing.
        mTabRadioGroup.check(mCheckedTabId);
        onCheckedChanged(null, mCheckedTabId);

        if (getResources().getBoolean(R.bool.is_landscape)) {
            // Tapping the already-checked tab while the panel is hidden brings the panel back,
            // since the radio group sends no change event for that tap.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isPanelShown = (boolean) mTabContainer.getTag(R.id.tab_container);
                    boolean checkedTab = mTabRadioGroup.getCheckedRadioButtonId() == v.getId();
                    if (!isPanelShown && checkedTab) {
                        animateTab(true);
                    }
                }
            };
            for (int i = 0; i < mTabRadioGroup.getChildCount(); i++) {
                mTabRadioGroup.getChildAt(i).setOnClickListener(listener);
            }
            mSelectedToolView = findViewById(R.id.selected_tool_image);
            mToolImage = findViewById(R.id.toolbox_image);

            mOutsideTouchView = findViewById(R.id.touch_view);
            // While the panel is shown, a touch outside it hides the panel and consumes the event;
            // otherwise the touch passes through.
            mOutsideTouchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if ((boolean) mTabContainer.getTag(R.id.tab_container)) {
                        animateTab(false);
                        return true;
                    }
                    return false;
                }
            });

            mTabContainer = findViewById(R.id.tab_container);
            ViewTreeObserver treeObserver = mTabContainer.getViewTreeObserver();
            // Widths are only known after layout, so the slide distance and the initial hidden
            // position are set on the first global layout, and the listener removes itself so this
            // runs once.
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mTabContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mDistance = mTabContainer.getWidth() - mTabRadioGroup.getWidth();
                    // The panel starts visible in the layout, so the tag is set true before
                    // animateTab(false) slides it out.
                    mTabContainer.setTag(R.id.tab_container, true);
                    // A tool restored from saved state gets its icon and the shrunken toolbox
                    // image at once, with duration 0, matching the end state that
                    // setSelectedComponent animates.
                    if (mSelectedComponentId != ReactorExtras.Id.EMPTY_COMPONENT) {
                        mSelectedToolView.setImageResource(
                                mComponentFactory.create(mSelectedComponentId).getComponentInfo().getImageResource());
                        int translationX = mToolImage.getWidth() / 3;
                        int translationY = mToolImage.getHeight() / 4;
                        mToolImage.animate().scaleX(0.5f).scaleY(0.5f).setDuration(0).start();
                        mToolImage.animate()
                                .translationX(translationX).translationY(translationY).setDuration(0).start();
                    }
                    animateTab(false);
                }
            });
        } else {
            // Portrait layouts have no sliding panel and may show the rate prompt under request
            // code 10, which the SimpleDialog callbacks below answer.
            boolean showRateDialog = Util.showRateDialog(this);
            if (showRateDialog) {
                DialogFragment dialog =
                        SimpleDialog.getInstance(10, R.string.rate_text, R.string.rate_now, R.string.rate_later, R.string.rate_never, true);
                dialog.show(getSupportFragmentManager(), "rate_dialog");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A saved scheme is passed straight on; importResult ignores a null result.
            if (requestCode == LOAD_SAVED_SCHEME && data != null) {
                String schemeCode = data.getStringExtra(KEY_SCHEME_CODE);
                importResult(ReactorUtils.convertFromGlobal(schemeCode));
            } else if (requestCode == IntentIntegrator.REQUEST_CODE && data != null){
                // Scanned codes are checked first: any negative id rejects the whole scheme, and
                // so does a component sum of 0. For example ids {0, 0, 5} sum to 5 and are
                // imported, while {0, 0, 0} shows the wrong-code message; a null result or null id
                // array is dropped without a message.
                String schemeCode = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(schemeCode)) {
                    ReactorUtils.ImportResult result = ReactorUtils.convertFromGlobal(schemeCode);
                    if (result != null && result.componentIds != null) {
                        int checksum = 0;
                        for (int component: result.componentIds) {
                            if (component < 0) {
                                Toast.makeText(this, getString(R.string.wrong_scheme_code), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            checksum += component;
                        }
                        if (checksum > 0) {
                            importResult(result);
                        } else {
                            Toast.makeText(this, getString(R.string.wrong_scheme_code), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch outside dev mode goes through the combo before normal dispatch, and the
        // event is always passed on afterwards, so the combo never blocks input.
        if (!App.getInstance().isDevMode()) {
            int spot = mCombo.direction(ev);
            if (spot != -1) {
                // A touch the combo maps to a spot cancels the pending reset; a new 10-second
                // reset is scheduled only when that touch advanced the sequence.
                mCloseHandler.removeMessages(1);
                boolean moved = mCombo.nextStep(spot);
                if (moved) {
                    if (mCombo.comboDone()) {
                        DevModeDialog dialog = new DevModeDialog();
                        dialog.show(getSupportFragmentManager(), "dev_mode");
                    }
                    mCloseHandler.sendEmptyMessageDelayed(1, 10000);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * animateIn = true slides the panel into view; false slides it off-screen. This does nothing
     * before the first layout has measured mDistance, or when the panel is already in the
     * requested state.
     */
    private void animateTab(final boolean animateIn) {
        if (mTabContainer == null || mTabRadioGroup == null || mDistance <= 0) {
            return;
        }
        // The panel's shown state is kept as a tag on the container under its own id; the tag is
        // first set in the layout listener, and before that the size check above returns early.
        boolean isPanelShown = (boolean) mTabContainer.getTag(R.id.tab_container);
        if (animateIn) {
            if (!isPanelShown) {
                // Moving left by mDistance brings the panel in and fades the outside touch view
                // in; hiding moves right by the same amount and fades it out. For a 400-px
                // container with an 80-px tab strip, mDistance is 320.
                mTabContainer.animate().translationXBy(-mDistance)
                        .setDuration(TAB_HIDE_ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator()).start();
                mOutsideTouchView.animate().alpha(1.0f)
                        .setDuration(TAB_HIDE_ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator()).start();
                mTabContainer.setTag(R.id.tab_container, true);
            }
        } else {
            if (isPanelShown) {
                mTabContainer.animate().translationXBy(mDistance)
                        .setDuration(TAB_HIDE_ANIMATION_DURATION).setInterpolator(new AccelerateInterpolator()).start();
                mOutsideTouchView.animate().alpha(0f)
                        .setDuration(TAB_HIDE_ANIMATION_DURATION).setInterpolator(new AccelerateInterpolator()).start();
                mTabContainer.setTag(R.id.tab_container, false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first hides an open panel; only with the panel closed does it start the two-press
        // exit.
        if (mTabContainer != null && (boolean) mTabContainer.getTag(R.id.tab_container)) {
            animateTab(false);
            return;
        }
        if (mReadyToClose) {
            super.onBackPressed();
        } else {
            // The first press arms closing for CLOSE_WAIT_DURATION, so a second press within 3
            // seconds finishes the activity.
            mReadyToClose = true;
            Toast.makeText(this, getString(R.string.close_app_back_press), Toast.LENGTH_LONG).show();
            mCloseHandler.sendEmptyMessageDelayed(0, CLOSE_WAIT_DURATION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECTED_ID, mSelectedComponentId);
        outState.putInt(KEY_CHECKED_TAB_ID, mCheckedTabId);
        outState.putInt(KEY_START_HEAT, mStartHeat);
        // The grid is saved as its id array and the factory by its id, matching how onCreate
        // rebuilds both.
        outState.putIntArray(KEY_COMPONENTS, mComponentAdapter.getComponentIds());
        outState.putInt(KEY_FACTORY_ID, mComponentFactory.getFactoryId());
        super.onSaveInstanceState(outState);
    }

    // --- Main controls
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        Fragment fragment = null;
        // Ids without a matching tab leave the current fragment and mCheckedTabId unchanged.
        switch (id) {
            case R.id.tab_export:
                fragment = ExportTabFragment.getInstance();
                break;
            case R.id.tab_import:
                fragment = ImportTabFragment.getInstance();
                break;
            case R.id.tab_settings:
                fragment = SettingsTabFragment.getInstance();
                break;
            case R.id.tab_simulation:
                fragment = SimulationTabFragment.getInstance();
                break;
            case R.id.tab_toolbox:
                fragment = ToolboxTabFragment.getInstance();
                break;
        }
        if (fragment != null) {
            mCheckedTabId = id;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.controls_container, fragment)
                    .commit();

            // Choosing a tab also slides the panel into view.
            animateTab(true);
        }
    }

    //region *** Interface implementation
    // --- ComponentRecycleAdapter.NuclearReactorAdapterCallback ---
    @Override
    public void onItemClick(int position) {
        if (mCheckedTabId == R.id.tab_toolbox) {
            // Put component only if tool tab is selected
            mComponentAdapter.putComponentAt(position, mSelectedComponentId);
        }
    }

    @Override
    public void onItemLongClick(int position, Component component) {
        // Empty cells have no info dialog.
        if (component.getComponentInfo().getId() != ReactorExtras.Id.EMPTY_COMPONENT) {
            // Show component description
            DialogFragment dialog =
                    ComponentInfoDialog.getInstance(mComponentFactory.getFactoryId(), component.getComponentInfo());
            dialog.show(getSupportFragmentManager(), "component_info_dialog");
        }
    }

    // --- BaseTabFragment.BaseTabFragmentCallback ---
    @Override
    public int[] getComponentIds() {
        return mComponentAdapter.getComponentIds();
    }

    @Override
    public boolean hasFuelInReactor() {
        return mComponentAdapter.hasFuelComponents();
    }

    @Override
    public void setSelectedComponent(int id, boolean closeTab) {
        // oldId decides the animation: only a change to 0 or from 0 animates the toolbox image,
        // while moving between two non-zero tools just swaps the small icon.
        int oldId = mSelectedComponentId;
        mSelectedComponentId = id;
        // The tool views exist only on landscape layouts, so in portrait only the id is stored.
        if (mSelectedToolView != null) {
            // The factory is asked for a component even when id is 0, and its image is shown.
            int imageResource = mComponentFactory.create(id).getComponentInfo().getImageResource();
            mSelectedToolView.setImageResource(imageResource);
            // The shrunken image is shifted by a third of its width and a quarter of its height,
            // e.g. 30 and 30 for a 90 by 120 image.
            int translationX = mToolImage.getWidth() / 3;
            int translationY = mToolImage.getHeight() / 4;
            if (id == 0) {
                // Restore the toolbox image
                mToolImage.animate().scaleX(1.0f).scaleY(1.0f)
                        .setDuration(TAB_IMAGE_ANIMATION_DURATION).setInterpolator(new DecelerateInterpolator()).start();
                mToolImage.animate().translationX(0).translationY(0)
                        .setDuration(TAB_IMAGE_ANIMATION_DURATION).start();
            } else if (oldId == 0) {
                // Component was just selected
                mToolImage.animate().scaleX(0.5f).scaleY(0.5f)
                        .setDuration(TAB_IMAGE_ANIMATION_DURATION).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                mToolImage.animate().translationX(translationX).translationY(translationY)
                        .setDuration(TAB_IMAGE_ANIMATION_DURATION).start();
            }
        }
        if (closeTab) {
            animateTab(false);
        }
    }

    @Override
    public int getSelectedComponentId() {
        return mSelectedComponentId;
    }

    @Override
    public void setComponentFactoryId(int factoryId) {
        // The adapter only gets a new factory when the id actually changes.
        if (mComponentFactory.getFactoryId() != factoryId) {
            mComponentFactory = ComponentFactory.getInstance(factoryId);
            mComponentAdapter.swapFactory(mComponentFactory);
        }
    }

    @Override
    public int getFactoryId() {
        return mComponentFactory.getFactoryId();
    }

    @Override
    public boolean hasGregTechComponents() {
        return mComponentAdapter.hasGregTechComponents();
    }

    @Override
    public void removeGregTechComponents() {
        mComponentAdapter.removeGregTechComponents();
    }

    @Override
    public int getStartHeat() {
        return mStartHeat;
    }

    @Override
    public void setStartHeat(int startHeat) {
        mStartHeat = startHeat;
    }

    @Override
    public boolean canStartSimulation() {
        return mComponentAdapter.hasFuelComponents();
    }

    @Override
    public void clearComponents() {
        mComponentAdapter.clear();
    }

    @Override
    public void startSimulation(int mode, String schemeName, boolean isPublic, String description) {
        // A grid without fuel cannot be simulated, shared or saved.
        if (!mComponentAdapter.hasFuelComponents()) {
            Toast.makeText(this, getString(R.string.no_fuel_in_reactor), Toast.LENGTH_SHORT).show();
            return;
        }
        int[] components = mComponentAdapter.getComponentIds();
        Intent intent;
        // START_FOR_SHARE and START_FOR_SAVE build their own intents with the scheme; any other
        // mode runs a plain simulation.
        if (mode == SimulationActivity.START_FOR_SHARE) {
            intent = SimulationActivity.startForShare(this, mComponentFactory.getFactoryId(), mComponentAdapter.getComponentIds(), mStartHeat);
        } else if (mode == SimulationActivity.START_FOR_SAVE) {
            intent = SimulationActivity.startForSave(this, mComponentFactory.getFactoryId(), components, mStartHeat, schemeName, isPublic, description);
        } else {
            // The stored speed is divided by 100, so a setting of 150 becomes 1.5.
            float speed = SharedDataUtils.getSimulationSpeed(this) / 100f;
            intent = SimulationActivity.startSimulation(this, mComponentFactory.getFactoryId(), components, mStartHeat, speed);
        }
        startActivity(intent);
    }

    @Override
    public void startQRActivity() {
        // The QR screen gets the current grid, heat and factory, and QRActivity turns them into
        // the share string.
        Intent intent = QRActivity.getStartIntent(this, mComponentAdapter.getComponentIds(), mStartHeat, mComponentFactory.getFactoryId());
        startActivity(intent);
    }

    @Override
    public void importResult(ReactorUtils.ImportResult result) {
        if (result == null) {
            return;
        }
        // The adapter is given the new factory before the components are replaced.
        mComponentFactory = ComponentFactory.getInstance(result.reactorId);
        mComponentAdapter.swapFactory(mComponentFactory);
        // Heat and grid are taken from the result, then the selected tool is cleared.
        mStartHeat = result.initialHeat;
        mComponentAdapter.setComponents(result.componentIds);
        setSelectedComponent(0, false);           // Clear tool slot and its icon

        // This method only switches GregTech items on when the loaded grid has GT components; it
        // never switches them off.
        if (hasGregTechComponents()) {
            // Turn on GT items if loaded scheme contains GT components
            SharedDataUtils.setGregTechItemsOn(this, true);
        }
    }

    @Override
    public void scanQRCode() {
        // Portrait layouts use PortraitCaptureActivity as the scanner screen; the result returns
        // to onActivityResult under IntentIntegrator.REQUEST_CODE with the text in SCAN_RESULT.
        boolean portrait = !getResources().getBoolean(R.bool.is_landscape);
        final IntentIntegrator integrator = new IntentIntegrator(this);
        if (portrait) {
            integrator.setCaptureActivity(PortraitCaptureActivity.class);
        }
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        integrator.setOrientationLocked(true);
        integrator.setPrompt("Scan IC2 Scheme QR Code");
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    // --- SimpleDialog.SimpleDialogCallback ---
    @Override
    public String onSimpleDialogOkPressed(int requestCode) {
        // Request code 10 is the rate prompt opened in onCreate; this button opens this app's
        // store page through a market URI.
        if (requestCode == 10) {
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.getPackageName()));
            startActivity(i);
        }
        return null;
    }

    @Override
    public String onSimpleDialogCancelPressed(int requestCode) {
        // Cancelling the rate prompt calls Util.hideRateDialog; other request codes are ignored.
        if (requestCode == 10) {
            Util.hideRateDialog(this);
        }
        return null;
    }

    @Override
    public String onSimpleDialogMiddlePressed(int requestCode) {
        // The middle button has no action, and every callback here returns null.
        return null;
    }
    //endregion
}
