// Stand-in for Minecraft's util.Uuids (class_4844).
package net.minecraft;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public final class class_4844 {
	public static final Codec<UUID> field_40825 = Codec.STRING.xmap(UUID::fromString, UUID::toString);
	public static final class_9139<ByteBuf, UUID> field_48453 = class_9139.of((buf, uuid) -> {
		buf.writeLong(uuid.getMostSignificantBits());
		buf.writeLong(uuid.getLeastSignificantBits());
	}, buf -> new UUID(buf.readLong(), buf.readLong()));

	private class_4844() {
	}
}
