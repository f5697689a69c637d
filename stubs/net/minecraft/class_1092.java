// Stand-in for Minecraft's client.render.model.BakedModelManager (class_1092): bakes the models that plugins add.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

public class class_1092 {
	private final Map<class_2960, class_1087> models = new HashMap<>();

	public class_1092() {
		for (ModelLoadingPlugin plugin : ModelLoadingPlugin.PLUGINS) {
			plugin.initialize(ids -> {
				for (class_2960 id : ids) {
					load(id);
				}
			});
		}
	}

	private void load(class_2960 id) {
		InputStream in = getClass().getResourceAsStream("/assets/" + id.namespace() + "/models/" + id.path() + ".json");
		if (in == null) {
			return;
		}
		JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		Map<class_811, class_804> display = new EnumMap<>(class_811.class);
		JsonObject entries = json.has("display") ? json.getAsJsonObject("display") : new JsonObject();
		entries.keySet().forEach(mode -> display.put(class_811.valueOf(mode.toUpperCase()), class_804.of(entries.getAsJsonObject(mode))));
		models.put(id, new class_1087(id, new class_809(display)));
	}

	/** The baked model a plugin added, or null when it was not added or its file is missing. */
	public class_1087 getModel(class_2960 id) {
		return models.get(id);
	}
}
