// Stand-in for the Forge mod loader and the game client with its integrated server: loads the mod as
// Forge does, opens a world with one player on each side, ticks it and draws its overlay.
package standin;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    /** The registries filled on the mod bus, in Forge's order. */
    public static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
            ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_279569_, Registries.f_256938_);
    public static final IEventBus MOD_BUS = new EventBus();
    public static final List<KeyMapping> KEYS = new ArrayList<>();
    public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();
    private static String modId;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel serverLevel = new ServerLevel(server);
    public final Level clientLevel = new Level(true);
    public final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
    public final LocalPlayer player = new LocalPlayer(clientLevel);

    private Host() {
        serverLevel.m_7967_(serverPlayer);
        clientLevel.m_7967_(player);
        server.player = serverPlayer;
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().singleplayerServer = server;
        keys().forEach(key -> {
            key.setDown(false);
            while (key.m_90859_()) {
                // drops the presses left from the last world
            }
        });
    }

    /** Loads the mod the first time it is called, then opens a new world. */
    public static synchronized Host start() throws Exception {
        if (modId == null) {
            loadMod();
        }
        return new Host();
    }

    private static void loadMod() throws Exception {
        URL modsToml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        // Only the first modId in mods.toml is read, so only that mod loads; Forge loads every
        // [[mods]] entry in the file.
        Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        modIdLine.find();
        modId = modIdLine.group(1);
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Host.class.getClassLoader()));
            }
        }
        new FMLJavaModLoadingContext(MOD_BUS);
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Only these five registries get a RegisterEvent, and FMLClientSetupEvent is never posted,
        // unlike Forge on a client.
        REGISTRIES.forEach(key -> MOD_BUS.post(new RegisterEvent(key)));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        MOD_BUS.post(setup);
        setup.runEnqueuedWork();
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        MOD_BUS.post(keys);
        KEYS.addAll(keys.mappings);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        MOD_BUS.post(renderers);
        renderers.blockEntityRenderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new BlockEntityRendererProvider.Context())));
    }

    /** Presses or releases a key: the registered mappings with that code, and the jump key. */
    public void key(int code, boolean down) {
        keys().filter(key -> key.getCode() == code).forEach(key -> key.setDown(down));
    }

    private static Stream<KeyMapping> keys() {
        return Stream.concat(KEYS.stream(), Stream.of(Minecraft.m_91087_().f_91066_.f_92089_));
    }

    /** One game tick: the client tick, the server's queued tasks, then each player's tick. */
    public void tick() {
        // Both client tick phases are posted back to back with no client tick between them, and
        // the server's tasks run on this thread; in the game the integrated server ticks on its
        // own thread.
        for (TickEvent.Phase phase : TickEvent.Phase.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
        }
        server.runAllTasks();
        for (Player each : List.of(serverPlayer, player)) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, each));
            }
        }
        Stream.of(serverLevel, clientLevel).flatMap(level -> level.entities.stream()).forEach(entity -> entity.f_19797_++);
    }

    /** Draws one frame of the overlay; what was drawn after each layer. */
    public Map<VanillaGuiOverlay, GuiGraphics> renderGui() {
        Map<VanillaGuiOverlay, GuiGraphics> frame = new EnumMap<>(VanillaGuiOverlay.class);
        // Posts only the Post event, on a fresh GuiGraphics for each layer; Forge posts Pre and
        // Post around each overlay, all on the frame's single GuiGraphics.
        for (VanillaGuiOverlay layer : VanillaGuiOverlay.values()) {
            frame.put(layer, new GuiGraphics());
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(layer, frame.get(layer)));
        }
        return frame;
    }

    /** The start: loads the mod and prints what it registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) throws Exception {
        start();
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            System.out.println(key.location().path() + ":");
            ((Registry<Object>) Registry.of((ResourceKey) key)).entries().forEach((id, entry) -> {
                if (id.namespace().equals(modId)) {
                    System.out.println("  " + id);
                }
                if (entry instanceof CreativeModeTab tab) {
                    System.out.println("    title: " + tab.getDisplayName().getString() + ", icon: " + itemId(tab.getIconItem()));
                    tab.getDisplayItems().forEach(stack -> System.out.println("    " + itemId(stack)));
                }
            });
        }
        System.out.println("key mappings:");
        KEYS.forEach(k -> System.out.println("  " + k.getName() + " " + k.getCode() + " " + k.getCategory()));
        System.out.println("packet channels:");
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            System.out.println("  " + channel.name);
            channel.messages.forEach((type, message) -> System.out.println("    " + message.index() + " " + type.getSimpleName()));
        }
    }

    private static String itemId(ItemStack stack) {
        return String.valueOf(Registry.of(ForgeRegistries.ITEMS).getKey(stack.m_41720_()));
    }
}
