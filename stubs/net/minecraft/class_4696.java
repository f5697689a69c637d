// Stand-in for Minecraft's client.render.RenderLayers (class_4696).
package net.minecraft;

public final class class_4696 {
	private class_4696() {
	}

	/** Items that are not blocks draw in the translucent item layer. */
	public static class_1921 method_23678(class_1799 stack) {
		return new class_1921("item_entity_translucent_cull");
	}
}
