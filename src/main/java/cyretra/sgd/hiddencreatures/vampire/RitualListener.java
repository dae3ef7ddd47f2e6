/*
 * Runs the altar rituals and the potion and orb effects that turn players into or out of
 * creatures. A player first writes a bracketed altar name on the second line of a sign;
 * onSignChange checks permissions and scans the nearby blocks with checkDarkAltar or
 * checkLightAltar, then rewrites the sign into a fixed format. onSignClick later recognises that
 * exact format: a dark altar stores its power as text on the sign's third line, while a light
 * altar trades items for crafted potions. Rewards are handed out by delayed scheduler tasks, and
 * removeItem takes one unit from a slot for each ingredient consumed.
 */
package cyretra.sgd.hiddencreatures.vampire;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

import cyretra.sgd.hiddencreatures.HiddenCreatures;
import cyretra.sgd.hiddencreatures.general.HandleLanguages;
import cyretra.sgd.hiddencreatures.general.Recipes;

public class RitualListener implements Listener{
	
	/**
	 * Handles drinking the cure potion; isSimilar ignores stack size, so any amount matches.
	 * Vampires and werewolves get the full curePlayer treatment, players who are only infected are
	 * cleared from the infected map, their stored JSON and the creature list, and a player who is
	 * neither drinks it with no effect.
	 */
	public void onPotionConsume(PlayerItemConsumeEvent e){
		if(e.getItem().isSimilar(Recipes.getCurePotion())){
			String UUID = e.getPlayer().getUniqueId().toString();
			if(HiddenCreatures.instance.isVampire(UUID) || HiddenCreatures.instance.isWerewolf(UUID)){
				HiddenCreatures.instance.curePlayer(e.getPlayer());	
			}else if(HiddenCreatures.onlineInfectedList.containsKey(UUID)){
				e.getPlayer().sendMessage(ChatColor.YELLOW+HandleLanguages.potion_cure_disease_healed);
				HiddenCreatures.onlineInfectedList.remove(UUID);
				HiddenCreatures.instance.deletePlayerJSON(UUID);
				HiddenCreatures.creatureList.remove(UUID);
				// Every active potion effect is stripped, including ones that have nothing to do
				// with the infection.
				for(PotionEffect effect:e.getPlayer().getActivePotionEffects()){
					e.getPlayer().removePotionEffect(effect.getType());
				}
			}
		}
	}
	
	/**
	 * Uses the held blood orb: creatures only get a message, and anyone else loses one item from
	 * the selected hotbar slot before being infected as a vampire.
	 */
	public void onRightClick(PlayerInteractEvent e){
		if(HiddenCreatures.instance.isplayerCreature(e.getPlayer().getUniqueId().toString())){
			e.getPlayer().sendMessage(ChatColor.YELLOW+HandleLanguages.blood_orb_no_effect);
		}else{
			removeItem(e.getPlayer().getInventory().getHeldItemSlot(), e.getPlayer());
			HiddenCreatures.instance.vampireInfectPlayer(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e){
		// Only main-hand right clicks on a sign go further, so the off-hand copy of the same click
		// cannot trigger the ritual a second time.
		if(e.getAction()==Action.RIGHT_CLICK_BLOCK && e.getHand()==EquipmentSlot.HAND && e.getClickedBlock().getState() instanceof Sign){
			final Sign sign = (Sign)e.getClickedBlock().getState();
			// The header must equal the exact coloured string that onSignChange writes, so a sign
			// typed by hand with the same words never counts as an altar.
			if(sign.getLine(1).equals(ChatColor.translateAlternateColorCodes('&', "&l[&0&l"+HandleLanguages.altar_dark_name+"&0&l]"))){
				// The dark altar's structure is checked again on every click, so breaking a
				// required block disables the altar until it is rebuilt.
				if((HiddenCreatures.instance.playerUseDarkAltar || (HiddenCreatures.instance.leaderUseDarkAltar && e.getPlayer().hasPermission("hiddencreatures.leader"))) && checkDarkAltar(e.getClickedBlock(), e.getPlayer())){
					// Reads the number after ": " on the third line, relying on the "name: value"
					// format written by onSignChange and by the updates below.
					double power = Double.parseDouble(sign.getLine(2).split(": ")[1]);
					if(!e.getPlayer().isSneaking()){
						if(HiddenCreatures.vampireList.containsKey(e.getPlayer().getUniqueId().toString())){
							Vampire vampire = HiddenCreatures.vampireList.get(e.getPlayer().getUniqueId().toString());
							// Vampires pay one blood point for a full point of power, for example
							// 9.5 becomes 10.5.
							if(vampire.getBloodValue()>=1){
								vampire.setBloodValue(vampire.getBloodValue()-1);
								Location loc = e.getPlayer().getEyeLocation().clone().add(e.getPlayer().getEyeLocation().getDirection().multiply(0.35));
								e.getPlayer().getWorld().spawnParticle(Particle.REDSTONE, loc, 10, 0, 0, 0, 0.2, new Particle.DustOptions(Color.fromBGR(50,50,255),0.5f));
								sign.setLine(2, HandleLanguages.altar_dark_power+": "+(power+1));
								sign.update(true);
							}else{
								e.getPlayer().sendMessage(ChatColor.YELLOW+HandleLanguages.altar_dark_weak);
							}	
						}else{
							// Non-vampires pay 2 health (one heart) for half a point of power;
							// requiring more than 2 means this payment can never bring them to
							// zero.
							if(e.getPlayer().getHealth()>2){
								Location loc = e.getPlayer().getEyeLocation().clone().add(e.getPlayer().getEyeLocation().getDirection().multiply(0.35));
								e.getPlayer().getWorld().spawnParticle(Particle.REDSTONE, loc, 10, 0, 0, 0, 0.2, new Particle.DustOptions(Color.fromBGR(50,50,255),0.5f));
								e.getPlayer().setHealth(e.getPlayer().getHealth()-2);
								sign.setLine(2, HandleLanguages.altar_dark_power+": "+(power+0.5));
								// update(true) forces the new text onto the block even if its type
								// no longer matches the stored state.
								sign.update(true);
							}else{
								e.getPlayer().sendMessage(ChatColor.YELLOW+HandleLanguages.altar_dark_weak);
							}
						}
					}else{
						// Sneaking spends power instead of adding it: at least 10 is needed and
						// exactly 10 is taken, so 12.5 leaves 2.5.
						if(power>=10){
							sign.setLine(2, HandleLanguages.altar_dark_power+": "+(power-10));
							sign.update(true);
							// 120 ticks is about six seconds of blindness and heavy slowness while
							// the ritual plays out.
							e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 120, 0, true, false));
							e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 120, 4, true, false));
							// Plays the bell at delays of 0, 20, 40 and 60 ticks, roughly once a
							// second.
							for(int i=0;i<4;i++){
								Bukkit.getScheduler().scheduleSyncDelayedTask(HiddenCreatures.instance, new Runnable() {
							        public void run() {
							        	e.getPlayer().playSound(e.getPlayer().getLocation(),Sound.BLOCK_BELL_RESONATE, 2, 2);
							        }
							    },i*20);
							}
							// After 100 ticks, about five seconds, the crystal is granted; the
							// task uses the event's player, so it acts on wherever that player is
							// by then.
							Bukkit.getScheduler().scheduleSyncDelayedTask(HiddenCreatures.instance, new Runnable() {
						        public void run() {
						    		e.getPlayer().playSound(e.getPlayer().getLocation(),Sound.ITEM_TOTEM_USE, 0.7f, 1);
						    		e.getPlayer().getWorld().spawnParticle(Particle.SMOKE_NORMAL, e.getPlayer().getLocation(), 30, 0, 0, 0, 0.2);
						    		e.getPlayer().getWorld().spawnParticle(Particle.SMOKE_NORMAL, e.getPlayer().getLocation(), 30, 0, 1, 0, 0.1);
						    		ItemStack ing = Recipes.getBloodCrystal();
									// addItem returns whatever did not fit, keyed by argument
									// index, and those leftovers are dropped at the player's feet
									// so nothing is lost with a full inventory.
									Map<Integer,ItemStack> map = e.getPlayer().getInventory().addItem(ing);
									for(ItemStack item:map.values()){
										e.getPlayer().getWorld().dropItemNaturally(e.getPlayer().getLocation(), item);
									}	
						        }
						    },100);	
						}else{
							e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', "&e"+HandleLanguages.altar_dark_need_power_1+" &6"+HandleLanguages.altar_dark_name+"&e "+HandleLanguages.altar_dark_need_power_2+" &6"+HandleLanguages.blood_crystal_name+"&e!"));
						}
					}
						
				}
			}else if(((Sign)e.getClickedBlock().getState()).getLine(1).equals(ChatColor.translateAlternateColorCodes('&', "&f&l[&e&l"+HandleLanguages.altar_light_name+"&f&l]"))){
				// Unlike the dark altar, the surrounding structure is not rechecked here, only the
				// use permissions.
				if(HiddenCreatures.instance.playerUseLightAltar || (HiddenCreatures.instance.leaderUseLightAltar && e.getPlayer().hasPermission("hiddencreatures.leader"))){
					boolean isUnholy = HiddenCreatures.instance.isUnholy(e.getPlayer().getUniqueId().toString());
					// Unholy players are punished with nausea, weakness and blindness, but that
					// does not stop the sneaking branch below from running for them.
					if(isUnholy){
						e.getPlayer().sendMessage(ChatColor.YELLOW+HandleLanguages.altar_light_presence);							
						e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 10, true, false));
						e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 600, 0, true, false));
						e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 60, 0, true, false));
						e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_ELDER_GUARDIAN_CURSE, 0.75f, 1);
					}
					// A plain click brews holy water, which only a player who is not unholy can
					// do.
					if(!e.getPlayer().isSneaking()){
						if(!isUnholy){
							// Builds a plain water bottle so the inventory can be searched for one
							// by item match rather than only by material.
							ItemStack water = new ItemStack(Material.POTION);
							PotionMeta waterMeta = (PotionMeta)water.getItemMeta();
							waterMeta.setBasePotionData(new PotionData(PotionType.WATER));
							water.setItemMeta(waterMeta);
							// Holy water costs one lapis, one glistering melon slice, one water
							// bottle and five experience levels, all checked before anything is
							// taken.
							if(e.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.LAPIS_LAZULI), 1)
							&& e.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.GLISTERING_MELON_SLICE), 1)
							&& e.getPlayer().getLevel()>=5
							&& e.getPlayer().getInventory().containsAtLeast(water, 1)){
								e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.BLOCK_END_PORTAL_SPAWN, 0.5f, 1);
								removeItem(e.getPlayer().getInventory().first(Material.LAPIS_LAZULI), e.getPlayer());
								removeItem(e.getPlayer().getInventory().first(Material.GLISTERING_MELON_SLICE), e.getPlayer());
								// first(water) locates the slot holding the water bottle built
								// above so that exactly that bottle loses one unit.
								removeItem(e.getPlayer().getInventory().first(water), e.getPlayer());
								e.getPlayer().setLevel(e.getPlayer().getLevel()-5);
								Bukkit.getScheduler().scheduleSyncDelayedTask(HiddenCreatures.instance, new Runnable() {
							        public void run() {
							    		ItemStack ing = Recipes.getHolyWater();
										Map<Integer,ItemStack> map = e.getPlayer().getInventory().addItem(ing);
										for(ItemStack item:map.values()){
											e.getPlayer().getWorld().dropItemNaturally(e.getPlayer().getLocation(), item);
										}	
							        }
							    },100);			
							}else{
								e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',HandleLanguages.altar_light_holy_water));
							}				
						}
					}else{
						if(e.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.GOLD_INGOT), 1)
						&& e.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.HONEYCOMB), 1)
						&& e.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.GHAST_TEAR), 1)
						&& e.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.LAPIS_BLOCK), 1)
						&& e.getPlayer().getInventory().containsAtLeast(new ItemStack(Material.GLASS_BOTTLE), 1)){
							e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.BLOCK_END_PORTAL_SPAWN, 0.5f, 1);
							removeItem(e.getPlayer().getInventory().first(Material.GOLD_INGOT), e.getPlayer());
							removeItem(e.getPlayer().getInventory().first(Material.HONEYCOMB), e.getPlayer());
							removeItem(e.getPlayer().getInventory().first(Material.GHAST_TEAR), e.getPlayer());
							removeItem(e.getPlayer().getInventory().first(Material.LAPIS_BLOCK), e.getPlayer());
							removeItem(e.getPlayer().getInventory().first(Material.GLASS_BOTTLE), e.getPlayer());
							// As with the other rewards, the potion arrives five seconds later and
							// any overflow is dropped on the ground.
							Bukkit.getScheduler().scheduleSyncDelayedTask(HiddenCreatures.instance, new Runnable() {
						        public void run() {
						    		ItemStack ing = Recipes.getCurePotion();
									Map<Integer,ItemStack> map = e.getPlayer().getInventory().addItem(ing);
									for(ItemStack item:map.values()){
										e.getPlayer().getWorld().dropItemNaturally(e.getPlayer().getLocation(), item);
									}	
						        }
						    },100);
						}else{
							e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&',HandleLanguages.altar_light_cure_disease));
						}
					}
				}
			}
		}
	}
	
	/**
	 * Takes one unit from the stack in the given slot; the ritual code passes slots found by
	 * first() or the held slot, so the slot is expected to hold an item.
	 */
	public static void removeItem(int slot, Player player){
		ItemStack item = player.getInventory().getItem(slot);
		if (item.getAmount() > 0)
		{
		  item.setAmount(item.getAmount() - 1);
		} 
		else 
		{
		  player.getInventory().setItem(slot, new ItemStack(Material.AIR));
		}
	}
	 
	/**
	 * Turns a freshly written sign into an altar: the player types "[name]" on the second line,
	 * matched without regard to case, and a permitted player with a complete structure gets the
	 * formatted sign.
	 */
	@EventHandler
	public void onSignChange(SignChangeEvent e)
	{
		if(e.getLine(1)!=null){
			String line2 = e.getLine(1);
			if (line2.equalsIgnoreCase("[" + HandleLanguages.altar_dark_name + "]")) {
				// Creation needs either the general permission flag or the leader flag together
				// with the leader permission, and then a passing structure scan; otherwise the
				// sign keeps the text as typed.
				if((HiddenCreatures.instance.playerCreateDarkAltar || (HiddenCreatures.instance.leaderCreateDarkAltar && e.getPlayer().hasPermission("hiddencreatures.leader"))) && checkDarkAltar(e.getBlock(), e.getPlayer())){
					e.setLine(0, ChatColor.DARK_GRAY+"-=x=-");
					e.setLine(1, ChatColor.translateAlternateColorCodes('&', "&l[&0&l"+HandleLanguages.altar_dark_name+"&0&l]"));
					// A new dark altar starts at power 0.0, in the "name: value" format that
					// onSignClick parses.
					e.setLine(2, HandleLanguages.altar_dark_power+": 0.0");
					e.setLine(3, ChatColor.DARK_GRAY+"-=x=-");
					e.getPlayer().sendMessage(ChatColor.DARK_RED + HandleLanguages.altar_dark_created);
				}
	        }else if(line2.equalsIgnoreCase("[" + HandleLanguages.altar_light_name + "]")){
	        	if((HiddenCreatures.instance.playerCreateLightAltar || (HiddenCreatures.instance.leaderCreateLightAltar && e.getPlayer().hasPermission("hiddencreatures.leader"))) && checkLightAltar(e.getBlock(), e.getPlayer())){
	        		e.setLine(0, ChatColor.DARK_GRAY+"-=x=-");
	        		e.setLine(1, ChatColor.translateAlternateColorCodes('&', "&f&l[&e&l"+HandleLanguages.altar_light_name+"&f&l]"));
	        		// The light altar keeps no state, so its third line is blanked.
	        		e.setLine(2, "");
	        		e.setLine(3, ChatColor.DARK_GRAY+"-=x=-");
	        		e.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_light_created);
	        	}
	        }
		}	
	}
	
	/**
	 * Counts the blocks in a 13 by 9 by 13 box centred on the sign, six blocks each way
	 * horizontally and four vertically, which is 1521 blocks.
	 */
	private boolean checkLightAltar(Block sign, Player player){
		int diamondBlock = 0;
		int ironBlock = 0;
		int lapisBlock = 0;
		int glowstoneBlock = 0;
		int flowerBlock = 0;
		
		int signX = sign.getLocation().getBlockX();
		int signY = sign.getLocation().getBlockY();
		int signZ = sign.getLocation().getBlockZ();
		
		for(int x = signX-6; x<=signX+6;x++){
			for(int y = signY-4; y<=signY+4;y++){
				for(int z = signZ-6; z<=signZ+6;z++){			
					// Each block falls into at most one category, since the checks form a single
					// else-if chain.
					Material block = sign.getWorld().getBlockAt(x, y, z).getType();
					if(block.equals(Material.DIAMOND_BLOCK)){
						diamondBlock++;
					}else if(block.equals(Material.IRON_BLOCK)){
						ironBlock++;
					}else if(block.equals(Material.LAPIS_BLOCK)){
						lapisBlock++;
					}else if(block.equals(Material.GLOWSTONE)){
						glowstoneBlock++;
					}else if(checkFlower(block)){
						flowerBlock++;
					}
				}
			}				
		}
		// The requirements are checked in a fixed order and only the first shortfall is reported:
		// with one diamond block found, the player is told 2-1 = 1 more is needed and the rest are
		// not mentioned.
		if(diamondBlock<2){	
			// The block names at the end of these messages are English literals, while the
			// surrounding text comes from the language strings.
			player.sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(2-diamondBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Diamond Block");
			return false;
		}
		if(ironBlock<1){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(1-ironBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Iron Block");
			return false;
		}
		if(lapisBlock<4){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(4-lapisBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Lapis Block");
			return false;
		}
		if(glowstoneBlock<5){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(5-glowstoneBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Glowstone");
			return false;
		}
		if(flowerBlock<5){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(5-flowerBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Flower");
			return false;
		}	
		// Reaching here means at least 2 diamond, 1 iron, 4 lapis, 5 glowstone and 5 flower blocks
		// are within range.
		return true;
		
	}
	
	/**
	 * Treats single flowers, the four tall flowers and the potted single flowers as flowers;
	 * anything else returns false.
	 */
	private boolean checkFlower(Material block){
		if(block.equals(Material.DANDELION) || block.equals(Material.POPPY) || block.equals(Material.BLUE_ORCHID)
		|| block.equals(Material.ALLIUM) || block.equals(Material.AZURE_BLUET) 
		|| block.equals(Material.RED_TULIP) || block.equals(Material.ORANGE_TULIP)
		|| block.equals(Material.WHITE_TULIP) || block.equals(Material.PINK_TULIP)
		|| block.equals(Material.OXEYE_DAISY) || block.equals(Material.CORNFLOWER)
		|| block.equals(Material.LILY_OF_THE_VALLEY) || block.equals(Material.SUNFLOWER)
		|| block.equals(Material.LILAC) || block.equals(Material.ROSE_BUSH)
		|| block.equals(Material.PEONY) ){
			return true;
		}else if(block.equals(Material.POTTED_DANDELION) || block.equals(Material.POTTED_POPPY) || block.equals(Material.POTTED_BLUE_ORCHID)
		|| block.equals(Material.POTTED_ALLIUM) || block.equals(Material.POTTED_AZURE_BLUET) 
		|| block.equals(Material.POTTED_RED_TULIP) || block.equals(Material.POTTED_ORANGE_TULIP)
		|| block.equals(Material.POTTED_WHITE_TULIP) || block.equals(Material.POTTED_PINK_TULIP)
		|| block.equals(Material.POTTED_OXEYE_DAISY) || block.equals(Material.POTTED_CORNFLOWER)
		|| block.equals(Material.POTTED_LILY_OF_THE_VALLEY)){
			return true;
		}
		return false;
	}
	
	/**
	 * Scans the same 13 by 9 by 13 box as checkLightAltar but looks for the dark altar's
	 * materials.
	 */
	private boolean checkDarkAltar(Block sign, Player player){
		int diamondBlock = 0;
		int goldBlock = 0;
		int coalBlock = 0;
		int obsidianBlock = 0;
		int deadbushBlock = 0;
		int soulsandBlock = 0;
		
		int signX = sign.getLocation().getBlockX();
		int signY = sign.getLocation().getBlockY();
		int signZ = sign.getLocation().getBlockZ();
		
		for(int x = signX-6; x<=signX+6;x++){
			for(int y = signY-4; y<=signY+4;y++){
				for(int z = signZ-6; z<=signZ+6;z++){			
					Material block = sign.getWorld().getBlockAt(x, y, z).getType();
					if(block.equals(Material.DIAMOND_BLOCK)){
						diamondBlock++;
					}else if(block.equals(Material.GOLD_BLOCK)){
						goldBlock++;
					}else if(block.equals(Material.COAL_BLOCK)){
						coalBlock++;
					}else if(block.equals(Material.OBSIDIAN) || block.equals(Material.CRYING_OBSIDIAN)){
						obsidianBlock++;
					}else if(block.equals(Material.DEAD_BUSH) || block.equals(Material.POTTED_DEAD_BUSH)){
						deadbushBlock++;
					}else if(block.equals(Material.SOUL_SAND) || block.equals(Material.SOUL_SOIL)){
						soulsandBlock++;
					}
				}
			}				
		}
		// The dark altar needs 2 diamond, 5 gold, 5 coal, 3 obsidian, 3 dead bush and 5 soul sand
		// blocks, and only the first missing type is reported.
		if(diamondBlock<2){	
			player.sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(2-diamondBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Diamond Block");
			return false;
		}
		if(goldBlock<5){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(5-goldBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Gold Block");
			return false;
		}
		if(coalBlock<5){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(5-coalBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Coal Block");
			return false;
		}
		if(obsidianBlock<3){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(3-obsidianBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Obsidian");
			return false;
		}
		if(deadbushBlock<3){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(3-deadbushBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Dead Bush");
			return false;
		}
		if(soulsandBlock<5){
			player.getPlayer().sendMessage(ChatColor.YELLOW + HandleLanguages.altar_build_requirements_1 +" "+(5-soulsandBlock)+" "+HandleLanguages.altar_build_requirements_2+" "+ChatColor.GOLD+"Soul Sand");
			return false;
		}	
		// A true result is needed both to create a dark altar and, because onSignClick calls this
		// as well, on every later use of it.
		return true;
		
	}
	
}
