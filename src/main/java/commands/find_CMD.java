/*
 * Tells a player which backend server another online player is connected to, looked up by name.
 */
package commands;

import Main.Main_2;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class find_CMD extends Command {

	public find_CMD(String name) {
		super(name);
	}

	@Override
	public void execute(CommandSender sender, String[] args) {
		
		if(!(sender instanceof ProxiedPlayer)) {
			sender.sendMessage(Main_2.noplayer);
			return;
		}
		
		ProxiedPlayer p = (ProxiedPlayer) sender;
		
		if(args.length==0) {
			p.sendMessage(Main_2.pr+"§cBitte benutze /bungeefind <Spielername> oder /bfind <SPielername>");
		}
		
		// Only a single argument starts a lookup. An empty call gets the usage hint, and two or
		// more arguments get no reply.
		if(args.length==1) {
			ProxiedPlayer target  = ProxyServer.getInstance().getPlayer(args[0]);
			// getServer() can return null for a found player, so the server info is derived
			// without dereferencing it. Both null cases lead to the same not-online message.
			ServerInfo info = (target == null || target.getServer() == null) ? null : target.getServer().getInfo();
			
			if(!(p.hasPermission("bungeeTool.find") || p.hasPermission("bungeeTool.*"))) {
				p.sendMessage(Main_2.noperm);
			} else {
				
				if(target == null || info == null) {
					sender.sendMessage(Main_2.pr+"§cDer angegeben Spieler ist nicht Online auf unserem Netzwerk!");
					// Returning here stops the success line from being built from a null target or
					// null info.
					return;
				}
				
				p.sendMessage(Main_2.pr+"§7Der Spieler §c"+target.getName()+" §7befindet sich auf:§b "+info.getName());
			}
			
		}
		
		
	}

}
