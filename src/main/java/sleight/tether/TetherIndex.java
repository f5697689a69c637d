package sleight.tether;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import sleight.SleightAdvancements;
import sleight.SleightComponents;
import sleight.SleightItems;
import sleight.SleightSounds;

/**
 * Runtime index of live tethers ({@code tethered entity UUID -> owning player UUID}).
 * This map is never persisted; entries are added when a tether is marked or a player
 * is reindexed from the {@link TetherComponent}s on their wands.
 *
 * <p>Iteration order is irrelevant - the map is keyed by UUID and only consulted by known key.</p>
 */
public final class TetherIndex {
	/**
	 * Static, so it is shared by every world on the server. It is empty after a restart until
	 * players are reindexed.
	 */
	private static final Map<UUID, UUID> MARKS = new HashMap<>();

	/** How often a tethered entity's last-known position is refreshed, in ticks. */
	private static final int REFRESH_INTERVAL = 100;

	private TetherIndex() {}

	public static void add(UUID entity, UUID player) {
		MARKS.put(entity, player);
	}

	public static void remove(UUID entity) {
		MARKS.remove(entity);
	}

	public static void clear() {
		MARKS.clear();
	}

	public static boolean isMarked(UUID entity) {
		return MARKS.containsKey(entity);
	}

	// ---------------------------------------------- keeping positions fresh --

	/**
	 * Periodically stamps each carried tethered entity's current position onto its tether
	 * component, so a long-range recall can load the last chunk the entity was seen in.
	 */
	public static void tick(MinecraftServer server) {
		// Runs once every REFRESH_INTERVAL server ticks. With 100, that is every fifth second at
		// 20 ticks per second.
		if (MARKS.isEmpty() || server.method_3780() % REFRESH_INTERVAL != 0) {
			return;
		}
		// Only online players' wands are refreshed. An offline player's tether keeps its older
		// position.
		for (class_3222 player : server.method_3760().method_14571()) {
			for (class_1799 stack : allWands(player)) {
				TetherComponent tether = stack.method_57824(SleightComponents.TETHER);
				if (tether == null) {
					continue;
				}
				class_3218 world = server.method_3847(
						class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(tether.dimension())));
				// The stored dimension id may name no loaded world. That tether is skipped rather
				// than failing the loop.
				if (world == null) {
					continue;
				}
				class_1297 entity = world.method_14190(tether.entity());
				// Only entities already loaded are found here, so an unloaded target keeps its
				// previous position.
				if (entity != null) {
					stack.method_57379(SleightComponents.TETHER, tether.withPos(entity.method_19538()));
				}
			}
		}
	}

	// ----------------------------------------------------- death -> snap ---

	/**
	 * When a tethered entity dies, snaps its owner's tether and grants an advancement
	 * if a wand was actually snapped.
	 */
	public static void onDeath(class_1309 entity) {
		UUID owner = MARKS.get(entity.method_5667());
		if (owner == null) {
			return;
		}
		class_3222 player = playerOf(entity.method_5682(), owner);
		// The advancement needs an online owner whose wand still carried this tether.
		if (player != null && snapFor(player, entity.method_5667())) {
			SleightAdvancements.grant(player, SleightAdvancements.THE_COW_KNEW_TOO_MUCH);
		}
		// Removed even when the owner is offline. Their wand keeps the component, and it snaps at
		// the next recall, when the target cannot be resolved.
		MARKS.remove(entity.method_5667());
	}

	// ------------------------------------------- cross-dimensional severing --

	/**
	 * When a tethered entity leaves its dimension, the tether snaps immediately rather than
	 * at recall time.
	 */
	public static void onLeftDimension(class_1297 entity) {
		UUID owner = MARKS.get(entity.method_5667());
		if (owner == null) {
			return;
		}
		class_3222 player = playerOf(entity.method_5682(), owner);
		if (player != null) {
			snapFor(player, entity.method_5667());
		}
		MARKS.remove(entity.method_5667());
	}

	/** When a player changes dimension, their tether snaps. */
	public static void onPlayerChangedDimension(class_3222 player) {
		TetherComponent tether = findTether(player);
		if (tether != null) {
			// Only the first tethered wand is handled. Tethers on other carried wands stay, and so
			// do their index entries.
			MARKS.remove(tether.entity());
			snapFor(player, tether.entity());
		}
	}

	// ---------------------------------------------- lifecycle maintenance ---

	/** Rebuilds the index entry for a (re)joining player's tether. */
	public static void reindexPlayer(class_3222 player) {
		TetherComponent tether = findTether(player);
		if (tether != null) {
			// Like findTether, this indexes only the first tethered wand found.
			MARKS.put(tether.entity(), player.method_5667());
		}
	}

	// --------------------------------------------------------- internals -----

	/** Breaks the first carried wand tethered to {@code entity}; false if there is none. */
	public static boolean snapFor(class_3222 player, UUID entity) {
		// Touches only the wand, never MARKS. Callers remove the index entry themselves.
		class_1799 stack = findWandTetheredTo(player, entity);
		if (stack == null) {
			return false;
		}
		stack.method_57381(SleightComponents.TETHER);
		player.method_17356(SleightSounds.TETHER_SNAP, class_3419.field_15248, 0.9F, 1.0F);
		player.method_7353(class_2561.method_43471("sleight.message.tether_snapped"), true);
		return true;
	}

	public static class_1799 findWandTetheredTo(class_3222 player, UUID entity) {
		for (class_1799 stack : allWands(player)) {
			TetherComponent tether = stack.method_57824(SleightComponents.TETHER);
			if (tether != null && tether.entity().equals(entity)) {
				return stack;
			}
		}
		return null;
	}

	private static TetherComponent findTether(class_3222 player) {
		for (class_1799 stack : allWands(player)) {
			TetherComponent tether = stack.method_57824(SleightComponents.TETHER);
			if (tether != null) {
				return tether;
			}
		}
		return null;
	}

	private static List<class_1799> allWands(class_3222 player) {
		List<class_1799> found = new ArrayList<>();
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 stack = player.method_31548().method_5438(slot);
			if (stack.method_31574(SleightItems.WAND_OF_DISPLACEMENT)) {
				found.add(stack);
			}
		}
		return found;
	}

	/** Resolves a player UUID to an online player via the server, or null if they are offline. */
	private static class_3222 playerOf(MinecraftServer server, UUID uuid) {
		// An entity may report no server. The null guard makes that count as an offline owner.
		return server == null ? null : server.method_3760().method_14602(uuid);
	}
}
