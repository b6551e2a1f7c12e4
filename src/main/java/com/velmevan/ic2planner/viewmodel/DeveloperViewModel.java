/*
 * Runs developer maintenance jobs on the scheme database and on files: it exports schemes with
 * their latest ticks to JSON on external storage, fills the database from the bundled JSON, and
 * wipes schemes or ticks. Each public method hands one task to the RxJava IO scheduler and returns
 * at once. The caller learns the outcome only through the single text LiveData that every task
 * posts to when it finishes. Nothing here orders the tasks, so two calls may run at the same time
 * on the IO pool.
 */
package com.velmevan.ic2planner.viewmodel;

import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velmevan.ic2planner.data.ReactorScheme;
import com.velmevan.ic2planner.data.ReactorTick;
import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.data.Storage;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DeveloperViewModel extends ViewModel {

    private final static String DEFAULT_SCHEMES_JSON_NAME = "default_schemes.json";
    private final static String USER_SCHEMES_JSON_NAME = "user_schemes.json";

    private final Storage storage;
    private final Repository repository;

    /**
     * All four jobs share this field. postValue is used because the tasks run off the main thread,
     * and if several jobs post before the main thread dispatches, observers get only the latest
     * message.
     */
    private final MutableLiveData<String> completionActionLiveData = new MutableLiveData<>();
    public LiveData<String> getActionCompletionLiveData() {
        return completionActionLiveData;
    }

    @Inject
    DeveloperViewModel(Storage storage, Repository repository) {

        this.storage = storage;
        this.repository = repository;
    }

    /**
     * Extracts saved reactor schemes from a database, and saves it to json file located
     * into device external root directory.
     */
    public void extractSchemesToJsonFile(boolean isDefault) {
        Schedulers.io().scheduleDirect(() -> {
            // For example, isDefault true gives <external root>/default_schemes.json and false
            // gives <external root>/user_schemes.json.
            String jsonPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator
                    + (isDefault ? DEFAULT_SCHEMES_JSON_NAME : USER_SCHEMES_JSON_NAME);
            List<ReactorScheme> schemes = repository.getSchemeListDirectly(isDefault);
            List<ReactorTick> ticks = new ArrayList<>();
            // A scheme with no stored tick adds nothing, so ticks can be shorter than schemes and
            // its entries need not line up by index with the schemes.
            for (ReactorScheme scheme : schemes) {
                ReactorTick tick = repository.getLastReactorTickDirectly(scheme.schemeCode);
                if (tick != null) {
                    ticks.add(tick);
                }
            }
            int saved = storage.saveReactorSchemesToJson(schemes, ticks, jsonPath);
            // Any code other than SAVE_OK is reported as the same failure, whichever kind of
            // scheme was exported.
            completionActionLiveData.postValue(saved != Storage.SAVE_OK ? "Failed to extract schemes"
                    : isDefault ? "Default schemes extracted" : "User schemes extracted");
        });
    }

    /**
     * Parses the schemes json from assets into the database.
     */
    public void fillDatabaseFromAssetJson() {
        Schedulers.io().scheduleDirect(() -> {
            repository.fillDatabaseFromJson();
            completionActionLiveData.postValue("Database filled with assets json");
        });
    }

    /**
     * Remove all saved schemes + delete their images inventory.
     */
    public void removeAllSchemes(boolean isDefaultSchemes) {
        Schedulers.io().scheduleDirect(() -> {
            // Remove inventory images first
            List<ReactorScheme> schemes = repository.getSchemeListDirectly(isDefaultSchemes);
            // The image paths are read from the scheme rows, so the files must be handled before
            // wipeAllSchemes removes those rows.
            for (ReactorScheme scheme : schemes) {
                // TextUtils.isEmpty also treats null as empty, so schemes without an image path
                // are skipped.
                if (!TextUtils.isEmpty(scheme.imagePath)) {
                    File image = new File(scheme.imagePath);
                    if (image.exists()) {
                        try {
                            // A file that stays on disk does not stop the loop or the wipe; only a
                            // thrown exception is logged.
                            image.delete();
                        } catch (Exception e) {
                            Timber.e(e, "Failed to remove image file: %s", scheme.imagePath);
                        }
                    }
                }
            }
            repository.wipeAllSchemes(isDefaultSchemes);
            completionActionLiveData.postValue(isDefaultSchemes ?
                    "Default schemes wiped" : "User schemes wiped");
        });
    }

    /**
     * Removes all reactor ticks from database.
     */
    public void removeAllReactorTicks() {
        Schedulers.io().scheduleDirect(() -> {
            repository.removeAllReactorTicks();
            completionActionLiveData.postValue("All Reactor ticks was removed");
        });
    }
}
