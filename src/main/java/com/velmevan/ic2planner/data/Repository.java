/*
 * Sits between callers and SchemeDAO, turning a layout, start heat and factory id into a scheme
 * key with ReactorUtils.convertToGlobal and storing ticks and schemes under it. Only saveScheme
 * moves its work to an RxJava io thread; every other method runs its DAO calls on the caller's
 * thread. The default-scheme version kept through SharedDataUtils decides whether
 * fillDatabaseFromJson reloads the bundled schemes.
 */
package com.velmevan.ic2planner.data;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.util.ReactorUtils;
import com.velmevan.ic2planner.util.SharedDataUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class Repository {

    private final SchemeDAO dao;
    private final Gson gson;
    private final Context context;

    @Inject
    Repository(Context context, SchemeDatabase database, Gson gson) {
        this.context = context;
        this.dao = database.schemeDAO();
        this.gson = gson;
    }

    public void saveSimulationResult(TickResult tickResult, int[] layout, int startHeat, int factoryId) {

        String schemeCode = ReactorUtils.convertToGlobal(layout, startHeat, factoryId);
        dao.insertTickResult(new ReactorTick(schemeCode, tickResult));
    }

    /**
     * Returns null when nothing is stored for the derived key; otherwise it rebuilds the latest
     * tick with the injected Gson.
     */
    public TickResult readSimulationResultDirectly(int[] layout, int startHeat, int factoryId) {

        String schemeCode = ReactorUtils.convertToGlobal(layout, startHeat, factoryId);
        ReactorTick lastReactorTick = dao.getLastReactorTick(schemeCode);
        return lastReactorTick == null ? null : lastReactorTick.convertToTickResult(gson);
    }

    public void removeAllReactorTicks() {

        dao.removeAllReactorTicks();
    }

    /**
     * Returns before the insert happens, since the work is queued on Schedulers.io(). image must
     * not be null, because its path and name are read inside the background task.
     */
    public void saveScheme(TickResult tickResult, int[] layout, int startHeat, int factoryId, String name, boolean isDefault, String author, File image) {

        Schedulers.io().scheduleDirect(() -> {
            String schemeCode = ReactorUtils.convertToGlobal(layout, startHeat, factoryId);
            ReactorScheme scheme = new ReactorScheme(schemeCode, startHeat, factoryId, isDefault, name, author, image.getAbsolutePath(), image.getName(), tickResult);
            dao.insertReactorScheme(scheme);
            Timber.i("Scheme saved: %s", schemeCode);
        });
    }

    public LiveData<List<ReactorScheme>> getAllReactorSchemes() {
        return dao.getAllReactorSchemes();
    }

    public List<ReactorScheme> getSchemeListDirectly(boolean isDefault) {
        return dao.getReactorSchemesDirectly(isDefault);
    }

    public ReactorTick getLastReactorTickDirectly(String schemeCode) {
        return dao.getLastReactorTick(schemeCode);
    }

    /**
     * Removes the scheme row, then every tick stored under the same key.
     */
    public void removeScheme(String schemeCode) {
        dao.removeReactorScheme(schemeCode);
        dao.removeAllReactorTicks(schemeCode);
    }

    /**
     * Ticks are removed first because their keys come from the scheme rows; deleting the schemes
     * first would leave nothing to look the keys up from. The same flag selects the schemes for
     * both steps.
     */
    public void wipeAllSchemes(boolean onlyDefault) {
        for (ReactorScheme scheme : dao.getReactorSchemesDirectly(onlyDefault)) {
            dao.removeAllReactorTicks(scheme.schemeCode);
        }
        dao.removeReactorSchemes(onlyDefault);
        if (onlyDefault) {
            // Resetting the version to 0 makes the next fillDatabaseFromJson reload defaults
            // whenever the bundled version is above 0, e.g. stored 0 and bundled 3.
            SharedDataUtils.setDefaultSchemesVersion(context, 0);
        }
    }

    /**
     * Reloads the default schemes only when the stored version is lower than the bundled one:
     * stored 2 and bundled 3 reloads, while equal versions do nothing.
     */
    public void fillDatabaseFromJson() {

        int currentVersion = SharedDataUtils.getDefaultSchemesVersion(context);
        int assetsVersion = Storage.getDefaultSchemeVersion();

        Timber.d("Default schemes - current version: %d assets version: %d", currentVersion, assetsVersion);
        if (currentVersion < assetsVersion) {
            Timber.v("Start updating default schemes");

            dao.removeReactorSchemes(true);// wipe old

            //load new
            Storage.JsonReactorSchemeMapper mapper = Storage.getDefaultSchemeList();
            // Copies the items into arrays for the varargs inserts. ticks is indexed by the
            // schemes count, so the mapper's tick list must be at least as long as its scheme
            // list.
            ReactorScheme[] schemes = new ReactorScheme[mapper.schemes.size()];
            ReactorTick[] ticks = new ReactorTick[mapper.schemes.size()];
            for (int i = 0; i < mapper.schemes.size(); i++) {
                schemes[i] = mapper.schemes.get(i);
                ticks[i] = mapper.ticks.get(i);
            }
            dao.insertReactorScheme(schemes);
            dao.insertTickResult(ticks);
            Timber.v("Default schemes updated");
            // The new version is saved last, so if an earlier step throws, the old version stays
            // and the reload runs again on the next call.
            SharedDataUtils.setDefaultSchemesVersion(context, assetsVersion);
        }
    }
}
