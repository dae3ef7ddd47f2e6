// Stand-in for the server's console sender (org.bukkit.command.ConsoleCommandSender): prints what it is sent and keeps it for tests.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

public class ConsoleSender implements ConsoleCommandSender {
    private final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        String plain = ChatColor.stripColor(message);
        messages.add(plain);
        StandInServer.print(plain);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    public List<String> getMessages() {
        return messages;
    }
}
