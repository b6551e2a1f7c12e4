/*
 * Saves a simulated reactor layout as a scheme. On the RxJava IO scheduler it renders the
 * component grid to a bitmap, writes it as a PNG under the app data path, and only then stores the
 * scheme record that points at that file. Each failing step posts an error pair and returns, so a
 * scheme is saved only when its image file exists. Callers watch saveSchemeResultLiveData for the
 * outcome.
 */
package com.velmevan.ic2planner.viewmodel;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velmevan.ic2planner.App;
import com.velmevan.ic2planner.data.Repository;
import com.velmevan.ic2planner.reactor.TickResult;
import com.velmevan.ic2planner.reactor.core.ComponentFactory;
import com.velmevan.ic2planner.util.BitmapUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class SimulationViewModel extends ViewModel {

    private final Repository repository;

    @Inject
    SimulationViewModel(Repository repository) {

        this.repository = repository;
    }

    // Pair values are related to saveSchemeResult in sequence:
    // 1. Integer: result code, 0 on success and 1 on error
    // 2. Boolean: need to handle on complete (e.g. close the dialog fragment)
    private final MutableLiveData<Pair<Integer, Boolean>> saveSchemeResultLiveData = new MutableLiveData<>();
    public LiveData<Pair<Integer, Boolean>> saveSchemeResultLiveData() {
        return saveSchemeResultLiveData;
    }

    /**
     * needClose plays no part in the work itself; it is only echoed back as the second value of
     * every posted Pair.
     */
    public void saveScheme(boolean needClose,
                           TickResult tickResult,
                           int factoryId,
                           int[] componentIds,
                           boolean asDefault,
                           int startHeat,
                           String name,
                           String authorName) {

        Schedulers.io().scheduleDirect(() -> {

            // Create inventory image and save it to file
            ComponentFactory factory = ComponentFactory.getInstance(factoryId);
            // The factory chosen by factoryId is passed along with componentIds to draw the
            // inventory.
            Bitmap image = BitmapUtils.createReactorInventory(
                    App.getInstance(),
                    factory,
                    componentIds
            );

            // A null bitmap stops the save before any file or record is written.
            if (image == null) {
                // Indicate that error occurred
                saveSchemeResultLiveData.postValue(new Pair<>(1, needClose));
                return;
            }

            // Save inventory image
            String path = App.getInstance().getDataPath() + File.separator
                    + "scheme" + File.separator
                    + (asDefault ? "default" + File.separator : "")
                    + System.currentTimeMillis() + ".png";
            // With data path /d, a default scheme goes to /d/scheme/default/<millis>.png and a
            // user scheme to /d/scheme/<millis>.png. The file is named by the current time in
            // milliseconds.
            File imageFile = new File(path);
            // The IOException thrown for a null return and any exception from saveBitmap end in
            // the same error branch.
            try {
                // The last argument is passed to saveBitmap unchanged; null means nothing was saved.
                if (BitmapUtils.saveBitmap(image, imageFile, true) == null) {
                    throw new IOException("Image not saved");
                }
            } catch (Exception e) {
                Timber.e("Failed to save scheme image to file: %s", imageFile);
                saveSchemeResultLiveData.postValue(new Pair<>(1, needClose));
                return;
            }
            // This check runs even after a non-null return, so the repository never gets a path to
            // a file that is absent at this point.
            if (!imageFile.exists()) {
                Timber.e("Failed to save inventory image");
                saveSchemeResultLiveData.postValue(new Pair<>(1, needClose));
                return;
            }

            // Save scheme
            repository.saveScheme(
                    tickResult,
                    componentIds,
                    startHeat,
                    factoryId,
                    name,
                    asDefault,
                    authorName,
                    imageFile
            );
            // Success is posted only after repository.saveScheme returns.
            saveSchemeResultLiveData.postValue(new Pair<>(0, needClose));
        });
    }
}
