// Stand-in for Minecraft's server.network.ServerPlayNetworkHandler (class_3244): the server's end of a player's connection.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
	private final class_3222 player;
	/** The client at the other end, or null where none plays here. */
	public class_310 client;
	/** Packets sent to the player, in order. */
	public final List<class_2596> packets = new ArrayList<>();

	public class_3244(class_3222 player) {
		this.player = player;
	}

	public class_3222 method_32311() {
		return player;
	}

	public void method_14363(double x, double y, double z, float yaw, float pitch) {
		player.setPos(new class_243(x, y, z));
		player.setRotation(yaw, pitch);
	}

	public void method_14364(class_2596 packet) {
		packets.add(packet);
	}
}
