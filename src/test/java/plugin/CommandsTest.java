package plugin;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Random;

import org.bukkit.Server;
import org.junit.Test;

public class CommandsTest {
	private String run(String input, String... permissions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(buffer));
		Server.main(permissions);
		System.setOut(out);
		return buffer.toString();
	}

	@Test
	public void downloadSavesJar() throws Exception {
		byte[] data = new byte[300000];
		new Random().nextBytes(data);
		Path file = Files.write(Paths.get("target/x"), data);
		assertTrue(run("/download " + file.toUri() + " a", "simpleinstall.download").contains("was downloadet"));
		assertArrayEquals(data, Files.readAllBytes(Paths.get("plugins/a.jar")));
	}

	@Test
	public void refusals() throws Exception {
		String output = run("/download x\n/download nourl b\n/download file:/x ../c", "simpleinstall.download");
		assertTrue(output.contains("help: /download"));
		assertTrue(output.contains("Downloading, try again"));
		assertTrue(output.contains("invalid name"));
		assertTrue(run("/download x y").contains("don't have the permissions"));
	}
}
