/*
 * Backs the saved-schemes list: it exposes the repository's LiveData of all schemes and deletes
 * one scheme on the RxJava IO scheduler, with no completion signal posted from this class.
 */
package com.velmevan.ic2planner.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.velmevan.ic2planner.data.ReactorScheme;
import com.velmevan.ic2planner.data.Repository;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SavedSchemesViewModel extends ViewModel {

    private final Repository repository;

    @Inject
    SavedSchemesViewModel(Repository repository) {

        this.repository = repository;
    }

    /**
     * Returns the repository's LiveData as it is; nothing is cached in the view model.
     */
    public LiveData<List<ReactorScheme>> getReactorSchemes() {
        return repository.getAllReactorSchemes();
    }

    public void removeScheme(ReactorScheme scheme) {
        Schedulers.io().scheduleDirect(() -> {
            // The row is removed before the file, and a failed file delete leaves the row removed.
            // Images of default schemes are left on disk; only user scheme images are deleted.
            repository.removeScheme(scheme.schemeCode);

            // Also remove scheme image (if present)
            if (!scheme.isDefault && !TextUtils.isEmpty(scheme.imagePath)) {
                File f = new File(scheme.imagePath);
                try {
                    f.delete();
                } catch (Exception e) {
                    Timber.e(e, "Failed to remove image file: %s", scheme.imagePath);
                }
            }
        });
    }
}
