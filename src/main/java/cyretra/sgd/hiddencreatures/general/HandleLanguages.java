/*
 * Loads every player-facing message of the plugin into public static String fields that other
 * classes read directly. run() first copies the bundled English file into the data folder when no
 * file of that name is there, then opens the file named by HiddenCreatures.instance.languagefile.
 * It then sets each public field, by reflection, to the string stored under the key spelled
 * exactly like the field's name. Until run() has finished, and for any key the file lacks, a field
 * holds null, which string concatenation prints as "null".
 */
package cyretra.sgd.hiddencreatures.general;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import org.bukkit.configuration.file.YamlConfiguration;

import cyretra.sgd.hiddencreatures.HiddenCreatures;

/**
 * All messages of the plugin. Each field is read from the key of its own name in the language file.
 */
public class HandleLanguages {
    /**
     * Neither public nor static, so getFields() in run() skips it; any new public field here would
     * be treated as a message key, and a non-static one would make field.set(null, ...) throw.
     */
    final String shippedLanguageFile = "lang_en.yml";

    /**
     * Each public field name must match a top-level key of the language file exactly, underscores
     * included; renaming a field changes the key it is read from.
     */
    public static String altar_build_requirements_1, altar_build_requirements_2, altar_dark_created, altar_dark_name, altar_dark_need_power_1;
    public static String altar_dark_need_power_2, altar_dark_power, altar_dark_weak, altar_light_created, altar_light_cure_disease;
    public static String altar_light_holy_water, altar_light_name, altar_light_presence;
    public static String blood_crystal_lore, blood_crystal_name, blood_orb_lore, blood_orb_name, blood_orb_no_effect;
    public static String book_crafting_message_vampire, book_crafting_message_werewolf;
    public static String bowl_of_blood_lore_1, bowl_of_blood_lore_2, bowl_of_blood_name;
    public static String check_is_human, check_is_suffering;
    public static String command_invalid_arguments, command_no_permission, command_not_admin, command_not_player, command_not_vampire;
    public static String command_not_werewolf, command_unkown;
    public static String cure_admin_1, cure_admin_2_vampire, cure_admin_2_werewolf, cure_not_vampire, cure_not_werewolf, cure_vampire, cure_werewolf;
    public static String file_config_reload, file_data_reload, file_data_save;
    public static String help_accept, help_admin, help_blood, help_book_vampire, help_book_werewolf, help_check, help_growl, help_howl, help_infect;
    public static String help_jump, help_moon, help_nightvision, help_power, help_shriek, help_speed, help_sun, help_transform_vampire;
    public static String help_transform_werewolf, help_type_for_help;
    public static String holy_steel_ingot_name, holy_steel_sword_lore, holy_steel_sword_name, holy_water_lore, holy_water_name;
    public static String infect_admin_already_infected, infect_admin_turn_1, infect_admin_turn_2_vampire, infect_admin_turn_2_werewolf;
    public static String infect_admin_vampire_1, infect_admin_vampire_2, infect_admin_werewolf_1, infect_admin_werewolf_2, infect_vampire;
    public static String infect_vampire_turn, infect_werewolf, infect_werewolf_turn;
    public static String moon_1, moon_2, moon_3, moon_4, moon_5, moon_6, moon_7, moon_8, moon_no_influence, moon_phase_1, moon_phase_2, moon_phase_3;
    public static String moon_phase_3_single, moon_phase_full_moon;
    public static String name_out_of_range;
    public static String offer_already_infected, offer_cannot_infect, offer_no_available, offer_no_valid, offer_self, offer_timer_1, offer_timer_2;
    public static String offer_unable, offer_vampire_accept_1, offer_vampire_accept_2, offer_vampire_target, offer_vampire_user_1;
    public static String offer_vampire_user_2, offer_werewolf_accept_1, offer_werewolf_accept_2, offer_werewolf_target, offer_werewolf_user_1;
    public static String offer_werewolf_user_2;
    public static String plated_werewolf_armor_lore, plated_werewolf_armor_name, plated_werewolf_helmet_lore, plated_werewolf_helmet_name;
    public static String player_out_of_range;
    public static String potion_cure_disease_healed, potion_cure_disease_lore, potion_cure_disease_name;
    public static String target_not_found;
    public static String transform_bat_blood, transform_bat_burning, transform_bat_message, transform_disabled, transform_enabled;
    public static String transform_lost_control, transform_on_cooldown, transform_werewolf_fullmoon, transform_werewolf_message;
    public static String value_set_1, value_set_2;
    public static String vampire_blood_target_not_vampire, vampire_sun_target_not_online_or_vampire, vampire_value_blood, vampire_value_sun;
    public static String void_orb_lore, void_orb_name;
    public static String werewolf_claw_lore, werewolf_claw_name, werewolf_died, werewolf_drop_item, werewolf_hide_lore, werewolf_hide_name;
    public static String werewolf_hide_quality, werewolf_player_slain_by_werewolf, werewolf_slain_by_player, werewolf_slain_by_werewolf;

    //write the shipped language file if missing, then load the messages from the language file named in config.yml
    public void run() throws IOException {
        // Checking first avoids the warning Bukkit logs when saveResource with replace false finds
        // the file already present, and an existing, possibly edited, copy is never overwritten.
        if (!new File(HiddenCreatures.instance.getDataFolder(), shippedLanguageFile).exists()) {
            HiddenCreatures.instance.saveResource(shippedLanguageFile, false);
        }
        // The configured name may point at a file other than the shipped one, such as a
        // translation in the data folder; only the English file is ever created automatically.
        File file = new File(HiddenCreatures.instance.getDataFolder(), HiddenCreatures.instance.languagefile);
        if (!file.exists()) {
            // There is no fallback to the English file; a missing configured file stops loading,
            // and the caller of run() gets the IOException.
            throw new IOException("Language file " + file.getPath() + " not found!");
        }
        // Bukkit's loadConfiguration does not throw on malformed YAML; it logs the error and
        // returns an empty configuration, so every message would then be set to null.
        YamlConfiguration language = YamlConfiguration.loadConfiguration(file);
        // getFields() returns public fields only, so the loop covers exactly the message fields
        // declared above, each set on its own.
        for (Field field : HandleLanguages.class.getFields()) {
            try {
                // The target is null because the fields are static; a key absent from the file
                // writes null, replacing whatever an earlier run stored.
                field.set(null, language.getString(field.getName()));
            } catch (IllegalAccessException e) {
                // Reflection raises this only if a message field is made final or non-public, so
                // callers deal with a single checked exception type.
                throw new IOException(e);
            }
        }
    }
}
