/*
 * Runs the plug-in in the stubbed server on scripted console lines and checks what it prints. run
 * resets the config file, captures System.out across Server.run, which also waits for asynchronous
 * tasks, and returns the captured text.
 */
package io.github.evlato.dire;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class WolframSearchTest {
	static final File DIR = new File("target"), CONFIG = new File(DIR, "Dire/config.yml");

	// What the server prints for these console lines.
	static String run(boolean appid, String... lines) throws Exception {
		CONFIG.getParentFile().mkdirs();
		// Deleting first makes each run start without a config unless appid writes one, so no test
		// sees another test's app-id.
		CONFIG.delete();
		if(appid)
			Files.write(CONFIG.toPath(), "app-id: id".getBytes());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		new Server().run(new ByteArrayInputStream(String.join("\n", lines).getBytes()), DIR);
		System.setOut(out);
		// Section signs become ampersands so expected strings can spell colour codes as &b, &9 and
		// &c.
		return printed.toString("UTF-8").replace('\u00a7', '&');
	}

	@Test
	public void enable() throws Exception {
		assertTrue(run(false, "search 1").contains("error code: 2"));
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("app-id"));
	}

	@Test
	public void console() throws Exception {
		assertTrue(run(true, "search 2 + 2").contains("&bInput\n[CONSOLE] &b------------\n[CONSOLE] &92 + 2 \n"));
		assertTrue(run(true, "search hello").contains("&cQuery was not understood"));
		// Stub task ids count the tasks scheduled in a run, so the second search expects id 2.
		assertTrue(run(true, "search 1", "op S", "as S search 1").contains("Task: 2"));
	}

	@Test
	public void players() throws Exception {
		String out = run(true, "op Steve", "as Steve search 3*4", "perm Bob query", "as Bob search 7/2", "as Alex search 1");
		assertTrue(out.contains("Task: 2") && out.contains("[Steve] &912\n") && out.contains("[Bob] &93.5\n"));
		assertTrue(out.contains("[{\"text\":\"Alex\"}]"));
		assertTrue(!out.contains("[Alex] &"));
	}

	@Test
	public void refused() throws Exception {
		assertTrue(run(true, "block search 1", "search").contains("[@] Not enough space for a query\n[CONSOLE] No query!\n[CONSOLE] /search <query>\n"));
	}
}
