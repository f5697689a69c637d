/*
 * Snapshots the server-side config values the client uses for targeting into one play payload,
 * keyed by Sleight.id("config"). of() builds it from a SleightConfig, and CODEC writes and reads
 * its six components in declaration order.
 */
package sleight.net;

import java.util.List;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import sleight.Sleight;
import sleight.config.SleightConfig;

/**
 * Carries the server config values the client needs for its own targeting.
 */
public record ConfigSyncPayload(double snapRange, boolean allowPlayerSwap,
                                boolean allowProjectileSwap, int snapCooldownTicks,
                                int tetherCooldownTicks, List<String> entityBlacklist)
        implements class_8710 {
    public static final class_8710.class_9154<ConfigSyncPayload> ID =
            new class_8710.class_9154<>(Sleight.id("config"));

    /**
     * Each stream codec is paired with its getter in the record's component order, and
     * ConfigSyncPayload::new receives them in that same order. Reordering any pair changes the
     * byte layout, which sender and receiver must share. The blacklist codec is the string codec
     * lifted to a list.
     */
    public static final class_9139<class_9129, ConfigSyncPayload> CODEC =
            class_9139.method_58025(
                    class_9135.field_48553, ConfigSyncPayload::snapRange,
                    class_9135.field_48547, ConfigSyncPayload::allowPlayerSwap,
                    class_9135.field_48547, ConfigSyncPayload::allowProjectileSwap,
                    class_9135.field_48550, ConfigSyncPayload::snapCooldownTicks,
                    class_9135.field_48550, ConfigSyncPayload::tetherCooldownTicks,
                    class_9135.field_48554.method_56433(class_9135.method_56363()),
                    ConfigSyncPayload::entityBlacklist,
                    ConfigSyncPayload::new);

    /**
     * List.copyOf takes an unmodifiable snapshot, so later changes to the config's list do not
     * alter a payload already built. It throws if the list or any entry is null.
     */
    public static ConfigSyncPayload of(SleightConfig config) {
        return new ConfigSyncPayload(config.snapRange, config.allowPlayerSwap,
                config.allowProjectileSwap, config.snapCooldownTicks, config.tetherCooldownTicks,
                List.copyOf(config.entityBlacklist));
    }

    /**
     * Returning the shared ID ties each instance to the type registered with CODEC.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
