// Stand-in for Minecraft's client.render.item.ItemRenderer (class_918).
package net.minecraft;

import org.joml.Matrix4f;

public class class_918 {
	/** Draws an item in the world; the stand-in has no item models of its own, mixins add theirs at its TAIL. */
	public void method_23177(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
			class_4597 consumers, class_1937 world, int light, int overlay, int seed) {
	}

	/** Draws {@code model} into its layer with the current matrix and the given light. */
	public static void method_62476(class_811 mode, class_4587 matrices, class_4597 consumers, int light, int overlay,
			int[] tints, class_1087 model, class_1921 layer, class_10444.class_10445 glint) {
		consumers.getBuffer(layer).drawn.add(new class_4588.Model(model, light, new Matrix4f(matrices.peek())));
	}
}
