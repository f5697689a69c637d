// Stand-in for Minecraft's world.World (class_1937): blocks, entities, time, and the sounds and particles it made.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
	public final boolean field_9236;
	final MinecraftServer server;
	private final class_5321<class_1937> key;
	final Map<class_2338, class_2248> blocks;
	final List<class_1297> entities;
	long time;
	/** Sounds played in the world, in order. */
	public final List<class_3414> sounds = new ArrayList<>();
	/** Particles shown in the world, in order. */
	public final List<Particle> particles = new ArrayList<>();

	public record Particle(class_2394 type, class_243 pos, int count) {
	}

	protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean client,
			Map<class_2338, class_2248> blocks, List<class_1297> entities) {
		this.server = server;
		this.key = key;
		this.field_9236 = client;
		this.blocks = blocks;
		this.entities = entities;
	}

	public long method_8510() {
		return time;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	/** The entities in the world. */
	public List<class_1297> entities() {
		return entities;
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
			float volume, float pitch) {
		sounds.add(sound);
	}

	public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(new Particle(type, new class_243(x, y, z), 1));
	}

	public class_2818 method_8497(int x, int z) {
		return new class_2818(this, x, z);
	}

	public void setBlock(class_2338 pos, class_2248 block) {
		blocks.put(pos, block);
	}

	private static class_238 cube(class_2338 pos) {
		return new class_238(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1);
	}

	/** Whether {@code box} touches no solid block. */
	public boolean method_8587(class_1297 entity, class_238 box) {
		return blocks.keySet().stream().noneMatch(pos -> cube(pos).intersects(box));
	}

	/** The first solid block the segment crosses, or a miss at its end. */
	public class_3965 method_17742(class_3959 context) {
		class_243 from = context.start();
		class_243 nearest = null;
		for (class_2338 pos : blocks.keySet()) {
			Optional<class_243> hit = cube(pos).raycast(from, context.end());
			if (hit.isPresent() && (nearest == null || from.method_1025(hit.get()) < from.method_1025(nearest))) {
				nearest = hit.get();
			}
		}
		return nearest == null ? new class_3965(context.end(), class_239.class_240.field_1333)
				: new class_3965(nearest, class_239.class_240.BLOCK);
	}
}
