package sleight.swap;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * The bookkeeping behind an exchange, in one place: positions, velocities and
 * fall distances, plus the packets players need to see the result.
 */
public final class Ledger {
	private Ledger() {
	}

	/**
	 * Whether {@code entity} could stand at {@code pos} without colliding with
	 * the world.
	 */
	public static boolean fits(class_3218 world, class_1297 entity, class_243 pos) {
		class_238 box = entity.method_18377(entity.method_18376()).method_30757(pos);
		return world.method_8587(entity, box);
	}

	/**
	 * Exchange the positions, velocities and fall distances of two entities.
	 * Refuses, moving nothing, when the first entity does not fit at the
	 * second one's position.
	 */
	public static boolean exchange(class_3218 world, class_1297 a, class_1297 b) {
		class_243 posA = a.method_19538();
		class_243 posB = b.method_19538();

		if (!fits(world, a, posB)) {
			return false;
		}

		class_243 velocityA = a.method_18798();
		class_243 velocityB = b.method_18798();
		float fallA = a.field_6017;
		float fallB = b.field_6017;

		teleport(a, posB);
		teleport(b, posA);

		applyVelocity(a, velocityB);
		applyVelocity(b, velocityA);

		a.field_6017 = fallB;
		b.field_6017 = fallA;
		return true;
	}

	private static void teleport(class_1297 entity, class_243 pos) {
		if (entity instanceof class_3222 player) {
			player.field_13987.method_14363(pos.field_1352, pos.field_1351, pos.field_1350, player.method_36454(), player.method_36455());
		} else {
			entity.method_5859(pos.field_1352, pos.field_1351, pos.field_1350);
		}
	}

	private static void applyVelocity(class_1297 entity, class_243 velocity) {
		entity.method_18799(velocity);
		entity.field_6037 = true;

		if (entity instanceof class_3222 player) {
			player.field_13987.method_14364(new class_2743(player));
		}
	}
}
