/*
 * Broadcasts a player's message to everyone connected to the proxy, under either of its two
 * registered names.
 */
package commands;

import Main.Main_2;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Brodcast_CMD extends Command {

	public Brodcast_CMD(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		
		if(sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) sender;
			
			// Either the specific node or the wildcard node grants access. A console sender never
			// reaches this check and gets the player-only message instead.
			if(!(p.hasPermission("bungeeTool.bbc") || p.hasPermission("bungeeTool.*"))) {
				p.sendMessage(Main_2.noperm);
			} else {
				
				if (args.length == 0) {
					p.sendMessage(Main_2.pr+"§cBitte benutze /bungeebroadcast <Narichtz> oder /bbc <Naricht>!");
				}
				if (args.length > 0) {
					String msg = "";
					// Each argument is followed by a space, so the arguments "hi" and "there"
					// become "hi there " with a trailing space. The '&' codes are then turned into
					// colors.
					for (int i = 0; i < args.length; i++) {
						msg = msg + args[i] +" ";
					}
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					ProxyServer.getInstance().broadcast(Main_2.brod+msg);
				}
						}
		} else {
			sender.sendMessage(Main_2.noplayer);
		}
		
	}

}
