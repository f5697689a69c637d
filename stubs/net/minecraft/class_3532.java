// Stand-in for Minecraft's util.math.MathHelper (class_3532).
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	public static float method_15363(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float method_15374(float radians) {
		// Exact Math.sin, unlike the game's table-based sine.
		return (float) Math.sin(radians);
	}

	public static double method_16436(double t, double start, double end) {
		return start + t * (end - start);
	}
}
