/*
 * Runs the mod's game tests under JUnit: every public method carrying class_6302 on every
 * fabric-gametest entrypoint becomes one dynamic test. Each runs on a new server, with a
 * class_4516 built on that server's overworld, and the server is stopped afterwards whatever the
 * outcome.
 */
package sleight;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_4516;
import net.minecraft.class_6302;
import net.minecraft.server.MinecraftServer;

/** fabric-gametest's part: each game-test method of each entrypoint, in a fresh world. */
class GameTestsTest {
	@TestFactory
	Stream<DynamicTest> gameTests() {
		Play.boot();
		// Methods are sorted by name within each entrypoint, so the order is fixed from run to run
		// rather than left to reflection.
		return FabricLoader.getInstance().getEntrypoints("fabric-gametest", Object.class).stream()
				.flatMap(tests -> Arrays.stream(tests.getClass().getMethods())
						.filter(method -> method.isAnnotationPresent(class_6302.class))
						.sorted(Comparator.comparing(Method::getName))
						.map(method -> DynamicTest.dynamicTest(method.getName(), () -> run(tests, method))));
	}

	/**
	 * A test passes only if the method returns normally and afterwards the context reports it
	 * reached complete().
	 */
	private static void run(Object tests, Method method) throws Throwable {
		MinecraftServer server = Play.server();
		class_4516 context = new class_4516(Play.overworld(server));
		try {
			method.invoke(tests, context);
		} catch (InvocationTargetException e) {
			// Rethrows the test's own exception in place of the reflective wrapper, so the report
			// shows the real failure.
			throw e.getCause();
		} finally {
			server.stop();
		}
		assertTrue(context.isComplete(), method.getName() + " never reached complete()");
	}
}
