// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends ByteBuf> {
	private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
	private final Map<class_8710.class_9154<?>, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

	public static PayloadTypeRegistry<class_9129> playS2C() {
		return PLAY_S2C;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
		if (codecs.putIfAbsent(id, codec) != null) {
			throw new IllegalArgumentException("Payload type " + id.id() + " is already registered");
		}
	}

	/** Writes the payload with its id's codec and reads it back, as the wire would. */
	@SuppressWarnings("unchecked")
	public class_8710 transmit(B buf, class_8710 payload) {
		class_9139<B, class_8710> codec = (class_9139<B, class_8710>) codecs.get(payload.method_56479());
		if (codec == null) {
			throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
		}
		codec.encode(buf, payload);
		return codec.decode(buf);
	}
}
