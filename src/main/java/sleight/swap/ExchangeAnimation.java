package sleight.swap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

/**
 * Particle trails drawn between the two ends of an exchange.
 *
 * Two spirals run in opposite directions between the old positions, with a
 * burst at both ends when the exchange starts and when the animation finishes.
 * Particles are spawned from the server world each tick.
 */
public final class ExchangeAnimation {
	private ExchangeAnimation() {
	}

	/** Ten ticks, half a second. */
	private static final int DURATION = 10;
	private static final int DENSITY = 5;

	private static final List<Exchange> ACTIVE = new ArrayList<>();

	public static void start(class_3218 world, class_243 from, class_243 to) {
		if (from.method_1025(to) < 1.0e-6) {
			return;
		}
		Exchange exchange = new Exchange(world, from, to);
		exchange.burst(from);
		exchange.burst(to);
		ACTIVE.add(exchange);
	}

	public static void tick(MinecraftServer server) {
		for (Iterator<Exchange> it = ACTIVE.iterator(); it.hasNext(); ) {
			if (!it.next().advance()) {
				it.remove();
			}
		}
	}

	public static void clear() {
		ACTIVE.clear();
	}

	private static final class Exchange {
		private final class_3218 world;
		private final class_243 from;
		private final class_243 to;
		private final class_243 side;
		private final class_243 up;
		private final double radius;
		private int tick;

		Exchange(class_3218 world, class_243 from, class_243 to) {
			this.world = world;
			this.from = from;
			this.to = to;
			double distance = from.method_1022(to);
			this.radius = Math.min(1.6, 0.35 + distance * 0.05);

			class_243 forward = to.method_1020(from).method_1029();
			class_243 across = forward.method_1036(new class_243(0, 1, 0));
			if (across.method_1027() < 1.0e-6) {
				across = new class_243(1, 0, 0);
			}
			this.side = across.method_1029();
			this.up = forward.method_1036(side).method_1029();
		}

		/** @return whether the spiral is still running. */
		boolean advance() {
			if (tick >= DURATION) {
				return false;
			}

			double start = tick / (double) DURATION;
			double end = (tick + 1) / (double) DURATION;
			for (int i = 0; i < DENSITY; i++) {
				double t = class_3532.method_16436((i + 0.5) / DENSITY, start, end);
				// Opposite signs: the two spirals interleave and never sit on top of one another.
				class_243 a = point(t, 1.0);
				class_243 b = point(1.0 - t, -1.0);
				world.method_65096(class_2398.field_11207, a.field_1352, a.field_1351, a.field_1350, 1, 0, 0, 0, 0);
				world.method_65096(class_2398.field_23190, b.field_1352, b.field_1351, b.field_1350, 1, 0, 0, 0, 0);
			}

			tick++;
			if (tick >= DURATION) {
				burst(to);
				burst(from);
				return false;
			}
			return true;
		}

		/**
		 * One and a half turns between the ends, bulging out to {@code radius}
		 * at the midpoint and closing to nothing at both ends.
		 */
		private class_243 point(double t, double sign) {
			double turns = 3.0 * Math.PI * t;
			double flare = Math.sin(Math.PI * t) * radius * sign;
			class_243 centre = from.method_35590(to, t).method_1031(0, 0.9, 0);
			return centre
				.method_1019(side.method_1021(Math.cos(turns) * flare))
				.method_1019(up.method_1021(Math.sin(turns) * flare));
		}

		void burst(class_243 at) {
			world.method_65096(class_2398.field_23190, at.field_1352, at.field_1351 + 0.9, at.field_1350, 18, 0.25, 0.45, 0.25, 0.14);
			world.method_65096(class_2398.field_11207, at.field_1352, at.field_1351 + 0.9, at.field_1350, 6, 0.10, 0.25, 0.10, 0.02);
		}
	}
}
