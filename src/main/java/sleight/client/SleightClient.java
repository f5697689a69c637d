/*
 * Hooks the client to the mod's two payloads and to the client tick. Config payloads update
 * ClientConfig, and swap-effect payloads start a WandAnimation. Each tick advances targeting and
 * animation, then draws the tether thread: when the held wand's TETHER component names an entity
 * that is loaded in the client world, a row of particles runs from the player to it. The thread is
 * redrawn only every TICKS_BETWEEN ticks.
 */
package sleight.client;

import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import sleight.SleightComponents;
import sleight.net.ConfigSyncPayload;
import sleight.net.SwapFxPayload;
import sleight.tether.TetherComponent;

/**
 * Client-side wiring: the payload receivers, the per-tick updates and the
 * particle thread drawn from the player to the tethered entity.
 */
@Environment(EnvType.CLIENT)
public class SleightClient implements ClientModInitializer {
	/**
	 * SPACING is the distance in blocks per particle, MAX_PARTICLES caps the count, and
	 * TICKS_BETWEEN sets how often the thread is redrawn.
	 */
	private static final double SPACING = 1.6;
	private static final int MAX_PARTICLES = 14;
	private static final int TICKS_BETWEEN = 4;

	private static int clientTick;

	@Override
	public void onInitializeClient() {
		// Receivers run off the client thread, so execute defers each update to it before static
		// state is touched.
		ClientPlayNetworking.registerGlobalReceiver(
				ConfigSyncPayload.ID, (payload, context) -> context.client().execute(() -> ClientConfig.accept(payload)));
		ClientPlayNetworking.registerGlobalReceiver(
				SwapFxPayload.ID, (payload, context) -> context.client().execute(() -> WandAnimation.play(payload.kind())));
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			WandTargeting.tick(client);
			WandAnimation.tick();
			drawThread(client);
		});
		GlowModel.register();
		TargetHighlight.register();
	}

	private static void drawThread(class_310 client) {
		// The counter is pre-incremented, so drawing happens on ticks 4, 8, 12 and so on.
		if (++clientTick % TICKS_BETWEEN != 0) {
			return;
		}
		class_746 player = client.field_1724;
		class_638 world = client.field_1687;
		class_1799 wand = WandTargeting.heldWand();
		if (player == null || world == null || wand == null) {
			return;
		}
		TetherComponent tether = wand.method_57824(SleightComponents.TETHER);
		if (tether == null) {
			return;
		}
		// If the tethered entity is not loaded on this client, no thread is drawn.
		class_1297 target = byUuid(world, tether.entity());
		if (target == null) {
			return;
		}
		// Both ends are raised above the entity positions, by 0.7 and 0.6 times a per-entity
		// height value.
		class_243 from = player.method_19538().method_1031(0, player.method_5751() * 0.7, 0);
		class_243 to = target.method_19538().method_1031(0, target.method_17682() * 0.6, 0);
		// At a distance of 8 blocks, 8 / 1.6 gives 5 particles; at 2 blocks the raw 1 is raised to
		// 2; at 40 blocks the raw 25 is capped at 14.
		int count = Math.min(MAX_PARTICLES, Math.max(2, (int) (from.method_1022(to) / SPACING)));
		// Phase cycles over 40 ticks; because drawing happens every 4th tick, it advances 0.1 per
		// draw and moves each point slightly along the line.
		double phase = (clientTick % 40) / 40.0; // the thread flows toward the target
		for (int i = 0; i < count; i++) {
			// t runs from phase/count to below 1, so no particle lands exactly on the target's
			// point.
			double t = (i + phase) / count;
			class_243 point = from.method_35590(to, t);
			world.method_8406(class_2398.field_28479, point.field_1352, point.field_1351, point.field_1350, 0, 0, 0);
		}
	}

	/**
	 * Scans every entity in the client world and returns null when none has the UUID.
	 */
	private static class_1297 byUuid(class_638 world, UUID uuid) {
		for (class_1297 entity : world.method_18112()) {
			if (entity.method_5667().equals(uuid)) {
				return entity;
			}
		}
		return null;
	}
}
