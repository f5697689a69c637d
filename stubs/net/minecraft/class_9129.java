// Stand-in for Minecraft's network.RegistryByteBuf (class_9129): a heap buffer.
package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class class_9129 extends UnpooledHeapByteBuf {
	public class_9129() {
		super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
	}
}
