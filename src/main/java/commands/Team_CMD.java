/*
 * Relays a player's message as team chat to every online player who holds the see permission or
 * the wildcard.
 */
package commands;

import Main.Main_2;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Team_CMD extends Command {

	public Team_CMD(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		
		if(sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) sender;
			
			if (args.length == 0) {
				sender.sendMessage(Main_2.pr+"§cBtte benutze nur /teanchat <Naricht> oder /tc <Naricht>");
			}
			if (args.length > 0) {
				// Permission is checked only when arguments are given, so a player without rights
				// still gets the usage hint on an empty call.
				if(p.hasPermission("bungeetool.team.use") || p.hasPermission("bungeetool.*")) {
					
					String msg = "";
					for(int i=0; i < args.length; i++) {
						msg = msg + args[i] +" ";
										}
					msg = ChatColor.translateAlternateColorCodes('&', msg);
					// Every online player is checked, the sender included, so a sender who also
					// holds the see permission receives their own message.
					for(ProxiedPlayer all: ProxyServer.getInstance().getPlayers()) {
						if(all.hasPermission("bungeetool.team.see") || all.hasPermission("bungeetool.*")) {
							all.sendMessage(Main_2.team+msg);
							}
					}
					
				} else {
					p.sendMessage(Main_2.noperm);
				}
			}
			
		}
		
	}

}
