/*
 * Decides what happens when a car in its landing phase overlaps another car. detectKills pairs
 * each landing car with every other car that is not jumping, not itself and not already exploding.
 * It copies both bounding boxes into the static fields and then calls detectCollision, which reads
 * those fields, so they must be set before each call. Outcomes are explosions, score and score
 * popups.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.List;

public class LandingKillDetector {
    static float jumpingCarLeft;
    static float jumpingCarRight;
    static float jumpingCarTop;
    static float jumpingCarBottom;

    static float otherCarLeft;
    static float otherCarRight;
    static float otherCarTop;
    static float otherCarBottom;


    static Car jumpingCar;
    static Car otherCar;

    /**
     * Branch order matters. A landing player destroys any overlapped car that is neither bio nor
     * landing and scores its points. Otherwise, if the other car can jump, it must be landing,
     * since jumping cars are skipped, and the car with the larger jumpTime, further into its
     * landing, destroys the other; only a player earns the points. Otherwise, a bio car explodes
     * along with the landing car. A non-player landing on an ordinary car changes nothing.
     */
    public static void detectKills(List<Car> cars) {
        for (Car car : cars) {
            if (car.isLanding()) {
                jumpingCar = car;
                for (Car oCar : cars) {
                    otherCar = oCar;
                    if (otherCar.isJumping()) {
                        continue;
                    }
                    if (otherCar == jumpingCar) {
                        continue;
                    }
                    if (otherCar.exploding) {
                        continue;
                    }
                    jumpingCarLeft = jumpingCar.sq.getLeft();
                    jumpingCarRight = jumpingCar.sq.getRight();
                    jumpingCarTop = jumpingCar.sq.getTop();
                    jumpingCarBottom = jumpingCar.sq.getBottom();

                    otherCarLeft = otherCar.sq.getLeft();
                    otherCarRight = otherCar.sq.getRight();
                    otherCarTop = otherCar.sq.getTop();
                    otherCarBottom = otherCar.sq.getBottom();
                    if (detectCollision()) {
                        if (jumpingCar.isPlayer() && !otherCar.isBio()
                                && !(otherCar.canJump() && (((JumpingCar) otherCar).isLanding() || ((JumpingCar) otherCar).isJumping()))) {
                            otherCar.explode();
                            Player.score += otherCar.getPoints();
                            ((PlayerCar)jumpingCar).addScoreToShow(otherCar.getPoints());
                        } else if (otherCar.canJump()) {
                            // The cast of jumpingCar requires the landing car to be a JumpingCar;
                            // equal jumpTime values destroy neither car.
                            JumpingCar jc = (JumpingCar) jumpingCar;
                            JumpingCar jOtherCar = (JumpingCar) otherCar;
                            if (jOtherCar.isLanding()) {
                                if (jc.jumpTime > jOtherCar.jumpTime) {
                                    jOtherCar.explode();
                                    if (jc.isPlayer()) {
                                        Player.score += jOtherCar.getPoints();
                                        ((PlayerCar)jc).addScoreToShow(jOtherCar.getPoints());
                                    }
                                }
                            }
                        } else if (otherCar.isBio()) {
                            otherCar.explode();
                            jumpingCar.explode();
                        }
                    }
                }
            }
        }
    }

    public static void playKillSound(){
        HUD.sounds.play(HUD.LAND_ON_SOUND, 0.12f, 0.12f, 1, 0, 1f);
    }
    /**
     * Reports an overlap when one car's left or right edge lies inside the other car horizontally
     * and the matching top edge lies within the other car's vertical span. For example, a jumping
     * car spanning x 100 to 132 and y 200 to 264, with the other car spanning x 120 to 152 and its
     * top at 230, passes the first test. The land-on sound plays for every overlap found, even
     * when detectKills then changes nothing.
     */
    public static boolean detectCollision() {
        //check if right side of jumping car is within other car
        if (otherCarLeft <= jumpingCarRight && otherCarRight > jumpingCarRight) {
            //check if top of other car is within jumping car
            if (otherCarTop >= jumpingCarBottom && otherCarTop <= jumpingCarTop) {
               playKillSound();
                return true;
            }
        } else {
            //check if right of other car is in jumping car
            if (jumpingCarLeft <= otherCarRight && jumpingCarRight > otherCarRight) {
                //check if top of jumping car is within other car
                if (jumpingCarTop >= otherCarBottom && jumpingCarTop <= otherCarTop) {
                    playKillSound();
                    return true;
                }
            }
        }
        //check if left side of jumping car is within other car
        if (otherCarRight >= jumpingCarLeft && otherCarLeft < jumpingCarLeft) {
            //check if top of other car is within jumping car
            if (otherCarTop >= jumpingCarBottom && otherCarTop <= jumpingCarTop) {
                playKillSound();
                return true;
            }
        } else {
            //check if left of other car is in jumping car
            if (jumpingCarRight >= otherCarLeft && jumpingCarLeft < otherCarLeft) {
                //check if top of jumping car is within other car
                if (jumpingCarTop >= otherCarBottom && jumpingCarTop <= otherCarTop) {
                    playKillSound();
                    return true;
                }
            }
        }
        return false;
    }


}
