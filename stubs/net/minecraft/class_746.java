// Stand-in for Minecraft's client.network.ClientPlayerEntity (class_746): mirrors its server player, as the game's sync would.
package net.minecraft;

public class class_746 extends class_742 {
	private final class_3222 server;

	public class_746(class_638 world, class_3222 server) {
		super(world);
		this.server = server;
		this.uuid = server.method_5667();
		this.inventory = server.method_31548();
		sync();
	}

	/** Takes the server player's position, look and sneaking. */
	public void sync() {
		setPos(server.method_19538());
		setRotation(server.method_36454(), server.method_36455());
		sneaking = server.method_5715();
	}
}
