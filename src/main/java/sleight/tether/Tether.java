package sleight.tether;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import sleight.SleightAdvancements;
import sleight.SleightComponents;
import sleight.SleightSounds;
import sleight.config.SleightConfig;
import sleight.swap.Displacement;

/** Marking a living target with a tether and recalling it from afar. */
public final class Tether {

	public enum Result {
		/** A target was tethered. */
		MARKED,
		/** The marked target was brought back beside the caster. */
		RECALLED,
		/** The marked target could not be brought back, and the tether broke. */
		SNAPPED,
		/** The wand recalled too recently and is still cooling down. */
		COOLDOWN,
		/** Nothing happened: no tether, no living target, too few levels, or no room. */
		REFUSED
	}

	private Tether() {}

	/** Tethers the living target in sight, costing levels unless the player is in creative mode. */
	public static Result mark(class_3218 world, class_3222 player, class_1799 stack, SleightConfig config) {
		class_1297 hit = Displacement.findTarget(world, player, config);
		if (!(hit instanceof class_1309 target)) {
			return Result.REFUSED;
		}
		// Checked before the previous tether is cleared, so a refusal for too few levels leaves
		// the existing tether in place.
		if (!player.method_7337() && player.field_7520 < config.tetherLevelCost) {
			player.method_7353(
					class_2561.method_43469("sleight.message.needs_levels", config.tetherLevelCost), true);
			return Result.REFUSED;
		}

		// A wand holds one tether, so the old target's index entry is dropped before it is
		// overwritten. Otherwise a later death of that entity would still look up this player.
		TetherComponent previous = stack.method_57824(SleightComponents.TETHER);
		if (previous != null) {
			TetherIndex.remove(previous.entity());
		}
		if (!player.method_7337()) {
			player.method_7316(-config.tetherLevelCost);
		}
		stack.method_57379(SleightComponents.TETHER, new TetherComponent(target.method_5667(),
				world.method_27983().method_29177().toString(),
				target.method_23317(), target.method_23318(), target.method_23321()));
		TetherIndex.add(target.method_5667(), player.method_5667());

		world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
				SleightSounds.TETHER_MARK, class_3419.field_15248, 0.7F, 1.0F);
		player.method_7353(class_2561.method_43471("sleight.message.tether_marked"), true);
		return Result.MARKED;
	}

	/** Recalls the marked target to beside the caster - or snaps the tether trying. */
	public static Result recall(class_3218 world, class_3222 player, class_1799 stack,
			SleightConfig config) {
		TetherComponent tether = stack.method_57824(SleightComponents.TETHER);
		if (tether == null) {
			return Result.REFUSED;
		}
		Long readyAt = stack.method_57824(SleightComponents.RECALL_READY_AT);
		// The cooldown gates only recall. Marking is never delayed by it.
		if (readyAt != null && world.method_8510() < readyAt) {
			// Converts remaining ticks to seconds at 20 per second. The +1 keeps it from showing
			// zero: 10 ticks left gives 0 + 1 = 1, and 45 gives 2 + 1 = 3.
			long seconds = (readyAt - world.method_8510()) / 20 + 1;
			player.method_7353(class_2561.method_43469("sleight.message.recall_cooling", seconds), true);
			return Result.COOLDOWN;
		}

		// A tether does not reach across dimensions.
		if (!world.method_27983().method_29177().toString().equals(tether.dimension())) {
			return snap(player, stack, tether);
		}
		class_1297 resolved = resolve(world, tether);
		if (!(resolved instanceof class_1309 target) || !target.method_5805()) {
			return snap(player, stack, tether);
		}

		// Measured before the swap, because the swap moves the target beside the caster.
		double distance = player.method_19538().method_1022(target.method_19538());
		if (Displacement.swap(world, player, target) != Displacement.Result.DONE) {
			// Nowhere to bring them: they stay put, the tether survives.
			player.method_7353(class_2561.method_43471("sleight.message.no_room"), true);
			return Result.REFUSED;
		}

		// Cleared, with the cooldown started, only after a successful swap. A refused recall costs
		// neither the tether nor the cooldown.
		stack.method_57381(SleightComponents.TETHER);
		stack.method_57379(SleightComponents.RECALL_READY_AT, world.method_8510() + config.tetherCooldownTicks);
		TetherIndex.remove(tether.entity());
		if (distance > 1000.0) {
			SleightAdvancements.grant(player, SleightAdvancements.SOMEWHERE_ELSE_ENTIRELY);
		}
		return Result.RECALLED;
	}

	/**
	 * Locate the tethered entity in {@code world}, loading its last-known chunk if it is not
	 * found among loaded entities. Null if the entity is gone.
	 */
	private static class_1297 resolve(class_3218 world, TetherComponent tether) {
		class_1297 loaded = world.method_14190(tether.entity());
		if (loaded != null) {
			return loaded;
		}
		// The lookup only covers loaded chunks - load the last-known chunk and look again.
		class_1923 chunk = new class_1923(class_2338.method_49638(tether.lastKnownPos()));
		world.method_8497(chunk.field_9181, chunk.field_9180);
		return world.method_14190(tether.entity());
	}

	/** The tethered entity is beyond recall: break the tether and warn. */
	private static Result snap(class_3222 player, class_1799 stack, TetherComponent tether) {
		stack.method_57381(SleightComponents.TETHER);
		TetherIndex.remove(tether.entity());
		player.method_17356(SleightSounds.TETHER_SNAP, class_3419.field_15248, 0.9F, 1.0F);
		player.method_7353(class_2561.method_43471("sleight.message.tether_lost"), true);
		return Result.SNAPPED;
	}
}
