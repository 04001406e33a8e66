// Stand-in for a Bukkit server: starts the plugin of plugin.yml for a sender typing on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Properties;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public static void main(String[] permissions) throws Exception {
		Properties yml = new Properties();
		// Reads plugin.yml as Java properties, so only flat key: value lines count, unlike
		// Bukkit's YAML parser.
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		new File("plugins").mkdirs();
		CommandSender sender = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}
			public boolean hasPermission(String name) {
				return Arrays.asList(permissions).contains(name);
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.substring(1).split(" ");
			plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
