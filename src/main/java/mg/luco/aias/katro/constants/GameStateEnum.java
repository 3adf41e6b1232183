/*
 * Lists the six screens the game can show, one constant each.
 */
package mg.luco.aias.katro.constants;

public enum GameStateEnum {
	LOADING_SCREEN,  // 0
	MENU_SCREEN,     // 1
	GAMEPLAY_SCREEN, // 2
	CREDIT_SCREEN,    // 3
	OPTIONS_SCREEN,	  // 4
	RULES_SCREEN	  // 5
}
