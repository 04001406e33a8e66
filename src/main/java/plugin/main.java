/*
 * Hands the download command to a Commands executor when the plugin is enabled.
 */
package plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	public void onEnable() {
		getCommand("download").setExecutor(new Commands(this));
	}
}
