/*
 * Handles the download command. After checking that there are at least two arguments and that the
 * sender has the permission, it starts a background thread. That thread fetches the URL and writes
 * the bytes to a jar file in the plugins folder, named from the second argument. The sender gets
 * messages when the download starts, succeeds or fails, and the jar only takes effect after a
 * restart or reload.
 */
package plugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor{
	String jarSuffix = ".jar";
	public String hilfe = ChatColor.GRAY
            +"["+ChatColor.AQUA+"Simple"
            +ChatColor.GOLD+"Install"+ChatColor.GRAY
            +"] "+ChatColor.GREEN+"help: /download [URL] [NAME without .jar]";
	public String Prefix = ChatColor.GRAY
            +"["+ChatColor.AQUA+"Simple"
            +ChatColor.GOLD+"Install"+ChatColor.GRAY
            +"] ";
private main plugin;
	public Commands(main main) {
		plugin = main;
	}
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		
	
		
		// Matches the alias typed, not the command's name; any other label falls through and still
		// returns true.
		if(label.equalsIgnoreCase("download")){
			if(args.length>=2) {
				if(p.hasPermission("simpleinstall.download")){
				p.sendMessage(Prefix+ChatColor.GREEN+"The Plugin with the Link "+ChatColor.BLUE+args[0]+ChatColor.GREEN+" is installing with the name "+ChatColor.BLUE+args[1]+ChatColor.GREEN+"...");
							// Runs off the calling thread so the server does not wait on network
							// I/O.
							new Thread(() -> Download(args[0],args[1],p)).start();
				} else {
					p.sendMessage(Prefix+ChatColor.RED+"ERROR: "+ChatColor.YELLOW+"You don't have the permissions(simpleinstall.download) to access that command!");
				}
				
				
			} else {
				p.sendMessage(hilfe);
			}
		}
		return true;
	}
	public void Download(String Link, String Name, CommandSender p) {
	 try {
		 // keep the file inside the plugins folder
		 if (Name != null && (Name.contains("..") || Name.contains("/") || Name.contains("\\"))) {
		  p.sendMessage(Prefix+ChatColor.RED+"Error on Downloading, invalid name");
		  return;
		 }
		 File pluginsFolder = new File(pluginsPath);
		 // For example, name "foo" gives plugins/foo.jar.
		 File targetFile = new File(pluginsFolder.getPath()+File.separator+Name+jarSuffix);
		 URL url = new URL(Link);
		 url.openConnection();
		 InputStream in = url.openStream();
		 FileOutputStream out = new FileOutputStream(targetFile);
		 byte[] buffer = new byte[150*1024];
		 int bytesRead = 0;
		 // Stops at -1 (end of stream); only bytesRead bytes of each chunk of up to 150 KiB are
		 // written.
		 while ((bytesRead = in.read(buffer)) > 0) {
		  out.write(buffer, 0, bytesRead);
		  buffer = new byte[150*1024];
		 }
		 out.close();
		 in.close();
		 p.sendMessage(Prefix+ChatColor.GREEN
	                +"The Plugin with the Link "+ChatColor.BLUE+Link
	                +ChatColor.GREEN+" was downloadet with the name "+ChatColor.BLUE+Name
	                +ChatColor.GREEN+"!To Install it, restart or reload the Server!");
	 } catch (Exception e) {
	  // A bad URL, network error or unwritable file all end here with one generic message.
	  p.sendMessage(Prefix+ChatColor.RED+"Error on Downloading, try again");
	 }
	}
	/**
	 * Field initializers run at construction, so this is set before any download despite being
	 * declared last.
	 */
	String pluginsPath = "plugins/";

}
