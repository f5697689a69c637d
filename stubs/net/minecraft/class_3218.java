// Stand-in for Minecraft's server.world.ServerWorld (class_3218).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	public class_3218(MinecraftServer server, class_5321<class_1937> key) {
		super(server, key, false, new HashMap<>(), new ArrayList<>());
	}

	public class_1297 method_14190(UUID uuid) {
		return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
	}

	/** Shows particles to the players in this world; returns how many saw them. */
	public int method_65096(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz,
			double speed) {
		particles.add(new Particle(type, new class_243(x, y, z), count));
		return (int) entities.stream().filter(e -> e instanceof class_3222).count();
	}

	/** Puts a new entity of {@code type} at {@code pos}. */
	public <T extends class_1297> T spawn(class_1299<T> type, class_243 pos) {
		T entity = type.create(this);
		entity.setPos(pos);
		entities.add(entity);
		return entity;
	}

	public void advanceTime() {
		time++;
	}
}
