// A plain stand-in for the BungeeCord proxy, this plug-in's host, which no registry we reach serves:
// it loads the plug-in jars of the folder in its first argument, then types the commands of standard
// input (see README.md). Mockito stands for the proxy members that nothing here calls.
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeCord {

	static final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
	static final CommandSender console = named(CommandSender.class, "console", null, List.of());
	static final ProxyConfig config = mock(ProxyConfig.class);
	static PluginManager pluginManager;

	static final ProxyServer proxy = mock(ProxyServer.class, call -> switch (call.getMethod().getName()) {
		case "getPlayers" -> players.values();
		// The lookup matches the exact case of the name, while the real proxy finds players
		// regardless of case.
		case "getPlayer" -> players.get(call.getArgument(0));
		case "getConsole" -> console;
		case "broadcast" -> {
			console.sendMessage((String) call.getArgument(0));
			players.values().forEach(p -> p.sendMessage((String) call.getArgument(0)));
			yield null;
		}
		case "getPluginManager" -> pluginManager;
		case "getLogger" -> Logger.getLogger("BungeeCord");
		case "getConfig" -> config;
		default -> RETURNS_DEFAULTS.answer(call);
	});

	/** A player, console, server or server info: its name, its server and its permissions. */
	static <T> T named(Class<T> type, String name, Object server, List<String> permissions) {
		return mock(type, call -> switch (call.getMethod().getName()) {
			case "getName" -> name;
			case "getServer", "getInfo" -> server;
			// Only exact listed strings count, and the console's list is empty, so it holds no
			// permission; the real proxy's console sender holds every permission.
			case "hasPermission" -> permissions.contains(call.getArgument(0));
			case "sendMessage" -> {
				System.out.println("[" + name + "] " + call.getArgument(0));
				yield null;
			}
			default -> RETURNS_DEFAULTS.answer(call);
		});
	}

	public static void main(String[] args) throws IOException {
		ProxyServer.setInstance(proxy);
		pluginManager = new PluginManager(proxy);
		pluginManager.detectPlugins(new File(args[0]));
		pluginManager.loadPlugins();
		pluginManager.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			handle(line);
		}
	}

	static void handle(String line) {
		String[] words = line.split(" ");
		if (words[0].equals("join")) {
			ServerInfo info = named(ServerInfo.class, words[2], null, List.of());
			Server server = named(Server.class, words[2], info, List.of());
			players.put(words[1], named(ProxiedPlayer.class, words[1], server, List.of(words).subList(3, words.length)));
			return;
		}
		String command = line.substring(words[0].length()).trim();
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		if (!pluginManager.dispatchCommand(sender, command)) {
			System.out.println("Unknown command: " + command);
		}
	}
}
