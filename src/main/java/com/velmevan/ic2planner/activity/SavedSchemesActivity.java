/*
 * Binds a RadioGroup, a RecyclerView adapter and a view model. The view model's live list is
 * pushed into the adapter, and the radio group only tells the adapter which of its two lists to
 * show. The adapter calls back into this activity for taps and removals: a tap ends the activity
 * with the scheme code as its result, while a removal is handed to the view model and the screen
 * stays open.
 */
package com.velmevan.ic2planner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.adapter.SavedSchemesAdapter;
import com.velmevan.ic2planner.data.ReactorScheme;
import com.velmevan.ic2planner.di.AppViewModelProviders;
import com.velmevan.ic2planner.viewmodel.SavedSchemesViewModel;

/**
 * Lists the user's saved schemes or the bundled defaults; a tapped scheme's code goes back to the
 * main screen.
 */
public class SavedSchemesActivity extends AppCompatActivity implements SavedSchemesAdapter.SavedSchemesAdapterCallback {

    private SavedSchemesViewModel viewModel;

    /**
     * Only builds the intent; the code set in onSchemeClick reaches the caller only if the caller
     * starts this activity for a result.
     */
    public static Intent start(Context context) {
        // Tablets get their own screen, as StartUpActivity does for the main screen.
        return new Intent(context, context.getResources().getBoolean(R.bool.is_tablet)
                ? TabletSavedSchemesActivity.class : SavedSchemesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_schemes);

        SavedSchemesAdapter adapter = new SavedSchemesAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        RadioGroup typeLayout = findViewById(R.id.scheme_type_layout);
        // Any checked id other than the default button, including the user button, makes
        // switchSchemes get false.
        typeLayout.setOnCheckedChangeListener((group, checkedId) ->
                adapter.switchSchemes(checkedId == R.id.default_schemes_radio));

        viewModel = AppViewModelProviders.of(this).get(SavedSchemesViewModel.class);
        viewModel.getReactorSchemes().observe(this, schemes -> {
            adapter.swap(schemes);
            // The adapter shows the defaults when the user has no schemes of their own.
            if (adapter.getSchemes(false).isEmpty()) {
                // Checking the button fires the listener above, so the adapter switches to the
                // defaults through the same path as a tap.
                typeLayout.check(R.id.default_schemes_radio);
            }
        });
    }

    @Override
    public void onSchemeClick(String schemeCode) {
        setResult(RESULT_OK, new Intent().putExtra(MainActivity.KEY_SCHEME_CODE, schemeCode));
        finish();
    }

    @Override
    public void onSchemeRemove(ReactorScheme reactorScheme) {
        viewModel.removeScheme(reactorScheme);
    }
}
