/*
 * Sets up the mod at startup: registers content in a fixed order, declares the two
 * server-to-client payload types, then attaches server event hooks. The static registries
 * TetherIndex, DisplacedWatch and ExchangeAnimation are the shared state: ticks, deaths, dimension
 * changes and joins are forwarded to them, and they are emptied when the server stops. The server
 * sends a joining player the current config, and that player's client stores it in ClientConfig.
 */
package sleight;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sleight.config.SleightConfig;
import sleight.net.ConfigSyncPayload;
import sleight.net.SwapFxPayload;
import sleight.swap.DisplacedWatch;
import sleight.swap.ExchangeAnimation;
import sleight.tether.TetherIndex;

/**
 * Common entry point: registers the wand and its supporting content, the
 * network payloads and the server event hooks.
 */
public class Sleight implements ModInitializer {
	public static final String MOD_ID = "sleight";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Builds a namespaced key from MOD_ID and the given path; the registry keys of the item and
	 * the creative tab are made this way.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	@Override
	public void onInitialize() {
		// Item groups must come after items, because the tab's icon and entries use
		// SleightItems.WAND_OF_DISPLACEMENT.
		SleightComponents.register();
		SleightSounds.register();
		SleightItems.register();
		SleightItemGroups.register();

		// ── networking ────────────────────────────────────────────────
		PayloadTypeRegistry.playS2C().register(ConfigSyncPayload.ID, ConfigSyncPayload.CODEC);
		// Both types must be registered before a payload of that type is sent from the join hook
		// or received by the client-side receivers in SleightClient.
		PayloadTypeRegistry.playS2C().register(SwapFxPayload.ID, SwapFxPayload.CODEC);

		// ── lifecycle ─────────────────────────────────────────────────
		ServerLifecycleEvents.SERVER_STARTED.register(SleightConfig::load);
		// The three registries keep static state, which outlives a stopped server inside the same
		// JVM, so it is emptied here to keep entries out of the next session.
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
			TetherIndex.clear();
			DisplacedWatch.clear();
			ExchangeAnimation.clear();
		});

		// ── per-tick ──────────────────────────────────────────────────
		ServerTickEvents.END_SERVER_TICK.register(TetherIndex::tick);
		// Both run once per server tick, after the tick's own work has finished.
		ServerTickEvents.END_SERVER_TICK.register(ExchangeAnimation::tick);

		// ── death / world changes: keep the tether index honest ──────
		ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
			TetherIndex.onDeath(entity);
			DisplacedWatch.onDeath(entity);
		});
		// The copy, the instance now living in the destination world, is what the index is told
		// about.
		ServerEntityWorldChangeEvents.AFTER_ENTITY_CHANGE_WORLD
				.register((original, copy, origin, destination) -> TetherIndex.onLeftDimension(copy));
		// Players changing world come through this separate event, with no copy.
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD
				.register((player, origin, destination) -> TetherIndex.onPlayerChangedDimension(player));

		// ── player join: sync config, restore tether entries ─────────
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// The tether entries are rebuilt first, then the config is sent, so each client's
			// preview matches the server's current settings.
			TetherIndex.reindexPlayer(handler.method_32311());
			ServerPlayNetworking.send(handler.method_32311(), ConfigSyncPayload.of(SleightConfig.get()));
		});

		LOGGER.info("Sleight loaded - one item, one verb.");
	}
}
