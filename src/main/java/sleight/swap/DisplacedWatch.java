package sleight.swap;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

import sleight.SleightAdvancements;

/**
 * For You First: remember who displaced a creature, and grant the advancement
 * if that creature dies within a short window afterwards.
 *
 * Entries are dropped after the window rather than on any particular event,
 * so there is no need to enumerate every way a displacement can end.
 */
public final class DisplacedWatch {
	private DisplacedWatch() {
	}

	/** Five seconds. */
	private static final long WINDOW_TICKS = 100L;

	private record Entry(UUID player, long tick) {
	}

	/** Keyed by the displaced one, because death arrives under that identity. */
	private static final Map<UUID, Entry> WATCHED = new HashMap<>();

	/** Called the instant the exchange lands, not when the creature dies. */
	static void record(class_1309 displaced, class_3222 by) {
		var server = by.method_5682();
		if (server == null) {
			return;
		}
		// Pruning on every record keeps the map limited to recent entries; apart from onDeath and
		// clear, nothing else removes stale ones.
		prune(server.method_3780());
		// A second displacement of the same creature overwrites the first, so the latest displacer
		// gets credit and the window restarts.
		WATCHED.put(displaced.method_5667(), new Entry(by.method_5667(), server.method_3780()));
	}

	/**
	 * Fires the advancement when a watched target dies inside the window. A
	 * target that dies after the window is simply forgotten.
	 */
	public static void onDeath(class_1309 entity) {
		// Removed before the window check, so a late death still clears its entry.
		Entry entry = WATCHED.remove(entity.method_5667());
		if (entry == null) {
			return;
		}
		var server = entity.method_5682();
		// A death exactly 100 ticks after the exchange still counts; one at 101 ticks does not.
		if (server == null || server.method_3780() - entry.tick() > WINDOW_TICKS) {
			return;
		}
		class_3222 shepherd = server.method_3760().method_14602(entry.player());
		if (shepherd != null) {
			SleightAdvancements.grant(shepherd, SleightAdvancements.YOU_FIRST);
		}
	}

	public static void clear() {
		WATCHED.clear();
	}

	private static void prune(long now) {
		WATCHED.entrySet().removeIf(entry -> now - entry.getValue().tick() > WINDOW_TICKS);
	}
}
