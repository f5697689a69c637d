// Stand-in for Fabric Loader's FabricLoader: the mods' fabric.mod.json files on the classpath, and their entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final List<JsonObject> mods = new ArrayList<>();
	/** One instance a class, whichever entrypoints name it. */
	private final Map<String, Object> instances = new HashMap<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		// In this stub the path resolves against the working directory, whereas Fabric Loader's
		// config directory sits under the game directory.
		return Path.of("config").toAbsolutePath();
	}

	/** The ids of the mods found. */
	public List<String> modIds() {
		// This method is not part of FabricLoader's API; the real loader lists mods through
		// getAllMods.
		return mods.stream().map(mod -> mod.get("id").getAsString()).toList();
	}

	public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) {
				continue;
			}
			for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
				found.add(type.cast(instances.computeIfAbsent(entry.getAsString(), FabricLoader::instantiate)));
			}
		}
		return found;
	}

	private static Object instantiate(String className) {
		try {
			return Class.forName(className).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not create entrypoint " + className, e);
		}
	}
}
