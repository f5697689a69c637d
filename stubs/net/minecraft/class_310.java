// Stand-in for Minecraft's client.MinecraftClient (class_310): the one client, its ticks and frames.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_638 field_1687;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	private class_1092 models;
	/** What the last frame drew into the world. */
	public class_4597 consumers;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_1092 method_1554() {
		if (models == null) {
			models = new class_1092();
		}
		return models;
	}

	/** Runs the task on the client's thread, which is this one. */
	public void execute(Runnable task) {
		task.run();
	}

	/** Plays as {@code player}: its world and a client player that mirrors it. */
	public void connect(class_3222 player) {
		field_1687 = new class_638((class_3218) player.world);
		field_1724 = new class_746(field_1687, player);
		field_1687.player = field_1724;
		player.field_13987.client = this;
	}

	public void tick() {
		if (field_1724 != null) {
			field_1724.sync();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** One frame: the world pass, then the HUD, drawn on a screen of the given size. */
	public class_332 render(int width, int height) {
		consumers = new class_4597();
		WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(
				new WorldRenderContext(new class_4587(), consumers, new class_4184(field_1724.method_33571())));
		class_332 hud = new class_332(width, height);
		HudRenderCallback.EVENT.invoker().onHudRender(hud, new class_9779(1.0f));
		return hud;
	}
}
