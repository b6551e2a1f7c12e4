/*
 * Supplies the Context given at construction, a single Room SchemeDatabase named "scheme_db", and
 * a single Gson.
 */
package com.velmevan.ic2planner.di;

import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;
import com.velmevan.ic2planner.data.SchemeDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataModule {

    private final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideApplicationContext() {
        return context;
    }

    @Provides
    @Singleton
    SchemeDatabase provideSchemeDatabase() {
        // fallbackToDestructiveMigration makes Room drop and recreate tables when no migration
        // covers a schema version change, so stored schemes are lost rather than the open failing.
        return Room.databaseBuilder(context, SchemeDatabase.class, "scheme_db")
            .fallbackToDestructiveMigration()
            .build();
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
