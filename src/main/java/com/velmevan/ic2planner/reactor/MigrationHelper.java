/*
 * Translates component ids between numbering schemes using two fixed lookup tables that the
 * constructor fills once. convertToLocal and convertFromLocal read the same table in opposite
 * directions. convertOldToLocal reads a separate table for an older scheme. Unknown ids fall back
 * to ReactorExtras.Id.EMPTY_COMPONENT for the first two and to -1 for the last, so a caller can
 * tell an unmapped old id from an empty slot.
 */
package com.velmevan.ic2planner.reactor;

import java.util.HashMap;
import java.util.Map;

public class MigrationHelper {

    /**
     * Keys 0..35 map to values that are also exactly 0..35, each used once, which keeps the
     * reverse search in convertFromLocal unambiguous; keys 26..35 map to themselves.
     */
    private final Map<Integer, Integer> mMigrationMap;
    /**
     * Keys 25..31 are absent, so those ids yield -1; the values 104, 124 and 135..137 are
     * ReactorExtras.ObsoleteIds constants rather than current Id values.
     */
    private final Map<Integer, Integer> mOldMigrationMap;

    public MigrationHelper() {
        mMigrationMap = new HashMap<>();
        mOldMigrationMap = new HashMap<>();

        mMigrationMap.put(0,  0);
        mMigrationMap.put(1, 15);
        mMigrationMap.put(2, 16);
        mMigrationMap.put(3, 17);
        mMigrationMap.put(4, 18);
        mMigrationMap.put(5, 19);
        mMigrationMap.put(6, 20);
        mMigrationMap.put(7, 24);
        mMigrationMap.put(8, 25);

        mMigrationMap.put(9, 1);
        mMigrationMap.put(10, 3);
        mMigrationMap.put(11, 2);
        mMigrationMap.put(12, 4);
        mMigrationMap.put(13, 5);
        mMigrationMap.put(14, 10);

        mMigrationMap.put(15, 11);
        mMigrationMap.put(16, 12);
        mMigrationMap.put(17, 6);
        mMigrationMap.put(18, 7);
        mMigrationMap.put(19, 8);
        mMigrationMap.put(20, 9);
        mMigrationMap.put(21, 21);
        mMigrationMap.put(22, 23);
        mMigrationMap.put(23, 22);
        mMigrationMap.put(24, 13);
        mMigrationMap.put(25, 14);

        mMigrationMap.put(26, 26);
        mMigrationMap.put(27, 27);
        mMigrationMap.put(28, 28);
        mMigrationMap.put(29, 29);
        mMigrationMap.put(30, 30);
        mMigrationMap.put(31, 31);
        mMigrationMap.put(32, 32);
        mMigrationMap.put(33, 33);
        mMigrationMap.put(34, 34);
        mMigrationMap.put(35, 35);

        mOldMigrationMap.put(0, 0);
        mOldMigrationMap.put(1, 15);
        mOldMigrationMap.put(2, 16);
        mOldMigrationMap.put(3, 17);
        mOldMigrationMap.put(4, 104);
        mOldMigrationMap.put(5, 24);
        mOldMigrationMap.put(6, 25);
        mOldMigrationMap.put(7, 1);

        mOldMigrationMap.put(8, 2);
        mOldMigrationMap.put(9, 5);
        mOldMigrationMap.put(10, 3);
        mOldMigrationMap.put(11, 4);
        mOldMigrationMap.put(12, 13);
        mOldMigrationMap.put(13, 14);
        mOldMigrationMap.put(14, 6);

        mOldMigrationMap.put(15, 8);
        mOldMigrationMap.put(16, 9);
        mOldMigrationMap.put(17, 7);
        mOldMigrationMap.put(18, 21);
        mOldMigrationMap.put(19, 23);
        mOldMigrationMap.put(20, 22);
        mOldMigrationMap.put(21, 10);
        mOldMigrationMap.put(22, 11);
        mOldMigrationMap.put(23, 12);
        mOldMigrationMap.put(24, 124);

        mOldMigrationMap.put(32, 26);
        mOldMigrationMap.put(33, 27);
        mOldMigrationMap.put(34, 28);
        mOldMigrationMap.put(35, 135);
        mOldMigrationMap.put(36, 136);
        mOldMigrationMap.put(37, 137);
        mOldMigrationMap.put(38, 35);
        mOldMigrationMap.put(39, 29);
        mOldMigrationMap.put(40, 30);
        mOldMigrationMap.put(41, 31);
        mOldMigrationMap.put(42, 32);
        mOldMigrationMap.put(43, 33);
        mOldMigrationMap.put(44, 34);
    }

    /**
     * Example: convertToLocal(1) returns 15, which is ReactorExtras.Id.URANIUM_SINGLE_ROD; any id
     * outside 0..35 returns EMPTY_COMPONENT (0), the same result as id 0.
     */
    public int convertToLocal(int oldId) {
        final Integer newId = mMigrationMap.get(oldId);
        if (newId == null) return ReactorExtras.Id.EMPTY_COMPONENT;
        return newId;
    }

    /**
     * Scans the forward table for the key whose value equals newId, unboxing the Integer for the
     * comparison. Example: convertFromLocal(15) finds key 1. Because the values are distinct, at
     * most one entry can match.
     */
    public int convertFromLocal(int newId) {
        for (Map.Entry<Integer, Integer> entry : mMigrationMap.entrySet()) {
            if (entry.getValue() == newId) {
                return entry.getKey();
            }
        }
        return ReactorExtras.Id.EMPTY_COMPONENT;
    }

    /**
     * Example: convertOldToLocal(4) returns 104 (DEPLETED_ISOTOPE_CELL), and convertOldToLocal(26)
     * returns -1 because the table has no entry for 26.
     */
    public int convertOldToLocal(int oldId) {
        Integer newId = mOldMigrationMap.get(oldId);
        if (newId == null) return -1;
        return newId;
    }
}
