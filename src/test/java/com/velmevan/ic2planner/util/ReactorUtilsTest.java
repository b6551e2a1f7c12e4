/*
 * Tests how ReactorUtils.convertToGlobal and convertFromGlobal turn a component grid into text
 * scheme codes and back: a round trip, one fixed code, malformed input, and web planner links
 * built by plannerLink. A grid is 54 ints for 9 columns by 6 rows, indexed y*9+x as the planner
 * tests set it. plannerLink packs cells into one base-36 number after the planner URL. Each test
 * compares the decoded componentIds with a grid filled in by hand.
 */
package com.velmevan.ic2planner.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velmevan.ic2planner.reactor.ReactorExtras;
import com.velmevan.ic2planner.reactor.ReactorExtras.Id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;

/** The scheme codes and planner links that jobs 6, 7, 11 and 13 rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReactorUtilsTest {

    /**
     * A web planner link: 10 header bits, then 7 bits per cell from (8,5) back to (0,0), the
     * last cell lowest. Each cell is {x, y, old id} or {x, y, old id, escape}, where an escape
     * above 64 is read first and skipped.
     */
    private static String plannerLink(int[]... cells) {
        BigInteger code = BigInteger.ZERO;
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 6; y++) {
                // A cell not listed gets old id 0, and if a cell is listed twice the later entry
                // wins, since the loop keeps overwriting found.
                int[] found = {x, y, 0};
                for (int[] cell : cells) {
                    if (cell[0] == x && cell[1] == y) {
                        found = cell;
                    }
                }
                code = code.shiftLeft(7).or(BigInteger.valueOf(found[2]));
                // A fourth entry adds one more 7-bit group right after the id's group.
                if (found.length > 3) {
                    code = code.shiftLeft(7).or(BigInteger.valueOf(found[3]));
                }
            }
        }
        // The 10-bit shift leaves the header bits zero, and toString(36) writes lowercase digits
        // with no leading zeros.
        return ReactorExtras.TALONMAGE_PLANNER_URL + code.shiftLeft(10).toString(36);
    }

    @Test
    public void codeRoundTripKeepsGridStartHeatAndFactory() {
        int[] grid = new int[54];
        for (int i = 0; i < grid.length; i++) {
            // (i*7)%36 spreads ids 0 to 35 across the grid, for example i=6 gives 42%36=6.
            grid[i] = (i * 7) % 36;
        }
        ReactorUtils.ImportResult result =
                ReactorUtils.convertFromGlobal(ReactorUtils.convertToGlobal(grid, 9000, 1));

        assertArrayEquals(grid, result.componentIds);
        assertEquals(9000, result.initialHeat);
        assertEquals(1, result.reactorId);
    }

    @Test
    public void bundledCodeDecodesToItsGrid() {
        // "Single uranium cell" of assets/schemes/default_schemes.json: code 01 is a uranium cell,
        // 0A an advanced heat vent.
        String code = "000000000000000000000000000A000000000000000A010A000000000000000A"
                + "00000000000000000000000000000000000000000000rh00rid00";
        int[] grid = new int[54];
        // Index 22 is x=4, y=2, and 13, 21, 23 and 31 are the cells above, left, right and below
        // it.
        grid[22] = Id.URANIUM_SINGLE_ROD;
        grid[13] = grid[21] = grid[23] = grid[31] = Id.ADVANCED_HEAT_VENT;

        ReactorUtils.ImportResult result = ReactorUtils.convertFromGlobal(code);
        assertArrayEquals(grid, result.componentIds);
        // The encoder must give back the exact string, heat and reactor id 0 included.
        assertEquals(code, ReactorUtils.convertToGlobal(grid, 0, 0));
    }

    @Test
    public void wrongCodesGiveNoResultOrAnEmptyGrid() {
        assertNull(ReactorUtils.convertFromGlobal(null));
        // Null or a short string gives null, while text that is not a code still gives a result
        // with an empty grid.
        assertNull(ReactorUtils.convertFromGlobal("0F0Frhxyrid00"));
        assertArrayEquals(new int[54], ReactorUtils.convertFromGlobal("not a code!").componentIds);
        // One unparseable first pair followed by 53 valid pairs gives an all-zero grid, so one bad
        // cell drops the whole grid.
        StringBuilder oneBadPair = new StringBuilder("ZZ");
        for (int i = 1; i < 54; i++) {
            oneBadPair.append("01");
        }
        assertArrayEquals(new int[54], ReactorUtils.convertFromGlobal(oneBadPair + "rh00rid00").componentIds);
    }

    @Test
    public void plannerLinkMapsOldIdsToCells() {
        int[] grid = new int[54];
        grid[0] = Id.HEAT_VENT;
        grid[5 * 9 + 8] = Id.IRIDIUM_NEUTRON_REFLECTOR;
        grid[2 * 9 + 4] = ReactorExtras.ObsoleteIds.DEPLETED_ISOTOPE_CELL;
        grid[1] = Id.URANIUM_SINGLE_ROD;
        // Old id 26 at (0,3) must decode to -1.
        grid[3 * 9] = -1;

        // Cell (1,0) carries escape 100, which is above 64, and must still decode to a uranium
        // single rod.
        ReactorUtils.ImportResult result = ReactorUtils.convertFromGlobal(plannerLink(
                new int[]{0, 0, 7}, new int[]{8, 5, 38}, new int[]{4, 2, 4},
                new int[]{1, 0, 1, 100}, new int[]{0, 3, 26}));
        assertArrayEquals(grid, result.componentIds);
        assertEquals(0, result.initialHeat);
        assertEquals(0, result.reactorId);
    }

    /** A planner code, in its link or alone, may hold the letters of the "rh" marker. */
    @Test
    public void plannerCodeContainingRhDecodes() {
        String link = plannerLink(new int[]{2, 2, 3});
        String code = link.substring(ReactorExtras.TALONMAGE_PLANNER_URL.length());
        // Checks the premise: without "rh" in the code, this test would not exercise the marker
        // case.
        assertTrue(code.contains("rh"));
        int[] grid = new int[54];
        grid[2 * 9 + 2] = Id.URANIUM_QUAD_ROD;

        for (String entered : new String[]{link, code}) {
            ReactorUtils.ImportResult result = ReactorUtils.convertFromGlobal(entered);
            assertNotNull(entered, result);
            assertArrayEquals(grid, result.componentIds);
        }
    }
}
