/*
 * Checks whether the given car overlaps any cash or one-up item in the level and applies each
 * pickup: 500 points and a score popup per cash, one extra life per one-up, and at most one pickup
 * sound per call. Nothing is checked while the car is jumping. Matched items go into the static
 * removal lists and are removed from the level after each loop, then the lists are cleared, so
 * both lists are empty between calls.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.ArrayList;
import java.util.List;

public class ItemCollisionDetector{
    static float carLeft;
    static float carRight;
    static float carTop;
    static float carBottom;
   /**
    * Matches are collected here and removed with removeAll after the loop, because changing
    * level.cash inside the for-each would raise ConcurrentModificationException.
    */
   public static List<Cash> cashToRemove = new ArrayList<Cash>();
    public static List<OneUp> oneUpsToRemove = new ArrayList<OneUp>();
    public static void detectCollision(Car car, Level level) {
        // Shared by both loops, so after a cash pickup in this call the one-up loop plays no
        // coffee sound either.
        boolean playGet = false;

        if (!car.isJumping()) {
            carLeft = car.sq.getLeft();
            carRight = car.sq.getRight();
            carTop = car.sq.getTop();
            carBottom = car.sq.getBottom();
            for (Cash cash : level.cash) {
                // The item's right edge is its x plus its texture width. The right edge is tested
                // only when the left edge lies outside the car; for a car spanning 100 to 164,
                // cash at x 90 with width 32 has a right edge of 122, so the else branch finds it
                // inside.
                float s_right = cash.x + cash.texture.size.getX();
                //check if left of cash is in car
                if (cash.x > carLeft && cash.x < carRight) {
                    //check if bottom of cash is in car
                    if (cash.y > carBottom && cash.y < carTop) {
                        // All bounds tests are strict, so an item whose edge lies exactly on the
                        // car's edge is not picked up. The cast below requires the car to be a
                        // PlayerCar.
                        Player.score += 500;
                        if(!playGet){
                            HUD.sounds.play(HUD.DONUT_SOUND,0.1f,0.1f,1,0,1.f);
                            playGet = true;
                        }
                        ((PlayerCar)car).addScoreToShow(500);
                        cashToRemove.add(cash);
                        continue;
                    }
                } else {
                    //check if right of cash is in car
                    if (s_right > carLeft && s_right < carRight) {
                        //check if bottom of cash is in car
                        if (cash.y > carBottom && cash.y < carTop) {
                            Player.score += 500;
                            if(!playGet){
                                HUD.sounds.play(HUD.DONUT_SOUND,0.1f,0.1f,1,0,1.f);
                                playGet = true;
                            }
                            ((PlayerCar)car).addScoreToShow(500);
                            cashToRemove.add(cash);
                        }
                    }
                }
            }
            level.cash.removeAll(cashToRemove);
            cashToRemove.clear();

            for (OneUp oneUp : level.oneups) {
                float s_right = oneUp.x + oneUp.texture.size.getX();
                //check if left of one-up is in car
                if (oneUp.x > carLeft && oneUp.x < carRight) {
                    //check if bottom of one-up is in car
                    if (oneUp.y > carBottom && oneUp.y < carTop) {
                        // A one-up adds a life with no upper limit checked here and adds no score
                        // popup.
                        Player.lives += 1;
                        if(!playGet){
                            HUD.sounds.play(HUD.COFFEE_SOUND,0.1f,0.1f,1,0,1.f);
                            playGet = true;
                        }
                        oneUpsToRemove.add(oneUp);
                        continue;
                    }
                } else {
                    //check if right of one-up is in car
                    if (s_right > carLeft && s_right < carRight) {
                        //check if bottom of one-up is in car
                        if (oneUp.y > carBottom && oneUp.y < carTop) {
                            Player.lives += 1;
                            if(!playGet){

                                HUD.sounds.play(HUD.COFFEE_SOUND,0.1f,0.1f,1,0,1.f);
                                playGet = true;
                            }
                            oneUpsToRemove.add(oneUp);
                        }
                    }
                }
            }
            level.oneups.removeAll(oneUpsToRemove);
            oneUpsToRemove.clear();
        }
    }
}
