// Stand-in for Minecraft's client.render.VertexRendering (class_9974).
package net.minecraft;

public final class class_9974 {
	private class_9974() {
	}

	/**
	 * Unlike Minecraft, ignores the matrices.
	 */
	public static void method_62295(class_4587 matrices, class_4588 lines, class_238 box, float red, float green, float blue,
			float alpha) {
		lines.drawn.add(new class_4588.Box(box, red, green, blue, alpha));
	}
}
