/*
 * Routes the plugin's main command: with no arguments it prints the usage hint, otherwise it
 * matches the first argument, case-insensitively, against thrall and trader and hands the call to
 * that subcommand's static handler, and tab completion suggests those two names.
 */
package cyretra.sgd.hiddencreatures.commands.hiddencreaturesCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class MainHiddenCreaturesCommand implements TabExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage(ChatColor.YELLOW + "/hc <thrall|trader>");
        } else {
            switch (args[0].toLowerCase()) {
                case "thrall":
                    // The full args array is passed on, so the handler still finds the subcommand
                    // name at args[0].
                    ThrallCommand.onCommand(sender, command, label, args);
                    break;
                case "trader":
                    TraderCommand.onCommand(sender, command, label, args);
                    break;
                default:
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_unkown + " /hc " + HandleLanguages.help_type_for_help);
                    break;
            }
        }
        // Always true, so Bukkit never sends the command's usage text, even after an unknown
        // subcommand.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> list = new ArrayList<>();
        if (args.length == 1) {
            list.add("thrall");
            list.add("trader");
        } else {
            // A non-null list, even one holding a single empty entry, stops Bukkit from falling
            // back to completing online player names.
            list.add("");
        }
        return list;
    }
}
