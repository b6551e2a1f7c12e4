/*
 * Abstract Room database that exposes the SchemeDAO through schemeDAO().
 */
package com.velmevan.ic2planner.data;

import androidx.room.RoomDatabase;

public abstract class SchemeDatabase extends RoomDatabase {
    public abstract SchemeDAO schemeDAO();
}
