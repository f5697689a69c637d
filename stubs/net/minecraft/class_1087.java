// Stand-in for Minecraft's client.render.model.BakedModel (class_1087).
package net.minecraft;

public record class_1087(class_2960 id, class_809 transformation) {
	public class_809 method_4709() {
		return transformation;
	}
}
