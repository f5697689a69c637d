// Stand-in for Minecraft's entity.projectile.ProjectileUtil (class_1675).
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
	private class_1675() {
	}

	/** The nearest entity in {@code box} passing {@code predicate} whose box the segment crosses, within the distance. */
	public static class_3966 method_18075(class_1297 entity, class_243 from, class_243 to, class_238 box,
			Predicate<class_1297> predicate, double maxDistanceSq) {
		class_3966 nearest = null;
		double best = maxDistanceSq;
		for (class_1297 other : entity.world.entities()) {
			if (other == entity || !box.intersects(other.method_5829()) || !predicate.test(other)) {
				continue;
			}
			Optional<class_243> hit = other.method_5829().raycast(from, to);
			if (hit.isPresent() && from.method_1025(hit.get()) < best) {
				best = from.method_1025(hit.get());
				nearest = new class_3966(other, hit.get());
			}
		}
		return nearest;
	}
}
