/*
 * Stand-in for the game's entity (com.easy.main, the game that loads this plug-in): the game sets
 * its name here, and the splash ads read it as the app title.
 */
package com.easy.main.entity;

public class GameEntity {
    public static String gameName;
}
