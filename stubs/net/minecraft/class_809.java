// Stand-in for Minecraft's client.render.model.json.ModelTransformation (class_809): a model's display transforms.
package net.minecraft;

import java.util.Map;

public record class_809(Map<class_811, class_804> display) {
	public class_804 method_3503(class_811 mode) {
		return display.getOrDefault(mode, class_804.IDENTITY);
	}
}
