package com.velmevan.ic2planner.di;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.velmevan.ic2planner.App;

public final class AppViewModelProviders {

    private AppViewModelProviders() {}

    /** This is a wrapper for {@link ViewModelProviders} that uses {@link AppViewModelFactory}. */
    @NonNull
    public static ViewModelProvider of(@NonNull FragmentActivity activity) {
        // Resolves the component through the context, so the application must have built it before
        // any view model is requested.
        AppComponent appComponent = App.getAppComponent(activity);
        ViewModelProvider.Factory factory = appComponent.viewModelFactory();
        return ViewModelProviders.of(activity, factory);
    }

    /** This is a wrapper for {@link ViewModelProviders} that uses {@link AppViewModelFactory}. */
    @NonNull
    public static ViewModelProvider of(@NonNull Fragment fragment) {
        // requireContext throws if the fragment is not attached, so call this only after
        // attachment.
        AppComponent appComponent = App.getAppComponent(fragment.requireContext());
        ViewModelProvider.Factory factory = appComponent.viewModelFactory();
        return ViewModelProviders.of(fragment, factory);
    }
}
