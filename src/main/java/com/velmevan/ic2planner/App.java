/*
 * Holds process-wide state: a static instance handle, a cached developer-mode flag, a shared Gson
 * and the data directory path. onCreate fills these, builds the Dagger AppComponent and injects
 * the Activity and Service injectors into this object. It then queues the database fill from JSON
 * on the RxJava io scheduler, so the fill runs off the main thread.
 */
package com.velmevan.ic2planner;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velmevan.ic2planner.di.AppComponent;
import com.velmevan.ic2planner.di.DaggerAppComponent;
import com.velmevan.ic2planner.di.DataModule;
import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.util.SharedDataUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

public class App extends Application implements HasServiceInjector, HasActivityInjector {

	private static App sInstance;
	private AppComponent appComponent;
	private String mDataPath;
	private Gson mGson;

	public static App getInstance() {
		return sInstance;
	}

	private static boolean sDevMode;

	@Inject
	DispatchingAndroidInjector<Service> serviceInjector;
	@Inject
	DispatchingAndroidInjector<Activity> activityInjector;

	@Override
	public void onCreate () {
		super.onCreate();
		BuildInit.onApplicationCreated(this);
		// Set early in onCreate, so getInstance returns this object for everything that follows.
		sInstance = this;
		sDevMode = SharedDataUtils.getDevModeIsOn(this);

		mGson = new Gson();
		setDataPath();

		// initialize dagger component
		appComponent = DaggerAppComponent.builder()
				.dataModule(new DataModule(this))
				.build();
		// Fills serviceInjector and activityInjector; until this runs, activityInjector() and
		// serviceInjector() return null.
		appComponent.inject(this);

		// populate database from JSON in the background
		Schedulers.io().scheduleDirect(() -> appComponent.repository().fillDatabaseFromJson());
	}

	/**
	 * Works only while the application context is an App; any other Application class gives a
	 * ClassCastException.
	 */
	public static AppComponent getAppComponent(Context context) {
		return ((App) context.getApplicationContext()).appComponent;
	}

	public void setDataPath() {
		// Without write permission mDataPath keeps its previous value, which is null on the first
		// call; calling this again after a grant sets it.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			if (getExternalFilesDir(null) != null)
				mDataPath = getExternalFilesDir(null).getAbsolutePath();
			else mDataPath = ReactorExtras.DATA_PATH
					+ File.separator + getPackageName()
					+ File.separator + "files";
		}
	}

	public String getDataPath() {
		return mDataPath;
	}

	/**
	 * Writes the flag to preferences and to the static copy, so isDevMode reflects it without
	 * rereading preferences.
	 */
	public void setDevModeIsOn(boolean value) {
		SharedDataUtils.setDevModeOn(this, value);
		sDevMode = value;
	}

	public boolean isDevMode() {
		return sDevMode;
	}

	public Gson getGson() {
		return mGson;
	}

	@Override
	public AndroidInjector<Activity> activityInjector() {
		return activityInjector;
	}

	@Override
	public AndroidInjector<Service> serviceInjector() {
		return serviceInjector;
	}
}
