// Stand-in for Minecraft's util.math.Position (class_2374).
package net.minecraft;

public interface class_2374 {
	double x();

	double y();

	double z();
}
