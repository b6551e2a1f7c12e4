/*
 * Settings tab with links to a forum, a site and a privacy policy, and a developer-settings button
 * shown only while the app is in dev mode. Dev mode is read from App when the view is created and
 * on each resume, and again whenever a local broadcast reports a change. The broadcast receiver is
 * registered in onResume and unregistered in onPause.
 */
package com.velmevan.ic2planner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.R;
import com.velmevan.ic2planner.activity.DeveloperActivity;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.util.Util;

public class SettingsTabFragment extends BaseTabFragment implements View.OnClickListener {

    private View mDevButton;
    private DevReceiver mDevReceiver;

    public static Fragment getInstance() {
        return new SettingsTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        mDevButton = view.findViewById(R.id.dev_settings_button);
        // The same visibility rule is applied again in onResume and in DevReceiver, so the button
        // follows the current flag.
        mDevButton.setVisibility(App.getInstance().isDevMode() ? View.VISIBLE : View.GONE);
        mDevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DeveloperActivity.class));
            }
        });

        view.findViewById(R.id.visit_forum_button).setOnClickListener(this);
        view.findViewById(R.id.visit_site_button).setOnClickListener(this);
        view.findViewById(R.id.privacy_policy_button).setOnClickListener(this);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on resume because dev-mode broadcasts sent while the tab was paused are not
        // received.
        mDevButton.setVisibility(App.getInstance().isDevMode() ? View.VISIBLE : View.GONE);

        // A single receiver instance is kept so onPause unregisters the same object that was
        // registered.
        if (mDevReceiver == null) {
            mDevReceiver = new DevReceiver();
        }

        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(mDevReceiver, new IntentFilter(Util.BROADCAST_DEV_MODE_CHANGED));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDevReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mDevReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        // One VIEW intent serves all three links; the switch only chooses its data.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (v.getId()) {
            case R.id.visit_forum_button:
                intent.setData(Uri.parse(ReactorExtras.IC2_FORUM_URL));
                break;
            case R.id.visit_site_button:
                intent.setData(Uri.parse(ReactorExtras.IC2_SITE_URL));
                break;
            case R.id.privacy_policy_button:
                intent.setData(Uri.parse("https://privacy.example/ic2-planer-privacy-policy.txt"));
                break;
            // Clicks from any other view return before startActivity, so no intent without data is
            // launched.
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * The receiver ignores the intent's content and re-reads the flag from App.
     */
    private class DevReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mDevButton.setVisibility(App.getInstance().isDevMode() ? View.VISIBLE : View.GONE);
        }
    }
}
