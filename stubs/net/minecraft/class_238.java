// Stand-in for Minecraft's util.math.Box (class_238).
package net.minecraft;

import java.util.Optional;

public class class_238 {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
		minX = Math.min(x1, x2);
		minY = Math.min(y1, y2);
		minZ = Math.min(z1, z2);
		maxX = Math.max(x1, x2);
		maxY = Math.max(y1, y2);
		maxZ = Math.max(z1, z2);
	}

	public class_238 method_989(double x, double y, double z) {
		return new class_238(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
	}

	public class_238 method_1014(double d) {
		return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
	}

	public class_238 method_18804(class_243 v) {
		return new class_238(minX + Math.min(0, v.field_1352), minY + Math.min(0, v.field_1351), minZ + Math.min(0, v.field_1350),
				maxX + Math.max(0, v.field_1352), maxY + Math.max(0, v.field_1351), maxZ + Math.max(0, v.field_1350));
	}

	/** Whether the two boxes overlap by more than a touch. */
	public boolean intersects(class_238 o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	public boolean contains(class_243 p) {
		return p.field_1352 >= minX && p.field_1352 < maxX && p.field_1351 >= minY && p.field_1351 < maxY
				&& p.field_1350 >= minZ && p.field_1350 < maxZ;
	}

	/** Where the segment from {@code from} to {@code to} first enters this box (slab method). */
	public Optional<class_243> raycast(class_243 from, class_243 to) {
		double[] o = { from.field_1352, from.field_1351, from.field_1350 };
		double[] d = { to.field_1352 - o[0], to.field_1351 - o[1], to.field_1350 - o[2] };
		double[] lo = { minX, minY, minZ };
		double[] hi = { maxX, maxY, maxZ };
		double enter = 0, exit = 1;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0e-12) {
				if (o[i] < lo[i] || o[i] > hi[i]) {
					return Optional.empty();
				}
				continue;
			}
			double a = (lo[i] - o[i]) / d[i];
			double b = (hi[i] - o[i]) / d[i];
			enter = Math.max(enter, Math.min(a, b));
			exit = Math.min(exit, Math.max(a, b));
		}
		// A segment that starts inside the box hits at its start here, since enter stays 0,
		// whereas the real raycast reports no hit then.
		return enter > exit ? Optional.empty() : Optional.of(from.method_35590(to, enter));
	}

	@Override
	public String toString() {
		return String.format("box[%.2f, %.2f, %.2f -> %.2f, %.2f, %.2f]", minX, minY, minZ, maxX, maxY, maxZ);
	}
}
