// Stand-in for Minecraft's entity.Entity (class_1297): position, look, velocity, riding and removal.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
	public float field_6017;
	public boolean field_6037;
	private final class_1299<?> type;
	protected class_1937 world;
	protected UUID uuid = UUID.randomUUID();
	private class_243 pos = class_243.field_1353;
	private class_243 velocity = class_243.field_1353;
	private float yaw;
	private float pitch;
	private boolean removed;
	protected boolean sneaking;
	private class_1297 vehicle;
	private final List<class_1297> passengers = new ArrayList<>();

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1937 world() { return world; }
	public UUID method_5667() { return uuid; }
	public class_1299<?> method_5864() { return type; }
	public MinecraftServer method_5682() { return world.server; }
	public boolean method_5715() { return sneaking; }
	public boolean method_5805() { return !removed; }
	public boolean method_7325() { return false; }
	public class_4050 method_18376() { return class_4050.STANDING; }
	public class_4048 method_18377(class_4050 pose) { return type.dimensions; }
	public float method_17682() { return method_18377(method_18376()).height(); }
	public float method_5751() { return method_18377(method_18376()).eyeHeight(); }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public class_243 method_33571() { return pos.method_1031(0, method_5751(), 0); }
	public class_238 method_5829() { return method_18377(method_18376()).method_30757(pos); }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }

	/** The unit look vector for the entity's yaw and pitch. */
	public class_243 method_5828(float tickDelta) {
		double p = Math.toRadians(pitch);
		double y = Math.toRadians(-yaw);
		return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	public void setPos(class_243 pos) {
		this.pos = pos;
	}

	public void setRotation(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	/** Turns the entity's eyes to {@code target}. */
	public void lookAt(class_243 target) {
		class_243 d = target.method_1020(method_33571());
		setRotation((float) -Math.toDegrees(Math.atan2(d.field_1352, d.field_1350)),
				(float) -Math.toDegrees(Math.atan2(d.field_1351, Math.hypot(d.field_1352, d.field_1350))));
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** Moves the entity, and its riders with it. */
	public void method_5859(double x, double y, double z) {
		setPos(new class_243(x, y, z));
		for (class_1297 passenger : passengers) {
			passenger.method_5859(x, y + method_17682(), z);
		}
	}

	/**
	 * In this stub force is ignored. Without force, Minecraft also checks that this entity can
	 * ride and that the vehicle can take a passenger, and this stub skips both checks.
	 */
	public boolean method_5873(class_1297 vehicle, boolean force) {
		if (vehicle == this || vehicle.method_5668() == this) {
			return false;
		}
		method_5848();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		method_5859(vehicle.pos.field_1352, vehicle.pos.field_1351 + vehicle.method_17682(), vehicle.pos.field_1350);
		return true;
	}

	public boolean method_5765() { return vehicle != null; }

	public class_1297 method_5668() {
		return vehicle == null ? this : vehicle.method_5668();
	}

	public void method_5848() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public void method_5768(class_3218 world) {
		removed = true;
		method_5848();
		new ArrayList<>(passengers).forEach(class_1297::method_5848);
		this.world.entities.remove(this);
	}

	/** Sends the entity to another world, at the same coordinates, as a portal would. */
	public void changeWorld(class_3218 destination) {
		class_3218 origin = (class_3218) world;
		method_5848();
		origin.entities.remove(this);
		world = destination;
		destination.entities.add(this);
		changedWorld(origin, destination);
	}

	protected void changedWorld(class_3218 origin, class_3218 destination) {
		ServerEntityWorldChangeEvents.AFTER_ENTITY_CHANGE_WORLD.invoker().afterChangeWorld(this, this, origin, destination);
	}
}
