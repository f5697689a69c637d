// Stand-in for Minecraft's network.packet.s2c.play.EntityVelocityUpdateS2CPacket (class_2743).
package net.minecraft;

import java.util.UUID;

public record class_2743(UUID entity, class_243 velocity) implements class_2596 {
	/**
	 * Keeps the velocity as given, where Minecraft clamps each axis to between -3.9 and 3.9.
	 */
	public class_2743(class_1297 entity) {
		this(entity.method_5667(), entity.method_18798());
	}
}
