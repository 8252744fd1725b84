/*
 * Declares a deferred register of structure types under the draratro namespace and adds six
 * entries, one per temple name. Each entry's StructureType returns JigsawStructure's f_227604_, so
 * all six share the same serialized form and differ only in registry name. The entries are filled
 * only once STRUCTURE_TYPES is attached to the mod event bus.
 */
package com.draratro.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.f_256938_, "draratro");

    /**
     * The outer lambda is the registry supplier; the inner one implements StructureType by
     * returning the shared jigsaw value, the same for every temple.
     */
    public static final RegistryObject<StructureType<JigsawStructure>> FIRE_TEMPLE = STRUCTURE_TYPES.register("fire_temple", () -> () -> JigsawStructure.f_227604_);
    public static final RegistryObject<StructureType<JigsawStructure>> WATER_TEMPLE = STRUCTURE_TYPES.register("water_temple", () -> () -> JigsawStructure.f_227604_);
    public static final RegistryObject<StructureType<JigsawStructure>> EARTH_TEMPLE = STRUCTURE_TYPES.register("earth_temple", () -> () -> JigsawStructure.f_227604_);
    public static final RegistryObject<StructureType<JigsawStructure>> AIR_TEMPLE = STRUCTURE_TYPES.register("air_temple", () -> () -> JigsawStructure.f_227604_);

    public static final RegistryObject<StructureType<JigsawStructure>> LIGHTNING_TEMPLE = STRUCTURE_TYPES.register("lightning_temple", () -> () -> JigsawStructure.f_227604_);
    public static final RegistryObject<StructureType<JigsawStructure>> ICE_TEMPLE = STRUCTURE_TYPES.register("ice_temple", () -> () -> JigsawStructure.f_227604_);
}
