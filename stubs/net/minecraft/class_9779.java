// Stand-in for Minecraft's client.render.RenderTickCounter (class_9779).
package net.minecraft;

public record class_9779(float tickDelta) {
}
