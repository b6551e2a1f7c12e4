/*
 * Entry activity with a blank view. It starts the temporary-image cleanup service, then opens the
 * tablet or phone main activity chosen by the is_tablet resource, forwarding any incoming data
 * URI, and finishes itself.
 */
package com.velmevan.ic2planner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.util.CleanUpService;

public class StartUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));

        startService(CleanUpService.cleanTempImages(this));

        Intent intent = new Intent();
        if (getResources().getBoolean(R.bool.is_tablet)) {
            intent.setClass(this, TabletMainActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }

        // Forwarding the data lets the main screen handle the URI that launched the app.
        if (getIntent() != null && getIntent().getData() != null) {
            intent.setData(getIntent().getData());
        }
        startActivity(intent);
        finish();
    }
}
