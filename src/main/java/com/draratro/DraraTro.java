/*
 * Creates the mod's registries and attaches them to the mod event bus when the mod is constructed.
 * Static DeferredRegister fields hold items, blocks, block entity types and creative tabs, and
 * each RegistryObject wraps a supplier that runs during registration. That is why suppliers can
 * call get() on entries from the same class: the table's block item uses the block, the block
 * entity type uses the block, and the tab uses the items. The constructor then queues packet
 * registration for common setup.
 */
package com.draratro;

import com.draratro.block.DengeninMasasiBlock;
import com.draratro.block.entity.DengeninMasasiBlockEntity;
import com.draratro.item.AirStaffItem;
import com.draratro.item.CreationStaffItem;
import com.draratro.item.DestructionStaffItem;
import com.draratro.item.EarthStaffItem;
import com.draratro.item.FireStaffItem;
import com.draratro.item.IceStaffItem;
import com.draratro.item.LightningStaffItem;
import com.draratro.item.UltimateStaffItem;
import com.draratro.item.WaterStaffItem;
import com.draratro.network.PacketHandler;
import com.draratro.worldgen.ModStructures;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(DraraTro.MODID)
public class DraraTro {
    public static final String MODID = "draratro";

    // DeferredRegisters
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * Each register only takes effect once it is attached to the mod bus in the constructor; until
     * then its RegistryObjects have no value to return.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    // --- Eşya Kayıtları ---
    public static final RegistryObject<Item> FIRE_STAFF = ITEMS.register("fire_staff", () -> new FireStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> LIGHTNING_STAFF = ITEMS.register("lightning_staff", () -> new LightningStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> EARTH_STAFF = ITEMS.register("earth_staff", () -> new EarthStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ICE_STAFF = ITEMS.register("ice_staff", () -> new IceStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> AIR_STAFF = ITEMS.register("air_staff", () -> new AirStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> WATER_STAFF = ITEMS.register("water_staff", () -> new WaterStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DESTRUCTION_STAFF = ITEMS.register("destruction_staff", () -> new DestructionStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> CREATION_STAFF = ITEMS.register("creation_staff", () -> new CreationStaffItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ULTIMATE_STAFF = ITEMS.register("ultimate_staff", () -> new UltimateStaffItem(new Item.Properties().m_41487_(1)));
    /**
     * A plain Item with default Properties and no class of its own, unlike the nine staffs, which
     * all pass m_41487_(1).
     */
    public static final RegistryObject<Item> BINDER_OF_BALANCE = ITEMS.register("binder_of_balance", () -> new Item(new Item.Properties()));

    // --- Blok Kayıtları ---

    // Bloğun Kendisi
    public static final RegistryObject<Block> DENGENIN_MASASI = BLOCKS.register("dengenin_masasi",
            () -> new DengeninMasasiBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50705_).m_60955_().m_60978_(2.0f)));

    // Bloğu Temsil Eden Eşya
    public static final RegistryObject<Item> DENGENIN_MASASI_ITEM = ITEMS.register("dengenin_masasi",
            () -> new BlockItem(DENGENIN_MASASI.get(), new Item.Properties()));

    // Blok Entity Kaydı (Saklama özelliği için şart)
    public static final RegistryObject<BlockEntityType<DengeninMasasiBlockEntity>> DENGENIN_MASASI_BE =
            BLOCK_ENTITIES.register("dengenin_masasi_be", () ->
                    BlockEntityType.Builder.m_155273_(
                            DengeninMasasiBlockEntity::new, DENGENIN_MASASI.get()).m_58966_(null));


    // --- Yaratıcı Sekme ---
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * The icon supplier builds an ULTIMATE_STAFF stack when the tab is drawn rather than when the
     * class loads, so the item registry is already filled by then.
     */
    public static final RegistryObject<CreativeModeTab> ELEMENT_TAB = CREATIVE_MODE_TABS.register("element_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Element Staffs"))
                    .m_257737_(() -> new ItemStack(ULTIMATE_STAFF.get()))
                    .m_257501_((p, output) -> {
                        // Entries appear in the tab in the order they are added here: the staffs
                        // from fire to ultimate, then the binder, then the table's block item.
                        output.m_246326_(FIRE_STAFF.get());
                        output.m_246326_(LIGHTNING_STAFF.get());
                        output.m_246326_(EARTH_STAFF.get());
                        output.m_246326_(ICE_STAFF.get());
                        output.m_246326_(AIR_STAFF.get());
                        output.m_246326_(WATER_STAFF.get());
                        output.m_246326_(DESTRUCTION_STAFF.get());
                        output.m_246326_(CREATION_STAFF.get());
                        output.m_246326_(ULTIMATE_STAFF.get());
                        output.m_246326_(BINDER_OF_BALANCE.get());
                        // Blok Görünsün:
                        output.m_246326_(DENGENIN_MASASI_ITEM.get());
                    }).m_257652_());

    /**
     * Every register declared above must be attached here; a RegistryObject whose register never
     * reaches the bus throws when get() is called on it.
     */
    public DraraTro() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Kayıtları Başlat
        ITEMS.register(modEventBus);
        BLOCKS.register(modEventBus); // Bloklar
        BLOCK_ENTITIES.register(modEventBus); // Blok Varlıkları
        CREATIVE_MODE_TABS.register(modEventBus);
        // The structure-type register from ModStructures is attached to the same mod bus, so its
        // entries are created in the same registration pass as the items and blocks.
        ModStructures.STRUCTURE_TYPES.register(modEventBus);

        // commonSetup listens on the mod bus, while the next line registers this instance on the
        // game-wide Forge bus, a separate bus.
        modEventBus.addListener(this::commonSetup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork runs PacketHandler::register on the main thread after setup, because
        // FMLCommonSetupEvent listeners may run in parallel with other mods.
        event.enqueueWork(PacketHandler::register);
    }
}
