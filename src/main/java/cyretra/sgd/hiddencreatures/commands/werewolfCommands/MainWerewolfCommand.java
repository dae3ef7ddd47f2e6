/*
 * Executes and tab-completes /ww. With no arguments, it prints a help list: the full list for
 * admins and the console, a shorter one for werewolf-permission holders, and nothing for anyone
 * else. Otherwise the first argument is matched case-insensitively, including short aliases, and
 * the whole args array is passed to a static onCommand on the matching handler class. "admin" gets
 * a second dispatch on args[1]. Tab completion suggests subcommand and admin action names. It
 * returns a single empty string to stop suggestions, or null so the server offers player names.
 */
package cyretra.sgd.hiddencreatures.commands.werewolfCommands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabExecutor;

import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminCureCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminFilesCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminInfectCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.AdminTurnCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.CheckCommand;
import cyretra.sgd.hiddencreatures.commands.generalCommands.GetBookCommand;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;

public class MainWerewolfCommand implements TabExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            // The console always sees the admin help, even though it is not checked for the admin
            // permission.
            if (sender.hasPermission("hiddencreatures.admin") || sender instanceof ConsoleCommandSender) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8-=&7&lHidden Creatures &6&lWerewolves&8=-" +
                                "\n&6Admin&e: " + HandleLanguages.help_admin +
                                "\n&6Check&e: " + HandleLanguages.help_check +
                                "\n&6Moon&e: " + HandleLanguages.help_moon +
                                "\n&6Book&e: " + HandleLanguages.help_book_werewolf +
                                "\n&6Transform&e: " + HandleLanguages.help_transform_werewolf +
                                "\n&6Infect&e: " + HandleLanguages.help_infect +
                                "\n&6Accept&e: " + HandleLanguages.help_accept +
                                "\n&6Howl&e: " + HandleLanguages.help_howl +
                                "\n&6Growl&e: " + HandleLanguages.help_growl
                ));
            } else if (sender.hasPermission("hiddencreatures.werewolf")) {
                // Players with only the werewolf permission get the same list minus the Admin and
                // Check lines.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
                        "&8-=&7&lHidden Creatures &6&lWerewolves&8=-" +
                                "\n&6Moon&e: " + HandleLanguages.help_moon +
                                "\n&6Book&e: " + HandleLanguages.help_book_werewolf +
                                "\n&6Transform&e: " + HandleLanguages.help_transform_werewolf +
                                "\n&6Infect&e: " + HandleLanguages.help_infect +
                                "\n&6Accept&e: " + HandleLanguages.help_accept +
                                "\n&6Howl&e: " + HandleLanguages.help_howl +
                                "\n&6Growl&e: " + HandleLanguages.help_growl
                ));
            }
        } else {
            // Lower-casing lets "Infect" and "INFECT" reach the same case. Handlers receive args
            // unchanged, so args[0] is still the subcommand word and any target sits at args[1] or
            // later.
            switch (args[0].toLowerCase()) {
                case "admin":
                case "a":
                    adminCommand(sender, command, label, args);
                    break;
                case "check":
                case "c":
                    CheckCommand.onCommand(sender, command, label, args);
                    break;
                case "moon":
                case "m":
                    MoonCommand.onCommand(sender, command, label, args);
                    break;
                // "book" is the only subcommand without a short alias.
                case "book":
                    GetBookCommand.onCommand(sender, command, label, args);
                    break;
                case "transform":
                case "trans":
                case "t":
                    WolfCommand.onCommand(sender, command, label, args);
                    break;
                case "infect":
                case "i":
                    WerewolfInfectCommand.onCommand(sender, command, label, args);
                    break;
                case "accept":
                case "ac":
                    AcceptWerewolfOfferCommand.onCommand(sender, command, label, args);
                    break;
                case "howl":
                case "h":
                    WerewolfHowlCommand.onCommand(sender, command, label, args);
                    break;
                case "growl":
                case "g":
                    WerewolfGrowlCommand.onCommand(sender, command, label, args);
                    break;
                default:
                    sender.sendMessage(ChatColor.YELLOW + HandleLanguages.command_unkown + " /ww " + HandleLanguages.help_type_for_help);
                    break;
            }
        }
        // Always returning true keeps Bukkit from printing the command's usage text, even for
        // unknown subcommands.
        return true;
    }

    /**
     * Dispatches "/ww admin <action>", where args[0] is "admin" or "a" and args[1] the action. No
     * permission check happens in this method; the chosen handler receives the sender as is.
     */
    private void adminCommand(CommandSender sender, Command command, String label, String[] args) {
        String message = "/ww admin <cure|infect|turn|save|reload> [<player>]";
        // One argument means only "/ww admin" was typed, so the syntax hint is shown.
        if (args.length == 1) {
            sender.sendMessage(ChatColor.YELLOW + message);
        } else {
            switch (args[1].toLowerCase()) {
                case "cure":
                case "c":
                    AdminCureCommand.onCommand(sender, command, label, args);
                    break;
                case "infect":
                case "i":
                    AdminInfectCommand.onCommand(sender, command, label, args);
                    break;
                case "turn":
                case "t":
                    AdminTurnCommand.onCommand(sender, command, label, args);
                    break;
                // Reload and save share one handler. Because args arrive unchanged, args[1] still
                // tells it which of the two was asked.
                case "reload":
                case "r":
                case "save":
                case "s":
                    AdminFilesCommand.onCommand(sender, command, label, args);
                    break;
                default:
                    sender.sendMessage(ChatColor.YELLOW + message);
            }
        }
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> list = new ArrayList<>();
        // While the first word is being typed, all subcommand full names are offered, but no
        // aliases.
        if (args.length == 1) {
            list.add("admin");
            list.add("check");
            list.add("moon");
            list.add("transform");
            list.add("book");
            list.add("infect");
            list.add("accept");
            list.add("howl");
            list.add("growl");
            return list;
        }
        if (args.length >= 2) {
            switch (args[0].toLowerCase()) {
                case "admin" :
                case "a":
                    if (args.length == 2) {
                        list.add("cure");
                        list.add("infect");
                        list.add("turn");
                        list.add("save");
                        list.add("reload");
                    } else if (args.length == 3 && args[1].equalsIgnoreCase("save")) {
                        list.add("");
                    } else if (args.length == 3 && args[1].equalsIgnoreCase("reload")){
                        list.add("data");
                        list.add("config");
                    } else if (args.length >= 4) {
                        list.add("");
                    }
                    break;
                case "check":
                case "c":
                    // At args length 2 the list stays empty, so the check target gets player-name
                    // completion; later words get nothing.
                    if (args.length > 2) {
                        list.add("");
                    }
                    break;
                case "moon":
                case "m":
                    list.add("");
                    break;
                case "book":
                    list.add("");
                    break;
                case "transform":
                case "trans":
                case "t":
                    list.add("");
                    break;
                case "infect":
                case "i":
                    // Like check, the second word of infect falls through to player names, and
                    // anything after it is suppressed.
                    if (args.length >= 3) {
                        list.add("");
                    }
                    break;
                case "accept":
                case "ac":
                    list.add("");
                    break;
                case "howl":
                case "h":
                    list.add("");
                    break;
                case "growl":
                case "g":
                    list.add("");
                    break;
            }
            // An empty list here means no case matched or the case chose to let player names
            // through.
            if (list.size() > 0) {
                return list;
            }
        }
        // null lets the server fall back to player name completion
        return null;
    }
}
