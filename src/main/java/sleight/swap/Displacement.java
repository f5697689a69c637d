package sleight.swap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import sleight.SleightAdvancements;
import sleight.SleightSounds;
import sleight.config.SleightConfig;
import sleight.net.SwapFxPayload;

/**
 * The snap: finding what the caster points at and exchanging places with it.
 */
public final class Displacement {
	private Displacement() {
	}

	/** The outcome of asking whether an exchange may happen at all. */
	public enum Result {
		/** The exchange went through. */
		DONE,
		/** The destination box has no room. Nothing moved. */
		BLOCKED
	}

	/** Fall distance that deals no damage. */
	private static final float SAFE_FALL = 3.0f;

	/**
	 * The thing the caster is pointing at, if it can be reached. An entity
	 * behind a block is not a target.
	 */
	public static class_1297 findTarget(class_3218 world, class_3222 player, SleightConfig config) {
		double reach = config.snapRange;
		class_243 eye = player.method_33571();
		class_243 look = player.method_5828(1.0f);
		class_243 end = eye.method_1019(look.method_1021(reach));
		// The box spans the whole look ray plus one block of margin, so entities brushing the ray
		// near its far end are still candidates.
		class_238 search = player.method_5829().method_18804(look.method_1021(reach)).method_1014(1.0);

		class_3966 hit = class_1675.method_18075(
			player,
			eye,
			end,
			search,
			entity -> isValidTarget(entity, player, config),
			reach * reach
		);
		if (hit == null) {
			return null;
		}

		class_3965 wall = world.method_17742(new class_3959(
			eye,
			hit.method_17784(),
			class_3959.class_3960.field_17558,
			class_3959.class_242.field_1348,
			player
		));
		// A block only hides the target when it is strictly nearer the eye. Both distances are
		// squared and measured from the same eye, so comparing them keeps the right order.
		if (wall.method_17783() != class_239.class_240.field_1333
			&& wall.method_17784().method_1025(eye) < hit.method_17784().method_1025(eye)) {
			return null;
		}
		return hit.method_17782();
	}

	/**
	 * Whether the wand may reach for this.
	 */
	public static boolean isValidTarget(class_1297 entity, class_1297 wielder, SleightConfig config) {
		if (entity == wielder || !entity.method_5805() || entity.method_7325()) {
			return false;
		}
		// Players and projectiles are decided by config alone, before the living check, so neither
		// ever reaches the blacklist.
		if (entity instanceof class_1657) {
			return config.allowPlayerSwap;
		}
		if (entity instanceof class_1676) {
			return config.allowProjectileSwap;
		}
		if (!(entity instanceof class_1309)) {
			return false;
		}
		return !config.isBlacklisted(entity);
	}

	/**
	 * Exchange the two entities and put vanilla back the way it expects them.
	 */
	public static Result swap(class_3218 world, class_3222 player, class_1297 target) {
		// The caster leaves their own mount first, so only the caster moves and nothing they rode
		// is dragged along.
		if (player.method_5765()) {
			player.method_5848();
		}
		// The exchange uses the bottom of the target's stack, so a ridden creature travels with
		// its mount.
		class_1297 vehicle = target.method_5668();

		// Captured before the exchange, because afterwards the two have swapped. The old player
		// spot is where the target now stands.
		class_243 playerPos = player.method_19538();
		class_243 vehiclePos = vehicle.method_19538();
		// Asked before the exchange, so "not_today" is granted only when the swap
		// itself took the player out of a lethal fall.
		boolean wouldHaveDied = wouldFallKill(player);

		// A blocked exchange returns before any sound, packet or advancement.
		if (!Ledger.exchange(world, player, vehicle)) {
			return Result.BLOCKED;
		}

		ExchangeAnimation.start(world, playerPos, vehiclePos);
		world.method_43128(null, playerPos.field_1352, playerPos.field_1351, playerPos.field_1350, SleightSounds.SNAP, class_3419.field_15248, 0.9f, 1.0f);
		world.method_43128(null, vehiclePos.field_1352, vehiclePos.field_1351, vehiclePos.field_1350, SleightSounds.SNAP, class_3419.field_15248, 0.9f, 1.0f);

		ServerPlayNetworking.send(player, new SwapFxPayload(SwapFxPayload.SWAP));

		SleightAdvancements.grant(player, SleightAdvancements.TRADING_PLACES);
		// Re-asked after the exchange, when the player carries the fall distance they swapped
		// into.
		if (wouldHaveDied && !wouldFallKill(player)) {
			SleightAdvancements.grant(player, SleightAdvancements.NOT_TODAY);
		}
		// Remember who displaced this creature, for For You First.
		if (vehicle instanceof class_1309 living) {
			DisplacedWatch.record(living, player);
		}
		return Result.DONE;
	}

	/** A refused snap is felt rather than nothing happening. */
	public static void refuse(class_3218 world, class_3222 player) {
		class_243 pos = player.method_19538();
		world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, SleightSounds.REFUSE, class_3419.field_15248, 0.8f, 1.0f);
		world.method_65096(class_2398.field_11251, pos.field_1352, pos.field_1351 + player.method_5751() * 0.8, pos.field_1350, 6, 0.15, 0.15, 0.15, 0.01);
		ServerPlayNetworking.send(player, new SwapFxPayload(SwapFxPayload.REFUSE));
	}

	/**
	 * Whether the player's current fall distance would deal at least their
	 * current health in damage. Creative players never die from falls.
	 */
	private static boolean wouldFallKill(class_1657 player) {
		if (player.method_7337() || player.field_6017 <= SAFE_FALL) {
			return false;
		}
		// Example: fall distance 23 and health 20 give 23 − 3 = 20, which is at least 20, so the
		// fall counts as lethal.
		return player.field_6017 - SAFE_FALL >= player.method_6032();
	}
}
