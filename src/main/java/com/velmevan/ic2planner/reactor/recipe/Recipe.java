/*
 * Base type for the crafting recipes of reactor components and of the items they are built from.
 * Callers get an instance through create, passing either a component id from ReactorExtras.Id or
 * one of the item ids declared here. From it they read a name resource, an image resource, an
 * output count and a nine-slot ingredient array. getCraftRecipe allocates the array and hands it
 * to the subclass's prepareRecipe, which fills slots with ingredient ids and returns it, or
 * returns null when the item has no grid. Ingredient slots can hold item ids and component ids
 * side by side, so an id read from a slot can be passed back into create to look up that
 * ingredient's own recipe.
 */
package com.velmevan.ic2planner.reactor.recipe;

import com.velmevan.ic2planner.reactor.ReactorExtras;

public abstract class Recipe {
    //Items IDs
    static final int EMPTY = 0;
    /**
     * Item ids run one after another from 1001 to 1045, and each has a case in the second switch
     * of create. EMPTY is 0, the same as the default value of a new int array, so any slot a
     * subclass never writes reads as EMPTY. EMPTY has no case in the item switch.
     */
    static final int IRON_INGOT = 1001;
    static final int GOLD_INGOT = 1002;
    static final int COPPER_INGOT = 1003;
    static final int TIN_INGOT = 1004;
    static final int LEAD_INGOT = 1005;
    static final int BRONZE_INGOT = 1006;
    static final int DIAMOND = 1007;
    static final int LAPIS_LAZULI = 1008;
    static final int REDSTONE_DUST = 1009;
    static final int RUBBER = 1010;
    static final int URANIUM_238 = 1011;
    static final int TINY_URANIUM_235 = 1012;
    static final int TINY_PLUTONIUM = 1013;
    static final int COAL_DUST = 1014;
    static final int TIN_DUST = 1015;
    static final int COOLANT_CELL = 1016;
    static final int COPPER_CABLE = 1017;
    static final int INSULATED_COPPER_CABLE = 1018;
    static final int ELECTRONIC_CIRCUIT = 1019;
    static final int IRON_BARS = 1020;
    static final int IRON_PLATE = 1021;
    static final int COIL = 1022;
    static final int TIN_PLATE = 1023;
    static final int TIN_CASING = 1024;
    static final int ELECTRIC_MOTOR = 1025;
    static final int COPPER_PLATE = 1026;
    static final int GOLD_PLATE = 1027;
    static final int LAPIS_LAZULI_DUST = 1028;
    static final int LAPIS_LAZULI_PLATE = 1029;
    static final int LAPIS_LAZULI_BLOCK = 1030;
    static final int ENRICHED_URANIUM_FUEL = 1031;
    static final int EMPTY_FUEL_ROD = 1032;
    static final int PLUTONIUM = 1033;
    static final int MOX_FUEL = 1034;
    static final int BRONZE_PLATE = 1035;
    static final int INGOT_ALLOY = 1036;
    static final int ADVANCED_ALLOY = 1037;
    static final int COAL = 1038;
    static final int IRIDIUM_ORE = 1039;
    static final int IRIDIUM_PLATE = 1040;
    static final int HELIUM_CELL = 1041;
    static final int DENSE_COPPER_PLATE = 1042;
    static final int THORIUM_DUST = 1043;
    static final int POTASSIUM_DUST = 1044;
    static final int SODIUM_DUST = 1045;

    /**
     * Both resource getters are abstract, so every concrete recipe has to supply a name and an
     * image, even one whose prepareRecipe returns null.
     */
    public abstract int getNameResource();

    public abstract int getImageResource();

    /**
     * The number of items one craft produces. Subclasses override it when a grid yields more than
     * one item, as IronBarsRecipe does with 16, while PlutoniumRecipe keeps 1 for its nine inputs.
     */
    public int getOutCount() {
        return 1;
    }

    /**
     * Each call allocates a new nine-element array, so a returned grid is never shared between
     * calls. Slots are read row by row, with 0 to 2 the top row and 3 to 5 the middle row, as the
     * layouts in the subclasses assume. The result is whatever prepareRecipe returns, null
     * included.
     */
    public int[] getCraftRecipe() {
        int[] recipe = new int[9];
        return prepareRecipe(recipe);
    }

    /**
     * Receives the zeroed nine-slot array, writes ingredient ids into indices 0 to 8 and returns
     * it, or returns null to signal that there is no grid. Writing to an index outside 0 to 8
     * throws ArrayIndexOutOfBoundsException.
     */
    protected abstract int[] prepareRecipe(int[] recipe);

    /**
     * Returns a new recipe instance on every call. The first switch tests component ids, and only
     * when none matches does the second test the item ids above, so an id equal to both would
     * resolve to the component recipe. For example, create(IRON_PLATE), which is 1021, returns a
     * new IronPlateRecipe, provided no component case also equals 1021.
     */
    public static Recipe create(int id) {
        switch (id) {
            // Component ids double as ingredient ids inside other grids, such as HEAT_VENT in the
            // condensator and reactor vent recipes, so this switch also resolves those
            // ingredients.
            case ReactorExtras.Id.HEAT_VENT:
                return new HeatVentRecipe();
            case ReactorExtras.Id.REACTOR_HEAT_VENT:
                return new ReactorHeatVentRecipe();
            case ReactorExtras.Id.ADVANCED_HEAT_VENT:
                return new AdvancedHeatVentRecipe();
            case ReactorExtras.Id.COMPONENT_HEAT_VENT:
                return new ComponentHeatVentRecipe();
            case ReactorExtras.Id.OVERCLOCKED_HEAT_VENT:
                return new OverclockedHeatVentRecipe();
            case ReactorExtras.Id.HEAT_EXCHANGER:
                return new HeatExchangerRecipe();
            case ReactorExtras.Id.ADVANCED_HEAT_EXCHANGER:
                return new AdvancedHeatExchangerRecipe();
            case ReactorExtras.Id.REACTOR_HEAT_EXCHANGER:
                return new ReactorHeatExchangerRecipe();
            case ReactorExtras.Id.COMPONENT_HEAT_EXCHANGER:
                return new ComponentHeatExchangerRecipe();
            case ReactorExtras.Id.SINGLE_COOLANT_CELL:
                return new SingleCoolantCellRecipe();
            case ReactorExtras.Id.TRIPLE_COOLANT_CELL:
                return new TripleCoolantCellRecipe();
            case ReactorExtras.Id.SIX_COOLANT_CELL:
                return new SixCoolantCellRecipe();
            case ReactorExtras.Id.RSH_CONDENSATOR:
                return new RSHCondensatorRecipe();
            case ReactorExtras.Id.LZH_CONDENSATOR:
                return new LZHCondensatorRecipe();
            case ReactorExtras.Id.URANIUM_SINGLE_ROD:
                return new UraniumSingleRodRecipe();
            case ReactorExtras.Id.URANIUM_DUAL_ROD:
                return new UraniumDualRodRecipe();
            case ReactorExtras.Id.URANIUM_QUAD_ROD:
                return new UraniumQuadRodRecipe();
            case ReactorExtras.Id.MOX_SINGLE_ROD:
                return new MOXSingleRodRecipe();
            case ReactorExtras.Id.MOX_DUAL_ROD:
                return new MOXDualRodRecipe();
            case ReactorExtras.Id.MOX_QUAD_ROD:
                return new MOXQuadRodRecipe();
            case ReactorExtras.Id.REACTOR_PLATING:
                return new ReactorPlatingRecipe();
            case ReactorExtras.Id.CONTAINMENT_REACTOR_PLATING:
                return new ContainmentReactorPlatingRecipe();
            case ReactorExtras.Id.HEAT_CAPACITY_REACTOR_PLATING:
                return new HeatCapacityReactorPlatingRecipe();
            case ReactorExtras.Id.NEUTRON_REFLECTOR:
                return new NeutronReflectorRecipe();
            case ReactorExtras.Id.THICK_NEUTRON_REFLECTOR:
                return new ThickNeutronReflectorRecipe();
            case ReactorExtras.Id.THORIUM_SINGLE_ROD:
                return new ThoriumSingleRodRecipe();
            case ReactorExtras.Id.THORIUM_DUAL_ROD:
                return new ThoriumDualRodRecipe();
            case ReactorExtras.Id.THORIUM_QUAD_ROD:
                return new ThoriumQuadRodRecipe();
            case ReactorExtras.Id.SINGLE_HELIUM_COOLANT_CELL:
                return new SingleHeliumCoolantCellRecipe();
            case ReactorExtras.Id.TRIPLE_HELIUM_COOLANT_CELL:
                return new TripleHeliumCoolantCellRecipe();
            case ReactorExtras.Id.SIX_HELIUM_COOLANT_CELL:
                return new SixHeliumCoolantCellRecipe();
            case ReactorExtras.Id.SINGLE_NAK_COOLANT_CELL:
                return new SingleNakCoolantCellRecipe();
            case ReactorExtras.Id.TRIPLE_NAK_COOLANT_CELL:
                return new TripleNakCoolantCellRecipe();
            case ReactorExtras.Id.SIX_NAK_COOLANT_CELL:
                return new SixNakCoolantCellRecipe();
            case ReactorExtras.Id.IRIDIUM_NEUTRON_REFLECTOR:
                return new IridiumNeutronReflectorRecipe();
        }
        // Reached only when the id matched no component case; it covers all 45 item ids from 1001
        // to 1045.
        switch (id) {
            case IRON_INGOT:
                return new IronIngotRecipe();
            case GOLD_INGOT:
                return new GoldIngotRecipe();
            case COPPER_INGOT:
                return new CopperIngotRecipe();
            case TIN_INGOT:
                return new TinIngotRecipe();
            case LEAD_INGOT:
                return new LeadIngotRecipe();
            case BRONZE_INGOT:
                return new BronzeIngotRecipe();
            case DIAMOND:
                return new DiamondRecipe();
            case LAPIS_LAZULI:
                return new LapisLazuliRecipe();
            case REDSTONE_DUST:
                return new RedstoneDustRecipe();
            case RUBBER:
                return new RubberRecipe();
            case URANIUM_238:
                return new Uranium238Recipe();
            case TINY_URANIUM_235:
                return new TinyUranium235Recipe();
            case TINY_PLUTONIUM:
                return new TinyPlutoniumRecipe();
            case COAL_DUST:
                return new CoalDustRecipe();
            case TIN_DUST:
                return new TinDustRecipe();
            case COOLANT_CELL:
                return new CoolantCellRecipe();
            case COPPER_CABLE:
                return new CopperCableRecipe();
            case INSULATED_COPPER_CABLE:
                return new InsulatedCopperRecipe();
            case ELECTRONIC_CIRCUIT:
                return new ElectronicCircuitRecipe();
            case IRON_BARS:
                return new IronBarsRecipe();
            case IRON_PLATE:
                return new IronPlateRecipe();
            case COIL:
                return new CoilRecipe();
            case TIN_PLATE:
                return new TinPlateRecipe();
            case TIN_CASING:
                return new TinCasingRecipe();
            case ELECTRIC_MOTOR:
                return new ElectricMotorRecipe();
            case COPPER_PLATE:
                return new CopperPlateRecipe();
            case GOLD_PLATE:
                return new GoldPlateRecipe();
            case LAPIS_LAZULI_DUST:
                return new LapisLazuliDustRecipe();
            case LAPIS_LAZULI_PLATE:
                return new LapisLazuliPlateRecipe();
            case LAPIS_LAZULI_BLOCK:
                return new LapisLazuliBlockRecipe();
            case ENRICHED_URANIUM_FUEL:
                return new EnrichedUraniumFuelRecipe();
            case EMPTY_FUEL_ROD:
                return new EmptyFuelRodRecipe();
            case PLUTONIUM:
                return new PlutoniumRecipe();
            case MOX_FUEL:
                return new MOXFuelRecipe();
            case BRONZE_PLATE:
                return new BronzePlateRecipe();
            case INGOT_ALLOY:
                return new IngotAlloyRecipe();
            case ADVANCED_ALLOY:
                return new AdvancedAlloyRecipe();
            case COAL:
                return new CoalRecipe();
            case IRIDIUM_ORE:
                return new IridiumOreRecipe();
            case IRIDIUM_PLATE:
                return new IridiumPlateRecipe();
            case HELIUM_CELL:
                return new HeliumCellRecipe();
            case DENSE_COPPER_PLATE:
                return new DenseCopperPlateRecipe();
            case THORIUM_DUST:
                return new ThoriumDustRecipe();
            case POTASSIUM_DUST:
                return new PotassiumDustRecipe();
            case SODIUM_DUST:
                return new SodiumDustRecipe();
        }
        // Fallback for any id that neither switch matches, so callers must handle null for unknown
        // ids.
        return null;
    }
}
