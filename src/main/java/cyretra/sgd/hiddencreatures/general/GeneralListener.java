/*
 * Applies the plugin's creature rules to ordinary Bukkit events. It loads player data on join and
 * handles vampire and werewolf deaths: reverting transformed forms, setting death messages, and
 * dropping werewolf claws and a graded hide. It also limits eating, building, bows and armor for
 * transformed creatures, and implements the holy steel sword, holy water and wolf infection.
 * Creature state comes from static maps on HiddenCreatures (creatureList, vampireList,
 * werewolfList), keyed by the UUID string, and from HiddenCreatures.instance. Several handlers
 * delegate to the ritual, vampirism or werewolf listeners, and every armor strip goes through
 * dropArmor, which waits one tick.
 */
package cyretra.sgd.hiddencreatures.general;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameRule;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityCategory;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDispenseArmorEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.vampire.BatCode;
import cyretra.sgd.hiddencreatures.vampire.Vampire;
import cyretra.sgd.hiddencreatures.vampire.VampirismListener;
import cyretra.sgd.hiddencreatures.werewolf.Werewolf;
import cyretra.sgd.hiddencreatures.werewolf.WerewolfListener;
import cyretra.sgd.hiddencreatures.werewolf.WolfCode;

/**
 * Handlers keep no state of their own. After isTranformableCreature returns true for a UUID, the
 * matching creatureList entry is cast to TransformableCreature.
 */
public class GeneralListener implements Listener {

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {

		// Data is read only when a stored file exists for this UUID, so players without one get no
		// read here.
		if (HiddenCreatures.instance.doesPlayerHaveFile(e.getPlayer().getUniqueId().toString())) {
			HiddenCreatures.instance.readPlayerJSON(e.getPlayer().getUniqueId().toString());
		}
	}

	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		// Every quit is passed to playerQuit, whether or not the player is a creature.
		HiddenCreatures.instance.playerQuit(e.getPlayer());
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {

		//special cases:
		//1- the dead player is a transformable creature
		//2- a transformed creature is turned back on death
		//3- the killer may be a transformed werewolf, which changes the death message
		Player player = e.getEntity().getPlayer();
		// The UUID string is the key into all the creature maps used below.
		String UUID = player.getUniqueId().toString();

		// Null unless a player is credited with the kill. That null decides which death message is
		// set and whether claws and hide drop.
		Player killer = e.getEntity().getKiller();

		if (HiddenCreatures.instance.isTranformableCreature(UUID)) {
			// The cast follows from the isTranformableCreature check on the line above.
			TransformableCreature creature = (TransformableCreature) HiddenCreatures.creatureList.get(UUID);

			if (creature.isTransformed()) {

				if (creature instanceof Vampire) {
					//they are a bat, turn them back
					playVampireDeathSound(e, player);
					// The sound is played first, then turnBat with false turns the vampire back
					// from bat form.
					BatCode.turnBat(e.getEntity().getPlayer(), false);
				} else if (creature instanceof Werewolf) {
					if (creature.isTransformed()) {
						// Which revert call is used depends on the form: full-moon transformations
						// go through turnWerewolf, other transformations through turnWolf, both
						// with false.
						if (((Werewolf) creature).isFullMoonTransformed()) {
							WolfCode.turnWerewolf(e.getEntity().getPlayer(), false);
						} else {
							WolfCode.turnWolf(e.getEntity().getPlayer(), false);

						}
						//killed by another player
						if (killer != null) {

							//killed by a transformed werewolf
							if (HiddenCreatures.instance.isWerewolf(killer.getUniqueId().toString()) && HiddenCreatures.werewolfList.get(killer.getUniqueId().toString()).isTransformed()) {

								// The message for this case is the language string alone, with no
								// player name added.
								e.setDeathMessage(HandleLanguages.werewolf_slain_by_werewolf);
							}
							else {

								// The dead werewolf's display name is appended after the language
								// string.
								e.setDeathMessage(HandleLanguages.werewolf_slain_by_player + " " + player.getDisplayName());
							}

							//drop between 0-2 claws
							int random = (int) (Math.random() * 3);

							// random is Math.random() * 3, a value in [0, 3), truncated to 0, 1 or
							// 2, so that many claws drop.
							for (int i = 0; i < random; i++) {
								player.getWorld().dropItem(player.getLocation(), Recipes.getWerewolfClaw());
							}

							// The hide's lore is rebuilt as its first recipe lore line plus a
							// quality line. Any further lore lines from the recipe item are not
							// kept.
							ItemStack hide = Recipes.getWerewolfHide();

							ItemMeta tanMeta = hide.getItemMeta();

							ArrayList<String> tanLore = new ArrayList<String>();
							// This reads the first lore line of the recipe hide without a null or
							// size check.
							tanLore.add(tanMeta.getLore().get(0));

							// The number of full moons since this werewolf was last slain sets the
							// hide quality.
							int afterNumberOfNights = ((Werewolf) creature).getFullMoonsSinceLastSlain();

							int grade = 0;

							if (afterNumberOfNights < 1) {
								grade = 0;
							} else if (afterNumberOfNights >= 25) {
								grade = 5; //max limit 5 out of 5 even for 25+
							} else {
								// The grade is floor(sqrt(n - 1)). For example, n = 1 gives 0, n =
								// 2 gives 1, n = 5 gives 2, n = 10 gives 3, and n = 24 gives
								// floor(sqrt 23) = 4. The pre-decrement changes only the local
								// copy.
								grade = (int) Math.floor(Math.pow(--afterNumberOfNights, 0.5)); //square root of the full moons minus one
							}

							tanLore.add(ChatColor.BLUE + HandleLanguages.werewolf_hide_quality + ": " + grade);

							tanMeta.setLore(tanLore);

							hide.setItemMeta(tanMeta);

							// The hide drops at the death spot. The counter is then reset to 0, so
							// an immediate second kill yields grade 0.
							player.getWorld().dropItem(player.getLocation(), hide);

							((Werewolf) creature).setFullMoonsSinceLastSlain(0);

						} else {
							// A transformed werewolf that dies without a player killer gets the
							// plain death message.
							e.setDeathMessage(HandleLanguages.werewolf_died);

						}
					}
					else {
						//no death message

						WolfCode.turnWolf(e.getEntity().getPlayer(), false);

					}
				}

				//without keepInventory, drop the armor worn while transformed
				if (!player.getWorld().getGameRuleValue(GameRule.KEEP_INVENTORY)) {
					// The armor slots are emptied and each non-null, non-air piece is dropped at
					// the death location. This runs for any transformed creature, vampire or
					// werewolf.
					ItemStack[] nullArmor = new ItemStack[]{null, null, null, null};
					ItemStack[] armor = player.getInventory().getArmorContents();
					player.getInventory().setArmorContents(nullArmor);
					for (ItemStack i : armor) {
						if (i != null && i.getType() != Material.AIR) {

							player.getWorld().dropItem(player.getLocation(), i);
						}
					}
				}

			} else if (creature instanceof Vampire) { //died as human

				// Vampires in human form still get the death sound, under the same conditions as
				// in bat form.
				playVampireDeathSound(e, player);
			}

		} else if (killer != null) {
			//check if killer is a transformed werewolf

			if (HiddenCreatures.instance.isWerewolf(killer.getUniqueId().toString())) {
				if (HiddenCreatures.werewolfList.get(killer.getUniqueId().toString()).isTransformed()) {

					e.setDeathMessage(player.getDisplayName() + " " + HandleLanguages.werewolf_player_slain_by_werewolf);
				}
			}
		}
	}

	private void playVampireDeathSound(PlayerDeathEvent e, Player player) {
		// The sound plays only when a player killed the vampire, or when the last damage came from
		// fire, fire tick or lava. The null check on getLastDamageCause must come first.
		if (player.getKiller() != null || (player.getLastDamageCause() != null &&
			(player.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.FIRE_TICK) || player.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.FIRE) || player.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.LAVA)))) {
			// AMBIENT_CAVE is played at volume 0.5 and pitch 1 at the dead player's location.
			e.getEntity().getPlayer().getWorld().playSound(e.getEntity().getPlayer().getLocation(), Sound.AMBIENT_CAVE, 0.5f, 1);

		}
	}

	/**
	 * Potions and milk are passed to the ritual listener; vampires can only
	 * consume blood bowls and are poisoned by anything else.
	 *
	 * @param e
	 */
	@EventHandler
	public void onPlayerConsume(PlayerItemConsumeEvent e) {

		Player player = e.getPlayer();
		String UUID = player.getUniqueId().toString();

		// Potions and milk always go to the ritual listener, so this handler never poisons a
		// vampire for drinking them.
		if (e.getItem().getType() == Material.POTION || e.getItem().getType() == Material.MILK_BUCKET) {
			HiddenCreatures.instance.ritualListener.onPotionConsume(e);
		} else if (HiddenCreatures.vampireList.containsKey(UUID)) {

			//blood bowl restores 5 blood
			if (e.getItem().isSimilar(Recipes.getBloodBowl())) {
				//blood is capped at 20
				double currentBlood = HiddenCreatures.vampireList.get(UUID).getBloodValue();

				// Blood is capped at 20. For example, 17 + 5 = 22 becomes 20, while 12 becomes 17.
				if ((currentBlood + 5) > 20) {
					HiddenCreatures.vampireList.get(UUID).setBloodValue(20);
				} else {
					HiddenCreatures.vampireList.get(UUID).setBloodValue(currentBlood + 5);
					// updateFoodOfPlayer runs here and again after the branch, so an uncapped
					// refill calls it twice.
					HiddenCreatures.instance.updateFoodOfPlayer(UUID);
				}
			} else {

				//player is a vampire so cancel unless it is the blood bowl
				e.setCancelled(true);
				// The drink is cancelled and two effects are added: poison for 40 ticks at
				// amplifier 0, and nausea for 100 ticks at amplifier 2, both ambient with
				// particles hidden.
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.POISON, 40, 0, true, false));
				e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 100, 2, true, false));
			}
			// This runs after every vampire consumption handled here, including the cancelled
			// ones.
			HiddenCreatures.instance.updateFoodOfPlayer(UUID);
		}
	}

	@EventHandler
	public void onHandItemSwap(PlayerSwapHandItemsEvent e) {

		//sneaking vampires swap hands to turn into or out of a bat
		if (HiddenCreatures.vampireList.containsKey(e.getPlayer().getUniqueId().toString())) {

			// Only sneaking swaps are taken over; a non-sneaking swap is left alone.
			if (e.getPlayer().isSneaking()) {

				// A player with an entry in transformCooldown cannot transform.
				// setTransformCooldown adds that entry with the cooldown for the direction taken.
				if (!HiddenCreatures.instance.transformCooldown.containsKey(e.getPlayer().getUniqueId().toString())) {

					Vampire vamp = HiddenCreatures.vampireList.get(e.getPlayer().getUniqueId().toString());

					if (vamp.isTransformed()) {
						BatCode.turnBat(e.getPlayer(), false);
						// Turning back to human uses cooldownVampireHuman, and turning into a bat
						// uses cooldownVampireBat.
						HiddenCreatures.instance.setTransformCooldown(e.getPlayer(), HiddenCreatures.instance.cooldownVampireHuman);
					} else {
						BatCode.turnBat(e.getPlayer(), true);
						HiddenCreatures.instance.setTransformCooldown(e.getPlayer(), HiddenCreatures.instance.cooldownVampireBat);
					}

					// Cancelling stops the hand items from actually swapping when a transformation
					// happens.
					e.setCancelled(true);
				} else {

					// While on cooldown the swap is not cancelled, so the items still change hands
					// and only a message is sent.
					e.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.transform_on_cooldown);
				}

			}
		}
	}

	/**
	 * Handles melee hits by creatures, the holy steel sword and wolf infection.
	 *
	 * @param e
	 */
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {

		// Only hits where a Player is the direct damager count here. Projectile-caused damage is
		// also excluded by the check below.
		if (e.getDamager() instanceof Player && e.getEntity() instanceof LivingEntity) {
			//attacker is a player, defender is a living thing

			if (e.getCause() != EntityDamageEvent.DamageCause.PROJECTILE) {

				Player p = (Player) e.getDamager();

				// Creature-specific hit logic runs first, and then the holy sword logic runs on
				// the same event.
				if (HiddenCreatures.creatureList.containsKey(p.getUniqueId().toString())) {
					PlayerCreature pc = HiddenCreatures.creatureList.get(p.getUniqueId().toString());

					if (pc instanceof Vampire) {
						VampirismListener.onVampireEntityHit(e);
					} else if (pc instanceof Werewolf) {
						WerewolfListener.onWerewolfEntityHit(e);
					}
				}

				// The cast relies on the instanceof LivingEntity check at the top of this branch.
				LivingEntity hitEntity = (LivingEntity) e.getEntity();
				ItemStack inHand = p.getInventory().getItemInMainHand();

				//holding an item with meta
				if (!(inHand == null || inHand.getType() == Material.AIR || inHand.getItemMeta() == null)) {

					// The holy steel sword is recognised by its first lore line equaling the
					// gray-colored holy_steel_sword_lore string.
					List<String> lore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
					//lore may be null or empty
					if (lore != null && lore.size() > 0 && lore.get(0).equals(ChatColor.GRAY + HandleLanguages.holy_steel_sword_lore)) {
						// A transformed vampire holding the sword has the whole hit cancelled.
						if (HiddenCreatures.vampireList.containsKey(p.getPlayer().getUniqueId().toString())
							&& HiddenCreatures.vampireList.get(p.getPlayer().getUniqueId().toString()).isTransformed()) {
							//transformed vampires can't use the holy steel sword
							e.setCancelled(true);
						} else {
							//1.25 multiplier for damage

							e.setDamage(e.getDamage() * 1.25);

							//undead or unholy players are hurt more unless the attacker is transformed

							if (hitEntity.getCategory().equals(EntityCategory.UNDEAD) || (hitEntity instanceof Player && HiddenCreatures.creatureList.containsKey(((Player) hitEntity).getPlayer().getUniqueId().toString()) && HiddenCreatures.creatureList.get(((Player) hitEntity).getPlayer().getUniqueId().toString()).isUnholy())) {
								// Damage is already raised by a quarter, so 8 becomes 10. The
								// extra effects apply to undead mobs or unholy creature players,
								// but only when the attacker is not a transformed creature.
								if (!(HiddenCreatures.instance.isTranformableCreature(p.getUniqueId().toString()) && (((TransformableCreature) HiddenCreatures.creatureList.get(p.getUniqueId().toString())).isTransformed()))) {
									// Fire for 70 ticks, slowness for 100 ticks at amplifier 1,
									// nausea for 200 ticks at amplifier 9, and poison for 80 ticks
									// at amplifier 1.
									hitEntity.setFireTicks(70);
									hitEntity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1, true, false));
									hitEntity.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 9, true, false));
									hitEntity.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 80, 1, true, false));
								}
							}
						}
					}
				}

			}
		} else if (e.getEntity() instanceof Player && e.getDamager() instanceof Wolf) {

			// Every wolf hit on a player is passed on with the configured infection chance, which
			// wolfInfectPlayer receives.
			WerewolfListener.wolfInfectPlayer(((Player) e.getEntity()).getPlayer(), HiddenCreatures.instance.wolfInfectionChance);
		}
	}

	/**
	 * transformed creatures drop their armor
	 *
	 * @param e
	 */
	@EventHandler
	public void onArmorEquip(InventoryClickEvent e) {

		// Clicks with no current item are ignored.
		if (e.getCurrentItem() != null) {

			//if werewolf or vamp
			if (HiddenCreatures.instance.isTranformableCreature(e.getWhoClicked().getUniqueId().toString())) {
				TransformableCreature creature = (TransformableCreature) HiddenCreatures.creatureList.get(e.getWhoClicked().getUniqueId().toString());
				//check if transformed
				if (creature.isTransformed()) {

					//clicked an armor slot or an armor item

					if (e.getSlotType().equals(InventoryType.SlotType.ARMOR) || EnchantmentTarget.ARMOR.includes(e.getCurrentItem().getType())) {

						// Clicking an armor slot or any armor item makes a transformed creature
						// drop all of its worn armor one tick later.
						dropArmor((Player) e.getWhoClicked(), e.getWhoClicked().getLocation());

					}
				}
			}
		}
	}

	/**
	 * This drag variant covers placing armor by dragging, which produces no InventoryClickEvent.
	 */
	@EventHandler
	public void onArmorEquip(InventoryDragEvent e) {

		//if werewolf or vamp
		if (HiddenCreatures.instance.isTranformableCreature(e.getWhoClicked().getUniqueId().toString())) {
			TransformableCreature creature = (TransformableCreature) HiddenCreatures.creatureList.get(e.getWhoClicked().getUniqueId().toString());
			//check if transformed
			if (creature.isTransformed()) {

				//raw slots 5-8 are the armor slots of the player inventory

				if (e.getInventory().getType().equals(InventoryType.CRAFTING) &&
					(e.getRawSlots().contains(5) || e.getRawSlots().contains(6) || e.getRawSlots().contains(7) || e.getRawSlots().contains(8))) {

					// Only drags in the player's own inventory view (type CRAFTING) that touch raw
					// slots 5 to 8 trigger the drop.
					dropArmor((Player) e.getWhoClicked(), e.getWhoClicked().getLocation());
				}
			}
		}
	}

	@EventHandler
	public void onArmorDispense(BlockDispenseArmorEvent e) {

		if (e.getTargetEntity() instanceof Player) {
			if (HiddenCreatures.instance.isTranformableCreature(e.getTargetEntity().getUniqueId().toString())
				&& ((TransformableCreature) HiddenCreatures.creatureList.get(e.getTargetEntity().getUniqueId().toString())).isTransformed()) {

				// A dispenser fitting armor onto a transformed creature leads to the same delayed
				// strip.
				dropArmor((Player) e.getTargetEntity(), e.getTargetEntity().getLocation());
			}
		}
	}

	@EventHandler
	public void onFoodChange(FoodLevelChangeEvent e) {

		//vampires can't eat anything
		//transformed werewolves can only eat meat, raw meat gives a bonus

		String UUID = e.getEntity().getUniqueId().toString();

		// Food changes for players who are not creatures are left untouched.
		if (HiddenCreatures.creatureList.containsKey(UUID)) {
			PlayerCreature hc = HiddenCreatures.creatureList.get(UUID);

			if (hc instanceof Vampire) {
				// Every food level change for a vampire is cancelled, so normal eating and hunger
				// loss never move their food bar.
				e.setCancelled(true);

			} else if (hc instanceof Werewolf) {
				if (((Werewolf) hc).isTransformed()) {
					// A null item means the change is not from eating, so a transformed werewolf's
					// hunger does not drain.
					if (e.getItem() == null) {

						e.setCancelled(true);
					} else {
						Material eating = e.getItem().getType();

						//prevent eating if not meat
						//rotten flesh counts as meat
						if (!(
							eating.equals(Material.BEEF) || eating.equals(Material.COOKED_BEEF) || eating.equals(Material.PORKCHOP) ||
								eating.equals(Material.COOKED_PORKCHOP) || eating.equals(Material.MUTTON) || eating.equals(Material.COOKED_MUTTON) ||
								eating.equals(Material.CHICKEN) || eating.equals(Material.COOKED_CHICKEN) || eating.equals(Material.RABBIT) ||
								eating.equals(Material.COOKED_RABBIT) || eating.equals(Material.ROTTEN_FLESH))) {

							// Non-meat food is refused while transformed; cooked meat passes
							// through with no change.
							e.setCancelled(true);
						} else if (eating.equals(Material.BEEF) || eating.equals(Material.PORKCHOP) ||
							eating.equals(Material.MUTTON) || eating.equals(Material.CHICKEN) ||
							eating.equals(Material.RABBIT) || eating.equals(Material.ROTTEN_FLESH)) {

							// For raw meat or rotten flesh, 5 is added to the event's food level
							// and to the player's current saturation, each capped at 20. For
							// example, a level of 17 gives 22, which becomes 20.
							int currentFoodLevel = e.getFoodLevel() + 5;
							float currentSaturation = e.getEntity().getSaturation() + 5;

							if (currentFoodLevel > 20) {
								e.setFoodLevel(20);
							} else {
								e.setFoodLevel(currentFoodLevel);
							}

							if (currentSaturation > 20) {
								e.getEntity().setSaturation(20);
							} else {
								e.getEntity().setSaturation(currentSaturation);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * transformed creatures other than werewolves can't place blocks
	 *
	 * @param e
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {

		// Only transformed creatures that are not werewolves are blocked.
		if (HiddenCreatures.instance.isTranformableCreature(e.getPlayer().getUniqueId().toString())) {
			TransformableCreature creature = (TransformableCreature) HiddenCreatures.creatureList.get(e.getPlayer().getUniqueId().toString());
			//if in creature form can't place
			if (creature.isTransformed() && !(creature instanceof Werewolf)) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onBowShoot(EntityShootBowEvent e) {

		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();

			if (HiddenCreatures.instance.isTranformableCreature(e.getEntity().getUniqueId().toString())) {
				TransformableCreature creature = (TransformableCreature) HiddenCreatures.creatureList.get(e.getEntity().getUniqueId().toString());

				if (creature.isTransformed()) {
					// Any transformed creature's shot is cancelled. A full-moon werewolf also
					// drops the bow at its feet, and the bow is then removed from its inventory.
					e.setCancelled(true);

					//full moon werewolves drop the bow
					if (creature instanceof Werewolf) {
						if (((Werewolf) creature).isFullMoonTransformed()) {
							p.sendMessage(ChatColor.YELLOW + HandleLanguages.werewolf_drop_item);
							p.getWorld().dropItem(p.getLocation(), e.getBow());
							p.getInventory().removeItem(e.getBow());

						}

					}
				}
			}

		}

	}

	/**
	 * transformed creatures other than werewolves can't break blocks
	 *
	 * @param e
	 */
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {

		if (HiddenCreatures.instance.isTranformableCreature(e.getPlayer().getUniqueId().toString())) {
			TransformableCreature creature = (TransformableCreature) HiddenCreatures.creatureList.get(e.getPlayer().getUniqueId().toString());
			//if in creature form can't break
			if (creature.isTransformed() && !(creature instanceof Werewolf)) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {

		//using items
		if (e.getItem() != null && (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_AIR))) {

			// Right clicks with a blood orb go to the ritual listener, and right clicks with a
			// thrall summon go to the vampirism listener.
			if (e.getItem().isSimilar(Recipes.getBloodOrb())) {

				HiddenCreatures.instance.ritualListener.onRightClick(e);
			} else if (e.getItem().isSimilar(Recipes.getThrallSummon())) {
				HiddenCreatures.instance.vampirismListener.onThrallCrystalClick(e);

			}
		}

		// This check runs regardless of the item handling above, so one click can trigger both.
		if (HiddenCreatures.instance.isTranformableCreature(e.getPlayer().getUniqueId().toString())) {

			//transformed creatures using an armor item drop their armor

			TransformableCreature tfCreature = (TransformableCreature) HiddenCreatures.creatureList.get(e.getPlayer().getUniqueId().toString());

			if (tfCreature.isTransformed()) {
				//item in hand exists and is armor type
				if (!(e.getItem() == null) && EnchantmentTarget.ARMOR.includes(e.getItem().getType())) {
					// Using any armor item while transformed strips all worn armor on the next
					// tick.
					dropArmor(e.getPlayer(), e.getPlayer().getLocation());
				}
			}

		}

	}

	public void dropArmor(Player player, Location location) {

		// The delay of 1 tick lets the click, drag or equip finish first, so a piece just being
		// equipped is also dropped.
		Bukkit.getScheduler().scheduleSyncDelayedTask(HiddenCreatures.instance, new Runnable() {

			@Override
			public void run() {
				// Four nulls, one for each armor slot, used to clear the armor.
				ItemStack[] nullArmor = new ItemStack[]{null, null, null, null};
				ItemStack[] armor = player.getInventory().getArmorContents();
				for (ItemStack i : armor) {
					// Only null is skipped here, unlike the death path, which also skips AIR.
					if (i != null) {
						player.getWorld().dropItem(location, i);
					}
				}
				// Slots are cleared after dropping from the captured array.
				player.getInventory().setArmorContents(nullArmor);
			}
			//run one tick later so the equip has finished
		}, 1L);

	}

	/**
	 * A holy water splash harms unholy creature players and undead mobs. Every other living thing
	 * it hits is healed and protected.
	 */
	@EventHandler
	public void onPotionSplash(PotionSplashEvent e) {
		//holy water
		if (e.getPotion().getItem().isSimilar(Recipes.getHolyWater())) {

			//affected entities are the ones hit by the splash
			for (Entity entity : e.getAffectedEntities()) {

				//is target player?
				if (entity instanceof Player) {

					//is unholy creature?
					if (HiddenCreatures.instance.isplayerCreature(entity.getUniqueId().toString())
						&& (HiddenCreatures.creatureList.get(entity.getUniqueId().toString())).isUnholy()) {

						((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 200, 0, true, false));
						((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 50, 0, true, false));
						((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 2, true, false));

						//vampires are turned back and gain sun value
						if ((HiddenCreatures.creatureList.get(entity.getUniqueId().toString())) instanceof Vampire) {

							// A transformed vampire is turned back before its sun value changes.
							if (HiddenCreatures.vampireList.get(entity.getUniqueId().toString()).isTransformed()) {
								BatCode.turnBat((Player) entity, false);
							}

							// Sun value rises by 50, capped at 100. For example, 70 becomes 100
							// and 30 becomes 80.
							if (HiddenCreatures.vampireList.get(entity.getUniqueId().toString()).getSunValue() + 50 > 100) {

								HiddenCreatures.vampireList.get(entity.getUniqueId().toString()).setSunValue(100);
							} else {

								HiddenCreatures.vampireList.get(entity.getUniqueId().toString()).setSunValue(HiddenCreatures.vampireList.get(entity.getUniqueId().toString()).getSunValue() + 50);
							}

						}
						// Every unholy creature player hit is set on fire for 100 ticks.
						entity.setFireTicks(100);
					} else {
						//player is not unholy
						((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1, true, false));
						((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 1, true, false));
						((Player) entity).addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 600, 0, true, false));

					}
				} else {
					// Entities that are not players and not living are skipped. Undead mobs burn
					// for 200 ticks, and other mobs get regeneration and resistance at amplifier
					// 2, stronger than the players' amplifier 1.
					if (entity instanceof LivingEntity) {

						//hit by holy water and an undead!
						if (((LivingEntity) entity).getCategory().equals(EntityCategory.UNDEAD)) {

							entity.setFireTicks(200);
							((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 600, 1, true, false));
							((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 2, true, false));

						} else {
							//else some other living thing

							((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 2, true, false));
							((LivingEntity) entity).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 2, true, false));

						}

					}
				}

			}
		}

	}
}
