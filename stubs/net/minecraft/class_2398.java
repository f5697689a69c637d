// Stand-in for Minecraft's particle.ParticleTypes (class_2398): the particles the mod shows.
package net.minecraft;

public final class class_2398 {
	public static final class_2394 field_11207 = new class_2394("exchange_spiral");
	public static final class_2394 field_11251 = new class_2394("smoke");
	public static final class_2394 field_23190 = new class_2394("exchange_burst");
	public static final class_2394 field_28479 = new class_2394("glow");

	private class_2398() {
	}
}
