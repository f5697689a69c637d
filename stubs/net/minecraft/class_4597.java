// Stand-in for Minecraft's client.render.VertexConsumerProvider (class_4597): one consumer a layer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_4597 {
	private final Map<class_1921, class_4588> buffers = new HashMap<>();

	public class_4588 getBuffer(class_1921 layer) {
		return buffers.computeIfAbsent(layer, l -> new class_4588());
	}
}
