/*
 * Holds the server settings on the client, replaced wholesale on each sync, and decides which
 * entities the wand preview may target.
 */
package sleight.client;

import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_7923;

import sleight.net.ConfigSyncPayload;

/**
 * The server's config as last synced to this client
 * ({@link ConfigSyncPayload} — sent on join), used for the client-side
 * target preview.
 */
@Environment(EnvType.CLIENT)
public final class ClientConfig {
	/**
	 * These defaults apply until the first sync arrives.
	 */
	public static double snapRange = 32;
	public static boolean allowPlayerSwap = true;
	public static boolean allowProjectileSwap = false;
	public static int snapCooldownTicks = 80;
	public static int tetherCooldownTicks = 1800;
	public static Set<String> entityBlacklist = Set.of(
			"minecraft:warden", "minecraft:wither", "minecraft:ender_dragon");

	private ClientConfig() {
	}

	/**
	 * Called on the client thread by the receiver in SleightClient, so the fields are never
	 * written from the network thread.
	 */
	public static void accept(ConfigSyncPayload payload) {
		snapRange = payload.snapRange();
		allowPlayerSwap = payload.allowPlayerSwap();
		allowProjectileSwap = payload.allowProjectileSwap();
		snapCooldownTicks = payload.snapCooldownTicks();
		tetherCooldownTicks = payload.tetherCooldownTicks();
		// Set.copyOf makes an immutable copy, tolerates duplicates and throws NullPointerException
		// on a null element.
		entityBlacklist = Set.copyOf(payload.entityBlacklist());
	}

	/** Whether {@code entity} is a legal wand target under the synced config. */
	public static boolean isValidTarget(class_1297 entity, class_1657 self) {
		// The holder, entities that are not alive and entities for which method_7325 returns true
		// are rejected before any config check.
		if (entity == self || !entity.method_5805() || entity.method_7325()) {
			return false;
		}
		// Players and projectiles are settled by their flags alone, so the blacklist never applies
		// to them.
		if (entity instanceof class_1657) {
			return allowPlayerSwap;
		}
		if (entity instanceof class_1676) {
			return allowProjectileSwap;
		}
		// Anything else that is not a class_1309 is never a target.
		if (!(entity instanceof class_1309)) {
			return false;
		}
		// Matches the entity type's full registry id string, for example "minecraft:warden".
		return !entityBlacklist.contains(class_7923.field_41177.method_10221(entity.method_5864()).toString());
	}
}
