// Stand-in for Minecraft's client.render.VertexConsumer (class_4588): keeps what was drawn into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_4588 {
	public final List<Object> drawn = new ArrayList<>();

	public record Box(class_238 box, float red, float green, float blue, float alpha) {
	}

	public record Model(class_1087 model, int light, Matrix4f pose) {
	}
}
