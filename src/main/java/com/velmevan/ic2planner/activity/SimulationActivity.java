/*
 * Shows a reactor layout in a 9-column grid, runs it through SimulationService and then, depending
 * on the start code, only shows the result, saves the scheme or hands it to ShareActivity. Callers
 * build the launch intent with one of the static factories. onCreate reads state from the saved
 * bundle first and from the intent otherwise, and onResume starts the service once.
 * SimulationReceiver then delivers start, tick, error and finish callbacks while the activity is
 * resumed. The final TickResult is kept in mFinalResultTick, survives recreation through the
 * bundle, and reaches the tab fragments through ResultTabCallback and a local broadcast.
 */
package com.velmevan.ic2planner.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.adapter.ComponentRecycleAdapter;
import com.velmevan.ic2planner.di.AppViewModelProviders;
import com.velmevan.ic2planner.dialog.ProgressDialog;
import com.velmevan.ic2planner.fragment.BaseResultTabFragment;
import com.velmevan.ic2planner.fragment.CraftTabFragment;
import com.velmevan.ic2planner.fragment.ResultsTabFragment;
import com.velmevan.ic2planner.fragment.ShareTabFragment;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.SimulationReceiver;
import com.velmevan.ic2planner.reactor.SimulationService;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.reactor.core.component.Component;
import com.velmevan.ic2planner.util.EnergyUnit;
import com.velmevan.ic2planner.util.Util;
import com.velmevan.ic2planner.viewmodel.SimulationViewModel;

import timber.log.Timber;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class SimulationActivity extends AppCompatActivity
        implements ComponentRecycleAdapter.NuclearReactorAdapterCallback, RadioGroup.OnCheckedChangeListener,
        BaseResultTabFragment.ResultTabCallback, SimulationReceiver.SimulationListener {

    /**
     * These keys serve both as intent extras and as saved-state bundle keys, so onCreate reads
     * either source with the same names.
     */
    private static final String KEY_CHECKED_TAB_ID = "CHECKED_TAB_ID";
    private static final String KEY_FACTORY_ID = "FACTORY_ID";
    private static final String KEY_COMPONENT_IDS = "COMPONENT_IDS";
    private static final String KEY_START_HEAT = "START_HEAT";
    private static final String KEY_SIMULATION_SPEED = "SIMULATION_SPEED";
    private static final String KEY_START_CODE = "START_FOR_SAVE";
    private static final String KEY_SCHEME_NAME = "SCHEME_NAME";
    private static final String KEY_AS_DEFAULT = "AS_DEFAULT";
    private static final String KEY_AUTHOR_NAME = "AUTHOR_NAME";
    private static final String KEY_SIMULATION_RESULT = "SIMULATION_RESULT";

    /**
     * Permission request codes. The NO_CLOSE variants keep the activity open after the granted
     * action; the others finish it, and also finish it when permission is denied.
     */
    private static final int STORAGE_PERMISSION_SAVE_SCHEME = 0;
    private static final int STORAGE_PERMISSION_SAVE_SCHEME_NO_CLOSE = 1;
    private static final int STORAGE_PERMISSION_SHARE_SCHEME = 2;
    private static final int STORAGE_PERMISSION_SHARE_SCHEME_NO_CLOSE = 3;

    /**
     * Start codes that onSimulationFinished uses to pick what happens with the result: nothing
     * extra, share, or save.
     */
    public static final int START_FOR_SIMULATION = 0;
    public static final int START_FOR_SHARE = 1;
    public static final int START_FOR_SAVE = 2;

    /**
     * Starts on the results tab and is replaced by the saved value on recreation.
     */
    private int mCheckedTabId = R.id.tab_results;

    private ComponentFactory mComponentFactory;
    private ComponentRecycleAdapter mComponentAdapter;

    private int mStartHeat = 0;
    /**
     * A value of 0 runs the simulation without live display: the controls are hidden, a progress
     * dialog is shown and ticks are ignored. Any positive value shows pause and stop controls and
     * updates the grid on every tick.
     */
    private float mSimulationSpeed = 0;
    /**
     * Defaults to 0, which equals START_FOR_SIMULATION, when neither the bundle nor the intent
     * carries it.
     */
    private int mStartCode;

    /**
     * Scheme metadata handed to the view model when saving; null unless set by startForSave or by
     * saveScheme(String, boolean, String).
     */
    private String mSchemeName;
    private boolean mSaveAsDefault;
    private String mAuthorName;

    private SimulationViewModel viewModel;

    /**
     * Share mode passes speed 0, so the result is computed without live display.
     */
    public static Intent startForShare(Context context, int factoryId, int[] components, int startHeat) {
        return start(context, factoryId, components, startHeat, 0, null, START_FOR_SHARE, false, null);
    }

    /**
     * Save mode: once the simulation finishes, onSimulationFinished saves automatically and closes
     * the activity.
     */
    public static Intent startForSave(Context context, int factoryId, int[] components, int startHeat, String schemeName,
                                      boolean saveAsDefault, String userName) {
        return start(context, factoryId, components, startHeat, 0, schemeName, START_FOR_SAVE, saveAsDefault, userName);
    }

    public static Intent startSimulation(Context context, int factoryId, int[] components, int startHeat, float simulationSpeed) {
        return start(context, factoryId, components, startHeat, simulationSpeed, null, START_FOR_SIMULATION, false, null);
    }

    /**
     * Every argument becomes an extra, including null strings, and onCreate reads them back with
     * the same keys.
     */
    private static Intent start(Context context, int factoryId, int[] components, int startHeat, float simulationSpeed,
                                String schemeName, int startCode, boolean asDefault, String authorName) {
        Intent intent = new Intent(context, SimulationActivity.class);
        intent.putExtra(KEY_FACTORY_ID, factoryId);
        intent.putExtra(KEY_COMPONENT_IDS, components);
        intent.putExtra(KEY_START_HEAT, startHeat);
        intent.putExtra(KEY_SIMULATION_SPEED, simulationSpeed);
        intent.putExtra(KEY_SCHEME_NAME, schemeName);
        intent.putExtra(KEY_AS_DEFAULT, asDefault);
        intent.putExtra(KEY_AUTHOR_NAME, authorName);
        intent.putExtra(KEY_START_CODE, startCode);
        return intent;
    }

    private EditText mSimResultText;
    private Button mSimResumeButton;
    private Button mSimPauseButton;
    private Button mSimStopButton;

    private DialogFragment mProgressDialog;

    /**
     * Set when onResume starts the service and cleared on finish or error, so a resume while a run
     * is active does not start a second one.
     */
    private boolean mSimulationRunning;
    /**
     * Stays null until a run finishes with damage data. While it is non-null, onResume does not
     * start the simulation again.
     */
    private TickResult mFinalResultTick;

    private EnergyUnit mEnergyUnit;

    private View mSimulationLayout;

    private SimulationReceiver mSimulationReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = AppViewModelProviders.of(this).get(SimulationViewModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation);

        // These defaults remain only if neither the bundle nor the intent supplies values.
        int[] components = null;
        int factoryId = 0;

        mEnergyUnit = EnergyUnit.read();

        // A recreated activity restores from the bundle, including the final result, so a finished
        // simulation is not rerun; the intent is read only when the bundle has no components.
        if (savedInstanceState != null) {
            components = savedInstanceState.getIntArray(KEY_COMPONENT_IDS);
            factoryId = savedInstanceState.getInt(KEY_FACTORY_ID);
            mCheckedTabId = savedInstanceState.getInt(KEY_CHECKED_TAB_ID, R.id.tab_results);
            mStartHeat = savedInstanceState.getInt(KEY_START_HEAT, 0);
            mSimulationSpeed = savedInstanceState.getFloat(KEY_SIMULATION_SPEED, 0f);
            mStartCode = savedInstanceState.getInt(KEY_START_CODE, START_FOR_SIMULATION);
            mSchemeName = savedInstanceState.getString(KEY_SCHEME_NAME);
            mSaveAsDefault = savedInstanceState.getBoolean(KEY_AS_DEFAULT, false);
            mAuthorName = savedInstanceState.getString(KEY_AUTHOR_NAME);
            mFinalResultTick = savedInstanceState.getParcelable(KEY_SIMULATION_RESULT);
        }

        if (components == null && getIntent() != null) {
            components = getIntent().getIntArrayExtra(KEY_COMPONENT_IDS);
            factoryId = getIntent().getIntExtra(KEY_FACTORY_ID, 0);
            mStartHeat = getIntent().getIntExtra(KEY_START_HEAT, 0);
            mSimulationSpeed = getIntent().getFloatExtra(KEY_SIMULATION_SPEED, 0f);
            mStartCode = getIntent().getIntExtra(KEY_START_CODE, START_FOR_SIMULATION);
            mSchemeName = getIntent().getStringExtra(KEY_SCHEME_NAME);
            mSaveAsDefault = getIntent().getBooleanExtra(KEY_AS_DEFAULT, false);
            mAuthorName = getIntent().getStringExtra(KEY_AUTHOR_NAME);
        }

        // Without components there is nothing to simulate, so the failure is reported and the
        // activity is closed.
        if (components == null) {
            Timber.e("components array is null!");
            Toast.makeText(this, getString(R.string.failed_to_start_simulation), Toast.LENGTH_SHORT).show();
            finish();
        }

        mSimulationLayout = findViewById(R.id.simulation_layout);

        // A positive speed means live mode, so the control buttons are wired up; otherwise the
        // whole control layout is hidden.
        if (mSimulationSpeed > 0) {
            mSimulationLayout.setVisibility(View.VISIBLE);

            mSimResumeButton = findViewById(R.id.sim_resume);
            mSimPauseButton = findViewById(R.id.sim_pause);
            mSimStopButton = findViewById(R.id.sim_stop);
            mSimResultText = findViewById(R.id.result_text);

            mSimPauseButton.setOnClickListener(v -> SimulationService.pause(this));
            mSimResumeButton.setOnClickListener(v -> SimulationService.pause(this));
            // Stop disables all three controls so no further commands reach the service. The
            // layout itself is hidden later in onSimulationFinished.
            mSimStopButton.setOnClickListener(v -> {
                SimulationService.stop(this);
                mSimStopButton.setEnabled(false);
                mSimPauseButton.setEnabled(false);
                mSimResumeButton.setEnabled(false);
            });
        } else {
            mSimulationLayout.setVisibility(View.GONE);
        }

        // The factory is looked up by id and is needed by the adapter to turn component ids into
        // grid items.
        mComponentFactory = ComponentFactory.getInstance(factoryId);
        mComponentAdapter = new ComponentRecycleAdapter(mComponentFactory, this);
        mComponentAdapter.setComponents(components);

        RecyclerView componentRecycleView = findViewById(R.id.recycler_view);
        componentRecycleView.setLayoutManager(new GridLayoutManager(this, ReactorExtras.REACTOR_WIDTH));
        componentRecycleView.setAdapter(mComponentAdapter);

        RadioGroup group = findViewById(R.id.tab_layout);
        group.setOnCheckedChangeListener(this);
        // Called directly so the fragment for the restored tab is attached even when check()
        // reports no change for a button that is already checked.
        onCheckedChanged(null, mCheckedTabId);
        group.check(mCheckedTabId);

        // result.first is a status: 1 means not saved, 2 means already exists, and any other value
        // means saved. result.second decides whether the activity closes after the toast.
        viewModel.saveSchemeResultLiveData().observe(this, result -> {
            int status = result.first;
            boolean shouldFinish = result.second;
            String message;
            if (status == 1) {
                message = getString(R.string.scheme_not_saved);
            } else if (status == 2) {
                message = getString(R.string.scheme_already_exists);
            } else {
                message = getString(R.string.scheme_saved);
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            if (shouldFinish) {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The ids come from the adapter so they match the grid currently shown. mFinalResultTick
        // is written even when it is null.
        outState.putIntArray(KEY_COMPONENT_IDS, mComponentAdapter.getComponentIds());
        outState.putInt(KEY_FACTORY_ID, mComponentFactory.getFactoryId());
        outState.putInt(KEY_CHECKED_TAB_ID, mCheckedTabId);
        outState.putInt(KEY_START_HEAT, mStartHeat);
        outState.putFloat(KEY_SIMULATION_SPEED, mSimulationSpeed);
        outState.putInt(KEY_START_CODE, mStartCode);
        outState.putString(KEY_SCHEME_NAME, mSchemeName);
        outState.putBoolean(KEY_AS_DEFAULT, mSaveAsDefault);
        outState.putString(KEY_AUTHOR_NAME, mAuthorName);
        outState.putParcelable(KEY_SIMULATION_RESULT, mFinalResultTick);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is created once per activity instance and kept across pause and resume.
        if (mSimulationReceiver == null) {
            mSimulationReceiver = new SimulationReceiver();
        }
        // Re-attaching the listener lets service callbacks reach this instance again after a
        // pause.
        mSimulationReceiver.setListener(this);
        // The check uses both fields: for example, a stopped run with no damage data leaves both
        // false or null, so the next resume starts a fresh run.
        if (!mSimulationRunning && mFinalResultTick == null) {
            // Start the simulation unless it is already running or has a final result
            SimulationService.start(this, mSimulationReceiver,
                    mComponentFactory.getFactoryId(),
                    mComponentAdapter.getComponentIds(),
                    mStartHeat,
                    mSimulationSpeed);
            mSimulationRunning = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaching the listener means no UI updates are attempted while the activity is paused.
        mSimulationReceiver.setListener(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An interrupted permission request delivers empty arrays, and then there is nothing to
        // act on.
        if (grantResults.length == 0) {
            return;
        }

        // Each granted branch calls App.setDataPath before repeating the save or share. Each
        // denied branch shows a toast and finishes only for the closing codes.
        if (requestCode == STORAGE_PERMISSION_SAVE_SCHEME) {
            if (grantResults[0] == PERMISSION_GRANTED) {
                App.getInstance().setDataPath();
                saveScheme(true);
            } else {
                Toast.makeText(this, getString(R.string.permissions_denied_to_save_scheme), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == STORAGE_PERMISSION_SAVE_SCHEME_NO_CLOSE) {
            if (grantResults[0] == PERMISSION_GRANTED) {
                App.getInstance().setDataPath();
                saveScheme(false);
            } else {
                Toast.makeText(this, getString(R.string.permissions_denied_to_save_scheme), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == STORAGE_PERMISSION_SHARE_SCHEME) {
            if (grantResults[0] == PERMISSION_GRANTED) {
                App.getInstance().setDataPath();
                shareScheme(true);
            } else {
                Toast.makeText(this, getString(R.string.permissions_denied_to_share_scheme), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else if (requestCode == STORAGE_PERMISSION_SHARE_SCHEME_NO_CLOSE) {
            if (grantResults[0] == PERMISSION_GRANTED) {
                App.getInstance().setDataPath();
                shareScheme(false);
            } else {
                Toast.makeText(this, getString(R.string.permissions_denied_to_share_scheme), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The grid is display-only on this screen.
     */
    @Override
    public void onItemClick(int position) {
        // nothing to do here
    }

    @Override
    public void onItemLongClick(int position, Component component) {
        // nothing to do here
    }

    /**
     * An unknown id leaves both the current tab and the current fragment unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment targetFragment = null;
        switch (checkedId) {
            case R.id.tab_craft:
                targetFragment = CraftTabFragment.getInstance();
                break;
            case R.id.tab_results:
                targetFragment = ResultsTabFragment.getInstance();
                break;
            case R.id.tab_share:
                targetFragment = ShareTabFragment.getInstance();
                break;
        }

        if (targetFragment != null) {
            mCheckedTabId = checkedId;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.controls_container, targetFragment)
                    .commit();
        }
    }

    @Override
    public int getFactoryId() {
        return mComponentFactory.getFactoryId();
    }

    @Override
    public TickResult getFinalResultTick() {
        return mFinalResultTick;
    }

    @Override
    public int[] getComponentIds() {
        return mComponentAdapter.getComponentIds();
    }

    @Override
    public int getStartHeat() {
        return mStartHeat;
    }

    @Override
    public void startQRActivity() {
        // The QR screen receives the same layout, start heat and factory id as the grid.
        Intent intent = QRActivity.getStartIntent(this, mComponentAdapter.getComponentIds(),
                mStartHeat, mComponentFactory.getFactoryId());
        startActivity(intent);
    }

    @Override
    public void shareScheme() {
        // The tab-triggered share keeps the activity open.
        shareWithPermission(false);
    }

    /**
     * Shares at once when storage permission is granted; otherwise asks for it with a request code
     * that preserves closeActivity, and onRequestPermissionsResult shares after a grant.
     */
    private void shareWithPermission(boolean closeActivity) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            shareScheme(closeActivity);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    closeActivity ? STORAGE_PERMISSION_SHARE_SCHEME : STORAGE_PERMISSION_SHARE_SCHEME_NO_CLOSE);
        }
    }

    @Override
    public void saveScheme(String schemeName, boolean asDefault, String authorName) {
        // The metadata is stored before saving so that a permission round-trip through
        // onRequestPermissionsResult still sees it.
        mSaveAsDefault = asDefault;
        mSchemeName = schemeName;
        mAuthorName = authorName;

        saveScheme(false);
    }

    @Override
    public void onSimulationStart() {
        // The dialog appears only in instant mode, because live mode shows its own controls
        // instead.
        if (mSimulationSpeed == 0) {
            mProgressDialog = ProgressDialog.getInstance(getString(R.string.please_wait), false);
            mProgressDialog.show(getSupportFragmentManager(), "progress_dialog");
        }
    }

    @Override
    public void onSimulationError(String error) {
        // The dialog exists only in instant mode, hence the null check.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Clearing the flag lets the next onResume start the simulation again.
        mSimulationRunning = false;
    }

    @Override
    public void onSimulationTick(TickResult tickData) {
        // In instant mode, intermediate ticks are skipped and only the final result is shown.
        if (mSimulationSpeed != 0) {
            mComponentAdapter.updateData(tickData);
            if (mSimResultText != null) {
                // Util.fillData writes the tick summary into the EditText's editable text.
                Util.fillData(tickData, this, mSimResultText.getText(), mComponentFactory.getFactoryId(),
                        mStartHeat, mEnergyUnit);
            }
        }
    }

    @Override
    public void onSimulationFinished(TickResult tickData) {
        mSimulationRunning = false;

        if (mSimulationLayout.getVisibility() != View.GONE) {
            mSimulationLayout.setVisibility(View.GONE);
        }

        // A null tick or missing damage data is treated as a stopped run. Nothing is stored, so
        // mFinalResultTick stays null and a later resume runs the simulation again.
        if (tickData == null || tickData.getDamageData() == null) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            Toast.makeText(this, getString(R.string.simulation_stopped), Toast.LENGTH_SHORT).show();
            return;
        }

        mFinalResultTick = tickData;
        mComponentAdapter.updateData(tickData);

        // Any component registered locally for this action receives the final result as the
        // BROADCAST_FINAL_RESULT extra.
        Intent broadcastIntent = new Intent(ResultsTabFragment.BROADCAST_ACTION);
        broadcastIntent.putExtra(ResultsTabFragment.BROADCAST_FINAL_RESULT, tickData);
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

        // Save mode delegates to saveScheme(true), which checks permission itself and closes the
        // activity when done.
        if (mStartCode == START_FOR_SAVE) {
            saveScheme(true);
        } else if (mStartCode == START_FOR_SHARE) {
            // Share mode uses the closing request code, so a denial also finishes the activity.
            shareWithPermission(true);
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * This passes whatever final result exists, which is still null if the tab triggers sharing
     * before the run finishes.
     */
    private void shareScheme(boolean closeActivity) {
        startActivity(ShareActivity.start(this, mComponentAdapter.getComponentIds(),
                mStartHeat, mComponentFactory.getFactoryId(), mFinalResultTick));

        if (closeActivity) {
            finish();
        }
    }

    /**
     * When permission is granted, the view model saves and reports back through
     * saveSchemeResultLiveData. Otherwise a permission request is sent whose code preserves
     * closeActivity, and onRequestPermissionsResult calls this method again.
     */
    private void saveScheme(boolean closeActivity) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
            viewModel.saveScheme(closeActivity, mFinalResultTick, mComponentFactory.getFactoryId(),
                    mComponentAdapter.getComponentIds(), mSaveAsDefault, mStartHeat, mSchemeName, mAuthorName);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    closeActivity ? STORAGE_PERMISSION_SAVE_SCHEME : STORAGE_PERMISSION_SAVE_SCHEME_NO_CLOSE);
        }
    }
}
