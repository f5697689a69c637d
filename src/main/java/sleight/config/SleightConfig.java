package sleight.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import sleight.Sleight;

/**
 * Server configuration, read from {@code config/sleight.json}. The loaded instance replaces
 * the previous one wholesale.
 */
public class SleightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static SleightConfig instance = new SleightConfig();

    /** Whether other players may be swapped with. Off by default on a dedicated server —
     * see {@link #load}. */
    public boolean allowPlayerSwap = true;

    /** Whether projectiles in flight may be swapped with. */
    public boolean allowProjectileSwap = false;

    /** Maximum distance in blocks the swap reaches along the caster's view. */
    public double snapRange = 32.0;

    /** Ticks before the wand can swap again. */
    public int snapCooldownTicks = 80;

    /** Tether cooldown in ticks. */
    public int tetherCooldownTicks = 1800;

    /** Experience levels a tether costs. */
    public int tetherLevelCost = 3;

    /** Entity type ids that cannot be swapped with. */
    public List<String> entityBlacklist = new ArrayList<>(List.of(
            "minecraft:warden",
            "minecraft:wither",
            "minecraft:ender_dragon"));

    public static SleightConfig get() {
        return instance;
    }

    /**
     * Loads {@code sleight.json}, writing defaults when it is missing or unreadable. Player
     * swapping defaults to off on a dedicated server and on otherwise.
     */
    public static void load(MinecraftServer server) {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("sleight.json");
        SleightConfig loaded = null;
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                loaded = GSON.fromJson(reader, SleightConfig.class);
            } catch (IOException | RuntimeException e) {
                // An unreadable config must not stop the mod working at all.
                Sleight.LOGGER.warn("Could not read sleight.json, falling back to defaults", e);
            }
        }
        if (loaded == null) {
            loaded = new SleightConfig();
            loaded.allowPlayerSwap = !server.method_3816();
            save(loaded, path);
        }
        if (loaded.entityBlacklist == null) {
            // An explicit null in the file leaves the list unset.
            loaded.entityBlacklist = new ArrayList<>();
        }
        instance = loaded;
        Sleight.LOGGER.info("config: snapRange={} snapCooldown={}t tetherCooldown={}t tetherCost={} playerSwap={} projectileSwap={} blacklist={}",
                loaded.snapRange, loaded.snapCooldownTicks, loaded.tetherCooldownTicks,
                loaded.tetherLevelCost, loaded.allowPlayerSwap, loaded.allowProjectileSwap,
                loaded.entityBlacklist.size());
    }

    private static void save(SleightConfig config, Path path) {
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            Sleight.LOGGER.warn("Could not write sleight.json", e);
        }
    }

    /** True when {@code entity}'s type is on the blacklist, by its registered id. */
    public boolean isBlacklisted(class_1297 entity) {
        return entityBlacklist.contains(
                class_7923.field_41177.method_10221(entity.method_5864()).toString());
    }
}
