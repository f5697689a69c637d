// Stand-in for Minecraft's network.codec.PacketCodecs (class_9135): the wire forms of plain values.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class class_9135 {
	public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	public static final class_9139<ByteBuf, Long> field_48551 = class_9139.of(class_9135::writeVarLong, class_9135::readVarLong);
	public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.of((buf, v) -> writeVarLong(buf, v & 0xFFFFFFFFL),
			buf -> (int) readVarLong(buf));
	public static final class_9139<ByteBuf, Double> field_48553 = class_9139.of(ByteBuf::writeDouble, ByteBuf::readDouble);
	/**
	 * No length cap here, unlike Minecraft's 32767-character limit.
	 */
	public static final class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, s) -> {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		field_48550.encode(buf, bytes.length);
		buf.writeBytes(bytes);
	}, buf -> buf.readCharSequence(field_48550.decode(buf), StandardCharsets.UTF_8).toString());

	private class_9135() {
	}

	/** Seven bits a byte, the high bit saying another byte follows. */
	private static void writeVarLong(ByteBuf buf, long value) {
		while ((value & ~0x7FL) != 0) {
			buf.writeByte((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buf.writeByte((int) value);
	}

	/**
	 * Reads any number of bytes, unlike Minecraft, which throws past ten for a VarLong or five for
	 * a VarInt.
	 */
	private static long readVarLong(ByteBuf buf) {
		long value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buf.readByte();
			value |= (long) (b & 0x7F) << shift;
			if ((b & 0x80) == 0) {
				return value;
			}
		}
	}

	public static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
		return codec -> class_9139.of((buf, list) -> {
			field_48550.encode(buf, list.size());
			list.forEach(v -> codec.encode(buf, v));
		}, buf -> {
			int size = field_48550.decode(buf);
			List<V> list = new ArrayList<>(size);
			for (int i = 0; i < size; i++) {
				list.add(codec.decode(buf));
			}
			return list;
		});
	}
}
