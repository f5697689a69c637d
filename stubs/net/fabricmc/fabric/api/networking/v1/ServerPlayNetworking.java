// Stand-in for Fabric API's ServerPlayNetworking: a payload crosses the wire to the player's client, where one plays here.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {
	}

	public static void send(class_3222 player, class_8710 payload) {
		class_8710 received = PayloadTypeRegistry.playS2C().transmit(new class_9129(), payload);
		if (player.field_13987.client != null) {
			ClientPlayNetworking.receive(player.field_13987.client, received);
		}
	}
}
