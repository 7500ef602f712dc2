// Stand-in for Cobblemon's ClientBattle.
package com.cobblemon.mod.common.client.battle;

public class ClientBattle {
}
