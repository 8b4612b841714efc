/*
 * Tracks players riding chested animals in the plugin's riderList, which keeps each rider's mount
 * event under that player. Mounting adds the rider, dismounting removes them, and when a tracked
 * rider quits, everyone viewing the mount's inventory is logged as a possible duplication. Chested
 * animals entering a portal have their fall distance reset and a warning logged.
 */
package me.syn.add;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.ChestedHorse;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPortalEnterEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.spigotmc.event.entity.EntityDismountEvent;
import org.spigotmc.event.entity.EntityMountEvent;

public class Listeners implements Listener {
	private AntiDupe plugin;

	public Listeners (AntiDupe plugin) {
		this.plugin = plugin;
	}


	@EventHandler
	public void onMount (EntityMountEvent e) {
		if (e.getMount() instanceof ChestedHorse && e.getEntity() instanceof Player) {
			plugin.riderList.add((Player) e.getEntity(), e);
		}
	}

	@EventHandler
	public void onDismount (EntityDismountEvent e) {
		// Only players who were added in onMount are removed; other dismounts are ignored.
		if (e.getEntity() instanceof Player && plugin.riderList.contains((Player) e.getEntity())) {
			plugin.riderList.remove((Player) e.getEntity());
		}
	}

	@EventHandler
	public void onPortalEnter (EntityPortalEnterEvent e) {
		if (e.getEntity() instanceof ChestedHorse) {
			e.getEntity().setFallDistance(0);
			Bukkit.getLogger().warning("Someone tried to send a Chested animal through a portal!");
		}
	}

	@EventHandler
	public void onQuit (PlayerQuitEvent e) {
		if (plugin.riderList.contains(e.getPlayer())) {
			ArrayList<String> involved = new ArrayList<String>();

			// The cast holds because onMount stores only events whose mount is a ChestedHorse.
			for (HumanEntity player : ((ChestedHorse) plugin.riderList.get(e.getPlayer()).getMount()).getInventory().getViewers()) {
				involved.add(player.getName());
			}

			if (involved.size() != 0) {
				// The quitting player is listed first, then each viewer, so quitter A with viewers
				// B and C logs "A, B, C".
				StringBuilder participants = new StringBuilder(e.getPlayer().getName());

				for (String party : involved) {
					participants.append(", " + party);
				}

				Bukkit.getLogger().warning("Players attempted to duplicate items with a Chested Horse: " + participants.toString());
			}
		}
	}
}
