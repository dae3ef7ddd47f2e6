// Stand-in for a Spigot 1.17.1 server's start: `java -jar` in a server folder; console lines from stdin run on the tick thread.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        StandInServer server = StandInServer.start(new File("").getAbsoluteFile());
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            // Jars load in file-name order, with none of the depend or softdepend ordering a
            // Bukkit plug-in manager applies.
            Arrays.sort(jars);
            for (File jar : jars) {
                try {
                    server.loadPlugin(jar);
                } catch (RuntimeException e) {
                    StandInServer.print("Could not load " + jar + ": " + e);
                }
            }
        }
        // All plug-ins are enabled in one pass, without the STARTUP and POSTWORLD load-order
        // phases of a Spigot server.
        server.enablePlugins();
        StandInServer.print("Done! Type a console line, or stop.");

        ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                StandInServer.print("Console closed: " + e);
            }
        }, "console");
        reader.setDaemon(true);
        reader.start();

        // The tick thread: console lines first, then one tick, 20 times a second.
        long next = System.nanoTime();
        while (!server.isStopped()) {
            for (String line = lines.poll(); line != null && !server.isStopped(); line = lines.poll()) {
                try {
                    server.consoleLine(line);
                } catch (RuntimeException e) {
                    server.getLogger().log(Level.SEVERE, "Console line failed: " + line, e);
                }
            }
            if (server.isStopped()) {
                break;
            }
            server.tick(1);
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            } else {
                next = System.nanoTime();
            }
        }
        System.exit(0);
    }
}
