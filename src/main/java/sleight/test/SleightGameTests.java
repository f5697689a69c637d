/*
 * Game tests drive the swap code directly, with no wand use or aiming: Ledger.exchange for
 * positions, fall distance, velocity, mounts and refusal; Displacement.isValidTarget for
 * filtering; TetherIndex cleanup on death; the wand's cooldown reading; and the TETHER component
 * round trip. Each test spawns its entities at fixed relative positions, captures the values it
 * needs before the call under test, then checks each result against a message naming what broke.
 * Only the tether index test touches static state.
 */
package sleight.test;

import java.util.UUID;

import net.fabricmc.fabric.api.gametest.v1.FabricGameTest;
import net.minecraft.class_1299;
import net.minecraft.class_1430;
import net.minecraft.class_1452;
import net.minecraft.class_1533;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4516;
import net.minecraft.class_6302;
import net.minecraft.class_7260;

import sleight.SleightComponents;
import sleight.SleightItems;
import sleight.config.SleightConfig;
import sleight.item.WandOfDisplacementItem;
import sleight.swap.Displacement;
import sleight.swap.Ledger;
import sleight.tether.TetherComponent;
import sleight.tether.TetherIndex;

/**
 * Game tests, each run in the empty fabric-gametest-api-v1 structure.
 */
public class SleightGameTests implements FabricGameTest {
	/**
	 * Tolerance for the position and velocity comparisons, tight enough that only rounding passes.
	 */
	private static final double EPSILON = 1.0e-6;

	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void ledgerSwapsPosition(class_4516 context) {
		class_3218 world = context.method_35943();
		// Two separate, open spots, so the exchange must succeed and must visibly move both
		// entities; the next two tests reuse the same layout.
		class_1430 a = context.method_35964(class_1299.field_6085, new class_2338(1, 2, 1));
		class_1430 b = context.method_35964(class_1299.field_6085, new class_2338(3, 2, 3));

		// Captured before the exchange, because exchange teleports both entities.
		class_243 aHome = a.method_19538();
		class_243 bHome = b.method_19538();

		// exchange refuses only when the first entity does not fit at the second's position; in
		// the empty structure it should pass, and otherwise the checks below would measure
		// nothing.
		context.method_46226(Ledger.exchange(world, a, b), "exchange should have been allowed");

		context.method_46226(a.method_19538().method_1025(bHome) < EPSILON, "first did not arrive at second's position");
		context.method_46226(b.method_19538().method_1025(aHome) < EPSILON, "second did not arrive at first's position");
		context.method_36036();
	}

	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void ledgerSwapsFallDistance(class_4516 context) {
		class_3218 world = context.method_35943();
		class_1430 a = context.method_35964(class_1299.field_6085, new class_2338(1, 2, 1));
		class_1430 b = context.method_35964(class_1299.field_6085, new class_2338(3, 2, 3));

		// 20 against 0, so a swap is unmistakable: afterwards a must read 0 and b must read 20.
		a.field_6017 = 20.0f;
		b.field_6017 = 0.0f;

		context.method_46226(Ledger.exchange(world, a, b), "exchange should have been allowed");

		context.method_46226(Math.abs(a.field_6017 - 0.0f) < EPSILON, "the falling one kept its fall distance: fall cancel is broken");
		context.method_46226(Math.abs(b.field_6017 - 20.0f) < EPSILON, "the grounded one did not inherit the fall: it would take no damage");
		context.method_36036();
	}

	/**
	 * Each entity must leave with the other's velocity.
	 */
	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void ledgerSwapsVelocity(class_4516 context) {
		class_3218 world = context.method_35943();
		class_1430 a = context.method_35964(class_1299.field_6085, new class_2338(1, 2, 1));
		class_1430 b = context.method_35964(class_1299.field_6085, new class_2338(3, 2, 3));

		// Non-zero on every axis, so a mix-up on any single axis still fails the check.
		class_243 falling = new class_243(0.4, -1.2, 0.25);
		a.method_18799(falling);
		b.method_18799(class_243.field_1353);

		context.method_46226(Ledger.exchange(world, a, b), "exchange should have been allowed");

		// applyVelocity gives each entity the other's velocity captured before either teleport, so
		// a must end with b's field_1353.
		context.method_46226(a.method_18798().method_1025(class_243.field_1353) < EPSILON, "first kept its velocity");
		context.method_46226(b.method_18798().method_1025(falling) < EPSILON, "second did not inherit the momentum");
		context.method_36036();
	}

	/** Swapping with a mount moves the mount, and the rider stays on it. */
	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void riddenStackMovesTogether(class_4516 context) {
		class_3218 world = context.method_35943();
		class_1452 horse = context.method_35964(class_1299.field_6093, new class_2338(3, 2, 3));
		class_1642 husk = context.method_35964(class_1299.field_6051, new class_2338(3, 2, 3));
		// Husk and horse share a spawn block so the mount can take place.
		husk.method_5873(horse, true);

		context.method_46226(husk.method_5765(), "rider failed to mount, test is not measuring anything");

		class_1430 cow = context.method_35964(class_1299.field_6085, new class_2338(1, 2, 1));
		class_243 cowHome = cow.method_19538();

		// Passing the husk's method_5668 swaps with the mount, the same entity Displacement.swap
		// picks for a ridden target.
		context.method_46226(Ledger.exchange(world, cow, husk.method_5668()), "exchange should have been allowed");

		// Looser than EPSILON: this only checks that the mount landed at the cow's old spot.
		context.method_46226(horse.method_19538().method_1025(cowHome) < 1.0, "the mount did not arrive where the other entity stood");
		// exchange only teleports the two entities and never dismounts anyone; only
		// Displacement.swap dismounts, and only the caster.
		context.method_46226(husk.method_5765(), "the rider was thrown off by the swap");
		context.method_36036();
	}

	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void suffocatingDestinationRefuses(class_4516 context) {
		class_3218 world = context.method_35943();
		class_1430 cow = context.method_35964(class_1299.field_6085, new class_2338(1, 2, 1));
		class_1430 pocket = context.method_35964(class_1299.field_6085, new class_2338(4, 2, 4));

		// Fill the space around the pocket's position with stone, so the cow has no room there.
		for (int x = 3; x <= 5; x++) {
			// A 3x3x3 stone cube, x and z from 3 to 5 and y from 2 to 4, placed after the pocket
			// cow spawned at (4,2,4), so its position is buried.
			for (int y = 2; y <= 4; y++) {
				for (int z = 3; z <= 5; z++) {
					context.method_35984(new class_2338(x, y, z), class_2246.field_10340);
				}
			}
		}

		class_243 cowHome = cow.method_19538();
		// fits tests the cow's box at the pocket's position, finds stone, and exchange returns
		// false before any teleport.
		context.method_49994(Ledger.exchange(world, cow, pocket), "exchange into solid rock should have been refused");
		// Nothing moved, so the cow must still be at its captured position.
		context.method_46226(cow.method_19538().method_1025(cowHome) < EPSILON, "a refused exchange still moved the entity");
		context.method_36036();
	}

	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void nonLivingIsNotATarget(class_4516 context) {
		// A fresh config, so these tests depend on its defaults.
		SleightConfig config = new SleightConfig();
		class_1430 wielder = context.method_35964(class_1299.field_6085, new class_2338(1, 2, 1));

		// A block for the item frame to sit on.
		context.method_35984(new class_2338(3, 2, 3), class_2246.field_10340);
		// Sits on the stone at (3,2,3); the test expects the frame to be rejected because it is
		// not a living entity, the branch isValidTarget takes for anything that is not a player,
		// projectile or living creature.
		class_1533 frame = context.method_35964(class_1299.field_6043, new class_2338(3, 3, 3));
		context.method_49994(Displacement.isValidTarget(frame, wielder, config), "an item frame was accepted as a target");
		context.method_36036();
	}

	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void blacklistedMobIsNotATarget(class_4516 context) {
		SleightConfig config = new SleightConfig();
		// The wielder does not need to be a player: isValidTarget compares identity only.
		class_1430 wielder = context.method_35964(class_1299.field_6085, new class_2338(1, 2, 1));

		class_1430 ordinary = context.method_35964(class_1299.field_6085, new class_2338(3, 2, 3));
		context.method_46226(Displacement.isValidTarget(ordinary, wielder, config), "an ordinary cow was rejected");

		class_7260 warden = context.method_35964(class_1299.field_38095, new class_2338(4, 2, 4));
		// Passes only while the default config's blacklist covers this mob.
		context.method_49994(Displacement.isValidTarget(warden, wielder, config), "the Warden was accepted as a target");

		// Aiming should never hit the wielder, but the check has to be air-tight on its own.
		context.method_49994(Displacement.isValidTarget(wielder, wielder, config), "the wand accepted its own wielder");
		context.method_36036();
	}

	/** A creature's mark must leave the index when it dies. */
	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void tetherIndexForgetsDeadCreature(class_4516 context) {
		class_1430 cow = context.method_35964(class_1299.field_6085, new class_2338(2, 2, 2));
		UUID owner = UUID.randomUUID();
		// A random owner is enough; the test only checks whether the mark is present.
		TetherIndex.add(cow.method_5667(), owner);

		cow.method_5768(context.method_35943());
		// Called by hand after the kill, so the test checks the index's own removal and nothing
		// else.
		TetherIndex.onDeath(cow);

		context.method_49994(TetherIndex.isMarked(cow.method_5667()), "the index still holds a mark for a dead creature");
		context.method_36036();
	}

	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void cooldownsCountDownOnTheStack(class_4516 context) {
		class_3218 world = context.method_35943();
		class_1799 wand = new class_1799(SleightItems.WAND_OF_DISPLACEMENT);

		// A new stack carries no SNAP_READY_AT value, which must read as no cooldown.
		context.method_46226(WandOfDisplacementItem.snapCooldownRemaining(wand, world) == 0, "a fresh wand was already on cooldown");

		// Ready 80 ticks after the current world time, so the remaining count must read exactly
		// 80, as both reads happen within the same tick.
		wand.method_57379(SleightComponents.SNAP_READY_AT, world.method_8510() + 80);
		context.method_46226(WandOfDisplacementItem.snapCooldownRemaining(wand, world) == 80, "the snap cooldown did not read back");

		// Expired readings must clamp to zero rather than go negative.
		wand.method_57379(SleightComponents.SNAP_READY_AT, world.method_8510() - 5);
		context.method_46226(WandOfDisplacementItem.snapCooldownRemaining(wand, world) == 0, "an expired cooldown did not clamp to zero");
		context.method_36036();
	}

	@class_6302(method_35936 = "fabric-gametest-api-v1:empty")
	public void tetherComponentRoundTrips(class_4516 context) {
		class_1799 wand = new class_1799(SleightItems.WAND_OF_DISPLACEMENT);
		UUID entity = UUID.randomUUID();
		// Distinct, non-integer coordinates, so a swapped or truncated axis shows up in the check
		// below.
		TetherComponent tether = new TetherComponent(entity, "minecraft:overworld", 1.5, 64.0, -2.5);

		wand.method_57379(SleightComponents.TETHER, tether);
		TetherComponent read = wand.method_57824(SleightComponents.TETHER);

		context.method_46226(read != null && read.entity().equals(entity), "the mark did not survive the component");
		context.method_46226(read.lastKnownPos().method_1025(new class_243(1.5, 64.0, -2.5)) < EPSILON, "the last known position was mangled");

		// After removal the stack must no longer report holding the component, as when a mark is
		// spent.
		wand.method_57381(SleightComponents.TETHER);
		context.method_49994(wand.method_57826(SleightComponents.TETHER), "the mark was not spent");
		context.method_36036();
	}
}
