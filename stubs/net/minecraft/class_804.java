// Stand-in for Minecraft's client.render.model.json.Transformation (class_804): one display transform of a model.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public record class_804(Vector3f rotation, Vector3f translation, Vector3f scale) {
	public static final class_804 IDENTITY = new class_804(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));

	/** Reads a transform from a model's display entry; translation is in sixteenths of a block. */
	static class_804 of(JsonObject json) {
		return new class_804(vector(json, "rotation", 0), vector(json, "translation", 0).div(16), vector(json, "scale", 1));
	}

	private static Vector3f vector(JsonObject json, String name, float fallback) {
		JsonArray a = json.getAsJsonArray(name);
		return a == null ? new Vector3f(fallback) : new Vector3f(a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsFloat());
	}

	/** Applies the transform, mirrored for the left hand. */
	public void method_23075(boolean leftHanded, class_4587 matrices) {
		float side = leftHanded ? -1 : 1;
		matrices.method_46416(side * translation.x, translation.y, translation.z);
		matrices.method_22907(new Quaternionf().rotationXYZ((float) Math.toRadians(rotation.x),
				(float) Math.toRadians(side * rotation.y), (float) Math.toRadians(side * rotation.z)));
		matrices.method_22905(scale.x, scale.y, scale.z);
	}
}
