/*
 * Lists the queries that Repository uses on stored schemes and ticks, keyed by scheme code and the
 * default flag.
 */
package com.velmevan.ic2planner.data;

import androidx.lifecycle.LiveData;

import java.util.List;

interface SchemeDAO {

    /**
     * Only this query returns LiveData; the others return their results straight to the caller.
     */
    LiveData<List<ReactorScheme>> getAllReactorSchemes();

    List<ReactorScheme> getReactorSchemesDirectly(boolean isDefault);

    ReactorScheme getReactorSchemeDirectly(String schemeCode);

    void insertReactorScheme(ReactorScheme... reactorSchemes);

    void insertTickResult(ReactorTick... reactorTicks);

    ReactorTick getLastReactorTick(String schemeCode);

    void removeReactorScheme(String schemeCode);

    void removeAllReactorTicks(String schemeCode);

    void removeAllReactorTicks();

    void removeReactorSchemes(boolean onlyDefault);

}
