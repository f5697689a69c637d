// Stand-in for Minecraft's text.Text (class_2561): translatable text, shown through the mods' en_us lang files.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {
	private static Map<String, String> lang;
	private final String key;
	private final Object[] args;

	class_2561(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static class_5250 method_43471(String key) {
		return new class_5250(key, new Object[0]);
	}

	public static class_5250 method_43469(String key, Object... args) {
		return new class_5250(key, args);
	}

	/** The text as shown: the translation with its arguments filled in, or the key where none is found. */
	public String getString() {
		Object[] shown = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : String.valueOf(a)).toArray();
		// String.format throws on a missing argument or on a specifier other than %s, %n$s or %%,
		// whereas real Minecraft shows text instead of throwing.
		return String.format(lang().getOrDefault(key, key), shown);
	}

	@Override
	public String toString() {
		return getString();
	}

	private static synchronized Map<String, String> lang() {
		if (lang == null) {
			lang = new HashMap<>();
			for (String mod : FabricLoader.getInstance().modIds()) {
				InputStream in = class_2561.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
				if (in == null) {
					continue;
				}
				try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					lang.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
				} catch (java.io.IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
			}
		}
		return lang;
	}
}
