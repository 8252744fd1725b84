/*
 * Checks what the mod has registered once a Host has started: staffs and other items, the table
 * block and its block entity type, the creative tab, the network channel, the temple structure
 * types and the key mappings, and what Host.main prints. load starts the Host once for the whole
 * class, and every test only reads the shared registries. ids keeps the draratro entries of a
 * registry as bare paths, in the registry's own order, and the exact-list asserts compare that
 * order.
 */
package com.draratro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draratro.network.StaffPacket;
import com.draratro.worldgen.ModStructures;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

class LoadingTest {
    static final List<String> STAFFS = List.of("fire_staff", "lightning_staff", "earth_staff", "ice_staff", "air_staff", "water_staff",
            "destruction_staff", "creation_staff", "ultimate_staff");

    @BeforeAll
    static void load() throws Exception {
        Host.start();
    }

    static List<String> ids(Registry<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.namespace().equals("draratro")).map(ResourceLocation::path).toList();
    }

    @Test
    void registersItemsBlockBlockEntityTabAndChannel() {
        Registry<Item> items = Registry.of(ForgeRegistries.ITEMS);
        // Every staff must stack to 1; the staff id is passed as the message, so a failure names
        // the staff.
        STAFFS.forEach(staff -> assertEquals(1, items.get(new ResourceLocation("draratro", staff)).getMaxStackSize(), staff));
        assertEquals(64, DraraTro.BINDER_OF_BALANCE.get().getMaxStackSize());
        // Eleven ids: nine staffs, the binder and the table's block item. Any extra item fails
        // this check.
        assertEquals(11, ids(items).size());
        assertTrue(ids(items).containsAll(STAFFS) && ids(items).containsAll(List.of("binder_of_balance", "dengenin_masasi")));
        // The table's id appears both among the items and as the only block.
        assertEquals(List.of("dengenin_masasi"), ids(Registry.of(ForgeRegistries.BLOCKS)));
        assertEquals(List.of("dengenin_masasi_be"), ids(Registry.of(ForgeRegistries.BLOCK_ENTITY_TYPES)));
        assertEquals(List.of("element_tab"), ids(Registry.of(Registries.f_279569_)));
        var channel = NetworkRegistry.CHANNELS.get(0);
        assertEquals("draratro:main", channel.name.toString());
        // StaffPacket must be index 0 on draratro:main, so any message registered before it would
        // fail this check.
        assertEquals(0, channel.messages.get(StaffPacket.class).index());
    }

    @Test
    void creativeTabShowsTheElevenItemsInOrder() {
        CreativeModeTab tab = DraraTro.ELEMENT_TAB.get();
        assertEquals("Element Staffs", tab.getDisplayName().getString());
        // The tab's icon is the ultimate staff, and its title is the literal text Element Staffs.
        assertEquals(DraraTro.ULTIMATE_STAFF.get(), tab.getIconItem().m_41720_());
        List<Item> expected = List.of(DraraTro.FIRE_STAFF.get(), DraraTro.LIGHTNING_STAFF.get(), DraraTro.EARTH_STAFF.get(), DraraTro.ICE_STAFF.get(),
                DraraTro.AIR_STAFF.get(), DraraTro.WATER_STAFF.get(), DraraTro.DESTRUCTION_STAFF.get(), DraraTro.CREATION_STAFF.get(),
                DraraTro.ULTIMATE_STAFF.get(), DraraTro.BINDER_OF_BALANCE.get(), DraraTro.DENGENIN_MASASI_ITEM.get());
        // The tab order is checked exactly: the nine staffs as listed, then the binder, then the
        // table item.
        assertEquals(expected, tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void templeStructureTypesAreRegistered() {
        // The six temple types must appear in exactly this order.
        assertEquals(List.of("fire_temple", "water_temple", "earth_temple", "air_temple", "lightning_temple", "ice_temple"),
                ids(Registry.of(Registries.f_256938_)));
        for (RegistryObject<?> temple : List.of(ModStructures.FIRE_TEMPLE, ModStructures.WATER_TEMPLE, ModStructures.EARTH_TEMPLE,
                ModStructures.AIR_TEMPLE, ModStructures.LIGHTNING_TEMPLE, ModStructures.ICE_TEMPLE)) {
            // Each RegistryObject must resolve to the same object the registry holds under its id.
            assertEquals(Registry.of(Registries.f_256938_).get(temple.getId()), temple.get());
        }
    }

    @Test
    void keyMappingsAreRegistered() {
        // Each mapping is written as name then code: R, C and X are bound to 82, 67 and 88.
        assertEquals(List.of("key.draratro.r 82", "key.draratro.c 67", "key.draratro.x 88"),
                Host.KEYS.stream().map(key -> key.getName() + " " + key.getCode()).toList());
    }

    @Test
    void startPrintsWhatTheModRegistered() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output goes to a buffer while main runs, and finally restores the console even if main
        // throws.
        System.setOut(new PrintStream(out, true));
        try {
            Host.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        String printed = out.toString();
        // Each expected line is a substring check, so the order of lines and any extra output do
        // not matter.
        for (String line : List.of("draratro:dengenin_masasi_be", "title: Element Staffs, icon: draratro:ultimate_staff", "draratro:ice_temple",
                "key.draratro.x 88", "draratro:main", "0 StaffPacket")) {
            assertTrue(printed.contains(line), line);
        }
    }
}
