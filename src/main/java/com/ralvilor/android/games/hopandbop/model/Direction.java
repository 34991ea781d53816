/*
 * Movement directions; touch handling uses LEFT, RIGHT and NONE.
 */
package com.ralvilor.android.games.hopandbop.model;

public enum Direction
{
    LEFT, RIGHT, UP, DOWN, NONE;
}
