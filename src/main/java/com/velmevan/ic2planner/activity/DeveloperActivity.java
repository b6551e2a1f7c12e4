/*
 * Developer screen that wires eight buttons and a cache switch to DeveloperViewModel actions and
 * preference updates. It shows each completion message from the view model's LiveData in a
 * Snackbar. Scheme export and scheme wipe go through runOrRequest, which runs the action at once
 * when storage write permission is held. Otherwise it stores the action in afterPermissionAction
 * and asks for the permission. onRequestPermissionsResult then runs the stored action if the first
 * grant result is granted.
 */
package com.velmevan.ic2planner.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.di.AppViewModelProviders;
import com.velmevan.ic2planner.util.DevUtils;
import com.velmevan.ic2planner.util.SharedDataUtils;
import com.velmevan.ic2planner.viewmodel.DeveloperViewModel;

public class DeveloperActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code matched in onRequestPermissionsResult; results that come back with any other
     * code are ignored.
     */
    private static final int STORAGE_WRITE_REQUEST = 0;

	private DeveloperViewModel viewModel;
	private Runnable afterPermissionAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		viewModel = AppViewModelProviders.of(this).get(DeveloperViewModel.class);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_developer);
		View rootView = findViewById(R.id.parent_layout);

		findViewById(R.id.button_extract_default_db).setOnClickListener(this);
        findViewById(R.id.button_extract_user_db).setOnClickListener(this);
        findViewById(R.id.copy_db_from_assets_button).setOnClickListener(this);
        findViewById(R.id.wipe_default_schemes_button).setOnClickListener(this);
        findViewById(R.id.wipe_user_schemes_button).setOnClickListener(this);
        findViewById(R.id.wipe_cached_button).setOnClickListener(this);
		findViewById(R.id.exit_dev_mode_button).setOnClickListener(this);
		findViewById(R.id.open_app_settings_button).setOnClickListener(this);

		((TextView) findViewById(R.id.package_text)).setText(getPackageName());

		Switch useCacheSwitch = findViewById(R.id.use_cache_switch);
		// The switch starts from the stored preference and writes each change straight back,
		// without going through the view model.
		useCacheSwitch.setChecked(SharedDataUtils.getUseCachedResults(this));
		useCacheSwitch.setOnCheckedChangeListener((buttonView, isChecked)
				-> SharedDataUtils.setUseCachedResults(this, isChecked));

		// The observer is tied to this activity's lifecycle, so messages appear only while the
		// screen is started.
		viewModel.getActionCompletionLiveData().observe(this, result -> {
			Snackbar.make(rootView, result, Snackbar.LENGTH_SHORT).show();
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only the first grant result is checked, because a single permission is requested; a
		// denial or an empty array from a cancelled request leaves the stored action unrun.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
				&& requestCode == STORAGE_WRITE_REQUEST && afterPermissionAction != null) {
			afterPermissionAction.run();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_extract_default_db:
				runOrRequest(() -> viewModel.extractSchemesToJsonFile(true));
				break;
			case R.id.button_extract_user_db:
				runOrRequest(() -> viewModel.extractSchemesToJsonFile(false));
				break;
			case R.id.exit_dev_mode_button:
				// Clears the flag in both preferences and the static copy before closing this
				// screen.
				App.getInstance().setDevModeIsOn(false);
				finish();
				break;
			case R.id.copy_db_from_assets_button:
				// Runs without a permission check, unlike the export and scheme-wipe actions.
				viewModel.fillDatabaseFromAssetJson();
				break;
			case R.id.wipe_default_schemes_button:
				runOrRequest(() -> viewModel.removeAllSchemes(true));
				break;
			case R.id.wipe_user_schemes_button:
				runOrRequest(() -> viewModel.removeAllSchemes(false));
				break;
			case R.id.wipe_cached_button:
				viewModel.removeAllReactorTicks();
				break;
			case R.id.open_app_settings_button:
				// Opens the system details screen for this package, using the intent built by
				// DevUtils.
				startActivity(DevUtils.showInstalledAppDetails(getPackageName()));
				break;
			default:
				break;

		}
	}

	private void runOrRequest(Runnable afterPermissionAction) {
		if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			// A later request overwrites an earlier pending action, so only the newest one runs
			// when permission is granted.
			this.afterPermissionAction = afterPermissionAction;
			ActivityCompat.requestPermissions(this,
					new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
					STORAGE_WRITE_REQUEST);
		} else afterPermissionAction.run();
	}
}
