// Stand-in for Minecraft's server.ServerAdvancementLoader (class_2989): reads data/<ns>/advancement/<path>.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_2989 {
	/** The advancement, or null when no such file is on the classpath. */
	public class_8779 method_12896(class_2960 id) {
		InputStream in = getClass().getResourceAsStream("/data/" + id.namespace() + "/advancement/" + id.path() + ".json");
		if (in == null) {
			return null;
		}
		JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		return new class_8779(id, json.getAsJsonObject("criteria").keySet());
	}
}
