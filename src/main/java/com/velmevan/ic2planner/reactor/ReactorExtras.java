/*
 * Gathers the reactor planner's shared constants: component ids and categories, output modifiers,
 * grid dimensions, tick rate, storage paths and map keys. Other code compares against these values
 * directly; for example, SimulationService uses TICK_RATE to thin ticks, and MigrationHelper
 * returns Id.EMPTY_COMPONENT for unknown ids. typeToString is the only method and turns a Type
 * value into a display label. The Id, ObsoleteIds and Type groups are plain int constants, so
 * nothing stops a caller from passing a value outside them.
 */
package com.velmevan.ic2planner.reactor;

import android.os.Environment;

import java.io.File;

public class ReactorExtras {

    public static final String IC2_SITE_URL = "http://www.industrial-craft.net/";
    public static final String IC2_FORUM_URL = "http://forum.industrial-craft.net/";
    public static final String TALONMAGE_PLANNER_URL = "http://planner.example/v3/reactorplanner.html?";

    public static final float EU_OUTPUT_MODIFIER = 5F;
    public static final float EU_OUTPUT_CONFIG_MODIFIER = 1F;
    public static final float HU_OUTPUT_MODIFIER = 2F;
    public static final float HU_OUTPUT_CONFIG_MODIFIER = 1F;

    /**
     * SimulationService uses this as the default when a start intent carries no initial heat.
     */
    public static final int INITIAL_REACTOR_HEAT = 0;
    public static final int INITIAL_MAX_REACTOR_HEAT = 10000;

    /**
     * Slot count of the grid: REACTOR_HEIGHT 6 times REACTOR_WIDTH 9 gives 54, so change it
     * together with the two dimensions.
     */
    public static final int REACTOR_CELL_SIZE = 54;
    public static final int REACTOR_HEIGHT = 6;
    public static final int REACTOR_WIDTH = 9;
    /**
     * SimulationService runs one simulator step for every TICK_RATE calls of its onTick.
     */
    public static final int TICK_RATE = 20; // 20 TICKS is 1 second in game time

    /**
     * Resolved once, when the class is first loaded, from the platform's public pictures directory
     * plus a subfolder; later storage changes are not picked up.
     */
    public static final String SCHEME_PUBLIC_IMG_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "IC2 Planner";
    public static final String SCHEME_IMG_ASSET_FOLDER = "schemes";
    /**
     * Prefix to which a value is appended as the scheme query parameter.
     */
    public static final String SCHEME_PREFIX = "ic2planner://reactor?scheme=";

    public static final String PRIVACY_URL = "https://privacy.example/ic2-planner-privacy-policy.txt";
    public static final String MARKET_LINK = "https://play.google.com/store/apps/details?id=";

    public static final String TEMP_SHARE_IMG_FOLDER = "share_img";
    /**
     * Built from the external storage root plus the Android and data subfolders, evaluated at
     * class load like SCHEME_PUBLIC_IMG_DIR.
     */
    public static final String DATA_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Android" + File.separator + "data";
    /**
     * Lists every id in the block marked GREG Tech inside Id, that is 26 through 35.
     */
    public static final int[] GREGTECH_COMPONENTS_IDS = new int[]{
            Id.THORIUM_SINGLE_ROD, Id.THORIUM_DUAL_ROD, Id.THORIUM_QUAD_ROD,
            Id.SINGLE_HELIUM_COOLANT_CELL, Id.TRIPLE_HELIUM_COOLANT_CELL, Id.SIX_HELIUM_COOLANT_CELL,
            Id.SINGLE_NAK_COOLANT_CELL, Id.TRIPLE_NAK_COOLANT_CELL, Id.SIX_NAK_COOLANT_CELL,
            Id.IRIDIUM_NEUTRON_REFLECTOR
    };

    /**
     * Any value without a case falls back to "Undefined", for example 7 or 9, which sit in the gap
     * between REFLECTOR (6) and OBSOLETE (10).
     */
    public static String typeToString(int type) {
        switch (type) {
            case Type.COOLANT:
                return "Coolant";
            case Type.EXCHANGER:
                return "Exchanger";
            case Type.FUEL:
                return "Fuel";
            case Type.NONE:
                return "None";
            case Type.OBSOLETE:
                return "Obsolete";
            case Type.PLATING:
                return "Plating";
            case Type.REFLECTOR:
                return "Reflector";
            case Type.VENT:
                return "Vent";
        }
        return "Undefined";
    }

    /**
     * Codes 7 to 9 are unused, so OBSOLETE (10) stands apart from the live categories.
     */
    public interface Type {
        int NONE = 0;
        int VENT = 1;
        int EXCHANGER = 2;
        int COOLANT = 3;
        int FUEL = 4;
        int PLATING = 5;
        int REFLECTOR = 6;
        int OBSOLETE = 10;
    }

    /**
     * Declaration order is not numeric: the reflectors (24, 25) are listed before the platings
     * (21..23). The current ids span 0..35 with no gaps, the same range the migration table
     * covers.
     */
    public interface Id {

        int EMPTY_COMPONENT = 0;

        int HEAT_VENT = 1;
        int REACTOR_HEAT_VENT = 2;
        int ADVANCED_HEAT_VENT = 3;
        int COMPONENT_HEAT_VENT = 4;
        int OVERCLOCKED_HEAT_VENT = 5;

        int HEAT_EXCHANGER = 6;
        int ADVANCED_HEAT_EXCHANGER = 7;
        int REACTOR_HEAT_EXCHANGER = 8;
        int COMPONENT_HEAT_EXCHANGER = 9;

        int SINGLE_COOLANT_CELL = 10;
        int TRIPLE_COOLANT_CELL = 11;
        int SIX_COOLANT_CELL = 12;

        int RSH_CONDENSATOR = 13;
        int LZH_CONDENSATOR = 14;

        int URANIUM_SINGLE_ROD = 15;
        int URANIUM_DUAL_ROD = 16;
        int URANIUM_QUAD_ROD = 17;
        int MOX_SINGLE_ROD = 18;
        int MOX_DUAL_ROD = 19;
        int MOX_QUAD_ROD = 20;

        int NEUTRON_REFLECTOR = 24;
        int THICK_NEUTRON_REFLECTOR = 25;

        int REACTOR_PLATING = 21;
        int CONTAINMENT_REACTOR_PLATING = 22;
        int HEAT_CAPACITY_REACTOR_PLATING = 23;

        // GREG Tech
        int THORIUM_SINGLE_ROD = 26;
        int THORIUM_DUAL_ROD = 27;
        int THORIUM_QUAD_ROD = 28;
        int SINGLE_HELIUM_COOLANT_CELL = 29;
        int TRIPLE_HELIUM_COOLANT_CELL = 30;
        int SIX_HELIUM_COOLANT_CELL = 31;
        int SINGLE_NAK_COOLANT_CELL = 32;
        int TRIPLE_NAK_COOLANT_CELL = 33;
        int SIX_NAK_COOLANT_CELL = 34;
        int IRIDIUM_NEUTRON_REFLECTOR = 35;
    }

    /**
     * All values are above 100, so they never collide with the 0..35 range of Id;
     * MigrationHelper's older table maps some legacy ids to these.
     */
    public interface ObsoleteIds {

        int DEPLETED_ISOTOPE_CELL = 104;
        int HEATING_CELL = 124;

        int PLUTONIUM_SINGLE_ROD = 135;
        int PLUTONIUM_DUAL_ROD = 136;
        int PLUTONIUM_QUAD_ROD = 137;
    }

    /**
     * Each key's string value equals its constant's name, so writers and readers of the same entry
     * must use these constants to match spelling.
     */
    public interface Keys {

        String ID = "ID";
        String CELLS = "CELLS";
        String CORE_VENT = "CORE_VENT";
        String SELF_VENT = "SELF_VENT";
        String SIDE_VENT = "SIDE_VENT";
        String SWITCH_CORE = "SWITCH_CORE";
        String SWITCH_SIDE = "SWITCH_SIDE";
        String EFFECT_MODIFIER = "EFFECT_MODIFIER";
        String MAX_DAMAGE = "MAX_DAMAGE";
        String MAX_HEAT_ADD = "MAX_HEAT_ADD";
    }

    /**
     * Package-private, unlike the other groups, so only classes in this package can reach these
     * image file names; the GREG Tech ids have no entry here.
     */
    interface OriginImage {
        String MOX_SINGLE_RODE = "reactorMOXSimple.png";
        String MOX_DOUBLE_RODE = "reactorMOXDual.png";
        String MOX_QUAD_RODE = "reactorMOXQuad.png";

        String URANIUM_SINGLE_RODE = "reactorUraniumSimple.png";
        String URANIUM_DOUBLE_RODE = "reactorUraniumDual.png";
        String URANIUM_QUAD_RODE = "reactorUraniumQuad.png";

        String SINGLE_COOLANT_CELL = "reactorCoolantSimple.png";
        String TRIPLE_COOLANT_CELL = "reactorCoolantTriple.png";
        String SIX_COOLANT_CELL = "reactorCoolantSix.png";

        String HEAT_VENT = "reactorVent.png";
        String REACTOR_HEAT_VENT = "reactorVentCore.png";
        String COMPONENT_HEAT_VENT = "reactorVentSpread.png";
        String ADVANCED_HEAT_VENT = "reactorVentDiamond.png";
        String OVERCLOCKED_HEAT_VENT = "reactorVentGold.png";

        String HEAT_EXCHANGER = "reactorHeatSwitch.png";
        String REACTOR_HEAT_EXCHANGER = "reactorHeatSwitchCore.png";
        String COMPONENT_HEAT_EXCHANGER = "reactorHeatSwitchSpread.png";
        String ADVANCED_HEAT_EXCHANGER = "reactorHeatSwitchDiamond.png";

        String LZH_CONDENSATOR = "reactorCondensatorLap.png";
        String RSH_CONDENSATOR = "reactorCondensator.png";

        String NEUTRON_REFLECTOR = "reactorReflector.png";
        String THICK_NEUTRON_REFLECTOR = "reactorReflectorThick.png";

        String REACTOR_PLATING = "reactorPlating.png";
        String CONTAINMENT_REACTOR_PLATING = "reactorPlatingExplosive.png";
        String HEAT_CAPACITY_REACTOR_PLATING = "reactorPlatingHeat.png";
    }

    /**
     * SimulationService ends a run as soon as a tick reports EXPLOSION; every other status lets
     * the run continue while fuel lasts.
     */
    public interface HeatEffectStatus {
        int NORMAL = 0;
        int BURN = 1;
        int EVAPORATE = 2;
        int HURT = 3;
        int LAVA = 4;
        int EXPLOSION = 5;
    }

}
