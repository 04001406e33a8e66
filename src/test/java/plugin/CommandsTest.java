/*
 * Feeds typed commands to the stub Server through standard input and checks what the download
 * command prints and saves.
 */
package plugin;

import static org.junit.Assert.*;

import java.io.*;
import java.net.ServerSocket;
import java.nio.file.*;
import java.util.Random;

import org.bukkit.Server;
import org.junit.Test;

public class CommandsTest {
	/**
	 * Swaps in the given input and a captured output, runs the server with these permissions, then
	 * polls every 9 ms after all input is read until the expected text shows; the test timeout
	 * ends a wait that never succeeds.
	 */
	private void runUntil(String expected, String input, String... permissions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(buffer));
		Server.main(permissions);
		while (!buffer.toString().contains(expected)) Thread.sleep(9);
		System.setOut(out);
	}

	@Test(timeout = 9000)
	public void downloadSavesJar() throws Exception {
		byte[] data = new byte[300000];
		new Random().nextBytes(data);
		Path file = Files.write(Paths.get("target/x"), data);
		// The last word names the jar, so the random bytes must end up in plugins/a.jar.
		runUntil("was downloadet", "/download " + file.toUri() + " a", "simpleinstall.download");
		assertArrayEquals(data, Files.readAllBytes(Paths.get("plugins/a.jar")));
	}

	@Test(timeout = 9000)
	public void refusals() throws Exception {
		// This socket never accepts or answers, so a download from its port gets no reply.
		try (ServerSocket slowHost = new ServerSocket(0)) {
			runUntil("help: /download", "/download http://localhost:" + slowHost.getLocalPort() + " s\n/download x", "simpleinstall.download");
		}
		runUntil("Downloading, try again", "/download nourl b", "simpleinstall.download");
		runUntil("invalid name", "/download file:/x ../c", "simpleinstall.download");
		// No permissions are given, so every hasPermission check fails.
		runUntil("don't have the permissions", "/download x y");
	}
}
