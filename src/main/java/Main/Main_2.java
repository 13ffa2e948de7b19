/*
 * Registers the proxy's chat commands and holds the color-coded message prefixes they print. On
 * enable, each of the three command classes is registered twice, under a long and a short name, so
 * both names run the same code. It then writes a banner to the proxy console. The command classes
 * read these static strings directly, so editing one here changes the output of every command.
 */
package Main;

import commands.Brodcast_CMD;
import commands.Team_CMD;
import commands.find_CMD;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class Main_2 extends Plugin {

/**
 * The prefixes use section-sign color codes. They are public, static and not final, and every
 * command reads them each time it runs.
 */
public static String pr = "§7[§9Bungee§fTool§7] ";
public static String noperm = "§8[§6Permissions-System§8] §4Du hast keine rechte für diesen Befehl";
public static String noplayer = "§8[§6Befehle-System§8] §4Du must ein Spieler sein um diesen Befehl zu nutzen!";
public static String brod = "§7[§9Bungee§cBroadcast§7] ";
public static String team = "§7[§9Bungee§6TeamChat§7] ";

	
	/**
	 * Called by the proxy when the plugin loads. Only the registrations here make the commands
	 * reachable.
	 */
	public void onEnable(){
			
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new find_CMD("bungeefind"));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new find_CMD("bfind"));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Brodcast_CMD("bungeebroadcast"));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Brodcast_CMD("bbc"));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Team_CMD("teamchat"));
		ProxyServer.getInstance().getPluginManager().registerCommand(this, new Team_CMD("tc"));
		
		// This console banner is informational only and has no effect on how the commands behave.
		ProxyServer.getInstance().getConsole().sendMessage("§3--------------------------------------------------------");		
		ProxyServer.getInstance().getConsole().sendMessage("");		
		ProxyServer.getInstance().getConsole().sendMessage("§9Bungee§fTool");		
		ProxyServer.getInstance().getConsole().sendMessage("§6Version: 2.0.1 Beta");		
		ProxyServer.getInstance().getConsole().sendMessage("");		
		ProxyServer.getInstance().getConsole().sendMessage("§4Dieses Plugin wurde Programmiert von SampleDev!");		
		ProxyServer.getInstance().getConsole().sendMessage("§cWerbung:");		
		ProxyServer.getInstance().getConsole().sendMessage("§cTeamSpeak: gamehub.example");		
		ProxyServer.getInstance().getConsole().sendMessage("§cMinecraft: gamehub.example");		
		ProxyServer.getInstance().getConsole().sendMessage("");		
		ProxyServer.getInstance().getConsole().sendMessage("§3--------------------------------------------------------");
		
	}
	
	
	
}
