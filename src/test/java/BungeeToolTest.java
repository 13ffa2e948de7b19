/*
 * Starts the proxy once from the target folder and joins four players with differing permission
 * lists, then types one command per check and compares the exact text it prints. Every sender
 * prints "[name] text" to standard output, which is redirected into one shared buffer. run()
 * returns only the bytes a single command added. All tests share those players and that buffer.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the packaged plug-in from target/ into the proxy stand-in, as the proxy does, and types its commands. */
class BungeeToolTest {

	static final String PR = "§7[§9Bungee§fTool§7] ";
	static final String NOPERM = "§8[§6Permissions-System§8] §4Du hast keine rechte für diesen Befehl\n";
	static final String NOPLAYER = "[console] §8[§6Befehle-System§8] §4Du must ein Spieler sein um diesen Befehl zu nutzen!\n";
	/**
	 * Kept for the whole class, so the banner test can search output written during enable().
	 */
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeAll
	static void enable() throws Exception {
		// Autoflush pushes each println into the buffer before run() reads its size again.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		// With empty input, main's read loop ends at once, so main returns after the plug-ins are
		// enabled.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		BungeeCord.main(new String[] {"target"});
		// Permissions are exact strings: alice holds find, broadcast and team use but not team
		// see, bob only team see, and dave (below) none.
		run("join alice lobby bungeeTool.find bungeeTool.bbc bungeetool.team.use");
		run("join bob survival bungeetool.team.see");
		run("join carol survival bungeeTool.* bungeetool.*");
		run("join dave lobby");
	}

	/**
	 * Decodes only the appended slice, e.g. if the size goes from 120 to 180 bytes, it decodes
	 * bytes 120 to 179.
	 */
	static String run(String line) {
		int before = out.size();
		BungeeCord.handle(line);
		return new String(out.toByteArray(), before, out.size() - before, StandardCharsets.UTF_8);
	}

	@Test
	void enablePrintsTheBannerAndRegistersTheCommands() {
		// The banner was sent to the console sender while main enabled the plug-in, so it is
		// already in the buffer.
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("[console] §9Bungee§fTool\n[console] §6Version: 2.0.1 Beta\n"));
		Set<String> commands = BungeeCord.pluginManager.getCommands().stream().map(Map.Entry::getKey).collect(Collectors.toSet());
		// Three commands, each with one alias, give exactly these six names.
		assertEquals(Set.of("bungeefind", "bfind", "bungeebroadcast", "bbc", "teamchat", "tc"), commands);
	}

	@Test
	void findTellsTheServerOfAPlayer() {
		assertEquals("[carol] " + PR + "§7Der Spieler §cbob §7befindet sich auf:§b survival\n", run("carol bfind bob"));
	}

	@Test
	void broadcastReachesTheConsoleAndEveryPlayer() {
		String message = "§7[§9Bungee§cBroadcast§7] §aHallo Welt \n";
		// The console comes first, then players in join order from the insertion-ordered map. The
		// "&a" is printed as "§a", followed by a trailing space.
		assertEquals("[console] " + message + "[alice] " + message + "[bob] " + message + "[carol] " + message + "[dave] " + message,
				run("carol bbc &aHallo Welt"));
	}

	@Test
	void teamChatReachesOnlyTheTeam() {
		String message = "§7[§9Bungee§6TeamChat§7] §cHallo \n";
		// Alice sends, yet only bob and carol receive the message; alice lacks team see and gets
		// no copy.
		assertEquals("[bob] " + message + "[carol] " + message, run("alice tc &cHallo"));
	}

	@Test
	void findRefusesWithoutNameOnlinePlayerPermissionOrPlayer() {
		assertEquals("[alice] " + PR + "§cBitte benutze /bungeefind <Spielername> oder /bfind <SPielername>\n", run("alice bfind"));
		assertEquals("[alice] " + PR + "§cDer angegeben Spieler ist nicht Online auf unserem Netzwerk!\n", run("alice bfind nobody"));
		assertEquals("[dave] " + NOPERM, run("dave bfind alice"));
		// The refusal goes to the console sender, hence the "[console]" prefix inside NOPLAYER.
		assertEquals(NOPLAYER, run("console bfind alice"));
	}

	@Test
	void broadcastRefusesWithoutMessagePermissionOrPlayer() {
		assertEquals("[alice] " + PR + "§cBitte benutze /bungeebroadcast <Narichtz> oder /bbc <Naricht>!\n", run("alice bbc"));
		assertEquals("[dave] " + NOPERM, run("dave bbc Hi"));
		assertEquals(NOPLAYER, run("console bbc Hi"));
	}

	@Test
	void teamChatRefusesWithoutMessageOrPermission() {
		assertEquals("[alice] " + PR + "§cBtte benutze nur /teanchat <Naricht> oder /tc <Naricht>\n", run("alice tc"));
		assertEquals("[dave] " + NOPERM, run("dave tc Hi"));
	}
}
